/*
 * Holds one job-posting record as an observable data-binding model that can also be serialized
 * with Java serialization and converted by Gson. Every getter is @Bindable, but only the setters
 * for name, sex, salaryRange, count, experience, education, positionType, scale and industry call
 * notifyPropertyChanged, so only those edits refresh bound views at once. Fields tagged @Expose
 * take part in Gson conversion when Gson is built to require that annotation, which leaves
 * createTime and image out. toString prints the position and company fields plus contactNumber,
 * but not name, sex, email, userId, status, browseCount, createTime or image.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * 发布信息
 */
public class PositionEntity extends BaseObservable implements Serializable {
    @Expose
    private String positionId;//招聘信息id（主键）
    private Date createTime;//创建时间
    @Expose
    private String browseCount;//浏览量

    @Expose
    private String positionName;//职位名称
    @Expose
    private String salaryRange;//工作薪水
    @Expose
    private String count;//招聘人数
    @Expose
    private String experience;//工作经验
    @Expose
    private String education;//最低学历要求
    @Expose
    private String positionType;//职位类别
    @Expose
    private String name;//申请人姓名
    @Expose
    private String sex;//申请人性别
    @Expose
    private String contactNumber;//申请人手机号
    @Expose
    private String email;
    @Expose
    private String positionDescribe;//岗位描述
    @Expose
    private String companyName;//公司名称
    @Expose
    private String scale;//公司规模
    @Expose
    private String industry;//所属行业
    @Expose
    private String address;//工作地点
    @Expose
    private String companyProfile;//公司简介
    @Expose
    private String userId;
    @Expose
    private String status;//招聘信息审核状态

    @Bindable
    public String getImage() {
        return image;
    }

    private String image;
    public void setImage(String image) {
        this.image = image;
    }
    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Bindable
    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    @Bindable
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Passes a fixed numeric property id, and bound expressions registered for that id re-read
        // getName. RejectionEntity uses the same ids for its name, sex, education, positionType
        // and industry setters.
        notifyPropertyChanged(117);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    /**
     * The setter only assigns, so a view already bound to email keeps its old text until some
     * notification covers this property.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(189);
    }

    /**
     * Sets only name, contactNumber and userId, with no notification, since no observer can be
     * attached yet. Every other field starts null.
     */
    public PositionEntity(String name, String contactNumber, String userId) {
        this.name = name;
        this.contactNumber = contactNumber;
        this.userId = userId;
    }

    /**
     * Declared explicitly because the three-argument constructor removes Java's implicit
     * no-argument one. It leaves every field null.
     */
    public PositionEntity() {
    }

    @Bindable
    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Bindable
    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    @Bindable
    public String getSalaryRange() {
        return salaryRange;
    }

    public void setSalaryRange(String salaryRange) {
        this.salaryRange = salaryRange;
        notifyPropertyChanged(179);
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
    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
        notifyPropertyChanged(53);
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
    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
        notifyPropertyChanged(143);
    }

    @Bindable
    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    @Bindable
    public String getPositionDescribe() {
        return positionDescribe;
    }

    public void setPositionDescribe(String positionDescribe) {
        this.positionDescribe = positionDescribe;
    }

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Bindable
    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
        notifyPropertyChanged(180);
    }

    @Bindable
    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
        notifyPropertyChanged(88);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Bindable
    public String getCompanyProfile() {
        return companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    /**
     * Built by string concatenation, so a null field prints as the word null inside quotes, for
     * example positionName='null'.
     */
    @Override
    public String toString() {
        return "PositionEntity{" +
                "positionId='" + positionId + '\'' +
                ", positionName='" + positionName + '\'' +
                ", salaryRange='" + salaryRange + '\'' +
                ", count='" + count + '\'' +
                ", experience='" + experience + '\'' +
                ", education='" + education + '\'' +
                ", positionType='" + positionType + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", positionDescribe='" + positionDescribe + '\'' +
                ", companyName='" + companyName + '\'' +
                ", scale='" + scale + '\'' +
                ", industry='" + industry + '\'' +
                ", address='" + address + '\'' +
                ", companyProfile='" + companyProfile + '\'' +
                '}';
    }
}
