/*
 * Binds one job-seeking entry to a list row. Each watched property has its own dirty bit, so a
 * change redraws only the views that use it. Setting the entry, or a whole-object event, sets 0x1,
 * and refresh-all sets 0x80; both bits fall in every view mask. Property events set one of 0x2 to
 * 0x40. executeBindings takes the mask under a lock and reads only the fields whose masks match.
 * It then builds labelled strings, a sex icon, a status background and a minute-level date, and
 * applies each one under the same mask it was computed with.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;

public class ListItemMyPubFindJobBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three containers are found by resource id into slots 9 to 11. The bindings never write
        // to them, and their tags are not cleared.
        sViewsWithIds.put(R.id.list_item_my_pub_find_job_user_rl, 9);
        sViewsWithIds.put(R.id.list_item_my_pub_find_job_industry_rl, 10);
        sViewsWithIds.put(R.id.list_item_my_pub_find_del_rl, 11);
    }
    // views
    public final com.aw.citycommunity.widget.CircleImageView avatarImage;
    public final android.widget.Button deleteBtn;
    public final android.widget.RelativeLayout industryLayout;
    public final android.widget.TextView positionText;
    public final android.widget.TextView salaryText;
    public final android.widget.RelativeLayout userLayout;
    public final android.widget.Button statusBtn;
    public final android.widget.TextView userNameText;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView sexImage;
    private final android.widget.TextView timeText;
    private final android.widget.TextView industryText;
    // variables
    private com.aw.citycommunity.entity.RejectionEntity mRejection;

    public ListItemMyPubFindJobBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills a 12-slot array. Slots 0 to 8 come from binding tags in the layout and slots 9 to
        // 11 come from the id table, so each index cast below depends on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.avatarImage = (com.aw.citycommunity.widget.CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.deleteBtn = (android.widget.Button) bindings[11];
        this.industryLayout = (android.widget.RelativeLayout) bindings[10];
        this.positionText = (android.widget.TextView) bindings[5];
        this.positionText.setTag(null);
        this.salaryText = (android.widget.TextView) bindings[6];
        this.salaryText.setTag(null);
        this.userLayout = (android.widget.RelativeLayout) bindings[9];
        this.industryText = (android.widget.TextView) bindings[7];
        this.industryText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sexImage = (android.widget.ImageView) bindings[3];
        this.sexImage.setTag(null);
        this.statusBtn = (android.widget.Button) bindings[8];
        this.statusBtn.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[2];
        this.userNameText.setTag(null);
        // Stores this binding on the root view so the framework can find it again from the view.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x80 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * 0x80 is part of every mask checked in executeBindings (0xff, 0xa1, 0x81, 0xc1, 0x83, 0x89,
     * 0x91, 0x85), so one pass after this rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero mask means some view still waits for its value. The read uses the lock that
        // guards every write to the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 98 routes to setRejection and returns true, and any other id returns false. A value
        // of another type under 98 fails the cast with ClassCastException.
        switch(variableId) {
            case 98 :
                setRejection((com.aw.citycommunity.entity.RejectionEntity) variable);
                return true;
            default :
                return false;
        }
    }

    /**
     * Points listener slot 0 at the new entry, marks bit 0x1 and requests a rebind. Because 0x1 is
     * in every view mask, the next pass recomputes all values.
     */
    public void setRejection(com.aw.citycommunity.entity.RejectionEntity Rejection) {
        updateRegistration(0, Rejection);
        this.mRejection = Rejection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.RejectionEntity getRejection() {
        return mRejection;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRejection((com.aw.citycommunity.entity.RejectionEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each field id to a single bit. For example, 178 sets 0x20, and among the view masks
     * only 0xa1 contains 0x20, so only the salary text is rebuilt. Likewise 117 reaches the name
     * (0x85), 88 the industry (0xc1), 142 the position (0x91), 189 the sex icon (0x89) and 234 the
     * avatar (0x83). Unlisted ids return false.
     */
    private boolean onChangeRejection(com.aw.citycommunity.entity.RejectionEntity Rejection, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 88: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 117: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 142: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 178: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 189: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 234: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a change arriving during the view
        // updates sets a new bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rejectionSalary = null;
        java.lang.String rejectionStatus = null;
        com.aw.citycommunity.entity.RejectionEntity rejection = mRejection;
        java.util.Date rejectionCreateTime = null;
        java.lang.String rejectionCreateTimeText = null;
        java.lang.String rejectionIndustry = null;
        java.lang.String rejectionUserImagePath = null;
        java.lang.String stringFormatPositionTextRejectionPositionName = null;
        android.graphics.drawable.Drawable rejectionSexLogicSexIcon = null;
        java.lang.String stringFormatIndustryTextRejectionIndustry = null;
        java.lang.String rejectionPositionName = null;
        java.lang.String rejectionName = null;
        java.lang.String stringFormatSalaryTextRejectionSalary = null;
        android.graphics.drawable.Drawable rejectionCreateTimeStatusLogicStatusIcon = null;
        java.lang.String rejectionSex = null;

        // 0xff covers all eight bits in use, so a zero mask skips every read.
        if ((dirtyFlags & 0xffL) != 0) {
                // Salary is recomputed for the whole-entry bit, the salary bit 0x20 or
                // refresh-all. The label comes from salaryText's resources and is placed before
                // the raw value.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (rejection != null) {
                            // read rejection.salary
                            rejectionSalary = rejection.getSalary();
                        }
                        // label followed by rejection.salary
                        stringFormatSalaryTextRejectionSalary = salaryText.getResources().getString(R.string.qi_wang_dai_yu) + rejectionSalary;
                }
                // No field id sets a bit inside 0x81 other than 0x1. Status and creation time
                // therefore update only when the whole entry is marked dirty or everything is
                // refreshed, never from a single property event.
                if ((dirtyFlags & 0x81L) != 0) {

                        if (rejection != null) {
                            // read rejection.status
                            rejectionStatus = rejection.getStatus();
                            // read rejection.createTime
                            rejectionCreateTime = rejection.getCreateTime();
                        }
                        // read icon for rejection.status
                        rejectionCreateTimeStatusLogicStatusIcon = com.aw.citycommunity.util.BizUtils.getMyHouseIcon(rejectionStatus);
                        // read (app.util2.DateUtil.formatDateTimeMinute(rejection.createTime))
                        rejectionCreateTimeText = app.util2.DateUtil.formatDateTimeMinute(rejectionCreateTime);
                }
                // Industry uses bit 0x40, which field id 88 sets, and its label comes from
                // industryText's resources.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (rejection != null) {
                            // read rejection.industry
                            rejectionIndustry = rejection.getIndustry();
                        }
                        // label followed by rejection.industry
                        stringFormatIndustryTextRejectionIndustry = industryText.getResources().getString(R.string.qi_wang_hang_ye) + rejectionIndustry;
                }
                // The avatar path is only read here; the image itself is loaded in the apply step
                // under the same 0x83 mask.
                if ((dirtyFlags & 0x83L) != 0) {

                        if (rejection != null) {
                            // read rejection.userImagePath
                            rejectionUserImagePath = rejection.getUserImagePath();
                        }
                }
                // The sex value is turned into a drawable by BizUtils.getSexIcon. Even with a null
                // entry the helper is still called, with null.
                if ((dirtyFlags & 0x89L) != 0) {

                        if (rejection != null) {
                            // read rejection.sex
                            rejectionSex = rejection.getSex();
                        }
                        // read icon for rejection.sex
                        rejectionSexLogicSexIcon = com.aw.citycommunity.util.BizUtils.getSexIcon(rejectionSex);
                }
                // Position name uses bit 0x10, which field id 142 sets, and is prefixed with a
                // label from positionText's resources.
                if ((dirtyFlags & 0x91L) != 0) {

                        if (rejection != null) {
                            // read rejection.positionName
                            rejectionPositionName = rejection.getPositionName();
                        }
                        // label followed by rejection.positionName
                        stringFormatPositionTextRejectionPositionName = positionText.getResources().getString(R.string.qi_wang_zhi_wei) + rejectionPositionName;
                }
                // The name is passed to the view as read, with no label added.
                if ((dirtyFlags & 0x85L) != 0) {

                        if (rejection != null) {
                            // read rejection.name
                            rejectionName = rejection.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {

            // Each view below is written under exactly the mask its value was computed under. A
            // value left null because its block was skipped is therefore never pushed into a view.
            com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.avatarImage, rejectionUserImagePath);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, stringFormatPositionTextRejectionPositionName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, stringFormatSalaryTextRejectionSalary);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The status background and the time text share one mask because both come from the
            // same 0x81 block.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusBtn, rejectionCreateTimeStatusLogicStatusIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, rejectionCreateTimeText);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The sex icon is set as the ImageView's drawable, not as its background.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sexImage, rejectionSexLogicSexIcon);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.industryText, stringFormatIndustryTextRejectionIndustry);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, rejectionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): rejection
        flag 1 (0x2L): rejection.userImagePath
        flag 2 (0x4L): rejection.name
        flag 3 (0x8L): rejection.sex
        flag 4 (0x10L): rejection.positionName
        flag 5 (0x20L): rejection.salary
        flag 6 (0x40L): rejection.industry
        flag 7 (0x80L): null
    flag mapping end*/

    public static ListItemMyPubFindJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the framework with the default component. attachToRoot decides whether
        // the row joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyPubFindJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemMyPubFindJobBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_my_pub_find_job, root, attachToRoot, bindingComponent);
    }
    public static ListItemMyPubFindJobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyPubFindJobBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the
        // result.
        return bind(inflater.inflate(R.layout.list_item_my_pub_find_job, null, false), bindingComponent);
    }
    public static ListItemMyPubFindJobBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyPubFindJobBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this exact layout, before any slot cast can fail
        // on the wrong view types.
        if (!"layout/list_item_my_pub_find_job_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMyPubFindJobBinding(bindingComponent, view);
    }
}
