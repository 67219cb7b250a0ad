/*
 * Implements the focus listener with empty handlers for followed and follower pages and for follow
 * actions and status. Every response is ignored until a subclass overrides a handler.
 */
package api.callback;

import com.aw.citycommunity.entity.FocusEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 关注/粉丝回调实现类
 */
public class FocusCallback implements api.listener.FocusCallback {

    @Override
    public void onFocusListLoaded(ResponseEntity<PageEntity<FocusEntity>> data) {
        // 关注列表加载完成
    }

    @Override
    public void onFocusMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> data) {
        // 更多关注项加载完成
    }

    /**
     * Follower pages use the same FocusEntity page type as followed pages, so only the method
     * called separates them.
     */
    @Override
    public void onFansListLoaded(ResponseEntity<PageEntity<FocusEntity>> data) {
        // 粉丝列表加载完成
    }

    @Override
    public void onFansMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> data) {
        // 更多粉丝加载完成
    }

    @Override
    public void onFocusActionResult(ResponseEntity<String> data) {
        // 添加/取消关注返回结果
    }

    @Override
    public void onFocusStatusResult(ResponseEntity<String> data) {
        // 关注状态结果
    }

    @Override
    public void onRequestStart() {

    }
}
