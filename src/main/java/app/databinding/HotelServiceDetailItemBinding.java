/*
 * Holds references to the two views of a hotel service icon row and binds nothing to them. With no
 * variables and no observed fields, the binding work reduces to clearing the dirty bits. Callers
 * set the icon themselves through img.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.aw.citycommunity.widget.ninegridimageview.SquareImage;

import com.aw.citycommunity.R;

/**
 * One service icon of a hotel (list_item_hotel_service_detail). HotelServiceIconAdapter sets the
 * icon through the view found by id; nothing is bound from variables.
 */
public class HotelServiceDetailItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * img has an id but no binding tag, so this table tells mapBindings to place it at index 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
    }
    public final android.widget.LinearLayout rootLayout;
    public final SquareImage img;
    // bit 1: item set or changed (unused without an item), bit 2: rebind everything
    private long dirtyFlags = -1L;

    public HotelServiceDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields: nothing here listens for data changes.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Unlike the root, img keeps its tag, since it was found by id.
        this.img = (SquareImage) bindings[1];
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
            // Stays true from construction until the first executeBindings clears the bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, including 98, which the item bindings in this package accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Only the bits are reset; there are no views to update.
            this.dirtyFlags = 0;
        }
    }

    public static HotelServiceDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HotelServiceDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HotelServiceDetailItemBinding>inflate(inflater, R.layout.list_item_hotel_service_detail, root, attachToRoot, bindingComponent);
    }
    public static HotelServiceDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HotelServiceDetailItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.list_item_hotel_service_detail, null, false), bindingComponent);
    }
    public static HotelServiceDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HotelServiceDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from list_item_hotel_service_detail, and any other view is
        // rejected.
        if (!"layout/list_item_hotel_service_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotelServiceDetailItemBinding(bindingComponent, view);
    }
}
