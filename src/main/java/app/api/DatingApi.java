package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.entity.param.DatingListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 约会相关接口（应用端）：发布、列表、详情、报名、删除（共 5 个接口）。
 */
public interface DatingApi {

    /** 发布 */
    void publishDating(DatingEntity datingEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 列表 */
    void listDatings(DatingListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<DatingEntity>>> listener);

    /** 详情 */
    void getDatingDetail(String datingId, ResponseCallback.ResponseListener<ResponseEntity<DatingEntity>> listener);

    /** 报名 */
    void joinDating(String type, String datingId, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 删除 */
    void delete(String datingId, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);
}
