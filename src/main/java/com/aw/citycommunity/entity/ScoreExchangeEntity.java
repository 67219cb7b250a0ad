/*
 * Read-only award offered for score exchange: icon, short and full names, an int score, notes,
 * exchange process and address, image and telephone, filled from JSON and exposed only through
 * getters.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ScoreExchangeEntity implements Serializable {

    @Expose
    private String awardIcon;

    @Expose
    private String simpleName;

    /**
     * A primitive int, so a missing score reads as 0, and a fractional or non-numeric JSON value
     * makes Gson reject the response.
     */
    @Expose
    private int score;

    @Expose
    private String awardExchangeId;

    @Expose
    private String notes;

    @Expose
    private String awardName;

    @Expose
    private String exchangeProcess;

    /**
     * The field name exchangeCnange is what Gson matches against the JSON key.
     */
    @Expose
    private String exchangeCnange;

    @Expose
    private String awardImage;

    @Expose
    private String exchangeAddress;

    @Expose
    private String telephone;

    public String getAwardIcon() {
        return awardIcon;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public int getScore() {
        return score;
    }

    public String getAwardExchangeId() {
        return awardExchangeId;
    }

    public String getNotes() {
        return notes;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getExchangeProcess() {
        return exchangeProcess;
    }

    public String getExchangeCnange() {
        return exchangeCnange;
    }

    public String getAwardImage() {
        return awardImage;
    }

    public String getExchangeAddress() {
        return exchangeAddress;
    }

    public String getTelephone() {
        return telephone;
    }
}
