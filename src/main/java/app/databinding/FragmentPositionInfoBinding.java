/*
 * Shows one PositionEntity in a detail layout, using the data binding library, and passes its name
 * and contact number on to the included include_phone_chat layout. setPositionEntity swaps the
 * observed entity and sets the whole-object bit. onChangePositionEntity turns each property
 * notification from the entity into its own dirty bit. executeBindings recomputes and writes only
 * the views whose own bit, the whole-object bit or the invalidate-all bit is set, then runs the
 * included binding's pending pass. invalidateAll and hasPendingBindings also reach into the
 * included binding, so both layouts are refreshed and reported together.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.FieldSelectView;
import com.aw.citycommunity.widget.NewLineTextView;

import app.adapter.PositionAdapter;
import app.util2.DateUtil;

public class FragmentPositionInfoBinding extends ViewDataBinding {
    /**
     * Sized to the 20 slots that mapBindings fills for this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    new android.databinding.ViewDataBinding.IncludedLayouts(20);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares the one included layout: it sits inside the view in slot 1, and its binding
        // object goes into slot 16.
        sIncludes.setIncludes(1, 
            new String[] {"include_phone_chat"},
            new int[] {16},
            new int[] { R.layout.include_phone_chat});
        // Id-only views: complaintsView, labelTv and complaintsImg take slots 17 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.complaints_view, 17);
        sViewsWithIds.put(R.id.label_tv, 18);
        sViewsWithIds.put(R.id.complaints_img, 19);
    }
    // views
    private final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView complaintsImg;
    public final android.widget.RelativeLayout complaintsView;
    /**
     * Binding of the included layout; in executeBindings its setLink receives the entity's name
     * and its setPhone receives contactNumber.
     */
    private final IncludePhoneChatBinding includePhoneChat;
    private final NewLineTextView positionTypeTv;
    private final FieldSelectView companyNameView;
    private final FieldSelectView industryView;
    private final FieldSelectView addressView;
    private final android.widget.TextView companyProfileTv;
    private final android.widget.TextView positionNameTv;
    private final android.widget.TextView salaryRangeTv;
    private final android.widget.TextView browseCountTv;
    private final android.widget.TextView recruitCompanyTv;
    private final android.widget.TextView createTimeTv;
    private final NewLineTextView countView;
    private final NewLineTextView educationView;
    private final NewLineTextView experienceView;
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView labelTv;
    public final android.widget.TextView positionDescribeTv;
    // variables
    private PositionEntity mPositionEntity;

    public FragmentPositionInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.complaintsImg = (android.widget.ImageView) bindings[19];
        this.complaintsView = (android.widget.RelativeLayout) bindings[17];
        this.labelTv = (android.widget.TextView) bindings[18];
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // For an included layout, mapBindings places the included binding object, not a view, in
        // slot 16.
        this.includePhoneChat = (IncludePhoneChatBinding) bindings[16];
        // Makes this binding the include's container; this binding then drives the include through
        // invalidateAll, hasPendingBindings and executeBindingsOn.
        setContainedBinding(this.includePhoneChat);
        this.positionTypeTv = (NewLineTextView) bindings[10];
        this.positionTypeTv.setTag(null);
        this.companyNameView = (FieldSelectView) bindings[11];
        this.companyNameView.setTag(null);
        this.industryView = (FieldSelectView) bindings[12];
        this.industryView.setTag(null);
        this.addressView = (FieldSelectView) bindings[13];
        this.addressView.setTag(null);
        this.companyProfileTv = (android.widget.TextView) bindings[14];
        this.companyProfileTv.setTag(null);
        this.positionNameTv = (android.widget.TextView) bindings[2];
        this.positionNameTv.setTag(null);
        this.salaryRangeTv = (android.widget.TextView) bindings[3];
        this.salaryRangeTv.setTag(null);
        this.browseCountTv = (android.widget.TextView) bindings[4];
        this.browseCountTv.setTag(null);
        this.recruitCompanyTv = (android.widget.TextView) bindings[5];
        this.recruitCompanyTv.setTag(null);
        this.createTimeTv = (android.widget.TextView) bindings[6];
        this.createTimeTv.setTag(null);
        this.countView = (NewLineTextView) bindings[7];
        this.countView.setTag(null);
        this.educationView = (NewLineTextView) bindings[8];
        this.educationView.setTag(null);
        this.experienceView = (NewLineTextView) bindings[9];
        this.experienceView.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[1];
        this.rootView.setTag(null);
        this.positionDescribeTv = (android.widget.TextView) bindings[15];
        this.positionDescribeTv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start with the invalidate-all bit, invalidates the include, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is inside every mask that executeBindings tests, so this single bit
                // refreshes every view.
                mDirtyFlags = 0x10000L;
        }
        // The include is invalidated as well, so it rebinds completely alongside this layout.
        includePhoneChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Values already passed to the include can still be pending there after this binding's own
        // flags are cleared, so both bindings are checked.
        if (includePhoneChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 98 is the only one accepted; any other id returns false, and a value of
        // another type fails the cast.
        if (98 == variableId) {
            setPositionEntity((PositionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPositionEntity(PositionEntity PositionEntity) {
        // Re-points the change listener, so property notifications now come from this entity only.
        updateRegistration(0, PositionEntity);
        this.mPositionEntity = PositionEntity;
        synchronized(this) {
            // 0x1 is part of every mask in executeBindings, so a new entity refreshes every view
            // and both include values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public PositionEntity getPositionEntity() {
        return mPositionEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the registration made by setPositionEntity.
        switch (localFieldId) {
            case 0 :
                return onChangePositionEntity((PositionEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePositionEntity(PositionEntity PositionEntity, int fieldId) {
        // Each recognised field id sets one bit, as listed in the mapping at the end; for example,
        // id 142 sets 0x2, which the mapping gives to positionName. Id 0, the library's
        // whole-object change, sets 0x1 like a new entity. Ids not matched here return false and
        // request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock, so bits set during the pass schedule a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field execution
        java.lang.String positionEntityExperience = null;
        java.lang.String browseCountText = null;
        java.lang.String positionAdapterGetPositionTypeNamePositionEntityPositionType = null;
        java.lang.String positionEntityCompanyProfile = null;
        java.lang.String positionEntityPositionDescribe = null;
        String dateUtilFormatDateTimeMinutePositionEntityCreateTime = null;
        java.lang.String positionEntityIndustry = null;
        java.lang.String positionEntityCount = null;
        java.lang.String positionEntityCompanyName = null;
        java.lang.String recruitCompanyText = null;
        java.lang.String positionEntityEducation = null;
        java.lang.String positionEntityContactNumber = null;
        java.lang.String salaryRangeText = null;
        java.lang.String positionEntityAddress = null;
        java.lang.String positionNameText = null;
        java.lang.String positionEntityName = null;
        // Read once, so every value in this pass comes from the same entity.
        PositionEntity positionEntity = mPositionEntity;

        // 0x1FFFF is the union of all 17 bits; when none is set, the whole computation is skipped.
        if ((dirtyFlags & 0x1FFFFL) != 0) {
            // Each mask is the property's own bit plus 0x1 (new entity) and 0x10000 (invalidate
            // all); for example, experience uses 0x100 | 0x1 | 0x10000 = 0x10101. Plain fields
            // stay null when there is no entity.
            if ((dirtyFlags & 0x10101L) != 0 && positionEntity != null) {
                positionEntityExperience = positionEntity.getExperience();
            }
            // Texts built with a resource label are assembled even without an entity; the value
            // part is then null.
            if ((dirtyFlags & 0x10009L) != 0) {
                java.lang.String positionEntityBrowseCount = positionEntity != null ? positionEntity.getBrowseCount() : null;
                browseCountText = browseCountTv.getResources().getString(R.string.liu_lan) + positionEntityBrowseCount;
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                // The position type is converted by PositionAdapter.getPositionTypeName, which
                // receives null when there is no entity.
                positionAdapterGetPositionTypeNamePositionEntityPositionType = PositionAdapter.getPositionTypeName(positionEntity != null ? positionEntity.getPositionType() : null);
            }
            if ((dirtyFlags & 0x11001L) != 0 && positionEntity != null) {
                positionEntityCompanyProfile = positionEntity.getCompanyProfile();
            }
            if ((dirtyFlags & 0x12001L) != 0 && positionEntity != null) {
                positionEntityPositionDescribe = positionEntity.getPositionDescribe();
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                // createTime is formatted by DateUtil.formatDateTimeMinute, which also runs with a
                // null argument when there is no entity.
                dateUtilFormatDateTimeMinutePositionEntityCreateTime = DateUtil.formatDateTimeMinute(positionEntity != null ? positionEntity.getCreateTime() : null);
            }
            if ((dirtyFlags & 0x10401L) != 0 && positionEntity != null) {
                positionEntityIndustry = positionEntity.getIndustry();
            }
            if ((dirtyFlags & 0x10041L) != 0 && positionEntity != null) {
                positionEntityCount = positionEntity.getCount();
            }
            // companyName feeds two views, companyNameView directly and recruitCompanyTv after the
            // zhao_pin label, so both are written under mask 0x10011.
            if ((dirtyFlags & 0x10011L) != 0) {
                if (positionEntity != null) {
                    positionEntityCompanyName = positionEntity.getCompanyName();
                }
                recruitCompanyText = recruitCompanyTv.getResources().getString(R.string.zhao_pin) + positionEntityCompanyName;
            }
            if ((dirtyFlags & 0x10081L) != 0 && positionEntity != null) {
                positionEntityEducation = positionEntity.getEducation();
            }
            if ((dirtyFlags & 0x18001L) != 0 && positionEntity != null) {
                positionEntityContactNumber = positionEntity.getContactNumber();
            }
            if ((dirtyFlags & 0x10005L) != 0) {
                java.lang.String positionEntitySalaryRange = positionEntity != null ? positionEntity.getSalaryRange() : null;
                salaryRangeText = salaryRangeTv.getResources().getString(R.string.dai_yu) + positionEntitySalaryRange;
            }
            if ((dirtyFlags & 0x10801L) != 0 && positionEntity != null) {
                positionEntityAddress = positionEntity.getAddress();
            }
            // Example: a positionName notification (field 142) leaves dirtyFlags at 0x2. The mask
            // 0x10003 matches, so this text is rebuilt and written, while masks such as 0x10005
            // give zero and leave salaryRangeTv and the other views untouched.
            if ((dirtyFlags & 0x10003L) != 0) {
                java.lang.String positionEntityPositionName = positionEntity != null ? positionEntity.getPositionName() : null;
                positionNameText = positionNameTv.getResources().getString(R.string.recruitment) + positionEntityPositionName;
            }
            // name and contactNumber are not shown in this layout; they only feed the include.
            if ((dirtyFlags & 0x14001L) != 0 && positionEntity != null) {
                positionEntityName = positionEntity.getName();
            }
        }
        // The include receives the name as its link and the contact number as its phone; its own
        // pass applies them.
        if ((dirtyFlags & 0x14001L) != 0) {
            this.includePhoneChat.setLink(positionEntityName);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.includePhoneChat.setPhone(positionEntityContactNumber);
        }
        // NewLineTextView and FieldSelectView take their values through the DataBindingAdapters
        // helpers; plain TextViews go through the library's TextViewBindingAdapter.
        if ((dirtyFlags & 0x10201L) != 0) {
            DataBindingAdapters.bindNewLineTextValue(this.positionTypeTv, positionAdapterGetPositionTypeNamePositionEntityPositionType);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.companyNameView, positionEntityCompanyName);
            TextViewBindingAdapter.setText(this.recruitCompanyTv, recruitCompanyText);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.industryView, positionEntityIndustry);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            DataBindingAdapters.bindFieldSelectValue(this.addressView, positionEntityAddress);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            TextViewBindingAdapter.setText(this.companyProfileTv, positionEntityCompanyProfile);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            TextViewBindingAdapter.setText(this.positionNameTv, positionNameText);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            TextViewBindingAdapter.setText(this.salaryRangeTv, salaryRangeText);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            TextViewBindingAdapter.setText(this.browseCountTv, browseCountText);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            TextViewBindingAdapter.setText(this.createTimeTv, dateUtilFormatDateTimeMinutePositionEntityCreateTime);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            DataBindingAdapters.bindNewLineTextValue(this.countView, positionEntityCount);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            DataBindingAdapters.bindNewLineTextValue(this.educationView, positionEntityEducation);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            DataBindingAdapters.bindNewLineTextValue(this.experienceView, positionEntityExperience);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            TextViewBindingAdapter.setText(this.positionDescribeTv, positionEntityPositionDescribe);
        }
        // Runs after setLink and setPhone, so the include's pass sees the values just given; it is
        // called on every pass, even when no bit of this binding was set.
        executeBindingsOn(includePhoneChat);
    }

    /**
     * Variants with a parent go through DataBindingUtil.inflate; variants without one inflate a
     * detached view and then call bind.
     */
    public static FragmentPositionInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPositionInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPositionInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_position_info, root, attachToRoot, bindingComponent);
    }

    public static FragmentPositionInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPositionInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_position_info, null, false), bindingComponent);
    }

    public static FragmentPositionInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPositionInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of the matching layout carries this tag; any other view throws, and the
        // tag it found appears in the message.
        if (!"layout/fragment_position_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPositionInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): positionEntity
        flag 1 (0x2L): positionEntity.positionName
        flag 2 (0x4L): positionEntity.salaryRange
        flag 3 (0x8L): positionEntity.browseCount
        flag 4 (0x10L): positionEntity.companyName
        flag 5 (0x20L): positionEntity.createTime
        flag 6 (0x40L): positionEntity.count
        flag 7 (0x80L): positionEntity.education
        flag 8 (0x100L): positionEntity.experience
        flag 9 (0x200L): positionEntity.positionType
        flag 10 (0x400L): positionEntity.industry
        flag 11 (0x800L): positionEntity.address
        flag 12 (0x1000L): positionEntity.companyProfile
        flag 13 (0x2000L): positionEntity.positionDescribe
        flag 14 (0x4000L): positionEntity.name
        flag 15 (0x8000L): positionEntity.contactNumber
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
