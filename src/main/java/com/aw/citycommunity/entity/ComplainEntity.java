package com.aw.citycommunity.entity;

import android.databinding.a_2;
import android.databinding.b_2;

import com.google.gson.annotations.Expose;

public class ComplainEntity extends a_2 {


    @Expose
    private String creator,
            telephone,
            resourceId,
            content;
    @Expose
    private String reason, type;

    /**
     * creator, telephone, resourceId and content have plain setters. Only type and reason call
     * notifyPropertyChanged.
     */
    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @b_2
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // CarpoolEntity.setType passes the same 228.
        notifyPropertyChanged(228);
    }

    @b_2
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
        notifyPropertyChanged(154);
    }
}
