package api.listener;

import com.aw.citycommunity.entity.CircleReplyEntity;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.entity.FocusEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 同城圈回调
 */
public interface CircleCallback {

    // ============ 基础回调 ============

    /**
     * 请求开始
     */
    void onRequestStart();

    // ============ 同城圈信息 ============

    /**
     * 发布同城圈
     */
    void onCirclePublished(ResponseEntity<String> response);

    /**
     * 同城圈操作结果
     */
    void onCircleActionResult(ResponseEntity<String> response);

    /**
     * 同城圈列表加载完成
     */
    void onCircleListLoaded(ResponseEntity<PageEntity<CirclesEntity>> response);

    /**
     * 同城圈列表加载更多
     */
    void onCircleMoreLoaded(ResponseEntity<PageEntity<CirclesEntity>> response);

    /**
     * 删除同城圈
     */
    void onCircleDeleted(ResponseEntity<String> response);

    // ============ 同城圈回复 ============

    /**
     * 同城圈详情加载完成
     */
    void onCircleDetailLoaded(ResponseEntity<CirclesEntity> response);

    /**
     * 回复列表加载完成
     */
    void onReplyListLoaded(ResponseEntity<PageEntity<CircleReplyEntity>> response);

    /**
     * 回复列表加载更多
     */
    void onReplyMoreLoaded(ResponseEntity<PageEntity<CircleReplyEntity>> response);

    /**
     * 额外回复信息加载完成
     */
    void onReplyExtraLoaded(ResponseEntity<PageEntity<CircleReplyEntity>> response);

    /**
     * 回复操作结果
     */
    void onReplyActionResult(ResponseEntity<String> response);

    // ============ 关注 ============

    /**
     * 关注列表加载完成
     */
    void onFocusListLoaded(ResponseEntity<PageEntity<FocusEntity>> response);

    /**
     * 关注列表加载更多
     */
    void onFocusMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> response);
}
