/*
 * Holds one reply on a post for binding in a list row: ids of the reply and its post, the names
 * and ids of two users, their texts and times, a floor value, a touch count and a like value.
 * Every field is a string and every getter is @Bindable, yet no setter calls
 * notifyPropertyChanged, so a bound row shows changed values only after its bindings are
 * re-evaluated. Being Serializable, an instance can be written with Java serialization.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

public class CircleReplyEntity extends BaseObservable implements Serializable {

    /**
     * Pairs ending in C and R, such as cnickName and rnickName or contentC and contentR, are kept
     * side by side as separate values; nothing here links or checks one pair against the other.
     */
    private String tiebaCommentId;
    private String tiebaId;
    private String cnickName;
    private String cuserId;
    private String image;
    /**
     * floor and touchCount are kept as text, so any arithmetic on them needs parsing by the
     * caller, which throws on null or non-numeric input.
     */
    private String floor;
    private String touchCount;
    private String createTimeC;
    private String contentC;
    private String rnickName;
    private String ruserId;
    private String contentR;
    private String createTimeR;
    /**
     * like is the only field that toString leaves out, so log output does not show it.
     */
    private String like;

    @Bindable
    public String getLike() {
        return like;
    }

    /**
     * Changing like here does not refresh a bound view by itself; a caller that toggles it must
     * rebind the row or call notifyChange.
     */
    public void setLike(String like) {
        this.like = like;
    }

    @Bindable
    public String getTiebaCommentId() {
        return tiebaCommentId;
    }

    public void setTiebaCommentId(String tiebaCommentId) {
        this.tiebaCommentId = tiebaCommentId;
    }

    @Bindable
    public String getTiebaId() {
        return tiebaId;
    }

    public void setTiebaId(String tiebaId) {
        this.tiebaId = tiebaId;
    }

    @Bindable
    public String getCnickName() {
        return cnickName;
    }

    public void setCnickName(String cnickName) {
        this.cnickName = cnickName;
    }

    @Bindable
    public String getCuserId() {
        return cuserId;
    }

    public void setCuserId(String cuserId) {
        this.cuserId = cuserId;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Bindable
    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    @Bindable
    public String getTouchCount() {
        return touchCount;
    }

    public void setTouchCount(String touchCount) {
        this.touchCount = touchCount;
    }

    @Bindable
    public String getCreateTimeC() {
        return createTimeC;
    }

    public void setCreateTimeC(String createTimeC) {
        this.createTimeC = createTimeC;
    }

    @Bindable
    public String getContentC() {
        return contentC;
    }

    public void setContentC(String contentC) {
        this.contentC = contentC;
    }

    @Bindable
    public String getRnickName() {
        return rnickName;
    }

    public void setRnickName(String rnickName) {
        this.rnickName = rnickName;
    }

    @Bindable
    public String getRuserId() {
        return ruserId;
    }

    public void setRuserId(String ruserId) {
        this.ruserId = ruserId;
    }

    @Bindable
    public String getContentR() {
        return contentR;
    }

    public void setContentR(String contentR) {
        this.contentR = contentR;
    }

    @Bindable
    public String getCreateTimeR() {
        return createTimeR;
    }

    public void setCreateTimeR(String createTimeR) {
        this.createTimeR = createTimeR;
    }

    @Override
    public String toString() {
        return "CircleReplyEntity{" +
                "tiebaCommentId='" + tiebaCommentId + '\'' +
                ", tiebaId='" + tiebaId + '\'' +
                ", cnickName='" + cnickName + '\'' +
                ", cuserId='" + cuserId + '\'' +
                ", image='" + image + '\'' +
                ", floor='" + floor + '\'' +
                ", touchCount='" + touchCount + '\'' +
                ", createTimeC='" + createTimeC + '\'' +
                ", contentC='" + contentC + '\'' +
                ", rnickName='" + rnickName + '\'' +
                ", ruserId='" + ruserId + '\'' +
                ", contentR='" + contentR + '\'' +
                ", createTimeR='" + createTimeR + '\'' +
                '}';
    }

}
