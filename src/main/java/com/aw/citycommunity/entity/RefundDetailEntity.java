/*
 * Describes one refund request in detail: return id and reason, evidence images, refunded price
 * and points, a status code, creation time and a list of check-progress steps. Every getter is
 * @Bindable, and every setter only assigns without raising notifications. Both lists are stored by
 * reference as passed in and are null until set.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class RefundDetailEntity extends BaseObservable {
    private String shoppingOrderReturnId;//退款订单id
    private String returnReason;//退货原因
    private List<RefundImageEntity> shoppingOrderReturnImageList;
    /**
     * Primitive fields default to 0 when never set, so a refund with no price reads 0.0 and no
     * returned points reads 0.
     */
    private double returnPrice; //退款金额
    private int returnScore; //退回积分
    /**
     * Never setting status leaves it at 0, the first code in the list above.
     */
    private int status ; // 状态(0.申请，1.审核中，2.审核失败，3.成功，4.用户在小二完成前撤销申请成功)
    private String createTime;
    /**
     * Held by reference. Adding to the returned list changes this entity's list, and a list that
     * was never set is null, not empty.
     */
    private List<CheckProgressEntity> checkProgressList;

    @Bindable
    public double getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(double returnPrice) {
        this.returnPrice = returnPrice;
    }

    @Bindable
    public int getReturnScore() {
        return returnScore;
    }

    public void setReturnScore(int returnScore) {
        this.returnScore = returnScore;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Bindable
    public List<CheckProgressEntity> getCheckProgressList() {
        return checkProgressList;
    }

    public void setCheckProgressList(List<CheckProgressEntity> checkProgressList) {
        this.checkProgressList = checkProgressList;
    }

    @Bindable
    public String getShoppingOrderReturnId() {
        return shoppingOrderReturnId;
    }

    public void setShoppingOrderReturnId(String shoppingOrderReturnId) {
        this.shoppingOrderReturnId = shoppingOrderReturnId;
    }

    @Bindable
    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    @Bindable
    public List<RefundImageEntity> getShoppingOrderReturnImageList() {
        return shoppingOrderReturnImageList;
    }

    public void setShoppingOrderReturnImageList(List<RefundImageEntity> shoppingOrderReturnImageList) {
        this.shoppingOrderReturnImageList = shoppingOrderReturnImageList;
    }

    @Override
    public String toString() {
        // Prints only checkProgressList, shoppingOrderReturnId (labelled orderReturnId) and
        // returnReason. The list is rendered through its own toString.
        return "RefundDetailEntity{" +
                "checkProgressList=" + checkProgressList +
                ", orderReturnId='" + shoppingOrderReturnId + '\'' +
                ", returnReason='" + returnReason + '\'' +
                '}';
    }
}
