package api.listener;

import com.aw.citycommunity.entity.PositionEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 职位回调
 */
public interface PositionCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 职位操作结果
     */
    void onPositionActionResult(ResponseEntity<String> response);

    /**
     * 职位操作结果（附带文本）
     */
    void onPositionNamedResult(ResponseEntity<String> response, String json);

    /**
     * 职位列表加载完成
     */
    void onPositionListLoaded(ResponseEntity<PageEntity<PositionEntity>> response);

    /**
     * 职位列表加载更多
     */
    void onPositionMoreLoaded(ResponseEntity<PageEntity<PositionEntity>> response);

    /**
     * 职位详情加载完成
     */
    void onPositionDetailLoaded(ResponseEntity<PositionEntity> response);

    /**
     * 职位额外操作结果
     */
    void onPositionExtraResult(ResponseEntity<String> response);
}
