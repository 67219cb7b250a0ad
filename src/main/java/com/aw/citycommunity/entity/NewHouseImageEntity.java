/*
 * Holds one image path with a name, an isHousetype string and four Integer counts, all read by
 * Gson.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class NewHouseImageEntity implements Serializable {

    @Expose
    private String imgPath;

    @Expose
    private String isHousetype;

    /**
     * The counts are boxed Integers, so a missing key leaves null, and unboxing, e.g. int r =
     * getRoom(), then throws NullPointerException.
     */
    @Expose
    private Integer toilet;

    @Expose
    private Integer area;

    @Expose
    private Integer hall;

    @Expose
    private Integer room;

    @Expose
    private String name;

    public String getImgPath() {
        return imgPath;
    }

    public String getIsHousetype() {
        return isHousetype;
    }

    public Integer getToilet() {
        return toilet;
    }

    public Integer getArea() {
        return area;
    }

    public Integer getHall() {
        return hall;
    }

    public Integer getRoom() {
        return room;
    }

    public String getName() {
        return name;
    }
}
