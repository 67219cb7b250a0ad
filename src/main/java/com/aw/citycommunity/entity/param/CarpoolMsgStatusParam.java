/*
 * Request body that sets a status on one carpool user entry. The constructor fills the user id and
 * status; exitType stays null unless the caller assigns it.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class CarpoolMsgStatusParam implements Serializable {

    @Expose
    public String exitType;

    @Expose
    public String status;

    @Expose
    public String carpoolingUserId;

    public String getCarpoolingUserId() {
        return carpoolingUserId;
    }

    public CarpoolMsgStatusParam(String carpoolingUserId, String status) {
        this.carpoolingUserId = carpoolingUserId;
        this.status = status;
    }
}
