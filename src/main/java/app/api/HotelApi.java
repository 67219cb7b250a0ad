package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.HotelCommentEntity;
import com.aw.citycommunity.entity.HotelCommentUtilEntity;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.HotelStandardDetailEntity;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 酒店相关接口（应用端）：评论列表、提交评论、酒店列表、标准房间详情、酒店详情、搜索、推荐（共 7 个接口）。
 */
public interface HotelApi {

    /** 酒店评价列表 */
    void getHotelComments(int page, String searchType, String hotelId, ResponseCallback.ResponseListener<ResponseEntity<HotelCommentUtilEntity>> listener);

    /** 酒店评价 */
    void submitHotelComment(HotelCommentEntity commentEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 酒店列表 */
    void listHotels(HotelListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<HotelEntity>>> listener);

    /** 标准房间详情 */
    void getHotelStandardDetail(String standardId, ResponseCallback.ResponseListener<ResponseEntity<HotelStandardDetailEntity>> listener);

    /** 酒店详情 */
    void getHotelDetail(String tp, String hotelId, ResponseCallback.ResponseListener<ResponseEntity<HotelDetailEntity>> listener);

    /** 搜索酒店 */
    void searchHotels(HotelListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<HotelEntity>>> listener);

    /** 推荐列表 */
    void listRecommendedHotels(HotelListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<HotelEntity>>> listener);
}
