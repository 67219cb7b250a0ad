/*
 * Implements the cart listener with empty handlers for cart list, cart item, action, order
 * creation and message responses, so all of them are ignored. The list and action responses arrive
 * untyped, as Object.
 */
package api.callback;

import com.aw.citycommunity.entity.CartEntity;
import com.aw.citycommunity.entity.OrderResultEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 购物车回调实现类
 */
public class CartCallback implements api.listener.CartCallback {

    @Override
    public void onCartListLoaded(ResponseEntity<Object> data) {
        // 购物车列表加载完成
    }

    @Override
    public void onCartActionResult(ResponseEntity<Object> data) {
        // 动作结果返回
    }

    @Override
    public void onCartItemLoaded(ResponseEntity<CartEntity> data) {
        // 购物车商品信息加载完成
    }

    @Override
    public void onOrderCreated(ResponseEntity<OrderResultEntity> data) {
        // 订单创建完成
    }

    @Override
    public void onCartMessage(ResponseEntity<String> data) {
        // 购物车消息返回
    }

    /**
     * Empty, so no loading state appears when a request starts.
     */
    @Override
    public void onRequestStart() {

    }
}
