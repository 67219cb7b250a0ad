/*
 * Binds one SecondHouseEntity to a list row showing its image, name, publish time and a
 * publish-status icon. The setter, or a change notification from the entity, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits and refreshes
 * only the views whose masks overlap them. Four entity fields each have their own bit, and bit 0x1
 * (whole entity) and bit 0x20 (invalidate all) appear in every mask. The delete image is found by
 * id and gets no bound value.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.DataBindingAdapters;

import app.util2.DateUtil;

public class ListItemMySecondHouseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The delete image is the only view looked up by resource id, and it goes to slot 5.
        sViewsWithIds.put(R.id.list_my_second_house_delete_img, 5);
    }
    private SecondHouseEntity secondHouse;
    public final ImageView deleteImg;
    public final ImageView statusImg;
    private final RelativeLayout rootLayout;
    private final TextView nameText;
    private final TextView timeText;
    public final ImageView image;

    public ListItemMySecondHouseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots: the root at 0, the image at 1, name at 2, time at 3 and the status icon at 4,
        // with the delete image at 5, whose tag is not cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.deleteImg = (ImageView) bindings[5];
        this.statusImg = (ImageView) bindings[4];
        this.statusImg.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of all four view masks, so this refreshes every bound view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 116 is accepted and cast to SecondHouseEntity; any other id returns
        // false.
        switch (variableId) {
            case 116 :
                setSecondHouse((com.aw.citycommunity.entity.SecondHouseEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSecondHouse(com.aw.citycommunity.entity.SecondHouseEntity secondHouse) {
        // Re-targets the slot-0 listener to the new entity before storing it, then sets 0x1, which
        // reaches all four views.
        updateRegistration(0, secondHouse);
        this.secondHouse = secondHouse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    public com.aw.citycommunity.entity.SecondHouseEntity getSecondHouse() {
        return secondHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSecondHouse((com.aw.citycommunity.entity.SecondHouseEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondHouse(com.aw.citycommunity.entity.SecondHouseEntity object, int fieldId) {
        // Each field id gets its own bit: 40 sets 0x8 for the time, 87 sets 0x2 for the image, 117
        // sets 0x4 for the name and 151 sets 0x10 for the status icon. Field 0 sets 0x1, which
        // reaches all of them, and an unknown id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 40: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 87: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 117: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 151: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock before any work, so bits set during the pass
        // wait for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondHouseCreateTime = null;
        SecondHouseEntity secondHouse = this.secondHouse;
        Drawable secondHousePublishStatusGetHousePubIconSecondHousePublishStatus;
        java.lang.String secondHouseImgPath;
        java.lang.String secondHouseName;

        // 0x3f covers all six bits; if none is set, every value stays null and no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x29 is the time bit plus the entity and invalidate-all bits. A null entity
            // passes null to formatDateTimeMinute, and the result is appended to the pub_times
            // label.
            if ((dirtyFlags & 0x29L) != 0) {
                java.lang.String secondHouseCreateTimeFormatDateTimeMinuteSecondHouseCreateTime =
                        DateUtil.formatDateTimeMinute(secondHouse != null ? secondHouse.getCreateTime() : null);
                secondHouseCreateTime = timeText.getResources().getString(R.string.pub_times)
                        + secondHouseCreateTimeFormatDateTimeMinuteSecondHouseCreateTime;
            }
            // The icon is looked up only under mask 0x31; with a null entity, getHousePubIcon
            // receives null.
            secondHousePublishStatusGetHousePubIconSecondHousePublishStatus = (dirtyFlags & 0x31L) != 0
                    ? BizUtils.getHousePubIcon(secondHouse != null ? secondHouse.getPublishStatus() : null)
                    : null;
            // Example: a notification for field 117 gives dirtyFlags 0x4; only mask 0x25 overlaps
            // it, so only the name is read and set, while the time, icon and image keep their
            // content.
            if ((dirtyFlags & 0x25L) != 0 && secondHouse != null) {
                secondHouseName = secondHouse.getName();
            } else {
                secondHouseName = null;
            }
            if ((dirtyFlags & 0x23L) != 0 && secondHouse != null) {
                secondHouseImgPath = secondHouse.getImgPath();
            } else {
                secondHouseImgPath = null;
            }
        } else {
            secondHouseImgPath = null;
            secondHousePublishStatusGetHousePubIconSecondHousePublishStatus = null;
            secondHouseName = null;
            secondHouseCreateTime = null;
        }
        // Views are written under exactly the masks their values were computed under, so a null
        // left by a skipped branch never reaches a view.
        if ((dirtyFlags & 0x31L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.statusImg, secondHousePublishStatusGetHousePubIconSecondHousePublishStatus);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, secondHouseName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, secondHouseCreateTime);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            DataBindingAdapters.loadImageUrl(this.image, secondHouseImgPath);
        }
    }

    public static ListItemMySecondHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemMySecondHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice.
        return DataBindingUtil.inflate(inflater, R.layout.list_item_my_second_house, root, attachToRoot, bindingComponent);
    }

    public static ListItemMySecondHouseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemMySecondHouseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.list_item_my_second_house, null, false), bindingComponent);
    }

    public static ListItemMySecondHouseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemMySecondHouseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag string; any other tag, null included,
        // throws.
        if (!"layout/list_item_my_second_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMySecondHouseBinding(bindingComponent, view);
    }

    /**
     * All bits start set, but the constructor's invalidateAll call overwrites this with 0x20.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): secondHouse
        flag 1 (0x2L): secondHouse.imgPath
        flag 2 (0x4L): secondHouse.name
        flag 3 (0x8L): secondHouse.createTime
        flag 4 (0x10L): secondHouse.publishStatus
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
