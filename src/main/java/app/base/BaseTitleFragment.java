/*
 * Lays out a fragment as a toolbar title bar plus subclass content. The final onCreateView
 * inflates the subclass's getLayoutResId layout; onViewCreated then finds the title views, lets
 * the subclass build its content in initContent, and only afterwards runs BaseFragment's setup.
 * Content goes in through setContentLayout, setContentView and related helpers, which can add a
 * back button, set the title, hand the view to the subclass's addContentView and rebuild the state
 * manager.
 */
package app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.BaseTitleActivity;

public abstract class BaseTitleFragment extends BaseFragment {
    private Toolbar toolbar;
    private TextView titleText;
    private View customView;
    private ViewGroup titleLayoutRoot;
    private BaseTitleActivity.NavigationClickListener leftClickListener;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs before super.onViewCreated so the toolbar, title and content are in place when
        // BaseFragment calls initViews and builds the state manager.
        initTitleViews();
        initContent();
        super.onViewCreated(view, savedInstanceState);
    }

    public void setTitle(CharSequence title) {
        // Throws NullPointerException if called before initTitleViews has found the title view.
        titleText.setText(title);
    }

    protected abstract int getLayoutResId();

    protected void initTitleViews() {
        toolbar = (Toolbar) findView(R.id.title_toolbar);
        titleText = (TextView) findView(R.id.title_tv);
        titleLayoutRoot = (ViewGroup) findView(R.id.title_layout_root);
    }

    public TextView getTitleText() {
        return titleText;
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    protected abstract void initContent();

    protected void setContentLayout(int contentId) {
        setContentLayoutWithBack(contentId, false);
    }

    protected void setContentLayoutWithBack(int contentId, boolean hasBack) {
        inflateContentLayout(contentId, hasBack, "");
    }


    protected void inflateContentLayout(int resId, boolean hasBack, String titleStr) {
        // Inflated with no parent, so the layout's own root layout params are dropped and
        // addContentView must supply them; the view is kept for getCustomView.
        customView = LayoutInflater.from(context).inflate(resId, null, false);
        setContentViewWithTitle(customView, hasBack, titleStr);
    }

    protected void setContentView(View customView, boolean hasBack) {
        setContentViewWithTitle(customView, hasBack, "");
    }

    protected void setContentViewWithTitle(View customView, boolean hasBack, String titleStr) {
        // The back button finishes the host activity unless setLeftClickListener supplied a
        // handler; without hasBack the toolbar navigation is left as it is.
        if (hasBack) {
            toolbar.setNavigationIcon(R.mipmap.btn_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftClickListener == null) {
                        getActivity().finish();
                    } else {
                        leftClickListener.onNavigationClick(v);
                    }
                }
            });
        }
        // An empty titleStr, as passed by setContentLayout and setContentView, clears the title
        // text.
        setTitle(titleStr);
        addContentView(customView);
        // Rebuilt here so a content view returned by getContentView is found once it is in the
        // tree; super.onViewCreated later builds the manager once more.
        initVaryViewHelper();
    }

    protected abstract void addContentView(View customView);

    protected void inflateMenu(int menuRes) {
        toolbar.inflateMenu(menuRes);
    }

    protected void setMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        toolbar.setOnMenuItemClickListener(listener);
    }

    protected void setLeftClickListener(BaseTitleActivity.NavigationClickListener listener) {
        leftClickListener = listener;
    }

    protected View getCustomView() {
        return customView;
    }

    protected void enableDoubleTapScrollToTop(final RecyclerView recyclerView) {
        // Every touch on the title is fed to this detector, which scrolls the list to position 0
        // on a double tap.
        GestureDetector superGesture = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                recyclerView.scrollToPosition(0);
                return true;
            }
        });
        titleText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return superGesture.onTouchEvent(event);
            }
        });
        titleText.setFocusable(true);
        titleText.setClickable(true);
        titleText.setLongClickable(true);
    }

    protected void addStatusBarView() {
        View statusBarView = LayoutInflater.from(getContext())
                .inflate(R.layout.include_status_bar, null, false);
        // Index 0 makes the status bar view the first child of the title root.
        titleLayoutRoot.addView(statusBarView, 0);
    }
}
