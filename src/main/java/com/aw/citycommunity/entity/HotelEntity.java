/*
 * Holds one hotel's details as Gson reads them; every field is a String, including price, score
 * and room total, so callers must parse numbers themselves and handle null for missing keys.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class HotelEntity implements Serializable {

    @Expose
    private String hotelId;

    @Expose
    private String address;

    @Expose
    private String floorHeight;

    @Expose
    private String roomTotal;

    @Expose
    private String decorationTime;

    @Expose
    private String describe;

    @Expose
    private String openingTime;

    @Expose
    private String hotelName;

    /**
     * Kept as text, so Double.parseDouble on it throws on null or non-numeric values; parse
     * defensively.
     */
    @Expose
    private String lowestPrice;

    @Expose
    private String imgPath;

    /**
     * Also text, so compare scores only after parsing, since as strings "10" sorts before "9".
     */
    @Expose
    private String score;

    @Expose
    private String tag;

    @Expose
    private String telephone;

    @Expose
    private String collect;

    public String getHotelId() {
        return hotelId;
    }

    public String getAddress() {
        return address;
    }

    public String getFloorHeight() {
        return floorHeight;
    }

    public String getRoomTotal() {
        return roomTotal;
    }

    public String getDecorationTime() {
        return decorationTime;
    }

    public String getDescribe() {
        return describe;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getScore() {
        return score;
    }

    public String getTag() {
        return tag;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCollect() {
        return collect;
    }
}
