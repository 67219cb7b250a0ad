/*
 * Implements the carpool listener with empty handlers for carpool, driver and passenger pages,
 * detail, rider info and several action results. No handler keeps state, so every response is
 * dropped. A subclass overrides only the handlers its screen uses.
 */
package api.callback;

import com.aw.citycommunity.entity.CarpoolDetailEntity;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.MesDriverEntity;
import com.aw.citycommunity.entity.MesPassengerEntity;
import com.aw.citycommunity.entity.MyCarpoolUserInfo;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 拼车回调实现类
 */
public class CarpoolCallback implements api.listener.CarpoolCallback {

    /**
     * Takes the same paged type as onCarpoolMoreLoaded. The method called, not the payload, tells
     * a first page from an appended one.
     */
    @Override
    public void onCarpoolListLoaded(ResponseEntity<PageEntity<CarpoolEntity>> data) {
        // 拼车列表加载完成
    }

    @Override
    public void onCarpoolMoreLoaded(ResponseEntity<PageEntity<CarpoolEntity>> data) {
        // 更多拼车信息加载完成
    }

    @Override
    public void onCarpoolDetailLoaded(ResponseEntity<CarpoolDetailEntity> data) {
        // 详情信息加载完成
    }

    @Override
    public void onCarpoolUsersLoaded(ResponseEntity<List<MyCarpoolUserInfo>> data) {
        // 乘客信息加载完成
    }

    @Override
    public void onCarpoolActionResult(ResponseEntity<String> data) {
        // 结果返回
    }

    @Override
    public void onRequestStart() {

    }

    /**
     * Like the other named-result handlers, this one gets an extra string beside the response.
     * Both are ignored here, so null in either is harmless.
     */
    @Override
    public void onCarpoolNamedResult(ResponseEntity<Object> data, String extra) {

    }

    @Override
    public void onCarpoolOtherResult(ResponseEntity<Object> data) {

    }

    @Override
    public void onCarpoolOtherNamedResult(ResponseEntity<Object> data, String extra) {

    }

    @Override
    public void onCarpoolJoinResult(ResponseEntity<Object> data) {

    }

    @Override
    public void onCarpoolLeaveResult(ResponseEntity<Object> data) {

    }

    @Override
    public void onCarpoolDetailNamedResult(ResponseEntity<Object> data, String extra) {

    }

    /**
     * Driver and passenger pages follow the same list-then-more pairing as the carpool pages, and
     * both are ignored.
     */
    @Override
    public void onDriverListLoaded(ResponseEntity<PageEntity<MesDriverEntity>> data) {

    }

    @Override
    public void onDriverMoreLoaded(ResponseEntity<PageEntity<MesDriverEntity>> data) {

    }

    @Override
    public void onPassengerListLoaded(ResponseEntity<PageEntity<MesPassengerEntity>> data) {

    }

    @Override
    public void onPassengerMoreLoaded(ResponseEntity<PageEntity<MesPassengerEntity>> data) {

    }

    @Override
    public void onCarpoolExtraResult(ResponseEntity<Object> data) {

    }
}
