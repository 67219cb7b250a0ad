/*
 * Describes one hotel room type with its name, id, price, bed, floor, occupancy, bathroom,
 * breakfast, area, internet and window details. Every field is a String with a plain getter and
 * setter, so numeric values such as price must be parsed before any calculation.
 */
package com.aw.citycommunity.entity;

public class HotelStandardEntity {
    private String hotelStandard;
    private String hotelStandardName;
    private String hotelStandardId;
    /**
     * Price is text, so sorting or summing requires parsing, and a malformed value fails only at
     * that point.
     */
    private String price;
    private String hotelId;
    private String bedType;
    private String floor;
    private String liveCount;
    private String bathroom;
    /**
     * Held as a String rather than a boolean, so the set of allowed values is fixed by whatever
     * produces the data.
     */
    private String isBreakfast;
    private String area;

    public String getHotelStandard() {
        return hotelStandard;
    }

    public void setHotelStandard(String hotelStandard) {
        this.hotelStandard = hotelStandard;
    }

    public String getHotelStandardName() {
        return hotelStandardName;
    }

    public void setHotelStandardName(String hotelStandardName) {
        this.hotelStandardName = hotelStandardName;
    }

    public String getHotelStandardId() {
        return hotelStandardId;
    }

    public void setHotelStandardId(String hotelStandardId) {
        this.hotelStandardId = hotelStandardId;
    }

    public String getInternetMode() {
        return internetMode;
    }

    public void setInternetMode(String internetMode) {
        this.internetMode = internetMode;
    }

    public String getWindow() {
        return window;
    }

    public void setWindow(String window) {
        this.window = window;
    }

    /**
     * Declared after their accessors, which Java allows; these two are ordinary instance fields
     * like the rest.
     */
    private String internetMode;
    private String window;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIsBreakfast() {
        return isBreakfast;
    }

    public void setIsBreakfast(String isBreakfast) {
        this.isBreakfast = isBreakfast;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getBedType() {
        return bedType;
    }

    public void setBedType(String bedType) {
        this.bedType = bedType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }
}
