/*
 * Paged second-hand goods filter by status, catalog id, damage and user id, starting at page 1.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class SecondGoodsListParam implements Serializable {

    @Expose
    public String status;

    @Expose
    public int current = 1;

    @Expose
    public String goodCatalogId;

    @Expose
    public String damage;

    @Expose
    public String userId;

}
