/*
 * Paged second-hand house filter: building type, price and area ranges as strings, room and
 * decorate. userId is public and also has a setter; both write the same field.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class SecondHouseListParam implements Serializable {

    @Expose
    public String userId;

    @Expose
    public int current = 1;

    @Expose
    public String buildingType;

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

    @Expose
    public String decorate;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
