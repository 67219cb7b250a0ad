/*
 * Implements app.api.OrderApi over the server's order endpoints. Calls that carry a whole object
 * (pay parameters, order create, order update) pass it with its Gson Type to
 * OkHttpManager.postTyped. Lookups, lists and deletes send a small form map through postForm. In
 * every method the Type given to ResponseCallback names the same ResponseEntity shape as the
 * listener's type argument. The class holds no state.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.entity.param.PayParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class OrderApi implements app.api.OrderApi {
    @Override
    public void payOrder(PayParam payParam, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {

        Type requestType = new TypeToken<PayParam>() {}.getType();

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        // The reply is typed as ResponseEntity<String>, so whatever the getPayParam endpoint
        // returns reaches the listener as one string.
        OkHttpManager.postTyped("http://api.server.example/api/order/getPayParam", new ResponseCallback(resultType,listener), payParam, requestType);
    }

    @Override
    public void updateOrder(MyOrderEntity updateParam, ResponseCallback.ResponseListener<ResponseEntity<MyOrderEntity>> listener) {

        Type requestType = new TypeToken<MyOrderEntity>() {}.getType();

        Type resultType = new TypeToken<ResponseEntity<MyOrderEntity>>() {}.getType();

        // updateOrder sends the full MyOrderEntity to the order/create endpoint and expects an
        // order entity back.
        OkHttpManager.postTyped("http://api.server.example/api/order/create", new ResponseCallback(resultType,listener), updateParam, requestType);
    }

    @Override
    public void listOrders(String userID, String orderState, String commentState, int pageNo, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MyOrderEntity>>> listener) {
        Map<String,Object> map = new HashMap<>();

        // All four filters go into the form as given. pageNo is an int, so current is always
        // present, while null userID, orderState or commentState values are still put into the
        // map.
        map.put("userId", userID);
        map.put("current", pageNo);
        map.put("status", orderState);
        map.put("commentStatus", commentState);

        Type resultType = new TypeToken<ResponseEntity<PageEntity<MyOrderEntity>>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/order/myOrder", new ResponseCallback(resultType, listener), map);
    }

    @Override
    public void getOrder(String orderID, ResponseCallback.ResponseListener<ResponseEntity<MyOrderEntity>> listener) {
        Map<String,Object> map = new HashMap<>();

        // Detail and delete both identify the order by the single form key orderId.
        map.put("orderId", orderID);

        Type resultType = new TypeToken<ResponseEntity<MyOrderEntity>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/order/orderDetail", new ResponseCallback(resultType,listener), map);
    }

    @Override
    public void cancelOrder(MyOrderEntity myOrderEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Type requestType = new TypeToken<MyOrderEntity>() {}.getType();

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        // Cancelling sends the whole MyOrderEntity to order/update rather than just an id. Any
        // fields the caller set on it go with the request.
        OkHttpManager.postTyped("http://api.server.example/api/order/update", new ResponseCallback(resultType,listener), myOrderEntity, requestType);
    }

    @Override
    public void delete(String orderId,ResponseCallback.ResponseListener<ResponseEntity<String>> listener){
        Map<String,Object> map = new HashMap<>();

        map.put("orderId", orderId);

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/order/delete", new ResponseCallback(resultType, listener), map);
    }
}
