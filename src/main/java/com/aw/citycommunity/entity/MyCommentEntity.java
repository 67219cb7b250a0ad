/*
 * Holds one comment record as Gson reads it and extends BaseObservable so layouts can bind to it.
 * Every getter is @Bindable, but no setter exists, so nothing here calls notifyPropertyChanged and
 * bound views show new values only when the object is rebound.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class MyCommentEntity extends BaseObservable implements Serializable {

    @Expose
    private String title;

    /**
     * Filled from a JSON array of ImageEntity; it is null when the key is absent, so bindings that
     * read it must tolerate null.
     */
    @Expose
    private List<ImageEntity> tiebaImg;

    @Expose
    private String userId;

    @Expose
    private String tiebaCommentId;

    /**
     * replyCount and hit are Strings, so a layout can show them directly, but numeric use needs
     * parsing first.
     */
    @Expose
    private String replyCount;

    @Expose
    private String image;

    @Expose
    private String content;

    @Expose
    private String nickName;

    @Expose
    private String catalogId;

    @Expose
    private String hit;

    @Expose
    private String createTime;

    @Expose
    private String tiebaId;

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public List<ImageEntity> getTiebaImg() {
        return tiebaImg;
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    @Bindable
    public String getTiebaCommentId() {
        return tiebaCommentId;
    }

    @Bindable
    public String getReplyCount() {
        return replyCount;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    @Bindable
    public String getCatalogId() {
        return catalogId;
    }

    @Bindable
    public String getHit() {
        return hit;
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    @Bindable
    public String getTiebaId() {
        return tiebaId;
    }
}
