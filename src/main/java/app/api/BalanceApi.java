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
 * 余额支付与钱包相关接口（应用端）：查余额、充值、转账、提现、余额支付、业务账单、红包账单、支付结果、查询用户、设置/验证支付密码、抢红包、红包详情。
 */
public interface BalanceApi {

    /** 查余额 */
    void getBalance(String type, ResponseCallback.ResponseListener<ResponseEntity<BalanceEntity>> listener);

    /** 充值 */
    void rechargeBalance(String type, int channel, String orderNum, int amount, ResponseCallback.ResponseListener<ResponseEntity<BalancePayResult>> listener);

    /** 转账 */
    void transferBalance(String serviceType, String id, String money, String payPassword, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 提现 */
    void withdrawBalance(String type, int zfType, String orderNum, String money, String payPassword, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 余额支付 */
    void payByBalance(String serviceType, String id, String money, int payType, ResponseCallback.ResponseListener<ResponseEntity<BalancePayResult>> listener);

    /** 余额业务账单 */
    void listBalanceBills(String type, int page, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BalanceBusinessBillEntity>>> listener);

    /** 红包账单 */
    void listRedPacketBills(String type, int page, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RedPacketBusinessBillEntity>>> listener);

    /** 余额支付结果 */
    void getPaySuccess(String outTradeNo, ResponseCallback.ResponseListener<ResponseEntity<BalancePaySuccessEntity>> listener);

    /** 设置支付密码 */
    void setPayPassword(String type, String id, String password, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 查询用户 */
    void getBalanceUser(String serviceType, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener);

    /** 验证支付密码 */
    void verifyPayPassword(String type, String payPassword, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 抢红包 */
    void claimRedPacket(String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 红包详情 */
    void getRedPacket(String type, ResponseCallback.ResponseListener<ResponseEntity<RedPacketEntity>> listener);
}
