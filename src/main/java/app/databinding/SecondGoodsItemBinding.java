/*
 * Binds a second-hand goods list row to one observable SecondGoodsEntity: a status icon as the
 * status button background, price text, a cover image and a damage line. Bit 0x1 is the whole
 * entity, 0x2 the damage property and 0x4 a full invalidation. setEntity and onChangeEntity set
 * bits and request a rebind, and executeBindings clears them and updates views by mask. Only
 * damage has a property bit of its own, so status, price and cover refresh only when the entity is
 * replaced, notifies a whole-object change, or all is invalidated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondGoodsEntity;

public class SecondGoodsItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 hold views found by id only; the binding never writes to them, titleTv
     * included.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.list_item_second_good_price_rl, 6);
        sViewsWithIds.put(R.id.list_second_goods_control_rl, 7);
        sViewsWithIds.put(R.id.list_item_my_pub_second_goods_del_btn, 8);
        sViewsWithIds.put(R.id.list_item_useless_detail_rl, 9);
    }
    // views
    public final android.widget.TextView damageTv;
    public final android.widget.Button statusBtn;
    public final android.widget.Button deleteBtn;
    public final android.widget.LinearLayout priceLayout;
    public final android.widget.LinearLayout uselessDetailLayout;
    public final android.widget.LinearLayout controlLayout;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView priceTv;
    public final android.widget.ImageView coverImg;
    public final android.widget.TextView titleTv;
    // variables
    private SecondGoodsEntity entity;

    public SecondGoodsItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves observable slot 0, the one setEntity registers the entity in.
        super(bindingComponent, root, 1);
        // Ten slots: the root and four bound views at 0 to 4, plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.damageTv = (android.widget.TextView) bindings[2];
        this.damageTv.setTag(null);
        this.statusBtn = (android.widget.Button) bindings[4];
        this.statusBtn.setTag(null);
        this.deleteBtn = (android.widget.Button) bindings[8];
        this.priceLayout = (android.widget.LinearLayout) bindings[6];
        this.uselessDetailLayout = (android.widget.LinearLayout) bindings[9];
        this.controlLayout = (android.widget.LinearLayout) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[3];
        this.priceTv.setTag(null);
        this.coverImg = (android.widget.ImageView) bindings[1];
        this.coverImg.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Pending-update bits, touched only while synchronized on this; the constructor's
     * invalidateAll replaces the starting -1 with 0x4.
     */
    private long dirtyFlags = -1;
    /**
     * 0x4 lies in both masks, 0x7 and 0x5, so every bound view is refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
     * Accepts only id 98, the id setEntity announces; other ids return false and leave state
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 98 :
                setEntity((SecondGoodsEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 listener to the new entity before storing it, then sets 0x1, which both
     * masks include, so all bound views are recomputed, blank ones for a null entity.
     */
    public void setEntity(SecondGoodsEntity entity) {
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public SecondGoodsEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((SecondGoodsEntity) object, fieldId);
        }
        return false;
    }
    /**
     * A damage notification (44) sets only 0x2, id 0 sets 0x1 for a whole-object change, and any
     * other property id returns false and does not rebind.
     */
    private boolean onChangeEntity(SecondGoodsEntity entity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // damage
            case 44: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock so a change during a pass schedules another one.
     * Example: with only 0x2 pending, 0x2 & 0x7 is nonzero and the damage line is rebuilt, but 0x2
     * & 0x5 is zero, so status, price and cover are left as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.aw.citycommunity.entity.SecondGoodsEntity entity = this.entity;
        android.graphics.drawable.Drawable entityStatusGetMyHouseIcon = null;
        java.lang.String entityCoverImg = null;
        java.lang.String entityDamageNameEntityDamage = null;
        java.lang.String entityPrice = null;
        java.lang.String entityStatus = null;
        // Holds the damage line: the damage label from resources followed by the name
        // SecondGoodsAdapter.damageName returns for the entity's damage.
        java.lang.String stringValueOfEntityGetDamageViewResourcesGetStringRId0 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Without an entity, status, price and cover stay null; getMyHouseIcon is still
                // called, with a null status.
                if((dirtyFlags & 0x5L) != 0) {
                    if (entity != null) {
                        // read entity.status
                        entityStatus = entity.getStatus();
                        // read entity.price
                        entityPrice = entity.getPrice();
                        // read entity.coverImg
                        entityCoverImg = entity.getCoverImg();
                    }
                        // read BizUtils.getMyHouseIcon(entity.status)
                        entityStatusGetMyHouseIcon = com.aw.citycommunity.util.BizUtils.getMyHouseIcon(entityStatus);
                }
                // read entity.damage
                entityDamageNameEntityDamage = app.adapter.SecondGoodsAdapter.damageName(entity != null ? entity.getDamage() : null);
                // read damage label + damage name
                stringValueOfEntityGetDamageViewResourcesGetStringRId0 = (damageTv.getResources().getString(R.string.damage)) + (entityDamageNameEntityDamage);
        }
        // The damage line is rebuilt on any pending bit, not only 0x2, and damageName gets null
        // when there is no entity.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.damageTv, stringValueOfEntityGetDamageViewResourcesGetStringRId0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Status only picks the button's background drawable; the button text is not set here.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusBtn, entityStatusGetMyHouseIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, entityPrice);
            // Cover loading is handed to a project adapter with the view and the cover path, which
            // may be null.
            com.aw.citycommunity.widget.DataBindingAdapters.loadSecondGoodsImage(this.coverImg, entityCoverImg);
        }
    }
    public static SecondGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SecondGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SecondGoodsItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_second_goods, root, attachToRoot, bindingComponent);
    }
    public static SecondGoodsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SecondGoodsItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_second_goods, null, false), bindingComponent);
    }
    public static SecondGoodsItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag found if the view's tag does not name this layout.
     */
    public static SecondGoodsItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_second_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SecondGoodsItemBinding(bindingComponent, view);
    }
}
