/*
 * Implements the hotel listener with empty handlers, so hotel pages, detail, action results,
 * comment data and standard room data are all dropped on arrival.
 */
package api.callback;

import com.aw.citycommunity.entity.HotelCommentUtilEntity;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.HotelStandardDetailEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * Every handler below is empty, so a subclass can override only the ones its screen uses.
 */
public class HotelCallback implements api.listener.HotelCallback {

    @Override
    public void onHotelListLoaded(ResponseEntity<PageEntity<HotelEntity>> data) {
        // 列表加载完成
    }

    @Override
    public void onHotelMoreLoaded(ResponseEntity<PageEntity<HotelEntity>> data) {
        // 更多内容加载完成
    }

    @Override
    public void onHotelDetailLoaded(ResponseEntity<HotelDetailEntity> data) {
        // 详情信息加载完成
    }

    @Override
    public void onHotelActionResult(ResponseEntity<String> data) {
        // 结果返回
    }

    /**
     * The first comment load and the more load both take a HotelCommentUtilEntity rather than a
     * page, so only the method called marks an appended batch.
     */
    @Override
    public void onHotelCommentUtilLoaded(ResponseEntity<HotelCommentUtilEntity> data) {
        // 酒店评论信息加载完成
    }

    @Override
    public void onHotelCommentMoreLoaded(ResponseEntity<HotelCommentUtilEntity> data) {
        // 更多酒店评论信息加载完成
    }

    @Override
    public void onHotelStandardLoaded(ResponseEntity<HotelStandardDetailEntity> data) {
        // 酒店标准房间信息加载完成
    }

    @Override
    public void onRequestStart() {

    }
}
