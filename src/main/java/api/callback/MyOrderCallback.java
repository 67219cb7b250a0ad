/*
 * Implements the own-order listener with empty handlers for order status, detail and pages, and
 * for cancel, confirm and other action results. Each handler returns without reading its argument.
 */
package api.callback;

import com.aw.citycommunity.entity.MyOrderEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 我的订单回调实现类
 */
public class MyOrderCallback implements api.listener.MyOrderCallback {

    /**
     * Status and detail both receive a single MyOrderEntity, so the method called is the only sign
     * of which request answered.
     */
    @Override
    public void onOrderStatusLoaded(ResponseEntity<MyOrderEntity> data) {
        // 订单状态加载完成
    }

    @Override
    public void onOrderDetailLoaded(ResponseEntity<MyOrderEntity> data) {
        // 订单详情加载完成
    }

    @Override
    public void onOrderCancelResult(ResponseEntity<String> data) {
        // 取消订单结果返回
    }

    @Override
    public void onOrderConfirmResult(ResponseEntity<String> data) {
        // 确认收货结果返回
    }

    @Override
    public void onOrderListLoaded(ResponseEntity<PageEntity<MyOrderEntity>> data) {
        // 订单列表加载完成
    }

    @Override
    public void onOrderMoreLoaded(ResponseEntity<PageEntity<MyOrderEntity>> data) {
        // 更多订单加载完成
    }

    @Override
    public void onOrderActionResult(ResponseEntity<String> data) {
        // 动作执行结果返回
    }

    @Override
    public void onRequestStart() {
        // 网络请求开始时调用。可在此方法中实现公共操作，例如显示加载dialog等
    }
}
