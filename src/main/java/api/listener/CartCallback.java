/*
 * Declares the listener for cart and order-creation requests. The cart action and cart list
 * results both arrive as untyped Object responses, so the implementer must inspect or cast the
 * list payload itself.
 */
package api.listener;

import com.aw.citycommunity.entity.CartEntity;
import com.aw.citycommunity.entity.OrderResultEntity;
import com.zenriren.bean.ResponseEntity;

public interface CartCallback {

    void onRequestStart();

    // ============ 购物车 ============
    /** 购物车操作结果 */
    void onCartActionResult(ResponseEntity<Object> observable);
    /** 购物车列表加载完成 */
    void onCartListLoaded(ResponseEntity<Object> observable);
    /** 购物车项详情加载完成 */
    void onCartItemLoaded(ResponseEntity<CartEntity> observable);

    // ============ 订单 ============
    /** 订单创建结果 */
    void onOrderCreated(ResponseEntity<OrderResultEntity> response);

    /** 购物车消息处理结果 */
    void onCartMessage(ResponseEntity<String> observable);

}
