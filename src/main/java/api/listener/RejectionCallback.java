package api.listener;

import com.aw.citycommunity.entity.RejectionEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 拒绝记录回调
 */
public interface RejectionCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 操作结果
     */
    void onRejectionActionResult(ResponseEntity<String> response);

    /**
     * 操作结果（附带文本）
     */
    void onRejectionNamedResult(ResponseEntity<String> response, String json);

    /**
     * 列表加载完成
     */
    void onRejectionListLoaded(ResponseEntity<PageEntity<RejectionEntity>> response);

    /**
     * 列表加载更多
     */
    void onRejectionMoreLoaded(ResponseEntity<PageEntity<RejectionEntity>> response);

    /**
     * 详情加载完成
     */
    void onRejectionDetailLoaded(ResponseEntity<RejectionEntity> response);

    /**
     * 额外操作结果
     */
    void onRejectionExtraResult(ResponseEntity<String> response);
}
