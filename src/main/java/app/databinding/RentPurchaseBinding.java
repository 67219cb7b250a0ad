/*
 * Two-way binds a RentPurchaseEntity to the rent/purchase publish form. In the entity-to-view
 * direction, setEntity or an entity notification sets bits in mDirtyFlags, and executeBindings
 * copies price, room, hall, area, title, community, address and introduction into the form fields,
 * the building-type name into the select field and the link into the included link binding. In the
 * view-to-entity direction, one InverseBindingListener per editable field reads that field's
 * current value and writes it back through the matching setter whenever an entity is set. The
 * listeners are attached only in a pass with the invalidation bit 0x8 set, which the constructor's
 * invalidateAll guarantees for the first pass.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.SecondHouseAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.DetailInputFieldBindings;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.aw.citycommunity.widget.FieldSelectView;

public class RentPurchaseBinding extends ViewDataBinding {
    /**
     * Nineteen slots; the view in slot 10 contains one include_link layout whose binding lives in
     * slot 12.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(19);
    /**
     * Views located by id rather than binding tag, placed at slots 13 to 18.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(10, new String[]{"include_link"}, new int[]{12}, new int[]{R.layout.include_link});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.identity_group, 13);
        sViewsWithIds.put(R.id.rent, 14);
        sViewsWithIds.put(R.id.purchase, 15);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv, 16);
        sViewsWithIds.put(R.id.unit_tv, 17);
        sViewsWithIds.put(R.id.publish_btn, 18);
    }

    // views
    public final FieldSelectView buildingTypeField;
    public final EditText priceEdit;
    public final EditText hallEdit;
    public final RadioGroup identityGroup;
    private final LinearLayout rootLayout;
    private final DetailInputFieldView addressField;
    private final LinearLayout linkContainer;
    private final IncludeLinkBinding includeLink;
    private final DetailInputFieldView introductionField;
    private final DetailInputFieldView titleField;
    private final DetailInputFieldView communityField;
    private final DetailInputFieldView addressInputField;
    private final EditText areaEdit;
    public final Button publishBtn;
    public final RadioButton purchaseRadio;
    public final RadioButton rentRadio;
    public final EditText roomEdit;
    public final TextView unitTv;
    public final TextView labelTv;
    // variables
    private RentPurchaseEntity entity;
    // listeners
    private InverseBindingListener priceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.price
            //         is entity.setPrice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(priceEdit);
            // localize variables for thread safety
            // entity
            com.aw.citycommunity.entity.RentPurchaseEntity entity = RentPurchaseBinding.this.entity;
            // entity != null
            boolean entityJavaLangObjectNull = false;



            // With no entity the edited value is dropped rather than stored anywhere.
            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setPrice(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies hallEdit's text into entity.hall.
     */
    private InverseBindingListener hallListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.hall
            //         is entity.setHall((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(hallEdit);
            // localize variables for thread safety
            // entity
            com.aw.citycommunity.entity.RentPurchaseEntity entity = RentPurchaseBinding.this.entity;
            // entity != null
            boolean entityJavaLangObjectNull = false;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setHall(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * addressField and addressInputField both write entity.address, so whichever of the two views
     * changes last decides the stored value.
     */
    private InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.address
            //         is entity.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldBindings.getDifvValue(addressField);
            // localize variables for thread safety
            // entity
            com.aw.citycommunity.entity.RentPurchaseEntity entity = RentPurchaseBinding.this.entity;
            // entity != null
            boolean entityJavaLangObjectNull = false;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the introduction field's value into entity.introduction.
     */
    private InverseBindingListener introductionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.introduction
            //         is entity.setIntroduction((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldBindings.getDifvValue(introductionField);
            // localize variables for thread safety
            // entity
            com.aw.citycommunity.entity.RentPurchaseEntity entity = RentPurchaseBinding.this.entity;
            // entity != null
            boolean entityJavaLangObjectNull = false;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setIntroduction(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the title field's value into entity.title.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.title
            //         is entity.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldBindings.getDifvValue(titleField);
            // localize variables for thread safety
            // entity
            com.aw.citycommunity.entity.RentPurchaseEntity entity = RentPurchaseBinding.this.entity;
            // entity != null
            boolean entityJavaLangObjectNull = false;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the community field's value into entity.community.
     */
    private InverseBindingListener communityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.community
            //         is entity.setCommunity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldBindings.getDifvValue(communityField);
            // localize variables for thread safety
            // entity
            com.aw.citycommunity.entity.RentPurchaseEntity entity = RentPurchaseBinding.this.entity;
            // entity != null
            boolean entityJavaLangObjectNull = false;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setCommunity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Second writer of entity.address; on each entity rebind this view and addressField receive
     * the same address.
     */
    private InverseBindingListener addressInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.address
            //         is entity.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldBindings.getDifvValue(addressInputField);
            // localize variables for thread safety
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            com.aw.citycommunity.entity.RentPurchaseEntity entity = RentPurchaseBinding.this.entity;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies areaEdit's text into entity.area.
     */
    private InverseBindingListener areaListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.area
            //         is entity.setArea((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(areaEdit);
            // localize variables for thread safety
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            com.aw.citycommunity.entity.RentPurchaseEntity entity = RentPurchaseBinding.this.entity;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setArea(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies roomEdit's text into entity.room.
     */
    private InverseBindingListener roomListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.room
            //         is entity.setRoom((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(roomEdit);
            // localize variables for thread safety
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            com.aw.citycommunity.entity.RentPurchaseEntity entity = RentPurchaseBinding.this.entity;



            entityJavaLangObjectNull = (entity) != (null);
            if (entityJavaLangObjectNull) {


                entity.setRoom(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bits 0x1, 0x2 and 0x4 follow the flag mapping; 0x8 marks full invalidation and also gates
     * listener attachment. Starts at -1 until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set; every mask in executeBindings includes it, so the next pass
            // rewrites all values and re-attaches all listeners.
            mDirtyFlags = 0x8L;
        }
        // The included link binding keeps its own flags, so it is invalidated separately.
        includeLink.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included link binding also counts as pending here.
        if (includeLink.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 is this binding's variable id for entity; any other id returns false.
        switch (variableId) {
            // entity
            case 127:
                setEntity((RentPurchaseEntity) variable);
                return true;
        }
        return false;
    }

    public void setEntity(RentPurchaseEntity entity) {
        // Observes the new entity at local slot 0 in place of the previous one.
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized (this) {
            // 0x1 is in every value mask (0x9, 0xb, 0xd) but not in the listener mask 0x8, so a
            // new entity refreshes the values without re-attaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public RentPurchaseEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntity((RentPurchaseEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEntity(RentPurchaseEntity entity, int fieldId) {
        // Property id 0 marks the whole entity; 17 marks buildingType (0x2) and 106 marks link
        // (0x4) per the flag mapping. Other ids return false and set no bit, so a single-property
        // notification for a field such as price or title does not by itself refresh its view.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 17:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 106:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock so a change arriving mid-pass sets bits for
        // the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RentPurchaseEntity entity = this.entity;
        java.lang.String price = null;
        java.lang.String introductionTxt = null;
        java.lang.String linkInfo = null;
        java.lang.String community = null;
        java.lang.String buildingTypeTxt = null;
        java.lang.String address = null;
        java.lang.String hall = null;
        java.lang.String buildingType = null;
        java.lang.String title = null;
        java.lang.String room = null;
        java.lang.String area = null;

        // 0xf covers all four bits, so these reads run whenever any apply block below does.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is link (0x4) plus entity (0x1) plus invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (entity != null) {
                    // read entity.link
                    linkInfo = entity.getLink();
                }
            }
            // 0x9 has no per-property bit: the plain text fields are reread only on a new entity
            // or a full invalidation.
            if ((dirtyFlags & 0x9L) != 0) {

                if (entity != null) {
                    // read entity.price
                    price = entity.getPrice();
                    // read entity.introduction
                    introductionTxt = entity.getIntroduction();
                    // read entity.community
                    community = entity.getCommunity();
                    // read entity.address
                    address = entity.getAddress();
                    // read entity.title
                    title = entity.getTitle();
                    // read entity.hall
                    hall = entity.getHall();
                    // read entity.room
                    room = entity.getRoom();
                    // read entity.area
                    area = entity.getArea();
                }
            }
            // 0xb is buildingType (0x2) plus entity plus invalidation; the raw value becomes a
            // display name through SecondHouseAdapter.buildingTypeName, which receives null when
            // no entity is set.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (entity != null) {
                        // read entity.buildingType
                        buildingType = entity.getBuildingType();
                    }


                    // read SecondHouseAdapter.buildingTypeName(entity.buildingType)
                    buildingTypeTxt = SecondHouseAdapter.buildingTypeName(buildingType);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The building-type select field is written through
            // DataBindingAdapters.bindFieldSelectValue and has no inverse listener here.
            DataBindingAdapters.bindFieldSelectValue(this.buildingTypeField, buildingTypeTxt);
        }
        // The same address value goes into both address views.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.priceEdit, price);
            TextViewBindingAdapter.setText(this.hallEdit, hall);
            DetailInputFieldBindings.setDifvValue(this.addressField, address);
            DetailInputFieldBindings.setDifvValue(this.introductionField, introductionTxt);
            DetailInputFieldBindings.setDifvValue(this.titleField, title);
            DetailInputFieldBindings.setDifvValue(this.communityField, community);
            DetailInputFieldBindings.setDifvValue(this.addressInputField, address);
            TextViewBindingAdapter.setText(this.areaEdit, area);
            TextViewBindingAdapter.setText(this.roomEdit, room);
        }
        // Listeners are attached only when 0x8 is set, and after the values above, so on the first
        // pass the initial setText calls on the EditTexts run before any watcher is installed on
        // them.
        if ((dirtyFlags & 0x8L) != 0) {
            // The three null callbacks leave the before, on and after text-change hooks unset;
            // only the inverse listener is installed.
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceListener);
            TextViewBindingAdapter.setTextWatcher(this.hallEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hallListener);
            // DetailInputFieldView fields get their inverse listeners through
            // DetailInputFieldBindings.setDifvValueListener.
            DetailInputFieldBindings.setDifvValueListener(this.addressField, addressListener);
            DetailInputFieldBindings.setDifvValueListener(this.introductionField, introductionListener);
            DetailInputFieldBindings.setDifvValueListener(this.titleField, titleListener);
            DetailInputFieldBindings.setDifvValueListener(this.communityField, communityListener);
            DetailInputFieldBindings.setDifvValueListener(this.addressInputField, addressInputListener);
            TextViewBindingAdapter.setTextWatcher(this.areaEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, areaListener);
            TextViewBindingAdapter.setTextWatcher(this.roomEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, roomListener);
        }
        // The link goes to the included binding rather than to a view of this layout.
        if ((dirtyFlags & 0xdL) != 0) {
            this.includeLink.setLinkUrl(linkInfo);
        }
        // Runs the included link binding's own pass after setLinkUrl, so it applies the value set
        // in this pass.
        executeBindingsOn(includeLink);
    }

    public RentPurchaseBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the entity at slot 0.
        super(bindingComponent, root, 1);
        // Fills 19 slots: bound views by tag, id-mapped views at 13 to 18 and the include binding
        // at 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.buildingTypeField = (FieldSelectView) bindings[4];
        // Bound views have their tag cleared once located; the id-mapped views (identity group,
        // the two radio buttons, label, unit text and publish button) are not touched.
        this.buildingTypeField.setTag(null);
        this.priceEdit = (EditText) bindings[9];
        this.priceEdit.setTag(null);
        this.hallEdit = (EditText) bindings[7];
        this.hallEdit.setTag(null);
        this.identityGroup = (RadioGroup) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressField = (DetailInputFieldView) bindings[1];
        this.addressField.setTag(null);
        // Slot 10 is the container that hosts the included link layout.
        this.linkContainer = (LinearLayout) bindings[10];
        this.linkContainer.setTag(null);
        this.includeLink = (IncludeLinkBinding) bindings[12];
        setContainedBinding(this.includeLink);
        this.introductionField = (DetailInputFieldView) bindings[11];
        this.introductionField.setTag(null);
        this.titleField = (DetailInputFieldView) bindings[2];
        this.titleField.setTag(null);
        this.communityField = (DetailInputFieldView) bindings[3];
        this.communityField.setTag(null);
        this.addressInputField = (DetailInputFieldView) bindings[5];
        this.addressInputField.setTag(null);
        this.areaEdit = (EditText) bindings[8];
        this.areaEdit.setTag(null);
        this.publishBtn = (Button) bindings[18];
        this.purchaseRadio = (RadioButton) bindings[15];
        this.rentRadio = (RadioButton) bindings[14];
        this.roomEdit = (EditText) bindings[6];
        this.roomEdit.setTag(null);
        this.unitTv = (TextView) bindings[17];
        this.labelTv = (TextView) bindings[16];
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass, which also attaches every inverse listener.
        invalidateAll();
    }

    public static RentPurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RentPurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_rent_purchase_publish and creates the binding for it.
        return (RentPurchaseBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, com.aw.citycommunity.R.layout.activity_rent_purchase_publish, root, attachToRoot, bindingComponent);
    }

    public static RentPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RentPurchaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the new root.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_rent_purchase_publish, null, false), bindingComponent);
    }

    public static RentPurchaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RentPurchaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as the activity_rent_purchase_publish layout is accepted; any other
        // view, including one with no tag, throws RuntimeException.
        if (!"layout/activity_rent_purchase_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new RentPurchaseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): entity.buildingType
        flag 2 (0x4L): entity.link
        flag 3 (0x8L): null
    flag mapping end*/
}
