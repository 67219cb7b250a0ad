/*
 * Carries one address record between JSON parsing, data-bound views and other components. Its
 * fields are marked for Gson with @Expose, and each setter stores its value and then calls
 * notifyPropertyChanged so bound views re-read that property. The object can also travel in a
 * Bundle or Intent as a Parcelable. writeToParcel and the Parcel constructor must handle all
 * thirteen fields in the same order and with the same types, because a Parcel holds no field
 * names.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;

public class AddressEntity extends BaseObservable implements Parcelable {

    @Expose
    private String addressId;

    @Expose
    private int isdefault;

    @Expose
    private String receiveName;

    @Expose
    private String telephone;

    @Expose
    private String addressName;

    @Expose
    private String provinceId;

    @Expose
    private String cityId;

    @Expose
    private String regionId;

    @Expose
    private String province;

    @Expose
    private String city;

    @Expose
    private String region;

    @Expose
    private int status;

    @Expose
    private String userId;

    @Bindable
    public String getAddressId() {
        return addressId;
    }

    @Bindable
    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
        // notifyPropertyChanged refreshes only the views bound to the property with this id, so
        // the number has to stay in step with the binding layer's id for this property.
        notifyPropertyChanged(97);
    }

    @Bindable
    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
        notifyPropertyChanged(156);
    }

    @Bindable
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
        notifyPropertyChanged(213);
    }

    @Bindable
    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        notifyPropertyChanged(149);
    }

    @Bindable
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
        notifyPropertyChanged(27);
    }

    @Bindable
    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
        notifyPropertyChanged(163);
    }

    public void setProvince(String province) {
        this.province = province;
        notifyPropertyChanged(148);
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(26);
    }

    public void setRegion(String region) {
        this.region = region;
        notifyPropertyChanged(162);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(211);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(233);
    }

    public AddressEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, ints included at the same
     * spots; for example, the second value read is the int isdefault.
     */
    protected AddressEntity(Parcel in) {
        addressId = in.readString();
        isdefault = in.readInt();
        receiveName = in.readString();
        telephone = in.readString();
        addressName = in.readString();
        provinceId = in.readString();
        cityId = in.readString();
        regionId = in.readString();
        province = in.readString();
        city = in.readString();
        region = in.readString();
        status = in.readInt();
        userId = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format; a new field has to be added at the same spot in the
        // Parcel constructor.
        dest.writeString(addressId);
        dest.writeInt(isdefault);
        dest.writeString(receiveName);
        dest.writeString(telephone);
        dest.writeString(addressName);
        dest.writeString(provinceId);
        dest.writeString(cityId);
        dest.writeString(regionId);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeInt(status);
        dest.writeString(userId);
    }

    /**
     * Parcelable needs this static field: the platform looks it up by name to rebuild the object.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new AddressEntity[size];
        }
    };
}
