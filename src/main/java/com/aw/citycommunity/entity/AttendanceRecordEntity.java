/*
 * Read-only record with one @Expose Date field; how its JSON text becomes a Date depends on the
 * Gson instance that parses it.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;

public class AttendanceRecordEntity implements Serializable {

    @Expose
    private Date createTime;

    public Date getCreateTime() {
        return createTime;
    }
}
