/*
 * Plain data holder linking a driver and a passenger in a carpool: their user ids, their carpool
 * numbers and link ids, an application type, a count and a status, all kept as strings with no
 * checks in any getter or setter. Only carpoolingUserId and status lack @Expose, so a Gson
 * instance that honours that annotation skips those two when reading or writing, while every other
 * field travels as-is.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;

/**
 * No constructor is declared, so every field starts null until a setter or Gson fills it.
 */
public class CarUserEntity {

    /**
     * carpoolingUserId : 拼车用户id
     * status : 状态
     * driverUserId : 司机用户id
     * passengerUserId : 乘客用户id
     * driverCarpooling : 司机拼车号
     * passengerCarpooling : 乘客拼车号
     * count : 人数
     */
    /**
     * 连接拼车号的id
     */
    private String carpoolingUserId;
    //状态
    private String status;
    /**
     * 司机id
     */
    @Expose
    private String driverUserId;
    /**
     * 乘客id
     */
    @Expose
    private String passengerUserId;
    /**
     * 申请类型
     */
    @Expose
    private String type;
    /**
     * 司机拼车号
     */
    @Expose
    private String driverCarpooling;
    /**
     * 乘客拼车号
     */
    @Expose
    private String passengerCarpooling;
    /**
     * Kept as a String, so the count is neither parsed nor range-checked in this class.
     */
    @Expose
    private String count;
    /**
     * 连接拼车号的司机id
     */
    @Expose
    private String driverLinkId;
    /**
     * 连接拼车号的乘客id
     */
    @Expose
    private String passengerLinkId;

    public String getCarpoolingUserId() {
        return carpoolingUserId;
    }

    public void setCarpoolingUserId(String carpoolingUserId) {
        this.carpoolingUserId = carpoolingUserId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDriverUserId() {
        return driverUserId;
    }

    public void setDriverUserId(String driverUserId) {
        this.driverUserId = driverUserId;
    }

    public String getPassengerUserId() {
        return passengerUserId;
    }

    public void setPassengerUserId(String passengerUserId) {
        this.passengerUserId = passengerUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDriverCarpooling() {
        return driverCarpooling;
    }

    public void setDriverCarpooling(String driverCarpooling) {
        this.driverCarpooling = driverCarpooling;
    }

    public String getPassengerCarpooling() {
        return passengerCarpooling;
    }

    public void setPassengerCarpooling(String passengerCarpooling) {
        this.passengerCarpooling = passengerCarpooling;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDriverLinkId() {
        return driverLinkId;
    }

    public void setDriverLinkId(String driverLinkId) {
        this.driverLinkId = driverLinkId;
    }

    public String getPassengerLinkId() {
        return passengerLinkId;
    }

    public void setPassengerLinkId(String passengerLinkId) {
        this.passengerLinkId = passengerLinkId;
    }
}
