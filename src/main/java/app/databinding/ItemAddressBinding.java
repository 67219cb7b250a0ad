/*
 * Binds one address row to an observable AddressEntity: the receiver name, telephone and address
 * name go to three TextViews, and the default flag drives both the checked state and the label of
 * a RadioButton. The constructor maps the views and calls invalidateAll, setAddress registers the
 * entity for change callbacks, and onFieldChange turns each property change into its own bit in
 * dirtyFlags. Each setter and callback ends by requesting a rebind, and executeBindings later
 * consumes the collected bits, recomputing and writing only the views whose bits are set. The
 * static inflate and bind methods create the binding from the layout or from an already inflated
 * view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.AddressEntity;

public class ItemAddressBinding extends ViewDataBinding {

    // views
    private final RelativeLayout root;

    /**
     * Only defaultRadio, addressNameView, receiveNameView and telephoneView are written by
     * executeBindings; deleteView, editView and divider are located by id and left for callers to
     * use.
     */
    public final RadioButton defaultRadio;
    public final TextView addressNameView;
    public final TextView deleteView;
    public final TextView editView;
    public final View divider;
    public final TextView receiveNameView;
    public final TextView telephoneView;

    // variables
    private AddressEntity address;
    private static final ViewDataBinding.IncludedLayouts includes =null;
    /**
     * Views that have an id but no binding expression land at slots 5, 6 and 7 of the bindings
     * array through this map.
     */
    private static final SparseIntArray viewsWithIds
            = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.v_spl, 5);
        viewsWithIds.put(R.id.tv_delete, 6);
        viewsWithIds.put(R.id.tv_edit, 7);
    }
    // runtime
    private long dirtyFlags = -1;

    public ItemAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed objects; the address is the single one,
        // registered as local field 0 in setAddress.
        super(bindingComponent, root, 1);

        // The 8 slots must agree with the layout's binding tags (slots 0 to 4) and with
        // viewsWithIds (slots 5 to 7).
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.defaultRadio = (RadioButton) bindings[4];
        this.defaultRadio.setTag(null);
        this.addressNameView = (TextView) bindings[3];
        this.addressNameView.setTag(null);
        // Slots 6, 7 and 5 come from viewsWithIds, so these views carry no binding tag to clear.
        this.deleteView = (TextView) bindings[6];
        this.editView = (TextView) bindings[7];
        this.receiveNameView = (TextView) bindings[1];
        this.receiveNameView.setTag(null);
        this.telephoneView = (TextView) bindings[2];
        this.telephoneView.setTag(null);
        this.divider = (View) bindings[5];
        setRootTag(root);

        // Marks every view dirty so the first pass writes all texts even before any address is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 means a full refresh; the other bits are 0x1 the whole address, 0x2
            // receiveName, 0x4 telephone, 0x8 addressName and 0x10 isdefault, as set by setAddress
            // and onChangeAddress.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell the variable does not belong to this
        // layout.
        switch (variableId) {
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
        // Moves the property-change registration to the new entity under local field 0, which is
        // how onFieldChange later receives its callbacks.
        updateRegistration(0, Address);
        this.address = Address;
        synchronized (this) {
            // Bit 0x1 alone refreshes every view, because each mask in executeBindings includes
            // 0x1.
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
        // Only local field 0, the registered address, is tracked; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((AddressEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddress(AddressEntity Address, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding signal that the whole object changed, so it sets the
            // same bit as setAddress.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // addressName
            case 4: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // isdefault
            case 97: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // receiveName
            case 156: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // telephone
            case 213: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so a change arriving while views are written sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int addressIsdefault = 0;
        java.lang.String addressReceiveName = null;
        java.lang.String addressTelephone = null;
        boolean addressIsdefaultBoolean = false;
        java.lang.String addressAddressName = null;
        java.lang.String addressIsdefaultDefaultRadio1DefaultRadioAndroidStringDefaultAddressDefaultRadio0DefaultRadioAndroidStringNormalAddress = null;
        // Reading the field once keeps the whole pass on one entity even if setAddress runs
        // meanwhile.
        com.aw.citycommunity.entity.AddressEntity address = this.address;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 covers a full refresh, a new address or an isdefault change. Example: with
            // a null address the value falls back to 0, so the radio is unchecked and shows
            // normal_address; getIsdefault() of 1 checks it and shows default_address.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read address.isdefault == 1
                    addressIsdefault = (address != null) ? address.getIsdefault() : 0;
                    addressIsdefaultBoolean = (addressIsdefault) == (1);
                if((dirtyFlags & 0x31L) != 0) {
                    if(addressIsdefaultBoolean) {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                    }
                }


                    // read address.isdefault == 1 ? @string/default_address : @string/normal_address
                    addressIsdefaultDefaultRadio1DefaultRadioAndroidStringDefaultAddressDefaultRadio0DefaultRadioAndroidStringNormalAddress = ((addressIsdefault) == (1)) ? defaultRadio.getResources().getString(R.string.default_address) : defaultRadio.getResources().getString(R.string.normal_address);
            }
                // Each text has its own mask of its bit plus 0x20 and 0x1. Example: after only a
                // telephone change the flags are 0x4, so 0x4 & 0x25 is nonzero while 0x23, 0x29
                // and 0x31 give zero, and only telephoneView is read and rewritten.
                if ((dirtyFlags & 0x23L) != 0) {
                    if (address != null) {
                        // read address.receiveName
                        addressReceiveName = address.getReceiveName();
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (address != null) {
                        // read address.telephone
                        addressTelephone = address.getTelephone();
                }
            }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (address != null) {
                        // read address.addressName
                        addressAddressName = address.getAddressName();
                    }
                }
        }
        // The write phase repeats the masks of the read phase, so a view is written only in a pass
        // where its value was just computed.
        if ((dirtyFlags & 0x31L) != 0) {

            // Checked state and label are written together because both come from the same
            // isdefault value.
            CompoundButtonBindingAdapter.setChecked(this.defaultRadio, addressIsdefaultBoolean);
            TextViewBindingAdapter.setText(this.defaultRadio, addressIsdefaultDefaultRadio1DefaultRadioAndroidStringDefaultAddressDefaultRadio0DefaultRadioAndroidStringNormalAddress);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.addressNameView, addressAddressName);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.receiveNameView, addressReceiveName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.telephoneView, addressTelephone);
        }
    }

    public static ItemAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the overloads with a parent let DataBindingUtil
        // inflate and create the binding in one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemAddressBinding) DataBindingUtil.inflate(inflater, R.layout.item_address, root, attachToRoot, bindingComponent);
    }

    public static ItemAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the detached root directly.
        return bind(inflater.inflate(R.layout.item_address, null, false), bindingComponent);
    }

    public static ItemAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's binding tag; an untagged view also
        // fails and shows null in the message.
        if (!"layout/item_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressBinding(bindingComponent, view);
    }
}
