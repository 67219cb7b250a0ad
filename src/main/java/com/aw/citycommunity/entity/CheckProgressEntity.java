package com.aw.citycommunity.entity;

import android.databinding.a_2;
import android.databinding.b_2;

public class CheckProgressEntity extends a_2 {
    private String createTime;
    private String message;

    @b_2
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @b_2
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // createTime is printed under the label createdAt, so log lines show that key rather than
        // the field name.
        return "CheckProgressEntity{" +
                "createdAt=" + createTime +
                ", message='" + message + '\'' +
                '}';
    }
}
