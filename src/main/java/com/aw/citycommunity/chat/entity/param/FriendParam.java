/*
 * Holds the friend search filters, sent through Gson's @Expose fields. Only age and single notify
 * data-binding observers when set, so a bound form updates only for those two; keyword and sex are
 * plain public fields that refresh nothing.
 */
package com.aw.citycommunity.chat.entity.param;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Friend search filters: keyword, sex, age index, single index and job. The search form binds
 * age and single.
 */
public class FriendParam extends BaseObservable implements Serializable {

    @Expose
    public String keyword;

    @Expose
    public String sex;

    @Expose
    private String age;

    @Expose
    private String single;

    @Expose
    private String job;

    @Bindable
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
        // notifyPropertyChanged tells bound views to read getAge again; the id it passes has to be
        // the binding id for this property, or the form won't update.
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
        notifyPropertyChanged(198);
    }

    /**
     * job has a setter but no getter, so it is only ever sent to the server and is not bound.
     */
    public void setJob(String job) {
        this.job = job;
    }
}
