/*
 * Connects the views of the activity_publish_recruit layout to one observable RejectionEntity and
 * keeps them in step in both directions. A view tree is wrapped through bind or inflate, and the
 * constructor maps its views and calls invalidateAll. After that, setRejection and property
 * changes reported by the entity set bits in dirtyFlags. executeBindings later consumes those
 * bits, reads only the affected entity properties and pushes them into the selector, text and
 * detail-field views, and passes the name to the included link binding. In the other direction,
 * five listeners copy what is typed into two EditTexts and three DetailInputFieldViews back into
 * the entity, and every flag read or write goes through the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.util2.DateUtil;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.DetailInputFieldBindings;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.aw.citycommunity.widget.FieldSelectView;

import java.util.Date;

public class PublishRecruitBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Layout slot 1 (rootLayout) holds one included include_link layout, whose binding is stored
     * at slot 12 of the 20-slot bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"include_link"},
            new int[] {12},
            new int[] {R.layout.include_link});
        // Views that have ids but no binding expressions, mapped to slots 13 to 19; the
        // constructor reads these slots but never clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position_type_group, 13);
        sViewsWithIds.put(R.id.full_time, 14);
        sViewsWithIds.put(R.id.part_time, 15);
        sViewsWithIds.put(R.id.internship, 16);
        sViewsWithIds.put(R.id.liability_cb, 17);
        sViewsWithIds.put(R.id.liability_tv, 18);
        sViewsWithIds.put(R.id.publish_btn, 19);
    }
    
    
    /**
     * Public fields let the owning screen reach the views. This class writes only to views with
     * binding expressions; the radio buttons, group, check box, liability text and publish button
     * are mapped here but never written.
     */
    public final FieldSelectView ageSelect;
    public final EditText workExperienceEdit;
    public final FieldSelectView educationSelect;
    public final RadioButton fullTimeRadio;
    public final FieldSelectView graduationTimeSelect;
    public final FieldSelectView industrySelect;
    public final RadioButton internshipRadio;
    public final CheckBox liabilityCheckBox;
    public final TextView liabilityText;
    private final ScrollView scrollView;
    private final LinearLayout rootLayout;
    private final IncludeLinkBinding includeLink;
    private final EditText selfRecommendationEdit;
    private final DetailInputFieldView graduatedSchoolField;
    private final DetailInputFieldView positionNameField;
    private final DetailInputFieldView addressField;
    public final RadioButton partTimeRadio;
    public final RadioGroup positionTypeGroup;
    public final Button publishButton;
    public final FieldSelectView salarySelect;
    /**
     * Current bound entity, possibly null; while it is null every bound view receives null and
     * typed edits are not stored anywhere.
     */
    private RejectionEntity rejection;
    /**
     * Two-way path for work experience: on each text change the EditText's current string is
     * copied into the entity. It runs only after executeBindings installs it on a full refresh,
     * and the null check drops edits made while no entity is set.
     */
    private android.databinding.InverseBindingListener workExperienceListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            
            
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(workExperienceEdit);
            RejectionEntity activity = rejection;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            
            
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                
                
                activity.setWorkExperience(callbackArg_0);
            }
        }
    };
    
    
    /**
     * Same write-back as the work experience listener, for the self recommendation EditText.
     */
    private android.databinding.InverseBindingListener selfRecommendationListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            
            
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(selfRecommendationEdit);
            RejectionEntity activity = rejection;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            
            
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                
                
                activity.setSelfRecommendation(callbackArg_0);
            }
        }
    };
    
    
    /**
     * Reads the graduated school DetailInputFieldView through
     * DetailInputFieldBindings.getDifvValue and stores the value in the entity when one is set.
     */
    private android.databinding.InverseBindingListener graduatedSchoolListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            
            
            String callbackArg_0 = DetailInputFieldBindings.getDifvValue(graduatedSchoolField);
            RejectionEntity activity = rejection;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            
            
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                
                
                activity.setGraduatedSchool(callbackArg_0);
            }
        }
    };
    
    
    /**
     * Same pattern as the graduated school listener, for the position name field.
     */
    private android.databinding.InverseBindingListener positionNameListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            
            
            String callbackArg_0 = DetailInputFieldBindings.getDifvValue(positionNameField);
            RejectionEntity activity = rejection;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            
            
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                
                
                activity.setPositionName(callbackArg_0);
            }
        }
    };
    
    
    /**
     * Same pattern again, writing the address field back into the entity.
     */
    private android.databinding.InverseBindingListener addressListener = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            
            
            String callbackArg_0 = DetailInputFieldBindings.getDifvValue(addressField);
            RejectionEntity activity = rejection;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            
            
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                
                
                activity.setAddress(callbackArg_0);
            }
        }
    };
    
    /**
     * Bitmask of pending work, laid out as in the flag mapping at the end of the class. It starts
     * with every bit set, but the constructor's invalidateAll immediately replaces it with 0x1000.
     */
    private long dirtyFlags = -1L;
    
    public PublishRecruitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field; setRejection registers the entity as id 0
        // within it.
        super(bindingComponent, root, 1);
         // Finds views by tag and id into a 20-entry array: slots 0 to 11 are tagged bound views,
         // slot 12 is the included binding, and slots 13 to 19 are the id-only views.
         Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        ageSelect  = ((FieldSelectView) bindings[2]);
        // Clears the binding tag that mapBindings used to locate the view; this is repeated for
        // each view with a binding expression.
        this.ageSelect.setTag(null);
        this.workExperienceEdit = ((EditText) bindings[10]);
        this.workExperienceEdit.setTag(null);
        this.educationSelect = ((FieldSelectView) bindings[3]);
        this.educationSelect.setTag(null);
        this.fullTimeRadio = ((RadioButton) bindings[14]);
        this.graduationTimeSelect = ((FieldSelectView) bindings[5]);
        this.graduationTimeSelect.setTag(null);
        this.industrySelect = ((FieldSelectView) bindings[7]);
        this.industrySelect.setTag(null);
        this.internshipRadio = ((RadioButton) bindings[16]);
        this.liabilityCheckBox = ((CheckBox) bindings[17]);
        this.liabilityText = ((TextView) bindings[18]);
        this.scrollView  = ((ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.rootLayout  = ((LinearLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.includeLink = ((IncludeLinkBinding) bindings[12]);
        // Registers the include as a child binding so it takes part in this binding's updates.
        setContainedBinding(this.includeLink);
        this.selfRecommendationEdit = ((EditText) bindings[11]);
        this.selfRecommendationEdit.setTag(null);
        this.graduatedSchoolField = ((DetailInputFieldView) bindings[4]);
        this.graduatedSchoolField.setTag(null);
        this.positionNameField = ((DetailInputFieldView) bindings[6]);
        this.positionNameField.setTag(null);
        this.addressField = ((DetailInputFieldView) bindings[9]);
        this.addressField.setTag(null);
        this.partTimeRadio = ((RadioButton) bindings[15]);
        this.positionTypeGroup = ((RadioGroup) bindings[13]);
        this.publishButton = ((Button) bindings[19]);
        this.salarySelect = ((FieldSelectView) bindings[8]);
        this.salarySelect.setTag(null);
        // Marks the root view with this binding so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Schedules the first full pass, which writes every view and installs the listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by the single
                // full-refresh bit. Because every mask in executeBindings includes 0x1000, all
                // views are rewritten and the listeners are installed again.
                dirtyFlags = 0x1000L;
        }
        // The include is invalidated too, so it also redoes all of its own bindings.
        includeLink.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included binding still has work; only the own check
        // is done under the lock.
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // Only variable id 127 is known, and it is routed to setRejection. Any other id returns
        // false, so the caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
            switch(variableId) {
        case 127 :
            setRejection((RejectionEntity) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    
    public void setRejection(RejectionEntity rejection) {
        // Moves observation to the new entity as local field 0, which is the id onFieldChange
        // switches on, so later property changes from it come back here.
        updateRegistration(0, rejection);
        this.rejection = rejection;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so replacing the entity rereads every
            // property. For example, the age mask 0x1005 matches because it contains 0x1.
            this.dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its variable 127 changed.
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    
    public RejectionEntity getRejection() {
        return rejection;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        
            case 0 :
                return onChangeRejection((RejectionEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the entity to its dirty bit and returns true so a rebind
     * follows; unknown ids return false and leave the flags alone. Example: id 2 sets 0x200, which
     * is matched only by the address mask 0x1201 in executeBindings. Id 0 marks the whole entity
     * dirty, the same as setRejection.
     */
    private boolean onChangeRejection(RejectionEntity RejectionObj, int fieldId) {
        
        switch(fieldId) {
            // whole entity
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        
            // address
            case 2: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        
            // age
            case 6: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        
            // education
            case 49: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        
            // graduatedSchool
            case 70: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        
            // graduationTime
            case 71: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        
            // industry
            case 88: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        
            // name
            case 117: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        
            // positionName
            case 142: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        
            // salary
            case 178: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        
            // selfRecommendation
            case 187: {
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                }
                return true;
            }
        
            // workExperience
            case 239: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a bit set while the views are being updated
        // survives to the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so that every read in this pass sees the same entity even if
        // setRejection runs meanwhile.
        RejectionEntity rejection = this.rejection;
        // Never assigned; it is the null fallback passed to formatDate when there is no entity.
        Date rejectionGraduationTime = null;
        java.lang.String rejectionWorkExperience = null;
        java.lang.String rejectionName = null;
        java.lang.String rejectionGraduationTimeYyExyyXmXdXd = null;
        java.lang.String industryRejectionIndustry = null;
        java.lang.String rejectionAge = null;
        java.lang.String rejectionEducation = null;
        java.lang.String rejectionGraduatedSchool = null;
        java.lang.String rejectionSelfRecommendationSelfRecommendationEditAndroidDatabindingViewDataBindingSafeUnbox = null;
        java.lang.String rejectionPositionName = null;
        java.lang.String rejectionAddress = null;
        java.lang.String rejectionSalary = null;
        // 0x1fff covers all thirteen bits. Each nested mask combines one property bit with 0x1
        // (entity replaced) and 0x1000 (full refresh), and any local whose mask does not match
        // stays null.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Graduation time is the only property converted before display: the Date is turned
            // into a string by DateUtil.formatDate, which receives null when there is no entity.
            if ((dirtyFlags & 0x1021L) != 0) {

                        // read rejection.graduationTime
                        rejectionGraduationTimeYyExyyXmXdXd = DateUtil.formatDate((rejection != null) ? rejection.getGraduationTime() : rejectionGraduationTime);
            }
            // When the entity is null, each ternary like this keeps the local's initial null, so
            // the matching view is cleared rather than left unchanged.
            if ((dirtyFlags & 0x1041L) != 0) {

                        // read rejection.positionName
                        rejectionPositionName = ((rejection) != null) ? rejection.getPositionName() : rejectionPositionName;
            }
            if ((dirtyFlags & 0x1005L) != 0) {

                        // read rejection.age
                        rejectionAge = ((rejection) != null) ? rejection.getAge() : rejectionAge;
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                        // read rejection.graduatedSchool
                        rejectionGraduatedSchool = ((rejection) != null) ? rejection.getGraduatedSchool() : rejectionGraduatedSchool;
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                        // read rejection.selfRecommendation
                        rejectionSelfRecommendationSelfRecommendationEditAndroidDatabindingViewDataBindingSafeUnbox = ((rejection) != null) ? rejection.getSelfRecommendation() : rejectionSelfRecommendationSelfRecommendationEditAndroidDatabindingViewDataBindingSafeUnbox;
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                        // read rejection.salary
                        rejectionSalary = ((rejection) != null) ? rejection.getSalary() : rejectionSalary;
            }
            if ((dirtyFlags & 0x1201L) != 0) {

                        // read rejection.address
                        rejectionAddress = ((rejection) != null) ? rejection.getAddress() : rejectionAddress;
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                        // read rejection.workExperience
                        rejectionWorkExperience = ((rejection) != null) ? rejection.getWorkExperience() : rejectionWorkExperience;
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                        // read rejection.education
                        rejectionEducation = ((rejection) != null) ? rejection.getEducation() : rejectionEducation;
            }
            if ((dirtyFlags & 0x1003L) != 0) {

                        // read rejection.name
                        rejectionName = ((rejection) != null) ? rejection.getName() : rejectionName;
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                        // read rejection.industry
                        industryRejectionIndustry = ((rejection) != null) ? rejection.getIndustry() : industryRejectionIndustry;
            }
        }
        // Each write uses the same mask as the read that filled its local, so a value is passed on
        // only when it was read in this pass. Example: a salary change sets 0x100, which only
        // 0x1101 contains, so salarySelect is the only view touched.
        if ((dirtyFlags & 0x1005L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.ageSelect, rejectionAge);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.workExperienceEdit, rejectionWorkExperience);
        }
        // Listeners are attached only on a full refresh, not on entity or property changes. They
        // stay in place and always read the current rejection field, so swapping the entity needs
        // no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.workExperienceEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, workExperienceListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.selfRecommendationEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, selfRecommendationListener);
            DetailInputFieldBindings.setDifvValueListener(this.graduatedSchoolField, graduatedSchoolListener);
            DetailInputFieldBindings.setDifvValueListener(this.positionNameField, positionNameListener);
            DetailInputFieldBindings.setDifvValueListener(this.addressField, addressListener);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.educationSelect, rejectionEducation);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.graduationTimeSelect, rejectionGraduationTimeYyExyyXmXdXd);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.industrySelect, industryRejectionIndustry);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // The entity name is forwarded to the included link binding rather than to a view in
            // this layout.
            includeLink.setLinkUrl(rejectionName);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.selfRecommendationEdit, rejectionSelfRecommendationSelfRecommendationEditAndroidDatabindingViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            DetailInputFieldBindings.setDifvValue(this.graduatedSchoolField, rejectionGraduatedSchool);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            DetailInputFieldBindings.setDifvValue(this.positionNameField, rejectionPositionName);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            DetailInputFieldBindings.setDifvValue(this.addressField, rejectionAddress);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            DataBindingAdapters.bindFieldSelectValue(this.salarySelect, rejectionSalary);
        }
        // Lets the included binding apply its own pending updates after this layout's values are
        // set.
        executeBindingsOn(includeLink);
    }

    /**
     * Inflate overloads that take a parent go through DataBindingUtil.inflate; the overloads
     * without a parent inflate with no root and then wrap the result through bind.
     */
    public static PublishRecruitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PublishRecruitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PublishRecruitBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_publish_recruit, root, attachToRoot, bindingComponent);
    }

    public static PublishRecruitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PublishRecruitBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no container layout params are applied; bind then checks the
        // root tag before wrapping.
        return bind(inflater.inflate(R.layout.activity_publish_recruit, null, false), bindingComponent);
    }

    public static PublishRecruitBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PublishRecruitBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout; a null tag also fails the
        // equals check and throws.
        if (!"layout/activity_publish_recruit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishRecruitBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): rejection
        flag 1 (0x2L): rejection.name
        flag 2 (0x4L): rejection.age
        flag 3 (0x8L): rejection.education
        flag 4 (0x10L): rejection.graduatedSchool
        flag 5 (0x20L): rejection.graduationTime
        flag 6 (0x40L): rejection.positionName
        flag 7 (0x80L): rejection.industry
        flag 8 (0x100L): rejection.salary
        flag 9 (0x200L): rejection.address
        flag 10 (0x400L): rejection.workExperience
        flag 11 (0x800L): rejection.selfRecommendation
        flag 12 (0x1000L): set by invalidateAll
    flag mapping end*/
}
