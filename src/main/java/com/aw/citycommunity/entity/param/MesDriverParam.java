/*
 * Carries a driver user id and a current value starting at 1; both fields are public and @Expose,
 * so the accessors are optional.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;

public class MesDriverParam {
    @Expose
    public int current = 1;
    @Expose
    public String driverUserId;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getDriverUserId() {
        return driverUserId;
    }

    public void setDriverUserId(String driverUserId) {
        this.driverUserId = driverUserId;
    }
}
