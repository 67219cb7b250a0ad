/*
 * Declares the listener for dating requests: a start notification, two untyped Object results for
 * actions and status, a String message, a DatingEntity detail, and a pair of methods sharing the
 * paged DatingEntity type.
 */
package api.listener;

import com.aw.citycommunity.entity.DatingEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

public interface DatingCallback {

    void onRequestStart();

    // ============ 约会 ============
    /** 约会操作结果 */
    void onDatingActionResult(ResponseEntity<Object> observable);

    /** 约会状态结果 */
    void onDatingStatusResult(ResponseEntity<Object> observable);
    /** 约会消息处理 */
    void onDatingMessage(ResponseEntity<String> observable);

    /** 约会详情加载完成 */
    void onDatingDetailLoaded(ResponseEntity<DatingEntity> observable);

    /** 约会列表加载完成 */
    void onDatingListLoaded(ResponseEntity<PageEntity<DatingEntity>> observable);

    /** 约会列表加载更多 */
    void onDatingMoreLoaded(ResponseEntity<PageEntity<DatingEntity>> observable);

}
