/*
 * Keeps a DatingEntity and the activity_publish_dating form in sync in both directions: selection
 * fields, text inputs and an included link binding. Calling setEntity or a property notice from
 * the entity sets bits in dirtyFlags and schedules a rebind. executeBindings then copies and
 * clears those bits, reads only the getters whose bits are set, formats labels and dates, and
 * writes the results into the views. Five inverse listeners copy edits to location, spouse
 * location, soliloquy, height and income back into the current entity. The listeners are attached
 * only on the full-rebind bit 0x4000, which the constructor sets through invalidateAll.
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
import android.widget.ScrollView;

import android.databinding.adapters.TextViewBindingAdapter;
import app.util2.DateUtil;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.util.AppConfig;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.DetailInputFieldBindings;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.aw.citycommunity.widget.FieldSelectView;
import com.zenriren.util.string.StringUtil;

public class PublishDatingBinding extends ViewDataBinding {
    /**
     * Has 22 slots, the same count passed to mapBindings, so bindings holds indices 0 to 21.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include_link layout sits inside the view at index 2 (spouseInfoLayout), and its
        // binding object fills slot 20 of the bindings array.
        sIncludes.setIncludes(2, new String[]{"include_link"}, new int[]{20}, new int[]{R.layout.include_link});
        sViewsWithIds = new SparseIntArray();
        // publish_btn is found by its id rather than a binding tag and goes in slot 21, so the
        // constructor does not clear its tag.
        sViewsWithIds.put(R.id.publish_btn, 21);
    }

    public final FieldSelectView birthdayView;
    public final FieldSelectView educationView;
    public final FieldSelectView housingView;
    public final FieldSelectView jobsView;
    public final FieldSelectView maritalView;
    private final ScrollView scrollView;
    private final LinearLayout spouseSection;
    private final DetailInputFieldView locationView;
    private final EditText soliloquyView;
    private final DetailInputFieldView spouseLocationView;
    private final LinearLayout spouseInfoLayout;
    private final IncludeLinkBinding linkInclude;
    private final EditText heightView;
    private final EditText incomeView;
    /**
     * No value is bound to this button; executeBindings never touches it, so callers wire its
     * behaviour themselves.
     */
    public final Button publishButton;
    public final FieldSelectView spouseAgeView;
    public final FieldSelectView spouseEducationView;
    public final FieldSelectView spouseHeightView;
    public final FieldSelectView spouseHousingView;
    public final FieldSelectView spouseIncomeView;
    public final FieldSelectView spouseJobsView;
    public final FieldSelectView spouseMaritalView;
    /**
     * Copies the location view's current value, read with DetailInputFieldBindings.getDifvValue,
     * into entity.setLocation whenever that view reports a change; executeBindings registers it on
     * bit 0x4000.
     */
    private InverseBindingListener locationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.location
            //         is entity.setLocation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldBindings.getDifvValue(
                    PublishDatingBinding.this.locationView);
            // localize variables for thread safety
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity != null ? 1 : 0
            int entityJavaLangObjectNullInt = 0;
            // entity
            DatingEntity entity = null;

            entity = PublishDatingBinding.this.entity;

            entityJavaLangObjectNull = (entity) != (null);
            entityJavaLangObjectNullInt = (entityJavaLangObjectNull) ? (1) : (0);
            // If no entity is bound, the edit is dropped and the value stays only in the view, so
            // setting the entity later does not pick it up.
            if (entityJavaLangObjectNullInt != 0) {
                entity.setLocation(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the soliloquy EditText; TextViewBindingAdapter.getTextString supplies the
     * text, which goes to entity.setSoliloquy.
     */
    private InverseBindingListener soliloquyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.soliloquy
            //         is entity.setSoliloquy((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(
                    PublishDatingBinding.this.soliloquyView);
            // localize variables for thread safety
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            DatingEntity entity = null;
            // entity != null ? 1 : 0
            int entityJavaLangObjectNullInt = 0;

            entity = PublishDatingBinding.this.entity;

            entityJavaLangObjectNull = (entity) != (null);
            entityJavaLangObjectNullInt = (entityJavaLangObjectNull) ? (1) : (0);
            if (entityJavaLangObjectNullInt != 0) {
                entity.setSoliloquy(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes the spouse location view's value into entity.setSpouseLocation, with the same
     * null-entity guard as the location listener.
     */
    private InverseBindingListener spouseLocationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.spouseLocation
            //         is entity.setSpouseLocation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = DetailInputFieldBindings.getDifvValue(
                    PublishDatingBinding.this.spouseLocationView);
            // localize variables for thread safety
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity
            DatingEntity entity = null;
            // entity != null ? 1 : 0
            int entityJavaLangObjectNullInt = 0;

            entity = PublishDatingBinding.this.entity;

            entityJavaLangObjectNull = (entity) != (null);
            entityJavaLangObjectNullInt = (entityJavaLangObjectNull) ? (1) : (0);
            if (entityJavaLangObjectNullInt != 0) {
                entity.setSpouseLocation(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Registered as the height EditText's text watcher; each text change is passed to
     * entity.setHeight as a String.
     */
    private InverseBindingListener heightListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.height
            //         is entity.setHeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(
                    PublishDatingBinding.this.heightView);
            // localize variables for thread safety
            // entity
            DatingEntity entity = null;
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity != null ? 1 : 0
            int entityJavaLangObjectNullInt = 0;

            entity = PublishDatingBinding.this.entity;

            entityJavaLangObjectNull = (entity) != (null);
            entityJavaLangObjectNullInt = (entityJavaLangObjectNull) ? (1) : (0);
            if (entityJavaLangObjectNullInt != 0) {
                entity.setHeight(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Registered as the income EditText's text watcher; each text change is passed to
     * entity.setIncome, and nothing is written while entity is null.
     */
    private InverseBindingListener incomeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of entity.income
            //         is entity.setIncome((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(
                    PublishDatingBinding.this.incomeView);
            // localize variables for thread safety
            // entity
            DatingEntity entity = null;
            // entity != null
            boolean entityJavaLangObjectNull = false;
            // entity != null ? 1 : 0
            int entityJavaLangObjectNullInt = 0;

            entity = PublishDatingBinding.this.entity;

            entityJavaLangObjectNull = (entity) != (null);
            entityJavaLangObjectNullInt = (entityJavaLangObjectNull) ? (1) : (0);
            if (entityJavaLangObjectNullInt != 0) {
                entity.setIncome(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The bound model. setEntity replaces it; executeBindings and all five inverse listeners read
     * it.
     */
    private DatingEntity entity;
    // bit set of the bound properties that still need to be rebound
    private long dirtyFlags = -1;

    /**
     * super receives 1 because there is one observable slot, the entity at local id 0, which
     * matches updateRegistration(0, ...) and case 0 in onFieldChange.
     */
    public PublishDatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree under root and fills the array by binding tag or id;
        // each setTag(null) below removes a tag that was needed only for this lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.birthdayView = (FieldSelectView) bindings[3];
        this.birthdayView.setTag(null);
        this.educationView = (FieldSelectView) bindings[7];
        this.educationView.setTag(null);
        this.housingView = (FieldSelectView) bindings[9];
        this.housingView.setTag(null);
        this.jobsView = (FieldSelectView) bindings[5];
        this.jobsView.setTag(null);
        this.maritalView = (FieldSelectView) bindings[8];
        this.maritalView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.spouseSection = (LinearLayout) bindings[1];
        this.spouseSection.setTag(null);
        this.locationView = (DetailInputFieldView) bindings[10];
        this.locationView.setTag(null);
        this.soliloquyView = (EditText) bindings[11];
        this.soliloquyView.setTag(null);
        this.spouseLocationView = (DetailInputFieldView) bindings[19];
        this.spouseLocationView.setTag(null);
        this.spouseInfoLayout = (LinearLayout) bindings[2];
        this.spouseInfoLayout.setTag(null);
        this.linkInclude = (IncludeLinkBinding) bindings[20];
        // Registers the included link binding as a child of this binding, so it is tied to this
        // binding's lifecycle.
        setContainedBinding(this.linkInclude);
        this.heightView = (EditText) bindings[4];
        this.heightView.setTag(null);
        this.incomeView = (EditText) bindings[6];
        this.incomeView.setTag(null);
        this.publishButton = (Button) bindings[21];
        this.spouseAgeView = (FieldSelectView) bindings[12];
        this.spouseAgeView.setTag(null);
        this.spouseEducationView = (FieldSelectView) bindings[14];
        this.spouseEducationView.setTag(null);
        this.spouseHeightView = (FieldSelectView) bindings[13];
        this.spouseHeightView.setTag(null);
        this.spouseHousingView = (FieldSelectView) bindings[18];
        this.spouseHousingView.setTag(null);
        this.spouseIncomeView = (FieldSelectView) bindings[15];
        this.spouseIncomeView.setTag(null);
        this.spouseJobsView = (FieldSelectView) bindings[16];
        this.spouseJobsView.setTag(null);
        this.spouseMaritalView = (FieldSelectView) bindings[17];
        this.spouseMaritalView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Sets bit 0x4000 so the first executeBindings reads every field and attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, and loses nothing: every mask tested in executeBindings
            // includes 0x4000, so this one bit forces every branch.
            dirtyFlags = 0x4000L;
        }
        // The include is invalidated as well, so its own values are also refreshed on the next
        // pass.
        linkInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is still set or the included binding
        // still has work.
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
        // 127 is the id of the "entity" variable
        if (127 == variableId) {
            setEntity((DatingEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the property-change listener from the old entity to the new
     * one. Passing null unregisters, and the next pass writes nulls or formatted defaults into the
     * views. Bit 0x1 appears in every field mask, so all values are reread; listeners are not
     * attached again, because 0x4000 is not set.
     */
    public void setEntity(DatingEntity Entity) {
        updateRegistration(0, Entity);
        this.entity = Entity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its entity variable changed; the rebind itself is
        // scheduled by the following call.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public DatingEntity getEntity() {
        return entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntity((DatingEntity) object, fieldId);
        }
        return false;
    }

    /**
     * Maps one entity property id to one dirty bit: name 0x2, birthday 0x4, jobs 0x8, education
     * 0x10, marital 0x20, housing 0x40, spouseAge 0x80, spouseHeight 0x100, spouseEducation 0x200,
     * spouseIncome 0x400, spouseJobs 0x800, spouseMarital 0x1000, spouseHousing 0x2000.
     */
    private boolean onChangeEntity(DatingEntity EntityDatingEntity, int fieldId) {
        // field id 0 means that every property of the entity changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Bits are OR-ed, so several property changes before one rebind add up. Properties with no
        // case here, such as location, soliloquy, height or income, reach the views only through
        // fieldId 0 or a new setEntity.
        switch (fieldId) {
            // name
            case 117: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // birthday
            case 15: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // jobs
            case 102: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // education
            case 49: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // marital
            case 109: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            // housing
            case 78: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            // spouseAge
            case 202: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            // spouseHeight
            case 204: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            // spouseEducation
            case 203: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            // spouseIncome
            case 206: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            // spouseJobs
            case 207: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            // spouseMarital
            case 208: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
            // spouseHousing
            case 205: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String birthdayText = null;
        String entitySpouseLocation = null;
        DatingEntity entity = this.entity;
        String entityLocation = null;
        String entityIncome = null;
        String spouseMaritalText = null;
        boolean spouseEducationEmpty = false;
        String entitySpouseJobs = null;
        String entityHeight = null;
        String spouseAgeText = null;
        String spouseHeightText = null;
        String housingText = null;
        String entityJobs = null;
        String spouseHousingText = null;
        String entitySoliloquy = null;
        String entityName = null;
        String maritalText = null;
        String spouseIncomeText = null;
        String entitySpouseEducation = null;
        boolean spouseJobsEmpty = false;
        String entityEducation = null;

        // 0x7fff covers bits 0x1 through 0x4000, meaning any pending change; locals outside this
        // block keep their null or false defaults.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // The five free-text values have no property bits of their own, so they are reread
            // only for a whole-entity change (0x1) or a full rebind (0x4000).
            if ((dirtyFlags & 0x4001L) != 0) {
                if (entity != null) {
                    entitySoliloquy = entity.getSoliloquy();
                    entitySpouseLocation = entity.getSpouseLocation();
                    entityLocation = entity.getLocation();
                    entityIncome = entity.getIncome();
                    entityHeight = entity.getHeight();
                }
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                // With a null entity, null is passed as the value. Spouse fields pass false and
                // the user's own marital and housing fields pass true to AppConfig.getOptionLabel,
                // each with its option array resource.
                spouseMaritalText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseMarital() : null, false,
                        R.array.dating_marital);
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                if (entity != null) {
                    entitySpouseEducation = entity.getSpouseEducation();
                }
                // The empty test decides, further down, whether the R.string.bu_xian resource
                // string replaces the spouse education value.
                spouseEducationEmpty = StringUtil.isEmpty((CharSequence) entitySpouseEducation);
                if ((dirtyFlags & 0x4201L) != 0) {
                    if (spouseEducationEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                // Example: a birthday change gives flags 0x4; 0x4005 & 0x4 is nonzero, so only
                // this formatting runs and only birthdayView is written, while the 0x4001 text
                // block is skipped.
                birthdayText = DateUtil.formatDate(entity != null ? entity.getBirthday() : null);
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                maritalText = AppConfig.getOptionLabel(entity != null ? entity.getMarital() : null, true,
                        R.array.dating_marital);
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                spouseAgeText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseAge() : null, false,
                        R.array.dating_age);
            }
            // Example: flags 0x8 from a jobs change match 0x4009 but not 0x4011, so jobs is reread
            // and education is left untouched.
            if ((dirtyFlags & 0x4009L) != 0) {
                if (entity != null) {
                    entityJobs = entity.getJobs();
                }
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                spouseIncomeText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseIncome() : null, false,
                        R.array.dating_income);
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                housingText = AppConfig.getOptionLabel(entity != null ? entity.getHousing() : null, true,
                        R.array.dating_housing);
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                if (entity != null) {
                    entitySpouseJobs = entity.getSpouseJobs();
                }
                // The same empty test for spouse jobs, used to choose spouseJobsText further down.
                spouseJobsEmpty = StringUtil.isEmpty((CharSequence) entitySpouseJobs);
                if ((dirtyFlags & 0x4801L) != 0) {
                    if (spouseJobsEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            // 0x6001 is spouseHousing's bit 0x2000 together with 0x4000 and 0x1; the spouse
            // housing label uses the same housing array as the user's own field.
            if ((dirtyFlags & 0x6001L) != 0) {
                spouseHousingText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseHousing() : null, false,
                        R.array.dating_housing);
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                spouseHeightText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseHeight() : null, false,
                        R.array.dating_height);
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                if (entity != null) {
                    entityEducation = entity.getEducation();
                }
            }
            // The name is read here but shown nowhere in this layout directly; it is handed to the
            // included binding as its link URL.
            if ((dirtyFlags & 0x4003L) != 0) {
                if (entity != null) {
                    entityName = entity.getName();
                }
            }
        }
        // an empty spouse education or spouse job is shown as the "unlimited" label
        String spouseEducationText = null;
        // The replacement string comes from the view's Resources, so it follows the device locale;
        // a non-empty value is shown as it is.
        if ((dirtyFlags & 0x4201L) != 0) {
            spouseEducationText = spouseEducationEmpty
                    ? this.spouseEducationView.getResources().getString(R.string.bu_xian) : entitySpouseEducation;
        }
        String spouseJobsText = null;
        if ((dirtyFlags & 0x4801L) != 0) {
            spouseJobsText = spouseJobsEmpty
                    ? this.spouseJobsView.getResources().getString(R.string.bu_xian) : entitySpouseJobs;
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.birthdayView, birthdayText);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.educationView, entityEducation);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.housingView, housingText);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.jobsView, entityJobs);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.maritalView, maritalText);
        }
        // Written together, because all five share mask 0x4001; these are the same views whose
        // inverse listeners write back into the entity.
        if ((dirtyFlags & 0x4001L) != 0) {
            DetailInputFieldBindings.setDifvValue(this.locationView, entityLocation);
            TextViewBindingAdapter.setText(this.soliloquyView, entitySoliloquy);
            DetailInputFieldBindings.setDifvValue(this.spouseLocationView, entitySpouseLocation);
            TextViewBindingAdapter.setText(this.heightView, entityHeight);
            TextViewBindingAdapter.setText(this.incomeView, entityIncome);
        }
        // Attached only on a full rebind, so a later setEntity does not register another watcher
        // on each EditText; the before, on and after callbacks are null and only the inverse
        // listener is used.
        if ((dirtyFlags & 0x4000L) != 0) {
            DetailInputFieldBindings.setDifvValueListener(this.locationView, locationListener);
            TextViewBindingAdapter.setTextWatcher(this.soliloquyView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, soliloquyListener);
            DetailInputFieldBindings.setDifvValueListener(this.spouseLocationView, spouseLocationListener);
            TextViewBindingAdapter.setTextWatcher(this.heightView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, heightListener);
            TextViewBindingAdapter.setTextWatcher(this.incomeView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, incomeListener);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            // Sets the variable on the included binding, which schedules its own rebind.
            this.linkInclude.setLinkUrl(entityName);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.spouseAgeView, spouseAgeText);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.spouseEducationView, spouseEducationText);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.spouseHeightView, spouseHeightText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.spouseHousingView, spouseHousingText);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.spouseIncomeView, spouseIncomeText);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.spouseJobsView, spouseJobsText);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.spouseMaritalView, spouseMaritalText);
        }
        // Runs the included binding's pending work in this same pass, so the link URL set above is
        // applied at once.
        executeBindingsOn(this.linkInclude);
    }

    /**
     * Inflates the layout under an optional parent through DataBindingUtil, using the app's
     * default binding component.
     */
    public static PublishDatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PublishDatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_publish_dating and returns the binding it
        // builds for the new root.
        return DataBindingUtil.<PublishDatingBinding>inflate(inflater, R.layout.activity_publish_dating, root, attachToRoot, bindingComponent);
    }

    public static PublishDatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PublishDatingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root directly, so the
        // tag check in bind applies.
        return bind(inflater.inflate(R.layout.activity_publish_dating, null, false), bindingComponent);
    }

    public static PublishDatingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PublishDatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_publish_dating_0", the tag this layout's
        // root carries; any other view, including one already bound and cleared by setRootTag,
        // throws with its actual tag.
        if (!"layout/activity_publish_dating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishDatingBinding(bindingComponent, view);
    }
}
