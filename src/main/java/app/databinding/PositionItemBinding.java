/*
 * Binds a PositionEntity to the job position list item, filling six text views: four with a
 * string-resource prefix in front of a field, and two through helper formatters. The entity is
 * observed as slot 0, so its property notifications reach onFieldChange and set one dirty bit per
 * view (0x2 to 0x40). Replacing the entity, or a change to the whole entity, sets 0x1, and
 * invalidateAll sets 0x80. executeBindings copies and clears the mask under the lock, then tests
 * each view against a mask of its own bit plus 0x1 and 0x80, so only views whose data changed are
 * recomputed and written. delBtn is exposed unbound.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PositionEntity;

import app.adapter.PositionAdapter;
import app.util2.DateUtil;
import android.databinding.adapters.TextViewBindingAdapter;

public class PositionItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only del_btn, at slot 7, is found by id; slots 0 to 6 are the root and the six bound texts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Overwritten with 0x80 by the constructor's invalidateAll() before any pass runs.
     */
    private long dirtyFlags = -1;
    private PositionEntity positionEntity;

    public final Button delBtn;
    private final LinearLayout rootLayout;
    private final TextView positionNameTv;
    private final TextView salaryRangeTv;
    private final TextView browseCountTv;
    private final TextView companyNameTv;
    private final TextView createTimeTv;
    public final TextView positionTypeTv;

    static {
        sViewsWithIds.put(R.id.del_btn, 7);
    }

    public PositionItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed object: the entity, in slot 0.
        super(bindingComponent, root, 1);
        // Eight slots, from the root at 0 to delBtn at 7; each cast must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.delBtn = (Button) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionNameTv = (TextView) bindings[1];
        this.positionNameTv.setTag(null);
        this.salaryRangeTv = (TextView) bindings[3];
        this.salaryRangeTv.setTag(null);
        this.browseCountTv = (TextView) bindings[4];
        this.browseCountTv.setTag(null);
        this.companyNameTv = (TextView) bindings[5];
        this.companyNameTv.setTag(null);
        this.createTimeTv = (TextView) bindings[6];
        this.createTimeTv.setTag(null);
        this.positionTypeTv = (TextView) bindings[2];
        this.positionTypeTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x80 is the full-rebind bit. Every mask in executeBindings() includes it, so after this call all six texts
     * are written.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        // id of the bound item variable
        case 98:
            setPositionEntity((PositionEntity) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setPositionEntity(PositionEntity positionEntity) {
        // Moves the change listener from the previous entity to the new one, so per-field
        // notifications come only from the entity currently shown.
        updateRegistration(0, positionEntity);
        this.positionEntity = positionEntity;
        synchronized (this) {
            // 0x1 is part of every per-view mask, so replacing the entity rewrites all six texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public PositionEntity getPositionEntity() {
        return this.positionEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onEntityFieldChanged((PositionEntity) object, fieldId);
        }
        return false;
    }
    // Maps a changed property of the entity to the dirty bit of the view showing it
    private boolean onEntityFieldChanged(PositionEntity entity, int fieldId) {
        // Field id 0 sets 0x1, which every mask in executeBindings() includes, so all texts are redone. Each
        // other id marks one view: 142 the name (0x2), 143 the type (0x4), 179 the salary (0x8),
        // 16 the browse count (0x10), 33 the company (0x20) and 40 the create time (0x40). Unknown
        // ids return false and mark nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 142: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 143: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 179: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set by notifications during this pass are not cleared, so they schedule a
            // further pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PositionEntity positionEntity = this.positionEntity;
        java.lang.String positionTypeName = null;
        java.lang.String browseCountText = null;
        java.lang.String createTimeString = null;
        java.lang.String companyNameText = null;
        java.lang.String salaryRangeText = null;
        java.lang.String positionNameText = null;

        // 0xff covers all eight bits, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x91 is 0x80 | 0x10 | 0x1. For example, a notification with field id 16 leaves the
            // mask at 0x10, so only the browse count is recomputed and written while the other
            // five texts keep their content.
            if ((dirtyFlags & 0x91L) != 0) {
                // read positionEntity.browseCount
                java.lang.String browseCount = positionEntity != null ? positionEntity.getBrowseCount() : null;
                // If the entity or its count is null, Java string concatenation appends the text
                // null after the R.string.liu_lan prefix.
                browseCountText = browseCountTv.getResources().getString(R.string.liu_lan) + browseCount;
            }
            // 0x85 is 0x80 | 0x4 | 0x1; getPositionTypeName receives null when there is no entity.
            if ((dirtyFlags & 0x85L) != 0) {
                // read positionEntity.positionType
                positionTypeName = PositionAdapter.getPositionTypeName(positionEntity != null ? positionEntity.getPositionType() : null);
            }
            // 0xc1 is 0x80 | 0x40 | 0x1; the formatter receives null when there is no entity.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read positionEntity.createTime
                createTimeString = DateUtil.formatDateTimeMinute(positionEntity != null ? positionEntity.getCreateTime() : null);
            }
            // 0xa1 is 0x80 | 0x20 | 0x1; a null company name is appended as the text null.
            if ((dirtyFlags & 0xa1L) != 0) {
                // read positionEntity.companyName
                java.lang.String companyName = positionEntity != null ? positionEntity.getCompanyName() : null;
                companyNameText = companyNameTv.getResources().getString(R.string.zhao_pin) + companyName;
            }
            // 0x89 is 0x80 | 0x8 | 0x1; a null salary range is appended as the text null.
            if ((dirtyFlags & 0x89L) != 0) {
                // read positionEntity.salaryRange
                java.lang.String salaryRange = positionEntity != null ? positionEntity.getSalaryRange() : null;
                salaryRangeText = salaryRangeTv.getResources().getString(R.string.dai_yu) + salaryRange;
            }
            // 0x83 is 0x80 | 0x2 | 0x1; a null position name is appended as the text null.
            if ((dirtyFlags & 0x83L) != 0) {
                // read positionEntity.positionName
                java.lang.String positionName = positionEntity != null ? positionEntity.getPositionName() : null;
                positionNameText = positionNameTv.getResources().getString(R.string.recruitment) + positionName;
            }
        }
        // Each write uses the same mask as its read above, so a view is written only when its
        // string was computed in this pass; otherwise its local value is still null, and writing
        // it would blank the view.
        if ((dirtyFlags & 0x83L) != 0) {
                TextViewBindingAdapter.setText(this.positionNameTv, positionNameText);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                TextViewBindingAdapter.setText(this.salaryRangeTv, salaryRangeText);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                TextViewBindingAdapter.setText(this.browseCountTv, browseCountText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                TextViewBindingAdapter.setText(this.companyNameTv, companyNameText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                TextViewBindingAdapter.setText(this.createTimeTv, createTimeString);
        }
        if ((dirtyFlags & 0x85L) != 0) {
                TextViewBindingAdapter.setText(this.positionTypeTv, positionTypeName);
        }
    }

    public static PositionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PositionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates list_item_position; attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.<PositionItemBinding>inflate(inflater, R.layout.list_item_position, root, attachToRoot, bindingComponent);
    }
    public static PositionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PositionItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind().
        return bind(inflater.inflate(R.layout.list_item_position, null, false), bindingComponent);
    }
    public static PositionItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PositionItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException instead of being bound.
        if (!"layout/list_item_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PositionItemBinding(bindingComponent, view);
    }
}
