/*
 * Implements the dating listener with empty handlers for paged lists, detail, action and status
 * results, and messages. Each handler returns without reading its argument.
 */
package api.callback;

import com.aw.citycommunity.entity.DatingEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 交友回调实现类
 */
public class DatingCallback implements api.listener.DatingCallback {

    /**
     * The list and more handlers receive the same paged type, so which one is called marks a first
     * page versus a further page.
     */
    @Override
    public void onDatingListLoaded(ResponseEntity<PageEntity<DatingEntity>> data) {
        // 交友列表加载完成
    }

    @Override
    public void onDatingMoreLoaded(ResponseEntity<PageEntity<DatingEntity>> data) {
        // 更多交友信息加载完成
    }

    @Override
    public void onDatingDetailLoaded(ResponseEntity<DatingEntity> data) {
        // 交友详情加载完成
    }

    @Override
    public void onDatingActionResult(ResponseEntity<Object> data) {
        // 结果返回
    }

    @Override
    public void onDatingStatusResult(ResponseEntity<Object> data) {
        // 状态结果返回
    }

    @Override
    public void onDatingMessage(ResponseEntity<String> data) {
        // 消息返回
    }

    @Override
    public void onRequestStart() {
        // 网络请求开始时调用。可在此方法中实现公共操作，例如显示加载dialog等
    }
}
