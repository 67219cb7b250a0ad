/*
 * Declares the listener for housing requests across new houses, second-hand houses, rentals, rent
 * purchases and banners, each result wrapped in a ResponseEntity. Generic save and extra results
 * use an Object payload, while most other actions use String. Each house kind has a list method
 * and a more method taking the same PageEntity type. Every method is abstract, so implementations
 * must define all of them.
 */
package api.listener;

import com.aw.citycommunity.entity.HouseBannerEntity;
import com.aw.citycommunity.entity.NewHouseEntity;
import com.aw.citycommunity.entity.NewHouseImageEntity;
import com.aw.citycommunity.entity.RentHouseDetailEntity;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.SecondHouseDetailEntity;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 房屋回调
 */
public interface HouseCallback {

    /**
     * Takes no arguments, unlike every other method here, each of which receives a ResponseEntity.
     */
    void onRequestStart();

    // ============ 基础操作回调 ============

    /**
     * 房屋操作结果
     */
    void onHouseActionResult(ResponseEntity<String> response);

    /**
     * 发布/保存结果
     */
    void onHouseSaveResult(ResponseEntity<Object> response);

    /**
     * 更新结果
     */
    void onHouseUpdateResult(ResponseEntity<String> response);

    /**
     * 删除结果
     */
    void onHouseDeleteResult(ResponseEntity<String> response);

    /**
     * 关注结果
     */
    void onHouseFollowResult(ResponseEntity<String> response);

    /**
     * 收藏结果
     */
    void onHouseCollectResult(ResponseEntity<String> response);

    /**
     * 额外操作结果
     */
    void onHouseExtraResult(ResponseEntity<Object> response);

    // ============ 新房 ============

    void onNewHouseListLoaded(ResponseEntity<PageEntity<NewHouseEntity>> response);

    void onNewHouseMoreLoaded(ResponseEntity<PageEntity<NewHouseEntity>> response);

    /**
     * The new-house detail reuses NewHouseEntity, the same element type as the list pages, whereas
     * second-hand and rental details use separate detail entities.
     */
    void onNewHouseDetailLoaded(ResponseEntity<NewHouseEntity> response);

    /**
     * Images arrive as a plain List, not a PageEntity, so no paging information comes with them.
     */
    void onNewHouseImagesLoaded(ResponseEntity<List<NewHouseImageEntity>> response);

    void onNewHouseActionResult(ResponseEntity<String> response);

    // ============ 二手房 ============

    void onSecondHouseDetailLoaded(ResponseEntity<SecondHouseDetailEntity> response);

    void onSecondHouseListLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> response);

    void onSecondHouseMoreLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> response);

    void onSecondHouseActionResult(ResponseEntity<String> response);

    void onSecondHouseUpdateResult(ResponseEntity<String> response);

    // ============ 出租房 ============

    void onRentHouseListLoaded(ResponseEntity<PageEntity<RentHouseEntity>> response);

    void onRentHouseMoreLoaded(ResponseEntity<PageEntity<RentHouseEntity>> response);

    void onRentHouseDetailLoaded(ResponseEntity<RentHouseDetailEntity> response);

    void onRentHouseActionResult(ResponseEntity<String> response);

    // ============ 求租 ============

    void onRentPurchaseListLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> response);

    /**
     * Shares PageEntity<RentPurchaseEntity> with onRentPurchaseListLoaded, so the caller's choice
     * of method is the only distinction.
     */
    void onRentPurchaseMoreLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> response);

    // ============ 轮播图 ============

    void onHouseBannersLoaded(ResponseEntity<List<HouseBannerEntity>> response);

}
