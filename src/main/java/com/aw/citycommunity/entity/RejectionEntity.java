/*
 * Holds one job-seeker résumé record as an observable, serializable data-binding model that Gson
 * can convert. Fields tagged @Expose take part in conversion when Gson requires that annotation,
 * which leaves createTime, browseCount and userImagePath out. Only setAge, setName, setSex,
 * setEducation, setPositionType, setIndustry, setSalary and setGraduationTime call
 * notifyPropertyChanged, so other edits do not refresh bound views. getStatus, getCreateTime and
 * getBrowseCount are not @Bindable.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * 投递简历
 */
public class RejectionEntity extends BaseObservable implements Serializable{
    @Expose
    private String jobSeekerId;//求职信息id（主键）
    private Date createTime;//创建时间
    private String browseCount;//浏览量

    @Expose
    private String name;//姓名
    @Expose
    private String sex;//性别
    @Expose
    private String education;//最低学历要求
    @Expose
    private String contactNumber;//手机号
    @Expose
    private String positionType;//职位类别
    @Expose
    private String industry;//所属行业
    @Expose
    private String positionName;//职位名称
    @Expose
    private String salary;//期望薪水
    @Expose
    private String address;//工作地点
    @Expose
    private String age;//年龄
    @Expose
    private String graduatedSchool;//毕业学校
    /**
     * A Date, not text, so Gson turns it to and from a string using whatever date format that Gson
     * instance is set up with.
     */
    @Expose
    private Date graduationTime;//毕业时间
    @Expose
    private String workExperience;//工作经验
    @Expose
    private String selfRecommendation;//自我推荐
    @Expose
    private String userId;//用户id
    @Expose
    private String status;//招聘信息审核状态

    private String userImagePath;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Bindable
    public String getUserImagePath() {
        return userImagePath;
    }

    public void setUserImagePath(String userImagePath) {
        this.userImagePath = userImagePath;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    @Bindable
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
        // Passes a fixed numeric property id, and bound expressions registered for that id re-read
        // getAge.
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getJobSeekerId() {
        return jobSeekerId;
    }

    public void setJobSeekerId(String jobSeekerId) {
        this.jobSeekerId = jobSeekerId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Uses the same id as PositionEntity.setName. sex, education, positionType and industry
        // likewise share ids across the two classes.
        notifyPropertyChanged(117);
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(189);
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
    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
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
    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
        notifyPropertyChanged(88);
    }

    @Bindable
    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    @Bindable
    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
        notifyPropertyChanged(178);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Bindable
    public String getGraduatedSchool() {
        return graduatedSchool;
    }

    public void setGraduatedSchool(String graduatedSchool) {
        this.graduatedSchool = graduatedSchool;
    }

    @Bindable
    public Date getGraduationTime() {
        return graduationTime;
    }

    public void setGraduationTime(Date graduationTime) {
        this.graduationTime = graduationTime;
        // Notifies with its own fixed id, so a bound graduation date refreshes when this setter is
        // called.
        notifyPropertyChanged(71);
    }

    @Bindable
    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    @Bindable
    public String getSelfRecommendation() {
        return selfRecommendation;
    }

    public void setSelfRecommendation(String selfRecommendation) {
        this.selfRecommendation = selfRecommendation;
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared explicitly because the four-argument constructor removes Java's implicit
     * no-argument one. It leaves every field null.
     */
    public RejectionEntity() {
    }
    /**
     * Assigns fields directly instead of calling the setters, so no notifications fire. Unlike
     * PositionEntity's constructor, it also takes sex.
     */
    public RejectionEntity(String name, String contactNumber, String sex, String userId) {
        this.name = name;
        this.contactNumber = contactNumber;
        this.sex = sex;
        this.userId = userId;
    }
    @Override
    public String toString() {
        // Prints under the label RejcetionEntity as spelt here. age, status, createTime,
        // browseCount and userImagePath are left out, and graduationTime appears through
        // Date.toString inside quotes.
        return "RejcetionEntity{" +
                "jobSeekerId='" + jobSeekerId + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", education='" + education + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", positionType='" + positionType + '\'' +
                ", industry='" + industry + '\'' +
                ", positionName='" + positionName + '\'' +
                ", salary='" + salary + '\'' +
                ", address='" + address + '\'' +
                ", graduatedSchool='" + graduatedSchool + '\'' +
                ", graduationTime='" + graduationTime + '\'' +
                ", workExperience='" + workExperience + '\'' +
                ", selfRecommendation='" + selfRecommendation + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
