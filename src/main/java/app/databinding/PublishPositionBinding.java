/*
 * Binds the position publishing screen to a PositionEntity held in mPosition, with one dirty bit
 * per bound property so that a change to one property refreshes only its own view. Two EditTexts
 * and four DetailInputFieldViews are two-way: executeBindings pushes entity values into them, and
 * six inverse listeners write user input back through the entity's setters. The FieldSelectView
 * selectors and the included link layout are filled from getters only. The radio groups, checkbox
 * and button are merely located and exposed. setPosition, property callbacks and invalidateAll set
 * bits in mDirtyFlags and request a rebind, which executeBindings consumes.
 */
package app.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged;
import android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged;
import android.databinding.adapters.TextViewBindingAdapter.OnTextChanged;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.DetailInputFieldBindings;

public class PublishPositionBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // 25 slots in total. The link include sits inside the view at slot 1, and its binding is
        // placed at slot 14.
        includes = new ViewDataBinding.IncludedLayouts(25);
        includes.setIncludes(1, 
            new String[] {"include_link"},
            new int[] {14},
            new int[] {R.layout.include_link});
        // Ten id-only views (radio groups and buttons, liability checkbox and text, publish
        // button) are located by id into slots 15 to 24. They have no binding expressions.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.identity_group, 15);
        viewIds.put(R.id.identity_personal, 16);
        viewIds.put(R.id.identity_mediation, 17);
        viewIds.put(R.id.position_type_group, 18);
        viewIds.put(R.id.full_time, 19);
        viewIds.put(R.id.part_time, 20);
        viewIds.put(R.id.internship, 21);
        viewIds.put(R.id.liability_cb, 22);
        viewIds.put(R.id.liability_tv, 23);
        viewIds.put(R.id.publish_btn, 24);
    }
    // views
    public final com.aw.citycommunity.widget.FieldSelectView countSelect;
    /**
     * The FieldSelectView fields are filled one-way through
     * DataBindingAdapters.bindFieldSelectValue. Nothing in this class writes a selection back to
     * the position.
     */
    public final com.aw.citycommunity.widget.FieldSelectView educationSelect;
    public final com.aw.citycommunity.widget.FieldSelectView experienceSelect;
    /**
     * The radio buttons and groups are only located; this binding neither sets nor reads their
     * checked state.
     */
    public final android.widget.RadioButton fullTimeRadio;
    public final android.widget.RadioGroup identityGroup;
    public final android.widget.RadioButton mediationRadio;
    public final android.widget.RadioButton personalRadio;
    public final com.aw.citycommunity.widget.FieldSelectView industrySelect;
    public final android.widget.RadioButton internshipRadio;
    public final android.widget.CheckBox liabilityCheck;
    public final android.widget.TextView liabilityText;
    private final android.widget.ScrollView scrollView;
    private final android.widget.LinearLayout contentLayout;
    /**
     * Child binding of the include_link layout; it receives position.getName() as its link URL.
     */
    private final IncludeLinkBinding linkInclude;
    private final android.widget.EditText descriptionEdit;
    private final android.widget.EditText companyProfileEdit;
    /**
     * Custom field views bound in both directions through DetailInputFieldBindings: setDifvValue
     * pushes values in, getDifvValue reads them back, and setDifvValueListener registers the
     * inverse listener.
     */
    private final com.aw.citycommunity.widget.DetailInputFieldView companyNameField;
    private final com.aw.citycommunity.widget.DetailInputFieldView emailField;
    private final com.aw.citycommunity.widget.DetailInputFieldView addressField;
    private final com.aw.citycommunity.widget.DetailInputFieldView positionNameField;
    public final android.widget.RadioButton partTimeRadio;
    public final android.widget.RadioGroup positionTypeGroup;
    public final android.widget.Button publishButton;
    public final com.aw.citycommunity.widget.FieldSelectView salarySelect;
    public final com.aw.citycommunity.widget.FieldSelectView scaleSelect;
    // variables
    private PositionEntity mPosition;
    // Inverse Binding Event Handlers
    private InverseBindingListener descriptionEdittextAttrChanged = new InverseBindingListener() {
        // Attached as descriptionEdit's text watcher. It copies the text into positionDescribe of
        // the position current at callback time, and does nothing while mPosition is null.
        @Override
        public void onChange() {
            // Inverse of position.positionDescribe
            //         is position.setPositionDescribe((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionEdit);
            // localize variables for thread safety
            // position
            PositionEntity position = mPosition;
            // position != null
            boolean positionJavaLangObjectNull = (position) != (null);
            if (positionJavaLangObjectNull) {
                position.setPositionDescribe(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for companyProfileEdit, writing through setCompanyProfile.
     */
    private InverseBindingListener companyProfileEdittextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of position.companyProfile
            //         is position.setCompanyProfile((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companyProfileEdit);
            // localize variables for thread safety
            // position
            PositionEntity position = mPosition;
            // position != null
            boolean positionJavaLangObjectNull = (position) != (null);
            if (positionJavaLangObjectNull) {
                position.setCompanyProfile(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Registered on companyNameField through setDifvValueListener. It reads the field with
     * getDifvValue and stores the value through setCompanyName when a position is set.
     */
    private InverseBindingListener companyNameFieldAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of position.companyName
            //         is position.setCompanyName((String) callbackArg_0)
            String callbackArg_0 = DetailInputFieldBindings.getDifvValue(companyNameField);
            // localize variables for thread safety
            // position
            PositionEntity position = mPosition;
            // position != null
            boolean positionJavaLangObjectNull = (position) != (null);
            if (positionJavaLangObjectNull) {
                position.setCompanyName(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * The email field's value is stored as given; this class applies no format check.
     */
    private InverseBindingListener emailFieldAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of position.email
            //         is position.setEmail((String) callbackArg_0)
            String callbackArg_0 = DetailInputFieldBindings.getDifvValue(emailField);
            // localize variables for thread safety
            // position
            PositionEntity position = mPosition;
            // position != null
            boolean positionJavaLangObjectNull = (position) != (null);
            if (positionJavaLangObjectNull) {
                position.setEmail(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the address field's value through setAddress.
     */
    private InverseBindingListener addressFieldAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of position.address
            //         is position.setAddress((String) callbackArg_0)
            String callbackArg_0 = DetailInputFieldBindings.getDifvValue(addressField);
            // localize variables for thread safety
            // position
            PositionEntity position = mPosition;
            // position != null
            boolean positionJavaLangObjectNull = (position) != (null);
            if (positionJavaLangObjectNull) {
                position.setAddress(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the position-name field's value through setPositionName. The separate name property
     * is not written here; it only drives the link include.
     */
    private InverseBindingListener positionNameFieldAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of position.positionName
            //         is position.setPositionName((String) callbackArg_0)
            String callbackArg_0 = DetailInputFieldBindings.getDifvValue(positionNameField);
            // localize variables for thread safety
            // position
            PositionEntity position = mPosition;
            // position != null
            boolean positionJavaLangObjectNull = (position) != (null);
            if (positionJavaLangObjectNull) {
                position.setPositionName(((String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public PublishPositionBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, slot 0, used for the position.
        super(bindingComponent, root, 1);
        // mapBindings fills all 25 slots from layout tags, the viewIds table and the include.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, includes, viewIds);
        // Slot numbers follow the layout's tag order, not the field order here; for example,
        // countSelect is slot 9 while companyNameField is slot 2.
        this.countSelect = (com.aw.citycommunity.widget.FieldSelectView) bindings[9];
        this.countSelect.setTag(null);
        this.educationSelect = (com.aw.citycommunity.widget.FieldSelectView) bindings[11];
        this.educationSelect.setTag(null);
        this.experienceSelect = (com.aw.citycommunity.widget.FieldSelectView) bindings[10];
        this.experienceSelect.setTag(null);
        // Views taken from the viewIds table have no layout tag, so nothing is cleared on them.
        this.fullTimeRadio = (android.widget.RadioButton) bindings[19];
        this.identityGroup = (android.widget.RadioGroup) bindings[15];
        this.mediationRadio = (android.widget.RadioButton) bindings[17];
        this.personalRadio = (android.widget.RadioButton) bindings[16];
        this.industrySelect = (com.aw.citycommunity.widget.FieldSelectView) bindings[4];
        this.industrySelect.setTag(null);
        this.internshipRadio = (android.widget.RadioButton) bindings[21];
        this.liabilityCheck = (android.widget.CheckBox) bindings[22];
        this.liabilityText = (android.widget.TextView) bindings[23];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.linkInclude = (IncludeLinkBinding) bindings[14];
        // Makes this binding the include's container, so the include's rebind requests go through
        // this binding.
        setContainedBinding(this.linkInclude);
        this.descriptionEdit = (android.widget.EditText) bindings[12];
        this.descriptionEdit.setTag(null);
        this.companyProfileEdit = (android.widget.EditText) bindings[13];
        this.companyProfileEdit.setTag(null);
        this.companyNameField = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[2];
        this.companyNameField.setTag(null);
        this.emailField = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[5];
        this.emailField.setTag(null);
        this.addressField = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[6];
        this.addressField.setTag(null);
        this.positionNameField = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[7];
        this.positionNameField.setTag(null);
        this.partTimeRadio = (android.widget.RadioButton) bindings[20];
        this.positionTypeGroup = (android.widget.RadioGroup) bindings[18];
        this.publishButton = (android.widget.Button) bindings[24];
        this.salarySelect = (com.aw.citycommunity.widget.FieldSelectView) bindings[8];
        this.salarySelect.setTag(null);
        this.scaleSelect = (com.aw.citycommunity.widget.FieldSelectView) bindings[3];
        this.scaleSelect.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Schedules the first full pass, which fills every bound view and attaches the six inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is part of every mask in executeBindings, so this single bit refreshes
                // every view and reattaches the listeners. The assignment replaces any pending
                // bits.
                mDirtyFlags = 0x4000L;
        }
        // The include is invalidated too; its pending work runs at the end of executeBindings.
        linkInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then the link include. The result is true if
        // either still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        switch(variableId) {
            // Variable id 127 is position here; other ids are declined with false so the caller
            // knows this layout does not declare them.
            case 127 :
                setPosition((PositionEntity) variable);
                return true;
        }
        return false;
    }

    public void setPosition(PositionEntity position) {
        // Moves the property listener to the new entity, so callbacks from the previous one stop
        // marking this binding dirty.
        updateRegistration(0, position);
        this.mPosition = position;
        synchronized(this) {
            // Bit 0x1 is in every property mask (for example 0x4011 for email), so a new position
            // refreshes all views. Lacking 0x4000, it does not reattach the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        // Schedules the pass instead of running it now, so several changes are applied together.
        super.requestRebind();
    }

    public PositionEntity getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; callbacks for other slots return false.
        switch (localFieldId) {
            case 0 :
                return onFieldChangePosition((PositionEntity) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangePosition(PositionEntity Position, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed; it is handled like a new position.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
                    // address
                    case 2: {
                        // Each property id sets exactly one bit. For example, address (2) sets
                        // 0x20; in executeBindings only mask 0x4021 contains that bit, so only
                        // addressField is re-read and reset.
                        synchronized(this) {
                            mDirtyFlags |= 0x20L;
                        }
                        return true;
                    }
                    // companyName
                    case 33: {
                        synchronized(this) {
                            mDirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    // companyProfile
                    case 34: {
                        synchronized(this) {
                            // companyProfile sets 0x2000, which only mask 0x6001 contains, so just
                            // companyProfileEdit is refreshed.
                            mDirtyFlags |= 0x2000L;
                        }
                        return true;
                    }
                    // count
                    case 39: {
                        synchronized(this) {
                            mDirtyFlags |= 0x200L;
                        }
                        return true;
                    }
                    // education
                    case 49: {
                        synchronized(this) {
                            mDirtyFlags |= 0x800L;
                        }
                        return true;
                    }
                    // email
                    case 50: {
                        synchronized(this) {
                            mDirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    // experience
                    case 53: {
                        synchronized(this) {
                            mDirtyFlags |= 0x400L;
                        }
                        return true;
                    }
                    // industry
                    case 88: {
                        synchronized(this) {
                            mDirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                    // name
                    case 117: {
                        synchronized(this) {
                            // name sets 0x40. Its only consumer is the link include's URL under
                            // mask 0x4041.
                            mDirtyFlags |= 0x40L;
                        }
                        return true;
                    }
                    // positionDescribe
                    case 140: {
                        synchronized(this) {
                            mDirtyFlags |= 0x1000L;
                        }
                        return true;
                    }
                    // positionName
                    case 142: {
                        synchronized(this) {
                            mDirtyFlags |= 0x80L;
                        }
                        return true;
                    }
                    // salaryRange
                    case 179: {
                        synchronized(this) {
                            mDirtyFlags |= 0x100L;
                        }
                        return true;
                    }
                    // scale
                    case 180: {
                        synchronized(this) {
                            mDirtyFlags |= 0x4L;
                        }
                        return true;
                    }
        }
        // Property ids not listed here change no bound view and are reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; bits set while views are updating
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String positionEmail = null;
        // Every value starts null, so when position is null the views below are written with null
        // rather than skipped.
        String positionSalaryRange = null;
        // position
        PositionEntity position = mPosition;
        String positionScale = null;
        String positionPositionName = null;
        String positionExperience = null;
        String positionCompanyProfile = null;
        String positionAddress = null;
        String positionPositionDescribe = null;
        String positionCount = null;
        String positionCompanyName = null;
        String positionEducation = null;
        String positionName = null;
        String positionIndustry = null;

        // 0x7fff covers all fifteen flags, so any pending bit leads into the reads.
        if ((dirtyFlags & 0x7fffL) != 0) {

                // Each read mask is 0x4000 (invalidate all) | 0x1 (new position) | the property's
                // own bit. For example, dirtyFlags 0x10 from an email change matches 0x4011 and no
                // other mask, so only getEmail is called.
                if ((dirtyFlags & 0x4011L) != 0 && position != null) {
                    positionEmail = position.getEmail();
                }
                if ((dirtyFlags & 0x4101L) != 0 && position != null) {
                    positionSalaryRange = position.getSalaryRange();
                }
                if ((dirtyFlags & 0x4005L) != 0 && position != null) {
                    positionScale = position.getScale();
                }
                if ((dirtyFlags & 0x4081L) != 0 && position != null) {
                    positionPositionName = position.getPositionName();
                }
                if ((dirtyFlags & 0x4401L) != 0 && position != null) {
                    positionExperience = position.getExperience();
                }
                if ((dirtyFlags & 0x6001L) != 0 && position != null) {
                    positionCompanyProfile = position.getCompanyProfile();
                }
                if ((dirtyFlags & 0x4021L) != 0 && position != null) {
                    positionAddress = position.getAddress();
                }
                if ((dirtyFlags & 0x5001L) != 0 && position != null) {
                    positionPositionDescribe = position.getPositionDescribe();
                }
                if ((dirtyFlags & 0x4201L) != 0 && position != null) {
                    positionCount = position.getCount();
                }
                if ((dirtyFlags & 0x4003L) != 0 && position != null) {
                    positionCompanyName = position.getCompanyName();
                }
                if ((dirtyFlags & 0x4801L) != 0 && position != null) {
                    positionEducation = position.getEducation();
                }
                if ((dirtyFlags & 0x4041L) != 0 && position != null) {
                    positionName = position.getName();
                }
                if ((dirtyFlags & 0x4009L) != 0 && position != null) {
                    positionIndustry = position.getIndustry();
                }
        }
        // The write masks repeat the read masks, so a view is written only when its value was just
        // read, or with null when no position is set.
        if ((dirtyFlags & 0x4201L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.countSelect, positionCount);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.educationSelect, positionEducation);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.experienceSelect, positionExperience);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.industrySelect, positionIndustry);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            // The link include's URL is taken from the position's name property.
            this.linkInclude.setLinkUrl(positionName);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionEdit, positionPositionDescribe);
        }
        // Listeners are attached only when 0x4000 is set, as after the constructor's
        // invalidateAll. They look up mPosition on each callback, so a later setPosition needs no
        // reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, descriptionEdittextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.companyProfileEdit, (BeforeTextChanged)null, (OnTextChanged)null, (AfterTextChanged)null, companyProfileEdittextAttrChanged);
            // DetailInputFieldView values use these custom binding methods instead of
            // TextViewBindingAdapter.
            DetailInputFieldBindings.setDifvValueListener(this.companyNameField, companyNameFieldAttrChanged);
            DetailInputFieldBindings.setDifvValueListener(this.emailField, emailFieldAttrChanged);
            DetailInputFieldBindings.setDifvValueListener(this.addressField, addressFieldAttrChanged);
            DetailInputFieldBindings.setDifvValueListener(this.positionNameField, positionNameFieldAttrChanged);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.companyProfileEdit, positionCompanyProfile);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            // companyName's mask 0x4003 combines its own bit 0x2 with 0x1 and 0x4000.
            DetailInputFieldBindings.setDifvValue(this.companyNameField, positionCompanyName);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            DetailInputFieldBindings.setDifvValue(this.emailField, positionEmail);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            DetailInputFieldBindings.setDifvValue(this.addressField, positionAddress);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            DetailInputFieldBindings.setDifvValue(this.positionNameField, positionPositionName);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            // salaryRange goes to salarySelect, and scale (mask 0x4005) goes to scaleSelect.
            DataBindingAdapters.bindFieldSelectValue(this.salarySelect, positionSalaryRange);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.scaleSelect, positionScale);
        }
        // The include is flushed last, after it has received the link URL from this pass.
        executeBindingsOn(linkInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static PublishPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPositionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root if asked, and returns the
        // binding it created for it, cast to this class.
        return (PublishPositionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.aw.citycommunity.R.layout.activity_publish_position, root, attachToRoot, bindingComponent);
    }
    public static PublishPositionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPositionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the root view comes back detached.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_publish_position, null, false), bindingComponent);
    }
    public static PublishPositionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPositionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view makes bind throw a
        // RuntimeException that reports the tag actually found, which may be null.
        if (!"layout/activity_publish_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishPositionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): position.companyName
        flag 2 (0x4L): position.scale
        flag 3 (0x8L): position.industry
        flag 4 (0x10L): position.email
        flag 5 (0x20L): position.address
        flag 6 (0x40L): position.name
        flag 7 (0x80L): position.positionName
        flag 8 (0x100L): position.salaryRange
        flag 9 (0x200L): position.count
        flag 10 (0x400L): position.experience
        flag 11 (0x800L): position.education
        flag 12 (0x1000L): position.positionDescribe
        flag 13 (0x2000L): position.companyProfile
        flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
