/*
 * Carries one carpool message as a driver sees it: the passenger's user id and link id, the
 * carpool ids on both sides, status, type, exit type, a read flag and the passenger's profile
 * fields. Every field is a String with a plain getter and setter, and no setter notifies
 * listeners. Only getImage is @Bindable, so a bound avatar updates only when the binding is
 * re-evaluated.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class MesDriverEntity extends BaseObservable {

    private String sex;
    private String passengerCarpooling;
    private String driverCarpooling;
    private String carpoolingUserId;
    private String type;
    private String status;
    /**
     * The passenger ids sit here, while MesPassengerEntity holds the matching driver ids for the
     * other side.
     */
    private String passengerUserId;
    private String passengerLinkId;
    private String nickName;
    private String image;
    private String count;
    private String telephone;
    private String exitType;
    /**
     * The read flag is a String, not a boolean, so callers must compare it as text.
     */
    private String driverHasRead;

    public String getDriverHasRead() {
        return driverHasRead;
    }

    public void setDriverHasRead(String driverHasRead) {
        this.driverHasRead = driverHasRead;
    }

    public String getExitType() {
        return exitType;
    }

    public void setExitType(String exitType) {
        this.exitType = exitType;
    }

    public String getDriverCarpooling() {
        return driverCarpooling;
    }

    public void setDriverCarpooling(String driverCarpooling) {
        this.driverCarpooling = driverCarpooling;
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

    public String getPassengerCarpooling() {
        return passengerCarpooling;
    }

    public void setPassengerCarpooling(String passengerCarpooling) {
        this.passengerCarpooling = passengerCarpooling;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPassengerUserId() {
        return passengerUserId;
    }

    public void setPassengerUserId(String passengerUserId) {
        this.passengerUserId = passengerUserId;
    }

    public String getPassengerLinkId() {
        return passengerLinkId;
    }

    public void setPassengerLinkId(String passengerLinkId) {
        this.passengerLinkId = passengerLinkId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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
