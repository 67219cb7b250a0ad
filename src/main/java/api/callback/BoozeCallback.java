/*
 * Implements the booze listener with empty handlers for paged lists, detail, action results and
 * request start. Every response is ignored until a subclass overrides the handler it needs.
 */
package api.callback;

import com.aw.citycommunity.entity.BoozeDetailEntity;
import com.aw.citycommunity.entity.BoozeEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 酒类回调实现类
 */
public class BoozeCallback implements api.listener.BoozeCallback {

    @Override
    public void onBoozeListLoaded(ResponseEntity<PageEntity<BoozeEntity>> data) {
        // 列表加载完成
    }

    @Override
    public void onBoozeMoreLoaded(ResponseEntity<PageEntity<BoozeEntity>> data) {
        // 更多内容加载完成
    }

    @Override
    public void onBoozeDetailLoaded(ResponseEntity<BoozeDetailEntity> data) {
        // 详情信息加载完成
    }

    @Override
    public void onBoozeActionResult(ResponseEntity<Object> data) {
        // 结果返回
    }

    /**
     * Empty, so request start shows no loading state.
     */
    @Override
    public void onRequestStart() {

    }
}
