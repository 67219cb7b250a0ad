/*
 * Hosts two order lists in one container, switching between a shop-order fragment and a
 * hotel-order fragment by hiding one and showing the other rather than replacing them. Tapping the
 * title toggles a drop-down with two choices plus a dimming overlay. Picking a choice swaps the
 * fragment, restyles both choices and closes the drop-down, while tapping the overlay only closes
 * it. The switchOpen flag, the arrow icon, the drop-down and the overlay are kept in step by every
 * branch of the click listener. Back, from the back image or the hardware key, goes through one
 * method that returns to IndexActivity when the screen was opened from there.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;

/**
 * Desc:订单管理界面(定东商城订单和酒店订单)
 */
public class OrderManageActivity extends BaseAppCompatActivity {

    /**
     * 定东商城订单
     */
    private OrderFragment goodsFragment;

    /**
     * 酒店订单
     */
    private MyOrderListFragment hotelFragment;

    /**
     * Intent extra key for a boolean; when true, leaving this screen starts IndexActivity with an
     * order flag instead of only finishing.
     */
    public static final String EXTRA_STATUS = "string_status";

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Container view id that both fragments are added into; it is set in applyTransitionAnim
     * before the first transaction, so the show methods must not run earlier.
     */
    private int fragmentLayoutId;

    private ImageView backImg;

    private TextView titleTv;
    private ImageView typeImg;
    private LinearLayout switchLayout;
    private TextView goodsTv;
    private TextView hotelTv;
    private View alphaView;

