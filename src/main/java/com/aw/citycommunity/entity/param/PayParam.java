/*
 * Request body for paying an order: user, order id and payType. PayBillActivity fills payType with
 * "1" for Alipay or "2" for WeChat. The fields are private and write-only here, so they are read
 * only when the object is serialized.
 */
package com.aw.citycommunity.entity.param;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class PayParam implements Serializable {

    @Expose
    private String userId;

    @Expose
    private String orderId;

    @Expose
    private String payType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
