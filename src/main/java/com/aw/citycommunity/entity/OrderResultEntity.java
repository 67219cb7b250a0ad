/*
 * Carries a parsed order result: numeric price and balance, a goods list, an address, and score
 * and totalCount as strings, readable only through getters.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class OrderResultEntity implements Serializable {

    /**
     * A primitive double, so it reads 0.0 rather than null when the JSON omits it.
     */
    @Expose
    private double price;

    @Expose
    private double balance;

    @Expose
    private List<GoodsEntity> goods;

    @Expose
    private AddressEntity address;

    @Expose
    private String score;

    @Expose
    private String totalCount;

    public double getPrice() {
        return price;
    }

    public double getBalance() {
        return balance;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public AddressEntity getAddress() {
        return address;
    }

    public String getScore() {
        return score;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
