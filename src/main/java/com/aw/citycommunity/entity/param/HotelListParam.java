/*
 * Search filters for the hotel list: stay dates, night count, name, star levels, price range,
 * coordinates, distance, ordering and page, which starts at 1. The date, day-count and name
 * setters notify data binding, so a bound form updates as soon as a picker sets them. Writing the
 * public fields directly skips those notifications.
 */
package com.aw.citycommunity.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HotelListParam extends BaseObservable implements Serializable {

    @Expose
    public Date intoDate;

    @Expose
    public Date leaveDate;

    @Expose
    public String dayCount;

    @Expose
    public String hotelName;

    /**
     * A list, so several levels can be selected together. It stays null unless set, and Gson
     * leaves null fields out of the JSON by default.
     */
    @Expose
    public List<String> level;

    @Expose
    public String endPrice;

    @Expose
    public String startPrice;

    @Expose
    public String latitude;

    @Expose
    public String longitude;

    @Expose
    public int current = 1;

    @Expose
    public String distance;

    @Expose
    public String orderType;

    /**
     * The only private filter, written only through setUserId.
     */
    @Expose
    private String userId;

    @Bindable
    public Date getIntoDate() {
        return intoDate;
    }

    public void setIntoDate(Date intoDate) {
        this.intoDate = intoDate;
        notifyPropertyChanged(89);
    }

    @Bindable
    public Date getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(Date leaveDate) {
        this.leaveDate = leaveDate;
        notifyPropertyChanged(103);
    }

    @Bindable
    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
        notifyPropertyChanged(45);
    }

    @Bindable
    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
        notifyPropertyChanged(75);
    }

    public List<String> getLevel() {
        return level;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(233);
    }
}
