/*
 * Groups a province's id and name with its list of cities as a plain serializable holder. The list
 * is stored and returned as the same reference, so changes made through getCityList show in the
 * entity.
 */
package com.aw.citycommunity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 省
 */
public class ProvinceEntity implements Serializable{
    private List<CityEntity> cityList;
    private String provId;//省id
    private String provinceName;

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList;
    }

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
