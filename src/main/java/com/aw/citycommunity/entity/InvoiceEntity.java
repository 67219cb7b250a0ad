/*
 * Holds one invoice header record, with company and bank details, contact name, phone and address,
 * review state, an image and a reason. It supports data binding, Gson and Parcel transfer. Most
 * @Bindable setters call notifyPropertyChanged with a literal integer id, so bound views refresh
 * as soon as a value changes. Parcelling writes all fourteen fields in one fixed order, and the
 * Parcel constructor reads them back in that same order.
 */
package com.aw.citycommunity.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class InvoiceEntity extends BaseObservable implements Parcelable{
    @Expose
    private String nvoicesHeadId;//  '发票抬头ID',
    @Expose
    private String userId;// '用户ID',
    @Expose
    private String companyName;// '公司名称',
    @Expose
    private String code;// '代码',
    @Expose
    private String address;// '地址',
    @Expose
    private String registration;// '注册号',
    @Expose
    private String bankName;// '开户行',
    @Expose
    private String bankCode;// '开户行行号',
    /**
     * Review state is held as text; this class attaches no meaning to its values.
     */
    @Expose
    private String isReview;
    @Expose
    private String invoiceImg;
    @Expose
    private String telephone;//电话
    @Expose
    private String name;
    /**
     * A second address field next to address; each has its own getter, setter and notify id, so
     * the two never share a value.
     */
    @Expose
    private String adress;
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The public no-arg constructor leaves every field null.
     */
    public InvoiceEntity() {
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // notifyPropertyChanged passes this literal id to binding listeners; each setter uses its
        // own id, and changing one means listeners hear about a different property.
        notifyPropertyChanged(117);
    }
    @Bindable
    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
        notifyPropertyChanged(5);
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
    public String getInvoiceImg() {
        return invoiceImg;
    }

    public void setInvoiceImg(String invoiceImg) {
        this.invoiceImg = invoiceImg;
        notifyPropertyChanged(93);
    }
    @Bindable
    public String getIsReview() {
        return isReview;
    }

    public void setIsReview(String isReview) {
        this.isReview = isReview;
        notifyPropertyChanged(95);
    }

    public String getNvoicesHeadId() {
        return nvoicesHeadId;
    }

    public void setNvoicesHeadId(String nvoicesHeadId) {
        this.nvoicesHeadId = nvoicesHeadId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Like the id setter, this only assigns and sends no notification.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Bindable
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        notifyPropertyChanged(33);
    }
    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
        notifyPropertyChanged(164);
    }

    @Bindable
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
        notifyPropertyChanged(12);
    }

    /**
     * Returns 0 because the Parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is a contract with the Parcel constructor; reason is written last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nvoicesHeadId);
        dest.writeString(this.userId);
        dest.writeString(this.companyName);
        dest.writeString(this.code);
        dest.writeString(this.address);
        dest.writeString(this.registration);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCode);
        dest.writeString(this.isReview);
        dest.writeString(this.invoiceImg);
        dest.writeString(this.telephone);
        dest.writeString(this.name);
        dest.writeString(this.adress);
        dest.writeString(this.reason);
    }

    /**
     * Reads the fields back in the exact order they were written, ending with reason; a field
     * added, removed or reordered on only one side misaligns every later value.
     */
    protected InvoiceEntity(Parcel in) {
        this.nvoicesHeadId = in.readString();
        this.userId = in.readString();
        this.companyName = in.readString();
        this.code = in.readString();
        this.address = in.readString();
        this.registration = in.readString();
        this.bankName = in.readString();
        this.bankCode = in.readString();
        this.isReview = in.readString();
        this.invoiceImg = in.readString();
        this.telephone = in.readString();
        this.name = in.readString();
        this.adress = in.readString();
        this.reason = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild InvoiceEntity objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<InvoiceEntity> CREATOR = new Parcelable.Creator<InvoiceEntity>() {
        @Override
        public InvoiceEntity createFromParcel(Parcel source) {
            return new InvoiceEntity(source);
        }

        @Override
        public InvoiceEntity[] newArray(int size) {
            return new InvoiceEntity[size];
        }
    };
}
