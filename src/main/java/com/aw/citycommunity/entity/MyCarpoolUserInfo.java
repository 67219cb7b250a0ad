/*
 * Holds one carpool record as Gson reads it, with getters only; the counts are Strings, while
 * startTime is a Date.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;

public class MyCarpoolUserInfo implements Serializable {

    @Expose
    private String type;

    /**
     * count and nullCount are text; a missing key leaves null rather than zero, so parse and check
     * before doing arithmetic.
     */
    @Expose
    private String count;

    @Expose
    private String nullCount;

    @Expose
    private String end;

    /**
     * Gson converts the JSON value into a Date with its configured date format, so a value in
     * another format fails deserialization.
     */
    @Expose
    private Date startTime;

    @Expose
    private String period;

    @Expose
    private String start;

    @Expose
    private String userId;

    @Expose
    private String linkId;

    @Expose
    private String carpoolingId;

    public String getType() {
        return type;
    }

    public String getCount() {
        return count;
    }

    public String getNullCount() {
        return nullCount;
    }

    public String getEnd() {
        return end;
    }

    public Date getStartTime() {
        return startTime;
    }

    public String getPeriod() {
        return period;
    }

    public String getStart() {
        return start;
    }

    public String getUserId() {
        return userId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getCarpoolingId() {
        return carpoolingId;
    }
}
