/*
 * Holds a QR-code id with an amount and a user's id, nickname, image path and an int shop-user
 * flag, in a plain object with no binding or serialization support.
 */
package com.aw.citycommunity.entity;

public class ScanEntity {
    private double money;
    private String qrCodeId;
    private String userId;
    private String nickName;
    private String imgPath;
    /**
     * An int, so it reads 0 when never set.
     */
    private int isShopUser;

    public int getIsShopUser() {
        return isShopUser;
    }

    public void setIsShopUser(int isShopUser) {
        this.isShopUser = isShopUser;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public String getUserId() {

        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        // Prints isShopUser inside quotes although it is an int, for example isShopUser='1'. money
        // prints as a double, so 12 shows as 12.0.
        return "ScanEntity{" +
                "isShopUser='" + isShopUser + '\'' +
                ", money=" + money +
                ", qrCodeId='" + qrCodeId + '\'' +
                ", userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", imgPath='" + imgPath + '\'' +
                '}';
    }
}
