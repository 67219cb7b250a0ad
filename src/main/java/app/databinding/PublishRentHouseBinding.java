/*
 * Keeps the views of the activity_publish_rent_house layout, and the nested include_link binding,
 * in step with one RentHouseEntity. setRentHouse and property notifications from the entity only
 * set bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * reads just the entity properties the bits cover, and pushes them into the views. The eleven text
 * fields also carry inverse listeners, attached on the first pass, that copy edits back into
 * whichever entity is current. The static inflate and bind factories build the binding from an
 * inflated layout after checking its root tag.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import app.adapter.MyPublishRentHouseAdapter;
import app.adapter.SecondHouseAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.DetailInputFieldBindings;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.aw.citycommunity.widget.FieldSelectView;

/**
 * Binds a RentHouseEntity to the rent-house publish form. Text fields go both ways: executeBindings() writes
 * entity values into the views, and the listeners copy edits back into the entity. The selectors
 * are only written to.
 */
public class PublishRentHouseBinding extends android.databinding.ViewDataBinding {

    /**
     * Tells mapBindings that the view at index 15 (contentLayout) holds one include_link layout,
     * whose binding is placed at index 17 of the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Views with an id but no binding expression, mapped to slots 18 to 28 of the bindings array.
     * They are found by id, so the constructor clears no tag on them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Shows the building type name from SecondHouseAdapter.buildingTypeName and is refreshed on
     * bit 0x2.
     */
    public final FieldSelectView typeSelect;

    /**
     * Shows the decoration name from SecondHouseAdapter.decorateName and is refreshed on bit 0x4.
     */
    public final FieldSelectView decorateDisplay;

    public final RelativeLayout defImageRoot;

    public final EditText priceEdit;

    public final EditText hallEdit;

    /**
     * The identity radio views, and the photo, label and publish views further down, are only
     * looked up by id; executeBindings never touches them.
     */
    public final RadioGroup identityGroup;

    public final RadioButton mediationRadio;

    public final RadioButton personalRadio;

    /**
     * executeBindings fills this selector with the lessee type name from
     * MyPublishRentHouseAdapter.getLesseeTypeName, not with a decoration value. It is refreshed on
     * bit 0x40.
     */
    public final FieldSelectView decorateSelect;

    private final ScrollView rootScroll;

    private final DetailInputFieldView nameInput;

    private final LinearLayout contentLayout;

    /**
     * Binding of the nested include_link layout. It gets the entity's link through setLinkUrl, and
     * its own pending work counts in hasPendingBindings.
     */
    private final IncludeLinkBinding linkInclude;

    private final DetailInputFieldView introductionInput;

    private final DetailInputFieldView communityInput;

    private final DetailInputFieldView addressInput;

    private final EditText floorEdit;

    private final EditText sumFloorEdit;

    private final EditText areaEdit;

    /**
     * Shows the pay type name from MyPublishRentHouseAdapter.getPayTypeName and is refreshed on
     * bit 0x8.
     */
    public final FieldSelectView payRentSelect;

    public final ImageView photoImage;

    public final TextView photoSizeText;

    public final TextView photoText;

    public final Button publishButton;

    public final EditText roomEdit;

    public final ImageView selectImage;

    public final RelativeLayout selectImageRoot;

    public final EditText toiletEdit;

    public final TextView labelText;

