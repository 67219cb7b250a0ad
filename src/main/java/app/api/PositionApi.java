package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.entity.param.PositionListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 职位相关接口（应用端）：保存、列表/搜索、删除、更新、详情（共 5 个接口）。
 */
public interface PositionApi {

    /** 保存 */
    void savePosition(PositionEntity positionEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 职位列表/搜索 */
    void listPositions(PositionListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<PositionEntity>>> listener);

    /** 删除 */
    void deletePosition(String positionId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 更新 */
    void updatePosition(PositionEntity positionEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 详情 */
    void getPositionDetail(String positionId, ResponseCallback.ResponseListener<ResponseEntity<PositionEntity>> listener);
}
