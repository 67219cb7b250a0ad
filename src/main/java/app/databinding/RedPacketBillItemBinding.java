/*
 * Binds one RedPacketBusinessBillEntity to a bill list row with four texts: type name, formatted
 * amount, creation time and status name. setBillEntity stores and observes the entity,
 * onFieldChange maps its type, money and status changes to bits 0x2, 0x4 and 0x8, and
 * executeBindings rewrites each text whose mask meets its snapshot of mDirtyFlags. Bit 0x1 marks a
 * new entity and 0x10 comes from invalidateAll. The amount depends on both money and type, so a
 * change to either refreshes it. The static factories inflate or wrap the row layout and check its
 * root tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.RedPacketBillAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RedPacketBusinessBillEntity;

public class RedPacketBillItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; all five come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView amountText;
    private final LinearLayout rootLayout;
    private final TextView typeText;
    private final TextView createTimeText;
    private final TextView statusText;
    // variables
    private RedPacketBusinessBillEntity billEntity;
    /**
     * Every bit set until the constructor's invalidateAll reduces it to 0x10, which every mask
     * contains.
     */
    private long mDirtyFlags = -1L;

    public RedPacketBillItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root layout and 1 to 4 the texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        this.createTimeText = (TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in every mask, so the next pass refreshes all four texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 125 is accepted; other ids return false, and a value of another type
        // fails the cast.
        switch(variableId) {
            case 125 :
                setBillEntity((RedPacketBusinessBillEntity) variable);
                return true;
        }
        return false;
    }

    public void setBillEntity(RedPacketBusinessBillEntity billEntity) {
        // Observes the entity at local field id 0 so its property changes reach onFieldChange.
        updateRegistration(0, billEntity);
        this.billEntity = billEntity;
        synchronized(this) {
            // 0x1 is in every mask, so a new entity, or null, refreshes all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    public RedPacketBusinessBillEntity getBillEntity() {
        return billEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlags((RedPacketBusinessBillEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its bit and returns true to ask for a rebind; unknown ids return
     * false. Example: id 112 sets 0x4, which only mask 0x17 holds, so the amount is reformatted
     * and typeText is left alone.
     */
    private boolean updateDirtyFlags(RedPacketBusinessBillEntity billEntity, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 112: { // money
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 211: { // status
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 228: { // type
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so changes during the pass set new bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String typeNameBillEntityType = null;
        java.lang.String formatRedPacketAmountBillEntityMoneyBillEntityType = null;
        // Ints default to 0, so without an entity the name lookups below receive type 0 and status
        // 0.
        int billEntityStatus = 0;
        RedPacketBusinessBillEntity billEntity = this.billEntity;
        int billEntityType = 0;
        java.lang.String formatRedPacketAmountBillEntityMoney = null;
        java.lang.String billEntityCreateTime = null;
        java.lang.String statusNameBillEntityStatus = null;
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x17 is entity 0x1, type 0x2, money 0x4 and invalidation 0x10; both fields are read
            // when either changes because formatRedPacketAmount takes both. Example: a type change
            // sets 0x2, which passes 0x17 and the inner 0x13, so amount and type name refresh; a
            // money change 0x4 fails 0x13.
            if((dirtyFlags & 0x17L) != 0) {

                    if (billEntity != null) {
                        // read billEntity.type
                        billEntityType = billEntity.getType();
                        // read billEntity.money
                        formatRedPacketAmountBillEntityMoney = billEntity.getMoney();
                    }
                if ((dirtyFlags & 0x13L) != 0) {
                    // read RedPacketBillAdapter.getRedPacketTypeName(billEntity.type)
                    typeNameBillEntityType = RedPacketBillAdapter.getRedPacketTypeName(billEntityType);
                }
                // read RedPacketBillAdapter.formatRedPacketAmount(billEntity.money, billEntity.type)
                formatRedPacketAmountBillEntityMoneyBillEntityType = RedPacketBillAdapter.formatRedPacketAmount(formatRedPacketAmountBillEntityMoney, billEntityType);
            }
            // No property bit covers creation time, so it refreshes only on a new entity or full
            // invalidation, shown as the string the entity returns.
            if((dirtyFlags & 0x11L) != 0) {

                    if (billEntity != null) {
                        // read billEntity.createTime
                        billEntityCreateTime = billEntity.getCreateTime();
                    }
            }
            // Mask 0x19 pairs status 0x8 with entity and invalidation; the int status is turned
            // into text by getRedPacketStatusName.
            if((dirtyFlags & 0x19L) != 0) {

                    if (billEntity != null) {
                        // read billEntity.status
                        billEntityStatus = billEntity.getStatus();
                    }
                // read RedPacketBillAdapter.getRedPacketStatusName(billEntity.status)
                statusNameBillEntityStatus = RedPacketBillAdapter.getRedPacketStatusName(billEntityStatus);
            }
        }
        // Each write repeats its read's mask, so unchanged texts are not set again.
        if ((dirtyFlags & 0x17L) != 0) {

                TextViewBindingAdapter.setText(this.amountText, formatRedPacketAmountBillEntityMoneyBillEntityType);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                TextViewBindingAdapter.setText(this.typeText, typeNameBillEntityType);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                TextViewBindingAdapter.setText(this.createTimeText, billEntityCreateTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                TextViewBindingAdapter.setText(this.statusText, statusNameBillEntityStatus);
        }
    }
    public static RedPacketBillItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default component; attachToRoot decides
        // whether the row joins root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RedPacketBillItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RedPacketBillItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_red_packet_bill, root, attachToRoot, bindingComponent);
    }
    public static RedPacketBillItemBinding inflateDefault(LayoutInflater inflater) {
        return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RedPacketBillItemBinding inflateFromComponent(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then goes through bindWithComponent for the tag
        // check.
        return bindWithComponent((inflater.inflate(R.layout.list_item_red_packet_bill, null, false)), bindingComponent);
    }
    public static RedPacketBillItemBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    public static RedPacketBillItemBinding bindWithComponent(View view, DataBindingComponent bindingComponent) {
        // The root must carry this bill row layout's tag; anything else ends in RuntimeException.
        if (!"layout/list_item_red_packet_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedPacketBillItemBinding(bindingComponent, view);
    }
}
