/*
 * Read-only result holding money as a string and payMethod as an int code, both set only by JSON
 * parsing.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class BalancePaySuccessEntity implements Serializable {

    @Expose
    private String money;

    @Expose
    private int payMethod;

    public String getMoney() {
        return money;
    }

    public int getPayMethod() {
        return payMethod;
    }
}
