/*
 * Paged dating list filter: sex, an age range held as strings, and the user id. Paging starts at
 * page 1.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class DatingListParam implements Serializable {

    @Expose
    public int current = 1;

    @Expose
    public String sex;

    @Expose
    public String minAge;

    @Expose
    public String maxAge;

    @Expose
    public String userId;

}
