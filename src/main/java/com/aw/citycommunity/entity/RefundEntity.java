/*
 * Summarises one refund work order: its ids, reason, status code and creation time, plus the order
 * item it refers to. Getters are @Bindable, and setters assign without notifying observers.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class RefundEntity extends BaseObservable {
    private String createTime;
    private String orderItemId; //订单流水id
    private String returnReason; //退款原因
    private String shoppingOrderReturnId; //退款工单id
    /**
     * Never setting status leaves it at 0, the first code in the list above.
     */
    private int status; // 状态(0.申请，1.审核中，2.审核失败，3.成功，4.用户在小二完成前撤销申请成功)
    /**
     * The nested item is stored by reference and is null until set. Changes made to it through
     * getShoppingOrderItem show in this entity.
     */
    private OrderItemEntity shoppingOrderItem;

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Bindable
    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    @Bindable
    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    @Bindable
    public String getShoppingOrderReturnId() {
        return shoppingOrderReturnId;
    }

    public void setShoppingOrderReturnId(String shoppingOrderReturnId) {
        this.shoppingOrderReturnId = shoppingOrderReturnId;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Bindable
    public OrderItemEntity getShoppingOrderItem() {
        return shoppingOrderItem;
    }

    public void setShoppingOrderItem(OrderItemEntity shoppingOrderItem) {
        this.shoppingOrderItem = shoppingOrderItem;
    }

    @Override
    public String toString() {
        // Concatenation calls shoppingOrderItem's own toString, and a null item prints as
        // shoppingOrderItem=null.
        return "RefundEntity{" +
                "createTime='" + createTime + '\'' +
                ", orderItemId='" + orderItemId + '\'' +
                ", returnReason='" + returnReason + '\'' +
                ", shoppingOrderReturnId='" + shoppingOrderReturnId + '\'' +
                ", status=" + status +
                ", shoppingOrderItem=" + shoppingOrderItem +
                '}';
    }
}
