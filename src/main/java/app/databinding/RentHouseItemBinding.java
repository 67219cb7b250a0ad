/*
 * Binds one rental-house list row to a RentHouseEntity. It finds the row's views once, then on
 * each rebind copies the entity's image path, community, area text and publish-status icon into
 * them. A single dirtyFlags field, guarded by the object's lock, records what changed.
 * setRentHouse, the field-change callback and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears those bits before writing the views. Instances come from
 * the static inflate and bind methods, which go through DataBindingUtil and check the root view's
 * tag before construction.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.DataBindingAdapters;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

public class RentHouseItemBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no binding expression the fixed slots 5 to 9 in the array
     * from mapBindings, after slots 0 to 4 used by the views the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_rent_house_type_tv, 5);
        sViewsWithIds.put(R.id.my_rent_house_price_rl, 6);
        sViewsWithIds.put(R.id.price_tv, 7);
        sViewsWithIds.put(R.id.list_rent_house_control_rl, 8);
        sViewsWithIds.put(R.id.list_item_my_pub_rent_house_del_btn, 9);
    }
    // views
    public final Button deleteButton;
    public final Button publishStatusButton;
    public final TextView communityTv;
    public final TextView typeTv;
    public final LinearLayout controlLayout;
    private final LinearLayout rootLayout;
    private final TextView areaTv;
    public final RelativeLayout priceLayout;
    public final ImageView imageView;
    public final TextView priceTv;
    // variables
    private RentHouseEntity rentHouse;
    /**
     * Bit 0x1 means the entity was replaced or reported a whole-object change, and bit 0x2 means a
     * full rebind was requested; the initial -1 is overwritten with 0x2 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public RentHouseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills 10 slots; every cast below depends on its index
        // matching the layout, so a view moved in the layout needs its index changed here too.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.deleteButton = (Button) bindings[9];
        this.publishStatusButton = (Button) bindings[4];
        // Drops the tag that mapBindings used to find this bound view.
        this.publishStatusButton.setTag(null);
        this.communityTv = (TextView) bindings[2];
        this.communityTv.setTag(null);
        this.typeTv = (TextView) bindings[5];
        this.controlLayout = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaTv = (TextView) bindings[3];
        this.areaTv.setTag(null);
        this.priceLayout = (RelativeLayout) bindings[6];
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.priceTv = (TextView) bindings[7];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x2 alone already makes executeBindings rewrite
            // every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 98 :
                setRentHouse((RentHouseEntity) variable);
                return true;
        }
        return false;
    }

    public void setRentHouse(RentHouseEntity rentHouse) {
        // Registers the new entity as local field 0, the one observer slot reserved by the super
        // constructor, so its property notifications arrive in onFieldChange.
        updateRegistration(0, rentHouse);
        this.rentHouse = rentHouse;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        // Only schedules the rebind; the views change later in executeBindings, not inside this
        // setter.
        super.requestRebind();
    }
    public RentHouseEntity getRentHouse() {
        return rentHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeRentHouse((RentHouseEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRentHouse(RentHouseEntity rentHouse, int fieldId) {
        switch (fieldId) {
            // Field id 0 counts as a change to the whole entity and sets the same bit as a new
            // entity; any other field id sets nothing and returns false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that lands while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RentHouseEntity rentHouse = this.rentHouse;
        String rentHouseArea = null;
        String rentHouseImgPath = null;
        String rentHouseCommunity = null;
        String rentHousePublishStatus = null;
        String rentHouseAreaText = null;
        android.graphics.drawable.Drawable bizutilsGetMyHouseIconPublishStatus = null;
        // Either bit refreshes all four views, since this binding keeps no per-field bits.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all four values stay null: BizUtils.getMyHouseIcon is still
                // called with null, and the area text becomes the word null followed by the area
                // unit string, because Java string concatenation renders null that way.
                if (rentHouse != null) {
                    // read rentHouse.getArea()
                    rentHouseArea = rentHouse.getArea();
                    // read rentHouse.getImgPath()
                    rentHouseImgPath = rentHouse.getImgPath();
                    // read rentHouse.getCommunity()
                    rentHouseCommunity = rentHouse.getCommunity();
                    // read rentHouse.getPublishStatus()
                    rentHousePublishStatus = rentHouse.getPublishStatus();
                }


                // read BizUtils.getMyHouseIcon(rentHouse.getPublishStatus())
                bizutilsGetMyHouseIconPublishStatus = BizUtils.getMyHouseIcon(rentHousePublishStatus);
                // read (rentHouse.getArea()) + (areaTv.getResources().getString(R.string.area))
                rentHouseAreaText = rentHouseArea + this.areaTv.getResources().getString(R.string.area);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.publishStatusButton, bizutilsGetMyHouseIconPublishStatus);
            TextViewBindingAdapter.setText(this.communityTv, rentHouseCommunity);
            TextViewBindingAdapter.setText(this.areaTv, rentHouseAreaText);
            // Image loading goes through the app's DataBindingAdapters helper, which receives the
            // path even when it is null.
            DataBindingAdapters.loadImageUrl(this.imageView, rentHouseImgPath);
        }
    }
    public static RentHouseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RentHouseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; the row is added to root
        // only when attachToRoot is true.
        return (RentHouseItemBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_rent_house, root, attachToRoot, bindingComponent);
    }
    public static RentHouseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RentHouseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, then runs the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.list_item_rent_house, null, false), bindingComponent);
    }
    public static RentHouseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RentHouseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the marker this layout's root carries, for example a
        // view from another layout, with a RuntimeException that shows the tag found.
        if (!"layout/list_item_rent_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RentHouseItemBinding(bindingComponent, view);
    }
}
