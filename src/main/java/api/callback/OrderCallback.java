/*
 * Implements the order listener with empty handlers for order and refund pages, order and refund
 * detail, and pay, cancel, confirm, review, delete, extra, refund apply and refund cancel results.
 * No handler keeps state, so responses may arrive in any order. All of them are dropped until a
 * subclass overrides what it needs.
 */
package api.callback;

import com.aw.citycommunity.entity.OrderEntity;
import com.aw.citycommunity.entity.RefundDetailEntity;
import com.aw.citycommunity.entity.RefundEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 订单回调实现类
 */
public class OrderCallback implements api.listener.OrderCallback {

    @Override
    public void onOrderListLoaded(ResponseEntity<PageEntity<OrderEntity>> data) {
        // 订单列表加载完成
    }

    @Override
    public void onOrderMoreLoaded(ResponseEntity<PageEntity<OrderEntity>> data) {
        // 更多订单加载完成
    }

    @Override
    public void onRefundListLoaded(ResponseEntity<PageEntity<RefundEntity>> data) {
        // 退款列表加载完成
    }

    @Override
    public void onRefundMoreLoaded(ResponseEntity<PageEntity<RefundEntity>> data) {
        // 更多退款加载完成
    }

    @Override
    public void onOrderDetailLoaded(ResponseEntity<OrderEntity> data) {
        // 订单详情加载完成
    }

    /**
     * Refund detail is ignored like the rest.
     */
    @Override
    public void onRefundDetailLoaded(ResponseEntity<RefundDetailEntity> data) {

    }

    /**
     * Pay, cancel, confirm and refund apply results arrive as untyped Object, while review,
     * delete, extra and refund cancel results arrive as String. An override must handle each type
     * as declared.
     */
    @Override
    public void onOrderPayResult(ResponseEntity<Object> data) {
        // 订单支付结果返回
    }

    @Override
    public void onOrderCancelResult(ResponseEntity<Object> data) {
        // 取消订单结果返回
    }

    @Override
    public void onOrderConfirmResult(ResponseEntity<Object> data) {
        // 确认收货结果返回
    }

    @Override
    public void onOrderReviewResult(ResponseEntity<String> data) {
        // 评论结果返回
    }

    @Override
    public void onOrderDeleteResult(ResponseEntity<String> data) {
        // 删除结果
    }

    @Override
    public void onOrderExtraResult(ResponseEntity<String> data) {
        // 额外操作结果返回
    }

    @Override
    public void onRefundApplyResult(ResponseEntity<Object> data) {
        // 申请退款结果返回
    }

    @Override
    public void onRefundCancelResult(ResponseEntity<String> data) {

    }

    @Override
    public void onRequestStart() {
        // 网络请求开始时调用。可在此方法中实现公共操作，例如显示加载dialog等
    }
}
