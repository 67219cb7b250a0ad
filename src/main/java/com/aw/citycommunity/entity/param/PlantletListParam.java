/*
 * Paged plantlet query by type and an optional user id, starting at page 1.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class PlantletListParam implements Serializable {

    @Expose
    public int current = 1;

    @Expose
    public String type;

    @Expose
    public String userId;

}
