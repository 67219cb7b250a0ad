/*
 * Binds a form for publishing a second-hand house listing to one SecondHouseEntity, in both
 * directions. Entity values flow into the EditTexts, the DetailInputFieldViews, the three
 * FieldSelectViews and an included link layout; edits in the EditTexts and DetailInputFieldViews
 * flow back through InverseBindingListeners into the entity's setters. A single long of dirty
 * bits, shared by setEntity, onChangeEntity, invalidateAll and executeBindings, decides which
 * views are refreshed on each binding pass. Each entity property owns one bit, 0x1 stands for the
 * whole entity and 0x10000 for a full invalidation, which also attaches the write-back listeners.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter.SecondHouseAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.DetailInputFieldBindings;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.aw.citycommunity.widget.FieldSelectView;

public class PublishSecondHouseBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Twenty-eight binding slots; the static block registers the include_link layout inside slot
     * 14 as slot 16.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(28);
    /**
     * Maps view ids to binding slots 17 to 27, which hold views found by id that carry no binding
     * expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FieldSelectView buildingTypeSelect;
    public final FieldSelectView decorateSelect;
    public final RelativeLayout defImageRoot;
    public final EditText priceEt;
    public final EditText hallEt;
    public final FieldSelectView houseAgeSelect;
    public final RadioGroup identityGroup;
    public final RadioButton identityMediation;
    public final RadioButton identityPersonal;
    private final ScrollView scrollView;
    private final EditText areaEt;
    private final DetailInputFieldView nameField;
    private final LinearLayout linearLayout;
    private final IncludeLinkBinding includeLink;
    private final DetailInputFieldView introductionField;
    private final DetailInputFieldView communityField;
    private final DetailInputFieldView addressField;
    private final EditText floorEt;
    private final EditText sumFloorEt;
    public final ImageView photoImg;
    public final TextView photoSizeTv;
    public final TextView photoTv;
    public final Button publishBtn;
    public final EditText roomEt;
    public final ImageView selectImageImg;
    public final RelativeLayout selectImageRoot;
    public final EditText toiletEt;
    public final TextView fieldLabelTv;
    /**
     * The only variable of this layout; the listeners read it when the user edits, so edits made
     * before setEntity is called are dropped.
     */
    private SecondHouseEntity entity;
    /**
     * Writes edits in priceEt back into the entity as the value TextViewBindingAdapter.getTextValue
     * returns. With no entity set, the edit is dropped. The other EditText listeners follow the
     * same rule.
     */
    private android.databinding.InverseBindingListener priceListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(priceEt);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setPrice(value);
            }
        }
    };
    private android.databinding.InverseBindingListener hallListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(hallEt);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setHall(value);
            }
        }
    };
    private android.databinding.InverseBindingListener areaListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(areaEt);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setArea(value);
            }
        }
    };
    /**
     * Reads the field through DetailInputFieldBindings.getDifvValue rather than as EditText text;
     * the introduction, community and address listeners below work the same way, and all of them
     * drop the edit when no entity is set.
     */
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = DetailInputFieldBindings.getDifvValue(nameField);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setName(value);
            }
        }
    };
    private android.databinding.InverseBindingListener introductionListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = DetailInputFieldBindings.getDifvValue(introductionField);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setIntroduction(value);
            }
        }
    };
    private android.databinding.InverseBindingListener communityListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = DetailInputFieldBindings.getDifvValue(communityField);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setCommunity(value);
            }
        }
    };
    private android.databinding.InverseBindingListener addressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = DetailInputFieldBindings.getDifvValue(addressField);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setAddress(value);
            }
        }
    };
    private android.databinding.InverseBindingListener floorListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(floorEt);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setFloor(value);
            }
        }
    };
    private android.databinding.InverseBindingListener sumFloorListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(sumFloorEt);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setSumFloor(value);
            }
        }
    };
    private android.databinding.InverseBindingListener roomListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(roomEt);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setRoom(value);
            }
        }
    };
    private android.databinding.InverseBindingListener toiletListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(toiletEt);
            SecondHouseEntity entity = PublishSecondHouseBinding.this.entity;
            boolean entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {
                entity.setToilet(value);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single
     * full-invalidation bit 0x10000.
     */
    private long mDirtyFlags = -1;
    public PublishSecondHouseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field 0, which setEntity fills with the
        // entity.
        super(bindingComponent, root, 1);
        // Walks the inflated tree and returns views in slot order, resolving tagged views, the
        // views listed in sViewsWithIds and the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.buildingTypeSelect = (FieldSelectView) bindings[1];
        // Clearing the tag that marked the view for binding leaves it free for other uses; the
        // views found by id, such as defImageRoot below, carry no such tag.
        this.buildingTypeSelect.setTag(null);
        this.decorateSelect = (FieldSelectView) bindings[12];
        this.decorateSelect.setTag(null);
        this.defImageRoot = (RelativeLayout) bindings[17];
        this.priceEt = (EditText) bindings[11];
        this.priceEt.setTag(null);
        this.hallEt = (EditText) bindings[5];
        this.hallEt.setTag(null);
        this.houseAgeSelect = (FieldSelectView) bindings[7];
        this.houseAgeSelect.setTag(null);
        this.identityGroup = (RadioGroup) bindings[24];
        this.identityMediation = (RadioButton) bindings[26];
        this.identityPersonal = (RadioButton) bindings[25];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.areaEt = (EditText) bindings[10];
        this.areaEt.setTag(null);
        this.nameField = (DetailInputFieldView) bindings[13];
        this.nameField.setTag(null);
        this.linearLayout = (LinearLayout) bindings[14];
        this.linearLayout.setTag(null);
        this.includeLink = (IncludeLinkBinding) bindings[16];
        // Registers the included binding as a child so that its lifecycle and pending state follow
        // this binding.
        setContainedBinding(this.includeLink);
        this.introductionField = (DetailInputFieldView) bindings[15];
        this.introductionField.setTag(null);
        this.communityField = (DetailInputFieldView) bindings[2];
        this.communityField.setTag(null);
        this.addressField = (DetailInputFieldView) bindings[3];
        this.addressField.setTag(null);
        this.floorEt = (EditText) bindings[8];
        this.floorEt.setTag(null);
        this.sumFloorEt = (EditText) bindings[9];
        this.sumFloorEt.setTag(null);
        this.photoImg = (ImageView) bindings[18];
        this.photoSizeTv = (TextView) bindings[22];
        this.photoTv = (TextView) bindings[19];
        this.publishBtn = (Button) bindings[27];
        this.roomEt = (EditText) bindings[4];
        this.roomEt.setTag(null);
        this.selectImageImg = (ImageView) bindings[21];
        this.selectImageRoot = (RelativeLayout) bindings[20];
        this.toiletEt = (EditText) bindings[6];
        this.toiletEt.setTag(null);
        this.fieldLabelTv = (TextView) bindings[23];
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        // invalidate flag
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x10000 already selects every view, because
                // every refresh mask in executeBindings includes it.
                mDirtyFlags = 0x10000L;
        }
        // The included link binding is invalidated as well, so both refresh together on the next
        // pass.
        includeLink.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true when only the
        // link layout is dirty.
        if (includeLink.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 127 is the id this binding uses for the entity variable; any other id returns false so
        // the caller knows it was not handled.
        if (127 == variableId) {
            setEntity((SecondHouseEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(SecondHouseEntity Entity) {
        // Observes the new entity in local slot 0 so its property notifications reach
        // onFieldChange; the slot holds one object, so the old entity is no longer tracked.
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized(this) {
            // Bit 0x1 is part of every property mask in executeBindings, so a new entity refreshes
            // every entity-driven view, but not the listeners, which need 0x10000.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its entity property changed, using the same id 127
        // as setVariable.
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public SecondHouseEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, filled by setEntity; notifications from any other slot
        // are ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeEntity((SecondHouseEntity) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids of the entity's bindable properties
    private boolean onChangeEntity(SecondHouseEntity Entity, int fieldId) {
        // Id 0 sets the same bit as replacing the entity, so every property is re-read on the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) { // buildingType
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) { // community
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) { // address
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 176) { // room
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 72) { // hall
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 221) { // toilet
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 76) { // houseAge
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 61) { // floor
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 212) { // sumFloor
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 8) { // area
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 146) { // price
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 46) { // decorate
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 117) { // name
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 106) { // link
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 91) { // introduction
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Unrecognised ids return false, leaving the flags unchanged and requesting no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // set marks fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String entityHouseAgeString = null;
        java.lang.String entityBuildingType = null;
        java.lang.String entityLink = null;
        java.lang.String entityRoom = null;
        java.lang.String entityIntroduction = null;
        java.lang.String entityAreaEmptyString = null;
        java.lang.String entityToiletEmptyString = null;
        java.lang.String entityName = null;
        java.lang.String entityAddressEmptyString = null;
        java.lang.String entityCommunityEmptyString = null;
        java.lang.String executeSecondHouseAdapterDecorateName1EntityDecorate = null;
        java.lang.String entityHallEmptyString = null;
        java.lang.String entitySumFloorEmptyString = null;
        java.lang.String entityPriceEmptyString = null;
        SecondHouseEntity entity = this.entity;
        java.lang.String entityHouseAge = null;
        java.lang.String entityFloor = null;
        java.lang.String entityDecorate = null;
        java.lang.String executeSecondHouseAdapterBuildingTypeName1EntityBuildingType = null;


        // 0x1ffff covers all seventeen bits, so any dirty state leads into the reads below.
        if ((dirtyFlags & 0x1ffffL) != 0) {

                // Each mask joins a property bit with 0x1 and 0x10000; for link, 0x14001 is 0x4000
                // plus 0x1 plus 0x10000, so the getter runs when link changed, the entity changed,
                // or everything was invalidated. With a null entity the value stays null and the
                // view is set to null.
                if (((dirtyFlags & 0x14001L) != 0)) {
                        if (entity != null) {
                                // read entity.link
                                entityLink = entity.getLink();
                        }
                }
                if (((dirtyFlags & 0x10011L) != 0)) {
                        if (entity != null) {
                                // read entity.room
                                entityRoom = entity.getRoom();
                        }
                }
                if (((dirtyFlags & 0x18001L) != 0)) {
                        if (entity != null) {
                                // read entity.introduction
                                entityIntroduction = entity.getIntroduction();
                        }
                }
                if (((dirtyFlags & 0x10401L) != 0)) {
                        if (entity != null) {
                                // read entity.area
                                entityAreaEmptyString = entity.getArea();
                        }
                }
                if (((dirtyFlags & 0x10041L) != 0)) {
                        if (entity != null) {
                                // read entity.toilet
                                entityToiletEmptyString = entity.getToilet();
                        }
                }
                if (((dirtyFlags & 0x12001L) != 0)) {
                        if (entity != null) {
                                // read entity.name
                                entityName = entity.getName();
                        }
                }
                if (((dirtyFlags & 0x10009L) != 0)) {
                        if (entity != null) {
                                // read entity.address
                                entityAddressEmptyString = entity.getAddress();
                        }
                }
                if (((dirtyFlags & 0x10005L) != 0)) {
                        if (entity != null) {
                                // read entity.community
                                entityCommunityEmptyString = entity.getCommunity();
                        }
                }
                // SecondHouseAdapter.decorateName is called even when the entity is null, so it
                // receives null in that case; houseAge and buildingType below follow the same
                // pattern.
                if (((dirtyFlags & 0x11001L) != 0)) {
                                if (entity != null) {
                                        // read entity.decorate
                                        entityDecorate = entity.getDecorate();
                                }
                        // read SecondHouseAdapter.decorateName(entity.decorate)
                        executeSecondHouseAdapterDecorateName1EntityDecorate = SecondHouseAdapter.decorateName(entityDecorate);
                }
                if (((dirtyFlags & 0x10021L) != 0)) {
                        if (entity != null) {
                                // read entity.hall
                                entityHallEmptyString = entity.getHall();
                        }
                }
                if (((dirtyFlags & 0x10201L) != 0)) {
                        if (entity != null) {
                                // read entity.sumFloor
                                entitySumFloorEmptyString = entity.getSumFloor();
                        }
                }
                if (((dirtyFlags & 0x10801L) != 0)) {
                        if (entity != null) {
                                // read entity.price
                                entityPriceEmptyString = entity.getPrice();
                        }
                }
                if (((dirtyFlags & 0x10081L) != 0)) {
                                if (entity != null) {
                                        // read entity.houseAge
                                        entityHouseAge = entity.getHouseAge();
                                }
                        // read SecondHouseAdapter.houseAgeName(entity.houseAge)
                        entityHouseAgeString = SecondHouseAdapter.houseAgeName(entityHouseAge);
                }
                if (((dirtyFlags & 0x10101L) != 0)) {
                        if (entity != null) {
                                // read entity.floor
                                entityFloor = entity.getFloor();
                        }
                }
                if (((dirtyFlags & 0x10003L) != 0)) {
                                if (entity != null) {
                                        // read entity.buildingType
                                        entityBuildingType = entity.getBuildingType();
                                }
                        // read SecondHouseAdapter.buildingTypeName(entity.buildingType)
                        executeSecondHouseAdapterBuildingTypeName1EntityBuildingType = SecondHouseAdapter.buildingTypeName(entityBuildingType);
                }
        }
        // The write phase reuses the same masks as the read phase, so each view is written only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x10003L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.buildingTypeSelect, executeSecondHouseAdapterBuildingTypeName1EntityBuildingType);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.decorateSelect, executeSecondHouseAdapterDecorateName1EntityDecorate);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            TextViewBindingAdapter.setText(this.priceEt, entityPriceEmptyString);
        }
        // Watchers and value listeners are attached only on a full invalidation, which happens in
        // the constructor and on later invalidateAll calls; a new entity does not re-attach them,
        // because the listeners read the entity field at edit time.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.priceEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceListener);
            TextViewBindingAdapter.setTextWatcher(this.hallEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hallListener);
            TextViewBindingAdapter.setTextWatcher(this.areaEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, areaListener);
            DetailInputFieldBindings.setDifvValueListener(this.nameField, nameListener);
            DetailInputFieldBindings.setDifvValueListener(this.introductionField, introductionListener);
            DetailInputFieldBindings.setDifvValueListener(this.communityField, communityListener);
            DetailInputFieldBindings.setDifvValueListener(this.addressField, addressListener);
            TextViewBindingAdapter.setTextWatcher(this.floorEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, floorListener);
            TextViewBindingAdapter.setTextWatcher(this.sumFloorEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, sumFloorListener);
            TextViewBindingAdapter.setTextWatcher(this.roomEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, roomListener);
            TextViewBindingAdapter.setTextWatcher(this.toiletEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, toiletListener);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            TextViewBindingAdapter.setText(this.hallEt, entityHallEmptyString);
        }
        // The three FieldSelectViews get display names from SecondHouseAdapter and have no
        // write-back listener, so a selection made in them does not reach the entity through this
        // binding.
        if ((dirtyFlags & 0x10081L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.houseAgeSelect, entityHouseAgeString);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            TextViewBindingAdapter.setText(this.areaEt, entityAreaEmptyString);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            DetailInputFieldBindings.setDifvValue(this.nameField, entityName);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            // Passes the link to the included binding as a variable; that binding refreshes its
            // own views when executeBindingsOn runs at the end of this method.
            this.includeLink.setLinkUrl(entityLink);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            DetailInputFieldBindings.setDifvValue(this.introductionField, entityIntroduction);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            DetailInputFieldBindings.setDifvValue(this.communityField, entityCommunityEmptyString);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            DetailInputFieldBindings.setDifvValue(this.addressField, entityAddressEmptyString);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(this.floorEt, entityFloor);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            TextViewBindingAdapter.setText(this.sumFloorEt, entitySumFloorEmptyString);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            TextViewBindingAdapter.setText(this.roomEt, entityRoom);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            TextViewBindingAdapter.setText(this.toiletEt, entityToiletEmptyString);
        }
        // Runs the included binding's pending work within this pass, after its link value was set
        // above.
        executeBindingsOn(includeLink);
    }

    /**
     * With a parent, inflation goes through DataBindingUtil so the parent's layout params and
     * attachToRoot are honoured; the default component is used when none is given.
     */
    public static PublishSecondHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSecondHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishSecondHouseBinding)DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.activity_publish_sencond_house, root, attachToRoot, bindingComponent);
    }
    public static PublishSecondHouseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSecondHouseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and handed to bind, which checks the
        // root tag.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_publish_sencond_house, null, false), bindingComponent);
    }
    public static PublishSecondHouseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishSecondHouseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must be this layout's binding tag; any other view, including one with no
        // tag, throws.
        if (!"layout/activity_publish_sencond_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSecondHouseBinding(bindingComponent, view);
    }
    static {
        // Slot 14, the linearLayout, holds the include whose binding fills slot 16.
        sIncludes.setIncludes(14, new String[] {"include_link"}, new int[] {16}, new int[] {com.aw.citycommunity.R.layout.include_link});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aw.citycommunity.R.id.def_image_root, 17);
        sViewsWithIds.put(com.aw.citycommunity.R.id.photo_img, 18);
        sViewsWithIds.put(com.aw.citycommunity.R.id.photo_tv, 19);
        sViewsWithIds.put(com.aw.citycommunity.R.id.select_image_root, 20);
        sViewsWithIds.put(com.aw.citycommunity.R.id.select_image_img, 21);
        sViewsWithIds.put(com.aw.citycommunity.R.id.photo_size_tv, 22);
        sViewsWithIds.put(com.aw.citycommunity.R.id.view_detail_input_field_label_tv, 23);
        sViewsWithIds.put(com.aw.citycommunity.R.id.identity_group, 24);
        sViewsWithIds.put(com.aw.citycommunity.R.id.identity_personal, 25);
        sViewsWithIds.put(com.aw.citycommunity.R.id.identity_mediation, 26);
        sViewsWithIds.put(com.aw.citycommunity.R.id.publish_btn, 27);
    }
}
