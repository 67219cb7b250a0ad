/*
 * Pairs one room type record with its list of images; both stay null until set.
 */
package com.aw.citycommunity.entity;

import java.util.List;

public class HotelStandardDetailEntity {
    private HotelStandardEntity hotelStandard;
    private List<ImageEntity> hotelStandardImgList;

    public List<ImageEntity> getHotelStandardImgList() {
        return hotelStandardImgList;
    }

    public void setHotelStandardImgList(List<ImageEntity> hotelStandardImgList) {
        this.hotelStandardImgList = hotelStandardImgList;
    }

    public HotelStandardEntity getHotelStandard() {
        return hotelStandard;
    }

    public void setHotelStandard(HotelStandardEntity hotelStandard) {
        this.hotelStandard = hotelStandard;
    }
}
