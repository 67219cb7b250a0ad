/*
 * Implements app.api.BalanceApi with balance and red packet queries, recharges, withdrawals, bill
 * paging, payment password setting and Alipay binding. Each operation is one form POST through
 * OkHttpManager.postForm. Every method copies its arguments into a fresh HashMap under the
 * server's field names, which often differ from the parameter names, and passes the map to
 * postForm with a ResponseCallback. The callback carries the full generic reply type so Gson can
 * rebuild nested types such as PageEntity lists, then routes the parsed reply to the listener by
 * its code. No state is kept between calls.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;

import com.aw.citycommunity.entity.BalanceBusinessBillEntity;
import com.aw.citycommunity.entity.BalanceEntity;
import com.aw.citycommunity.entity.BalancePayResult;
import com.aw.citycommunity.entity.BalancePaySuccessEntity;
import com.aw.citycommunity.entity.RedPacketBusinessBillEntity;
import com.aw.citycommunity.entity.RedPacketEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

public class BalanceApi implements app.api.BalanceApi {

    @Override
    public void getBalance(String userId, ResponseCallback.ResponseListener<ResponseEntity<BalanceEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // A new map is built on every call, so concurrent requests never share form fields.
        OkHttpManager.postForm("http://api.example/api/balance/getUserBalance", new ResponseCallback<BalanceEntity>(new TypeToken<ResponseEntity<BalanceEntity>>(){}.getType(), callback), map);
    }

    @Override
    public void payByBalance(String userId, int type, String addAmount, int payMode, ResponseCallback.ResponseListener<ResponseEntity<BalancePayResult>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // addAmount is sent as money and payMode as payMethod; type and payMode are autoboxed to
        // Integer in the Object-valued map, and postForm decides how they become text.
        map.put("type", type);
        map.put("money", addAmount);
        map.put("payMethod", payMode);
        OkHttpManager.postForm("http://api.example/api/balanceDetail/recharge", new ResponseCallback<BalancePayResult>(new TypeToken<ResponseEntity<BalancePayResult>>(){}.getType(), callback), map);
    }

    @Override
    public void getPaySuccess(String payId, ResponseCallback.ResponseListener<ResponseEntity<BalancePaySuccessEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        // The payment id is sent under the key balanceDetailId, the same key claimRedPacket uses.
        map.put("balanceDetailId", payId);
        OkHttpManager.postForm("http://api.example/api/balanceDetail/findBalanceDetail", new ResponseCallback<BalancePaySuccessEntity>(new TypeToken<ResponseEntity<BalancePaySuccessEntity>>(){}.getType(), callback), map);
    }

    @Override
    public void setPayPassword(String userId, int type, String newPwd, String oldPwd, String telephone, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        map.put("newPwd", newPwd);
        // Both newPwd and oldPwd go into the map even when one is null, since HashMap stores null
        // values; what postForm does with a null field is up to it.
        map.put("oldPwd", oldPwd);
        map.put("telephone", telephone);
        OkHttpManager.postForm("http://api.example/api/user/settingPayPassword", new ResponseCallback<String>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }

    @Override
    public void bindingAlipay(String userId, String alipay, String payPwd, String realName, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("alipay", alipay);
        map.put("payPwd", payPwd);
        map.put("realName", realName);
        OkHttpManager.postForm("http://api.example/api/user/bindingAlipay", new ResponseCallback<String>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }

    @Override
    public void getBalanceUser(String userId, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The reply is parsed as a UserEntity rather than a balance type, so the listener receives
        // user fields for this request.
        OkHttpManager.postForm("http://api.example/api/user//userAlipay", new ResponseCallback<UserEntity>(new TypeToken<ResponseEntity<UserEntity>>(){}.getType(), callback), map);
    }

    @Override
    public void getRedPacket(String userId, ResponseCallback.ResponseListener<ResponseEntity<RedPacketEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        OkHttpManager.postForm("http://api.example/api/redPacket/getUserRedPacket", new ResponseCallback<RedPacketEntity>(new TypeToken<ResponseEntity<RedPacketEntity>>(){}.getType(), callback), map);
    }

    @Override
    public void verifyPayPassword(String userId, String money, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("money", money);
        // The diamond infers String from the listener, so this is the same
        // ResponseCallback<String> that other methods spell out.
        OkHttpManager.postForm("http://api.example/api/redPacketDetail/redPacketPassBalance", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(), listener), map);
    }

    @Override
    public void listRedPacketBills(String userId, int pageNum, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RedPacketBusinessBillEntity>>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // pageNum is passed through unchanged under the key current; no bounds check is made here.
        map.put("current", pageNum);
        // Gson needs the nested PageEntity<RedPacketBusinessBillEntity> type carried by the
        // TypeToken to build each bill as that class rather than as a generic map.
        OkHttpManager.postForm("http://api.example/api/redPacketDetail/index", new ResponseCallback<PageEntity<RedPacketBusinessBillEntity>>(new TypeToken<ResponseEntity<PageEntity<RedPacketBusinessBillEntity>>>(){}.getType(), callback), map);
    }

    @Override
    public void listBalanceBills(String userId, int pageNum, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BalanceBusinessBillEntity>>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("current", pageNum);
        // Same paging request as listRedPacketBills, but against the balance detail index and
        // parsed into BalanceBusinessBillEntity items.
        OkHttpManager.postForm("http://api.example/api/balanceDetail/index", new ResponseCallback<PageEntity<BalanceBusinessBillEntity>>(new TypeToken<ResponseEntity<PageEntity<BalanceBusinessBillEntity>>>(){}.getType(), callback), map);
    }

    @Override
    public void rechargeBalance(String userId, String money, String payPwd, int selectedWay, ResponseCallback.ResponseListener<ResponseEntity<BalancePayResult>> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("money", money);
        map.put("payPwd", payPwd);
        // Unlike payByBalance, which sends a type, this sends payPwd with the money; both send the
        // chosen method as payMethod and expect a BalancePayResult.
        map.put("payMethod", selectedWay);
        OkHttpManager.postForm("http://api.example/api/balanceDetail/scoreRecharge", new ResponseCallback<BalancePayResult>(new TypeToken<ResponseEntity<BalancePayResult>>(){}.getType(), listener), map);
    }

    @Override
    public void withdrawBalance(String userId, String money, String payPwd, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("money", money);
        map.put("payPwd", payPwd);
        // The reply is a plain String payload; success or failure is decided only by the reply
        // code inside ResponseCallback.
        OkHttpManager.postForm("http://api.example/api/balanceDetail/balanceWithdraw", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }

    @Override
    public void claimRedPacket(String balanceDetailId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String, Object> map = new HashMap<>();
        // Only the balance detail id is sent; the request goes to the balanceClose path and the
        // reply is a String payload.
        map.put("balanceDetailId", balanceDetailId);
        OkHttpManager.postForm("http://api.example/api/balanceDetail/balanceClose", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(), listener), map);
    }

}
