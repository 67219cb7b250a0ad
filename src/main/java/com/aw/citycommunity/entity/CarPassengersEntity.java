/*
 * Data object with seven string fields that Gson fills through @Expose and that can travel both as
 * a Parcelable and as a Serializable. The Parcel constructor and writeToParcel move the fields in
 * one fixed order, which must match on both sides because a Parcel holds no names. Five getters
 * are @Bindable for layouts, yet the class has no setters, so nothing notifies observers after
 * construction.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class CarPassengersEntity extends BaseObservable implements Parcelable, Serializable {

    @Expose
    private String passengerUserId;

    @Expose
    private String image;

    @Expose
    private String nickName;

    @Expose
    private String telephone;

    /**
     * Kept as text, not a number; callers have to parse it before doing arithmetic with it.
     */
    @Expose
    private String count;

    @Expose
    private String sex;

    @Expose
    private String carpoolingUserId;

    public String getPassengerUserId() {
        return passengerUserId;
    }

    @Bindable
    public String getImage() {
        return image;
    }

    @Bindable
    public String getNickName() {
        return nickName;
    }

    @Bindable
    public String getTelephone() {
        return telephone;
    }

    @Bindable
    public String getCount() {
        return count;
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public String getCarpoolingUserId() {
        return carpoolingUserId;
    }

    public CarPassengersEntity() {
    }

    /**
     * Reads the seven strings in writeToParcel's order; since all are strings, swapping two lines
     * would silently put values into the wrong fields instead of failing.
     */
    protected CarPassengersEntity(Parcel in) {
        passengerUserId = in.readString();
        image = in.readString();
        nickName = in.readString();
        telephone = in.readString();
        count = in.readString();
        sex = in.readString();
        carpoolingUserId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerUserId);
        dest.writeString(image);
        dest.writeString(nickName);
        dest.writeString(telephone);
        dest.writeString(count);
        dest.writeString(sex);
        dest.writeString(carpoolingUserId);
    }

    /**
     * Lets the platform rebuild the object from a Parcel; newArray returns an array of nulls.
     */
    public static final Creator<CarPassengersEntity> CREATOR = new Creator<CarPassengersEntity>() {
        @Override
        public CarPassengersEntity createFromParcel(Parcel in) {
            return new CarPassengersEntity(in);
        }

        @Override
        public CarPassengersEntity[] newArray(int size) {
            return new CarPassengersEntity[size];
        }
    };
}
