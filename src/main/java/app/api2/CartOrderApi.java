/*
 * Builds the shopping-cart and order requests, each method making one OkHttpManager call and
 * handing the decoded ResponseEntity to the caller's listener. Unlike the sibling classes here, it
 * implements no interface, so callers use it directly. Adding to the cart posts a serialized
 * AddCartParam, while listing, deleting, previewing and creating orders send form fields built
 * into a fresh HashMap per call. The class holds no state, so no call depends on another having
 * been made first.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.CartEntity;
import com.aw.citycommunity.entity.OrderResultEntity;
import com.aw.citycommunity.entity.param.AddCartParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Shopping cart and order requests.
 */
public class CartOrderApi {

    /**
     * AddCartParam is serialized as the body using its own TypeToken; the reply's data is untyped.
     */
    public void addToCart(AddCartParam entity, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/shoppingCar/insert",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                entity,
                new TypeToken<AddCartParam>(){}.getType());
    }

    public void delete(String shoppingCar, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The form key is shoppingCar, the same as the parameter name, and it is the only field
        // sent.
        params.put("shoppingCar", shoppingCar);
        OkHttpManager.postForm(
                "http://server.example/api/shoppingCar/delete",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                params);
    }

    public void listCart(String userId, ResponseCallback.ResponseListener<ResponseEntity<CartEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The whole cart comes back as one CartEntity rather than a list or page.
        params.put("userId", userId);

        OkHttpManager.postForm(
                "http://server.example/api/shoppingCar/index",
                new ResponseCallback<CartEntity>(
                        new TypeToken<ResponseEntity<CartEntity>>() {}.getType(), callback),
                params);
    }

    /**
     * shoppingCarsList is sent as a single string, so combining several cart entries into it is up
     * to the caller; the reply is decoded into an OrderResultEntity.
     */
    public void showOrder(String userId, String shoppingCarsList, ResponseCallback.ResponseListener<ResponseEntity<OrderResultEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("shoppingCarsList", shoppingCarsList);

        OkHttpManager.postForm(
                "http://server.example/api/shoppingOrder/showOrder",
                new ResponseCallback<OrderResultEntity>(
                        new TypeToken<ResponseEntity<OrderResultEntity>>() {}.getType(), callback),
                params);
    }

    /**
     * Twelve arguments become twelve form fields, several under different server keys: addressId
     * goes as receiveAddress, expectReceiverName as receiverName, expectReceiverMobile as
     * receiverTelephone, expectTimeStr as serviceTime, payableAmount as realPrice, paymentMethod
     * as payMethod, payPwd as pwd, preferentialAmount as preferentialPrice and isInvoice as
     * invoice.
     */
    public void createOrder(String userId, String addressId, String expectReceiverName, String expectReceiverMobile, String expectTimeStr, double payableAmount, int paymentMethod, String payPwd, String shoppingCars, double preferentialAmount, String isInvoice, String remark, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("receiveAddress", addressId);
        params.put("receiverName", expectReceiverName);
        params.put("receiverTelephone", expectReceiverMobile);
        params.put("serviceTime", expectTimeStr);
        // Both amounts are boxed to Double and paymentMethod to Integer; for example, 19.9 is
        // stored as Double 19.9, and how it is turned into form text is left to postForm.
        params.put("realPrice", payableAmount);
        params.put("payMethod", paymentMethod);
        params.put("pwd", payPwd);
        params.put("shoppingCars", shoppingCars);
        params.put("preferentialPrice", preferentialAmount);
        params.put("invoice", isInvoice);
        params.put("remark", remark);

        // The reply's data is decoded as a String.
        OkHttpManager.postForm(
                "http://server.example/api/shoppingOrder/create",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                params);
    }
}
