package com.aw.citycommunity.chat.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A remark (display name) and description one user keeps about a friend: from fromUserId about
 * toUserId. Sent to the server and cached in app.db.RemarkCache.
 */
public class RemarkEntity implements Serializable {

    @Expose
    private String fromUserId;

    @Expose
    private String toUserId;

    @Expose
    private String remark;

    @Expose
    private String message;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
