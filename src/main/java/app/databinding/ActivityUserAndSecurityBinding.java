/*
 * Binds a user entity to an account and security settings screen. Two TextViews get a text and a
 * colour chosen by whether the user's pay password and Alipay account are empty. setUser and the
 * user's change notifications set separate dirty bits, so a change to the pay password alone
 * updates only the pay password row. All other rows are id-only views exposed for the screen to
 * use, and the static inflate and bind methods build instances.
 */
package app.databinding;

import android.view.View;

import com.aw.citycommunity.R;

public class ActivityUserAndSecurityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included here. Fourteen id-only views are mapped into slots 3 to 16.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img6, 16);
        sViewsWithIds.put(R.id.setting_bind_wx_rl, 6);
        sViewsWithIds.put(R.id.setting_change_telephone_rl, 3);
        sViewsWithIds.put(R.id.setting_change_pwd_rl, 9);
        sViewsWithIds.put(R.id.pay_setting_pay_pwd_rl, 10);
        sViewsWithIds.put(R.id.pay_setting_ali_bind_rl, 12);
        sViewsWithIds.put(R.id.setting_invoice_rl, 14);
        sViewsWithIds.put(R.id.setting_change_tel_tv, 4);
        sViewsWithIds.put(R.id.setting_change_telephone_img, 5);
        sViewsWithIds.put(R.id.setting_bind_wx_tv, 7);
        sViewsWithIds.put(R.id.setting_bind_wx_img, 8);
        sViewsWithIds.put(R.id.pay_setting_pay_pwd_img, 11);
        sViewsWithIds.put(R.id.pay_setting_ali_bind_img, 13);
        sViewsWithIds.put(R.id.setting_invoice_tv, 15);
    }
    // views
    public final android.widget.ImageView avatarImg;
    private final android.widget.TextView payPwdTv;
    private final android.widget.TextView aliBindTv;
    public final android.widget.ImageView aliBindImg;
    public final android.widget.RelativeLayout aliBindRl;
    public final android.widget.ImageView payPwdImg;
    public final android.widget.RelativeLayout payPwdRl;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView bindWxImg;
    public final android.widget.RelativeLayout bindWxRl;
    public final android.widget.TextView bindWxTv;
    public final android.widget.RelativeLayout changePwdRl;
    public final android.widget.TextView changeTelTv;
    public final android.widget.ImageView changeTelImg;
    public final android.widget.RelativeLayout changeTelRl;
    public final android.widget.RelativeLayout invoiceRl;
    public final android.widget.TextView invoiceTv;
    // variables
    private com.aw.citycommunity.entity.UserEntity user;
    // pending rebind flags: 0x1 user, 0x2 user.payPwd, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One observed local field, 0, is reserved for the user. Only the two status TextViews and the
     * root have their binding tags cleared, because no other view is driven by an expression.
     */
    public ActivityUserAndSecurityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.avatarImg = (android.widget.ImageView) bindings[16];
        this.payPwdTv = (android.widget.TextView) bindings[1];
        this.payPwdTv.setTag(null);
        this.aliBindTv = (android.widget.TextView) bindings[2];
        this.aliBindTv.setTag(null);
        this.aliBindImg = (android.widget.ImageView) bindings[13];
        this.aliBindRl = (android.widget.RelativeLayout) bindings[12];
        this.payPwdImg = (android.widget.ImageView) bindings[11];
        this.payPwdRl = (android.widget.RelativeLayout) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bindWxImg = (android.widget.ImageView) bindings[8];
        this.bindWxRl = (android.widget.RelativeLayout) bindings[6];
        this.bindWxTv = (android.widget.TextView) bindings[7];
        this.changePwdRl = (android.widget.RelativeLayout) bindings[9];
        this.changeTelTv = (android.widget.TextView) bindings[4];
        this.changeTelImg = (android.widget.ImageView) bindings[5];
        this.changeTelRl = (android.widget.RelativeLayout) bindings[3];
        this.invoiceRl = (android.widget.RelativeLayout) bindings[14];
        this.invoiceTv = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * There is no child binding, so a full rebind is only the 0x4 bit followed by a scheduled
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    /**
     * Variable id 232 is routed to setUser; any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 232 :
                setUser((com.aw.citycommunity.entity.UserEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers local field 0 on the new user, which drops the previous one, and then sets bit 0x1
     * so that both status rows are recomputed.
     */
    public void setUser(com.aw.citycommunity.entity.UserEntity User) {
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.UserEntity getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.aw.citycommunity.entity.UserEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0, a whole-object change, sets 0x1, and field id 131 sets 0x2. Any other property
     * notification returns false and triggers no rebind.
     */
    private boolean onChangeUser(com.aw.citycommunity.entity.UserEntity User, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 131 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a notification that arrives during
        // this pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPayPwd = null;
        java.lang.String aliBindTvText = null;
        java.lang.String payPwdTvText = null;
        int payPwdTvTextColor = 0;
        int aliBindTvTextColor = 0;
        boolean userPayPwdIsEmpty = false;
        boolean userAlipayIsEmpty = false;
        com.aw.citycommunity.entity.UserEntity user = this.user;

        // 0x7 is any of the three bits. The pay password row depends on all three, while the
        // Alipay row uses the narrower mask 0x5 below.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means the user was replaced or a full rebind is pending. A change reported only
            // for property 131 leaves 0x2, 0x2 & 0x5 = 0, and the Alipay value is not read. A null
            // user counts as empty, because TextUtils.isEmpty(null) is true.
            if ((dirtyFlags & 0x5L) != 0) {
                    // read TextUtils.isEmpty(user.alipay)
                    userAlipayIsEmpty = android.text.TextUtils.isEmpty(user != null ? user.getAlipay() : null);
                // The bits from 0x8 upward record only which branch was taken, in the local copy.
                // None of the masks tested below includes them, so they do not change which views
                // are written.
                if((dirtyFlags & 0x5L) != 0) {
                    if(userAlipayIsEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read TextUtils.isEmpty(user.alipay) ? @color/ali_blue : @color/gray_text
                    aliBindTvTextColor = ((userAlipayIsEmpty) ? (getColorFromResource(aliBindTv, R.color.ali_blue)) : (getColorFromResource(aliBindTv, R.color.gray_text)));
                    // read TextUtils.isEmpty(user.alipay) ? @string/un_bind : @string/bind_ok
                    aliBindTvText = ((userAlipayIsEmpty) ? (aliBindTv.getResources().getString(R.string.un_bind)) : (aliBindTv.getResources().getString(R.string.bind_ok)));
            }

                // read user.payPwd
                userPayPwd = user != null ? user.getPayPwd() : null;
                // read TextUtils.isEmpty(user.payPwd)
                userPayPwdIsEmpty = android.text.TextUtils.isEmpty(userPayPwd);
            // A missing or empty pay password selects the un_setting text and the ali_blue colour;
            // otherwise the change text and the gray_text colour are used. A null user gives a
            // null password and so takes the empty branch.
            if((dirtyFlags & 0x7L) != 0) {
                if(userPayPwdIsEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read TextUtils.isEmpty(user.payPwd) ? @string/un_setting : @string/change
                payPwdTvText = ((userPayPwdIsEmpty) ? (payPwdTv.getResources().getString(R.string.un_setting)) : (payPwdTv.getResources().getString(R.string.change)));
                // read TextUtils.isEmpty(user.payPwd) ? @color/ali_blue : @color/gray_text
                payPwdTvTextColor = ((userPayPwdIsEmpty) ? (getColorFromResource(payPwdTv, R.color.ali_blue)) : (getColorFromResource(payPwdTv, R.color.gray_text)));
        }
        // For example, after setUser the flags are 0x1: both 0x1 & 0x7 and 0x1 & 0x5 are nonzero,
        // so both rows are written. After a property-131 notification the flags are 0x2, and only
        // this block runs.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payPwdTv, payPwdTvText);
            this.payPwdTv.setTextColor(payPwdTvTextColor);
        }
        // The Alipay row is written under the same 0x5 mask as its read, so its text and colour
        // are never reset to the defaults when the pay password alone changes.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aliBindTv, aliBindTvText);
            this.aliBindTv.setTextColor(aliBindTvTextColor);
        }
    }

    /**
     * The inflate overloads with a parent go through DataBindingUtil with this layout; the shorter
     * ones supply the default component.
     */
    public static ActivityUserAndSecurityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserAndSecurityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUserAndSecurityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_user_and_security, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserAndSecurityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the layout is inflated detached and then passed to bind to be checked.
     */
    public static ActivityUserAndSecurityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_and_security, null, false), bindingComponent);
    }
    public static ActivityUserAndSecurityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag must match this layout's tag string; otherwise a RuntimeException reports the
     * tag it found.
     */
    public static ActivityUserAndSecurityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_user_and_security_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAndSecurityBinding(bindingComponent, view);
    }
}
