package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.BoozeDetailEntity;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.entity.param.BoozeListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 打酒相关接口（应用端）：列表、详情、搜索（共 3 个接口）。
 */
public interface BoozeApi {

    /** 打酒列表。 */
    void listBooze(BoozeListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BoozeEntity>>> listener);

    /** 打酒详情。 */
    void getBoozeDetail(String userId, String hotelId, ResponseCallback.ResponseListener<ResponseEntity<BoozeDetailEntity>> listener);

    /** 搜索打酒。 */
    void searchBooze(BoozeListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BoozeEntity>>> listener);
}
