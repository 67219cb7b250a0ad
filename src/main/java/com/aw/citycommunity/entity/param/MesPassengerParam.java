/*
 * Carries a passenger user id and a current value starting at 1; both fields are public and
 * @Expose, so the accessors are optional.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;

public class MesPassengerParam {
    @Expose
    public int current = 1;
    @Expose
    public String passengerUserId;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getPassengerUserId() {
        return passengerUserId;
    }

    public void setPassengerUserId(String passengerUserId) {
        this.passengerUserId = passengerUserId;
    }
}
