/*
 * Observable housing record with type, community, layout, building type, price, contact, title and
 * description strings, read from JSON and edited through setters. Each setter except
 * setRentPurchaseId assigns its field and then calls notifyPropertyChanged with a fixed id, so
 * views bound to the matching @Bindable getter refresh. createTime has a @Bindable getter but no
 * setter, while userId has a setter but no getter, so each moves one way only through this class.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;

public class RentPurchaseEntity extends BaseObservable implements Serializable {

    @Expose
    private String type;

    @Expose
    private String community;

    @Expose
    private String room;

    @Expose
    private String hall;

    /**
     * buildingType uses id 17, the same value SecondHouseEntity passes for its buildingType.
     */
    @Expose
    private String buildingType;

    /**
     * price is a String, so values arrive as sent and no numeric formatting or validation happens
     * here.
     */
    @Expose
    private String price;

    @Expose
    private String phone;

    @Expose
    private String rentPurchaseId;

    @Expose
    private String publishStatus;

    @Expose
    private String link;

    @Expose
    private String introduction;

    /**
     * No setter; the value comes from deserialization and must match the parsing Gson date format.
     */
    @Expose
    private Date createTime;

    @Expose
    private String area;

    @Expose
    private String address;

    @Expose
    private String title;

    @Expose
    private String userId;

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Notification follows assignment, so a listener re-reading getType gets the new value;
        // the other notifying setters keep this order.
        notifyPropertyChanged(228);
    }

    @Bindable
    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
        notifyPropertyChanged(176);
    }

    @Bindable
    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
        notifyPropertyChanged(72);
    }

    @Bindable
    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
        notifyPropertyChanged(17);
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
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(137);
    }

    public String getRentPurchaseId() {
        return rentPurchaseId;
    }

    public void setRentPurchaseId(String rentPurchaseId) {
        this.rentPurchaseId = rentPurchaseId;
    }

    @Bindable
    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
        notifyPropertyChanged(151);
    }

    @Bindable
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
        notifyPropertyChanged(106);
    }

    @Bindable
    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
        notifyPropertyChanged(91);
    }

    @Bindable
    public Date getCreateTime() {
        return createTime;
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Id 219 appears only in this entity among the classes here, as title exists only on it.
        notifyPropertyChanged(219);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // Raises id 233 after storing userId, although no getter for userId is declared in this
        // class.
        notifyPropertyChanged(233);
    }
}
