/*
 * Request body for returning one order item: the item id, the reason text, the user and a list of
 * image strings. The fields are private with setters only, so they are read back only through
 * serialization. An image list that is never set stays null, not empty.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class RefundOrderParam implements Serializable {

    @Expose
    private List<String> imageLists;

    @Expose
    private String orderItemId;

    @Expose
    private String returnReason;

    @Expose
    private String userId;

    public void setImageLists(List<String> imageLists) {
        this.imageLists = imageLists;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
