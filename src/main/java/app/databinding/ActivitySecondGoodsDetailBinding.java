/*
 * Binds a SecondGoodsEntity to a goods detail screen, including an included phone and chat layout
 * whose phone and link come from the entity's telephone and user name. setEntity registers the
 * entity as an observable, so its property changes arrive through onFieldChange and onChangeEntity
 * as separate dirty bits. executeBindings then recomputes and writes only the views tied to the
 * bits that are set. Label texts join entity strings with string resources, and three fields
 * become display names through SecondGoodsAdapter. The static inflate and bind methods create the
 * instance from the activity_second_goods_detail layout.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.SecondGoodsAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import app.util2.DateUtil;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class ActivitySecondGoodsDetailBinding extends ViewDataBinding {

    /**
     * The include_phone_chat layout sits in the root at index 0 and its binding lands in slot 10
     * of the 13-slot array; slots 11 and 12 are views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_phone_chat"},new int[]{10}, new int[]{R.layout.include_phone_chat});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complaints_view, 11);
        sViewsWithIds.put(R.id.label_tv, 12);
    }
    // views
    public final android.widget.RelativeLayout complaintsView;
    public final android.widget.TextView labelTv;
    private final IncludePhoneChatBinding mboundView10;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final com.aw.citycommunity.widget.NewLineTextView mboundView6;
    private final com.aw.citycommunity.widget.NewLineTextView mboundView7;
    private final com.aw.citycommunity.widget.NewLineTextView mboundView8;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView mboundView9;
    // variables
    private SecondGoodsEntity mEntity;

    public ActivitySecondGoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, slot 0, which setEntity uses for the entity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.complaintsView = (android.widget.RelativeLayout) bindings[11];
        this.labelTv = (android.widget.TextView) bindings[12];
        this.mboundView10 = (IncludePhoneChatBinding) bindings[10];
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.mboundView10);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the marker mapBindings used to locate the view; the same step
        // follows for each bound view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.aw.citycommunity.widget.NewLineTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.aw.citycommunity.widget.NewLineTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.aw.citycommunity.widget.NewLineTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view and the included layout.
        invalidateAll();
    }

    /**
     * Bit 0x20 is the full-refresh bit, and bits 0x1 to 0x10 track the entity and four of its
     * fields. The included binding is invalidated too, so it also refreshes fully on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView10.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or the included one still has unprocessed dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 98 is accepted; other ids return false, and a value of the wrong type makes
     * the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        case 98 :
            setEntity((SecondGoodsEntity) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * updateRegistration runs first so observation moves from the old entity to the new one at
     * local field 0, and passing null stops observing. Bit 0x1 then marks every entity-derived
     * view for refresh.
     */
    public void setEntity(SecondGoodsEntity Entity) {
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public SecondGoodsEntity getEntity() {
        return mEntity;
    }

    /**
     * Only local field 0, the entity, is observed; a true result tells the base class to schedule
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((SecondGoodsEntity) object, fieldId);
        }
        return false;
    }
    // maps the entity's changed property ids to the dirty flags used in executeBindings
    private boolean onChangeEntity(SecondGoodsEntity Entity, int fieldId) {
        // Field id 0 sets the same bit as setEntity; each other recognised id sets only its own
        // bit.
        if (fieldId == 0) {
            // whole entity
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // entity.damage
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 65) {
            // entity.goodCatalogId
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 227) {
            // entity.tradeType
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 236) {
            // entity.userName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unrecognised property ids return false, so no rebind is scheduled for them.
        return false;
    }

    /**
     * Bits are 0x1 entity, 0x2 catalog id, 0x4 damage, 0x8 trade type, 0x10 user name and 0x20
     * full refresh. Each block tests its own bit plus 0x21, so a new entity or a full refresh
     * updates everything. Example: a damage change sets only 0x4, so only the 0x25 blocks run and
     * only mboundView7 is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes arriving during the pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityHit = null;
        java.lang.String stringGetResourcesGetStringEntityHit = null;
        java.util.Date entityCreateTime = null;
        java.lang.String formatDateEntityCreateTim = null;
        java.lang.String formatDateEntityCreateTimStringGetResourcesGetS = null;
        java.lang.String entityPrice = null;
        java.lang.String entityQuantity = null;
        java.lang.String stringGetResourcesGetStringE = null;
        java.lang.String entityRemake = null;
        com.aw.citycommunity.entity.SecondGoodsEntity entity = mEntity;
        java.lang.String entityUserName = null;
        java.lang.String secondGoodsAdapterTradeTypeNameEn = null;
        java.lang.String secondGoodsAdapterTypeNameEntit = null;
        java.lang.String secondGoodsAdapterDamageNameEnt = null;
        java.lang.String entityTelephone = null;
        java.lang.String entityGoodName = null;

        // 0x3f covers all six bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {
                // These fields have no bit of their own and refresh only on a new entity or a full
                // refresh, so a change notice for one of them alone triggers nothing.
                if ((dirtyFlags & 0x21L) != 0) {

                        // With a null entity every value stays null and Java string joining writes
                        // "null", so the name line becomes "nullnull" followed by the @string/ge
                        // text. With goodName "Desk" and quantity "2" it is "Desk2" followed by
                        // that text.
                        if (entity != null) {
                            // read entity.quantity
                            entityQuantity = entity.getQuantity();
                            // read entity.createTime
                            entityCreateTime = entity.getCreateTime();
                            // read entity.price
                            entityPrice = entity.getPrice();
                            // read entity.telephone
                            entityTelephone = entity.getTelephone();
                            // read entity.remake
                            entityRemake = entity.getRemake();
                            // read entity.goodName
                            entityGoodName = entity.getGoodName();
                            // read entity.hit
                            entityHit = entity.getHit();
                        }

                        // read DateUtil.formatDate(entity.createTime)
                        formatDateEntityCreateTim = DateUtil.formatDate(entityCreateTime);
                        // read (entity.goodName) + (entity.quantity)
                        formatDateEntityCreateTimStringGetResourcesGetS = (entityGoodName) + (entityQuantity);
                        // read (@string/liu_lan) + (entity.hit)
                        stringGetResourcesGetStringEntityHit = (mboundView5.getResources().getString(R.string.liu_lan)) + (entityHit);
                        // read (@string/publish) + (DateUtil.formatDate(entity.createTime))
                        stringGetResourcesGetStringE = (mboundView4.getResources().getString(R.string.publish)) + (formatDateEntityCreateTim);
                        // read ((entity.goodName) + (entity.quantity)) + (@string/ge)
                        formatDateEntityCreateTimStringGetResourcesGetS = (formatDateEntityCreateTimStringGetResourcesGetS) + (mboundView2.getResources().getString(R.string.ge));
                }
                // When there is no entity, null is passed, and damageName decides what is shown
                // for it.
                if ((dirtyFlags & 0x25L) != 0) {

                        // read SecondGoodsAdapter.damageName(entity.damage)
                        secondGoodsAdapterDamageNameEnt = SecondGoodsAdapter.damageName(entity != null ? entity.getDamage() : null);
                }
            // userName has its own bit 0x10, so a user name change refreshes only the included
            // layout's link.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (entity != null) {
                        // read entity.userName
                        entityUserName = entity.getUserName();
                    }
            }
                // Runs for a catalog id change (0x2) or the shared 0x21 bits.
                if ((dirtyFlags & 0x23L) != 0) {

                        // read SecondGoodsAdapter.typeName(entity.goodCatalogId)
                        secondGoodsAdapterTypeNameEntit = SecondGoodsAdapter.typeName(entity != null ? entity.getGoodCatalogId() : null);
                }
                // Runs for a trade type change (0x8) or the shared 0x21 bits, passing null when
                // there is no entity.
                if ((dirtyFlags & 0x29L) != 0) {

                        // read SecondGoodsAdapter.strayTypeName(entity.tradeType)
                        secondGoodsAdapterTradeTypeNameEn = SecondGoodsAdapter.strayTypeName(entity != null ? entity.getTradeType() : null);
                }
        }
        // Values are written only under the same masks used to compute them, so a local left null
        // by a skipped block is never applied.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView10.setLink(entityUserName);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The phone goes to the included layout and the rest to this layout's text views, all
            // from values read under 0x21.
            this.mboundView10.setPhone(entityTelephone);
            TextViewBindingAdapter.setText(this.mboundView2, formatDateEntityCreateTimStringGetResourcesGetS);
            TextViewBindingAdapter.setText(this.mboundView3, entityPrice);
            TextViewBindingAdapter.setText(this.mboundView4, stringGetResourcesGetStringE);
            TextViewBindingAdapter.setText(this.mboundView5, stringGetResourcesGetStringEntityHit);
            TextViewBindingAdapter.setText(this.mboundView9, entityRemake);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            DataBindingAdapters.bindNewLineTextValue(this.mboundView6, secondGoodsAdapterTypeNameEntit);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            DataBindingAdapters.bindNewLineTextValue(this.mboundView7, secondGoodsAdapterDamageNameEnt);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            DataBindingAdapters.bindNewLineTextValue(this.mboundView8, secondGoodsAdapterTradeTypeNameEn);
        }
        // Runs the included binding's pending work now, so the link and phone set above show in
        // this same pass.
        executeBindingsOn(this.mboundView10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    public static ActivitySecondGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySecondGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySecondGoodsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_second_goods_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivitySecondGoodsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the result through bind, so the layout tag check applies.
     */
    public static ActivitySecondGoodsDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_second_goods_detail, null, false), bindingComponent);
    }
    public static ActivitySecondGoodsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker, throwing RuntimeException with the
     * actual tag.
     */
    public static ActivitySecondGoodsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_second_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecondGoodsDetailBinding(bindingComponent, view);
    }
}
