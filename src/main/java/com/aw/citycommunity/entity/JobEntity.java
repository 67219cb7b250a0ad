/*
 * Holds text, detail and an int res, all fixed by the constructor.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class JobEntity implements Serializable {

    @Expose
    private String detail;

    @Expose
    private String text;

    @Expose
    private int res;

    public String getText() {
        return text;
    }

    public int getRes() {
        return res;
    }

    /**
     * Arguments come as text and then detail; both are Strings, so swapping them at a call site
     * compiles but stores the wrong values.
     */
    public JobEntity(String text, String detail, int res) {
        this.text = text;
        this.detail = detail;
        this.res = res;
    }
}
