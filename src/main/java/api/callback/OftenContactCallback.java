/*
 * Implements the often-contact listener with empty handlers for contact pages, save results,
 * action results and named results, so each response is ignored.
 */
package api.callback;

import com.aw.citycommunity.entity.OftenContactEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 常用联系回调实现类
 */
public class OftenContactCallback implements api.listener.OftenContactCallback {

    @Override
    public void onContactListLoaded(ResponseEntity<PageEntity<OftenContactEntity>> data) {
        // 常用联系列表加载完成
    }

    @Override
    public void onContactMoreLoaded(ResponseEntity<PageEntity<OftenContactEntity>> data) {
        // 更多常用联系加载完成
    }

    @Override
    public void onContactSaved(ResponseEntity<Object> data) {
        // 保存成功
    }

    /**
     * Gets an extra string beside the response. Both are ignored, so either may be null here.
     */
    @Override
    public void onContactNamedResult(ResponseEntity<Object> data, String extra) {
        // 动作结果返回
    }

    @Override
    public void onContactActionResult(ResponseEntity<Object> data) {
        // 动作结果返回
    }

    @Override
    public void onRequestStart() {

    }
}
