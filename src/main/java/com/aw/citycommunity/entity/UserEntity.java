/*
 * Holds one user's profile: identity, contact, profile text, payment fields, a relation to another
 * user, and a list of image strings with accompanying text. Extending BaseObservable, each
 * bindable setter calls notifyPropertyChanged with its own integer id, so layouts bound to that
 * getter re-read the value. Getters without a setter (name, single, age, realName, isPwd,
 * friendId, lastLoginTime) change only when the object is filled by deserialization, and they
 * never notify. sortLetters satisfies ISortModel and is not bindable.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UserEntity extends BaseObservable implements ISortModel, Serializable {

    /**
     * Key used by ISortModel; setSortLetters does not notify, so a view bound to it would not
     * refresh.
     */
    @Expose
    private String sortLetters;

    @Expose
    private String userId;

    @Expose
    private String nickName;

    @Expose
    private String telephone;

    @Expose
    private String image;

    @Expose
    private String sex;

    @Expose
    private String name;

    @Expose
    private String remark;

    @Expose
    private String introduce;

    @Expose
    private String single;

    @Expose
    private String job;

    @Expose
    private String alipay;

    /**
     * PaySettingActivity tests this with TextUtils.isEmpty: null or empty leads to the first-time
     * pay password setup, any other value to the change screen.
     */
    @Expose
    private String payPwd;

    @Expose
    private String age;

    @Expose
    private Date lastLoginTime;

    @Expose
    private String cares;

    @Expose
    private String openId;

    @Expose
    private String realName;

    @Expose
    private String relationId;

    /**
     * A primitive int, so it reads 0 when the incoming data omits it, never null.
     */
    @Expose
    private int isPwd;

    @Expose
    private String friendId;

    @Expose
    private String message;

    @Expose
    private List<String> tiebaImg;

    @Expose
    private String tiebaContent;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // The id passed must match the one generated for getUserId; with a different id, the
        // bindings on getUserId would not re-read it and the view would stay stale.
        notifyPropertyChanged(233);
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        notifyPropertyChanged(119);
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
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(83);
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
    public String getName() {
        return name;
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
    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        notifyPropertyChanged(90);
    }

    @Bindable
    public String getSingle() {
        return single;
    }

    @Bindable
    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
        notifyPropertyChanged(99);
    }

    /**
     * Neither this getter nor setAlipay takes part in binding, so a layout sees a new value only
     * when it is rebound. PaySettingActivity does this on every onResume with setUser and
     * executePendingBindings.
     */
    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    @Bindable
    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
        notifyPropertyChanged(131);
    }

    @Bindable
    public String getAge() {
        return age;
    }

    /**
     * Unlike the other fields this is a Date, so its form in JSON follows whatever date format the
     * Gson instance uses.
     */
    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    @Bindable
    public String getCares() {
        return cares;
    }

    public void setCares(String cares) {
        this.cares = cares;
        notifyPropertyChanged(18);
    }

    @Bindable
    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
        notifyPropertyChanged(121);
    }

    @Bindable
    public String getRealName() {
        return realName;
    }

    @Bindable
    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
        notifyPropertyChanged(165);
    }

    @Bindable
    public int getIsPwd() {
        return isPwd;
    }

    public String getFriendId() {
        return friendId;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(110);
    }

    /**
     * The list is handed out as is, so a caller that changes it changes this object's contents
     * without any binding notification.
     */
    @Bindable
    public List<String> getTiebaImg() {
        return tiebaImg;
    }

    public String getTiebaContent() {
        return tiebaContent;
    }
}
