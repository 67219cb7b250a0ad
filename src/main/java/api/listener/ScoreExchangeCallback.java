package api.listener;

import com.aw.citycommunity.entity.AttendanceActiveEntity;
import com.aw.citycommunity.entity.AttendanceEntity;
import com.aw.citycommunity.entity.ScoreExchangeEntity;
import com.aw.citycommunity.entity.ScoreExchangeListEntity;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 积分兑换回调
 */
public interface ScoreExchangeCallback {

    // ============ 基础回调 ============

    /**
     * 请求开始
     */
    void onRequestStart();

    // ============ 兑换相关回调 ============

    /**
     * 兑换结果
     */
    void onExchangeResult(ResponseEntity<ScoreExchangeRecordEntity> response);

    /**
     * 兑换列表加载完成
     */
    void onExchangeListLoaded(ResponseEntity<ScoreExchangeListEntity> response);

    /**
     * 兑换列表加载更多
     */
    void onExchangeListMoreLoaded(ResponseEntity<ScoreExchangeListEntity> response);

    /**
     * 兑换记录列表加载完成
     */
    void onExchangeRecordListLoaded(ResponseEntity<PageEntity<ScoreExchangeRecordEntity>> response);

    /**
     * 兑换记录列表加载更多
     */
    void onExchangeRecordMoreLoaded(ResponseEntity<PageEntity<ScoreExchangeRecordEntity>> response);

    /**
     * 兑换详情加载完成
     */
    void onExchangeItemLoaded(ResponseEntity<ScoreExchangeEntity> response);

    // ============ 签到相关回调 ============

    /**
     * 签到状态加载完成
     */
    void onAttendanceLoaded(ResponseEntity<AttendanceEntity> response);

    /**
     * 签到结果
     */
    void onAttendanceResult(ResponseEntity<String> response);

    /**
     * 签到活动信息加载完成
     */
    void onAttendanceActiveLoaded(ResponseEntity<AttendanceActiveEntity> response);
}
