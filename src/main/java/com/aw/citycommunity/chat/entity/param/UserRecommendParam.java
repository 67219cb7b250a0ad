package com.aw.citycommunity.chat.entity.param;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * "People you may know" query for one user.
 */
public class UserRecommendParam implements Serializable {

    @Expose
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
