/*
 * Binds a payment screen to one ScanEntity, one-way: payTypeTv shows one of two resource strings
 * chosen by whether isShopUser is 0, and nicknameTv shows two resource strings followed by the
 * entity's nickname. The remaining views are only found by id and exposed for callers. Two dirty
 * bits drive refresh: 0x1 is set by setScanEntity and 0x2 by invalidateAll. Changes made inside
 * the ScanEntity are not observed, so the screen updates only when setScanEntity is called again
 * or invalidateAll runs.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ScanEntity;

public class QrcodePayBinding extends android.databinding.ViewDataBinding {
    
    /**
     * This layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText amountEt;
    public final RelativeLayout amountRl;
    public final TextView amountTv;
    public final RelativeLayout editAmountRl;
    private final TextView payTypeTv;
    private final TextView nicknameTv;
    public final TextView payTv;
    public final LinearLayout rootLayout;
    public final TextView scanSetAmountYangTv;
    public final TextView scanSetAmountYang2Tv;
    public final ImageView scanAvatarImg;
    public final Button submitBtn;
    private ScanEntity scanEntity;
    /**
     * Starts with every bit set; the constructor's invalidateAll then leaves only 0x2.
     */
    private long mDirtyFlags = -1;
    public QrcodePayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the entity is stored but never registered for change
        // notifications.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.amountEt = (EditText) bindings[7];
        this.amountRl = (RelativeLayout) bindings[8];
        this.amountTv = (TextView) bindings[10];
        this.editAmountRl = (RelativeLayout) bindings[5];
        this.payTypeTv = (TextView) bindings[1];
        // Only the root and the two text views with expressions have their binding tags cleared;
        // the rest are located by id.
        this.payTypeTv.setTag(null);
        this.nicknameTv = (TextView) bindings[2];
        this.nicknameTv.setTag(null);
        this.payTv = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanSetAmountYangTv = (TextView) bindings[6];
        this.scanSetAmountYang2Tv = (TextView) bindings[9];
        this.scanAvatarImg = (ImageView) bindings[3];
        this.submitBtn = (Button) bindings[11];
        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the refresh mask 0x3 covers it together with
                // the entity bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 181 is the id this binding uses for scanEntity; any other id returns false.
        if (181 == variableId) {
            setScanEntity((ScanEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScanEntity(ScanEntity ScanEntity) {
        this.scanEntity = ScanEntity;
        synchronized(this) {
            // Setting 0x1 makes the next pass re-read both isShopUser and nickName and rewrite
            // both text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    public ScanEntity getScanEntity() {
        return scanEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so nothing reaches this switch and it always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a setScanEntity call during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String androidContentResourcesGetStringPayForPersonalCustomerNickNameAndroidContentResourcesGetStringMaohaoAndroidContentResourcesGetStringNickname = null;
        boolean scanEntityIsShopUserEqual0 = false;
        int scanEntityIsShopUser = 0;
        java.lang.String payTypeTvAndroidContentResourcesGetStringPayForPersonalCustomerNickNameAndroidContentResourcesGetStringMaohaoAndroidContentResourcesGetStringNickname = null;
        java.lang.String payTypeTvAndroidContentResourcesGetStringPayForBusinessCustomer = null;
        ScanEntity scanEntity = this.scanEntity;
        java.lang.String scanEntityNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity, isShopUser stays 0 and nickName stays null, so the
                // personal-customer text is chosen and string concatenation appends the text
                // "null" to the nickname label.
                if (scanEntity != null) {
                    // read scanEntity.isShopUser
                    scanEntityIsShopUser = scanEntity.getIsShopUser();
                    // read scanEntity.nickName
                    scanEntityNickName = scanEntity.getNickName();
                }
                // read scanEntity.isShopUser == 0
                scanEntityIsShopUserEqual0 = (scanEntityIsShopUser) == (0);


            // Marks the chosen branch in the local flag copy: 0x8 when isShopUser is 0, 0x4
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                    if(scanEntityIsShopUserEqual0) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }


                // read scanEntity.isShopUser == 0 ? @string/pay_for_personal_customer : @string/pay_for_business_customer
                payTypeTvAndroidContentResourcesGetStringPayForBusinessCustomer = ((scanEntityIsShopUserEqual0) ? (payTypeTv.getResources().getString(R.string.pay_for_personal_customer)) : (payTypeTv.getResources().getString(R.string.pay_for_business_customer)));
                // read @string/nickname + @string/maohao
                androidContentResourcesGetStringPayForPersonalCustomerNickNameAndroidContentResourcesGetStringMaohaoAndroidContentResourcesGetStringNickname = nicknameTv.getResources().getString(R.string.nickname) + nicknameTv.getResources().getString(R.string.maohao);
                // read @string/nickname + @string/maohao + scanEntity.nickName
                payTypeTvAndroidContentResourcesGetStringPayForPersonalCustomerNickNameAndroidContentResourcesGetStringMaohaoAndroidContentResourcesGetStringNickname = androidContentResourcesGetStringPayForPersonalCustomerNickNameAndroidContentResourcesGetStringMaohaoAndroidContentResourcesGetStringNickname + scanEntityNickName;
        }
        // Both views share the 0x3 mask, so they are always written together; for example
        // isShopUser 1 shows pay_for_business_customer and isShopUser 0 shows
        // pay_for_personal_customer.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.payTypeTv, payTypeTvAndroidContentResourcesGetStringPayForBusinessCustomer);
            TextViewBindingAdapter.setText(this.nicknameTv, payTypeTvAndroidContentResourcesGetStringPayForPersonalCustomerNickNameAndroidContentResourcesGetStringMaohaoAndroidContentResourcesGetStringNickname);
        }
    }

    public static QrcodePayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QrcodePayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QrcodePayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_pay, root, attachToRoot, bindingComponent);
    }
    public static QrcodePayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QrcodePayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_qrcode_pay, null, false), bindingComponent);
    }
    public static QrcodePayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QrcodePayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, throws.
        if (!"layout/activity_qrcode_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrcodePayBinding(bindingComponent, view);
    }
    static {
        // Slots 3 to 11 are views with no expressions, found by their ids; slots 0 to 2 are the
        // root and the two bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_scan_avatar, 3);
        sViewsWithIds.put(R.id.pay_tv, 4);
        sViewsWithIds.put(R.id.edit_amount_rl, 5);
        sViewsWithIds.put(R.id.scan_set_amount_yang, 6);
        sViewsWithIds.put(R.id.amount_et, 7);
        sViewsWithIds.put(R.id.amount_rl, 8);
        sViewsWithIds.put(R.id.scan_set_amount_yang2, 9);
        sViewsWithIds.put(R.id.amount_tv, 10);
        sViewsWithIds.put(R.id.submit_btn, 11);
    }
}
