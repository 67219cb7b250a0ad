/*
 * Binds a recruitment record (a RejectionEntity) to the recruit-detail screen: its fields go to
 * text views, the avatar image and an included phone/chat layout. The binding watches the entity,
 * and each reported property change sets one bit in dirtyFlags. Later, executeBindings takes those
 * bits, re-reads only the getters whose groups are dirty and writes them to the views. Bit 0x1 (a
 * new entity, or a whole-object change) and bit 0x4000 (a full invalidate) appear in every group
 * mask, so either one refreshes every view.
 */
package app.databinding;

import com.aw.citycommunity.entity.RejectionEntity;

public class RecruitDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are 17 binding slots in all. The include_phone_chat layout placed inside the root view
     * (index 0) gets its own binding, which is stored in slot 13.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(0, 
            new String[] {"include_phone_chat"},
            new int[] {13},
            new int[] {com.aw.citycommunity.R.layout.include_phone_chat});
        // Views that have an id but no binding expression take slots 14–16, so the constructor can
        // pick them out of the same array as the bound views.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.aw.citycommunity.R.id.self_profile_tv, 14);
        viewIds.put(com.aw.citycommunity.R.id.textView2, 15);
        viewIds.put(com.aw.citycommunity.R.id.imageView, 16);
    }
    // views
    public final com.aw.citycommunity.widget.CircleImageView avatar;
    private final IncludePhoneChatBinding includedPhoneChat;
    private final android.widget.TextView graduationTimeText;
    private final android.widget.TextView workExperienceText;
    private final android.widget.TextView selfRecommendationText;
    private final android.widget.TextView nameText;
    private final android.widget.TextView positionTypeText;
    private final android.widget.TextView industryText;
    private final android.widget.TextView positionNameText;
    private final android.widget.TextView salaryText;
    private final android.widget.TextView addressText;
    private final android.widget.TextView educationText;
    private final android.widget.TextView graduatedSchoolText;
    public final android.widget.ImageView photo;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView selfProfileText;
    // variables
    private RejectionEntity rejectionEntity;

    public RecruitDetailBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 means this binding observes one object, the entity registered under local field id
        // 0 in setRejection.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated view tree once and fills the array with the tagged views,
        // the included binding and the id-only views, each at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewIds);
        this.avatar = (com.aw.citycommunity.widget.CircleImageView) bindings[1];
        // The binding tag is only needed to find the view during mapping, so it is cleared once
        // the view is captured.
        this.avatar.setTag(null);
        this.includedPhoneChat = (IncludePhoneChatBinding) bindings[13];
        // Registers the included phone/chat binding as a child of this binding.
        setContainedBinding(this.includedPhoneChat);
        this.graduationTimeText = (android.widget.TextView) bindings[10];
        this.graduationTimeText.setTag(null);
        this.workExperienceText = (android.widget.TextView) bindings[11];
        this.workExperienceText.setTag(null);
        this.selfRecommendationText = (android.widget.TextView) bindings[12];
        this.selfRecommendationText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.positionTypeText = (android.widget.TextView) bindings[3];
        this.positionTypeText.setTag(null);
        this.industryText = (android.widget.TextView) bindings[4];
        this.industryText.setTag(null);
        this.positionNameText = (android.widget.TextView) bindings[5];
        this.positionNameText.setTag(null);
        this.salaryText = (android.widget.TextView) bindings[6];
        this.salaryText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[7];
        this.addressText.setTag(null);
        this.educationText = (android.widget.TextView) bindings[8];
        this.educationText.setTag(null);
        this.graduatedSchoolText = (android.widget.TextView) bindings[9];
        this.graduatedSchoolText.setTag(null);
        // photo, secondaryText and selfProfileText come from the id-only slots and carry no
        // expressions, so their tags are left as they are.
        this.photo = (android.widget.ImageView) bindings[16];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[15];
        this.selfProfileText = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, with nulls if no
        // entity has been set yet.
        invalidateAll();
    }
    // one bit per bound property; 0x4000 marks a full rebind
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        // Any pending per-property bits are replaced by 0x4000 alone. Nothing is lost, because
        // every mask in executeBindings includes 0x4000.
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        // The included binding is invalidated as well, so its views are rebuilt in the same pass.
        includedPhoneChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or the included binding still has changes
        // to apply.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedPhoneChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
            // 52 is the same id that setRejection passes to notifyPropertyChanged. Any other id
            // returns false, which tells the caller that the variable is not part of this layout.
            case 52 :
                setRejection((RejectionEntity) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field id 0 is the slot setRejection registers with updateRegistration(0, ...).
            // No other slot exists, so any other id returns false.
            case 0 :
                return onRejectionChange((RejectionEntity) object, fieldId);
        }
        return false;
    }
    // fieldId is the property id reported by the observed entity
    private boolean onRejectionChange(RejectionEntity Rejection, int fieldId) {
        // Each property id sets one bit that a mask in executeBindings tests, and id 0 sets 0x1,
        // which is in every mask. For example, id 178 sets 0x40, and only the 0x4041 test passes,
        // so salaryText is the only view refreshed. Unknown ids leave the flags unchanged and
        // return false, so no rebind is requested.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 2 :
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 35 :
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            case 49 :
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 70 :
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            case 71 :
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            case 88 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 117 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 142 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 143 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 178 :
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 187 :
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            case 234 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 239 :
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }


    public void setRejection(RejectionEntity Rejection) {
        // updateRegistration moves the change listener from the previous entity to this one.
        // Passing null drops the listener, and the next bind then skips every getter and writes
        // null to each view.
        updateRegistration(0, Rejection);
        this.rejectionEntity = Rejection;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new entity forces every property to be re-read.
            dirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that the variable with id 52 changed.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public RejectionEntity getRejection() {
        return rejectionEntity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock that the setters use. A change that
        // arrives during binding then sets fresh bits for the next pass instead of being wiped by
        // this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null, so when rejection is null each dirty view is set to null or,
        // for the avatar, given a null path.
        java.lang.String rejectionPositionType = null;
        java.lang.String rejectionSalary = null;
        java.lang.String rejectionContactNumber = null;
        java.lang.String rejectionSelfRecommendation = null;
        com.aw.citycommunity.entity.RejectionEntity rejection = rejectionEntity;
        java.lang.String rejectionWorkExperience = null;
        java.lang.String rejectionName = null;
        java.lang.String rejectionAddress = null;
        java.lang.String rejectionUserImagePath = null;
        java.lang.String rejectionGraduationTime = null;
        java.util.Date rejectionGraduationDate = null;
        java.lang.String rejectionPositionName = null;
        java.lang.String rejectionIndustry = null;
        java.lang.String rejectionEducation = null;
        java.lang.String rejectionGraduatedSchool = null;
        java.lang.String positionTypeAndroidPositionPositionName = null;

        // 0x7fff covers every bit from 0x1 to 0x4000, so no getter runs when no bit is set.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x4041L) != 0) {
                    if (rejection != null) {
                        // read rejection.salary
                        rejectionSalary = rejection.getSalary();
                    }
            }
            // Contact number group: bit 0x2000 comes from property id 35.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (rejection != null) {
                        // read rejection.contactNumber
                        rejectionContactNumber = rejection.getContactNumber();
                    }
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                    if (rejection != null) {
                        // read rejection.selfRecommendation
                        rejectionSelfRecommendation = rejection.getSelfRecommendation();
                    }
            }
            // 0x4009 is full rebind, object replaced, or bit 0x8 from property id 143.
            // PositionAdapter.getPositionTypeName is called even when rejection is null, and then
            // it receives null.
            if ((dirtyFlags & 0x4009L) != 0) {

                    if (rejection != null) {
                        // read rejection.positionType
                        rejectionPositionType = rejection.getPositionType();
                    }


                    // read PositionAdapter.getPositionTypeName(rejection.positionType)
                    positionTypeAndroidPositionPositionName = app.adapter.PositionAdapter.getPositionTypeName(rejectionPositionType);
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                    if (rejection != null) {
                        // read rejection.workExperience
                        rejectionWorkExperience = rejection.getWorkExperience();
                    }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                    if (rejection != null) {
                        // read rejection.name
                        rejectionName = rejection.getName();
                    }
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                    if (rejection != null) {
                        // read rejection.address
                        rejectionAddress = rejection.getAddress();
                    }
            }
            // The image path group uses bit 0x2, which property id 234 sets.
            if ((dirtyFlags & 0x4003L) != 0) {
                    if (rejection != null) {
                        // read rejection.userImagePath
                        rejectionUserImagePath = rejection.getUserImagePath();
                    }
            }
            // Graduation time is read as a Date and turned into text by DateUtil.formatDate. The
            // call runs even when rejection is null, with a null argument.
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (rejection != null) {
                        // read rejection.graduationTime
                        rejectionGraduationDate = rejection.getGraduationTime();
                    }


                    // read DateUtil.formatDate(rejection.graduationTime)
                    rejectionGraduationTime = app.util2.DateUtil.formatDate(rejectionGraduationDate);
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                    if (rejection != null) {
                        // read rejection.positionName
                        rejectionPositionName = rejection.getPositionName();
                    }
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                    if (rejection != null) {
                        // read rejection.industry
                        rejectionIndustry = rejection.getIndustry();
                    }
            }
            if ((dirtyFlags & 0x4101L) != 0) {
                    if (rejection != null) {
                        // read rejection.education
                        rejectionEducation = rejection.getEducation();
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                    if (rejection != null) {
                        // read rejection.graduatedSchool
                        rejectionGraduatedSchool = rejection.getGraduatedSchool();
                    }
            }
        }
        // The avatar is loaded through DataBindingAdapters.loadHeadImage, which gets a null path
        // when there is no entity.
        if ((dirtyFlags & 0x4003L) != 0) {
            com.aw.citycommunity.widget.DataBindingAdapters.loadHeadImage(this.avatar, rejectionUserImagePath);
        }
        // The name goes both to the included binding's link and to nameText, under one mask, so
        // the two always change together.
        if ((dirtyFlags & 0x4005L) != 0) {
            this.includedPhoneChat.setLink(rejectionName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, rejectionName);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // The included binding's phone shares the 0x6001 mask with the contact-number read
            // above.
            this.includedPhoneChat.setPhone(rejectionContactNumber);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.graduationTimeText, rejectionGraduationTime);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workExperienceText, rejectionWorkExperience);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selfRecommendationText, rejectionSelfRecommendation);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionTypeText, positionTypeAndroidPositionPositionName);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.industryText, rejectionIndustry);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionNameText, rejectionPositionName);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, rejectionSalary);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, rejectionAddress);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.educationText, rejectionEducation);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.graduatedSchoolText, rejectionGraduatedSchool);
        }
        // Runs the included binding's pending work now, so the values from setLink and setPhone
        // appear in this same pass.
        executeBindingsOn(this.includedPhoneChat);
    }
    public static RecruitDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecruitDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps activity_recruit_detail to this binding class.
        return (RecruitDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.activity_recruit_detail, root, attachToRoot, bindingComponent);
    }
    public static RecruitDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecruitDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then handed to bind, which checks
        // the root tag.
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_recruit_detail, null, false), bindingComponent);
    }
    public static RecruitDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecruitDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/activity_recruit_detail_0". Any other tag, or
        // none (equals with null is false), throws before the binding is built.
        if (!"layout/activity_recruit_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecruitDetailBinding(bindingComponent, view);
    }
}
