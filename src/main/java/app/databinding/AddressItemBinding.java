/*
 * Binds an address list item: one AddressEntity fills the receive-name, telephone, address-name
 * and default-marker text views. setAddress stores the entity, registers for its property changes
 * and sets dirty bit 0x1. onChangeAddress then turns each later property notification into a bit
 * of its own. executeBindings takes and clears the bits under the lock and rewrites only the views
 * whose masks they hit. Every view mask holds bit 0x1 and bit 0x20, the bit invalidateAll sets, so
 * a new entity or a full invalidate refreshes all four views.
 */
package app.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.AddressEntity;

/**
 * Binding for the item_address_select layout.
 */
public class AddressItemBinding extends android.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView tvDefault;
    public final android.widget.TextView tvAddressName;
    public final android.widget.TextView tvReceiveName;
    public final android.widget.TextView tvTelephone;
    public final android.view.View vSplit;
    // variables
    private AddressEntity mAddress;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by id instead of by layout tag; only the divider is listed, in slot 5,
     * which the constructor reads back as vSplit.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_spl, 5);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x20,
     * which still counts as a pending bind until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to the superclass is the count of observed objects, matching the single
     * registration slot 0 used for the address; mapBindings fills six slots from the inflated
     * tree.
     */
    public AddressItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvDefault = (android.widget.TextView) bindings[3];
        this.tvAddressName = (android.widget.TextView) bindings[4];
        this.tvReceiveName = (android.widget.TextView) bindings[1];
        this.tvTelephone = (android.widget.TextView) bindings[2];
        this.vSplit = (android.view.View) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root and the four bound text views have their lookup tags cleared once mapped, while
        // vSplit, found by id, keeps its tag.
        this.rootLayout.setTag(null);
        this.tvDefault.setTag(null);
        this.tvAddressName.setTag(null);
        this.tvReceiveName.setTag(null);
        this.tvTelephone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone matches every view mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Only variable id 2 is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setAddress((AddressEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(AddressEntity Address) {
        // Registers the entity in observed slot 0, the only slot onFieldChange forwards to
        // onChangeAddress.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new address, or null, redraws all four text
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public AddressEntity getAddress() {
        return mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((AddressEntity) object, fieldId);
        }
        return false;
    }
    // Marks the dirty flag of the address property that changed
    private boolean onChangeAddress(AddressEntity address, int fieldId) {
        // Field id 0 means the whole entity changed and sets bit 0x1; each other id sets one
        // property bit, per the flag mapping at the end. Example: id 97 sets 0x8, which only the
        // 0x29 mask of the default marker matches, so the other three views are not rewritten.
        // Unknown ids return false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 97 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 156 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 213 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are written
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressEntity mAddress = this.mAddress;
        boolean isDefault;
        java.lang.String defaultText = null;
        java.lang.String mAddressReceiveName = null;
        java.lang.String mAddressTelephone = null;
        java.lang.String mAddressAddressName = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // A null address counts as isdefault 0, so defaultText stays null and tvDefault is
            // emptied; only a value of exactly 1 loads the default label from resources.
            if ((dirtyFlags & 0x29L) != 0) {
                // read address.isdefault == 1
                isDefault = (mAddress != null ? mAddress.getIsdefault() : 0) == 1;
                if (isDefault) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                defaultText = isDefault ? tvDefault.getResources().getString(R.string.default_address_select_on) : null;
            }
            // With a null address these strings stay null and the matching views are cleared.
            if ((dirtyFlags & 0x23L) != 0 && mAddress != null) {
                // read address.receiveName
                mAddressReceiveName = mAddress.getReceiveName();
            }
            if ((dirtyFlags & 0x25L) != 0 && mAddress != null) {
                // read address.telephone
                mAddressTelephone = mAddress.getTelephone();
            }
            if ((dirtyFlags & 0x31L) != 0 && mAddress != null) {
                // read address.addressName
                mAddressAddressName = mAddress.getAddressName();
            }
        }
        // Each view is written with the same mask used for its read, so a view is touched only
        // when its source changed.
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvDefault, defaultText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddressName, mAddressAddressName);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.tvReceiveName, mAddressReceiveName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.tvTelephone, mAddressTelephone);
        }
    }

    public static AddressItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The parentless overloads inflate detached and go through bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddressItemBinding>inflate(inflater, com.aw.citycommunity.R.layout.item_address_select, root, attachToRoot, bindingComponent);
    }
    public static AddressItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.item_address_select, null, false), bindingComponent);
    }
    public static AddressItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AddressItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag when the view is not the root of this layout,
        // so no binding is built over a foreign view tree.
        if (!"layout/item_address_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): address.receiveName
        flag 2 (0x4L): address.telephone
        flag 3 (0x8L): address.isdefault
        flag 4 (0x10L): address.addressName
        flag 5 (0x20L): null
        flag 6 (0x40L): address.isdefault != 1
        flag 7 (0x80L): address.isdefault == 1
    flag mapping end*/
}
