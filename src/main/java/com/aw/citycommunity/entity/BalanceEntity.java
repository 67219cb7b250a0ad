/*
 * Holds an aliBind flag and a money amount stored as double; only aliBind can change after
 * parsing, and its setter notifies bound views.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class BalanceEntity extends BaseObservable implements Serializable {

    @Expose
    private boolean aliBind;

    @Expose
    private double money;

    @Bindable
    public boolean isAliBind() {
        return aliBind;
    }

    public void setAliBind(boolean aliBind) {
        this.aliBind = aliBind;
        notifyPropertyChanged(7);
    }

    @Bindable
    public double getMoney() {
        return money;
    }
}
