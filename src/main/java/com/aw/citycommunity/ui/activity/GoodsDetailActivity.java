/*
 * Shows one shop item's detail page. On create it wires the views and three presenters, then asks
 * for the item by the id in the intent, passing the user id when someone is logged in. When the
 * detail arrives, detailCallback stores it, fills the header (banner, text, prices, sales) and the
 * image list, and builds the quantity/spec dialog; that dialog's listener drives add-to-cart,
 * buy-now and the summary line. Scrolling fades between two overlaid toolbars, and the collect
 * button toggles through the user presenter, whose callbacks rewrite the item's collect id and
 * redraw the button. Most click handlers depend on goodsEntity and specDialog, which exist only
 * after the detail has loaded.
 */
package com.aw.citycommunity.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.GoodsNumDialog;
import com.aw.citycommunity.dialog.GoodsSpecDialog;
import com.aw.citycommunity.dialog.ServiceDesDialog;
import com.aw.citycommunity.entity.GoodsDetailEntity;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.GoodsPropertyValueEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.param.AddCartParam;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.MoneyUtil;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.aw.citycommunity.wxapi.ShareDialog;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;

import app.adapter.GoodsDetailImageAdapter;
import app.adapter.ImagePagerAdapter;
import listener.SafeClickListener;
import api.listener.CartCallback;
import api.listener.GoodsCallback;
import api.listener.UserCenterCallback;
import app.presenter.CartApi;
import app.presenter.GoodsApi;
import app.presenter.UserApi;
import app.presenter2.CartPresenterImpl;
import app.presenter2.GoodsPresenter;
import app.presenter2.UserPresenterImpl;
import app.util.ActivityNavigator;
import app.util.SerializeUtil;
import app.util.EmptyOnPageChangeListener;
import app.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseAppCompatActivity {
    private Toolbar grayTitleToolbar;
    private Toolbar highlightTitleToolbar;
    private View lineView;
    /**
     * Intent extra key for the item id that applyTransitionAnim reads into goodsId.
     */
    public static final String EXTRA_GOODS_ID = "goods_id";
    private String goodsId;
    /**
     * Set together with goodsEntity in detailCallback; goodsEntity is the nested item and is
     * changed in place later (count, collect id).
     */
    private GoodsDetailEntity goodsDetailEntity;
    private GoodsEntity goodsEntity;
    private GoodsApi detailPresenter;
    private CartApi cartPresenter;
    private UserApi collectPresenter;
    /**
     * One parameter object reused for every add-to-cart request; onAddToCart overwrites its fields
     * each time.
     */
    private AddCartParam addCartParam;
    /**
     * Created anew on each detail load, so it is null until the first response arrives.
     */
    private GoodsNumDialog specDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Must run before loadData, because it sets goodsId and creates detailPresenter, and
        // loadData uses both.
        applyTransitionAnim();
        loadData();
    }

    private void applyTransitionAnim() {
        goodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);
        addCartParam = new AddCartParam();
        detailPresenter = new GoodsPresenter(this, detailCallback);
        cartPresenter = new CartPresenterImpl(this, cartCallback);
        collectPresenter = new UserPresenterImpl(this, collectCallback);
        // The header is inflated without a parent and added to the list at the header slot below,
        // so its child views are looked up through headerView, while the toolbars, collect button
        // and list come from the activity layout.
        View headerView = getLayoutInflater().inflate(R.layout.header_goods_detail, null, false);
        grayTitleToolbar = (Toolbar) findViewById(R.id.gray_title_toolbar);
        highlightTitleToolbar = (Toolbar) findViewById(R.id.highlight_title_toolbar);
        lineView = findViewById(R.id.line_view);
        bannerPager = (ViewPager) headerView.findViewById(R.id.goods_detail_banner);
        bannerCurrentNumText = (TextView) headerView.findViewById(R.id.goods_banner_current_num_tv);
        bannerTotalNumText = (TextView) headerView.findViewById(R.id.goods_banner_total_num_tv);
        collectText = (TextView) findViewById(R.id.tv_collect);
        introduceText = (TextView) headerView.findViewById(R.id.tv_introduce);
        priceText = (TextView) headerView.findViewById(R.id.tv_price);
        originalPriceText = (TextView) headerView.findViewById(R.id.tv_original_price);
        // Draws the original price struck through, so it reads as the pre-discount price.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        numText = (TextView) headerView.findViewById(R.id.tv_num);
        sellNumText = (TextView) headerView.findViewById(R.id.tv_sell_num);
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        // Load-more is off because the list only holds the image list from a single detail
        // response.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addHeaderView(headerView);
        grayTitleToolbar.inflateMenu(R.menu.goods_detail_gray);
        highlightTitleToolbar.inflateMenu(R.menu.goods_detail_highlight);

        grayTitleToolbar.setNavigationIcon(R.mipmap.goods_back_gray);
        highlightTitleToolbar.setNavigationIcon(R.mipmap.btn_back);
        highlightTitleToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the highlighted toolbar gets back and menu handlers here; the gray one only gets a
        // menu and an icon.
        highlightTitleToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.share: {
                        ShareDialog shareDialog = new ShareDialog(getContext(), GoodsDetailActivity.this);
                        shareDialog.show();
                        break;
                    }
                    case R.id.cart: {
                        // The cart screen opens only when BizUtils.isLoggedIn passes.
                        if (BizUtils.isLoggedIn(GoodsDetailActivity.this)) {
                            ActivityNavigator.start(getContext(), ShoppingCartActivity.class);
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Returns true for every item, so every menu click counts as handled, including
                // ids not matched above.
                return true;
            }
        });
        // Banner height in pixels, kept as a float so the divisions in onScrollY give fractions
        // instead of integer results.
        final float height = getResources().getDimensionPixelSize(R.dimen.goods_banner_height);
        recyclerView.setScrollViewCallbacks(new XRecyclerView.ScrollCallbacks() {
            @Override
            public void onScrollY(int y) {
                // The gray toolbar fades out over the first half of the banner, and the
                // highlighted one fades in over the second half. With height 400: y=100 gives gray
                // 0.5 and highlight 0; y=300 gives gray 0 and highlight 0.75; y at 400 or more
                // gives highlight 1.
                float grayAlpha = Math.max(0, 1 - (y / (height / 2)));
                grayTitleToolbar.setAlpha(grayAlpha);
                float alpha = 0;
                if (y >= height / 2) {
                    alpha = Math.min(1, y / height);
                }
                highlightTitleToolbar.setAlpha(alpha);
                lineView.setAlpha(alpha);
            }
        });
    }

    private void loadData() {
        // Logged-out users send an empty user id.
        String userId = ChatApplication.getInstance().isLoggedIn() ? ChatApplication.getInstance().getUser().getUserId() : "";
        detailPresenter.updateGoods(userId, goodsId);
    }

    /**
     * Keeps the detail, fills the page, then builds the spec dialog from the item's current count,
     * inventory, properties, price and image; the dialog's actions go to specListener.
     */
    GoodsCallback detailCallback = new api.callback.GoodsCallback() {
        @Override
        public void onGoodsDetailLoaded(ResponseEntity<GoodsDetailEntity> detailResult) {
            super.onGoodsDetailLoaded(detailResult);
            goodsDetailEntity = detailResult.getResult();
            goodsEntity = detailResult.getResult().getShoppingGoods();
            bindDetail(detailResult.getResult());
            specDialog = new GoodsNumDialog(getContext(), goodsEntity.getTotalCount(), goodsEntity.getInventory(), 1, goodsDetailEntity.getProperty(), goodsEntity.getPrice(), goodsEntity.getImageUrl());
            specDialog.setListener(specListener);
        }
    };

    CartCallback cartCallback = new api.callback.CartCallback() {
    };

    /**
     * Collect-state callbacks: each writes a new collect id into goodsEntity and redraws the
     * button from it.
     */
    UserCenterCallback collectCallback = new api.callback.UserCenterCallback() {
        @Override
        public void onNicknameUpdated(ResponseEntity<String> responseEntity) {
            // The id returned by the server becomes the item's collect id, so any value other than
            // "2" shows the collected state.
            goodsEntity.setCollectId(responseEntity.getResult());
            updateCollectState(goodsEntity.getCollectId());

        }

        @Override
        public void onAvatarUpdated(ResponseEntity<String> responseEntity) {
            // "2" is the value that updateCollectState and the collect click treat as not
            // collected.
            goodsEntity.setCollectId("2");
            updateCollectState(goodsEntity.getCollectId());
        }

    };

    @Override
    protected View getVaryTargetView() {
        return (View) findViewById(R.id.root);
    }

    @Override
    public void showCustom() {
        // The empty-state button reruns the detail request.
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData();
            }
        });
    }


    @Override
    public void restoreView() {
        // The retry button also reruns the detail request.
        super.setRetryListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData();
            }
        });
    }


    /**
     * Dispatches clicks by view id. Every branch that reads goodsEntity or specDialog needs the
     * detail to have loaded first.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_kf: {

                CommonTipDialog tipDialog = new CommonTipDialog(this, "提示", "是否拨打客服电话:5550100");
                tipDialog.show();
                tipDialog.setSubmitText("呼叫");
                tipDialog.setCancelText("取消");

                tipDialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100"));
                        // If CALL_PHONE is not granted, confirming does nothing: no call is made
                        // and no permission is requested.
                        if (ActivityCompat.checkSelfPermission(GoodsDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);

                    }
                });
                break;
            }
            case R.id.tv_collect: {//收藏
                if (BizUtils.isLoggedIn(this)) {
                    // A collect id of "2" sends updateUserContact with the item id and user id;
                    // any other id is passed to getUser. The results come back through
                    // collectCallback.
                    if ("2".equals(goodsEntity.getCollectId())) {
                        collectPresenter.updateUserContact(goodsEntity.getShoppingGoodsId(), "6", ChatApplication.getInstance().getUser().getUserId());
                    } else {
                        collectPresenter.getUser(goodsEntity.getCollectId());
                    }
                }
                break;
            }
            case R.id.tv_add_cart: {//加入购物车
                // The add-to-cart button sets buy type 2, buy-now sets 3 and the quantity row sets
                // 1, so one dialog serves all three entry points.
                specDialog.setBuyType(2);
                specDialog.show();

                break;
            }
            case R.id.tv_buy_now: {//立即购买
                specDialog.setBuyType(3);
                specDialog.show();

                break;
            }
            case R.id.service_des_view: {
                ServiceDesDialog dialog = new ServiceDesDialog(getContext());
                dialog.showAtGravity(Gravity.BOTTOM, 0, 0);
                break;
            }
            case R.id.rl_gwsl: {
                // The quantity row opens the dialog only when inventory is above 0; at 0 or below
                // a toast is shown instead.
                if (goodsEntity.getInventory() > 0) {
                    specDialog.setBuyType(1);
                    specDialog.show();
                } else {
                    ToastUtil.showToast("商品补货中，请浏览其他商品");
                }
                break;
            }
            case R.id.rl_ggcs: {
                GoodsSpecDialog dialog = new GoodsSpecDialog(
                        getContext(), goodsEntity.getShoppingGoodsId());
                dialog.showAtGravity(Gravity.BOTTOM, 0, 0);
            }
            default:
                break;

        }
    }

    /**
     * Receives the spec dialog's actions. Add-to-cart and buy-now go ahead only when logged in,
     * and both first record the chosen count.
     */
    GoodsNumDialog.OrderActionListener specListener = new GoodsNumDialog.OrderActionListener() {
        @Override
        public void onAddToCart(int count) {

            if (BizUtils.isLoggedIn(GoodsDetailActivity.this)) {
                // Records the count and refreshes the summary line before the request, so the page
                // matches what is sent.
                onNumberChanged(count);
                addCartParam.goodsId = goodsEntity.getShoppingGoodsId();
                addCartParam.userId = ChatApplication.getInstance().getUser().getUserId();
                addCartParam.goodsCount = String.valueOf(count);
                // The spec value id comes from the dialog's current selection, not from
                // goodsEntity.
                addCartParam.shoppingValueId = specDialog.getSelectedValueId();
                cartPresenter.addToCart(addCartParam);
            }
        }

        @Override
        public void onBuyNow(int count) {

            if (BizUtils.isLoggedIn(GoodsDetailActivity.this)) {
                onNumberChanged(count);
                ArrayList<GoodsEntity> goodsList = new ArrayList<>();
                try {
                    // A deep copy keeps the checked flag, the dialog's image and price off the
                    // displayed item. If the copy throws, the trace is printed and the order
                    // screen still opens with an empty list.
                    GoodsEntity entity = SerializeUtil.deepCopy(goodsEntity);
                    entity.setChecked(1);
                    entity.setImageUrl(specDialog.getImageUrl());
                    GoodsPropertyValueEntity shoppingPropertyValue = new GoodsPropertyValueEntity();
                    shoppingPropertyValue.setShoppingPropertyValueId(specDialog.getSelectedValueId());
                    entity.setShoppingPropertyValue(shoppingPropertyValue);
                    entity.setPrice(specDialog.getPrice2());
                    goodsList.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(GoodsDetailActivity.this, EnsureOrderActivity.class);
                // The order screen reads the list under the key "extra_cart_list".
                intent.putParcelableArrayListExtra("extra_cart_list", goodsList);
                startActivity(intent);
            }
        }

        // A count of 0 is stored as 1, so the item count is at least 1 whenever this listener sets
        // it.
        @Override
        public void onNumberChanged(int count) {
            //修改商品购买数量
            goodsEntity.setTotalCount(count == 0 ? 1 : count);
            updateSummary();
        }

        @Override
        public void onSelectionChanged(ArrayList<String> specList) {
            //规格修改
            updateSummary();
        }

        // Rebuilds the summary as the count plus each selected spec name followed by a tab; count
        // 2 with names Red and L gives "2件\tRed\tL\t".
        private void updateSummary() {
            StringBuffer sb = new StringBuffer();
            for (String str : specDialog.getSelectedNames()) {
                sb.append(str).append("\t");
            }
            int totalCount = goodsEntity.getTotalCount();
            numText.setText((totalCount == 0 ? "1" : String.valueOf(totalCount)).concat("件").concat("\t").concat(sb.toString()));
        }
    };

    /**
     * Fills the header from the response: collect button, banner, title text, prices, sales line,
     * and the image list as the body.
     */
    public void bindDetail(GoodsDetailEntity result) {
        GoodsEntity entity = result.getShoppingGoods();
        updateCollectState(entity.getCollectId());
        setupBanner(result.getBanner());
        // The name and the introduction are joined with no separator.
        introduceText.setText(entity.getName().concat(entity.getIntroduce()));
        // The price is formatted by MoneyUtil, then passed through formatWithSize with size 14.
        priceText.setText(MoneyUtil.formatWithSize(MoneyUtil.format(entity.getPrice()), 14));
        originalPriceText.setText("￥".concat(MoneyUtil.format(entity.getOriginalPrice())));
        // Sales of 100000 or more show whole units of ten thousand, truncated, so 123456 becomes
        // "12万". From 10000 they show one decimal, so 12345 becomes "1.2万". Below that the raw count
        // is shown.
        if (entity.getSellCount() >= 100000) {
            sellNumText.setText(String.valueOf(entity.getSellCount() / 10000).concat("万人付款"));
        } else if (entity.getSellCount() >= 10000) {
            sellNumText.setText(new DecimalFormat("#.#").format(entity.getSellCount() / 10000f).concat("万人付款"));
        } else {
            sellNumText.setText(String.valueOf(entity.getSellCount()).concat("人付款"));
        }
        // A new adapter replaces any earlier one, so a reload shows only the latest images.
        recyclerView.setAdapter(new GoodsDetailImageAdapter(getContext(), result.getImg()));
    }

    /**
     * Sets the button icon from BizUtils.getCollectIconRes and picks the label: "2" gives the
     * plain label, and any other value, null included, gives the collected label.
     */
    private void updateCollectState(String isCollect) {
        final int drawableId = BizUtils.getCollectIconRes(isCollect);
        collectText.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), drawableId), null, null);
        if ("2".equals(isCollect)) {
            collectText.setText("收藏");
        } else {
            collectText.setText("已收藏");
        }
    }

    /**
     * Header and list views, all assigned in applyTransitionAnim before any data arrives.
     */
    private TextView bannerCurrentNumText;
    private TextView bannerTotalNumText;
    private ViewPager bannerPager;
    private TextView collectText;
    private TextView introduceText;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView numText;
    private TextView sellNumText;
    private XRecyclerView recyclerView;

    /**
     * With a null or empty list it returns early, leaving the pager without an adapter and the
     * counters untouched.
     */
    private void setupBanner(List<ImageEntity> bannerList) {
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }
        // bannerTotalNumText holds the position part such as "1/", and bannerCurrentNumText holds
        // the image count.
        bannerTotalNumText.setText("1/");
        bannerCurrentNumText.setText(String.valueOf(bannerList.size()));
        bannerPager.setAdapter(new ImagePagerAdapter(bannerList, getContext()));
        bannerPager.addOnPageChangeListener(new EmptyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so selecting position 2 shows "3/".
                bannerTotalNumText.setText(String.valueOf(position + 1).concat("/"));
            }
        });
    }
}
