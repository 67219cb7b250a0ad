/*
 * Holds one progress entry, a time string and a message, for binding into a layout; neither setter
 * notifies bound views.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class CheckProgressEntity extends BaseObservable {
    private String createTime;
    private String message;

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Prints createTime under the label createdAt and without quotes, while message is quoted.
        return "CheckProgressEntity{" +
                "createdAt=" + createTime +
                ", message='" + message + '\'' +
                '}';
    }
}
