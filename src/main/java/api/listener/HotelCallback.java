/*
 * Declares the listener for hotel requests, with results arriving as ResponseEntity values. Hotel
 * lists are paged, while both the comment load and comment-more methods take a
 * HotelCommentUtilEntity rather than a PageEntity.
 */
package api.listener;

import com.aw.citycommunity.entity.HotelCommentUtilEntity;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.HotelStandardDetailEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * Implementers must define all eight methods, since none has a default body; the two comment
 * methods can be told apart only by which one is invoked.
 */
public interface HotelCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 酒店详情加载完成
     */
    void onHotelDetailLoaded(ResponseEntity<HotelDetailEntity> response);

    /**
     * 酒店列表加载完成
     */
    void onHotelListLoaded(ResponseEntity<PageEntity<HotelEntity>> response);

    /**
     * 酒店列表更多
     */
    void onHotelMoreLoaded(ResponseEntity<PageEntity<HotelEntity>> response);

    /**
     * 酒店评论加载完成
     */
    void onHotelCommentUtilLoaded(ResponseEntity<HotelCommentUtilEntity> response);

    /**
     * 酒店评论更多
     */
    void onHotelCommentMoreLoaded(ResponseEntity<HotelCommentUtilEntity> response);

    /**
     * 酒店房间详情加载完成
     */
    void onHotelStandardLoaded(ResponseEntity<HotelStandardDetailEntity> response);

    /**
     * 酒店操作结果
     */
    void onHotelActionResult(ResponseEntity<String> response);
}
