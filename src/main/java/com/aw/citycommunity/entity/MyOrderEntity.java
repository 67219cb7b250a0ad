/*
 * Holds one order record as Gson reads it and extends BaseObservable for data binding. Some
 * setters store the value and then call notifyPropertyChanged so views bound to the matching
 * getter refresh; others, such as setTimeout and setOrderId, only store. type, unit, userId and
 * imgPath can only be written, while commentStatus, createTime, payTime, payMethod and ptotal can
 * only be read. The two hotel dates are Dates; every other value is a String.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;

public class MyOrderEntity extends BaseObservable implements Serializable {

    /**
     * status is a String, so compare it with equals, not ==.
     */
    @Expose
    private String status;

    @Expose
    private String timeout;

    @Expose
    private String orderId;

    @Expose
    private String commentStatus;

    @Expose
    private String businessId;

    /**
     * Date is mutable and the getters return the stored instance, so changing a returned Date
     * changes this order too.
     */
    @Expose
    private Date hotelStartTime;

    @Expose
    private Date hotelEndTime;

    @Expose
    private String createTime;

    @Expose
    private String telephone;

    @Expose
    private String payTime;

    @Expose
    private String userName;

    @Expose
    private String hotelName;

    @Expose
    private String payMethod;

    @Expose
    private String ptotal;

    @Expose
    private String hotelStandardName;

    @Expose
    private String hotelUsedDays;

    @Expose
    private String goodsCount;

    @Expose
    private String imagePath;

    @Expose
    private String unitPrice;

    @Expose
    private String type;

    @Expose
    private String unit;

    @Expose
    private String userId;

    @Expose
    private String imgPath;

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        // Notifying after the assignment means an observer that reads getStatus during the
        // callback sees the new status.
        notifyPropertyChanged(211);
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        // Stores without notifying; getTimeout is not @Bindable, so no bound view depends on it.
        this.timeout = timeout;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public Date getHotelStartTime() {
        return hotelStartTime;
    }

    public void setHotelStartTime(Date hotelStartTime) {
        this.hotelStartTime = hotelStartTime;
    }

    public Date getHotelEndTime() {
        return hotelEndTime;
    }

    public void setHotelEndTime(Date hotelEndTime) {
        this.hotelEndTime = hotelEndTime;
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    @Bindable
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
        // The id must be the one generated for the telephone property, or views bound to
        // getTelephone keep the old number.
        notifyPropertyChanged(213);
    }

    @Bindable
    public String getPayTime() {
        return payTime;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(236);
    }

    @Bindable
    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getPayMethod() {
        return payMethod;
    }

    @Bindable
    public String getPtotal() {
        return ptotal;
    }

    public String getHotelStandardName() {
        return hotelStandardName;
    }

    public void setHotelStandardName(String hotelStandardName) {
        this.hotelStandardName = hotelStandardName;
    }

    /**
     * hotelUsedDays is stored on its own and is not computed from hotelStartTime and hotelEndTime,
     * so callers must keep the three consistent.
     */
    public String getHotelUsedDays() {
        return hotelUsedDays;
    }

    public void setHotelUsedDays(String hotelUsedDays) {
        this.hotelUsedDays = hotelUsedDays;
    }

    @Bindable
    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
        notifyPropertyChanged(68);
    }

    @Bindable
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        notifyPropertyChanged(84);
    }

    @Bindable
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        // unitPrice is text, so a line total must parse both values first, e.g. "12.5" and
        // goodsCount "2" give 25.0.
        this.unitPrice = unitPrice;
        notifyPropertyChanged(229);
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(228);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(233);
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
        notifyPropertyChanged(87);
    }
}
