package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ImageAndText implements Serializable {

    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
