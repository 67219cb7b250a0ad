/*
 * Holds one shopping order with its item list, prices and delivery details as Gson reads it, and
 * extends BaseObservable so layouts can bind to it. Every getter is @Bindable, yet no setter
 * exists, so no notifications are sent and bound views refresh only when rebound.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class OrderEntity extends BaseObservable implements Serializable {

    @Expose
    private String shoppingOrderId;

    @Expose
    private List<OrderItemEntity> shoppingOrderItems;

    /**
     * realPrice, totalPrice and preferentialPrice arrive separately; nothing here checks, for
     * example, that 100.0 minus 20.0 equals a realPrice of 80.0.
     */
    @Expose
    private double realPrice;

    /**
     * status is an int here but a String in MyOrderEntity, so code that handles both must convert.
     */
    @Expose
    private int status;

    @Expose
    private String serviceTime;

    @Expose
    private String remark;

    @Expose
    private String invoice;

    @Expose
    private double totalPrice;

    @Expose
    private double preferentialPrice;

    @Expose
    private String createTime;

    @Expose
    private String receiverTelephone;

    @Expose
    private String expressName;

    @Expose
    private String receiveAddress;

    @Expose
    private String receiverName;

    /**
     * Read from JSON rather than summed from shoppingOrderItems, so it can differ from the total
     * of the item counts.
     */
    @Expose
    private int totalCount;

    @Bindable
    public String getShoppingOrderId() {
        return shoppingOrderId;
    }

    @Bindable
    public List<OrderItemEntity> getShoppingOrderItems() {
        return shoppingOrderItems;
    }

    @Bindable
    public double getRealPrice() {
        return realPrice;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    @Bindable
    public String getServiceTime() {
        return serviceTime;
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    @Bindable
    public String getInvoice() {
        return invoice;
    }

    @Bindable
    public double getTotalPrice() {
        return totalPrice;
    }

    @Bindable
    public double getPreferentialPrice() {
        return preferentialPrice;
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    @Bindable
    public String getReceiverTelephone() {
        return receiverTelephone;
    }

    @Bindable
    public String getExpressName() {
        return expressName;
    }

    @Bindable
    public String getReceiveAddress() {
        return receiveAddress;
    }

    @Bindable
    public String getReceiverName() {
        return receiverName;
    }

    @Bindable
    public int getTotalCount() {
        return totalCount;
    }
}
