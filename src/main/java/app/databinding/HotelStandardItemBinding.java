/*
 * Fills a room type row from a HotelStandardEntity. setItem stores the entity and marks the
 * binding dirty, and executeBindings later writes the name, bed type, breakfast label and price
 * into their text views. This binding does not listen to the entity, so a changed entity shows
 * only after another setItem or invalidateAll call. reserveBtn is only exposed for callers;
 * nothing is bound to it.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.adapters.TextViewBindingAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.HotelStandardAdapter;
import com.aw.citycommunity.entity.HotelStandardEntity;

import com.aw.citycommunity.R;

/**
 * One room type in the hotel detail list (list_item_hotel_standard): name, bed type, breakfast
 * label and price. The reserve button is found by id; HotelStandardAdapter wires its click.
 */
public class HotelStandardItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * reserve_btn has no binding tag, so this table places it by id at index 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reserve_btn, 5);
    }
    public final LinearLayout rootLayout;
    public final TextView standardNameTv;
    public final TextView bedTypeTv;
    public final TextView breakfastTv;
    public final TextView priceTv;
    public final Button reserveBtn;
    private HotelStandardEntity item;
    // bit 1: item set or changed (unused without an item), bit 2: rebind everything
    private long dirtyFlags = -1L;

    public HotelStandardItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields: the item is stored but never registered for changes.
        super(bindingComponent, root, 0);
        // Six views: the root at 0, the four text views at 1 to 4 and the button at 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.standardNameTv = (TextView) bindings[1];
        this.standardNameTv.setTag(null);
        this.bedTypeTv = (TextView) bindings[2];
        this.bedTypeTv.setTag(null);
        this.breakfastTv = (TextView) bindings[3];
        this.breakfastTv.setTag(null);
        this.priceTv = (TextView) bindings[4];
        this.priceTv.setTag(null);
        // The button's tag is not cleared, since it was mapped by id.
        this.reserveBtn = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 98: // item
                setItem((HotelStandardEntity) variable);
                return true;
        }
        return false;
    }

    /**
     * There is no updateRegistration call here, so property changes of the entity do not reach
     * this binding.
     */
    public void setItem(HotelStandardEntity item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 98 is the item id, the same one matched in setVariable.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public HotelStandardEntity getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and resetting the bits in one locked step keeps a concurrent setItem from
            // being lost, because its new bit schedules another pass.
            this.dirtyFlags = 0;
        }
        HotelStandardEntity item = this.item;
        String standardName = null;
        String bedType = null;
        String breakfastLabel = null;
        String price = null;
        // Either bit, a new item or a full invalidation, rewrites all four text views. The button
        // is never touched.
        if ((dirtyFlags & 3L) != 0) {
            // A null item leaves the name, bed type and price null, which clears those texts. The
            // breakfast label is still computed, with a null flag.
            if (item != null) {
                // read item.hotelStandardName, item.bedType, item.price
                standardName = item.getHotelStandardName();
                bedType = item.getBedType();
                price = item.getPrice();
            }
            // read HotelStandardAdapter.getBreakfastLabel(item.isBreakfast)
            breakfastLabel = HotelStandardAdapter.getBreakfastLabel(item != null ? item.getIsBreakfast() : null);
            TextViewBindingAdapter.setText(this.standardNameTv, standardName);
            TextViewBindingAdapter.setText(this.bedTypeTv, bedType);
            TextViewBindingAdapter.setText(this.breakfastTv, breakfastLabel);
            TextViewBindingAdapter.setText(this.priceTv, price);
        }
    }

    public static HotelStandardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HotelStandardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HotelStandardItemBinding>inflate(inflater, R.layout.list_item_hotel_standard, root, attachToRoot, bindingComponent);
    }
    public static HotelStandardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HotelStandardItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_hotel_standard, null, false), bindingComponent);
    }
    public static HotelStandardItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HotelStandardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from some other layout; this tag is set on the root of
        // list_item_hotel_standard.
        if (!"layout/list_item_hotel_standard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotelStandardItemBinding(bindingComponent, view);
    }
}
