/*
 * Holds one line of a shopping order as Gson reads it; only status can change after loading, and
 * setStatus notifies binding observers so a bound status view refreshes.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class OrderItemEntity extends BaseObservable implements Serializable {

    @Expose
    private String imageUrl;

    @Expose
    private GoodsPropertyValueEntity shoppingPropertyValue;

    @Expose
    private int status;

    @Expose
    private String shoppingOrderItemId;

    @Expose
    private int count;

    /**
     * realPrice is a double but unitPrice is a String, so checking realPrice against unitPrice
     * times count, e.g. "9.5" times 2 giving 19.0, needs parsing first.
     */
    @Expose
    private double realPrice;

    @Expose
    private String goodName;

    @Expose
    private String goodsId;

    @Expose
    private String unitPrice;

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public GoodsPropertyValueEntity getShoppingPropertyValue() {
        return shoppingPropertyValue;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    /**
     * Assigning before notifying means an observer that reads getStatus in the callback sees the
     * new value.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(211);
    }

    @Bindable
    public String getShoppingOrderItemId() {
        return shoppingOrderItemId;
    }

    @Bindable
    public int getCount() {
        return count;
    }

    @Bindable
    public double getRealPrice() {
        return realPrice;
    }

    @Bindable
    public String getGoodName() {
        return goodName;
    }

    @Bindable
    public String getGoodsId() {
        return goodsId;
    }

    @Bindable
    public String getUnitPrice() {
        return unitPrice;
    }
}
