/*
 * Binds a pay-settings layout to one UserEntity and shows two text-and-colour pairs: whether a
 * payment password is set and whether an Alipay account is bound. Callers get an instance through
 * inflate or bind, then pass a user through setUser or setVariable. Setters and observed field
 * changes only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and rebuilds only the texts the bits call for. The masks in executeBindings
 * must therefore stay in step with the bits set by setUser, onChangeUser and invalidateAll.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;

public class PaySettingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots 3 to 8 in the bindings
     * array. Slots 0 to 2 are the root and the two bound text views, which is why mapBindings is
     * asked for 9 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_setting_img, 3);
        sViewsWithIds.put(R.id.pay_setting_arrow_right, 4);
        sViewsWithIds.put(R.id.pay_setting_pay_pwd_rl, 5);
        sViewsWithIds.put(R.id.pay_setting_pay_pwd_img, 6);
        sViewsWithIds.put(R.id.pay_setting_ali_bind_rl, 7);
        sViewsWithIds.put(R.id.pay_setting_ali_bind_img, 8);
    }
    // views
    public final android.widget.ImageView aliBindImg;
    public final android.widget.RelativeLayout aliBindLayout;
    public final android.widget.ImageView arrowRightImg;
    public final android.widget.ImageView paySettingImg;
    public final android.widget.ImageView payPwdImg;
    public final android.widget.RelativeLayout payPwdLayout;
    /**
     * Only payPwdText and aliBindText receive values in executeBindings; the public view fields
     * are exposed for callers and are not updated by binding.
     */
    private final android.widget.TextView payPwdText;
    private final android.widget.TextView aliBindText;
    // variables
    private UserEntity user;
    private final LinearLayout rootLayout;

    // 状态flag：0x1 user，0x2 user 的字段 131，0x4 全部
    private long dirtyFlags = 0xffffffffffffffffL;

    public PaySettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, slot 0, which setUser uses for the user.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.aliBindImg = (android.widget.ImageView) bindings[8];
        this.aliBindLayout = (android.widget.RelativeLayout) bindings[7];
        this.arrowRightImg = (android.widget.ImageView) bindings[4];
        this.paySettingImg = (android.widget.ImageView) bindings[3];
        this.payPwdImg = (android.widget.ImageView) bindings[6];
        this.payPwdLayout = (android.widget.RelativeLayout) bindings[5];
        this.payPwdText = (android.widget.TextView) bindings[1];
        // Clears the tag that marked this view for binding, now that mapBindings has located it.
        this.payPwdText.setTag(null);
        this.aliBindText = (android.widget.TextView) bindings[2];
        this.aliBindText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass fills both texts even if
        // no user is ever set.
        invalidateAll();
    }
    // 标记全部需要重新绑定
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. The value 0x4 on its own passes both the 0x7 and
                // the 0x5 masks in executeBindings, so every branch runs on the next pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits are checked, since the layout has no included bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 232 is the only variable id this binding accepts; any other id returns false, so the
            // caller can tell the variable was not taken here.
            case 232 :
                setUser((UserEntity) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(UserEntity user) {
        // Registers the new user in observable slot 0 before storing it, so later property changes
        // on that object reach onFieldChange with localFieldId 0.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    public UserEntity getUser() {
        return user;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId is ignored.
                return onChangeUser((UserEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(UserEntity user, int fieldId) {
        switch (fieldId) {
            // fieldId 0 signals that the whole object changed, and it is treated like a new user
            // by setting 0x1.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 131: {
                synchronized (this) {
                        // This bit lies inside mask 0x7 but outside 0x5. Such a change refreshes
                        // the payment-password text and leaves the Alipay text untouched.
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while binding runs
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int payPwdTextColor = 0;
        java.lang.String userPayPwd = null;
        java.lang.String aliBindTextValue = null;
        UserEntity user = this.user;
        int aliBindTextColor;
        java.lang.String payPwdTextValue;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // TextUtils.isEmpty is true for null and for a zero-length string. With a null
                // user the Alipay value is taken as null, so the empty branch applies.
                boolean userAlipayEmpty = android.text.TextUtils.isEmpty(user != null ? user.getAlipay() : null);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (userAlipayEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // An empty Alipay value gives the ali_blue colour with the un_bind string;
                // anything else gives gray_text with bind_ok. For example, a user whose alipay is
                // "" shows un_bind in ali_blue.
                aliBindTextColor = userAlipayEmpty ? getColorFromResource(aliBindText, R.color.ali_blue) : getColorFromResource(aliBindText, R.color.gray_text);
                aliBindTextValue = userAlipayEmpty ? aliBindText.getResources().getString(R.string.un_bind) : aliBindText.getResources().getString(R.string.bind_ok);
            } else {
                aliBindTextColor = 0;
            }

            // Runs for any of the three bits. A null user leaves userPayPwd null, which counts as
            // empty and yields un_setting in ali_blue.
            if (user != null) {
                userPayPwd = user.getPayPwd();
            }
            boolean userPayPwdEmpty = android.text.TextUtils.isEmpty(userPayPwd);
            if ((dirtyFlags & 0x7L) != 0) {
                if (userPayPwdEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            payPwdTextValue = userPayPwdEmpty ? payPwdText.getResources().getString(R.string.un_setting) : payPwdText.getResources().getString(R.string.change);
            payPwdTextColor = userPayPwdEmpty ? getColorFromResource(payPwdText, R.color.ali_blue) : getColorFromResource(payPwdText, R.color.gray_text);
        } else {
            aliBindTextColor = 0;
            payPwdTextValue = null;
        }
        // Views are written only for the bits each text depends on. With 0x2 alone, payPwdText is
        // updated here and the aliBindText block below is skipped, because its locals were not
        // computed on that path.
        if ((dirtyFlags & 0x7L) != 0) {
            this.payPwdText.setTextColor(payPwdTextColor);
            TextViewBindingAdapter.setText(this.payPwdText, payPwdTextValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.aliBindText.setTextColor(aliBindTextColor);
            TextViewBindingAdapter.setText(this.aliBindText, aliBindTextValue);
        }
    }
    public static PaySettingBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PaySettingBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PaySettingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_pay_setting, root, attachToRoot, bindingComponent);
    }
    public static PaySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PaySettingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_pay_setting, null, false), bindingComponent);
    }
    public static PaySettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PaySettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from another layout, or one with
        // no tag, is rejected with a RuntimeException that names the tag found.
        if (!"layout/activity_pay_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaySettingBinding(bindingComponent, view);
    }
}
