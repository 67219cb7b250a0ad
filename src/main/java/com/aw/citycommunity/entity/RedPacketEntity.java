/*
 * Holds a single red packet, with owner id, packet id, amount and creation time all stored as
 * Strings. Each value is readable through a @Bindable getter, and the setters assign without
 * notifying observers.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class RedPacketEntity extends BaseObservable {
    private String userId; //用户id
    private String redPacketId; //红包id（主键）
    /**
     * The amount is kept as text and never parsed here, so "5.00" and "5" stay distinct strings.
     */
    private String money;  //金额
    private String createTime;

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Bindable
    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    @Bindable
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Prints all four fields, and any that is null shows as 'null' inside the quotes.
        return "RedPacketEntity{" +
                "userId='" + userId + '\'' +
                ", redPacketId='" + redPacketId + '\'' +
                ", money='" + money + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
