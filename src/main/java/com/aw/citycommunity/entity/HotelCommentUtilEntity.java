/*
 * Pairs one hotel comment with a page of hotel comments, both set from outside, with no link kept
 * between the two.
 */
package com.aw.citycommunity.entity;

import com.zenriren.bean.PageEntity;

public class HotelCommentUtilEntity {
    private HotelCommentEntity hotelComment;
    private PageEntity<HotelCommentEntity> hotelPage;

    public HotelCommentEntity getHotelComment() {
        return hotelComment;
    }

    public void setHotelComment(HotelCommentEntity hotelComment) {
        this.hotelComment = hotelComment;
    }

    public PageEntity<HotelCommentEntity> getHotelPage() {
        return hotelPage;
    }

    public void setHotelPage(PageEntity<HotelCommentEntity> hotelPage) {
        this.hotelPage = hotelPage;
    }
}