    /**
     * May be null. The listeners and executeBindings() both allow for that.
     */
    private RentHouseEntity rentHouse;
    /**
     * Runs on each text change in priceEdit and stores the current text as the entity's price.
     * Every listener below repeats this read-then-set pattern for one property each.
     */
    private android.databinding.InverseBindingListener priceListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String priceValue = TextViewBindingAdapter.getTextString(priceEdit);
            RentHouseEntity value = rentHouse;
            // With no entity set, the text stays only in the view and nothing is stored. A later
            // setRentHouse overwrites it with the new entity's values on the next pass.
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setPrice(priceValue);
            }
        }
    };
    private android.databinding.InverseBindingListener hallListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String hallValue = TextViewBindingAdapter.getTextString(hallEdit);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setHall(hallValue);
            }
        }
    };
    /**
     * The four DetailInputFieldView listeners read through DetailInputFieldBindings.getDifvValue
     * rather than from an EditText. They are registered with setDifvValueListener instead of a
     * text watcher.
     */
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String nameValue = DetailInputFieldBindings.getDifvValue(nameInput);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setName(nameValue);
            }
        }
    };
    private android.databinding.InverseBindingListener introductionListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String introductionValue = DetailInputFieldBindings.getDifvValue(introductionInput);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setIntroduction(introductionValue);
            }
        }
    };
    private android.databinding.InverseBindingListener communityListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String communityValue = DetailInputFieldBindings.getDifvValue(communityInput);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setCommunity(communityValue);
            }
        }
    };
    private android.databinding.InverseBindingListener addressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String addressValue = DetailInputFieldBindings.getDifvValue(addressInput);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setAddress(addressValue);
            }
        }
    };
    private android.databinding.InverseBindingListener floorListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String floorValue = TextViewBindingAdapter.getTextString(floorEdit);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setFloor(floorValue);
            }
        }
    };
    private android.databinding.InverseBindingListener sumFloorListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String sumFloorValue = TextViewBindingAdapter.getTextString(sumFloorEdit);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setSumFloor(sumFloorValue);
            }
        }
    };
    private android.databinding.InverseBindingListener areaListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String areaValue = TextViewBindingAdapter.getTextString(areaEdit);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setArea(areaValue);
            }
        }
    };
    private android.databinding.InverseBindingListener roomListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String roomValue = TextViewBindingAdapter.getTextString(roomEdit);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setRoom(roomValue);
            }
        }
    };
    private android.databinding.InverseBindingListener toiletListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String toiletValue = TextViewBindingAdapter.getTextString(toiletEdit);
            RentHouseEntity value = rentHouse;
            boolean javaLangObjectRefRentHouse = (value != null) ? true : false;
            if (javaLangObjectRefRentHouse) {
                value.setToilet(toiletValue);
            }
        }
    };
    /**
     * Bits are 0x1 for a whole-entity change, 0x2, 0x4, 0x8, 0x10 and 0x40 for single-property changes,
     * and 0x20 for listener attachment. The initial -1 is replaced by the constructor's call to
     * invalidateAll().
     */
    private long dirtyFlags = -1;

    static {
        // Twenty-nine slots in all. Indexes 0 to 17 are tagged views or the include, and 18 to 28
        // come from sViewsWithIds.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(29);
        includes.setIncludes(15,
                new String[]{"include_link"},
                new int[]{17},
                new int[]{R.layout.include_link});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.def_image_root, 18);
        sViewsWithIds.put(R.id.photo_img, 19);
        sViewsWithIds.put(R.id.photo_tv, 20);
        sViewsWithIds.put(R.id.select_image_root, 21);
        sViewsWithIds.put(R.id.select_image_img, 22);
        sViewsWithIds.put(R.id.photo_size_tv, 23);
        sViewsWithIds.put(R.id.view_detail_input_field_label_tv, 24);
        sViewsWithIds.put(R.id.identity_group, 25);
        sViewsWithIds.put(R.id.identity_personal, 26);
        sViewsWithIds.put(R.id.identity_mediation, 27);
        sViewsWithIds.put(R.id.publish_btn, 28);
    }

    public PublishRentHouseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot; slot 0 is the entity registered in setRentHouse.
        super(bindingComponent, root, 1);
        // Fills a 29-entry array by walking the view tree under root. Binding tags, includes and
        // sViewsWithIds decide each view's index.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, includes, sViewsWithIds);
        this.typeSelect = (FieldSelectView) bindings[1];
        // Clears the binding tag the layout put on this view, which was needed only to find it in
        // mapBindings. The same step follows every view taken from a tagged slot.
        this.typeSelect.setTag(null);
        this.decorateDisplay = (FieldSelectView) bindings[11];
        this.decorateDisplay.setTag(null);
        // Views from sViewsWithIds carry no binding tag, so none is cleared.
        this.defImageRoot = (RelativeLayout) bindings[18];
        this.priceEdit = (EditText) bindings[10];
        this.priceEdit.setTag(null);
        this.hallEdit = (EditText) bindings[5];
        this.hallEdit.setTag(null);
        this.identityGroup = (RadioGroup) bindings[25];
        this.mediationRadio = (RadioButton) bindings[27];
        this.personalRadio = (RadioButton) bindings[26];
        this.decorateSelect = (FieldSelectView) bindings[13];
        this.decorateSelect.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.nameInput = (DetailInputFieldView) bindings[14];
        this.nameInput.setTag(null);
        this.contentLayout = (LinearLayout) bindings[15];
        this.contentLayout.setTag(null);
        this.linkInclude = (IncludeLinkBinding) bindings[17];
        // Registers the include as a child binding so that it follows this binding's lifecycle.
        setContainedBinding(this.linkInclude);
        this.introductionInput = (DetailInputFieldView) bindings[16];
        this.introductionInput.setTag(null);
        this.communityInput = (DetailInputFieldView) bindings[2];
        this.communityInput.setTag(null);
        this.addressInput = (DetailInputFieldView) bindings[3];
        this.addressInput.setTag(null);
        this.floorEdit = (EditText) bindings[7];
        this.floorEdit.setTag(null);
        this.sumFloorEdit = (EditText) bindings[8];
        this.sumFloorEdit.setTag(null);
        this.areaEdit = (EditText) bindings[9];
        this.areaEdit.setTag(null);
        this.payRentSelect = (FieldSelectView) bindings[12];
        this.payRentSelect.setTag(null);
        this.photoImage = (ImageView) bindings[19];
        this.photoSizeText = (TextView) bindings[23];
        this.photoText = (TextView) bindings[20];
        this.publishButton = (Button) bindings[28];
        this.roomEdit = (EditText) bindings[4];
        this.roomEdit.setTag(null);
        this.selectImage = (ImageView) bindings[22];
        this.selectImageRoot = (RelativeLayout) bindings[21];
        this.toiletEdit = (EditText) bindings[6];
        this.toiletEdit.setTag(null);
        this.labelText = (TextView) bindings[24];
        // invalidateAll() comes last because it calls linkInclude.invalidateAll(), so linkInclude must already be
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 0x20 alone is enough. Every mask in executeBindings
            // includes 0x20, so the next pass rereads every property and also attaches the
            // listeners.
            dirtyFlags = 0x20L;
        }
        // Marks the include dirty too, so its views are rewritten when executeBindingsOn runs at
        // the end of the next pass.
        linkInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (linkInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 127:
                setRentHouse((RentHouseEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 here is the one that onFieldChange(int, Object, int) routes to onChangeRentHouse. Setting null is
     * allowed and clears the form on the next pass.
     */
    public void setRentHouse(RentHouseEntity rentHouse) {
        // Moves the change listener from the previous entity to this one, so notifications from
        // the old entity stop reaching onFieldChange.
        updateRegistration(0, rentHouse);
        this.rentHouse = rentHouse;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its variable 127 changed.
        notifyPropertyChanged(127);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame fold into one pass.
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
    /**
     * Id 0 means the whole entity changed and sets 0x1, which rereads everything. The other ids
     * each mark one group: 228 type (0x2), 46 decorate (0x4), 132 payRent (0x8), 106 link (0x10), 104 lessee (0x40).
     * Unknown ids return false and set no bit.
     */
    private boolean onChangeRentHouse(RentHouseEntity rentHouse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. Bits set by a change during this pass
        // therefore survive for the next pass instead of being wiped when this one ends.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rentHouseSumFloor = null;
        java.lang.String rentHousePayRentPayTypeNamePayRent = null;
        java.lang.String rentHouseArea = null;
        java.lang.String rentHouseCommunity = null;
        java.lang.String rentHouseFloor = null;
        java.lang.String rentHouseLink = null;
        java.lang.String rentHouseLesseeLesseeTypeNamePayRent = null;
        java.lang.String rentHouseDecorateDecorateNameDecorate = null;
        java.lang.String rentHouseTypeBuildingTypeNamePayRentType = null;
        java.lang.String rentHouseName = null;
        java.lang.String rentHousePrice = null;
        java.lang.String rentHouseHall = null;
        java.lang.String rentHouseIntroduction = null;
        // Reads the field once, so every view in this pass is filled from the same entity even if
        // setRentHouse runs meanwhile.
        RentHouseEntity rentHouse = this.rentHouse;
        java.lang.String rentHouseRoom = null;
        java.lang.String rentHouseToilet = null;
        java.lang.String rentHouseAddress = null;

        // 0x7f covers all seven bits, so any pending flag causes the entity to be read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x31 is 0x20, 0x10 and 0x1. The link is reread on the first pass, on a whole-entity
            // change, or on a link notification (id 106).
            if ((dirtyFlags & 0x31L) != 0) {
                if (rentHouse != null) {
                    // read rentHouse.link
                    rentHouseLink = rentHouse.getLink();
                }
            }
            // 0x21 holds no single-property bit, so the eleven text values are reread only on the
            // first pass or a whole-entity change. A notification with any id other than 0 leaves
            // them as they are.
            if ((dirtyFlags & 0x21L) != 0) {
                if (rentHouse != null) {
                    // read rentHouse.price
                    rentHousePrice = rentHouse.getPrice();
                    // read rentHouse.introduction
                    rentHouseIntroduction = rentHouse.getIntroduction();
                    // read rentHouse.room
                    rentHouseRoom = rentHouse.getRoom();
                    // read rentHouse.community
                    rentHouseCommunity = rentHouse.getCommunity();
                    // read rentHouse.address
                    rentHouseAddress = rentHouse.getAddress();
                    // read rentHouse.floor
                    rentHouseFloor = rentHouse.getFloor();
                    // read rentHouse.hall
                    rentHouseHall = rentHouse.getHall();
                    // read rentHouse.area
                    rentHouseArea = rentHouse.getArea();
                    // read rentHouse.sumFloor
                    rentHouseSumFloor = rentHouse.getSumFloor();
                    // read rentHouse.name
                    rentHouseName = rentHouse.getName();
                    // read rentHouse.toilet
                    rentHouseToilet = rentHouse.getToilet();
                }
            }
            // Example: a payRent notification (id 132) leaves only 0x8. 0x8 & 0x29 is nonzero,
            // while 0x8 masked with 0x31, 0x21, 0x61, 0x25 or 0x23 gives 0, so only payRentSelect
            // is rewritten.
            if ((dirtyFlags & 0x29L) != 0) {
                {
                    // read MyPublishRentHouseAdapter.getPayTypeName(rentHouse.payRent)
                    rentHousePayRentPayTypeNamePayRent = MyPublishRentHouseAdapter.getPayTypeName((rentHouse != null) ? rentHouse.getPayRent() : null);
                }
            }
            // Lessee uses bit 0x40 together with 0x20 and 0x1, and its name ends up in
            // decorateSelect.
            if ((dirtyFlags & 0x61L) != 0) {
                // read MyPublishRentHouseAdapter.getLesseeTypeName(rentHouse.lessee)
                rentHouseLesseeLesseeTypeNamePayRent = MyPublishRentHouseAdapter.getLesseeTypeName((rentHouse != null) ? rentHouse.getLessee() : null);
            }
            // Decoration uses 0x4. The raw code from getDecorate is turned into a display name
            // before it reaches decorateDisplay.
            if ((dirtyFlags & 0x25L) != 0) {
                {
                    // read rentHouse.decorate
                    java.lang.String rentHouseDecorate = (rentHouse != null) ? rentHouse.getDecorate() : null;
                    {
                        // read SecondHouseAdapter.decorateName(rentHouse.decorate)
                        rentHouseDecorateDecorateNameDecorate = SecondHouseAdapter.decorateName(rentHouseDecorate);
                    }
                }
            }
            // Type uses 0x2. The raw value from getType is turned into a building type name for
            // typeSelect.
            if ((dirtyFlags & 0x23L) != 0) {
                {
                    // read rentHouse.type
                    java.lang.String rentHouseTypePayRentType = (rentHouse != null) ? rentHouse.getType() : null;
                    {
                        // read SecondHouseAdapter.buildingTypeName(rentHouse.type)
                        rentHouseTypeBuildingTypeNamePayRentType = SecondHouseAdapter.buildingTypeName(rentHouseTypePayRentType);
                    }
                }
            }
        }
        // Each view write is guarded by the same mask as its read, so a view is only touched when
        // the value computed above is fresh. A value whose bit was clear stays null and is never
        // written.
        if ((dirtyFlags & 0x23L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.typeSelect, rentHouseTypeBuildingTypeNamePayRentType);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.decorateDisplay, rentHouseDecorateDecorateNameDecorate);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.decorateSelect, rentHouseLesseeLesseeTypeNamePayRent);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is already equal, which
            // keeps the cursor in place and avoids a needless text change.
            TextViewBindingAdapter.setText(this.priceEdit, rentHousePrice);
            TextViewBindingAdapter.setText(this.hallEdit, rentHouseHall);
            DetailInputFieldBindings.setDifvValue(this.nameInput, rentHouseName);
            DetailInputFieldBindings.setDifvValue(this.introductionInput, rentHouseIntroduction);
            DetailInputFieldBindings.setDifvValue(this.communityInput, rentHouseCommunity);
            DetailInputFieldBindings.setDifvValue(this.addressInput, rentHouseAddress);
            TextViewBindingAdapter.setText(this.floorEdit, rentHouseFloor);
            TextViewBindingAdapter.setText(this.sumFloorEdit, rentHouseSumFloor);
            TextViewBindingAdapter.setText(this.areaEdit, rentHouseArea);
            TextViewBindingAdapter.setText(this.roomEdit, rentHouseRoom);
            TextViewBindingAdapter.setText(this.toiletEdit, rentHouseToilet);
        }
        // Only invalidateAll() sets 0x20. setRentHouse therefore rewrites values but never reattaches
        // listeners. On the first pass the values above are written before these listener calls.
        if ((dirtyFlags & 0x20L) != 0) {
            // Each watcher passes null for the before, on and after callbacks and supplies only
            // the inverse listener, which pushes the edit back into the entity.
            TextViewBindingAdapter.setTextWatcher(this.priceEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceListener);
            TextViewBindingAdapter.setTextWatcher(this.hallEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hallListener);
            DetailInputFieldBindings.setDifvValueListener(this.nameInput, nameListener);
            DetailInputFieldBindings.setDifvValueListener(this.introductionInput, introductionListener);
            DetailInputFieldBindings.setDifvValueListener(this.communityInput, communityListener);
            DetailInputFieldBindings.setDifvValueListener(this.addressInput, addressListener);
            TextViewBindingAdapter.setTextWatcher(this.floorEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, floorListener);
            TextViewBindingAdapter.setTextWatcher(this.sumFloorEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, sumFloorListener);
            TextViewBindingAdapter.setTextWatcher(this.areaEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, areaListener);
            TextViewBindingAdapter.setTextWatcher(this.roomEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, roomListener);
            TextViewBindingAdapter.setTextWatcher(this.toiletEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, toiletListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The entity's link is handed to the include. Its views change only when
                // executeBindingsOn below runs the include's own bindings.
                this.linkInclude.setLinkUrl(rentHouseLink);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.payRentSelect, rentHousePayRentPayTypeNamePayRent);
        }
        // Runs the include's pending bindings within this pass instead of waiting for it to
        // schedule its own.
        executeBindingsOn(this.linkInclude);
    }
    /**
     * Uses the default component from DataBindingUtil. The overloads below differ only in the
     * component and in whether a parent is given.
     */
    public static PublishRentHouseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PublishRentHouseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PublishRentHouseBinding)android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.activity_publish_rent_house, root, attachToRoot, bindingComponent);
    }
    public static PublishRentHouseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PublishRentHouseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check applies here too.
        return bind(inflater.inflate(R.layout.activity_publish_rent_house, null, false), bindingComponent);
    }
    public static PublishRentHouseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PublishRentHouseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. A view from another layout, or one without the tag,
        // is rejected before any view lookup.
        if (!"layout/activity_publish_rent_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishRentHouseBinding(bindingComponent, view);
    }
}
