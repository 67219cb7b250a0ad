/*
 * Read-only prize record parsed from JSON: status, expiry and creation times, award name, icon and
 * image, identifying text, notes, exchange process and address, and two telephone numbers. Every
 * field has a getter and no setter, so the object only carries parsed values to the views.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;

public class PrizeRecordEntity implements Serializable {

    @Expose
    private String status;

    /**
     * As a java.util.Date, this value must be in a form the parsing Gson instance's date format
     * accepts, or parsing the whole record fails.
     */
    @Expose
    private Date expireTime;

    @Expose
    private String userTelephone;

    @Expose
    private Date createTime;

    @Expose
    private String awardIcon;

    @Expose
    private String awardName;

    @Expose
    private String identifying;

    @Expose
    private String notes;

    @Expose
    private String exchangeProcess;

    /**
     * Gson matches the field name exchangeCnange against the JSON key, so renaming the field
     * changes which key is read.
     */
    @Expose
    private String exchangeCnange;

    @Expose
    private String exchangeAddress;

    @Expose
    private String awardImage;

    @Expose
    private String telephone;

    @Expose
    private String awardWinningRecordId;

    public String getStatus() {
        return status;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public String getUserTelephone() {
        return userTelephone;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getAwardIcon() {
        return awardIcon;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getIdentifying() {
        return identifying;
    }

    public String getNotes() {
        return notes;
    }

    public String getExchangeProcess() {
        return exchangeProcess;
    }

    public String getExchangeCnange() {
        return exchangeCnange;
    }

    public String getExchangeAddress() {
        return exchangeAddress;
    }

    public String getAwardImage() {
        return awardImage;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAwardWinningRecordId() {
        return awardWinningRecordId;
    }
}
