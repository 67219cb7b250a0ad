/*
 * Paged goods query by name and category, starting at page 1; filters left unset stay null.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class GoodsListParam implements Serializable {

    @Expose
    public String name;

    @Expose
    public int current = 1;

    @Expose
    public String categoryId;

}
