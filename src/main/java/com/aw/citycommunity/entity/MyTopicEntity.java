/*
 * Combines a page of CirclesEntity items with a UserEntity that Gson fills from one JSON object;
 * both have only getters.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import com.zenriren.bean.PageEntity;
import java.io.Serializable;

public class MyTopicEntity implements Serializable {

    @Expose
    private PageEntity<CirclesEntity> page;

    @Expose
    private UserEntity user;

    public PageEntity<CirclesEntity> getPage() {
        return page;
    }

    public UserEntity getUser() {
        return user;
    }
}
