/*
 * Observable goods listing with seller, name, catalog, damage, price, trade type, status and
 * contact strings plus an image list, filled from JSON and edited through setters. Setters for
 * @Bindable properties assign the field and then call notifyPropertyChanged with a fixed id;
 * quantity, secondGoodId, secondGoodImg and remake change silently because their getters are not
 * @Bindable. createTime and hit are @Bindable but have no setters, and coverImg is read-only, so
 * these three only show parsed values.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SecondGoodsEntity extends BaseObservable implements Serializable {

    @Expose
    private String userName;

    @Expose
    private String goodName;

    /**
     * quantity is a String and is never parsed to a number in this class.
     */
    @Expose
    private String quantity;

    @Expose
    private String secondGoodId;

    @Expose
    private String status;

    /**
     * Set by setSecondGoodImg without a notification; the stored reference is the caller's list
     * itself.
     */
    @Expose
    private List<ImageEntity> secondGoodImg;

    @Expose
    private String telephone;

    @Expose
    private String goodCatalogId;

    @Expose
    private String damage;

    @Expose
    private String price;

    @Expose
    private String tradeType;

    @Expose
    private Date createTime;

    /**
     * Gson reads this field from the JSON key remake, matching the field name exactly.
     */
    @Expose
    private String remake;

    @Expose
    private String hit;

    @Expose
    private String coverImg;

    @Expose
    private String userId;

    @Expose
    private String sex;

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // The field is assigned before notifyPropertyChanged so a listener re-reading getUserName
        // sees the new name.
        notifyPropertyChanged(236);
    }

    @Bindable
    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
        notifyPropertyChanged(66);
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSecondGoodId() {
        return secondGoodId;
    }

    public void setSecondGoodId(String secondGoodId) {
        this.secondGoodId = secondGoodId;
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(211);
    }

    public List<ImageEntity> getSecondGoodImg() {
        return secondGoodImg;
    }

    public void setSecondGoodImg(List<ImageEntity> secondGoodImg) {
        this.secondGoodImg = secondGoodImg;
    }

    @Bindable
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
        notifyPropertyChanged(213);
    }

    @Bindable
    public String getGoodCatalogId() {
        return goodCatalogId;
    }

    public void setGoodCatalogId(String goodCatalogId) {
        this.goodCatalogId = goodCatalogId;
        notifyPropertyChanged(65);
    }

    @Bindable
    public String getDamage() {
        return damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
        notifyPropertyChanged(44);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(146);
    }

    @Bindable
    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
        // tradeType is a free string; this class does not restrict it to any set of values.
        notifyPropertyChanged(227);
    }

    @Bindable
    public Date getCreateTime() {
        return createTime;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    @Bindable
    public String getHit() {
        return hit;
    }

    public String getCoverImg() {
        return coverImg;
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(233);
    }

    /**
     * Stores sex and raises id 189, though no getter for sex is declared here.
     */
    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(189);
    }
}
