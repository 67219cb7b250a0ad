package api.listener;

import com.aw.citycommunity.entity.OftenContactEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 常用联系人回调
 */
public interface OftenContactCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 联系人操作结果
     */
    void onContactActionResult(ResponseEntity<Object> response);

    /**
     * 联系人操作结果（附带文本）
     */
    void onContactNamedResult(ResponseEntity<Object> response, String json);

    /**
     * 联系人保存完成
     */
    void onContactSaved(ResponseEntity<Object> response);

    /**
     * 联系人列表加载完成
     */
    void onContactListLoaded(ResponseEntity<PageEntity<OftenContactEntity>> response);

    /**
     * 联系人列表更多
     */
    void onContactMoreLoaded(ResponseEntity<PageEntity<OftenContactEntity>> response);
}
