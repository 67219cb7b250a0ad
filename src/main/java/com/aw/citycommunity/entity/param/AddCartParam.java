/*
 * Request body that puts one goods item in the cart: user, goods id, count and the chosen value
 * id. The count is a String, so the caller formats the number. The fields are public, and the
 * setters write the same fields.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class AddCartParam implements Serializable {

    @Expose
    public String userId;

    @Expose
    public String goodsCount;

    @Expose
    public String goodsId;

    @Expose
    public String shoppingValueId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setShoppingValueId(String shoppingValueId) {
        this.shoppingValueId = shoppingValueId;
    }
}
