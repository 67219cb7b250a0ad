/*
 * Read-only prize display data from JSON: image, colour, image name and award id, all strings with
 * getters and no setters, so missing keys simply leave nulls.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class PrizeEntity implements Serializable {

    @Expose
    private String image;

    @Expose
    private String colour;

    @Expose
    private String imageName;

    @Expose
    private String awardId;

    public String getImage() {
        return image;
    }

    public String getColour() {
        return colour;
    }

    public String getImageName() {
        return imageName;
    }

    public String getAwardId() {
        return awardId;
    }
}
