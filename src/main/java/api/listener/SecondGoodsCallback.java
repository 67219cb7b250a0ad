package api.listener;

import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 二手物品回调
 */
public interface SecondGoodsCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 发布结果
     */
    void onPublishResult(ResponseEntity<String> response);

    /**
     * 编辑结果
     */
    void onEditResult(ResponseEntity<String> response);

    /**
     * 删除结果
     */
    void onDeleteResult(ResponseEntity<String> response);

    /**
     * 物品详情加载
     */
    void onGoodsDetailLoaded(ResponseEntity<SecondGoodsEntity> response);

    /**
     * 物品列表加载
     */
    void onGoodsListLoaded(ResponseEntity<PageEntity<SecondGoodsEntity>> response);

    /**
     * 物品列表更多
     */
    void onMoreGoodsLoaded(ResponseEntity<PageEntity<SecondGoodsEntity>> response);
}
