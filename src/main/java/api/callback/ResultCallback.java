/*
 * Implements the action listener with one empty handler, so every action result is ignored.
 */
package api.callback;

import com.zenriren.bean.ResponseEntity;

/**
 * 操作结果回调实现类
 */
public class ResultCallback implements api.listener.ActionCallback {

    @Override
    public void onActionResult(ResponseEntity<String> data) {
        // 动作请求结果返回
    }
}
