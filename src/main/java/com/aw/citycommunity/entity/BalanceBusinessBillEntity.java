/*
 * Read-only data row: status, type and payMethod are plain int codes, while createTime and the
 * ptotal amount arrive as strings. Getters are @Bindable for layouts, but with no setters, values
 * change only when a new object is parsed.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class BalanceBusinessBillEntity extends BaseObservable implements Serializable {

    @Expose
    private int status;

    @Expose
    private int type;

    @Expose
    private String createTime;

    @Expose
    private String ptotal;

    @Expose
    private int payMethod;

    @Bindable
    public int getStatus() {
        return status;
    }

    @Bindable
    public int getType() {
        return type;
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    @Bindable
    public String getPtotal() {
        return ptotal;
    }

    @Bindable
    public int getPayMethod() {
        return payMethod;
    }
}
