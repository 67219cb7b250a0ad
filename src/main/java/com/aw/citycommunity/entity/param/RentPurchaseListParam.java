/*
 * Paged rent or purchase filter: type, price and area ranges, room and building type. buildingType
 * alone is private with a setter; the rest are written directly. Ranges are Strings, so no numeric
 * check happens here.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class RentPurchaseListParam implements Serializable {

    @Expose
    public String userId;

    @Expose
    public int current = 1;

    @Expose
    public String type;

    @Expose
    private String buildingType;

    @Expose
    public String minPrice;

    @Expose
    public String maxPrice;

    @Expose
    public String minArea;

    @Expose
    public String maxArea;

    @Expose
    public String room;

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }
}
