/*
 * Binds an OftenContactEntity's name and telephone to two DetailInputFieldView rows, and two
 * inverse listeners copy each row's value back into the current contact. The contact is never
 * registered as observed: onFieldChange() always returns false, so only setContact() or
 * invalidateAll() triggers a rebind. mDirtyFlags uses bit 1 for a new contact and bit 2 for a full
 * pass. executeBindings() swaps the flags for zero under the lock, then rewrites both rows and, on
 * a full pass only, attaches both listeners. The radio group, its buttons and the push switch are
 * mapped by id only.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.widget.DetailInputFieldBindings;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.aw.citycommunity.widget.EaseSwitchButton;

public class PublishOftenContactBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RadioGroup identityGroup;
    public final RadioButton personalRadio;
    public final RadioButton mediationRadio;
    private final LinearLayout rootLayout;
    private final DetailInputFieldView nameField;
    private final DetailInputFieldView telephoneField;
    public final EaseSwitchButton pushSwitch;
    private OftenContactEntity mContact;
    private InverseBindingListener mNameAttrChanged;
    private InverseBindingListener mTelephoneAttrChanged;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.identity_group, 3);
        sViewsWithIds.put(R.id.identity_personal, 4);
        sViewsWithIds.put(R.id.identity_mediation, 5);
        sViewsWithIds.put(R.id.push_switch_btn, 6);
    }

    public PublishOftenContactBinding(DataBindingComponent bindings, View root) {
        // Zero observer slots are reserved, matching the lack of updateRegistration() in
        // setContact().
        super(bindings, root, 0);
        // Reads mContact when it fires, so it writes to the current contact and ignores edits
        // while none is set.
        this.mNameAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = DetailInputFieldBindings.getDifvValue(nameField);
                OftenContactEntity contact = mContact;
                boolean contactJavaLangObjectNull = (contact) != null;
                if (contactJavaLangObjectNull) {
                    contact.setName(callBackValue);
                }
            }
        };

        this.mTelephoneAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = DetailInputFieldBindings.getDifvValue(telephoneField);
                OftenContactEntity contact = mContact;
                boolean contactJavaLangObjectNull = (contact) != null;
                if (contactJavaLangObjectNull) {
                    contact.setTelephone(callBackValue);
                }
            }
        };

        // Every bit stays set until invalidateAll() narrows the flags to 2.
        this.mDirtyFlags = -1;
        // 7 is the slot count: 0 is the root, 1 and 2 are the rows, and 3 to 6 are the id-only
        // views.
        Object bindingObject[] = mapBindings(bindings, root, 7, sIncludes, sViewsWithIds);
        this.identityGroup = (RadioGroup) bindingObject[3];
        this.personalRadio = (RadioButton) bindingObject[4];
        this.mediationRadio = (RadioButton) bindingObject[5];
        this.rootLayout = (LinearLayout) bindingObject[0];
        this.rootLayout.setTag(null);
        this.nameField = (DetailInputFieldView) bindingObject[1];
        this.nameField.setTag(null);
        this.telephoneField = (DetailInputFieldView) bindingObject[2];
        this.telephoneField.setTag(null);
        this.pushSwitch = (EaseSwitchButton) bindingObject[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in both tested masks (3 and 2), so the first pass writes both rows and
            // attaches both listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Shares id 127 with other bindings. Here it is the only accepted id, and any other
            // returns false.
            case 127 :
                setContact((OftenContactEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setContact(OftenContactEntity Contact) {
        // Only the reference is replaced. Changes the contact makes to its own properties
        // afterwards do not trigger a rebind, since nothing observes it.
        this.mContact = Contact;
        synchronized (this) {
            // Bit 1 rewrites both rows; the listeners stay attached from the first pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public OftenContactEntity getContact() {
        return this.mContact;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no slot is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String ContacttelephoneName = null;
        String ContactnameName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OftenContactEntity Contact = this.mContact;

        // Mask 3 is bit 1 | bit 2, and both values are read under one check. For example, a new
        // contact with only a changed telephone still rewrites the name row too.
        if ((dirtyFlags & 3) != 0) {


                // A null contact leaves both values null, and both rows then receive null.
                if (Contact != null) {
                    ContacttelephoneName = Contact.getTelephone();
                    ContactnameName = Contact.getName();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            DetailInputFieldBindings.setDifvValue(this.nameField, ContactnameName);
            DetailInputFieldBindings.setDifvValue(this.telephoneField, ContacttelephoneName);
        }
        // Runs only on a full pass. A new contact needs no reattachment, because the listeners
        // read mContact when they fire.
        if ((dirtyFlags & 2) != 0) {

            DetailInputFieldBindings.setDifvValueListener(this.nameField, mNameAttrChanged);
            DetailInputFieldBindings.setDifvValueListener(this.telephoneField, mTelephoneAttrChanged);
        }
    }

    public static PublishOftenContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PublishOftenContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                     DataBindingComponent bindings) {
        return (PublishOftenContactBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_often_contact, root, attachToRoot, bindings);
    }

    public static PublishOftenContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PublishOftenContactBinding inflate(LayoutInflater inflater, DataBindingComponent bindings) {
        // Inflates without a parent or attachment and validates the root's tag through bind().
        return bind(inflater.inflate(R.layout.activity_publish_often_contact, null, false), bindings);
    }

    public static PublishOftenContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PublishOftenContactBinding bind(View view, DataBindingComponent bindings) {
        // Any view whose tag differs, including a null tag, throws before the constructor maps
        // views.
        if (!"layout/activity_publish_often_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishOftenContactBinding(bindings, view);
    }
}
