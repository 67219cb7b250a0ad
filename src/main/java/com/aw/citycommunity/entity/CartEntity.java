/*
 * Carries a shopping-cart snapshot for data binding: the goods list, a total amount and a count,
 * each stored as given. Nothing here computes totalAmount or count from the list, and the setters
 * do not notify, so bound views see new values only when their bindings are re-evaluated.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.List;

public class CartEntity extends BaseObservable {

    private List<GoodsEntity> shoppingCarsResults;
    private double totalAmount;
    private int count;

    @Bindable
    public List<GoodsEntity> getShoppingCarsResults() {
        return shoppingCarsResults;
    }

    public void setShoppingCarsResults(List<GoodsEntity> shoppingCarsResults) {
        this.shoppingCarsResults = shoppingCarsResults;
    }

    @Bindable
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Bindable
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
