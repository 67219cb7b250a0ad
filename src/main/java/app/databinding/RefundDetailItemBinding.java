/*
 * Binds one CheckProgressEntity to a refund detail row, showing its message and creation time as
 * plain text. setProgressEntity stores and observes the entity, onFieldChange maps a message
 * change to bit 0x2 and a creation time change to 0x4, while 0x1 marks a new entity and 0x8 comes
 * from invalidateAll. executeBindings copies and clears mDirtyFlags, reads only the values whose
 * masks are hit and writes only those texts. The image and its container are found by id and are
 * public, but nothing here writes to them.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CheckProgressEntity;

public class RefundDetailItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image container and image are found by resource id into slots 3 and 4, so their tags
        // are not cleared.
        sViewsWithIds.put(R.id.refund_detail_img_rl, 3);
        sViewsWithIds.put(R.id.list_item_refund_detail_img, 4);
    }
    // views
    public final ImageView refundImage;
    private final LinearLayout rootLayout;
    public final RelativeLayout refundImageLayout;
    public final TextView messageText;
    public final TextView createTimeText;
    // variables
    private CheckProgressEntity progressEntity;
    /**
     * Every bit set until the constructor's invalidateAll reduces it to 0x8, which both masks
     * contain.
     */
    private long mDirtyFlags = -1L;

    public RefundDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: 0 to 2 come from binding tags, 3 and 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.refundImage = (ImageView) bindings[4];
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.createTimeText = (TextView) bindings[2];
        this.createTimeText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refundImageLayout = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone passes both masks, so the next pass rewrites both texts.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 21 is accepted; other ids return false, and a value of another type
            // fails the cast.
            case 21 :
                setProgressEntity((CheckProgressEntity) variable);
                return true;
        }
        return false;
    }

    public void setProgressEntity(CheckProgressEntity progressEntity) {
        // Observes the entity at local field id 0 so its property changes reach onFieldChange.
        updateRegistration(0, progressEntity);
        this.progressEntity = progressEntity;
        synchronized(this) {
            // 0x1 is in both masks, so a new entity, or null, refreshes both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public CheckProgressEntity getProgressEntity() {
        return progressEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlags((CheckProgressEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its bit and returns true to ask for a rebind; unknown ids return
     * false. Example: id 40 sets 0x4, which only mask 0xd holds, so only createTimeText is
     * rewritten.
     */
    private boolean updateDirtyFlags(CheckProgressEntity progressEntity, int fieldId) {
        switch (fieldId) {
            case 0: { // all properties
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 40: { // createTime
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 110: { // message
                synchronized (this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a change during the pass sets new bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String progressEntityMessage = null;
        java.lang.String progressEntityCreateTime = null;
        // Read once so both branches see the same entity.
        CheckProgressEntity progressEntity = this.progressEntity;
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is entity 0x1, message 0x2 and invalidation 0x8; with no entity the getter
                // is skipped and the text is set to null.
                if ((dirtyFlags & 0xbL) != 0 && progressEntity != null) {
                    // read progressEntity.message
                    progressEntityMessage = progressEntity.getMessage();
                }
                // 0xd is entity 0x1, createTime 0x4 and invalidation 0x8; the time is shown as the
                // string the entity returns.
                if ((dirtyFlags & 0xdL) != 0 && progressEntity != null) {
                    // read progressEntity.createTime
                    progressEntityCreateTime = progressEntity.getCreateTime();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

                TextViewBindingAdapter.setText(this.messageText, progressEntityMessage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                TextViewBindingAdapter.setText(this.createTimeText, progressEntityCreateTime);
        }
    }
    public static RefundDetailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default component; attachToRoot decides
        // whether the row joins root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RefundDetailItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RefundDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_refund_detail, root, attachToRoot, bindingComponent);
    }
    public static RefundDetailItemBinding inflateDefault(LayoutInflater inflater) {
        return inflateFromComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RefundDetailItemBinding inflateFromComponent(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then goes through bindWithComponent for the tag
        // check.
        return bindWithComponent((inflater.inflate(R.layout.list_item_refund_detail, null, false)), bindingComponent);
    }
    public static RefundDetailItemBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    public static RefundDetailItemBinding bindWithComponent(View view, DataBindingComponent bindingComponent) {
        // The root must carry this refund row layout's tag; anything else ends in
        // RuntimeException.
        if (!"layout/list_item_refund_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefundDetailItemBinding(bindingComponent, view);
    }
}
