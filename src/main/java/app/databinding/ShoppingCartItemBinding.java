/*
 * Binds a shopping cart row to one GoodsEntity: check box state, goods name, a count line and the
 * alpha of the inventory text. There are only two bits, 0x1 for the entity being set or notifying
 * a whole-object change and 0x2 for a full invalidation. Any pass that runs therefore recomputes
 * and writes every bound view. setEntity and onChangeEntity set 0x1 and request a rebind;
 * executeBindings reads all values from the entity and applies them together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsEntity;

public class ShoppingCartItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 5 to 10; these views, imageView, propertyTv and addSubView among them, are
     * found but never written by this binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_item_shopping_cart_all_line, 5);
        sViewsWithIds.put(R.id.list_item_shop_cart_img, 6);
        sViewsWithIds.put(R.id.list_item_shop_cart_property_tv, 7);
        sViewsWithIds.put(R.id.list_item_shop_cart_count_tv, 8);
        sViewsWithIds.put(R.id.ensure_order_sum_rl, 9);
        sViewsWithIds.put(R.id.ensure_order_total_count_tv, 10);
    }
    // views
    public final android.widget.RelativeLayout sumLayout;
    public final android.widget.TextView totalCountTv;
    public final android.widget.CheckBox checkBox;
    public final com.aw.citycommunity.dialog.AddSubView addSubView;
    public final android.widget.TextView nameTv;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView inventoryTv;
    public final android.widget.TextView propertyTv;
    public final android.widget.TextView countTv;
    public final android.widget.LinearLayout allSelectLayout;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private GoodsEntity entity;

    public ShoppingCartItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves observable slot 0, where setEntity registers the entity.
        super(bindingComponent, root, 1);
        // Eleven slots: the root and four bound views at 0 to 4, plus the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.sumLayout = (android.widget.RelativeLayout) bindings[9];
        this.totalCountTv = (android.widget.TextView) bindings[10];
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.addSubView = (com.aw.citycommunity.dialog.AddSubView) bindings[8];
        this.nameTv = (android.widget.TextView) bindings[2];
        this.nameTv.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[6];
        // inventoryTv is bound only for its alpha; its text is not set here.
        this.inventoryTv = (android.widget.TextView) bindings[3];
        this.inventoryTv.setTag(null);
        this.propertyTv = (android.widget.TextView) bindings[7];
        this.countTv = (android.widget.TextView) bindings[4];
        this.countTv.setTag(null);
        this.allSelectLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Pending-update bits guarded by the lock on this; the constructor's invalidateAll replaces -1
     * with 0x2.
     */
    private long dirtyFlags = -1;
    /**
     * 0x2 falls inside mask 0x3, so the next pass rewrites all bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 67 maps to the entity; other ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 67 :
                setEntity((GoodsEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 listener to the new entity before storing it, then sets 0x1 to force a full
     * recompute.
     */
    public void setEntity(GoodsEntity entity) {
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public GoodsEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((GoodsEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled. A notification for a single property returns false and does not
     * rebind, so the row updates only when the entity notifies a whole-object change or is set
     * again.
     */
    private boolean onChangeEntity(GoodsEntity entity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock so changes during the pass schedule another. With a
     * null entity the int reads stay 0: inventory 0 gives alpha 0.5, checked 0 leaves the box
     * unchecked, and the count line ends in "0".
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int entityChecked = 0;
        com.aw.citycommunity.entity.GoodsEntity entity = this.entity;
        java.lang.String entityName = null;
        java.lang.String entityTotalCount = null;
        int entityInventory = 0;
        java.lang.String stringValueOfEntityGetTotalCountViewResourcesGetStringRId0 = null;
        boolean entityCheckedGetentityCheckedEquals1 = false;
        boolean entityInventoryEquals0 = false;
        int entityTotalCount1 = 0;
        float inventoryTvAlpha = 0.0F;

        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.inventory
                    entityInventory = entity.getInventory();
                    // read entity.checked
                    entityChecked = entity.getChecked();
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.totalCount
                    entityTotalCount1 = entity.getTotalCount();
                }
                // read entity.inventory == 0
                entityInventoryEquals0 = (entityInventory) == (0);
                // read entity.checked == 1
                entityCheckedGetentityCheckedEquals1 = (entityChecked) == (1);
                // read String.valueOf(entity.totalCount)
                entityTotalCount = java.lang.String.valueOf(entityTotalCount1);
                // The count line is the cheng string from resources followed by the total count; a
                // total of 3 shows as that string then "3".
                stringValueOfEntityGetTotalCountViewResourcesGetStringRId0 = (countTv.getResources().getString(R.string.cheng)) + entityTotalCount;
            if((dirtyFlags & 0x3L) != 0) {
                if(entityInventoryEquals0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // half transparent when out of stock
                inventoryTvAlpha = entityInventoryEquals0 ? 0.5F : 1.0F;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The box is checked only when checked equals exactly 1; 0, 2 or any other value
            // leaves it unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, entityCheckedGetentityCheckedEquals1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, entityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countTv, stringValueOfEntityGetTotalCountViewResourcesGetStringRId0);
            // View.setAlpha exists only from API level 11, so older builds skip it. An inventory
            // of 0 gives 0.5 and any other inventory, negative included, gives 1.0.
            if (getBuildSdkInt() >= 11) {
                this.inventoryTv.setAlpha(inventoryTvAlpha);
            }
        }
    }
    public static ShoppingCartItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShoppingCartItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ShoppingCartItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_shopping_cart, root, attachToRoot, bindingComponent);
    }
    public static ShoppingCartItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ShoppingCartItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_shopping_cart, null, false), bindingComponent);
    }
    public static ShoppingCartItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag found unless the view's tag names this layout.
     */
    public static ShoppingCartItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCartItemBinding(bindingComponent, view);
    }
}
