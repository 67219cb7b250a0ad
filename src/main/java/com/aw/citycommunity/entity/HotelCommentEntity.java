/*
 * Carries one hotel comment: who wrote it, which hotel, order and room type it concerns, its text
 * and images, and four category scores plus an overall score. The fields marked @Expose are the
 * only ones Gson reads or writes when it is built to exclude unannotated fields. The rest are left
 * for display data such as nickname, stay dates and counts. Setters only assign and never call
 * notifyPropertyChanged. A bound view therefore sees a change to image or imgPath only when the
 * whole binding is re-evaluated.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

public class HotelCommentEntity extends BaseObservable {
    private String hotelCommentId;
    @Expose
    private String userId;
    @Expose
    private String hotelId;
    @Expose
    private String orderId;
    private String hotelPage;
    private String hotelStandardName;
    private String image;
    /**
     * Held as a String, not a number, so any arithmetic on it needs parsing first.
     */
    private String count;
    @Expose
    private String content;
    private Date createTime;
    /**
     * The four category scores are boxed Double, so an unset score is null rather than 0.0, and
     * unboxing it into a primitive throws.
     */
    @Expose
    private Double serviceScore;// '服务',
    @Expose
    private Double locationScore;// '位置',
    @Expose
    private Double facilityScore;// '设施',
    @Expose
    private Double healthScore;// '卫生',
    /**
     * Nothing in this class derives score from the four category scores; it holds whatever is set.
     */
    private Double score;// '评论总分',
    private String hotelComment;
    private String userNickName;
    private Date hotelStartTime;
    private Date hotelEndTime;
    private String imgPath;

    @Bindable
    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Expose
    private List<ImageEntity> hotelCommentImgList;

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public Date getHotelStartTime() {
        return hotelStartTime;
    }

    public void setHotelStartTime(Date hotelStartTime) {
        this.hotelStartTime = hotelStartTime;
    }

    public Date getHotelEndTime() {
        return hotelEndTime;
    }

    public void setHotelEndTime(Date hotelEndTime) {
        this.hotelEndTime = hotelEndTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getHotelStandardName() {
        return hotelStandardName;
    }

    public void setHotelStandardName(String hotelStandardName) {
        this.hotelStandardName = hotelStandardName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getHotelCommentId() {
        return hotelCommentId;
    }

    public void setHotelCommentId(String hotelCommentId) {
        this.hotelCommentId = hotelCommentId;
    }

    public List<ImageEntity> getHotelCommentImgList() {
        return hotelCommentImgList;
    }

    public void setHotelCommentImgList(List<ImageEntity> hotelCommentImgList) {
        this.hotelCommentImgList = hotelCommentImgList;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHotelComment() {
        return hotelComment;
    }

    public void setHotelComment(String hotelComment) {
        this.hotelComment = hotelComment;
    }

    public String getHotelPage() {
        return hotelPage;
    }

    public void setHotelPage(String hotelPage) {
        this.hotelPage = hotelPage;
    }

    public Double getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(Double serviceScore) {
        this.serviceScore = serviceScore;
    }

    public Double getLocationScore() {
        return locationScore;
    }

    public void setLocationScore(Double locationScore) {
        this.locationScore = locationScore;
    }

    public Double getFacilityScore() {
        return facilityScore;
    }

    public void setFacilityScore(Double facilityScore) {
        this.facilityScore = facilityScore;
    }

    public Double getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(Double healthScore) {
        this.healthScore = healthScore;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }
}
