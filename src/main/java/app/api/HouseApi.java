package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.HouseBannerEntity;
import com.aw.citycommunity.entity.NewHouseEntity;
import com.aw.citycommunity.entity.NewHouseImageEntity;
import com.aw.citycommunity.entity.RentHouseDetailEntity;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.SecondHouseDetailEntity;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.entity.param.RentPurchaseListParam;
import com.aw.citycommunity.entity.param.SecondHouseListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 房屋相关接口（应用端）：新房/租房列表、保存（新房/租房/租购/二手房）、租购列表、二手房列表、Banner、新房详情/图片、修改、二手房详情、租房详情、删除/隐藏/恢复（共 19 个接口）。
 */
public interface HouseApi {

    /** 新房列表 */
    void listNewHouses(int page, String limit, String areaId, String description, String typeHousing, String condition,
                       ResponseCallback.ResponseListener<ResponseEntity<PageEntity<NewHouseEntity>>> listener);

    /** 租房列表 */
    void listRentHouses(int current, String userId, String lessee, String maxPrice, String minPrice,
                        String type, String room, String decorate, String maxArea, String minArea,
                        ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RentHouseEntity>>> listener);

    /** 新房保存 */
    void saveNewHouse(NewHouseEntity entity, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 租房保存 */
    void saveRentHouse(RentHouseEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 租购保存 */
    void saveRentPurchase(RentPurchaseEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 二手房保存 */
    void saveSecondHouse(SecondHouseEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 租购列表 */
    void listRentPurchases(RentPurchaseListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RentPurchaseEntity>>> listener);

    /** 二手房列表 */
    void listSecondHouses(SecondHouseListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<SecondHouseEntity>>> listener);

    /** 房屋 Banner */
    void listHouseBanners(ResponseCallback.ResponseListener<ResponseEntity<List<HouseBannerEntity>>> listener);

    /** 新房详情 */
    void getNewHouseDetail(String id, ResponseCallback.ResponseListener<ResponseEntity<NewHouseEntity>> listener);

    /** 新房图片 */
    void listNewHouseImages(String type, String id, ResponseCallback.ResponseListener<ResponseEntity<List<NewHouseImageEntity>>> listener);

    /** 修改租房 */
    void updateRentHouse(RentHouseEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 修改租购 */
    void updateRentPurchase(RentPurchaseEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 修改二手房 */
    void updateSecondHouse(SecondHouseEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 二手房详情 */
    void getSecondHouseDetail(String id, ResponseCallback.ResponseListener<ResponseEntity<SecondHouseDetailEntity>> listener);

    /** 租房详情 */
    void getRentHouseDetail(String id, ResponseCallback.ResponseListener<ResponseEntity<RentHouseDetailEntity>> listener);

    /** 删除房源 */
    void removeHouse(String id, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 隐藏房源 */
    void hideHouse(String id, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 恢复房源 */
    void restoreHouse(String id, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);
}