    /**
     * Read once in onCreate from EXTRA_STATUS, and false when the extra is absent.
     */
    private boolean fromIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manage);
        //是否是从主界面传过来的。
        fromIndex=getIntent().getBooleanExtra(EXTRA_STATUS,false);
        // Binds the views, wires the click listener and shows the shop orders as the first page,
        // so it needs the layout set two lines above.
        applyTransitionAnim();
    }

    /**
     * 初始初始化界面控件
     */
    private void applyTransitionAnim() {
        fragmentLayoutId = R.id.order_manage_fragment_layout;

        backImg = (ImageView) findViewById(R.id.order_back_img);
        titleTv = (TextView) findViewById(R.id.order_manage_title_tv);
        typeImg = (ImageView) findViewById(R.id.order_manage_type_img);
        switchLayout = (LinearLayout) findViewById(R.id.order_manage_switch_layout);
        goodsTv = (TextView) findViewById(R.id.order_manage_dialog_goods_tv);
        hotelTv = (TextView) findViewById(R.id.order_manage_dialog_hotel_tv);
        alphaView = findViewById(R.id.order_alpha_view);

        backImg.setOnClickListener(clickListener);
        titleTv.setOnClickListener(clickListener);
        goodsTv.setOnClickListener(clickListener);
        hotelTv.setOnClickListener(clickListener);
        alphaView.setOnClickListener(clickListener);

        // The shop list is the first page, but no highlight method is called here, so the two
        // choices keep the styling the layout gives them until one is tapped.
        showGoodsOrders();
    }

    /**
     * 点击事件
     */
    boolean switchOpen = false;
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.order_back_img:
                   back();
                    break;
                case R.id.order_manage_title_tv://打开订单切换Layout
                    // When open, this restores the down arrow and hides both the drop-down and the
                    // overlay; when closed, it shows the up arrow and both views.
                    if (switchOpen) {
                        switchOpen = false;
                        typeImg.setImageResource(R.mipmap.order_manage_done);
                        switchLayout.setVisibility(View.GONE);
                        alphaView.setVisibility(View.GONE);
                    } else {
                        switchOpen = true;
                        typeImg.setImageResource(R.mipmap.order_manage_up);
                        switchLayout.setVisibility(View.VISIBLE);
                        alphaView.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.order_manage_dialog_goods_tv://显示定东商城的订单信息
                    showGoodsOrders();
                    highlightGoodsTab();
                    switchOpen = false;
                    typeImg.setImageResource(R.mipmap.order_manage_done);
                    switchLayout.setVisibility(View.GONE);
                    alphaView.setVisibility(View.GONE);
                    break;
                case R.id.order_manage_dialog_hotel_tv://显示酒店的订单信息
                    showHotelOrders();
                    highlightHotelTab();
                    switchOpen = false;
                    typeImg.setImageResource(R.mipmap.order_manage_done);
                    switchLayout.setVisibility(View.GONE);
                    alphaView.setVisibility(View.GONE);
                    break;
                // The overlay works as a tap-outside area: it only closes the drop-down and leaves
                // the current fragment showing.
                case R.id.order_alpha_view:
                    switchOpen = false;
                    typeImg.setImageResource(R.mipmap.order_manage_done);
                    switchLayout.setVisibility(View.GONE);
                    alphaView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 显示定东商城的订单信息
     */
    private void showGoodsOrders() {
        titleTv.setText("定东商城订单");
        // Fragments are looked up by tag before new ones are created, so after the activity is
        // recreated the manager's restored instances are reused instead of being added to the
        // container a second time.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (goodsFragment == null) {
            goodsFragment = (OrderFragment) fragmentManager.findFragmentByTag("goods_orders");
        }
        // The hotel fragment is recovered here as well, because hideFragments can only hide
        // instances this activity holds a reference to.
        if (hotelFragment == null) {
            hotelFragment = (MyOrderListFragment) fragmentManager.findFragmentByTag("hotel_orders");
        }
        if (goodsFragment == null) {
            goodsFragment = new OrderFragment();
            fragmentTransaction.add(fragmentLayoutId, goodsFragment, "goods_orders");
        }
        // Both fragments are hidden and then the target is shown in the same transaction, so a
        // fragment added earlier in this transaction ends up visible.
        hideFragments(fragmentTransaction);
        fragmentTransaction.show(goodsFragment);
        fragmentTransaction.commit();
    }

    /**
     * 显示酒店的订单信息
     */
    private void showHotelOrders() {
        titleTv.setText("宾馆酒店订单");
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // No tag lookup happens here; a restored hotel fragment is recovered only by
        // showGoodsOrders, which applyTransitionAnim runs first.
        if (hotelFragment == null) {
            hotelFragment = new MyOrderListFragment();
            fragmentTransaction.add(fragmentLayoutId, hotelFragment, "hotel_orders");
        }
        hideFragments(fragmentTransaction);
        fragmentTransaction.show(hotelFragment);
        fragmentTransaction.commit();
    }

    /**
     * 点亮定东商城模块
     */
    private void highlightGoodsTab() {
        // The selected choice gets the orange border and primary text color, and the other gets
        // the white border and partial_block color; highlightHotelTab is the mirror image.
        goodsTv.setBackgroundResource(R.drawable.solid_orange_border);
        goodsTv.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        hotelTv.setTextColor(getContext().getResources().getColor(R.color.partial_block));
        hotelTv.setBackgroundResource(R.drawable.solid_white_border);
    }

    /**
     * 点亮酒店模块
     */
    private void highlightHotelTab() {
        goodsTv.setBackgroundResource(R.drawable.solid_white_border);
        goodsTv.setTextColor(getContext().getResources().getColor(R.color.partial_block));
        hotelTv.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        hotelTv.setBackgroundResource(R.drawable.solid_orange_border);
    }

    /**
     * 隐藏所有子页面
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks let this run before the hotel fragment has ever been created.
        if (goodsFragment != null) {
            transaction.hide(goodsFragment);
        }
        if (hotelFragment != null) {
            transaction.hide(hotelFragment);
        }
    }

    /**
     * 返回上一个页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to back(), so the default back handling never runs for
        // it; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void back(){
        // When opened from the main screen, a new IndexActivity is started with flag_order set to
        // order before this screen finishes; otherwise the screen just finishes.
        if(fromIndex){
            Intent i = new Intent(this, IndexActivity.class);
            i.putExtra("flag_order", "order");
            startActivity(i);
            finish();
        }else{
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //结果码1026时刷新商城订单
        if (resultCode == 1026) {
            if (data != null) {
                int status = data.getIntExtra("success", 0);
                goodsFragment.refreshPage(status);
            }
        }
    }
}
