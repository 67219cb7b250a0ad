/*
 * Lets the user confirm a hotel order passed in as a serialized MyOrderEntity, pick a room count
 * and submit it. onCreate binds the order to the layout. applyTransitionAnim then creates the
 * order presenter, fills in the check-in and check-out dates with their weekdays, and sets up the
 * room-count dialog. The total is recomputed after setup and after each count choice. Submitting
 * sends the order through the presenter, and its callback opens PayBillActivity with the order the
 * server returns.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.AppConfig;
import com.zenriren.bean.ResponseEntity;


import app.databinding.SubmitOrderBinding;

import api.listener.MyOrderCallback;

import app.presenter.MyOrderApi;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import app.presenter2.OrderPresenter;

import app.util2.DateUtil;

import app.util.ActivityNavigator;

public class SubmitOrderActivity extends TitleActivity {


    public static final String EXTRA_ENTITY = "entity";
    private SubmitOrderBinding binding;
    private MyOrderApi payPresenter;
    private MyOrderEntity order;
    private GoodsCountDialog goodsCountDialog;

    /**
     * Upper bound of rooms offered in the count dialog; goodsCountOptions turns 8 into the choices
     * "1" through "8".
     */
    private final int maxGoodsCount = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_submit_order);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        getToolbar().setNavigationIcon(getResources().getDrawable(R.mipmap.btn_back_white));
        setLineVisible(false);
        // The order extra is required, since its fields feed the title, the dates and the total
        // set up right below.
        order = (MyOrderEntity) getIntent().getSerializableExtra(EXTRA_ENTITY);
        binding = DataBindingUtil.bind(getContentView());
        binding.setOrder(order);
        setTitle(order.getHotelName());
        applyTransitionAnim();

        // Runs last because it writes into binding and reads the order, both of which are set
        // above.
        updateTotal();
    }

    private void applyTransitionAnim() {
        payPresenter = new OrderPresenter(this, payCallback);

        // Each date shows as the formatted date followed by its weekday in parentheses.
        binding.intoDateTv.setText(DateUtil.formatDate(order.getHotelStartTime()) + "(" + DateUtil.getWeekDay(order.getHotelStartTime()) + ")");
        binding.leaveDateTv.setText(DateUtil.formatDate(order.getHotelEndTime()) + "(" + DateUtil.getWeekDay(order.getHotelEndTime()) + ")");
        String content = getResources().getString(R.string.submit_order_hint);
        binding.submitOrderHintTv.setText(Html.fromHtml(content));

        goodsCountDialog = new GoodsCountDialog(this, goodsCountOptions());
        goodsCountDialog.setTitleText("房间数");
        goodsCountDialog.setOnCountSelectListener(goodsCountListener);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_order_btn:
                payPresenter.saveMyOrder(order);
                break;
            case R.id.root_count_tv:
                goodsCountDialog.show();
                break;
        }
    }

    /**
     * The position indexes straight into the option array, so tapping the first row stores "1" as
     * the count on the order before the total is redrawn.
     */
    GoodsCountItemListener goodsCountListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            goodsCountDialog.dismiss();
            order.setGoodsCount(goodsCountDialog.getOption(position));
            updateTotal();
        }
    };


    /**
     * Puts the order returned by the server under "pay_info" for the payment screen.
     */
    MyOrderCallback payCallback = new api.callback.MyOrderCallback() {
        @Override
        public void onOrderDetailLoaded(ResponseEntity<MyOrderEntity> entity) {
            Bundle extras = new Bundle();
            extras.putSerializable("pay_info", entity.getResult());
            ActivityNavigator.open(SubmitOrderActivity.this, PayBillActivity.class, extras);
        }
    };

    private String[] goodsCountOptions() {
        String[] selection = new String[maxGoodsCount];
        for (int i = 0; i < maxGoodsCount; i++) {
            selection[i] = String.valueOf(i + 1);
        }
        return selection;
    }

    /**
     * The total is unit price times rooms times nights, each parsed from the order's strings. For
     * example, price "199.0", count "2" and 3 days give 1194.0, which is shown through
     * String.valueOf.
     */
    private void updateTotal() {
        double total = AppConfig.parseDoubleSafe(order.getUnitPrice()) * (AppConfig.parseIntSafe(order.getGoodsCount()) * AppConfig.parseIntSafe(order.getHotelUsedDays()));
        binding.priceTv.setText(String.valueOf(total));
    }
}
