/*
 * Carries the parameters a caller fills in and serializes: latitude and longitude, a user id, a
 * banquet name and type filter, a min/max table pair and a current value that starts at 1. The
 * class is Serializable and data-binding observable, but only the banquet name and type setters
 * notify bound views; every other setter changes state silently. Fields marked @Expose are the
 * ones a Gson instance that honours that annotation will read and write; address carries no
 * @Expose, so it is left out.
 */
package com.aw.citycommunity.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class BoozeListParam extends BaseObservable implements Serializable {
    @Expose
    public String latitude;
    @Expose
    public String longitude;
    @Expose
    private String userId;
    @Expose
    public int current = 1;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    @Bindable
    public String getBanquetName() {
        return banquetName;
    }

    public void setBanquetName(String banquetName) {
        this.banquetName = banquetName;
        // Fires a change for this property's fixed id so views bound to getBanquetName refresh;
        // setType does the same with its own id.
        notifyPropertyChanged(14);
    }

    @Expose
    private String banquetName;

    private String address;

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(228);
    }

    @Expose
    private String type;

    /**
     * The table bounds are plain strings, so no numeric parsing or check that min is below max
     * happens here.
     */
    public String getMaxTable() {
        return maxTable;
    }

    public void setMaxTable(String maxTable) {
        this.maxTable = maxTable;
    }

    public String getMinTable() {
        return minTable;
    }

    public void setMinTable(String minTable) {
        this.minTable = minTable;
    }

    @Expose
    private String maxTable;
    @Expose
    private String minTable;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
