/*
 * Pairs a hotel image path with a type string, both read by Gson and exposed through getters only.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class HotelImageEntity implements Serializable {

    @Expose
    private String imgPath;

    @Expose
    private String type;

    public String getImgPath() {
        return imgPath;
    }

    public String getType() {
        return type;
    }
}
