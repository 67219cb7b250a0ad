/*
 * Binds a SecondGoodsEntity to the second-hand goods publish form. Catalog, damage and trade type
 * are converted by SecondGoodsAdapter and shown in FieldSelectView widgets, while name, quantity,
 * price and remark fill input views. The user name becomes the included layout's link url. Four
 * inverse listeners write edits from the name, quantity, price and remark fields back into the
 * entity. Entity notifications set bits in mDirtyFlags through onFieldChange, and executeBindings
 * consumes those bits to refresh only the affected widgets before running the nested include_link
 * binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import app.adapter.SecondGoodsAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.DetailInputFieldBindings;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.aw.citycommunity.widget.FieldSelectView;

public class PublishSecondGoodsBinding extends ViewDataBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // The 17 slots are laid out as follows. Slots 0 to 8 are tagged views bound to data, slot
        // 9 is the include_link binding placed inside slot 7 (the LinearLayout kept as
        // contentLayout), and slots 10 to 16 come from the id table below.
        includedLayouts = new IncludedLayouts(17);
        includedLayouts.setIncludes(7,
                new String[]{"include_link"},
                new int[]{9},
                new int[]{ R.layout.include_link});
        // Views that are only exposed as fields are looked up by resource id; each value is their
        // index in the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.def_image_root, 10);
        viewsWithIds.put(R.id.photo_img, 11);
        viewsWithIds.put(R.id.photo_tv, 12);
        viewsWithIds.put(R.id.select_image_root, 13);
        viewsWithIds.put(R.id.select_image_img, 14);
        viewsWithIds.put(R.id.photo_size_tv, 15);
        viewsWithIds.put(R.id.publish_btn, 16);
    }
    // views
    public final FieldSelectView tradeTypeView;
    public final RelativeLayout defImageRoot;
    private final ScrollView scrollRoot;
    private final DetailInputFieldView goodNameInput;
    private final DetailInputFieldView quantityInput;
    private final EditText priceEdit;
    private final LinearLayout contentLayout;
    public final EditText remarkEdit;
    public final ImageView photoImage;
    public final TextView photoSizeText;
    public final TextView photoText;
    public final Button publishButton;
    public final ImageView selectImageImage;
    public final RelativeLayout selectImageRoot;
    public final FieldSelectView damageView;
    private final IncludeLinkBinding includeLink;
    public final FieldSelectView catalogView;
    // variables
    private SecondGoodsEntity goodsEntity;
    // listeners
    private InverseBindingListener goodNameListener = new InverseBindingListener() {
        // Copies the value of the name DetailInputFieldView into the entity's goodName; if no
        // entity is set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of goodsEntity.setGoodName(goodsEntityGoodName)
            //         is goodsEntity.setGoodName(callbackArg_0)
            String callbackArg_0 = DetailInputFieldBindings.getDifvValue(goodNameInput);
            SecondGoodsEntity goodsEntity = PublishSecondGoodsBinding.this.goodsEntity;
            // goodsEntity != null
            boolean goodsEntityJavaLangObjectNull;


            goodsEntityJavaLangObjectNull = (goodsEntity) != (null);
            if (goodsEntityJavaLangObjectNull) {


                goodsEntity.setGoodName(callbackArg_0);
            }
        }
    };
    private InverseBindingListener quantityListener = new InverseBindingListener() {
        // Same two-way path for the quantity input, read through
        // DetailInputFieldBindings.getDifvValue and stored with setQuantity.
        @Override
        public void onChange() {
            // Inverse of goodsEntity.setQuantity(goodsEntityQuantity)
            //         is goodsEntity.setQuantity(callbackArg_0)
            String callbackArg_0 = DetailInputFieldBindings.getDifvValue(quantityInput);
            SecondGoodsEntity goodsEntity = PublishSecondGoodsBinding.this.goodsEntity;
            // goodsEntity != null
            boolean goodsEntityJavaLangObjectNull;


            goodsEntityJavaLangObjectNull = (goodsEntity) != (null);
            if (goodsEntityJavaLangObjectNull) {


                goodsEntity.setQuantity(callbackArg_0);
            }
        }
    };
    private InverseBindingListener priceListener = new InverseBindingListener() {
        // Price is read from a plain EditText through TextViewBindingAdapter, unlike the two
        // DetailInputFieldView fields above.
        @Override
        public void onChange() {
            // Inverse of goodsEntity.setPrice(goodsEntityPrice)
            //         is goodsEntity.setPrice(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(priceEdit);
            SecondGoodsEntity goodsEntity = PublishSecondGoodsBinding.this.goodsEntity;
            // goodsEntity != null
            boolean goodsEntityJavaLangObjectNull;


            goodsEntityJavaLangObjectNull = (goodsEntity) != (null);
            if (goodsEntityJavaLangObjectNull) {


                goodsEntity.setPrice(callbackArg_0);
            }
        }
    };
    private InverseBindingListener remarkListener = new InverseBindingListener() {
        // The remark text is stored with setRemake, the same property that executeBindings reads
        // back with getRemake.
        @Override
        public void onChange() {
            // Inverse of goodsEntity.setRemake(goodsEntityRemake)
            //         is goodsEntity.setRemake(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            SecondGoodsEntity goodsEntity = PublishSecondGoodsBinding.this.goodsEntity;
            // goodsEntity != null
            boolean goodsEntityJavaLangObjectNull;


            goodsEntityJavaLangObjectNull = (goodsEntity) != (null);
            if (goodsEntityJavaLangObjectNull) {


                goodsEntity.setRemake(callbackArg_0);
            }
        }
    };
    // one bit per changed property; 0x20 requests a full rebind
    private long mDirtyFlags = -1L;

    public PublishSecondGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, slot 0, which setSecondGoodsEntity
        // registers the entity in.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree once and returns 17 views or bindings indexed as set
        // up in the static block; each cast below relies on that index layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds);
        this.tradeTypeView = (FieldSelectView) bindings[3];
        // Clearing the tag on each tagged view removes its binding marker now that the view is
        // held in a field.
        this.tradeTypeView.setTag(null);
        this.defImageRoot = (RelativeLayout) bindings[10];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.goodNameInput = (DetailInputFieldView) bindings[2];
        this.goodNameInput.setTag(null);
        this.quantityInput = (DetailInputFieldView) bindings[4];
        this.quantityInput.setTag(null);
        this.priceEdit = (EditText) bindings[5];
        this.priceEdit.setTag(null);
        this.contentLayout = (LinearLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.includeLink = (IncludeLinkBinding) bindings[9];
        // Registering the include ties it to this binding; its invalidation, pending check and
        // execution are still driven explicitly below.
        setContainedBinding(this.includeLink);
        this.remarkEdit = (EditText) bindings[8];
        this.remarkEdit.setTag(null);
        this.photoImage = (ImageView) bindings[11];
        this.photoSizeText = (TextView) bindings[15];
        this.photoText = (TextView) bindings[12];
        this.publishButton = (Button) bindings[16];
        this.selectImageImage = (ImageView) bindings[14];
        this.selectImageRoot = (RelativeLayout) bindings[13];
        this.damageView = (FieldSelectView) bindings[6];
        this.damageView.setTag(null);
        this.catalogView = (FieldSelectView) bindings[1];
        this.catalogView.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set. Every mask tested in executeBindings contains it, so the next
                // pass refreshes all widgets and attaches the four input listeners.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty state, so it is invalidated separately.
        includeLink.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit, including the initial -1, means a bind is still owed; a pending
            // bind in the include counts as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLink.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 127 is recognised and routed to setSecondGoodsEntity. Other ids
            // return false, and a value of the wrong type fails the cast.
            case 127 :
                setSecondGoodsEntity((SecondGoodsEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSecondGoodsEntity(SecondGoodsEntity goodsEntity) {
        // updateRegistration moves the slot 0 listener from the previous entity to this one, so
        // only the current entity's notifications reach onFieldChange.
        updateRegistration(0, goodsEntity);
        this.goodsEntity = goodsEntity;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new entity refreshes every data-bound widget. The
            // input listeners are not reattached, because they depend on 0x20 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        // Only schedules the rebind; executeBindings runs later and may cover several setter calls
        // at once.
        super.requestRebind();
    }
    public SecondGoodsEntity getSecondGoodsEntity() {
        return goodsEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondGoodsEntity((SecondGoodsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondGoodsEntity(SecondGoodsEntity goodsEntity, int fieldId) {
        // whole entity
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means any property may have changed, so it sets the same bit as
                    // replacing the entity.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // goodCatalogId
        else if (fieldId == 65) {
            synchronized(this) {
                    // Bit 0x2 is matched only by mask 0x23, so a catalog notification alone
                    // recomputes and redraws catalogView.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // damage
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // tradeType
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // userName
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id returns false, so notifications about properties this form does not
        // show cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the same lock means a notification arriving
            // mid-pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tradeTypeStrayTypeNameGoodsEntityTradeType = null;
        String goodsEntityUserName = null;
        String tradeTypeDamageNameGoodsEntityDamage = null;
        String goodsEntityGoodName = null;
        String goodsEntityRemake = null;
        String catalogTypeNameGoodsEntityGoodCatalogId = null;
        String goodsEntityPrice = null;
        SecondGoodsEntity goodsEntity = this.goodsEntity;
        String goodsEntityQuantity = null;

        // Masks pair a property bit with 0x1 and 0x20. For example, a damage notification sets
        // 0x4, and dirty value 0x4 passes 0x3f but only the 0x25 mask inside, so only damageView
        // is recomputed and redrawn. With a null entity each value stays null before conversion.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (goodsEntity != null) {
                    tradeTypeStrayTypeNameGoodsEntityTradeType = goodsEntity.getTradeType();
                }
                // The same local holds first the raw trade type and then the name returned by
                // SecondGoodsAdapter.strayTypeName; the conversion runs even when the entity is
                // null, on a null input.
                tradeTypeStrayTypeNameGoodsEntityTradeType = SecondGoodsAdapter.strayTypeName(tradeTypeStrayTypeNameGoodsEntityTradeType);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (goodsEntity != null) {
                    tradeTypeDamageNameGoodsEntityDamage = goodsEntity.getDamage();
                }
                // The damage value is replaced by SecondGoodsAdapter.damageName's result before it
                // reaches damageView.
                tradeTypeDamageNameGoodsEntityDamage = SecondGoodsAdapter.damageName(tradeTypeDamageNameGoodsEntityDamage);
            }
            // Name, quantity, price and remark have no bits of their own, so they are re-read only
            // for a new entity, a whole-entity notification or a full rebind.
            if ((dirtyFlags & 0x21L) != 0) {
                if (goodsEntity != null) {
                    goodsEntityGoodName = goodsEntity.getGoodName();
                    goodsEntityQuantity = goodsEntity.getQuantity();
                    goodsEntityPrice = goodsEntity.getPrice();
                    goodsEntityRemake = goodsEntity.getRemake();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (goodsEntity != null) {
                    goodsEntityUserName = goodsEntity.getUserName();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (goodsEntity != null) {
                    catalogTypeNameGoodsEntityGoodCatalogId = goodsEntity.getGoodCatalogId();
                }
                // The catalog id is turned into a display name by SecondGoodsAdapter.typeName
                // before binding, and this also happens on a null id.
                catalogTypeNameGoodsEntityGoodCatalogId = SecondGoodsAdapter.typeName(catalogTypeNameGoodsEntityGoodCatalogId);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.damageView, tradeTypeDamageNameGoodsEntityDamage);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            DetailInputFieldBindings.setDifvValue(this.goodNameInput, goodsEntityGoodName);
            DetailInputFieldBindings.setDifvValue(this.quantityInput, goodsEntityQuantity);
            TextViewBindingAdapter.setText(this.priceEdit, goodsEntityPrice);
            TextViewBindingAdapter.setText(this.remarkEdit, goodsEntityRemake);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners are attached only on a full rebind, which the constructor requests
            // through invalidateAll, not on each property change.
            DetailInputFieldBindings.setDifvValueListener(this.goodNameInput, goodNameListener);
            DetailInputFieldBindings.setDifvValueListener(this.quantityInput, quantityListener);
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, priceListener);
            TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, remarkListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The user name becomes the included layout's link url, which the include draws when
            // executeBindingsOn runs below.
            this.includeLink.setLinkUrl(goodsEntityUserName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.tradeTypeView, tradeTypeStrayTypeNameGoodsEntityTradeType);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.catalogView, catalogTypeNameGoodsEntityGoodCatalogId);
        }
        // Runs the include's pending bindings after its link url was set, so the new value appears
        // in the same pass.
        executeBindingsOn(includeLink);
    }
    public static PublishSecondGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. DataBindingUtil inflates the layout into the
        // given parent, attaching it only if attachToRoot is true, and builds this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSecondGoodsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishSecondGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_publish_second_goods, root, attachToRoot, bindingComponent);
    }
    public static PublishSecondGoodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSecondGoodsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root and binds it through bind.
        return bind(inflater.inflate(R.layout.activity_publish_second_goods, null, false), bindingComponent);
    }
    public static PublishSecondGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSecondGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout; a view from another layout, or one with no
        // tag, is rejected with a RuntimeException.
        if (!"layout/activity_publish_second_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSecondGoodsBinding(bindingComponent, view);
    }
}
