/*
 * Holds one collected item as Gson reads it from JSON; every field has only a getter, so values
 * are set solely by deserialization.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class CollectEntity implements Serializable {

    @Expose
    private String tiebaId;

    @Expose
    private String title;

    @Expose
    private String url;

    @Expose
    private String collectId;

    @Expose
    private String createTime;

    @Expose
    private String content;

    @Expose
    private String catalogId;

    @Expose
    private String infoTitile;

    @Expose
    private String catalogName;

    /**
     * Gson fills this from a JSON array of ImageEntity objects and leaves it null when the key is
     * absent, so check before iterating.
     */
    @Expose
    private List<ImageEntity> tiebaImg;

    public String getTiebaId() {
        return tiebaId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getInfoTitile() {
        return infoTitile;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public List<ImageEntity> getTiebaImg() {
        return tiebaImg;
    }
}
