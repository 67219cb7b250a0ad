/*
 * Pairs a description string with an int res, read by Gson and exposed through getters only.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class MyPublishEntity implements Serializable {

    @Expose
    private String des;

    @Expose
    private int res;

    public String getDes() {
        return des;
    }

    public int getRes() {
        return res;
    }
}
