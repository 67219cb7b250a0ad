/*
 * Holds a personal-profile listing with the poster's details and matching spouse fields, for data
 * binding and Gson conversion. Twenty-one string fields and birthday carry @Expose; image, hit,
 * jihuereId, publishStatus, age and createTime do not, so a Gson instance that skips unannotated
 * fields leaves them out of JSON in both directions. Bindable getters with notifying setters exist
 * only for name, birthday, jobs, education, marital, housing and seven spouse fields; image is
 * bindable but its setter does not notify.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

public class DatingEntity extends BaseObservable implements Serializable {

    /**
     * height, income and the spouse values are text, so nothing here checks a range or format; any
     * comparison must parse them first.
     */
    @Expose
    private String name, telephone, sex, height, jobs, income, education, housing, marital, location, soliloquy, spouseAge, spouseHeight, spouseEducation, spouseIncome, spouseJobs, spouseMarital, spouseHousing, spouseLocation, userId, avatarImg;
    /**
     * age is a separate string from birthday; setting one does not update the other, so the two
     * can disagree unless the caller derives one from the other.
     */
    private String image, hit, jihuereId, publishStatus, age;
    @Expose
    private Date birthday;

    private Date createTime;

    /**
     * Sets only name, telephone, sex and userId, like CarpoolEntity's four-argument constructor;
     * all other fields stay null.
     */
    public DatingEntity(String name, String telephone, String sex, String userId) {
        this.name = name;
        this.telephone = telephone;
        this.sex = sex;
        this.userId = userId;
    }

    public DatingEntity() {
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getJihuereId() {
        return jihuereId;
    }

    public void setJihuereId(String jihuereId) {
        this.jihuereId = jihuereId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getHit() {
        return hit;
    }

    public void setHit(String hit) {
        this.hit = hit;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(117);
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getSex() {
        return sex;
    }

    /**
     * sex is neither bindable nor notifying here, unlike in CarpoolEntity.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    @Bindable
    public Date getBirthday() {
        return birthday;
    }

    /**
     * The Date is kept by reference; later changes to that object alter this profile without
     * firing the notification below.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
        // Each notifying setter in this class passes its own fixed id; setName passes 117, the
        // same as CarpoolEntity.setName.
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
        notifyPropertyChanged(102);
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    @Bindable
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
        notifyPropertyChanged(49);
    }

    @Bindable
    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
        notifyPropertyChanged(109);
    }

    @Bindable
    public String getHousing() {
        return housing;
    }

    public void setHousing(String housing) {
        this.housing = housing;
        notifyPropertyChanged(78);
    }

    /**
     * location and spouseLocation are plain, unbound values; a form must read them back
     * explicitly.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSoliloquy() {
        return soliloquy;
    }

    public void setSoliloquy(String soliloquy) {
        this.soliloquy = soliloquy;
    }

    @Bindable
    public String getSpouseAge() {
        return spouseAge;
    }

    public void setSpouseAge(String spouseAge) {
        this.spouseAge = spouseAge;
        notifyPropertyChanged(202);
    }

    @Bindable
    public String getSpouseHeight() {
        return spouseHeight;
    }

    public void setSpouseHeight(String spouseHeight) {
        this.spouseHeight = spouseHeight;
        notifyPropertyChanged(204);
    }

    @Bindable
    public String getSpouseEducation() {
        return spouseEducation;
    }

    public void setSpouseEducation(String spouseEducation) {
        this.spouseEducation = spouseEducation;
        notifyPropertyChanged(203);
    }

    @Bindable
    public String getSpouseIncome() {
        return spouseIncome;
    }

    public void setSpouseIncome(String spouseIncome) {
        this.spouseIncome = spouseIncome;
        notifyPropertyChanged(206);
    }

    @Bindable
    public String getSpouseJobs() {
        return spouseJobs;
    }

    public void setSpouseJobs(String spouseJobs) {
        this.spouseJobs = spouseJobs;
        notifyPropertyChanged(207);
    }

    @Bindable
    public String getSpouseMarital() {
        return spouseMarital;
    }

    public void setSpouseMarital(String spouseMarital) {
        this.spouseMarital = spouseMarital;
        notifyPropertyChanged(208);
    }

    @Bindable
    public String getSpouseHousing() {
        return spouseHousing;
    }

    public void setSpouseHousing(String spouseHousing) {
        this.spouseHousing = spouseHousing;
        notifyPropertyChanged(205);
    }

    public String getSpouseLocation() {
        return spouseLocation;
    }

    public void setSpouseLocation(String spouseLocation) {
        this.spouseLocation = spouseLocation;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }
}
