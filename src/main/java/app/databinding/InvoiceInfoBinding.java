/*
 * Binds an observable InvoiceEntity to the invoice info layout in both directions. Six TextViews
 * show company details, and three EditTexts show name, telephone and adress and write the user's
 * edits back into the entity through InverseBindingListeners. The invoice is registered at
 * observable slot 0. onChangeInvoice maps each property change to its own dirty bit, and every
 * mask in executeBindings pairs that bit with 0x1 (new invoice) and 0x400 (full refresh), so one
 * property change updates only its own view. The text watchers are attached only in a pass that
 * includes 0x400, which the constructor's invalidateAll provides.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;

public class InvoiceInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Eleven bits: 0x1 means the invoice was replaced, 0x2 to 0x200 are one bit per property as
     * set in onChangeInvoice, and 0x400 means a full refresh. 0x7ff covers all of them.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 13, found by id. It is not the layout root; the root is the ScrollView at slot 0.
     */
    public final android.widget.RelativeLayout rootView;
    public final android.widget.ImageView arrowImg;
    public final android.widget.RadioButton companyRb;
    public final android.widget.TextView auditStatusTv;
    public final android.widget.RadioGroup invoiceGroup;
    public final android.widget.LinearLayout invoiceInfoRoot;
    public final android.widget.LinearLayout invoiceManInfoRootView;
    private final android.widget.TextView companyNameTv;
    private final android.widget.TextView codeTv;
    private final android.widget.TextView addressTv;
    private final android.widget.TextView registrationTv;
    private final android.widget.TextView bankNameTv;
    private final android.widget.TextView bankCodeTv;
    /**
     * Shows the invoice name (mask 0x481), and its edits flow back through nameListener.
     */
    private final android.widget.EditText nameEt;
    // writes the edited name back into the invoice
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String name = android.databinding.adapters.TextViewBindingAdapter.getTextString(InvoiceInfoBinding.this.nameEt);
            com.aw.citycommunity.entity.InvoiceEntity invoice = InvoiceInfoBinding.this.invoice;
            // With no invoice set, the edit stays in the view and is stored nowhere.
            if (invoice != null) {
                invoice.setName(name);
            }
        }
    };
    private final android.widget.EditText telephoneEt;
    // writes the edited telephone back into the invoice
    private android.databinding.InverseBindingListener telephoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String telephone = android.databinding.adapters.TextViewBindingAdapter.getTextString(InvoiceInfoBinding.this.telephoneEt);
            com.aw.citycommunity.entity.InvoiceEntity invoice = InvoiceInfoBinding.this.invoice;
            if (invoice != null) {
                invoice.setTelephone(telephone);
            }
        }
    };
    private final android.widget.EditText addressEt;
    // writes the edited address back into the invoice
    private android.databinding.InverseBindingListener addressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String adress = android.databinding.adapters.TextViewBindingAdapter.getTextString(InvoiceInfoBinding.this.addressEt);
            com.aw.citycommunity.entity.InvoiceEntity invoice = InvoiceInfoBinding.this.invoice;
            if (invoice != null) {
                invoice.setAdress(adress);
            }
        }
    };
    public final android.widget.Button okBtn;
    public final android.widget.ScrollView scrollView;
    public final android.widget.RadioButton selfRb;
    /**
     * Current invoice. It is also the observable at slot 0, whose property changes arrive in
     * onChangeInvoice.
     */
    private com.aw.citycommunity.entity.InvoiceEntity invoice;
    static {
        // Slots 10 to 18 are found by id; slots 0 to 9 are the tagged, bound views.
        sViewsWithIds.put(R.id.invoice_group, 10);
        sViewsWithIds.put(R.id.self_rb, 11);
        sViewsWithIds.put(R.id.company_rb, 12);
        sViewsWithIds.put(R.id.add_invoice_root_view, 13);
        sViewsWithIds.put(R.id.invoice_audit_status_tv, 14);
        sViewsWithIds.put(R.id.arrow_img, 15);
        sViewsWithIds.put(R.id.invoice_info_root, 16);
        sViewsWithIds.put(R.id.invoice_man_info_root_view, 17);
        sViewsWithIds.put(R.id.ok_btn, 18);
    }

    public InvoiceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which setInvoice fills.
        super(bindingComponent, root, 1);
        // 19 slots: 0 is the ScrollView root, 1 to 6 are the display TextViews, 7 to 9 are the
        // EditTexts, and 10 to 18 are mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.RelativeLayout) bindings[13];
        this.arrowImg = (android.widget.ImageView) bindings[15];
        this.companyRb = (android.widget.RadioButton) bindings[12];
        this.auditStatusTv = (android.widget.TextView) bindings[14];
        this.invoiceGroup = (android.widget.RadioGroup) bindings[10];
        this.invoiceInfoRoot = (android.widget.LinearLayout) bindings[16];
        this.invoiceManInfoRootView = (android.widget.LinearLayout) bindings[17];
        this.companyNameTv = (android.widget.TextView) bindings[1];
        this.companyNameTv.setTag(null);
        this.codeTv = (android.widget.TextView) bindings[2];
        this.codeTv.setTag(null);
        this.addressTv = (android.widget.TextView) bindings[3];
        this.addressTv.setTag(null);
        this.registrationTv = (android.widget.TextView) bindings[4];
        this.registrationTv.setTag(null);
        this.bankNameTv = (android.widget.TextView) bindings[5];
        this.bankNameTv.setTag(null);
        this.bankCodeTv = (android.widget.TextView) bindings[6];
        this.bankCodeTv.setTag(null);
        this.nameEt = (android.widget.EditText) bindings[7];
        this.nameEt.setTag(null);
        this.telephoneEt = (android.widget.EditText) bindings[8];
        this.telephoneEt.setTag(null);
        this.addressEt = (android.widget.EditText) bindings[9];
        this.addressEt.setTag(null);
        this.okBtn = (android.widget.Button) bindings[18];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.selfRb = (android.widget.RadioButton) bindings[11];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every mask in executeBindings, so this alone refreshes every view
            // and also attaches the three text watchers.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 52 is handled; any other id returns false.
            case 52 :
                setInvoice(( com.aw.citycommunity.entity.InvoiceEntity) variable);
                variableSet= true;
                break;
            default:
            variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setInvoice(com.aw.citycommunity.entity.InvoiceEntity invoice) {
        // Moves the observer from the previous invoice to this one; a null invoice just removes
        // it.
        updateRegistration(0, invoice);
        this.invoice = invoice;
        synchronized(this) {
            // 0x1 is in every field mask, so a new invoice rewrites all nine views. It does not
            // reattach the watchers, which depend on 0x400 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.InvoiceEntity getInvoice() {
        return invoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInvoice((com.aw.citycommunity.entity.InvoiceEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInvoice(com.aw.citycommunity.entity.InvoiceEntity invoice, int fieldId) {
        // Each known field id sets one bit and returns true to request a rebind; unknown ids
        // return false. Example: fieldId 213 sets 0x100, which only the 0x501 mask matches, so
        // only telephoneEt is rewritten.
        if (fieldId == 0) {
            // the whole entity changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // address
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // adress
            synchronized(this) {
                    // adress feeds addressEt through mask 0x601, while address at 0x8 feeds
                    // addressTv through mask 0x409.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // bankCode
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // bankName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // code
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // companyName
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 117) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 164) {
            // registration
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 213) {
            // telephone
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so edits that arrive during the pass
            // set fresh bits for a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invoiceCode = null;
        java.lang.String invoiceName = null;
        java.lang.String invoiceBankCode = null;
        java.lang.String invoiceAdress = null;
        java.lang.String invoiceAddress = null;
        java.lang.String invoiceCompanyName = null;
        java.lang.String invoiceBankName = null;
        java.lang.String invoiceRegistration = null;
        java.lang.String invoiceTelephone = null;
        // A local copy, so every getter in this pass reads the same invoice.
        com.aw.citycommunity.entity.InvoiceEntity invoice = this.invoice;

        // 0x7ff is the union of all bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each getter is guarded by its view's mask, so one property change reads only that
            // property. With flags 0x4, 0x4 & 0x405 is nonzero and code is read, while 0x4 & 0x481
            // = 0 leaves name unread.
            if ((dirtyFlags & 0x405L) != 0) {
                    if (invoice != null) {
                        // read invoice.code
                        invoiceCode = invoice.getCode();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    if (invoice != null) {
                        // read invoice.name
                        invoiceName = invoice.getName();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    if (invoice != null) {
                        // read invoice.bankCode
                        invoiceBankCode = invoice.getBankCode();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                    if (invoice != null) {
                        // read invoice.adress
                        invoiceAdress = invoice.getAdress();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {
                    if (invoice != null) {
                        // read invoice.address
                        invoiceAddress = invoice.getAddress();
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {
                    if (invoice != null) {
                        // read invoice.companyName
                        invoiceCompanyName = invoice.getCompanyName();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                    if (invoice != null) {
                        // read invoice.bankName
                        invoiceBankName = invoice.getBankName();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                    if (invoice != null) {
                        // read invoice.registration
                        invoiceRegistration = invoice.getRegistration();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                    if (invoice != null) {
                        // read invoice.telephone
                        invoiceTelephone = invoice.getTelephone();
                    }
            }
        }
        // Write masks match the read masks one for one. A view is written only in a pass that read
        // its value, so an unread null never overwrites it.
        if ((dirtyFlags & 0x403L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameTv, invoiceCompanyName);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeTv, invoiceCode);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, invoiceAddress);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registrationTv, invoiceRegistration);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameTv, invoiceBankName);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankCodeTv, invoiceBankCode);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // On the first pass this write comes before the watcher is attached just below, so the
            // initial name is not passed back through nameListener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEt, invoiceName);
        }
        // Runs only on a full refresh. The null before, on and after callbacks leave the inverse
        // listener as the only reaction to typing.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telephoneEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telephoneListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressListener);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // This write comes after telephoneEt's watcher is attached in the same pass. If the
            // text differs, telephoneListener fires and hands the value back to
            // invoice.setTelephone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneEt, invoiceTelephone);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Shows the adress property. As with telephone, a changed text here reaches
            // addressListener and goes back into setAdress.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEt, invoiceAdress);
        }
    }

    public static InvoiceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InvoiceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it.
        return (InvoiceInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.activity_invoice_info, root, attachToRoot, bindingComponent);
    }
    public static InvoiceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InvoiceInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; the caller has to add getRoot() to a
        // container.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_invoice_info, null, false), bindingComponent);
    }
    public static InvoiceInfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InvoiceInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag; any other view fails with a RuntimeException
        // before the constructor's casts.
        if (!"layout/activity_invoice_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InvoiceInfoBinding(bindingComponent, view);
    }
}
