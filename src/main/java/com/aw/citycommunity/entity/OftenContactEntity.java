/*
 * Holds one saved contact. Gson fills it through the no-arg constructor, while the three-argument
 * constructor lets callers build one with userId, sex and patientia set and the other fields null.
 * linkId and userId can only be read.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class OftenContactEntity implements Serializable {

    @Expose
    private String name;

    @Expose
    private String telephone;

    @Expose
    private String sex;

    @Expose
    private String patientia;

    @Expose
    private String linkId;

    @Expose
    private String userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPatientia() {
        return patientia;
    }

    public void setPatientia(String patientia) {
        this.patientia = patientia;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getUserId() {
        return userId;
    }

    public OftenContactEntity() {
    }

    /**
     * Arguments come as userId, sex, patientia, all Strings, so swapping sex and patientia
     * compiles but stores the wrong values.
     */
    public OftenContactEntity(String userId, String sex, String patientia) {
        this.userId = userId;
        this.sex = sex;
        this.patientia = patientia;
    }
}
