/*
 * Binds a balance bill list item: one BalanceBusinessBillEntity fills the type, amount,
 * creation-time and payment-method text views. Type, amount and pay method become display text
 * through static helpers on BalanceBillAdapter. setBill registers the entity and sets bit 0x1, and
 * onChangeBill maps each property notification to its own bit. executeBindings takes and clears
 * the bits, then recomputes only the texts whose masks match. The amount text depends on both
 * ptotal and type, so a change to either rebuilds it.
 */
package app.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import app.adapter.BalanceBillAdapter;
import com.aw.citycommunity.entity.BalanceBusinessBillEntity;

/**
 * Binding for the list_item_business_bill layout.
 */
public class BalanceBillItemBinding extends android.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView tvPayMethod;
    public final android.widget.TextView tvTotal;
    // variables
    private BalanceBusinessBillEntity mBill;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the root and all four text views are found through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvType;
    private final android.widget.TextView tvCreateTime;

    private long mDirtyFlags = -1L;

    public BalanceBillItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed object, the bill, and five binding slots.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvPayMethod = (android.widget.TextView) bindings[4];
        this.tvTotal = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvType = (android.widget.TextView) bindings[1];
        this.tvType.setTag(null);
        this.tvCreateTime = (android.widget.TextView) bindings[3];
        this.tvCreateTime.setTag(null);
        this.tvPayMethod.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every view mask below, so it alone rebinds all four views.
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
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 9 is accepted; others return false.
            case 9 :
                setBill((BalanceBusinessBillEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setBill(BalanceBusinessBillEntity Bill) {
        // Registers the bill in observed slot 0, the only slot onFieldChange forwards to
        // onChangeBill.
        updateRegistration(0, Bill);
        this.mBill = Bill;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public BalanceBusinessBillEntity getBill() {
        return mBill;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBill((BalanceBusinessBillEntity) object, fieldId);
        }
        return false;
    }
    // Marks the dirty flag of the bill property that changed
    private boolean onChangeBill(BalanceBusinessBillEntity bill, int fieldId) {
        // Example: id 150 (ptotal) sets 0x4, which matches 0x27 but not 0x23, so the amount is
        // rebuilt and tvType keeps its text. Id 228 (type) sets 0x2, which matches both masks, so
        // both texts are redone.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 40 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 129 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 150 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 228 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes made during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // billType defaults to 0 and the strings to null; these are the values the helpers receive
        // when the bill is null.
        int billType = 0;
        java.lang.String mBillCreateTime = null;
        java.lang.String mBillTypeDataBindUtils = null;
        com.aw.citycommunity.entity.BalanceBusinessBillEntity mBill = this.mBill;
        java.lang.String pTotal = null;
        java.lang.String mBillPayMethodDataBindUtils = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (mBill != null) {
                        // read bill.createTime
                        mBillCreateTime = mBill.getCreateTime();
                    }
            }

            // Type and ptotal are read together under one mask because getAmountText needs both,
            // so after this block pTotal holds the formatted amount, not the raw value.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (mBill != null) {
                        // read bill.type
                        billType = mBill.getType();
                        // read bill.ptotal
                        pTotal = mBill.getPtotal();
                    }
                // The type text is rebuilt only for a type change, a new bill or a full
                // invalidate, not for a ptotal-only change.
                if ((dirtyFlags & 0x23L) != 0) {
                    // read BalanceBillAdapter.getBalanceTypeText(bill.type)
                    mBillTypeDataBindUtils = BalanceBillAdapter.getBalanceTypeText(billType);
                }
                // read BalanceBillAdapter.getAmountText(bill.ptotal, bill.type)
                pTotal = BalanceBillAdapter.getAmountText(pTotal, billType);
            }

            if ((dirtyFlags & 0x31L) != 0) {
                // read BalanceBillAdapter.getPayChannelText(bill.payMethod)
                mBillPayMethodDataBindUtils = BalanceBillAdapter.getPayChannelText(mBill != null ? mBill.getPayMethod() : 0);
            }
        }
        // Views are written outside the lock, each gated by the mask used to compute its text.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayMethod, mBillPayMethodDataBindUtils);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, pTotal);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.tvType, mBillTypeDataBindUtils);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreateTime, mBillCreateTime);
        }
    }
    public static BalanceBillItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // All inflate overloads fall back to the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BalanceBillItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BalanceBillItemBinding>inflate(inflater, com.aw.citycommunity.R.layout.list_item_business_bill, root, attachToRoot, bindingComponent);
    }
    public static BalanceBillItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BalanceBillItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.list_item_business_bill, null, false), bindingComponent);
    }
    public static BalanceBillItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BalanceBillItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's root marker.
        if (!"layout/list_item_business_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BalanceBillItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bill
        flag 1 (0x2L): bill.type
        flag 2 (0x4L): bill.ptotal
        flag 3 (0x8L): bill.createTime
        flag 4 (0x10L): bill.payMethod
        flag 5 (0x20L): null
    flag mapping end*/
}
