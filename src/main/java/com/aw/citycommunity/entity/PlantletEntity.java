/*
 * Observable plantlet listing with identity, contact, price, payment, size and remark strings plus
 * an image list, filled from JSON and edited through setters. Setters for @Bindable properties
 * assign the field and then call notifyPropertyChanged with a fixed id so bound views re-read the
 * getter. The size fields (height through crownRadius), plantletId and pImgList change without any
 * notification, so views bound to them do not update if they are set after binding. Gson fills the
 * private fields by reflection, so parsing fires no notifications.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PlantletEntity extends BaseObservable implements Serializable {

    @Expose
    private String plantletId;

    @Expose
    private String type;

    @Expose
    private String link;

    @Expose
    private String name;

    /**
     * Kept as a String: Gson accepts a JSON string or number here, and this class does no
     * arithmetic on it.
     */
    @Expose
    private String count;

    /**
     * No setter exists, so this Date is filled by deserialization, and the text it accepts depends
     * on the date format of the Gson instance that parses it.
     */
    @Expose
    private Date createTime;

    @Expose
    private String publishStatus;

    @Expose
    private String imgPath;

    /**
     * Assigned by setpImgList, which keeps the caller's list reference; this class declares no
     * getter for it.
     */
    @Expose
    private List<ImageEntity> pImgList;

    @Expose
    private String price;

    @Expose
    private String telephone;

    @Expose
    private String payment;

    @Expose
    private String hit;

    /**
     * height through crownRadius are plain properties whose setters just store the value.
     */
    @Expose
    private String height;

    @Expose
    private String twig;

    @Expose
    private String diameter;

    @Expose
    private String dbh;

    @Expose
    private String rhizome;

    @Expose
    private String crownRadius;

    @Expose
    private String remark;

    @Expose
    private String userId;

    @Expose
    private String sex;

    public String getPlantletId() {
        return plantletId;
    }

    public void setPlantletId(String plantletId) {
        this.plantletId = plantletId;
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(228);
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
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(117);
    }

    @Bindable
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
        notifyPropertyChanged(39);
    }

    @Bindable
    public Date getCreateTime() {
        return createTime;
    }

    @Bindable
    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
        notifyPropertyChanged(151);
    }

    /**
     * imgPath has no setter here, so this binding shows the deserialized value.
     */
    @Bindable
    public String getImgPath() {
        return imgPath;
    }

    public void setpImgList(List<ImageEntity> pImgList) {
        this.pImgList = pImgList;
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
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
        notifyPropertyChanged(213);
    }

    @Bindable
    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
        notifyPropertyChanged(135);
    }

    /**
     * Like imgPath and createTime, hit has no setter, so its bound view never receives a change
     * event from this class.
     */
    @Bindable
    public String getHit() {
        return hit;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTwig() {
        return twig;
    }

    public void setTwig(String twig) {
        this.twig = twig;
    }

    public String getDiameter() {
        return diameter;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }

    public String getDbh() {
        return dbh;
    }

    public void setDbh(String dbh) {
        this.dbh = dbh;
    }

    public String getRhizome() {
        return rhizome;
    }

    public void setRhizome(String rhizome) {
        this.rhizome = rhizome;
    }

    public String getCrownRadius() {
        return crownRadius;
    }

    public void setCrownRadius(String crownRadius) {
        this.crownRadius = crownRadius;
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(167);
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
     * Stores sex and raises id 189, although this class declares no getter for sex.
     */
    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(189);
    }
}
