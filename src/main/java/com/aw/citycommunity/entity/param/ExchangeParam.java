/*
 * Request body for exchanging points for an award: award id, icon and name, contact phone, user id
 * and a score. It is filled by direct field writes.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ExchangeParam implements Serializable {

    @Expose
    public String awardExchangeId;

    @Expose
    public String awardIcon;

    @Expose
    public String awardName;

    @Expose
    public String telephone;

    @Expose
    public String userId;

    @Expose
    public int score;

}
