/*
 * Read-only pair of strings parsed from JSON: a balanceDetailId and a payAppParam, exposed through
 * plain getters.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class BalancePayResult implements Serializable {

    @Expose
    private String balanceDetailId;

    @Expose
    private String payAppParam;

    public String getBalanceDetailId() {
        return balanceDetailId;
    }

    public String getPayAppParam() {
        return payAppParam;
    }
}
