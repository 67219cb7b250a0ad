/*
 * Wraps a SecondHouseEntity with an image list held beside it in the same JSON object; both are
 * read-only here and null when absent.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class SecondHouseDetailEntity implements Serializable {

    @Expose
    private List<ImageEntity> fImgList;

    @Expose
    private SecondHouseEntity secondhouse;

    public List<ImageEntity> getfImgList() {
        return fImgList;
    }

    public SecondHouseEntity getSecondhouse() {
        return secondhouse;
    }
}
