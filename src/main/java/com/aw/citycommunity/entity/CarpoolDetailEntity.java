/*
 * Bundles the parts of one detail response parsed from JSON: a CarUserEntity, a CarpoolEntity, a
 * list of CarPassengersEntity rows, a count string and a MesDriverEntity. Any part missing from
 * the JSON stays null, so callers need to check before use.
 */
package com.aw.citycommunity.entity;

import com.aw.citycommunity.entity.param.CarUserEntity;
import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class CarpoolDetailEntity implements Serializable {

    @Expose
    private CarUserEntity carpoolingUser;

    @Expose
    private CarpoolEntity carpooling;

    @Expose
    private List<CarPassengersEntity> carpoolingUserList;

    @Expose
    private String count;

    @Expose
    private MesDriverEntity carpoolingUserMap;

    public CarUserEntity getCarpoolingUser() {
        return carpoolingUser;
    }

    public CarpoolEntity getCarpooling() {
        return carpooling;
    }

    public List<CarPassengersEntity> getCarpoolingUserList() {
        return carpoolingUserList;
    }

    public String getCount() {
        return count;
    }

    public MesDriverEntity getCarpoolingUserMap() {
        return carpoolingUserMap;
    }
}
