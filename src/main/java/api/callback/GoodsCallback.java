/*
 * Implements the goods listener with empty handlers for goods pages, detail, specifications,
 * recommendations, search pages and search keywords. No handler keeps state or calls another, so
 * each response is dropped on arrival.
 */
package api.callback;

import com.aw.citycommunity.entity.GoodsDetailEntity;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.SpecificationEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 商品回调实现类
 */
public class GoodsCallback implements api.listener.GoodsCallback {

    @Override
    public void onGoodsListLoaded(ResponseEntity<PageEntity<GoodsEntity>> data) {
        // 商品列表加载完成
    }

    @Override
    public void onGoodsMoreLoaded(ResponseEntity<PageEntity<GoodsEntity>> data) {
        // 更多商品加载完成
    }

    @Override
    public void onGoodsDetailLoaded(ResponseEntity<GoodsDetailEntity> data) {
        // 商品详情加载完成
    }

    @Override
    public void onSpecificationsLoaded(ResponseEntity<List<SpecificationEntity>> data) {
        // 商品规格加载完成
    }

    @Override
    public void onGoodsRecommendLoaded(ResponseEntity<List<GoodsEntity>> data) {
        // 商品推荐加载完成
    }

    @Override
    public void onRequestStart() {
        // 网络请求开始
    }

    /**
     * Search pages share the GoodsEntity page type with the plain goods pages, so only the method
     * invoked marks a result as a search result.
     */
    @Override
    public void onSearchListLoaded(ResponseEntity<PageEntity<GoodsEntity>> data) {
        // 商品搜索完成
    }

    @Override
    public void onSearchMoreLoaded(ResponseEntity<PageEntity<GoodsEntity>> data) {
        // 更多搜索结果加载完成
    }

    /**
     * Unlike the other handlers, this one gets a bare list of strings rather than a response
     * wrapper. It is ignored here.
     */
    @Override
    public void onKeywordsLoaded(List<String> data) {
        // 搜索商品关键词列表加载完成
    }
}
