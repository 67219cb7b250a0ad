/*
 * Read-only data object filled from JSON through its @Expose fields: score strings, rule text, an
 * isSign string and a list of AttendanceRecordEntity rows. Every getter is @Bindable, but nothing
 * here calls notifyPropertyChanged, so bound views read values only when first bound.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class AttendanceActiveEntity extends BaseObservable implements Serializable {

    @Expose
    private String score;

    @Expose
    private String usedScore;

    @Expose
    private String activityRules;

    @Expose
    private List<AttendanceRecordEntity> list;

    @Expose
    private String isSign;

    @Bindable
    public String getScore() {
        return score;
    }

    @Bindable
    public String getUsedScore() {
        return usedScore;
    }

    @Bindable
    public String getActivityRules() {
        return activityRules;
    }

    @Bindable
    public List<AttendanceRecordEntity> getList() {
        return list;
    }

    @Bindable
    public String getIsSign() {
        return isSign;
    }
}
