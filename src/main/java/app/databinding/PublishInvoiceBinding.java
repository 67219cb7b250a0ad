/*
 * Binds an InvoiceEntity to six DetailInputFieldView rows in both directions. executeBindings()
 * pushes company name, code, address, registration, bank name and bank code into the rows through
 * DetailInputFieldBindings. One InverseBindingListener per row copies that row's value back into
 * the current entity. Changes arrive through setInvoice() or, once the entity is registered in
 * observer slot 0, through onFieldChange(); each sets a bit in mDirtyFlags under the lock, and the
 * next executeBindings() swaps the flags for zero and rewrites only the rows whose masks those
 * bits hit. The check box, its label and the next button are mapped but not bound here.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.InvoiceEntity;
import com.aw.citycommunity.widget.DetailInputFieldBindings;
import com.aw.citycommunity.widget.DetailInputFieldView;

public class PublishInvoiceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the three id-only views to slots 7 to 9, after the root in slot 0 and
     * the six rows in slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox liabilityCheckBox;
    public final TextView liabilityText;
    /**
     * The bound rows stay private; only the unbound check box, label and button are public, for
     * callers to wire up.
     */
    private final LinearLayout rootLayout;
    private final DetailInputFieldView companyNameField;
    private final DetailInputFieldView codeField;
    private final DetailInputFieldView addressField;
    private final DetailInputFieldView registrationField;
    private final DetailInputFieldView bankNameField;
    private final DetailInputFieldView bankCodeField;
    public final Button nextButton;
    /**
     * Read by executeBindings() and written by all six inverse listeners. When it is null, rows
     * receive null values and edits are not stored.
     */
    private InvoiceEntity mInvoice;
    private InverseBindingListener mCompanyNameAttrChanged;
    private InverseBindingListener mCodeAttrChanged;
    private InverseBindingListener mAddressAttrChanged;
    private InverseBindingListener mRegistrationAttrChanged;
    private InverseBindingListener mBankNameAttrChanged;
    private InverseBindingListener mBankCodeAttrChanged;
    /**
     * Guarded by this. Bit 1 means a new invoice, bits 2 through 64 each mean one row's property,
     * and bit 128 means a full pass that also attaches the listeners.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liability_cb, 7);
        sViewsWithIds.put(R.id.liability_tv, 8);
        sViewsWithIds.put(R.id.next_btn, 9);
    }

    public PublishInvoiceBinding(DataBindingComponent bindings, View root) {
        // One observer slot, slot 0, is reserved for the invoice registered in setInvoice().
        super(bindings, root, 1);
        // Each of the six listeners follows the same pattern. It reads its row through
        // DetailInputFieldBindings.getDifvValue(), then writes the value to whatever invoice
        // mInvoice holds when it fires, so swapping invoices needs no reattachment.
        this.mCompanyNameAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = DetailInputFieldBindings.getDifvValue(companyNameField);
                InvoiceEntity invoice = mInvoice;
                boolean invoiceJavaLangObjectNull = (invoice) != null;
                if (invoiceJavaLangObjectNull) {
                    invoice.setCompanyName(callBackValue);
                }
            }
        };
        this.mCodeAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = DetailInputFieldBindings.getDifvValue(codeField);
                InvoiceEntity invoice = mInvoice;
                boolean invoiceJavaLangObjectNull = (invoice) != null;
                if (invoiceJavaLangObjectNull) {
                    invoice.setCode(callBackValue);
                }
            }
        };
        this.mAddressAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = DetailInputFieldBindings.getDifvValue(addressField);
                InvoiceEntity invoice = mInvoice;
                boolean invoiceJavaLangObjectNull = (invoice) != null;
                if (invoiceJavaLangObjectNull) {
                    invoice.setAddress(callBackValue);
                }
            }
        };
        this.mRegistrationAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = DetailInputFieldBindings.getDifvValue(registrationField);
                InvoiceEntity invoice = mInvoice;
                boolean invoiceJavaLangObjectNull = (invoice) != null;
                if (invoiceJavaLangObjectNull) {
                    invoice.setRegistration(callBackValue);
                }
            }
        };
        this.mBankNameAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = DetailInputFieldBindings.getDifvValue(bankNameField);
                InvoiceEntity invoice = mInvoice;
                boolean invoiceJavaLangObjectNull = (invoice) != null;
                if (invoiceJavaLangObjectNull) {
                    invoice.setBankName(callBackValue);
                }
            }
        };
        this.mBankCodeAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callBackValue = DetailInputFieldBindings.getDifvValue(bankCodeField);
                InvoiceEntity invoice = mInvoice;
                boolean invoiceJavaLangObjectNull = (invoice) != null;
                if (invoiceJavaLangObjectNull) {
                    invoice.setBankCode(callBackValue);
                }
            }
        };
        // All bits are set until invalidateAll() narrows them to 128.
        this.mDirtyFlags = -1;
        // 10 is the slot count: 0 is the root, 1 to 6 are the rows, and 7 to 9 are the id-only
        // views. Adding a bound row changes both this count and the slot numbers.
        Object bindingObject[] = mapBindings(bindings, root, 10, sIncludes, sViewsWithIds);
        this.liabilityCheckBox = (CheckBox) bindingObject[7];
        this.liabilityText = (TextView) bindingObject[8];
        this.rootLayout = (LinearLayout) bindingObject[0];
        // Tags are reset only on the root and the six rows. The check box, label and button are
        // left as inflated.
        this.rootLayout.setTag(null);
        this.companyNameField = (DetailInputFieldView) bindingObject[1];
        this.companyNameField.setTag(null);
        this.codeField = (DetailInputFieldView) bindingObject[2];
        this.codeField.setTag(null);
        this.addressField = (DetailInputFieldView) bindingObject[3];
        this.addressField.setTag(null);
        this.registrationField = (DetailInputFieldView) bindingObject[4];
        this.registrationField.setTag(null);
        this.bankNameField = (DetailInputFieldView) bindingObject[5];
        this.bankNameField.setTag(null);
        this.bankCodeField = (DetailInputFieldView) bindingObject[6];
        this.bankCodeField.setTag(null);
        this.nextButton = (Button) bindingObject[9];
        // Called once all final fields are set, because the rebind scheduled by invalidateAll()
        // reads them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is in every mask tested in executeBindings(), so this one bit refreshes all six fields and
            // attaches all six listeners.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings() runs, since bit 128
            // stays set until then.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 127 is the only one accepted here; other ids return false with no
            // change.
            case 127 :
                setInvoice((InvoiceEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInvoice(InvoiceEntity Invoice) {
        // Moves observer slot 0 to the new invoice so its property changes reach onFieldChange().
        // A null invoice only drops the old registration.
        updateRegistration(0, Invoice);
        this.mInvoice = Invoice;
        synchronized (this) {
            // Bit 1 appears in all six row masks (131, 133, 137, 145, 161, 193), so a new invoice
            // rewrites every row. It does not reattach the listeners, since bit 128 is not set.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public InvoiceEntity getInvoice() {
        return this.mInvoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is in use; any other slot returns false, and no rebind follows.
                return updateDirtyFlags((InvoiceEntity) object, fieldId);
        }
        return false;
    }

    // maps a changed property id of the invoice to its dirty bit
    private boolean updateDirtyFlags(InvoiceEntity Invoice, int fieldId) {
        // Each id maps to the bit that only one row's mask contains. For example, id 13 sets 32,
        // which only mask 161 holds, so just bankNameField is rewritten. Id 33 sets 2, which puts
        // companyNameField in mask 131. Id 0 sets bit 1 and refreshes all six rows. Unlisted ids
        // return false.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            case 2 :
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
            case 12 :
                synchronized (this) {
                    mDirtyFlags |= 64;
                }
                return true;
            case 13 :
                synchronized (this) {
                    mDirtyFlags |= 32;
                }
                return true;
            case 29 :
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            case 33 :
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            case 164 :
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String InvoicebankName = null;
        String InvoiceaddressName = null;
        long dirtyFlags = 0;
        String InvoicecompanyName = null;
        String InvoiceregistrationName = null;
        String InvoicebankCode = null;
        String InvoicecodeName = null;
        synchronized (this) {
            // Swapping the flags for zero under the lock lets changes that arrive during this pass
            // queue bits for the next one instead of being cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InvoiceEntity Invoice = this.mInvoice;

        // 255 covers all eight bits. When nothing is pending, the invoice is not read and every
        // local stays null.
        if ((dirtyFlags & 255) != 0) {


            // 193 is 128 | 64 | 1: a full pass, a new invoice, or the bank-code property.
            if ((dirtyFlags & 193) != 0) {


                    // A null invoice leaves the value null, and the row then receives null.
                    if (Invoice != null) {
                        InvoicebankCode = Invoice.getBankCode();
                    }

            }

            if ((dirtyFlags & 133) != 0) {


                    if (Invoice != null) {
                        InvoicecodeName = Invoice.getCode();
                    }

            }

            if ((dirtyFlags & 137) != 0) {


                    if (Invoice != null) {
                        InvoiceaddressName = Invoice.getAddress();
                    }

            }

            if ((dirtyFlags & 145) != 0) {


                    if (Invoice != null) {
                        InvoiceregistrationName = Invoice.getRegistration();
                    }

            }

            if ((dirtyFlags & 131) != 0) {


                    if (Invoice != null) {
                        InvoicecompanyName = Invoice.getCompanyName();
                    }

            }

            if ((dirtyFlags & 161) != 0) {


                    if (Invoice != null) {
                        InvoicebankName = Invoice.getBankName();
                    }

            }
        }
        // The value writes below are not tied to the order in which they were read above. Each row
        // is written only when its own mask matched.
        if ((dirtyFlags & 131) != 0) {

            DetailInputFieldBindings.setDifvValue(this.companyNameField, InvoicecompanyName);
        }
        // Listeners are attached only on a full pass. The bit is 128, set by invalidateAll(),
        // which the constructor calls once.
        if ((dirtyFlags & 128) != 0) {

            DetailInputFieldBindings.setDifvValueListener(this.companyNameField, mCompanyNameAttrChanged);
            DetailInputFieldBindings.setDifvValueListener(this.codeField, mCodeAttrChanged);
            DetailInputFieldBindings.setDifvValueListener(this.addressField, mAddressAttrChanged);
            DetailInputFieldBindings.setDifvValueListener(this.registrationField, mRegistrationAttrChanged);
            DetailInputFieldBindings.setDifvValueListener(this.bankNameField, mBankNameAttrChanged);
            DetailInputFieldBindings.setDifvValueListener(this.bankCodeField, mBankCodeAttrChanged);
        }
        if ((dirtyFlags & 133) != 0) {

            DetailInputFieldBindings.setDifvValue(this.codeField, InvoicecodeName);
        }
        if ((dirtyFlags & 137) != 0) {

            DetailInputFieldBindings.setDifvValue(this.addressField, InvoiceaddressName);
        }
        if ((dirtyFlags & 145) != 0) {

            DetailInputFieldBindings.setDifvValue(this.registrationField, InvoiceregistrationName);
        }
        if ((dirtyFlags & 161) != 0) {

            DetailInputFieldBindings.setDifvValue(this.bankNameField, InvoicebankName);
        }
        if ((dirtyFlags & 193) != 0) {

            // Rewritten only for a full pass, a new invoice, or bit 64 from id 12.
            DetailInputFieldBindings.setDifvValue(this.bankCodeField, InvoicebankCode);
        }
    }

    public static PublishInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                DataBindingComponent bindings) {
        return (PublishInvoiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_publish_invoice, root, attachToRoot, bindings);
    }
    public static PublishInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishInvoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindings) {
        // Inflates without a parent or attachment, then passes through bind() for the tag check.
        return bind(inflater.inflate(R.layout.activity_publish_invoice, null, false), bindings);
    }
    public static PublishInvoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishInvoiceBinding bind(View view, DataBindingComponent bindings) {
        // Only the tag of this layout's root is accepted. Anything else, including a null tag,
        // throws before any view is mapped.
        if (!"layout/activity_publish_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishInvoiceBinding(bindings, view);
    }
}
