/*
 * Pairs one service catalog entry with a list of further entries; with getters only and no setters
 * or constructor, the fields can only be filled reflectively, as Gson does.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class ServiceAllEntity implements Serializable {

    @Expose
    private ServiceEntity catalog;

    @Expose
    private List<ServiceEntity> catalogList;

    public ServiceEntity getCatalog() {
        return catalog;
    }

    public List<ServiceEntity> getCatalogList() {
        return catalogList;
    }
}
