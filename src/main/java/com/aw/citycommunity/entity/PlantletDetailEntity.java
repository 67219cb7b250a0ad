/*
 * Pairs a PlantletEntity with an image list kept beside it rather than inside it; both come from
 * JSON and are exposed only through getters.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class PlantletDetailEntity implements Serializable {

    @Expose
    private List<ImageEntity> pImgList;

    @Expose
    private PlantletEntity plantlet;

    public List<ImageEntity> getpImgList() {
        return pImgList;
    }

    public PlantletEntity getPlantlet() {
        return plantlet;
    }
}
