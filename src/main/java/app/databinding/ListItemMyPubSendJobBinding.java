/*
 * Binds one job posting to a list row. Company, position and salary each get a label prefix from
 * resources, the creation date is formatted to the minute, and the status chooses a background for
 * the status button. Every watched property has its own dirty bit (0x2 to 0x20); 0x1 marks the
 * whole posting and 0x40 forces a full refresh. executeBindings clears the mask under a lock,
 * recomputes only the values whose masks match and writes each view under that same mask. The time
 * container and the delete button are only located, never bound.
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

public class ListItemMyPubSendJobBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The time container and the delete button are found by resource id into slots 6 and 7.
        // The bindings never write to them, and their tags are not cleared.
        sViewsWithIds.put(R.id.list_my_pub_send_job_time_rl, 6);
        sViewsWithIds.put(R.id.list_my_pub_send_job_del_btn, 7);
    }
    // views
    public final android.widget.TextView companyText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.Button deleteBtn;
    public final android.widget.Button statusBtn;
    public final android.widget.TextView salaryText;
    private final android.widget.TextView positionText;
    public final android.widget.RelativeLayout timeLayout;
    private final android.widget.TextView timeText;
    // variables
    private com.aw.citycommunity.entity.PositionEntity mPosition;

    public ListItemMyPubSendJobBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills an 8-slot array. Slots 0 to 5 come from binding tags and slots 6 and 7 come from
        // the id table, so the casts below rely on that numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.companyText = (android.widget.TextView) bindings[4];
        this.companyText.setTag(null);
        this.deleteBtn = (android.widget.Button) bindings[7];
        this.statusBtn = (android.widget.Button) bindings[5];
        this.statusBtn.setTag(null);
        this.salaryText = (android.widget.TextView) bindings[3];
        this.salaryText.setTag(null);
        this.timeLayout = (android.widget.RelativeLayout) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionText = (android.widget.TextView) bindings[1];
        this.positionText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        // Stores this binding on the root view so the framework can find it again from the view.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x40 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * 0x40 is part of every mask tested in executeBindings (0x7f, 0x61, 0x45, 0x51, 0x43, 0x49),
     * so the next pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero mask means a rebind is still pending; the check uses the same lock as the
        // writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 98 routes to setPosition. Any other id returns false, and a value of another type
        // fails the cast with ClassCastException.
        switch(variableId) {
            case 98 :
                setPosition((com.aw.citycommunity.entity.PositionEntity) variable);
                return true;
            default :
                return false;
        }
    }

    /**
     * Points listener slot 0 at the new posting, marks 0x1, which is in every view mask, and
     * requests a rebind. The views are written later by executeBindings.
     */
    public void setPosition(com.aw.citycommunity.entity.PositionEntity Position) {
        updateRegistration(0, Position);
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.PositionEntity getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePosition((com.aw.citycommunity.entity.PositionEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Each field id sets one bit: 33 company (0x51), 40 time (0x45), 142 position name (0x43), 179
     * salary (0x49), 211 status (0x61). For example, id 40 leaves mask 0x4; 0x4 & 0x45 is
     * non-zero, while 0x61, 0x51, 0x43 and 0x49 all give 0, so only timeText changes. Unlisted ids
     * return false.
     */
    private boolean onChangePosition(com.aw.citycommunity.entity.PositionEntity Position, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 142: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 179: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 211: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so changes arriving during the update set
        // bits for a later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positionSalaryRange = null;
        android.graphics.drawable.Drawable positionStatusLogicStatusIcon = null;
        java.lang.String stringFormatSalaryTextPositionSalaryRange = null;
        java.util.Date positionCreateTime = null;
        java.lang.String positionCompanyName = null;
        java.lang.String stringFormatCompanyTextPositionCompanyName = null;
        java.lang.String positionStatus = null;
        java.lang.String stringFormatPositionTextPositionPositionName = null;
        com.aw.citycommunity.entity.PositionEntity position = mPosition;
        java.lang.String textUtilsPositionCreateTime = null;
        java.lang.String positionPositionName = null;

        // 0x7f covers all seven bits in use; a zero mask skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {
                // The status drawable is chosen by BizUtils.getMyHouseIcon and is still requested
                // when the posting is null, with a null status.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (position != null) {
                            // read position.status
                            positionStatus = position.getStatus();
                        }
                        // read icon for position.status
                        positionStatusLogicStatusIcon = com.aw.citycommunity.util.BizUtils.getMyHouseIcon(positionStatus);
                }
                // Creation time has its own bit 0x4, so a time-only change formats just this
                // value.
                if ((dirtyFlags & 0x45L) != 0) {

                        if (position != null) {
                            // read position.createTime
                            positionCreateTime = position.getCreateTime();
                        }
                        // read (app.util2.DateUtil.formatDateTimeMinute(position.createTime))
                        textUtilsPositionCreateTime = app.util2.DateUtil.formatDateTimeMinute(positionCreateTime);
                }
                // The company label comes from companyText's resources and is placed before the
                // raw company name.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (position != null) {
                            // read position.companyName
                            positionCompanyName = position.getCompanyName();
                        }
                        // label followed by position.companyName
                        stringFormatCompanyTextPositionCompanyName = companyText.getResources().getString(R.string.zhao_pin) + positionCompanyName;
                }
                // The position name is prefixed with a different label resource from the
                // company's, read through positionText.
                if ((dirtyFlags & 0x43L) != 0) {

                        if (position != null) {
                            // read position.positionName
                            positionPositionName = position.getPositionName();
                        }
                        // label followed by position.positionName
                        stringFormatPositionTextPositionPositionName = positionText.getResources().getString(R.string.recruitment) + positionPositionName;
                }
                // The salary range is prefixed with a label from salaryText's resources; bit 0x8
                // comes from field id 179.
                if ((dirtyFlags & 0x49L) != 0) {

                        if (position != null) {
                            // read position.salaryRange
                            positionSalaryRange = position.getSalaryRange();
                        }
                        // label followed by position.salaryRange
                        stringFormatSalaryTextPositionSalaryRange = salaryText.getResources().getString(R.string.dai_yu) + positionSalaryRange;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            // Each view is written under the same mask that computed its value, so a value skipped
            // this pass is never pushed as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, stringFormatCompanyTextPositionCompanyName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The status drawable replaces the button's background rather than its text or icon.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusBtn, positionStatusLogicStatusIcon);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.salaryText, stringFormatSalaryTextPositionSalaryRange);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, stringFormatPositionTextPositionPositionName);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, textUtilsPositionCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): position.positionName
        flag 2 (0x4L): position.createTime
        flag 3 (0x8L): position.salaryRange
        flag 4 (0x10L): position.companyName
        flag 5 (0x20L): position.status
        flag 6 (0x40L): null
    flag mapping end*/

    public static ListItemMyPubSendJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the framework with the default component. attachToRoot decides whether
        // the row joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyPubSendJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListItemMyPubSendJobBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_my_pub_send_job, root, attachToRoot, bindingComponent);
    }
    public static ListItemMyPubSendJobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyPubSendJobBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the
        // result.
        return bind(inflater.inflate(R.layout.list_item_my_pub_send_job, null, false), bindingComponent);
    }
    public static ListItemMyPubSendJobBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemMyPubSendJobBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout's tag; otherwise this throws before the
        // constructor casts any slot.
        if (!"layout/list_item_my_pub_send_job_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMyPubSendJobBinding(bindingComponent, view);
    }
}
