/*
 * Represents one red-packet ledger entry, with int codes for direction and outcome and text for
 * the amounts, exposed to layouts through @Bindable getters. No setter raises a change
 * notification, so values set after binding reach views only through another notification.
 * getCreateTime is not @Bindable, and the class does not implement Serializable, unlike
 * RedPacketEntity's neighbours PositionEntity and RejectionEntity.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class RedPacketBusinessBillEntity extends BaseObservable{
    private String redPacketDetailId; //红包明细id（主键）
    private String userId; //用户id
    /**
     * type and status are ints, so an entry whose codes are never set reads 0 for both, which the
     * codes listed here treat as income and success.
     */
    private int type; // 收支类型(0.收入，1.支出)
    private int status; //状态(0.成功，1.失败，2.审核中)
    private String title; //标题
    /**
     * money and poundage stay as text, and no sum or net amount is computed in this class.
     */
    private String money; //金额
    private String poundage; //手续费
    private String ptotal; //周
    private String createTime;

    @Bindable
    public String getRedPacketDetailId() {
        return redPacketDetailId;
    }

    public void setRedPacketDetailId(String redPacketDetailId) {
        this.redPacketDetailId = redPacketDetailId;
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Bindable
    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    @Bindable
    public String getPtotal() {
        return ptotal;
    }

    public void setPtotal(String ptotal) {
        this.ptotal = ptotal;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Prints createTime under the label payTime, so log lines show payTime='…' for the
        // creation time.
        return "RedPacketBusinessBillEntity{" +
                "redPacketDetailId='" + redPacketDetailId + '\'' +
                ", userId='" + userId + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", title='" + title + '\'' +
                ", money='" + money + '\'' +
                ", poundage='" + poundage + '\'' +
                ", ptotal='" + ptotal + '\'' +
                ", payTime='" + createTime + '\'' +
                '}';
    }
}
