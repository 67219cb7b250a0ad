/*
 * Collects one hotel, a favourite flag held as a String, its image list, its room type list and
 * one comment into a single detail object. All five parts are plain references that stay null
 * until set.
 */
package com.aw.citycommunity.entity;

import java.util.List;

public class HotelDetailEntity {
    private HotelEntity hotel;
    /**
     * Held as a String, so callers must compare text values rather than test a boolean.
     */
    private String collect;
    private List<HotelImageEntity> hotelImgList;
    private List<HotelStandardEntity> hotelStandardList;
    /**
     * Holds a single HotelCommentEntity, not a list, so only one comment comes with the detail.
     */
    private HotelCommentEntity hotelComment;

    public HotelCommentEntity getHotelComment() {
        return hotelComment;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public void setHotelComment(HotelCommentEntity hotelComment) {
        this.hotelComment = hotelComment;
    }

    public List<HotelStandardEntity> getHotelStandardList() {
        return hotelStandardList;
    }

    public void setHotelStandardList(List<HotelStandardEntity> hotelStandardList) {
        this.hotelStandardList = hotelStandardList;
    }

    public HotelEntity getHotel() {
        return hotel;
    }

    public void setHotel(HotelEntity hotel) {
        this.hotel = hotel;
    }

    public List<HotelImageEntity> getHotelImgList() {
        return hotelImgList;
    }

    public void setHotelImgList(List<HotelImageEntity> hotelImgList) {
        this.hotelImgList = hotelImgList;
    }
}
