/*
 * Read-only pair of image and url strings filled from JSON; there are no setters.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class BannerEntity implements Serializable {

    @Expose
    private String image;

    @Expose
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
