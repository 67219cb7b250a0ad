/*
 * Wraps one image path read by Gson; it is the element type of the tiebaImg lists.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ImageEntity implements Serializable {

    @Expose
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
