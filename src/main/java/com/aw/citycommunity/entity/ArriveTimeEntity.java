/*
 * Pairs an int id with a time string, both set by the constructor; getTime is its single getter.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ArriveTimeEntity implements Serializable {

    @Expose
    private int id;

    @Expose
    private String time;

    public String getTime() {
        return time;
    }

    public ArriveTimeEntity(int id, String time) {
        this.id = id;
        this.time = time;
    }
}
