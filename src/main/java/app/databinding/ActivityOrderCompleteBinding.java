/*
 * Hands an order entity down to an included order-info layout and exposes the order-complete
 * screen's buttons, texts and containers as fields. Setting the entity, or a whole-object change
 * notification from it, sets a dirty bit and requests a rebind. executeBindings then passes the
 * entity to the included binding and always lets that binding run its own pending work.
 * Invalidation and the pending-bindings check are carried through to the included binding, so
 * parent and include stay in step.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyOrderEntity;

public class ActivityOrderCompleteBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        // Declares that the view at slot 1 (dataLayout) contains include_order_info, and that its
        // binding is stored at slot 2; the 7 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(1,
                new String[]{"include_order_info"},
                new int[]{2},
                new int[]{R.layout.include_order_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complete_top_info_rl, 3);
        sViewsWithIds.put(R.id.complete_time_out_tip_tv, 4);
        sViewsWithIds.put(R.id.complete_data_again_btn, 5);
        sViewsWithIds.put(R.id.complete_price_btn, 6);
    }

    public final LinearLayout dataLayout;
    public final Button dataAgainBtn;
    public final IncludeOrderInfoBinding orderInfo;
    public final Button priceBtn;
    public final TextView timeOutTipTv;
    public final LinearLayout topInfoLayout;
    private final ScrollView scrollView;
    private MyOrderEntity orderEntity;
    /**
     * Bits: 0x1 means the included binding changed as a whole, 0x2 means the order entity was set
     * or changed as a whole, and 0x4 means full invalidation. The constructor's invalidateAll
     * replaces the all-ones start with 0x4.
     */
    private long dirtyFlags = -1L;

    public ActivityOrderCompleteBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: 0 for the included binding and 1 for the order entity.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dataLayout = (LinearLayout) bindings[1];
        this.dataLayout.setTag(null);
        this.dataAgainBtn = (Button) bindings[5];
        this.orderInfo = (IncludeOrderInfoBinding) bindings[2];
        // Slot 2 holds the include's binding object rather than a view; setContainedBinding links
        // that binding to this one as its parent.
        setContainedBinding(this.orderInfo);
        this.priceBtn = (Button) bindings[6];
        this.timeOutTipTv = (TextView) bindings[4];
        this.topInfoLayout = (LinearLayout) bindings[3];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityOrderCompleteBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderCompleteBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrderCompleteBinding>inflate(inflater, R.layout.activity_order_complete, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrderCompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderCompleteBinding inflate(LayoutInflater inflater,
                                                       DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_complete, null, false), bindingComponent);
    }

    public static ActivityOrderCompleteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderCompleteBinding bind(View view,
                                                    DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or a null tag, raises a
        // RuntimeException.
        if (!"layout/activity_order_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderCompleteBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the include as well makes its whole view tree rebind, not just receive the
        // entity.
        orderInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone also makes this binding report pending work.
        if (orderInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 123:
                setOrderEntity((MyOrderEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrderEntity(MyOrderEntity orderEntity) {
        // Registers the entity as local field 1, so its change notifications reach
        // onChangeOrderEntity.
        updateRegistration(1, orderEntity);
        this.orderEntity = orderEntity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    public MyOrderEntity getOrderEntity() {
        return orderEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include and 1 is the entity; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeOrderInfo((IncludeOrderInfoBinding) object, fieldId);
            case 1:
                return onChangeOrderEntity((MyOrderEntity) object, fieldId);
        }
        return false;
    }

    // Field id 0 means the whole object changed
    private boolean onChangeOrderInfo(IncludeOrderInfoBinding OrderInfo, int fieldId) {
        // Any other property id from the include sets nothing and triggers no rebind. Bit 0x1 by
        // itself does not resend the entity in executeBindings.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderEntity(MyOrderEntity OrderEntity, int fieldId) {
        // Changes to single properties of the order entity are not tracked here; only field id 0
        // marks 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // The flags are read and cleared under the setters' lock, so changes made during this pass
        // wait for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyOrderEntity orderEntity = this.orderEntity;

        // 0x6 covers the entity bit and the invalidate bit. After setOrderEntity (0x2) or
        // invalidateAll (0x4) the entity is pushed down, but 0x1 alone gives 0x1 & 0x6 = 0 and
        // skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            this.orderInfo.setOrderEntity(orderEntity);
        }
        // This runs whatever the flags are, so the include executes everything it has pending,
        // including an entity just handed to it.
        executeBindingsOn(orderInfo);
    }
}
