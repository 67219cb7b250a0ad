/*
 * Uses the left-image title layout, finds its content container and title image, and adds each
 * content view to that container filling both dimensions.
 */
package app.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aw.citycommunity.R;

public abstract class BaseTitleLeftImgFragment extends BaseTitleFragment {

    private LinearLayout baseLayout;
    protected ImageView titleImage;
    protected View titleTextRoot;

    @Override
    protected int getLayoutResId() {
        return R.layout.title_layout_left_img;
    }

    @Override
    protected void addContentView(View customView) {
        // -1 is MATCH_PARENT for both width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        baseLayout.addView(customView, layoutParams);
    }

    @Override
    protected void initTitleViews() {
        // Super runs first so the toolbar and title text are found before these extra views.
        super.initTitleViews();
        baseLayout = (LinearLayout) findView(R.id.base_layout);
        titleImage = (ImageView) findView(R.id.title_iv);
        titleTextRoot = findView(R.id.title_tv_root_view);
    }

}
