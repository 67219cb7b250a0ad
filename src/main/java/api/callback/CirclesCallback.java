/*
 * Implements the circle listener with empty handlers for circle pages and detail, publish and
 * delete results, reply pages and results, and focus pages. Each call returns at once without
 * reading its argument, so a subclass overrides only what it needs.
 */
package api.callback;

import com.aw.citycommunity.entity.CircleReplyEntity;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.entity.FocusEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 朋友圈回调实现类
 */
public class CirclesCallback implements api.listener.CircleCallback {

    @Override
    public void onCircleListLoaded(ResponseEntity<PageEntity<CirclesEntity>> data) {
        // 朋友圈列表加载完成
    }

    @Override
    public void onCircleMoreLoaded(ResponseEntity<PageEntity<CirclesEntity>> data) {
        // 更多朋友圈加载完成
    }

    @Override
    public void onCircleDetailLoaded(ResponseEntity<CirclesEntity> data) {
        // 朋友圈详情加载完成
    }

    @Override
    public void onCirclePublished(ResponseEntity<String> data) {
        // 朋友圈发布结果返回
    }

    @Override
    public void onCircleDeleted(ResponseEntity<String> data) {
        // 朋友圈删除结果返回
    }

    @Override
    public void onReplyListLoaded(ResponseEntity<PageEntity<CircleReplyEntity>> data) {
        // 回复列表加载完成
    }

    @Override
    public void onReplyMoreLoaded(ResponseEntity<PageEntity<CircleReplyEntity>> data) {
        // 更多回复项信息加载完成
    }

    /**
     * Receives the same paged reply type as onReplyListLoaded and onReplyMoreLoaded, so only the
     * method invoked tells the three apart.
     */
    @Override
    public void onReplyExtraLoaded(ResponseEntity<PageEntity<CircleReplyEntity>> data) {
        // 回复列表加载完成
    }

    @Override
    public void onReplyActionResult(ResponseEntity<String> data) {
        // 回复发布结果返回
    }

    /**
     * Focus pages also come through this circle listener and are ignored like the rest.
     */
    @Override
    public void onFocusListLoaded(ResponseEntity<PageEntity<FocusEntity>> data) {

    }

    @Override
    public void onFocusMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> data) {

    }

    /**
     * Empty, so a started request shows nothing.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onCircleActionResult(ResponseEntity<String> data) {

    }
}
