/*
 * Describes a city for an alphabetically sorted picker: id, province id, name, index letters and a
 * checked flag. It fulfils ISortModel by mapping getSortLetters and setSortLetters onto
 * shortLetters and getName onto cityName, so sorting and display read the same fields the setters
 * write.
 */
package com.aw.citycommunity.entity;

import java.io.Serializable;

public class CityEntity implements ISortModel, Serializable {

    private String cityId;
    /**
     * isChecked starts false in every constructor and changes only through setIsChecked.
     */
    private boolean isChecked = false;
    private String provinceId;
    private String cityName;
    private String shortLetters;

    public CityEntity() {
    }

    public CityEntity(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Sets both the display name and the letters used for sorting; the other constructors leave
     * shortLetters null, which getSortLetters then returns.
     */
    public CityEntity(String cityName, String shortLetters) {
        this.cityName = cityName;
        this.shortLetters = shortLetters;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getShortLetters() {
        return shortLetters;
    }

    public void setShortLetters(String shortLetters) {
        this.shortLetters = shortLetters;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String toString() {
        // Leaves out provinceId and isChecked.
        return "CityEntity{" +
                "cityId=" + cityId +
                ", cityName='" + cityName + '\'' +
                ", shortLetters='" + shortLetters + '\'' +
                '}';
    }

    @Override
    public String getSortLetters() {
        return shortLetters;
    }

    @Override
    public void setSortLetters(String sortLetters) {
        this.shortLetters = sortLetters;
    }

    @Override
    public String getName() {
        return cityName;
    }
}
