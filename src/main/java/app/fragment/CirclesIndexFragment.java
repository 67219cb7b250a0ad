/*
 * Hosts the circles screen: a titled toolbar, one embedded CirclesListFragment, and a fan-shaped
 * floating menu that picks which circle type that list shows. initViews adds the list fragment
 * with the all-types value, then builds the toolbar menu icon and the floating menu. The icon
 * toggles the floating menu, and the menu's state listener animates the icon and a dimming
 * overlay. A tap on a floating item maps its position to a type string and hands it to the list
 * fragment, which reloads.
 */
package app.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.widget.floatingactionmenu.animation.SubActionAnimation;
import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;
import com.zenriren.util.phone.DensityUtil2;

import animation.PropertyAnimatorHelper;
import app.base.BaseFragment;
import app.base.BaseTitleLeftImgFragment;
import com.aw.citycommunity.widget.floatingactionmenu.FloatingMenu;

import java.util.ArrayList;
import java.util.List;

public class CirclesIndexFragment extends BaseTitleLeftImgFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<BaseFragment> fragments = new ArrayList<>();
    private MaterialMenuView menuView;
    private FloatingMenu floatingMenu;
    private CirclesListFragment indexFragment;
    /**
     * Overlay that fades to opaque while the floating menu is open and back to transparent when it
     * closes.
     */
    private View alphaView;

    /**
     * Type codes sent to the list; codes "1" to "5" equal the positions of the matching floating
     * menu items, and null means no type filter.
     */
    public static final String TYPE_CIRCLE_1 = "1"; //吐槽
    public static final String TYPE_CIRCLE_2 = "2"; //广告
    public static final String TYPE_CIRCLE_3 = "3"; //风景
    public static final String TYPE_CIRCLE_4 = "4"; //查询
    public static final String TYPE_CIRCLE_5 = "5"; //其他
    public static final String CIRCLE_TYPE_ALL = null; //全部

    @Override
    protected void initContent() {
        setContentLayout(R.layout.circles_fragment);
        addStatusBarView();
        setTitle("\u5b9a\u5dde\u5708");
    }

    @Override
    protected void initViews() {
        alphaView = findView(R.id.alpha_view);
        indexFragment = new CirclesListFragment();
        Bundle args = new Bundle();
        // The embedded list starts with the null all-types value.
        args.putString(CirclesListFragment.ARG_CIRCLES_TYPE, CIRCLE_TYPE_ALL);
        indexFragment.setArguments(args);
        // Hosted without a pager, so no pager hands it the visible hint its lazy load waits for.
        indexFragment.setUserVisibleHint(true);
        getChildFragmentManager().beginTransaction().add(R.id.index_fragment_layout, indexFragment).commit();
        // The list's RecyclerView exists only after its views are built, so double-tap
        // scroll-to-top is wired up in this callback rather than here.
        indexFragment.setListener(new BaseFragment.ViewReadyListener() {
            @Override
            public void onViewReady() {
                enableDoubleTapScrollToTop(indexFragment.getRecyclerView());
            }
        });

        // initToolbarMenu runs first, but its click handler uses floatingMenu, which
        // initFloatingMenu sets right after it in this same call.
        initToolbarMenu();
        // After the floating menu is built, the host is cast to IndexActivity, so this fragment
        // only works inside that activity.
        initFloatingMenu();
        ((IndexActivity)getActivity()).initCircleIndicator();
    }

    public View getMenuView() {
        return menuView;
    }

    private void initToolbarMenu() {
        inflateMenu(R.menu.circle_menu);
        // The icon is a 32dp square with 8dp padding on each side, converted to pixels for the
        // screen density.
        ViewGroup.LayoutParams mlayoutParams = new ViewGroup.LayoutParams(DensityUtil2.dp2px(getContext(), 32), DensityUtil2.dp2px(getContext(), 32));
        menuView = new MaterialMenuView(getContext());
        menuView.setLayoutParams(mlayoutParams);
        menuView.setPadding(DensityUtil2.dp2px(getContext(), 8), 0, DensityUtil2.dp2px(getContext(), 8), 0);
        menuView.setLayoutParams(mlayoutParams);
        menuView.setIconState(MaterialMenuDrawable.IconState.BURGER);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingMenu.toggle();
            }
        });
        menuView.setColor(getResources().getColor(R.color.colorPrimary));
        // The icon replaces the view of the first item in circle_menu, so that menu must keep at
        // least one item.
        getToolbar().getMenu().getItem(0).setActionView(menuView);
    }

    private void initFloatingMenu() {
        ImageView iv0 = new ImageView(getContext());
        ImageView iv1 = new ImageView(getContext());
        ImageView iv2 = new ImageView(getContext());
        ImageView iv3 = new ImageView(getContext());
        ImageView iv4 = new ImageView(getContext());
        ImageView iv5 = new ImageView(getContext());

        // Every item gets its own params object, sized in pixels from sub_action_button_size.
        iv0.setLayoutParams(createSubActionParams());
        iv1.setLayoutParams(createSubActionParams());
        iv2.setLayoutParams(createSubActionParams());
        iv3.setLayoutParams(createSubActionParams());
        iv4.setLayoutParams(createSubActionParams());
        iv5.setLayoutParams(createSubActionParams());

        iv0.setImageDrawable(getResources().getDrawable(R.mipmap.circle_all));
        iv1.setImageDrawable(getResources().getDrawable(R.mipmap.circle_to_cao));
        iv2.setImageDrawable(getResources().getDrawable(R.mipmap.circle_advertising));
        iv3.setImageDrawable(getResources().getDrawable(R.mipmap.circle_scenery));
        iv4.setImageDrawable(getResources().getDrawable(R.mipmap.circle_search));
        iv5.setImageDrawable(getResources().getDrawable(R.mipmap.circle_other));

        View centerView = getToolbar().findViewById(R.id.select);
        // Items are added in index order because the click handler turns the position straight
        // into a type code; the fan is anchored on the toolbar's select view and spans from 200 to
        // 340 degrees.
        floatingMenu = new FloatingMenu.Builder(getContext())
                .addItem(iv0)
                .addItem(iv1)
                .addItem(iv2)
                .addItem(iv3)
                .addItem(iv4)
                .addItem(iv5)
                .attachTo(centerView)
                .setAnimation(new SubActionAnimation())
                .setStartAngle(200)
                .setEndAngle(280 + 60)
                .build();


        floatingMenu.setStateListener(new FloatingMenu.StateListener() {
            @Override
            public void onMenuOpened(FloatingMenu menu) {
                // Opening turns the burger icon into an X and fades the overlay in; closing
                // reverses both.
                menuView.animateIconState(MaterialMenuDrawable.IconState.X);
                PropertyAnimatorHelper.animate(alphaView, "alpha", new float[]{1f}).start();
            }

            @Override
            public void onMenuClosed(FloatingMenu menu) {
                menuView.animateIconState(MaterialMenuDrawable.IconState.BURGER);
                PropertyAnimatorHelper.animate(alphaView, "alpha", new float[]{0f}).start();
            }
        });
        floatingMenu.setItemClickListener(new FloatingMenu.ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Position 0 is the all-types item and sends null; position n sends
                // String.valueOf(n), so position 3 sends "3", which equals TYPE_CIRCLE_3.
                if (position == 0) {
                    indexFragment.setCirclesType(CIRCLE_TYPE_ALL);
                } else {
                    indexFragment.setCirclesType(String.valueOf(position));
                }
            }
        });
    }

    public FloatingMenu getFloatingMenu(){
        return floatingMenu;
    }

    private ViewGroup.LayoutParams createSubActionParams() {
        // The dimension is read as whole pixels, and a new square params object is returned on
        // each call.
        int size = this.getContext().getResources().getDimensionPixelSize(R.dimen.sub_action_button_size);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
        return params;
    }
}
