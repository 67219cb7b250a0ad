/*
 * Declares the listener for balance, payment, red-packet and bill results, each delivered as a
 * ResponseEntity, along with a no-argument onRequestStart. Many methods share one payload type, so
 * an implementer tells those results apart by which method is called, not by the data. Every
 * method is abstract, so each implementation must define all of them.
 */
package api.listener;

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
 * 余额回调
 */
public interface BalanceCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    void onBalanceLoaded(ResponseEntity<BalanceEntity> response);

    /**
     * Takes the same payload type as onBalancePayResultLoaded, so only the invoked method
     * distinguishes the two cases.
     */
    void onBalancePayResult(ResponseEntity<BalancePayResult> response);

    void onBalancePaySuccess(ResponseEntity<BalancePaySuccessEntity> response);

    void onRechargeResult(ResponseEntity<String> response);

    void onWithdrawResult(ResponseEntity<String> response);

    void onPasswordSetResult(ResponseEntity<String> response);

    void onPasswordCheckResult(ResponseEntity<String> response);

    void onUserLoaded(ResponseEntity<UserEntity> response);

    void onRedPacketLoaded(ResponseEntity<RedPacketEntity> response);

    void onRedPacketActionResult(ResponseEntity<String> response);

    /**
     * Paired with onRedPacketBillMoreLoaded, which takes the identical PageEntity type; the choice
     * of method, not the payload, separates the two.
     */
    void onRedPacketBillListLoaded(ResponseEntity<PageEntity<RedPacketBusinessBillEntity>> response);

    void onRedPacketBillMoreLoaded(ResponseEntity<PageEntity<RedPacketBusinessBillEntity>> response);

    void onBalanceBillListLoaded(ResponseEntity<PageEntity<BalanceBusinessBillEntity>> response);

    void onBalanceBillMoreLoaded(ResponseEntity<PageEntity<BalanceBusinessBillEntity>> response);

    void onBalanceActionResult(ResponseEntity<String> response);

    void onBalanceExtraResult(ResponseEntity<String> response);

    void onBalancePayResultLoaded(ResponseEntity<BalancePayResult> response);

    void onBalanceFinalResult(ResponseEntity<String> response);
}
