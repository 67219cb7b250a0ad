/*
 * Holds a complaint form for data binding and Gson conversion, with the creator, contact, target
 * resource, content, reason and type. Only type and reason are bindable and notify on change; the
 * other four fields are plain values that a form must read back explicitly.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;

public class ComplainEntity extends BaseObservable {


    @Expose
    private String creator,
            telephone,
            resourceId,
            content;
    @Expose
    private String reason, type;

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

    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        // Unlike the four plain setters, this one and setReason refresh bound views at once; 228
        // is the same id CarpoolEntity.setType passes.
        notifyPropertyChanged(228);
    }

    @Bindable
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
        notifyPropertyChanged(154);
    }
}
