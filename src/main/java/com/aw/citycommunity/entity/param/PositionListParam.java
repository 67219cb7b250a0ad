/*
 * Paged job position filter: industry, salary range, education, position type, status and user id.
 * Every filter is a String and stays null until set.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class PositionListParam implements Serializable {

    @Expose
    public int current = 1;

    @Expose
    public String industry;

    @Expose
    public String salaryRange;

    @Expose
    public String education;

    @Expose
    public String positionType;

    @Expose
    public String status;

    @Expose
    public String userId;

}
