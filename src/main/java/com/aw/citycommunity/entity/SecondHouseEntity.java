/*
 * Observable house listing holding layout, building type, price, area, unit price, age,
 * decoration, floor, address, contact and description strings plus an image list, read from JSON
 * and edited through setters. Every setter assigns its field and then calls notifyPropertyChanged
 * with a fixed id, so views bound to the matching @Bindable getter refresh; unlike the rental and
 * plantlet entities, even the key setter notifies. imgPath, createTime, hit and image have
 * @Bindable getters but no setters, so they only show parsed values, and Gson fills fields by
 * reflection without firing any change.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SecondHouseEntity extends BaseObservable implements Serializable {

    @Expose
    private String secondhouseId;

    @Expose
    private String publishStatus;

    @Expose
    private String room;

    @Expose
    private String hall;

    @Expose
    private String toilet;

    @Expose
    private String buildingType;

    @Expose
    private String price;

    @Expose
    private String area;

    /**
     * unitPrice is stored on its own; setting price or area does not recompute it, so callers must
     * keep the three consistent.
     */
    @Expose
    private String unitPrice;

    /**
     * Only setfImgList touches this list, keeping the caller's reference and raising id 55; no
     * getter for it is declared here.
     */
    @Expose
    private List<ImageEntity> fImgList;

    @Expose
    private String community;

    /**
     * houseAge is a string, so Gson takes a JSON number or text and nothing here converts it.
     */
    @Expose
    private String houseAge;

    @Expose
    private String decorate;

    @Expose
    private String link;

    @Expose
    private String phone;

    @Expose
    private String name;

    @Expose
    private String introduction;

    @Expose
    private String address;

    @Expose
    private String floor;

    @Expose
    private String sumFloor;

    @Expose
    private String imgPath;

    @Expose
    private String identity;

    /**
     * Filled by deserialization; the JSON value must match the date format of the Gson instance
     * that parses it.
     */
    @Expose
    private Date createTime;

    @Expose
    private String hit;

    @Expose
    private String userId;

    @Expose
    private String image;

    @Bindable
    public String getSecondhouseId() {
        return secondhouseId;
    }

    public void setSecondhouseId(String secondhouseId) {
        this.secondhouseId = secondhouseId;
        notifyPropertyChanged(186);
    }

    @Bindable
    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
        // Assignment precedes notification so a listener re-reading getPublishStatus sees the new
        // status; every setter here follows this order.
        notifyPropertyChanged(151);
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
    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
        notifyPropertyChanged(221);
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
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
        // Raises id 229 for unitPrice alone; price changes raise 146 and do not refresh unitPrice
        // bindings.
        notifyPropertyChanged(229);
    }

    public void setfImgList(List<ImageEntity> fImgList) {
        this.fImgList = fImgList;
        notifyPropertyChanged(55);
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
    public String getHouseAge() {
        return houseAge;
    }

    public void setHouseAge(String houseAge) {
        this.houseAge = houseAge;
        notifyPropertyChanged(76);
    }

    @Bindable
    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
        notifyPropertyChanged(46);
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
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(137);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(117);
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
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
        // floor and sumFloor are independent strings; neither setter checks or adjusts the other.
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getSumFloor() {
        return sumFloor;
    }

    public void setSumFloor(String sumFloor) {
        this.sumFloor = sumFloor;
        notifyPropertyChanged(212);
    }

    @Bindable
    public String getImgPath() {
        return imgPath;
    }

    @Bindable
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        notifyPropertyChanged(82);
    }

    @Bindable
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * hit cannot be changed through this class, so its binding keeps the parsed value.
     */
    @Bindable
    public String getHit() {
        return hit;
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(233);
    }

    @Bindable
    public String getImage() {
        return image;
    }
}
