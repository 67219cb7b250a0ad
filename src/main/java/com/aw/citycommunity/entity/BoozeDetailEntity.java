/*
 * Groups one BoozeEntity with a list of ImageEntity items parsed from one JSON object; either
 * stays null when the JSON omits it.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class BoozeDetailEntity implements Serializable {

    @Expose
    private BoozeEntity banquet;

    @Expose
    private List<ImageEntity> banquetImgList;

    public BoozeEntity getBanquet() {
        return banquet;
    }

    public List<ImageEntity> getBanquetImgList() {
        return banquetImgList;
    }
}
