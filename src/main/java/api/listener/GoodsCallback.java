/*
 * Declares the listener for goods requests; each result arrives in a ResponseEntity. The list/more
 * and search list/more pairs all take the same PageEntity<GoodsEntity>, so only the invoked method
 * separates them.
 */
package api.listener;

import com.aw.citycommunity.entity.GoodsDetailEntity;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.SpecificationEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 商品回调
 */
public interface GoodsCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * This is the only method here that receives a raw List<String> rather than a ResponseEntity,
     * so there is no response wrapper to inspect.
     */
    void onKeywordsLoaded(List<String> keywords);

    /**
     * 商品列表加载完成
     */
    void onGoodsListLoaded(ResponseEntity<PageEntity<GoodsEntity>> response);

    /**
     * 商品列表更多
     */
    void onGoodsMoreLoaded(ResponseEntity<PageEntity<GoodsEntity>> response);

    /**
     * 商品详情加载完成
     */
    void onGoodsDetailLoaded(ResponseEntity<GoodsDetailEntity> response);

    /**
     * 商品规格加载完成
     */
    void onSpecificationsLoaded(ResponseEntity<List<SpecificationEntity>> response);

    /**
     * 推荐商品加载完成
     */
    void onGoodsRecommendLoaded(ResponseEntity<List<GoodsEntity>> response);

    /**
     * 关键词搜索商品响应
     */
    void onSearchListLoaded(ResponseEntity<PageEntity<GoodsEntity>> response);

    /**
     * 关键词搜索商品更多响应
     */
    void onSearchMoreLoaded(ResponseEntity<PageEntity<GoodsEntity>> response);
}
