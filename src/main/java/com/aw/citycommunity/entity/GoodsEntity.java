/*
 * Models one goods entry that Gson fills from JSON and that can pass between Android components as
 * a Parcelable or through Java serialization. The setters for price, image URL and total count
 * notify data-binding observers so bound views refresh, while the other setters only store the
 * value. The Parcel constructor and writeToParcel must stay in step, reading and writing the same
 * fields in the same order.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class GoodsEntity extends BaseObservable implements Parcelable, Serializable {

    @Expose
    private String categoryId;

    @Expose
    private String categoryName;

    @Expose
    private String name;

    @Expose
    private String shoppingGoodsId;

    @Expose
    private String collectId;

    /**
     * A JSON number maps straight to this double; a missing key leaves 0.0.
     */
    @Expose
    private double price;

    @Expose
    private String imageUrl;

    @Expose
    private int totalCount;

    @Expose
    private GoodsPropertyValueEntity shoppingPropertyValue;

    @Expose
    private int isInvoices;

    @Expose
    private int inventory;

    @Expose
    private int checked;

    @Expose
    private int sellCount;

    @Expose
    private String shoppingCarId;

    @Expose
    private String introduce;

    @Expose
    private String originalPrice;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public String getShoppingGoodsId() {
        return shoppingGoodsId;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    @Bindable
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
        // notifyPropertyChanged tells registered binding callbacks which property changed so they
        // re-read it; the id must match the one generated for price, or views bound to price keep
        // the old value.
        notifyPropertyChanged(146);
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(85);
    }

    @Bindable
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        // Assigning before notifying means any observer that reads getTotalCount during the
        // callback already sees the new count.
        notifyPropertyChanged(224);
    }

    public GoodsPropertyValueEntity getShoppingPropertyValue() {
        return shoppingPropertyValue;
    }

    public void setShoppingPropertyValue(GoodsPropertyValueEntity shoppingPropertyValue) {
        this.shoppingPropertyValue = shoppingPropertyValue;
    }

    public int getIsInvoices() {
        return isInvoices;
    }

    public int getInventory() {
        return inventory;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getSellCount() {
        return sellCount;
    }

    public String getShoppingCarId() {
        return shoppingCarId;
    }

    @Bindable
    public String getIntroduce() {
        return introduce;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public GoodsEntity() {
    }

    /**
     * Parcels carry no field names, so the reads must follow writeToParcel's order exactly;
     * swapping two readString calls would silently exchange values, e.g. categoryId and
     * categoryName.
     */
    protected GoodsEntity(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
        name = in.readString();
        shoppingGoodsId = in.readString();
        collectId = in.readString();
        price = in.readDouble();
        imageUrl = in.readString();
        totalCount = in.readInt();
        // readSerializable returns an Object, so the cast is needed; a null that was written reads
        // back as null.
        shoppingPropertyValue = (GoodsPropertyValueEntity) in.readSerializable();
        isInvoices = in.readInt();
        inventory = in.readInt();
        checked = in.readInt();
        sellCount = in.readInt();
        shoppingCarId = in.readString();
        introduce = in.readString();
        originalPrice = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor's read order; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(name);
        dest.writeString(shoppingGoodsId);
        dest.writeString(collectId);
        dest.writeDouble(price);
        dest.writeString(imageUrl);
        dest.writeInt(totalCount);
        dest.writeSerializable((Serializable) shoppingPropertyValue);
        dest.writeInt(isInvoices);
        dest.writeInt(inventory);
        dest.writeInt(checked);
        dest.writeInt(sellCount);
        dest.writeString(shoppingCarId);
        dest.writeString(introduce);
        dest.writeString(originalPrice);
    }

    /**
     * Android looks up this public static final field named CREATOR when unmarshalling; without it
     * a GoodsEntity cannot be read from a Parcel.
     */
    public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
        @Override
        public GoodsEntity createFromParcel(Parcel in) {
            return new GoodsEntity(in);
        }

        // Returns an array of the requested size with every slot null, for Parcel to fill.
        @Override
        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };
}
