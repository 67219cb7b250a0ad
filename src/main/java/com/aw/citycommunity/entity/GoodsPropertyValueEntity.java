/*
 * Holds one property value (name, price, image and id) as Gson reads it, nested in GoodsEntity and
 * OrderItemEntity; only the id can be set afterwards. Implementing Serializable lets GoodsEntity
 * write it into a Parcel with writeSerializable.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class GoodsPropertyValueEntity implements Serializable {

    @Expose
    private String name;

    @Expose
    private double price;

    @Expose
    private String image;

    @Expose
    private String shoppingPropertyValueId;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getShoppingPropertyValueId() {
        return shoppingPropertyValueId;
    }

    public void setShoppingPropertyValueId(String shoppingPropertyValueId) {
        this.shoppingPropertyValueId = shoppingPropertyValueId;
    }
}
