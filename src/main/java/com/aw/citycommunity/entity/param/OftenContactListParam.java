/*
 * Public @Expose user id plus a current value that starts at 1.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;

public class OftenContactListParam {
    @Expose
    public String userId;
    @Expose
    public int current = 1;

}
