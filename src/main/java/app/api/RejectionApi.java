package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.entity.param.RejectListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 打回（需求）相关接口（应用端）：保存、列表筛选、删除、更新、详情（共 5 个接口）。
 */
public interface RejectionApi {

    /** 保存打回需求 */
    void saveRejection(RejectionEntity rejectionEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 打回需求列表筛选 */
    void listRejections(RejectListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RejectionEntity>>> listener);

    /** 删除打回需求 */
    void deleteRejection(String id, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 更新打回需求 */
    void updateRejection(RejectionEntity rejectionEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 打回需求详情 */
    void getRejectionDetail(String id, ResponseCallback.ResponseListener<ResponseEntity<RejectionEntity>> listener);
}
