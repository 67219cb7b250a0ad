/*
 * Holds one post in a catalog for binding: title, content, creation time, counters such as hits,
 * replies and touches, collect, like and fans values, its images and its author as a UserEntity.
 * Every getter is @Bindable but no setter notifies, so a bound view sees updates only when its
 * binding runs again.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CirclesEntity extends BaseObservable implements Serializable{
    private String tiebaId;
    private String title;
    /**
     * Unlike the string fields, createTime is a Date held by reference, so mutating the returned
     * object alters this post's time.
     */
    private Date createTime;
    private String collect;
    private String like;
    private String hit;
    private String touchCount;
    private String replyCount;
    private String content;
    private String catalogId;
    private String catalogName;
    /**
     * The list is stored as passed and returned as is, so changes made through either reference
     * show up in this entity without any notification.
     */
    private List<ImageEntity> tiebaImg;
    private UserEntity user;
    private String fans;

    public CirclesEntity(){}
    /**
     * Builds an entry carrying only a catalog id and name, with every other field null;
     * getTiebaImg and getUser then return null, so callers must check before iterating or
     * dereferencing.
     */
    public CirclesEntity(String catalogId,String catalogName){
        this.catalogId = catalogId;
        this.catalogName = catalogName;
    }

    @Bindable
    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    @Bindable
    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    @Bindable
    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    @Bindable
    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    @Bindable
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Bindable
    public String getHit() {
        return hit;
    }

    public void setHit(String hit) {
        this.hit = hit;
    }

    @Bindable
    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    @Bindable
    public String getTiebaId() {
        return tiebaId;
    }

    public void setTiebaId(String tiebaId) {
        this.tiebaId = tiebaId;
    }

    @Bindable
    public String getTouchCount() {
        return touchCount;
    }

    public void setTouchCount(String touchCount) {
        this.touchCount = touchCount;
    }

    @Bindable
    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    @Bindable
    public List<ImageEntity> getTiebaImg() {
        return tiebaImg;
    }

    public void setTiebaImg(List<ImageEntity> tiebaImg) {
        this.tiebaImg = tiebaImg;
    }
}
