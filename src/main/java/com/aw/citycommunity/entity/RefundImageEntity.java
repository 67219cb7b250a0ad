/*
 * Holds one refund evidence image URL with its creation time, readable through @Bindable getters.
 * Setters assign without notifying, and toString prints both fields.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class RefundImageEntity extends BaseObservable {
    private String createTime;
    private String imageUrl;  //退货凭证图片
    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return "RefundImageEntity{" +
                "createTime='" + createTime + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
