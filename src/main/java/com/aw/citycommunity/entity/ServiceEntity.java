/*
 * Holds one service catalog entry: id, display name, image path and link url. All four are
 * read-only through getters and stay null when the incoming data leaves them out.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ServiceEntity implements Serializable {

    @Expose
    private String catalogId;

    @Expose
    private String url;

    @Expose
    private String catalogName;

    @Expose
    private String imgPath;

    public String getCatalogId() {
        return catalogId;
    }

    public String getUrl() {
        return url;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getImgPath() {
        return imgPath;
    }
}
