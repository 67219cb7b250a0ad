/*
 * Read-only lottery entry holding name, type and id strings from JSON; getters only, with null for
 * any key the response omits.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class PrizeLotteryEntity implements Serializable {

    @Expose
    private String name;

    @Expose
    private String type;

    @Expose
    private String id;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
