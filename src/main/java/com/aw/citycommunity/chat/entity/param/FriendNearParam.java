package com.aw.citycommunity.chat.entity.param;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Nearby-people query: the user, their position and the page (from 1).
 */
public class FriendNearParam implements Serializable {

    @Expose
    public int current = 1;

    @Expose
    public String userId;

    @Expose
    public String lat;

    @Expose
    public String lng;
}
