/*
 * Holds one carpool listing as a data-binding model that Gson can read and write: the poster's
 * identity and contact fields, route coordinates and cities, timing, count and price values, and
 * listing metadata. Fields marked @Expose take part in Gson conversion when the Gson instance is
 * set to skip unannotated fields, so image, nickName, isCar and routeEnd then stay local. Only the
 * setters behind @Bindable getters call notifyPropertyChanged, so bound views refresh on those
 * writes alone. Every value except startTime is kept as text, and no setter validates or converts
 * its input.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class CarpoolEntity extends BaseObservable implements Serializable {

    /**
     * These four fields are the only ones the four-argument constructor fills; every other field
     * starts as null.
     */
    @Expose
    private String name, telephone, sex, userId;

    @Expose
    private String way, startLongitude, startLatitude, wayLongitude, wayLatitude
            , endLongitude, endLatitude, note, endCity, startCity, carpoolingId;
    @Expose
    private String period, status, orderBy, type;
    private String image, nickName, isCar;
    @Expose
    private String price, count, nullCount, linkId, start, end, models;
    @Expose
    private Date startTime;

    /**
     * routeEnd is neither exposed to Gson nor bindable; it is only read and written through its
     * plain getter and setter.
     */
    private String routeEnd;

    /**
     * Builds a listing with only the poster's identity and contact fields set; the no-argument
     * form suits Gson or a form that fills the rest field by field.
     */
    public CarpoolEntity(String name, String telephone, String sex, String userId) {
        this.name = name;
        this.telephone = telephone;
        this.sex = sex;
        this.userId = userId;
    }

    public CarpoolEntity() {
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getRouteEnd() {
        return routeEnd;
    }

    public void setRouteEnd(String routeEnd) {
        this.routeEnd = routeEnd;
    }

    public String getIsCar() {
        return isCar;
    }

    public void setIsCar(String isCar) {
        this.isCar = isCar;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getWayLongitude() {
        return wayLongitude;
    }

    public void setWayLongitude(String wayLongitude) {
        this.wayLongitude = wayLongitude;
    }

    public String getWayLatitude() {
        return wayLatitude;
    }

    public void setWayLatitude(String wayLatitude) {
        this.wayLatitude = wayLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    @Bindable
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
        // Passes a fixed numeric id to notifyPropertyChanged so views bound through getPeriod
        // re-read it; each notifying setter here passes its own id, and changing one stops that
        // binding from refreshing.
        notifyPropertyChanged(136);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(83);

    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(117);
    }

    public String getCarpoolingId() {
        return carpoolingId;
    }

    public void setCarpoolingId(String carpoolingId) {
        this.carpoolingId = carpoolingId;
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(189);
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Bindable
    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
        notifyPropertyChanged(209);
    }

    @Bindable
    public Date getStartTime() {
        return startTime;
    }

    /**
     * The Date is stored by reference, so a caller that later mutates the same object changes this
     * listing's time without any notification.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(210);

    }

    @Bindable
    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
        notifyPropertyChanged(51);
    }

    @Bindable
    public String getCount() {
        return count;
    }

    /**
     * count and nullCount are independent strings; nothing here keeps them consistent with each
     * other, so any limit between them must be enforced by the caller.
     */
    public void setCount(String count) {
        this.count = count;
        notifyPropertyChanged(39);

    }

    @Bindable
    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
        notifyPropertyChanged(238);
    }

    @Bindable
    public String getNullCount() {
        return nullCount;
    }

    public void setNullCount(String nullCount) {
        this.nullCount = nullCount;
        notifyPropertyChanged(120);
    }

    @Bindable
    public String getModels() {
        return models;
    }

    public void setModels(String models) {
        this.models = models;
        notifyPropertyChanged(111);
    }

    @Bindable
    public String getType() {
        return type;
    }

    /**
     * Passes id 228, the same id ComplainEntity.setType passes, so both classes refresh a binding
     * under one property id.
     */
    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(228);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
