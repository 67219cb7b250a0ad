/*
 * Binds a PayWayEntity to one row of the list_item_pay_way layout, where the only bound output is
 * the name text. setPayWay and change callbacks from the entity set bits in mDirtyFlags.
 * executeBindings takes and clears those bits. If bit 1, 2 or 4 is set, it writes the entity's
 * name, or null when no entity is set. The other views are public fields that callers configure
 * directly.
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

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PayWayEntity;

public class PayWayItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 4. Slots 0 and 1 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public final ImageView checkImage;
    public final ImageView payWayImage;
    private PayWayEntity payWay;
    /**
     * Bit 1 is a new entity or a whole-object change, bit 2 is field 117, and bit 4 is a full
     * invalidation. The value stays -1 until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout chargeLayout;
    private final TextView nameText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pay_way_charge_layout, 2);
        sViewsWithIds.put(R.id.pay_way_img, 3);
        sViewsWithIds.put(R.id.pay_way_check, 4);
    }

    public PayWayItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 5 slots. Index 0 is the root, held as chargeLayout, and index 2 is the view with id
        // pay_way_charge_layout, held as rootLayout.
        Object[] views = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.chargeLayout = (LinearLayout) views[0];
        this.chargeLayout.setTag(null);
        this.nameText = (TextView) views[1];
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) views[2];
        this.checkImage = (ImageView) views[4];
        this.payWayImage = (ImageView) views[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone meets mask 7, so the name is rewritten.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 134 is the pay-way variable id. Other ids return false.
            case 134:
                setPayWay((PayWayEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPayWay(PayWayEntity PayWay) {
        // Moves the slot 0 listener to the new entity before the field is replaced.
        updateRegistration(0, PayWay);
        this.payWay = PayWay;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
            case 0:
                return onChangePayWay((PayWayEntity) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 and field 117 both lead to the name being rewritten, because bits 1 and 2 are both
     * inside mask 7.
     */
    private boolean onChangePayWay(PayWayEntity PayWay, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 117:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String payWayName;
        long dirtyFlags;
        // Copying and clearing inside one lock means a change that arrives during this pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PayWayEntity payWay = this.payWay;
        // A null entity yields a null name, which is still written to nameText.
        if ((dirtyFlags & 7) != 0) {
            if (payWay != null) {
                payWayName = payWay.getName();
            } else {
                payWayName = null;
            }
        } else {
            payWayName = null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.nameText, payWayName);
        }
    }

    public static PayWayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PayWayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PayWayItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_pay_way, root, attachToRoot, bindingComponent);
    }

    public static PayWayItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PayWayItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, and bind then checks the tag.
        return bind(inflater.inflate(R.layout.list_item_pay_way, null, false), bindingComponent);
    }

    public static PayWayItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayWayItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, a null tag included, makes the method throw a RuntimeException.
        if ("layout/list_item_pay_way_0".equals(view.getTag())) {
            return new PayWayItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
