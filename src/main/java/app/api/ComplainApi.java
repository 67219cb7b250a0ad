package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.ComplainEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 投诉相关接口（应用端）：提交投诉（共 1 个接口）。
 */
public interface ComplainApi {

    /** 提交投诉 */
    void submitComplaint(ComplainEntity complain, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);
}
