/*
 * Pairs a name with a level string. Both are set only by the constructor and then read through
 * getters; being Serializable, it can travel in an Intent or Bundle.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class StarEntity implements Serializable {

    @Expose
    private String name;

    @Expose
    private String level;

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public StarEntity(String name, String level) {
        this.name = name;
        this.level = level;
    }
}
