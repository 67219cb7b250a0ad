/*
 * Lists the goods of one category, taken from the intent extras, with pull-to-refresh, paged
 * load-more and add-to-cart. goodsListParam holds the category id and the current page. That state
 * is shared by the refresh path (setRefreshing resets to page 1), the load-more listener and the
 * goods callbacks that choose the footer. Adding to cart plays a flying animation from the tapped
 * button to a cart badge in the title bar and sends an AddCartParam through cartApi. cartCallback
 * and onResume both refresh that badge from ChatApplication.
 */
package com.aw.citycommunity.ui.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.param.AddCartParam;
import com.aw.citycommunity.entity.param.GoodsListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.NXHooldeView;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.GoodsAdapter;

import app.presenter.CartApi;
import app.presenter.GoodsApi;


import listener.SafeClickListener;

import app.presenter2.CartPresenterImpl;
import app.presenter2.GoodsPresenter;

import api.callback.CartCallback;
import api.callback.GoodsCallback;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class GoodsActivity extends RefreshActivity {
    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_CATEGORY_NAME = "category_name";
    private TextView cartCountTextView;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    private GoodsApi goodsApi;
    private CartApi cartApi;
    private GoodsListParam goodsListParam;

    /**
     * After the base handling of an add-to-cart result, the badge text is read again from
     * ChatApplication so it shows the new cart state.
     */
    api.listener.CartCallback cartCallback = new CartCallback() {
        @Override
        public void onCartActionResult(ResponseEntity<Object> entity) {
            super.onCartActionResult(entity);
            cartCountTextView.setText(ChatApplication.getInstance().getShoppingCartBadgeText());
        }
    };

    api.listener.GoodsCallback goodsCallback = new GoodsCallback() {
        @Override
        public void onGoodsListLoaded(ResponseEntity<PageEntity<GoodsEntity>> entity) {
            // A first page replaces the adapter items. With current 1 and pages 1 the no-more
            // footer shows; with pages 3 the normal footer stays so load-more can fire.
            goodsAdapter.setItems(entity.getResult().getRecords());
            if (goodsListParam.current >= entity.getResult().getPages())
                recyclerView.showNoMoreFooter();
            else
                recyclerView.showNormalFooter();
        }

        @Override
        public void onGoodsMoreLoaded(ResponseEntity<PageEntity<GoodsEntity>> entity) {
            // current advances only here, once the next page has arrived. For example, current 1
            // becomes 2, and with 2 pages in total the toast and the no-more footer appear.
            goodsListParam.current++;
            // New records are appended to the existing list and the whole adapter is redrawn.
            goodsAdapter.getItems().addAll(entity.getResult().getRecords());
            goodsAdapter.notifyDataSetChanged();
            if (goodsListParam.current >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else
                recyclerView.showNormalFooter();
        }

        @Override
        public void onRequestStart() {
            // The swipe spinner is stopped when a request starts, so it does not stay visible
            // while the list loads.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.common_list_refresh);
        setTitle(getIntent().getStringExtra(EXTRA_CATEGORY_NAME));
        applyTransitionAnim();
        // This call comes after applyTransitionAnim because it needs goodsListParam and goodsApi,
        // which are created there; it loads page 1.
        setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the badge again on resume picks up cart changes made on other screens, such as
        // the cart opened from the title bar.
        cartCountTextView.setText(ChatApplication.getInstance().getShoppingCartBadgeText());
    }

    private void applyTransitionAnim() {
        goodsApi = new GoodsPresenter(this, goodsCallback);
        cartApi = new CartPresenterImpl(this, cartCallback);
        goodsListParam = new GoodsListParam();
        goodsListParam.categoryId = getIntent().getStringExtra(EXTRA_CATEGORY_ID);
        // The cart icon layout is inflated without a parent and added to the title bar. Its badge
        // view is kept for badge updates and as the animation target.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.goods_titile_right, null, false);
        cartCountTextView = (TextView) view.findViewById(R.id.tv_message_count);
        addRightView(view);
        swipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        // The adapter starts with null items; the first page is supplied later through setItems.
        goodsAdapter = new GoodsAdapter(this, null);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh goes to this activity as the listener, while the XRecyclerView's own
        // onRefresh below is left empty.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page advances for the request and goes back after it; it advances when the
                // page arrives, so the callbacks compare against the page just loaded.
                goodsListParam.current++;
                goodsApi.listGoods(goodsListParam, true);
                goodsListParam.current--;
            }
        });
        goodsAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goodsAdapter.getItem(position).getShoppingGoodsId());
                ActivityNavigator.startActivityWithBundle(getContext(), GoodsDetailActivity.class, bundle);
            }
        });
        goodsAdapter.setAddCartListener(new GoodsAdapter.OnAddCartListener() {
            @Override
            public void onAddToCart(View v, String goodId) {

                // The animation and the request both run only when BizUtils.isLoggedIn returns
                // true.
                if (BizUtils.isLoggedIn(GoodsActivity.this)) {
                    NXHooldeView hoolde = new NXHooldeView(getContext());
                    int[] loc = new int[2];
                    // Window coordinates are used for both the start and end points because the
                    // animated view is added to the window's decor view, not to the list.
                    v.getLocationInWindow(loc);
                    Point startP = new Point(loc[0], loc[1]);
                    hoolde.setStartPosition(startP);
                    ((ViewGroup) getWindow().getDecorView()).addView(hoolde);
                    loc = new int[2];
                    cartCountTextView.getLocationInWindow(loc);
                    Point endP = new Point(loc[0], loc[1]);
                    hoolde.setEndPosition(endP);
                    hoolde.startFlight();
                    AddCartParam param = new AddCartParam();
                    param.userId = ChatApplication.getInstance().getUser().getUserId();
                    // Each tap adds a single unit of the tapped goods for the current user.
                    param.goodsCount = "1";
                    param.goodsId = goodId;
                    cartApi.addToCart(param);
                }
            }
        });
        view.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {

                // The cart screen opens only when BizUtils.isLoggedIn returns true.
                if (BizUtils.isLoggedIn(GoodsActivity.this)) {
                    ActivityNavigator.startActivity(getContext(), ShoppingCartActivity.class);
                }
            }
        });
    }

    /**
     * 刷新
     */
    @Override
    protected void setRefreshing(boolean isFirstInit) {
        // Resetting to page 1 restarts paging, so a later load-more requests page 2 again.
        goodsListParam.current = 1;
        goodsApi.listGoods(goodsListParam, true);
    }
}
