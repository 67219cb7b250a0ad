/*
 * Read-only holder for one score string, filled by JSON parsing through its @Expose field.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class AttendanceEntity implements Serializable {

    @Expose
    private String score;

    public String getScore() {
        return score;
    }
}
