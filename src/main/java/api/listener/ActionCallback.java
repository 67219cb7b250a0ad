/*
 * Declares one callback that receives a ResponseEntity wrapping a String result.
 */
package api.listener;

import com.zenriren.bean.ResponseEntity;

public interface ActionCallback {

    /**
     * 操作结果
     */
    void onActionResult(ResponseEntity<String> response);
}
