package api.listener;

import com.aw.citycommunity.entity.FocusEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 关注回调
 */
public interface FocusCallback {

    // ============ 基础回调 ============

    /**
     * 请求开始
     */
    void onRequestStart();

    // ============ 操作相关回调 ============

    /**
     * 关注操作结果
     */
    void onFocusActionResult(ResponseEntity<String> response);

    /**
     * 检查关注状态结果
     */
    void onFocusStatusResult(ResponseEntity<String> response);

    // ============ 关注列表回调 ============

    /**
     * 关注列表加载完成
     */
    void onFocusListLoaded(ResponseEntity<PageEntity<FocusEntity>> response);

    /**
     * 关注列表加载更多完成
     */
    void onFocusMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> response);

    // ============ 粉丝列表回调 ============

    /**
     * 粉丝列表加载完成
     */
    void onFansListLoaded(ResponseEntity<PageEntity<FocusEntity>> response);

    /**
     * 粉丝列表加载更多完成
     */
    void onFansMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> response);
}
