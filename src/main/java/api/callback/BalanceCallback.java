/*
 * Implements the balance listener with empty handlers for several kinds of response: balance,
 * recharge, withdrawal, withdrawal password, balance payment, red packet and bill pages. No state
 * is kept and no handler calls another, so responses may arrive in any order and each call returns
 * at once. A subclass overrides only what it uses.
 */
package api.callback;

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
 * 余额回调实现类
 */
public class BalanceCallback implements api.listener.BalanceCallback {

    @Override
    public void onBalanceLoaded(ResponseEntity<BalanceEntity> data) {
        // 余额信息加载完成
    }

    @Override
    public void onRechargeResult(ResponseEntity<String> data) {
        // 充值结果返回
    }

    @Override
    public void onWithdrawResult(ResponseEntity<String> data) {
        // 提现结果返回
    }

    @Override
    public void onPasswordSetResult(ResponseEntity<String> data) {
        // 提现密码设置结果返回
    }

    @Override
    public void onPasswordCheckResult(ResponseEntity<String> data) {
        // 提现密码校验结果返回
    }

    /**
     * Both this handler and onBalancePayResultLoaded receive a BalancePayResult payload, so an
     * override must tell them apart by which method the caller invokes.
     */
    @Override
    public void onBalancePayResult(ResponseEntity<BalancePayResult> data) {
        // 余额支付结果返回
    }

    @Override
    public void onBalancePaySuccess(ResponseEntity<BalancePaySuccessEntity> data) {
        // 余额支付成功后处理
    }

    /**
     * Ignores the user payload without reading it, so a null response has no effect here.
     */
    @Override
    public void onUserLoaded(ResponseEntity<UserEntity> data) {

    }

    @Override
    public void onRedPacketLoaded(ResponseEntity<RedPacketEntity> data) {

    }

    @Override
    public void onRedPacketActionResult(ResponseEntity<String> data) {

    }

    /**
     * Empty, so the start of a request shows no loading state unless a subclass overrides it.
     */
    @Override
    public void onRequestStart() {

    }

    /**
     * The list and more variants take the same paged bill type. Only the method called tells a
     * first page from an appended page.
     */
    @Override
    public void onRedPacketBillListLoaded(ResponseEntity<PageEntity<RedPacketBusinessBillEntity>> data) {

    }

    @Override
    public void onRedPacketBillMoreLoaded(ResponseEntity<PageEntity<RedPacketBusinessBillEntity>> data) {

    }

    @Override
    public void onBalanceBillListLoaded(ResponseEntity<PageEntity<BalanceBusinessBillEntity>> data) {

    }

    @Override
    public void onBalanceBillMoreLoaded(ResponseEntity<PageEntity<BalanceBusinessBillEntity>> data) {

    }

    @Override
    public void onBalanceActionResult(ResponseEntity<String> data) {

    }

    @Override
    public void onBalanceExtraResult(ResponseEntity<String> data) {

    }

    @Override
    public void onBalancePayResultLoaded(ResponseEntity<BalancePayResult> data) {

    }

    @Override
    public void onBalanceFinalResult(ResponseEntity<String> data) {

    }
}
