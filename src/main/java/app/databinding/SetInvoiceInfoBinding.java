/*
 * Fills the invoice screen's seven text views from one InvoiceEntity and keeps them current as the
 * entity reports property changes. setInvoice stores the entity and registers it as observed local
 * field 0. Each reported property change goes through onFieldChange and onChangeInvoice, which set
 * one bit in mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits, then
 * reads and rewrites only the views whose mask matches. Most values pass through
 * BizUtils.maskMiddle before display; reason is shown as returned.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.InvoiceEntity;

public class SetInvoiceInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps layout ids to binding-array slots for views that have an id but no bound expression.
     * Slots 8–12 follow the bound views 0–7, which is why mapBindings is asked for 13 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.modify_btn, 8);
        sViewsWithIds.put(R.id.del_btn, 9);
        sViewsWithIds.put(R.id.invoice_audit_status_tv, 10);
        sViewsWithIds.put(R.id.invoice_info_root, 11);
        sViewsWithIds.put(R.id.audit_not_pass_view, 12);
    }
    // views
    public final android.widget.LinearLayout auditNotPassView;
    /**
     * These public views come from the id-only slots; executeBindings never writes to them, and
     * only their references are kept here.
     */
    public final android.widget.Button delBtn;
    public final android.widget.TextView invoiceAuditStatusTv;
    public final android.widget.LinearLayout invoiceInfoRoot;
    /**
     * Text views in slots 1–7, each showing one invoice value; only executeBindings writes to
     * them.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    public final android.widget.Button modifyBtn;
    public final android.widget.RelativeLayout rootLayout;
    /**
     * The bound entity, possibly null; with null, every value read in executeBindings stays null
     * and the views are set to null text.
     */
    private InvoiceEntity mInvoice;

    public SetInvoiceInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields: setInvoice registers the invoice as
        // local field 0, and onFieldChange routes that id back.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds);
        this.auditNotPassView = (android.widget.LinearLayout) bindings[12];
        this.delBtn = (android.widget.Button) bindings[9];
        this.invoiceAuditStatusTv = (android.widget.TextView) bindings[10];
        this.invoiceInfoRoot = (android.widget.LinearLayout) bindings[11];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Views bound by index get their tags reset to null after lookup; the id-only views keep
        // theirs.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.modifyBtn = (android.widget.Button) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties the root to this binding, and invalidateAll then schedules the first
        // full pass so the views are filled before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs because bit 0x80 alone is enough: every mask in
            // executeBindings includes it, so all seven views refresh.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unserved bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is accepted; any other id returns false so the caller knows the
            // variable is not part of this layout.
            case 52:
                setInvoice((InvoiceEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setInvoice(InvoiceEntity Invoice) {
        // Replaces the listener held at local slot 0, so change reports now come from the new
        // invoice and no longer from the previous one; null leaves the slot unregistered.
        updateRegistration(0, Invoice);
        this.mInvoice = Invoice;
        synchronized (this) {
            // Bit 0x1 appears in every read and write mask, so a new invoice rewrites all seven
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the variable
        // as changed.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public InvoiceEntity getInvoice() {
        return mInvoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the invoice registered in setInvoice; any other id returns false
            // and no rebind is asked for.
            case 0:
                return onChangeInvoice((InvoiceEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns an invoice property id into the bit from the flag mapping; returning true makes the
     * base class schedule a rebind, while unknown ids return false and the views stay as they are.
     * Example: id 33 sets 0x2, and the next executeBindings finds 0x2 only in mask 0x83, so only
     * mboundView1 is rewritten.
     */
    private boolean onChangeInvoice(InvoiceEntity Invoice, int fieldId) {
        switch (fieldId) {
            case 33: // companyName
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            // Id 0 means the whole object changed; it sets the same bit as setInvoice.
            case 0: // whole entity
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 2: // address
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 29: // code
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 13: // bankName
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 12: // bankCode
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 164: // registration
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear the flags under the lock: a change that arrives while the views are
            // being written sets a fresh bit and causes another pass, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invoiceReason = null;
        java.lang.String invoiceRegistration = null;
        java.lang.String invoiceCompanyName = null;
        java.lang.String invoiceCode = null;
        java.lang.String invoiceBankName = null;
        java.lang.String invoiceBankCode = null;
        java.lang.String invoiceAddress = null;
        com.aw.citycommunity.entity.InvoiceEntity invoice = mInvoice;

        // 0xff covers all eight flags; values are read only if at least one is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Reason has no bit of its own, so it refreshes only on a new invoice or
            // invalidate-all; a reason property report alone never updates mboundView7.
            if (((dirtyFlags & 0x81L) != 0)) {
                    if (invoice != null) {
                        // read invoice.reason
                        invoiceReason = invoice.getReason();
                    }
            }
            // Each mask is the field's own bit plus 0x1 and 0x80; here 0x85 is 0x80|0x4|0x1. With
            // no invoice, maskMiddle receives null.
            if (((dirtyFlags & 0x85L) != 0)) {

                    // read com.aw.citycommunity.util.BizUtils.maskMiddle(invoice.code)
                    invoiceCode = com.aw.citycommunity.util.BizUtils.maskMiddle((invoice != null) ? invoice.getCode() : null);
            }
            if (((dirtyFlags & 0xc1L) != 0)) {

                    // read com.aw.citycommunity.util.BizUtils.maskMiddle(invoice.bankCode)
                    invoiceBankCode = com.aw.citycommunity.util.BizUtils.maskMiddle((invoice != null) ? invoice.getBankCode() : null);
            }
            if (((dirtyFlags & 0x89L) != 0)) {

                    // read com.aw.citycommunity.util.BizUtils.maskMiddle(invoice.address)
                    invoiceAddress = com.aw.citycommunity.util.BizUtils.maskMiddle((invoice != null) ? invoice.getAddress() : null);
            }
            if (((dirtyFlags & 0x91L) != 0)) {

                    // read com.aw.citycommunity.util.BizUtils.maskMiddle(invoice.registration)
                    invoiceRegistration = com.aw.citycommunity.util.BizUtils.maskMiddle((invoice != null) ? invoice.getRegistration() : null);
            }
            if (((dirtyFlags & 0x83L) != 0)) {

                    // read com.aw.citycommunity.util.BizUtils.maskMiddle(invoice.companyName)
                    invoiceCompanyName = com.aw.citycommunity.util.BizUtils.maskMiddle((invoice != null) ? invoice.getCompanyName() : null);
            }
            if (((dirtyFlags & 0xa1L) != 0)) {

                    // read com.aw.citycommunity.util.BizUtils.maskMiddle(invoice.bankName)
                    invoiceBankName = com.aw.citycommunity.util.BizUtils.maskMiddle((invoice != null) ? invoice.getBankName() : null);
            }
        }
        // The write masks match the read masks, so a view is set only when its value was just
        // read; otherwise the local would still be null and would blank that view.
        if ((dirtyFlags & 0x83L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, invoiceCompanyName);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, invoiceCode);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, invoiceAddress);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, invoiceRegistration);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, invoiceBankName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, invoiceBankCode);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, invoiceReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): invoice.companyName
        flag 2 (0x4L): invoice.code
        flag 3 (0x8L): invoice.address
        flag 4 (0x10L): invoice.registration
        flag 5 (0x20L): invoice.bankName
        flag 6 (0x40L): invoice.bankCode
        flag 7 (0x80L): invalidate all
    flag mapping end*/
    public static SetInvoiceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SetInvoiceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_set_invoice_info into root, attaching it if asked, and
        // returns its binding cast to this class.
        return (SetInvoiceInfoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.aw.citycommunity.R.layout.activity_set_invoice_info, root, attachToRoot, bindingComponent);
    }
    public static SetInvoiceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SetInvoiceInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still applies.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_set_invoice_info, null, false), bindingComponent);
    }
    public static SetInvoiceInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SetInvoiceInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws
        // before a binding is built.
        if (!"layout/activity_set_invoice_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first binding pass.
        return new SetInvoiceInfoBinding(bindingComponent, view);
    }
}
