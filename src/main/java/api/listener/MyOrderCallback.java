/*
 * Declares the listener for the user's order requests. Order list and more pages share
 * PageEntity<MyOrderEntity>, while detail and status both deliver a single MyOrderEntity, so each
 * pair differs only by the method invoked.
 */
package api.listener;

import com.aw.citycommunity.entity.MyOrderEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * Action, cancel and confirm results all carry a String payload.
 */
public interface MyOrderCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 订单操作结果
     */
    void onOrderActionResult(ResponseEntity<String> response);

    /**
     * 订单列表加载完成
     */
    void onOrderListLoaded(ResponseEntity<PageEntity<MyOrderEntity>> response);

    /**
     * 订单列表更多
     */
    void onOrderMoreLoaded(ResponseEntity<PageEntity<MyOrderEntity>> response);

    /**
     * 订单详情加载完成
     */
    void onOrderDetailLoaded(ResponseEntity<MyOrderEntity> response);

    /**
     * 订单状态加载完成
     */
    void onOrderStatusLoaded(ResponseEntity<MyOrderEntity> response);

    /**
     * 取消订单结果
     */
    void onOrderCancelResult(ResponseEntity<String> response);

    /**
     * 确认收货结果
     */
    void onOrderConfirmResult(ResponseEntity<String> response);
}
