/*
 * Binds the views of the activity_ensure_order layout and keeps three text views in step with one
 * AddressEntity. The static id table gives each view with an id a slot in the array that
 * mapBindings fills, and the constructor copies each slot into a typed field. setAddress and
 * onChangeAddress set bits in dirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears those bits, reads only the address getters whose bits are
 * set, and writes the receive name, telephone and address name text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.AddressEntity;

public class ActivityEnsureOrderBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts here, so mapBindings gets null and there are no child bindings to
     * invalidate, check or execute.
     */
    private static final IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array: slots 4 to 29 are views found by id, while
     * slots 0 to 3 (root, receive name, telephone, address name) are the tagged views that
     * expressions write to.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ensure_order_invoice_tip_rl, 4);
        viewsWithIds.put(R.id.ensure_order_invoice_tip_close_img, 5);
        viewsWithIds.put(R.id.address_rl, 6);
        viewsWithIds.put(R.id.ensure_order_consignee, 7);
        viewsWithIds.put(R.id.ensure_address_tv, 8);
        viewsWithIds.put(R.id.empty_address_rl, 9);
        viewsWithIds.put(R.id.ensure_order_arrive_time_tv, 10);
        viewsWithIds.put(R.id.ensure_order_delivery_right_go, 11);
        viewsWithIds.put(R.id.ensure_order_recycle_view, 12);
        viewsWithIds.put(R.id.ensure_order_goods_count_tv, 13);
        viewsWithIds.put(R.id.ensure_order_goods_right_go, 14);
        viewsWithIds.put(R.id.ensure_order_invoice_title, 15);
        viewsWithIds.put(R.id.ensure_order_invoice_title_tv, 16);
        viewsWithIds.put(R.id.ensure_order_invoice_right_go, 17);
        viewsWithIds.put(R.id.ensure_order_remark_title_tv, 18);
        viewsWithIds.put(R.id.ensure_order_remark_et, 19);
        viewsWithIds.put(R.id.ensure_order_score_tip_tv, 20);
        viewsWithIds.put(R.id.ensure_order_score_use_sb, 21);
        viewsWithIds.put(R.id.ensure_order_total_price_tv, 22);
        viewsWithIds.put(R.id.ensure_order_score_price_rl, 23);
        viewsWithIds.put(R.id.ensure_order_score_price_tv, 24);
        viewsWithIds.put(R.id.ensure_order_real_price_tv, 25);
        viewsWithIds.put(R.id.ensure_bottom_line, 26);
        viewsWithIds.put(R.id.ensure_order_nav_bar, 27);
        viewsWithIds.put(R.id.ensure_order_submit_price_tv, 28);
        viewsWithIds.put(R.id.ensure_order_submit_btn, 29);
    }
    // views
    public final android.widget.RelativeLayout root;
    public final android.widget.LinearLayout addressLayout;
    public final android.widget.RelativeLayout emptyAddressLayout;
    public final android.widget.TextView addressText;
    public final android.view.View bottomLine;
    /**
     * addressNameText, telephoneText and receiveNameText are the only views whose contents this
     * class writes; every other field is only handed out for callers to use.
     */
    public final android.widget.TextView addressNameText;
    public final android.widget.TextView arriveTimeText;
    public final android.widget.TextView consigneeText;
    public final android.widget.TextView telephoneText;
    public final android.widget.TextView receiveNameText;
    public final android.widget.ImageView deliveryRightGoImage;
    public final android.widget.TextView goodsCountText;
    public final android.widget.ImageView goodsRightGoImage;
    public final android.widget.ImageView invoiceRightGoImage;
    public final android.widget.ImageView invoiceTipCloseImage;
    public final android.widget.RelativeLayout invoiceTipLayout;
    public final android.widget.TextView invoiceTitleText;
    public final android.widget.TextView invoiceTitleValueText;
    public final android.widget.RelativeLayout navBarLayout;
    public final android.widget.TextView realPriceText;
    public final android.support.v7.widget.RecyclerView recycleView;
    public final android.widget.EditText remarkEdit;
    public final android.widget.TextView remarkTitleText;
    public final android.widget.RelativeLayout scorePriceLayout;
    public final android.widget.TextView scorePriceText;
    public final android.widget.TextView scoreTipText;
    public final com.aw.citycommunity.widget.EaseSwitchButton scoreUseSwitch;
    public final android.widget.Button submitButton;
    public final android.widget.TextView submitPriceText;
    public final android.widget.TextView totalPriceText;
    // variables
    private AddressEntity address;

    /**
     * The 1 passed to super is the number of observable local fields: slot 0 holds the address.
     * The 30 given to mapBindings is the total slot count, 0 through 29, and it must cover the
     * highest index in viewsWithIds.
     */
    public ActivityEnsureOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 30, includes, viewsWithIds);
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Tagged views have their tags cleared once they are found, so the tag no longer holds the
        // lookup marker once the binding owns the view.
        this.root.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[6];
        this.emptyAddressLayout = (android.widget.RelativeLayout) bindings[9];
        this.addressText = (android.widget.TextView) bindings[8];
        this.bottomLine = (android.view.View) bindings[26];
        this.addressNameText = (android.widget.TextView) bindings[3];
        this.addressNameText.setTag(null);
        this.arriveTimeText = (android.widget.TextView) bindings[10];
        this.consigneeText = (android.widget.TextView) bindings[7];
        this.telephoneText = (android.widget.TextView) bindings[2];
        this.telephoneText.setTag(null);
        this.receiveNameText = (android.widget.TextView) bindings[1];
        this.receiveNameText.setTag(null);
        this.deliveryRightGoImage = (android.widget.ImageView) bindings[11];
        this.goodsCountText = (android.widget.TextView) bindings[13];
        this.goodsRightGoImage = (android.widget.ImageView) bindings[14];
        this.invoiceRightGoImage = (android.widget.ImageView) bindings[17];
        this.invoiceTipCloseImage = (android.widget.ImageView) bindings[5];
        this.invoiceTipLayout = (android.widget.RelativeLayout) bindings[4];
        this.invoiceTitleText = (android.widget.TextView) bindings[15];
        this.invoiceTitleValueText = (android.widget.TextView) bindings[16];
        this.navBarLayout = (android.widget.RelativeLayout) bindings[27];
        this.realPriceText = (android.widget.TextView) bindings[25];
        this.recycleView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.remarkEdit = (android.widget.EditText) bindings[19];
        this.remarkTitleText = (android.widget.TextView) bindings[18];
        this.scorePriceLayout = (android.widget.RelativeLayout) bindings[23];
        this.scorePriceText = (android.widget.TextView) bindings[24];
        this.scoreTipText = (android.widget.TextView) bindings[20];
        this.scoreUseSwitch = (com.aw.citycommunity.widget.EaseSwitchButton) bindings[21];
        this.submitButton = (android.widget.Button) bindings[29];
        this.submitPriceText = (android.widget.TextView) bindings[28];
        this.totalPriceText = (android.widget.TextView) bindings[22];
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, the three text views show whatever the
        // layout put in them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 means bind everything. Every mask in executeBindings includes it, so after
            // this call all three text views are rewritten. The other bits are 0x1 for a replaced
            // address, 0x2 for receiveName, 0x4 for telephone and 0x8 for addressName.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, any set bit is the only way a bind can be pending.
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
            // Id 2 selects the address variable and is the same id sent by notifyPropertyChanged
            // in setAddress. A value that is not an AddressEntity fails the cast with
            // ClassCastException, and unknown ids return false.
            case 2:
                setAddress((AddressEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddress(AddressEntity Address) {
        // Moves the slot-0 property listener from the old address to the new one, so later
        // property changes on it arrive in onFieldChange with localFieldId 0. Passing null only
        // drops the old listener.
        updateRegistration(0, Address);
        this.address = Address;
        synchronized (this) {
            // Bit 0x1 is part of all three read masks, so replacing the address refreshes all
            // three text views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public AddressEntity getAddress() {
        return address;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the address registered in setAddress. Other slots are ignored
                // and report no change.
                return onChangeAddress((AddressEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddress(AddressEntity address, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding code for "all properties changed", so it is handled
            // like a new address. Returning true tells the base class to schedule a rebind.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // receiveName
            case 156:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            // addressName
            case 4:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            // telephone
            case 213:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while views
        // are being written sets new bits and gets its own pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String addressAddressName = null;
        java.lang.String addressReceiveName = null;
        java.lang.String addressTelephone = null;
        com.aw.citycommunity.entity.AddressEntity address = this.address;
        // 0x1f is the union of all five bits, so the getters are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is 0x10, 0x2 and 0x1 together. For example, a telephone-only change sets just
            // 0x4: 0x4 & 0x13 is 0 and 0x4 & 0x15 is 0x4, so only the telephone is read and
            // written.
            if ((dirtyFlags & 0x13L) != 0) {
                // With a null address the string stays null, and that null is what setText
                // receives below.
                if (address != null) {
                    // read address.receiveName
                    addressReceiveName = address.getReceiveName();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (address != null) {
                    // read address.telephone
                    addressTelephone = address.getTelephone();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (address != null) {
                    // read address.addressName
                    addressAddressName = address.getAddressName();
                }
            }
        }
        // The write masks match the read masks above, so a view is set only when its string was
        // just computed and never with a stale null.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressNameText, addressAddressName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneText, addressTelephone);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiveNameText, addressReceiveName);
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public static ActivityEnsureOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent when the caller does not supply one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEnsureOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds the binding through this class's constructor
        // and returns it typed as this class.
        return (ActivityEnsureOrderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_ensure_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityEnsureOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEnsureOrderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, which the layout params depend on, then goes through bind so
        // the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_ensure_order, null, false), bindingComponent);
    }
    public static ActivityEnsureOrderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEnsureOrderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/activity_ensure_order_0"; any other tag,
        // including null, throws RuntimeException before a binding is built.
        if (!"layout/activity_ensure_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnsureOrderBinding(bindingComponent, view);
    }
}
