/*
 * Client for shopping-order and refund endpoints: order and refund lists, details, close, confirm,
 * delete, cart checkout, payment and return-id lookup. Most calls build a HashMap of form fields
 * and send it through OkHttpManager.postForm. Only createRefund posts a typed RefundOrderParam
 * through postTyped. Each method pairs the caller's listener with a Gson Type for the expected
 * ResponseEntity inside a new ResponseCallback. Paged lists send the page number under current.
 * Order ids use the key shoppingOrderId and refund ids use shoppingOrderReturnId. No state is
 * shared between calls.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.OrderEntity;
import com.aw.citycommunity.entity.RefundDetailEntity;
import com.aw.citycommunity.entity.RefundEntity;
import com.aw.citycommunity.entity.param.RefundOrderParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ShoppingOrderApi {

    /**
     * @param userID 用户ID
     * @param status 订单状态
     * @param current 翻页数
     * @param resultListener 返回值对象
     */
    public void orderList(String userID,int status,int current,ResponseCallback.ResponseListener<ResponseEntity<PageEntity<OrderEntity>>> resultListener){

        // The map holds mixed value types: userId is a String, while status and current are boxed
        // Integers from the int parameters.
        Map<String,Object> maps=new HashMap<>();

        maps.put("userId",userID);
        // status is an int, so an order list always carries some status value. A caller cannot
        // leave the filter out.
        maps.put("status",status);
        maps.put("current",current);

        // Paged order lists come back as PageEntity<OrderEntity>. The refund list below uses
        // RefundEntity in the same slot.
        Type resultType=new TypeToken<ResponseEntity<PageEntity<OrderEntity>>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/shoppingOrder/index",new ResponseCallback(resultType,resultListener),maps);

    }

    /**
     * @param userID 用户ID
     * @param current 翻页数
     * @param resultListener 返回值对象
     */
    public void refundList(String userID, int current, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RefundEntity>>> resultListener){

        // Refund lists carry no status filter, only the user and the page number.
        Map<String,Object> maps=new HashMap<>();

        maps.put("userId",userID);
        maps.put("current",current);

        Type resultType=new TypeToken<ResponseEntity<PageEntity<RefundEntity>>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/shoppingOrderReturn/index",new ResponseCallback(resultType,resultListener),maps);

    }

    /**
     * @param shopOrderID 订单ID
     * @param resultListener 返回值对象
     */
    public void shoppingOrderDetail(String shopOrderID, ResponseCallback.ResponseListener<ResponseEntity<OrderEntity>> resultListener) {
        Map<String, Object> map = new HashMap<>();
        // Detail, close, confirm and delete all identify the order by the same shoppingOrderId
        // key.
        map.put("shoppingOrderId", shopOrderID);

        Type resultType = new TypeToken<ResponseEntity<OrderEntity>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/shoppingOrder/details", new ResponseCallback(resultType, resultListener), map);
    }

    /**
     * @param shopOrderReturnID 退款订单ID
     * @param resultListener 返回值对象
     */
    public void refundDetail(String shopOrderReturnID, ResponseCallback.ResponseListener<ResponseEntity<RefundDetailEntity>> resultListener) {
        Map<String, Object> map = new HashMap<>();
        // The refund detail reply is a RefundDetailEntity, a different type from the RefundEntity
        // rows in refundList.
        map.put("shoppingOrderReturnId", shopOrderReturnID);

        Type resultType = new TypeToken<ResponseEntity<RefundDetailEntity>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/shoppingOrderReturn/detail", new ResponseCallback(resultType, resultListener), map);
    }

    /**
     * @param shopOrderID 订单ID
     * @param resultListener 返回值对象
     */
    public  void  closeOrder(String shopOrderID, ResponseCallback.ResponseListener<ResponseEntity<Object>> resultListener) {
        Map<String, Object> map = new HashMap<>();

        // Closing sends only the order id. The reply is read as ResponseEntity<Object>, so any
        // data payload is left untyped.
        map.put("shoppingOrderId", shopOrderID);

        Type resultType = new TypeToken<ResponseEntity<Object>>() {
        }.getType();
        OkHttpManager.postForm("http://api.server.example/api/shoppingOrder/close", new ResponseCallback(resultType, resultListener), map);
    }

    /**
     * @param shopOrderID 订单ID
     * @param resultListener 返回值对象
     */
    public void confirmOrder(String shopOrderID, ResponseCallback.ResponseListener<ResponseEntity<Object>> resultListener ) {
        Map<String, Object> map = new HashMap<>();
        // Confirming uses the same single-key form as closeOrder and differs only in the endpoint
        // path.
        map.put("shoppingOrderId", shopOrderID);

        Type resultType = new TypeToken<ResponseEntity<Object>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/shoppingOrder/ok", new ResponseCallback(resultType, resultListener), map);
    }

    /**
     * @param orderParam 退款参数
     * @param resultListener 返回值对象
     */
    public void  createRefund(RefundOrderParam orderParam, ResponseCallback.ResponseListener<ResponseEntity<Object>> resultListener ) {
        // createRefund is the only method here that sends a typed object. Its request Type is
        // passed alongside the param to postTyped.
        Type requestType = new TypeToken<RefundOrderParam>() {
        }.getType();

        Type resultType = new TypeToken<ResponseEntity<Object>>() {
        }.getType();

        OkHttpManager.postTyped("http://api.server.example/api/shoppingOrderReturn/create", new ResponseCallback(resultType, resultListener), orderParam, requestType);
    }

    /**
     * @param shopOrderReturnID 退款订单ID
     * @param resultListener 返回值对象
     */
    public void deleteRefund(String shopOrderReturnID,ResponseCallback.ResponseListener<ResponseEntity<Object>> resultListener ) {
        Map<String, Object> map = new HashMap<>();
        // Deleting a refund uses the refund id key shoppingOrderReturnId, not the order id key.
        map.put("shoppingOrderReturnId", shopOrderReturnID);

        Type resultType = new TypeToken<ResponseEntity<Object>>() {
        }.getType();


        OkHttpManager.postForm("http://api.server.example/api/shoppingOrderReturn/delete", new ResponseCallback(resultType, resultListener), map);
    }

    /**
     * 删除订单
     * @param orderID 订单ID
     * @param responseListener 返回值对象
     */
    public void deleteShoppingOrder(String orderID, ResponseCallback.ResponseListener<ResponseEntity<String>> responseListener ) {
        Map<String, Object> map = new HashMap<>();
        // This deletes a shopping order and reuses the shoppingOrderId key of detail, close and
        // confirm.
        map.put("shoppingOrderId", orderID);

        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();


        OkHttpManager.postForm("http://api.server.example/api/shoppingOrder/delete", new ResponseCallback(resultType, responseListener), map);
    }

    /**
     * 结算购物车
     * @param shoppingCar 购物车
     */
    public void buyCart(String shoppingCar, ResponseCallback.ResponseListener<ResponseEntity<String>> responseListener ) {
        Map<String, Object> map = new HashMap<>();
        // The cart is sent as one string under shoppingCars. The caller must already have packed
        // all cart entries into it.
        map.put("shoppingCars", shoppingCar);

        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();


        OkHttpManager.postForm("http://api.server.example/api/shoppingCar/buy", new ResponseCallback(resultType, responseListener), map);
    }

    /**
     * 支付购物车订单
     * @param userID 用户ID
     * @param orderID 订单ID
     * @param payType 支付方法
     * @param pwd 密码
     * @param responseListener 支付回调
     */
    public void payOrder(String userID, String orderID, int payType, String pwd, ResponseCallback.ResponseListener<ResponseEntity<String>> responseListener ) {
        // Payment sends four fields in one form. payMethod is the boxed int payType, and pwd goes
        // in the same map as the other values.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userID);
        map.put("shoppingOrderId", orderID);
        map.put("payMethod", payType);
        map.put("pwd", pwd);

        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/shoppingOrder/pay", new ResponseCallback(resultType, responseListener), map);
    }

    /**
     * 获得退货单订单ID
     * @param orderItemID 订单itemID
     * @param listener 回调
     */
    public void fetchReturnId(String orderItemID, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String, Object> map = new HashMap<>();
        // Only the order item id is sent. The reply string is read as the return record's id.
        map.put("shoppingOrderItemId", orderItemID);

        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/shoppingOrderReturn/getReturnId", new ResponseCallback(resultType, listener), map);
    }
}
