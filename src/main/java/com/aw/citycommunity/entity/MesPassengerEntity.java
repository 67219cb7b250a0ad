/*
 * Carries one carpool message as a passenger sees it: the driver's user id and link id, the
 * carpool ids, status, type, exit type, a read flag and profile fields. It mirrors MesDriverEntity
 * with the roles swapped. All fields are Strings with plain getters and setters, and only getImage
 * is @Bindable, with no setter notifying listeners.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class MesPassengerEntity extends BaseObservable {
    private String telephone;
    private String count;
    private String exitType;
    /**
     * The passenger's read flag is text, so tests on it must compare strings.
     */
    private String passengerHasRead;
    //状态
    private String status;
    //司机拼车ID
    private String driverCarpooling;
    private String carpoolingUserId;
    private String type;
    /**
     * Driver-side ids, matching the passenger ids that MesDriverEntity holds.
     */
    private String driverUserId;
    private String driverLinkId;
    //性别
    private String sex;
    //姓名
    private String nickName;
    //头像
    private String image;

    public String getPassengerHasRead() {
        return passengerHasRead;
    }

    public void setPassengerHasRead(String passengerHasRead) {
        this.passengerHasRead = passengerHasRead;
    }

    public String getExitType() {
        return exitType;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCarpoolingUserId() {
        return carpoolingUserId;
    }

    public void setCarpoolingUserId(String carpoolingUserId) {
        this.carpoolingUserId = carpoolingUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDriverCarpooling() {
        return driverCarpooling;
    }

    public void setDriverCarpooling(String driverCarpooling) {
        this.driverCarpooling = driverCarpooling;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDriverLinkId() {
        return driverLinkId;
    }

    public void setDriverLinkId(String driverLinkId) {
        this.driverLinkId = driverLinkId;
    }

    public String getDriverUserId() {
        return driverUserId;
    }

    public void setDriverUserId(String driverUserId) {
        this.driverUserId = driverUserId;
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
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
