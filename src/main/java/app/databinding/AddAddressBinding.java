/*
 * Binds an AddressEntity to the add-address form in both directions. executeBindings() copies the
 * entity's telephone, receive name, address name and default flag into two ClearEditTexts, an
 * EditText and a SwitchButton. Two InverseBindingListeners copy typed telephone and receive-name
 * text back into the entity. Each path that changes the entity, or one of its properties, sets
 * bits in mDirtyFlags under the instance lock and requests a rebind; the next executeBindings()
 * takes and clears those bits together and refreshes only the views their masks hit.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.AddressEntity;
import com.aw.citycommunity.widget.ClearEditText;
import com.kyleduo.switchbutton.SwitchButton;

public class AddAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of id-only views to their slots in the array from mapBindings(). Slots 5
     * to 11 follow the five bound views, which hold slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public final ClearEditText telephoneEdit;
    public final ClearEditText receiveNameEdit;
    public final EditText addressNameEdit;
    public final LinearLayout defaultAddressLayout;
    public final RelativeLayout telephoneLayout;
    public final RelativeLayout receiveNameLayout;
    public final LinearLayout areaLayout;
    public final SwitchButton defaultSwitch;
    public final TextView addressText;
    public final TextView telephoneLabel;
    public final TextView receiveNameLabel;
    /**
     * Read by executeBindings() and written by both inverse listeners. It may be null: the views
     * then get null text and an unchecked switch, and typed text is not stored anywhere.
     */
    private AddressEntity mAddress;
    private InverseBindingListener mTelephoneAttrChanged;
    private InverseBindingListener mReceiveNameAttrChanged;
    /**
     * Guarded by this. Bit 1 means a new entity, bits 2, 4, 8 and 16 each mean one property
     * reported through onFieldChange(), and bit 32 means a full pass.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shr, 5);
        sViewsWithIds.put(R.id.tv_shr, 6);
        sViewsWithIds.put(R.id.rl_lxdh, 7);
        sViewsWithIds.put(R.id.tv_lxdh, 8);
        sViewsWithIds.put(R.id.rl_szdq, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.rl_default_address, 11);
    }

    public AddAddressBinding(DataBindingComponent bindings, View root) {
        // The 1 reserves one observer slot, slot 0, which setAddress() registers the entity in and
        // onFieldChange() dispatches on.
        super(bindings, root, 1);
        // Fires on telephone text changes once setTextWatcher() attaches it. It reads mAddress at
        // that moment rather than capturing an entity, so it keeps working after setAddress()
        // swaps entities.
        this.mTelephoneAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = TextViewBindingAdapter.getTextString(telephoneEdit);
                AddressEntity address = mAddress;
                boolean addressJavaLangObjectNull = (address) != null;
                if (addressJavaLangObjectNull) {
                    address.setTelephone(callBackValue);
                }
            }
        };
        this.mReceiveNameAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = TextViewBindingAdapter.getTextString(receiveNameEdit);
                AddressEntity address = mAddress;
                boolean addressJavaLangObjectNull = (address) != null;
                if (addressJavaLangObjectNull) {
                    address.setReceiveName(callBackValue);
                }
            }
        };
        // Every bit is set until invalidateAll() below narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Slots 0 to 4 are the views that receive values or listeners, and slots 5 to 11 are the
        // id-only views; 12 is the total slot count.
        Object bindingObject[] = mapBindings(bindings, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindingObject[0];
        // Only views that receive bound values or listeners get their tag reset here. The id-only
        // layouts and labels are left untouched.
        this.rootLayout.setTag(null);
        this.telephoneEdit = (ClearEditText) bindingObject[2];
        this.telephoneEdit.setTag(null);
        this.receiveNameEdit = (ClearEditText) bindingObject[1];
        this.receiveNameEdit.setTag(null);
        this.addressNameEdit = (EditText) bindingObject[3];
        this.addressNameEdit.setTag(null);
        this.defaultAddressLayout = (LinearLayout) bindingObject[11];
        this.telephoneLayout = (RelativeLayout) bindingObject[7];
        this.receiveNameLayout = (RelativeLayout) bindingObject[5];
        this.areaLayout = (LinearLayout) bindingObject[9];
        this.defaultSwitch = (SwitchButton) bindingObject[4];
        this.defaultSwitch.setTag(null);
        this.addressText = (TextView) bindingObject[10];
        this.telephoneLabel = (TextView) bindingObject[8];
        this.receiveNameLabel = (TextView) bindingObject[6];
        // Runs after every final field is assigned, because invalidateAll() schedules a pass that
        // reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone gives a full pass. It is part of every mask tested in executeBindings(), so all views
            // and both listeners are set.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings() runs, since the
            // constructor leaves bit 32 set.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Generic setter by variable id. Id 2 is the only one this binding accepts; any other
            // id returns false and changes nothing.
            case 2 :
                setAddress((AddressEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAddress(AddressEntity Address) {
        // Moves observer slot 0 from the old entity to the new one, so property changes of the new
        // entity reach onFieldChange(). A null entity only drops the old registration.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized (this) {
            // Bit 1 is in every refresh mask (35, 37, 41, 49), so a new entity rewrites all four
            // views. It does not reattach the listeners, which needs bit 32.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public AddressEntity getAddress() {
        return this.mAddress;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other slot returns false. Returning
                // false means no rebind is requested for that change.
                return updateDirtyFlags((AddressEntity) object, fieldId);
        }
        return false;
    }

    // maps a changed property id of the address to its dirty bit
    private boolean updateDirtyFlags(AddressEntity Address, int fieldId) {
        // Each listed id sets one bit that appears in a single view's mask. For example, id 156
        // sets bit 2, which is only in mask 35, so the next pass rewrites just receiveNameEdit. Id
        // 0 sets bit 1 and so refreshes every view. Ids not listed return false and leave the
        // flags alone.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            case 4 :
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
            case 97 :
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                return true;
            case 156 :
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            case 213 :
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean conditionDrawable = false;
        int Addressisdefault1 = 0;
        long dirtyFlags = 0;
        String AddressaddressName = null;
        String Addresstelephone = null;
        String AddressreceiveName = null;
        synchronized (this) {
            // Copying and clearing the flags under one lock means a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddressEntity Address = this.mAddress;

        // 63 covers bits 1 through 32. When none is set, the entity is not read and the locals
        // stay null or 0.
        if ((dirtyFlags & 63) != 0) {


            if ((dirtyFlags & 49) != 0) {

                    // A null entity counts as 0.
                    Addressisdefault1 = ((Address != null) ? Address.getIsdefault() : 0);


                // Only the value 1 checks the switch. For example, 0 or 2 leave it off.
                conditionDrawable = (Addressisdefault1) == (1);
                if ((dirtyFlags & 49) != 0) {
                    if (conditionDrawable) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
            }

            // Masks 35, 37, 41 and 49 each combine bit 32, bit 1 and one property bit (2, 4, 8 and
            // 16 respectively), so a property change rewrites only its own view.
            if ((dirtyFlags & 35) != 0) {


                    if (Address != null) {
                        AddressreceiveName = Address.getReceiveName();
                    }

            }

            if ((dirtyFlags & 37) != 0) {


                    if (Address != null) {
                        Addresstelephone = Address.getTelephone();
                    }

            }

            if ((dirtyFlags & 41) != 0) {


                    if (Address != null) {
                        AddressaddressName = Address.getAddressName();
                    }

            }
        }
        if ((dirtyFlags & 37) != 0) {

            TextViewBindingAdapter.setText(this.telephoneEdit, Addresstelephone);
        }
        // Listeners are attached only on a full pass. A new entity needs no reattachment, because
        // each listener reads mAddress when it fires.
        if ((dirtyFlags & 32) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.telephoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mTelephoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.receiveNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mReceiveNameAttrChanged);
        }
        if ((dirtyFlags & 35) != 0) {

            TextViewBindingAdapter.setText(this.receiveNameEdit, AddressreceiveName);
        }
        if ((dirtyFlags & 41) != 0) {

            TextViewBindingAdapter.setText(this.addressNameEdit, AddressaddressName);
        }
        // The switch and addressNameEdit are filled one way only; no listener in this class copies
        // their state back into the entity.
        if ((dirtyFlags & 49) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.defaultSwitch, conditionDrawable);
        }
    }

    public static AddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                            DataBindingComponent bindings) {
        return (AddAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindings);
    }
    public static AddAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AddAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindings) {
        // Inflates with no parent and without attaching, then goes through bind() for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindings);
    }

    public static AddAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddAddressBinding bind(View view, DataBindingComponent bindings) {
        // Only a view carrying this exact tag is accepted. Any other tag, or a null tag, throws
        // before any views are mapped.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddAddressBinding(bindings, view);
    }
}
