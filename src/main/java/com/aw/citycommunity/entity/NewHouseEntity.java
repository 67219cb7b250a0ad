/*
 * Holds one new-house listing as Gson reads it and extends BaseObservable for data binding; every
 * value is a String. The setters for phone, community, decorate, buildingType, doorModel, area,
 * floor, sumFloor, houseAge, link and introduction assign and then notify observers with that
 * property's id. The remaining setters only assign, so bound views do not refresh on those
 * changes. constructArea, manageCompany, interest, imgPath and newhouseId have getters only.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class NewHouseEntity extends BaseObservable implements Serializable {

    @Expose
    private String phone;

    @Expose
    private String constructArea;

    @Expose
    private String developer;

    @Expose
    private String plotRatio;

    /**
     * opentime and makingTime are kept as raw strings, so no date parsing or validation happens on
     * assignment.
     */
    @Expose
    private String opentime;

    @Expose
    private String community;

    @Expose
    private String salesExsiting;

    @Expose
    private String buildingAddress;

    @Expose
    private String decorate;

    @Expose
    private String manageCompany;

    @Expose
    private String buildingType;

    /**
     * plancount and parkCount are counts stored as text; a missing key leaves them null rather
     * than zero.
     */
    @Expose
    private String plancount;

    @Expose
    private String cost;

    @Expose
    private String parkCount;

    /**
     * Text, so sorting listings by price needs numeric parsing; as strings "9000" sorts after
     * "12000".
     */
    @Expose
    private String averagePrice;

    @Expose
    private String buildingName;

    @Expose
    private String interest;

    @Expose
    private String doorModel;

    @Expose
    private String area;

    /**
     * floor and sumFloor are separate strings; showing a floor against the total, e.g. "5/18",
     * means combining them, and nothing here checks floor against sumFloor.
     */
    @Expose
    private String floor;

    @Expose
    private String sumFloor;

    @Expose
    private String houseAge;

    @Expose
    private String presell;

    @Expose
    private String makingTime;

    @Expose
    private String link;

    @Expose
    private String introduction;

    @Expose
    private String imgPath;

    @Expose
    private String newhouseId;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // The numeric id tells binding callbacks which property changed; it must match the id
        // generated for phone, or bound views keep the old value.
        notifyPropertyChanged(137);
    }

    public String getConstructArea() {
        return constructArea;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getPlotRatio() {
        return plotRatio;
    }

    public void setPlotRatio(String plotRatio) {
        this.plotRatio = plotRatio;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    @Bindable
    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
        notifyPropertyChanged(32);
    }

    public String getSalesExsiting() {
        return salesExsiting;
    }

    public void setSalesExsiting(String salesExsiting) {
        this.salesExsiting = salesExsiting;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public void setBuildingAddress(String buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    @Bindable
    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
        notifyPropertyChanged(46);
    }

    public String getManageCompany() {
        return manageCompany;
    }

    @Bindable
    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
        notifyPropertyChanged(17);
    }

    public String getPlancount() {
        return plancount;
    }

    public void setPlancount(String plancount) {
        this.plancount = plancount;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getParkCount() {
        return parkCount;
    }

    public void setParkCount(String parkCount) {
        this.parkCount = parkCount;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getInterest() {
        return interest;
    }

    @Bindable
    public String getDoorModel() {
        return doorModel;
    }

    /**
     * Each notifying setter passes its own id, so a setter copied from another one must have its
     * id changed as well.
     */
    public void setDoorModel(String doorModel) {
        this.doorModel = doorModel;
        notifyPropertyChanged(48);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    /**
     * area is a String here but an Integer in NewHouseImageEntity, so moving a value between them
     * needs conversion.
     */
    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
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
    public String getHouseAge() {
        return houseAge;
    }

    public void setHouseAge(String houseAge) {
        this.houseAge = houseAge;
        notifyPropertyChanged(76);
    }

    public String getPresell() {
        return presell;
    }

    public void setPresell(String presell) {
        this.presell = presell;
    }

    public String getMakingTime() {
        return makingTime;
    }

    public void setMakingTime(String makingTime) {
        this.makingTime = makingTime;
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
    public String getImgPath() {
        return imgPath;
    }

    public String getNewhouseId() {
        return newhouseId;
    }
}
