package api.listener;

import com.aw.citycommunity.entity.PrizeEntity;
import com.aw.citycommunity.entity.PrizeLotteryEntity;
import com.aw.citycommunity.entity.PrizeRecordEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 奖品回调
 */
public interface PrizeCallback {

    // ============ 基础回调 ============

    /**
     * 请求开始
     */
    void onRequestStart();

    // ============ 奖品列表回调 ============

    /**
     * 奖品列表加载完成
     */
    void onPrizeListLoaded(ResponseEntity<List<PrizeEntity>> response);

    // ============ 中奖记录回调 ============

    /**
     * 中奖记录列表加载完成
     */
    void onPrizeRecordListLoaded(ResponseEntity<PageEntity<PrizeRecordEntity>> response);

    /**
     * 中奖记录列表加载更多
     */
    void onPrizeRecordMoreLoaded(ResponseEntity<PageEntity<PrizeRecordEntity>> response);

    /**
     * 中奖记录详情加载完成
     */
    void onPrizeRecordDetailLoaded(ResponseEntity<PrizeRecordEntity> response);

    // ============ 抽奖相关回调 ============

    /**
     * 抽奖结果
     */
    void onPrizeLotteryResult(ResponseEntity<PrizeLotteryEntity> response);

    /**
     * 抽奖详情加载完成
     */
    void onPrizeLotteryDetailLoaded(ResponseEntity<PrizeLotteryEntity> response);

    // ============ 奖品额外回调 ============

    /**
     * 奖品额外操作结果
     */
    void onPrizeExtraResult(ResponseEntity<String> response);
}
