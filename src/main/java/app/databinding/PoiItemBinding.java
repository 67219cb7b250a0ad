/*
 * Binds a map PoiInfo to the POI list item, writing its name and address into two private text
 * views; historyView, clearTv and selImg are exposed for callers to handle. setPoiInfo sets dirty
 * bit 0x1 and invalidateAll sets 0x2, and each requests a rebind. executeBindings copies and
 * clears the mask under the lock, then writes both texts when either bit is set. The PoiInfo is
 * not registered for change notification, so edits made to it after it is set show only when
 * setPoiInfo or invalidateAll is called again.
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
import com.baidu.mapapi.search.core.PoiInfo;

import android.databinding.adapters.TextViewBindingAdapter;

public class PoiItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by view id; slots 0 to 2 are the root and the two bound texts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The -1 never reaches a pass, because the constructor's invalidateAll() overwrites it with
     * 0x2.
     */
    private long dirtyFlags = -1;
    private PoiInfo poiInfo;

    public final TextView clearTv;
    public final RelativeLayout historyView;
    private final LinearLayout rootLayout;
    private final TextView nameTv;
    private final TextView addressTv;
    public final ImageView selImg;

    static {
        sViewsWithIds.put(R.id.history_view, 3);
        sViewsWithIds.put(R.id.clear_tv, 4);
        sViewsWithIds.put(R.id.sel_img, 5);
    }

    public PoiItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count of observed objects is 0, which matches setPoiInfo never calling
        // updateRegistration and onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Six slots in all; each cast below must match the layout's view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.clearTv = (TextView) bindings[4];
        this.historyView = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameTv = (TextView) bindings[1];
        this.nameTv.setTag(null);
        this.addressTv = (TextView) bindings[2];
        this.addressTv.setTag(null);
        this.selImg = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, the full-rebind bit. The mask 0x3 in executeBindings() includes it, so the first pass
     * writes both texts even before setPoiInfo is called.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // id of the bound item variable
        case 98:
            setPoiInfo((PoiInfo) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        // The field is written before the dirty bit is set, so the pass scheduled by requestRebind
        // reads the new item.
        this.poiInfo = poiInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public PoiInfo getPoiInfo() {
        return this.poiInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps bits set during the pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PoiInfo poiInfo = this.poiInfo;
        java.lang.String addressPoiInfo = null;
        java.lang.String namePoiInfo = null;

        // With a null poiInfo both strings stay null, and both text views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (poiInfo != null) {
                // read poiInfo.address
                addressPoiInfo = poiInfo.address;
                // read poiInfo.name
                namePoiInfo = poiInfo.name;
            }
        }
        // Name and address share one bit, so a change to either rewrites both views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameTv, namePoiInfo);
            TextViewBindingAdapter.setText(this.addressTv, addressPoiInfo);
        }
    }

    public static PoiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PoiItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates list_item_poi; attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.<PoiItemBinding>inflate(inflater, R.layout.list_item_poi, root, attachToRoot, bindingComponent);
    }
    public static PoiItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PoiItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind() for its tag check.
        return bind(inflater.inflate(R.layout.list_item_poi, null, false), bindingComponent);
    }
    public static PoiItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PoiItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for list_item_poi is accepted; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/list_item_poi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PoiItemBinding(bindingComponent, view);
    }
}
