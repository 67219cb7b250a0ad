/*
 * Holds one catalog entry as Gson reads it: infoCatalogId, parentCatalogId and catalogName, all
 * Strings with getters only, and null when a key is missing.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class NewsTypeEntity implements Serializable {

    @Expose
    private String infoCatalogId;

    @Expose
    private String parentCatalogId;

    @Expose
    private String catalogName;

    public String getInfoCatalogId() {
        return infoCatalogId;
    }

    public String getParentCatalogId() {
        return parentCatalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }
}
