/*
 * Implements the house listener with empty handlers for banners, new house pages, detail and
 * images, second-hand house pages and detail, rent house and rent purchase pages, and many action
 * results. No handler keeps state or reads its argument, so responses may arrive in any order and
 * are dropped. A subclass overrides just the handlers it uses.
 */
package api.callback;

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
 * 房产回调实现类
 */
public class HouseCallback implements api.listener.HouseCallback {

    @Override
    public void onHouseBannersLoaded(ResponseEntity<List<HouseBannerEntity>> data) {
        // 房产轮转图加载完成
    }

    /**
     * New, second-hand, rent and rent purchase listings each have a list handler and a more
     * handler that share one paged type. The method called marks a first page versus an appended
     * page.
     */
    @Override
    public void onNewHouseListLoaded(ResponseEntity<PageEntity<NewHouseEntity>> data) {
        // 新房列表加载完成
    }

    @Override
    public void onNewHouseMoreLoaded(ResponseEntity<PageEntity<NewHouseEntity>> data) {
        // 更多新房信息加载完成
    }

    @Override
    public void onNewHouseDetailLoaded(ResponseEntity<NewHouseEntity> data) {
        // 新房详情加载完成
    }

    @Override
    public void onNewHouseImagesLoaded(ResponseEntity<List<NewHouseImageEntity>> data) {
        // 新房图片加载完成
    }

    /**
     * Several result handlers here take ResponseEntity<String>, with the parameter named data,
     * result or entity. None of them reads it, so a null response is harmless.
     */
    @Override
    public void onNewHouseActionResult(ResponseEntity<String> result) {

    }

    @Override
    public void onSecondHouseListLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> data) {
        // 二手房列表加载完成
    }

    @Override
    public void onSecondHouseMoreLoaded(ResponseEntity<PageEntity<SecondHouseEntity>> data) {
        // 更多二手房信息加载完成
    }

    @Override
    public void onSecondHouseDetailLoaded(ResponseEntity<SecondHouseDetailEntity> data) {
        // 二手房详情加载完成
    }

    @Override
    public void onHouseCollectResult(ResponseEntity<String> result) {
        // 收藏结果返回
    }

    @Override
    public void onSecondHouseActionResult(ResponseEntity<String> data) {

    }

    @Override
    public void onSecondHouseUpdateResult(ResponseEntity<String> data) {

    }

    @Override
    public void onRentHouseListLoaded(ResponseEntity<PageEntity<RentHouseEntity>> entity) {

    }

    @Override
    public void onRentHouseMoreLoaded(ResponseEntity<PageEntity<RentHouseEntity>> entity) {

    }

    @Override
    public void onRentHouseDetailLoaded(ResponseEntity<RentHouseDetailEntity> entity) {

    }

    @Override
    public void onRentHouseActionResult(ResponseEntity<String> entity) {

    }

    @Override
    public void onRentPurchaseListLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> entity) {

    }

    @Override
    public void onRentPurchaseMoreLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> entity) {

    }

    @Override
    public void onHouseDeleteResult(ResponseEntity<String> data) {

    }

    /**
     * This handler and onHouseExtraResult take an untyped Object payload, unlike the String
     * results around them, so an override must cast it itself.
     */
    @Override
    public void onHouseSaveResult(ResponseEntity<Object> data) {

    }

    @Override
    public void onHouseFollowResult(ResponseEntity<String> data) {

    }

    @Override
    public void onHouseUpdateResult(ResponseEntity<String> data) {

    }

    @Override
    public void onHouseActionResult(ResponseEntity<String> data) {

    }

    @Override
    public void onHouseExtraResult(ResponseEntity<Object> data) {

    }

    /**
     * Request start is ignored, so this class shows no loading indicator.
     */
    @Override
    public void onRequestStart() {
        // 网络请求开始
    }
}
