/*
 * Keeps references to the root and text views of a hotel service name row without binding any data
 * to them. There are no variables and no observed fields. executeBindings therefore only resets
 * the dirty bits, and callers write the text through textTv.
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

import com.aw.citycommunity.R;

/**
 * One service name of a hotel (list_item_hotel_service_text). HotelServiceTextAdapter writes the
 * text through the view found by id; nothing is bound from variables.
 */
public class HotelServiceTextItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * text_tv is found by id rather than by binding tag, and this table puts it at index 1 of the
     * mapped views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_tv, 1);
    }
    public final LinearLayout rootLayout;
    public final TextView textTv;
    // bit 1: item set or changed (unused without an item), bit 2: rebind everything
    private long dirtyFlags = -1L;

    public HotelServiceTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTv = (TextView) bindings[1];
        // textTv keeps its tag; only the root's binding tag is cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full rebind, though executeBindings has nothing to write.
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
        // Rejects every variable id, so a generic setVariable call from an adapter has no effect
        // here.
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
            // Clearing the bits is the whole bind; hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0;
        }
    }

    public static HotelServiceTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HotelServiceTextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this binding for the inflated layout.
        return DataBindingUtil.<HotelServiceTextItemBinding>inflate(inflater, R.layout.list_item_hotel_service_text, root, attachToRoot, bindingComponent);
    }
    public static HotelServiceTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HotelServiceTextItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_hotel_service_text, null, false), bindingComponent);
    }
    public static HotelServiceTextItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HotelServiceTextItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_hotel_service_text_0".equals(view.getTag())) {
            // Rejects any view whose tag does not mark a list_item_hotel_service_text root.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotelServiceTextItemBinding(bindingComponent, view);
    }
}
