/*
 * Pairs a rent-house record with its image list in a plain holder. The list accessors are named
 * getfImgList and setfImgList after the field fImgList, so code relying on reflection sees those
 * exact names.
 */
package com.aw.citycommunity.entity;

import java.util.List;

/**
 * 租房详情实体
 */
public class RentHouseDetailEntity {
    private RentHouseEntity rentHouse;//（主要字段请看 租房列表实体  RentHouseEntity）
    /**
     * Stored and returned by reference, and null until set.
     */
    private List<ImageEntity> fImgList;

    public RentHouseEntity getRentHouse() {
        return rentHouse;
    }

    public void setRentHouse(RentHouseEntity rentHouse) {
        this.rentHouse = rentHouse;
    }

    public List<ImageEntity> getfImgList() {
        return fImgList;
    }

    public void setfImgList(List<ImageEntity> fImgList) {
        this.fImgList = fImgList;
    }
}
