/*
 * Implements the second-hand goods listener with empty handlers for item pages, item detail, and
 * publish, edit and delete results. No handler reads its argument, so each response is dropped.
 */
package api.callback;

import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 二手物品回调实现类
 */
public class SecondGoodsCallback implements api.listener.SecondGoodsCallback {

    /**
     * The list and more handlers share one paged type, so the method called marks a first page
     * versus an appended page.
     */
    @Override
    public void onGoodsListLoaded(ResponseEntity<PageEntity<SecondGoodsEntity>> data) {
        // 物品列表加载完成
    }

    @Override
    public void onMoreGoodsLoaded(ResponseEntity<PageEntity<SecondGoodsEntity>> data) {
        // 更多物品加载完成
    }

    @Override
    public void onGoodsDetailLoaded(ResponseEntity<SecondGoodsEntity> data) {
        // 物品详情加载完成
    }

    @Override
    public void onPublishResult(ResponseEntity<String> data) {
        // 发布结果返回
    }

    @Override
    public void onEditResult(ResponseEntity<String> data) {
        // 编辑结果返回
    }

    @Override
    public void onDeleteResult(ResponseEntity<String> data) {
        // 删除结果返回
    }

    @Override
    public void onRequestStart() {
        // 网络请求开始
    }
}
