package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.BalanceBusinessBillEntity;
import com.aw.citycommunity.entity.BalanceEntity;
import com.aw.citycommunity.entity.BalancePayResult;
import com.aw.citycommunity.entity.BalancePaySuccessEntity;
import com.aw.citycommunity.entity.RedPacketBusinessBillEntity;
import com.aw.citycommunity.entity.RedPacketEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 余额支付与钱包相关接口（应用端）：查余额、充值、绑定支付宝、提现、余额支付、业务账单、红包账单、支付结果、查询用户、设置/验证支付密码、抢红包、红包详情。
 */
public interface BalanceApi {

    /** 查余额 */
    void getBalance(String userId, ResponseCallback.ResponseListener<ResponseEntity<BalanceEntity>> callback);

    /** 充值 */
    void rechargeBalance(String userId, String money, String payPwd, int selectedWay, ResponseCallback.ResponseListener<ResponseEntity<BalancePayResult>> listener);

    /** 绑定支付宝 */
    void bindingAlipay(String userId, String alipay, String payPwd, String realName, ResponseCallback.ResponseListener<ResponseEntity<String>> callback);

    /** 提现 */
    void withdrawBalance(String userId, String money, String payPwd, ResponseCallback.ResponseListener<ResponseEntity<String>> callback);

    /** 余额支付 */
    void payByBalance(String userId, int type, String addAmount, int payMode, ResponseCallback.ResponseListener<ResponseEntity<BalancePayResult>> callback);

    /** 余额业务账单 */
    void listBalanceBills(String userId, int pageNum, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BalanceBusinessBillEntity>>> callback);

    /** 红包账单 */
    void listRedPacketBills(String userId, int pageNum, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RedPacketBusinessBillEntity>>> callback);

    /** 余额支付结果 */
    void getPaySuccess(String payId, ResponseCallback.ResponseListener<ResponseEntity<BalancePaySuccessEntity>> callback);

    /** 设置支付密码 */
    void setPayPassword(String userId, int type, String newPwd, String oldPwd, String telephone, ResponseCallback.ResponseListener<ResponseEntity<String>> callback);

    /** 查询用户 */
    void getBalanceUser(String userId, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> callback);

    /** 验证支付密码 */
    void verifyPayPassword(String userId, String money, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 抢红包 */
    void claimRedPacket(String balanceDetailId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 红包详情 */
    void getRedPacket(String userId, ResponseCallback.ResponseListener<ResponseEntity<RedPacketEntity>> callback);
}
