/*
 * Declares the listener for order and after-sales (refund) requests, each result wrapped in a
 * ResponseEntity. Order and refund lists come in list/more pairs sharing a PageEntity type. Pay,
 * cancel, confirm and refund-apply results carry untyped Object payloads, while refund-cancel,
 * review, delete and extra results carry String.
 */
package api.listener;

import com.aw.citycommunity.entity.OrderEntity;
import com.aw.citycommunity.entity.RefundDetailEntity;
import com.aw.citycommunity.entity.RefundEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * Implementers must define all fifteen methods, since none has a default body; the refund detail
 * uses its own RefundDetailEntity rather than the RefundEntity of the refund pages.
 */
public interface OrderCallback {

    /**
     * This is the only method without a ResponseEntity argument.
     */
    void onRequestStart();

    // ============ 订单列表 ============

    /** 订单列表加载完成 */
    void onOrderListLoaded(ResponseEntity<PageEntity<OrderEntity>> response);

    /** 订单列表加载更多 */
    void onOrderMoreLoaded(ResponseEntity<PageEntity<OrderEntity>> response);

    // ============ 售后列表 ============

    /** 售后列表加载完成 */
    void onRefundListLoaded(ResponseEntity<PageEntity<RefundEntity>> response);

    /** 售后列表加载更多 */
    void onRefundMoreLoaded(ResponseEntity<PageEntity<RefundEntity>> response);

    // ============ 详情与操作 ============

    /** 订单详情加载完成 */
    void onOrderDetailLoaded(ResponseEntity<OrderEntity> response);
    /** 售后详情加载完成 */
    void onRefundDetailLoaded(ResponseEntity<RefundDetailEntity> observable);

    /** 订单支付结果 */
    void onOrderPayResult(ResponseEntity<Object> filterRespose);
    /** 订单取消结果 */
    void onOrderCancelResult(ResponseEntity<Object> filterRespose);
    /** 订单确认收货结果 */
    void onOrderConfirmResult(ResponseEntity<Object> filterRespose);
    /** 申请退款结果 */
    void onRefundApplyResult(ResponseEntity<Object> filterRespose);
    /** 取消退款结果 */
    void onRefundCancelResult(ResponseEntity<String> filterRespose);
    /** 订单评价结果 */
    void onOrderReviewResult(ResponseEntity<String> filterRespose);
    /** 订单删除结果 */
    void onOrderDeleteResult(ResponseEntity<String> remove);
    /** 订单/售后额外操作结果 */
    void onOrderExtraResult(ResponseEntity<String> filterRespose);

}
