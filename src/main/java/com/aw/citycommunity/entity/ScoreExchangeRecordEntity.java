/*
 * Read-only score exchange record from JSON with telephone, security code, expiry and creation
 * dates, status, award icon and name, and the score as a string; getters only.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.Date;

public class ScoreExchangeRecordEntity implements Serializable {

    @Expose
    private String telephone;

    @Expose
    private String securityCode;

    @Expose
    private Date expireTime;

    @Expose
    private String status;

    @Expose
    private String awardIcon;

    @Expose
    private String awardName;

    @Expose
    private Date createTime;

    /**
     * A String here, unlike the int score in ScoreExchangeEntity, so the two are not
     * interchangeable without conversion.
     */
    @Expose
    private String score;

    public String getTelephone() {
        return telephone;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public String getStatus() {
        return status;
    }

    public String getAwardIcon() {
        return awardIcon;
    }

    public String getAwardName() {
        return awardName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getScore() {
        return score;
    }
}
