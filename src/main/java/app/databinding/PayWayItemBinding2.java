/*
 * Binds a PayWayEntity to the pay-way list item layout, but writes only the entity's name, into
 * payWayNameTv; the other views are exposed as fields for callers to fill. Changes are tracked in
 * the dirtyFlags bitmask: setPayWay sets 0x1, an observed property change sets 0x1 or 0x2, and
 * invalidateAll sets 0x4, and each of these requests a rebind. executeBindings then copies and
 * clears the mask under the object's lock and rewrites the name when any of the three bits is set.
 * The entity is registered as observed slot 0, so its property notifications arrive through
 * onFieldChange.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PayWayEntity;

import android.databinding.adapters.TextViewBindingAdapter;

public class PayWayItemBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expression to their slots in the array built by
     * mapBindings; slot 0 (root) and slot 1 (name) are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1 (all bits set), but the constructor's invalidateAll() replaces it with 0x4
     * before any pass runs; every later access holds the lock on this.
     */
    private long dirtyFlags = -1;
    private PayWayEntity payWay;

    private final LinearLayout rootLayout;
    public final TextView notEnoughMoneyTv;
    public final RelativeLayout payWayChargeLayout;
    public final ImageView payWayCheckImg;
    public final ImageView payWayImg;
    public final TextView payWayNameTv;

    static {
        sViewsWithIds.put(R.id.pay_way_charge_layout, 2);
        sViewsWithIds.put(R.id.pay_way_img, 3);
        sViewsWithIds.put(R.id.not_enough_money_tv, 4);
        sViewsWithIds.put(R.id.pay_way_check, 5);
    }

    public PayWayItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects; payWay takes slot 0 in setPayWay and
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the layout's 6 views into an array indexed by slot; the casts below must match
        // the view types in the layout, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notEnoughMoneyTv = (TextView) bindings[4];
        this.payWayChargeLayout = (RelativeLayout) bindings[2];
        this.payWayCheckImg = (ImageView) bindings[5];
        this.payWayImg = (ImageView) bindings[3];
        this.payWayNameTv = (TextView) bindings[1];
        this.payWayNameTv.setTag(null);
        setRootTag(root);
        // Makes the first pass run even if setPayWay is never called, in which case the name view
        // is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: it replaces any pending bits with 0x4, which still lies
            // inside the 0x7 mask in executeBindings().
            dirtyFlags = 0x4L;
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
        switch (variableId) {
        // id of the pay way variable
        case 134:
            setPayWay((PayWayEntity) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setPayWay(PayWayEntity payWay) {
        // Moves the change listener from the previous entity to the new one, so later property
        // changes on the old entity no longer mark this binding dirty.
        updateRegistration(0, payWay);
        this.payWay = payWay;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    public PayWayEntity getPayWay() {
        return this.payWay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed object, so any other slot returns false and triggers no
            // rebind.
            return onEntityFieldChanged((PayWayEntity) object, fieldId);
        }
        return false;
    }
    // Maps a changed property of the entity to its dirty bit
    private boolean onEntityFieldChanged(PayWayEntity entity, int fieldId) {
        switch (fieldId) {
            // Id 0 reports a change to the entity as a whole and sets the same bit as setPayWay.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 117 marks 0x2, which falls inside the 0x7 mask in executeBindings(), so it also causes
            // the name to be written again.
            case 117: {
                synchronized(this) {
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
        synchronized(this) {
            // The mask is copied and cleared inside the lock, so bits set while this pass runs
            // survive and schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = null;
        final PayWayEntity payWay = this.payWay;

        // After setPayWay the mask is 0x1, and 0x1 & 0x7 = 1, so the name is read; a null payWay
        // leaves name null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (payWay != null) {
                // read payWay.name
                name = payWay.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindingAdapter.setText(this.payWayNameTv, name);
        }
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static PayWayItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PayWayItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PayWayItemBinding2>inflate(inflater, R.layout.list_item_qrcode_pay_way, root, attachToRoot, bindingComponent);
    }
    public static PayWayItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PayWayItemBinding2 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the view is checked by bind() before a binding is made.
        return bind(inflater.inflate(R.layout.list_item_qrcode_pay_way, null, false), bindingComponent);
    }
    public static PayWayItemBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PayWayItemBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws RuntimeException.
        if (!"layout/list_item_qrcode_pay_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayWayItemBinding2(bindingComponent, view);
    }
}
