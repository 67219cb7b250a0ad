/*
 * Holds one goods property as a name and value pair, plus an optional list of value entries, and
 * can cross Android component boundaries as a Parcelable. The two-argument constructor fills only
 * the name and value. Data binding can observe it, Gson can map it, and Java serialization can
 * carry it. Parcelling goes through writeToParcel and the protected Parcel constructor, joined by
 * CREATOR, and the two must stay in step.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class GoodsPropertyEntity extends BaseObservable implements Parcelable,Serializable{
    @Expose
    private String propertyName;
    @Expose
    private String propertyValue;
    private List<GoodsPropertyValueEntity> shoppingPropertyValues;

    public GoodsPropertyEntity() {
    }

    public GoodsPropertyEntity(String propertyName,String propertyValue){
        this.propertyName=propertyName;
        this.propertyValue=propertyValue;
    }


    public List<GoodsPropertyValueEntity> getShoppingPropertyValues() {
        return shoppingPropertyValues;
    }

    public void setShoppingPropertyValues(List<GoodsPropertyValueEntity> shoppingPropertyValues) {
        this.shoppingPropertyValues = shoppingPropertyValues;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    /**
     * Returning 0 declares that the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the name and then the value, in that order, which the Parcel constructor reads
     * back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propertyName);
        dest.writeString(this.propertyValue);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; adding a field to one side
     * without the other shifts every later read.
     */
    protected GoodsPropertyEntity(Parcel in) {
        this.propertyName = in.readString();
        this.propertyValue = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel, and it must
     * be named exactly CREATOR.
     */
    public static final Parcelable.Creator<GoodsPropertyEntity> CREATOR = new Parcelable.Creator<GoodsPropertyEntity>() {
        public GoodsPropertyEntity createFromParcel(Parcel source) {
            return new GoodsPropertyEntity(source);
        }

        public GoodsPropertyEntity[] newArray(int size) {
            return new GoodsPropertyEntity[size];
        }
    };
}
