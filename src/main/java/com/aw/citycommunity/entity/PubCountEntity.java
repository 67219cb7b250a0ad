/*
 * Carries one count per publication category, each kept as a String, for display through data
 * binding. Every getter is @Bindable, but no setter calls notifyPropertyChanged. Values set after
 * binding therefore reach views only through a later notification or a fresh binding. A count that
 * is never set stays null rather than reading as 0.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 各种发布类型的信息数量
 */

public class PubCountEntity extends BaseObservable implements Serializable {
    /**
     * Counts are stored as received text and never parsed here, so "12" stays the string "12", and
     * formatting or comparison must happen where the value is used.
     */
    private String findCarCount;//找车
    private String findPersonCount;//找人
    private String secondHouseCount;//二手房
    private String secondGoodsCount;//二手货
    private String rentHouseCount;//租房
    private String requestRentCount;//求租
    private String plantletCount;//个人小店
    private String requestPurchaseCount;//求购
    private String maiplantletCount;//卖小店
    private String jobSeekerCount;//求职
    private String positionCount;//招聘
    /**
     * findPeoperCount is a separate field from findPersonCount. Each has its own getter and
     * setter, and setting one leaves the other unchanged.
     */
    private String findPeoperCount;//求人（多/少）

    @Bindable
    public String getFindPeoperCount() {
        return findPeoperCount;
    }

    /**
     * This setter only assigns, like every setter in this class. A view already showing this count
     * is not told about the change.
     */
    public void setFindPeoperCount(String findPeoperCount) {
        this.findPeoperCount = findPeoperCount;
    }

    @Bindable
    public String getPlantletCount() {
        return plantletCount;
    }

    public void setPlantletCount(String plantletCount) {
        this.plantletCount = plantletCount;
    }

    @Bindable
    public String getMaiplantletCount() {
        return maiplantletCount;
    }

    public void setMaiplantletCount(String maiplantletCount) {
        this.maiplantletCount = maiplantletCount;
    }

    @Bindable
    public String getJobSeekerCount() {
        return jobSeekerCount;
    }

    public void setJobSeekerCount(String jobSeekerCount) {
        this.jobSeekerCount = jobSeekerCount;
    }

    @Bindable
    public String getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(String positionCount) {
        this.positionCount = positionCount;
    }

    @Bindable
    public String getSecondHouseCount() {
        return secondHouseCount;
    }

    public void setSecondHouseCount(String secondHouseCount) {
        this.secondHouseCount = secondHouseCount;
    }

    @Bindable
    public String getRentHouseCount() {
        return rentHouseCount;
    }

    public void setRentHouseCount(String rentHouseCount) {
        this.rentHouseCount = rentHouseCount;
    }

    @Bindable
    public String getRequestRentCount() {
        return requestRentCount;
    }

    public void setRequestRentCount(String requestRentCount) {
        this.requestRentCount = requestRentCount;
    }

    @Bindable
    public String getRequestPurchaseCount() {
        return requestPurchaseCount;
    }

    public void setRequestPurchaseCount(String requestPurchaseCount) {
        this.requestPurchaseCount = requestPurchaseCount;
    }

    @Bindable
    public String getFindCarCount() {
        return findCarCount;
    }

    public void setFindCarCount(String findCarCount) {
        this.findCarCount = findCarCount;
    }

    @Bindable
    public String getFindPersonCount() {
        return findPersonCount;
    }

    public void setFindPersonCount(String findPersonCount) {
        this.findPersonCount = findPersonCount;
    }

    @Bindable
    public String getSecondGoodsCount() {
        return secondGoodsCount;
    }

    public void setSecondGoodsCount(String secondGoodsCount) {
        this.secondGoodsCount = secondGoodsCount;
    }
}
