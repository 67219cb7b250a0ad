/*
 * Wraps five QR-payment calls. Each one builds a form map from the token and its own fields, then
 * posts it through the shared OkHttpManager.postForm helper. Every call pairs the caller's
 * listener with a Gson TypeToken for the expected ResponseEntity shape, and the methods return
 * nothing, so results reach the caller only through that listener. createQrCode and getQrCode
 * expect a ScanEntity payload, while the update and payment calls expect a plain String.
 * payWithPassword is keyed by a payId, whereas the other calls after creation are keyed by a qrId.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.ScanEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

public class QrPayClient {
    /**
     * 创建二维码
     */
    public void createQrCode(String token, double money, ResponseCallback.ResponseListener<ResponseEntity<ScanEntity>> listener) {
        // A fresh map per call keeps requests independent of each other; money is autoboxed to a
        // Double when it is put into the Object-valued map.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("money", money);
        // The anonymous TypeToken subclass keeps the generic ResponseEntity<ScanEntity> type at
        // runtime, which erasure would otherwise drop, and the callback receives it together with
        // the listener.
        OkHttpManager.postForm(
                "https://server.example/api/qrCode/create",
                new ResponseCallback(
                        new TypeToken<ResponseEntity<ScanEntity>>() {
                        }.getType(),
                        listener),
                params);
    }

    /**
     * 二维码明细
     */
    public void getQrCode(String token, String qrId, ResponseCallback.ResponseListener<ResponseEntity<ScanEntity>> listener) {
        // The detail lookup sends only the token and qrId, with no amount.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("qrId", qrId);
        OkHttpManager.postForm(
                "https://server.example/api/qrCode/detail",
                new ResponseCallback(
                        new TypeToken<ResponseEntity<ScanEntity>>() {
                        }.getType(),
                        listener),
                params);
    }

    /**
     * 更新金额
     */
    public void updateQrCode(String token, String qrId, double money, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        // Sends the same qrId with the new money; the response is typed as ResponseEntity<String>,
        // so an update returns no ScanEntity.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("qrId", qrId);
        params.put("money", money);
        OkHttpManager.postForm(
                "https://server.example/api/qrCode/update",
                new ResponseCallback(
                        new TypeToken<ResponseEntity<String>>() {
                        }.getType(),
                        listener),
                params);
    }

    /**
     * 生成支付
     */
    public void createPay(String token, String qrId, double money, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        // Takes the same three values as updateQrCode but posts them to the user createPay path
        // rather than a qrCode path.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("qrId", qrId);
        params.put("money", money);
        OkHttpManager.postForm(
                "https://server.example/api/user/createPay",
                new ResponseCallback(
                        new TypeToken<ResponseEntity<String>>() {
                        }.getType(),
                        listener),
                params);
    }

    /**
     * 确定支付
     */
    public void payWithPassword(String token, String payId, String payPassword, int payMethod, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        // payPassword goes into the form map exactly as given, and payMethod is boxed to an
        // Integer.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("payId", payId);
        params.put("payPassword", payPassword);
        params.put("payMethod", payMethod);
        OkHttpManager.postForm(
                "https://server.example/api/user/pay",
                new ResponseCallback(
                        new TypeToken<ResponseEntity<String>>() {
                        }.getType(),
                        listener),
                params);
    }
}
