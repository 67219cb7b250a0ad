/*
 * Groups one goods record with its banner images, detail images and property list so they travel
 * together as one object. It only stores references, with no copying, validation or defaults, so
 * any part never set stays null.
 */
package com.aw.citycommunity.entity;

import java.util.List;

public class GoodsDetailEntity {
    private GoodsEntity shoppingGoods;
    private List<ImageEntity> banner;
    /**
     * Both this list and banner hold ImageEntity, so which list an image belongs to depends only
     * on which field or setter filled it.
     */
    private List<ImageEntity> img;
    private List<GoodsPropertyEntity> property;

    public List<GoodsPropertyEntity> getProperty() {
        return property;
    }

    public void setProperty(List<GoodsPropertyEntity> property) {
        this.property = property;
    }

    public List<ImageEntity> getImg() {
        return img;
    }

    public void setImg(List<ImageEntity> img) {
        this.img = img;
    }

    public GoodsEntity getShoppingGoods() {
        return shoppingGoods;
    }

    public void setShoppingGoods(GoodsEntity shoppingGoods) {
        this.shoppingGoods = shoppingGoods;
    }

    public List<ImageEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<ImageEntity> banner) {
        this.banner = banner;
    }
}
