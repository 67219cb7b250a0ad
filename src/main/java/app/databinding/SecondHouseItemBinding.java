/*
 * Binds a second-hand house list row to one observable SecondHouseEntity, filling community text,
 * area text with a unit, a cover image and a status background on the status button. Bits: 0x1
 * whole entity, 0x2 imgPath, 0x4 community, 0x8 area, 0x10 publishStatus, 0x20 full invalidation.
 * setEntity and onChangeEntity set these bits and request a rebind. executeBindings clears them
 * and writes only the views whose mask, their own bit plus 0x1 and 0x20, is hit. The static
 * inflate and bind methods create the binding from the list row layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondHouseEntity;

public class SecondHouseItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 hold views found by id only; doorModelTv and priceTv are among them, and the
     * binding writes no value to either.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.door_model_tv, 5);
        sViewsWithIds.put(R.id.list_second_house_price_rl, 6);
        sViewsWithIds.put(R.id.price_tv, 7);
        sViewsWithIds.put(R.id.list_second_house_control_rl, 8);
        sViewsWithIds.put(R.id.list_item_my_pub_second_house_del_btn, 9);
    }
    // views
    public final android.widget.TextView doorModelTv;
    public final android.widget.Button deleteBtn;
    public final android.widget.Button statusBtn;
    public final android.widget.TextView communityTv;
    public final android.widget.LinearLayout controlLayout;
    public final android.widget.RelativeLayout priceLayout;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView areaTv;
    public final android.widget.ImageView coverImg;
    public final android.widget.TextView priceTv;
    // variables
    private SecondHouseEntity entity;

    public SecondHouseItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves observable slot 0 for the entity registered by setEntity.
        super(bindingComponent, root, 1);
        // Ten slots: the five tagged views at 0 to 4 and the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.doorModelTv = (android.widget.TextView) bindings[5];
        this.deleteBtn = (android.widget.Button) bindings[9];
        this.statusBtn = (android.widget.Button) bindings[4];
        this.statusBtn.setTag(null);
        this.communityTv = (android.widget.TextView) bindings[2];
        this.communityTv.setTag(null);
        this.controlLayout = (android.widget.LinearLayout) bindings[8];
        this.priceLayout = (android.widget.RelativeLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaTv = (android.widget.TextView) bindings[3];
        this.areaTv.setTag(null);
        this.coverImg = (android.widget.ImageView) bindings[1];
        this.coverImg.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Pending-update bits guarded by the lock on this; the constructor's invalidateAll turns the
     * starting -1 into 0x20.
     */
    private long dirtyFlags = -1;
    /**
     * 0x20 is part of every view mask, so all four bound views refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
     * Only id 98 maps to the entity; any other id returns false without side effects.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 98 :
                setEntity((SecondHouseEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 listener to the new entity first, then sets 0x1 so every bound view is
     * recomputed, also when entity is null.
     */
    public void setEntity(SecondHouseEntity entity) {
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public SecondHouseEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((SecondHouseEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets one bit, so area (8) sets 0x8 and only areaTv is rewritten; id 0
     * means a whole-object change. Other ids return false and do not rebind.
     */
    private boolean onChangeEntity(SecondHouseEntity entity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // area
            case 8: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // community
            case 32: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // imgPath
            case 87: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // publishStatus
            case 151: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copying and zeroing the bits under the lock lets a change made during this pass schedule a
     * new one. Example: a publishStatus notification sets 0x10; 0x10 & 0x31 is nonzero, so the
     * icon is recomputed and set on statusBtn, while 0x10 & 0x25, 0x10 & 0x29 and 0x10 & 0x23 are
     * zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.aw.citycommunity.entity.SecondHouseEntity entity = this.entity;
        java.lang.String entityArea = null;
        java.lang.String entityCommunity = null;
        android.graphics.drawable.Drawable entityPublishStatusGetMyHouseIcon = null;
        java.lang.String entityImgPath = null;
        java.lang.String entityPublishStatus = null;
        java.lang.String stringValueOfEntityGetAreaViewResourcesGetStringRId0 = null;

        if ((dirtyFlags & 0x3fL) != 0) {



                // Without an entity, community stays null and that null is passed to communityTv
                // below.
                if ((dirtyFlags & 0x25L) != 0 && entity != null) {
                    // read entity.community
                    entityCommunity = entity.getCommunity();
                }
                // getMyHouseIcon is called even when there is no entity, with a null status.
                if((dirtyFlags & 0x31L) != 0) {
                        if (entity != null) {
                            // read entity.publishStatus
                            entityPublishStatus = entity.getPublishStatus();
                        }
                        // read BizUtils.getMyHouseIcon(entity.publishStatus)
                        entityPublishStatusGetMyHouseIcon = com.aw.citycommunity.util.BizUtils.getMyHouseIcon(entityPublishStatus);
                }
                // Area text is the area value followed by the area unit string from resources; an
                // area of "90" shows as 90 then that unit.
                if((dirtyFlags & 0x29L) != 0) {
                        if (entity != null) {
                            // read entity.area
                            entityArea = entity.getArea();
                        }
                        // read entity.area + area unit
                        stringValueOfEntityGetAreaViewResourcesGetStringRId0 = (entityArea) + (areaTv.getResources().getString(R.string.area));
                }
                // A null entity leaves the path null, and loadImageUrl receives that null.
                if ((dirtyFlags & 0x23L) != 0 && entity != null) {
                    // read entity.imgPath
                    entityImgPath = entity.getImgPath();
                }
        }
        // Each write uses the same mask as the read that fed it, so no view is set from a value
        // skipped in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusBtn, entityPublishStatusGetMyHouseIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.communityTv, entityCommunity);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaTv, stringValueOfEntityGetAreaViewResourcesGetStringRId0);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Image loading is handed to a project adapter with the view and the path.
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.coverImg, entityImgPath);
        }
    }
    public static SecondHouseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SecondHouseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SecondHouseItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_second_house, root, attachToRoot, bindingComponent);
    }
    public static SecondHouseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SecondHouseItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_second_house, null, false), bindingComponent);
    }
    public static SecondHouseItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag found unless the view's tag names this layout.
     */
    public static SecondHouseItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_second_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SecondHouseItemBinding(bindingComponent, view);
    }
}
