/*
 * Binds one reply entity to the views of a reply list row. The constructor finds the row's views.
 * setReply then stores the entity, registers for its property changes and marks it dirty. Property
 * changes arrive through onFieldChange and set one dirty bit per changed property, while
 * invalidateAll sets a bit that every update mask includes. On the next rebind, executeBindings
 * snapshots and clears the bits, calls only the getters whose bits are set, and pushes the results
 * into the matching text views and the avatar. The static inflate and bind methods create an
 * instance from the row layout.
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
import com.aw.citycommunity.entity.CircleReplyEntity;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class CircleReplyItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the array that
     * mapBindings fills; slots 0 to 8 hold the bound views, which are found through their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_reply_touch_rl, 9);
        sViewsWithIds.put(R.id.item_reply_touch_img, 10);
        sViewsWithIds.put(R.id.item_reply_reply_rl, 11);
        sViewsWithIds.put(R.id.item_reply_reply_img, 12);
        sViewsWithIds.put(R.id.item_reply_reply_view, 13);
    }
    // variables
    private CircleReplyEntity reply;
    /**
     * Bit set of pending updates. It starts with every bit set so nothing is skipped before the
     * constructor's invalidateAll replaces it with the full-refresh bit 0x200.
     */
    private long mDirtyFlags = -1L;
    // views
    public final TextView nickNameTv;
    public final ImageView itemReplyReplyImg;
    public final RelativeLayout itemReplyReplyRl;
    public final LinearLayout itemReplyReplyView;
    public final ImageView itemReplyTouchImg;
    public final RelativeLayout itemReplyTouchRl;
    public final CircleImageView avatar;
    private final LinearLayout root;
    private final TextView createTimeTv;
    private final TextView touchCountTv;
    private final TextView replyNickNameTv;
    private final TextView replyTimeTv;
    private final TextView replyContentTv;
    private final TextView contentTv;

    public CircleReplyItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used as local field id 0 for the reply entity in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the row's view tree once and returns 14 views, indexed by binding tag or by
        // sViewsWithIds; the casts below rely on the layout keeping the same view types at these
        // indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.nickNameTv = (TextView) bindings[2];
        // Views bound to an expression have their binding tag cleared once they are mapped; the
        // id-only views from sViewsWithIds keep theirs.
        this.nickNameTv.setTag(null);
        this.itemReplyReplyImg = (ImageView) bindings[12];
        this.itemReplyReplyRl = (RelativeLayout) bindings[11];
        this.itemReplyReplyView = (LinearLayout) bindings[13];
        this.itemReplyTouchImg = (ImageView) bindings[10];
        this.itemReplyTouchRl = (RelativeLayout) bindings[9];
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.createTimeTv = (TextView) bindings[3];
        this.createTimeTv.setTag(null);
        this.touchCountTv = (TextView) bindings[4];
        this.touchCountTv.setTag(null);
        this.replyNickNameTv = (TextView) bindings[5];
        this.replyNickNameTv.setTag(null);
        this.replyTimeTv = (TextView) bindings[6];
        this.replyTimeTv.setTag(null);
        this.replyContentTv = (TextView) bindings[7];
        this.replyContentTv.setTag(null);
        this.contentTv = (TextView) bindings[8];
        this.contentTv.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, since 0x200 is part of every mask
        // there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh one, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 24 belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
        if (24 == variableId) {
            setReply((CircleReplyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReply(CircleReplyEntity Reply) {
        // Registering before storing moves the change listener from the previous entity to the new
        // one in slot 0, so later changes to the old reply no longer reach this row.
        updateRegistration(0, Reply);
        this.reply = Reply;
        synchronized(this) {
            // Bit 0x1 is part of every per-view mask, so a new reply refreshes all eight bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the reply variable changed, then schedules
        // executeBindings instead of updating the views now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleReplyEntity getReply() {
        return reply;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so events from any other slot are reported as
        // not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeReply((CircleReplyEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a reply property id to the dirty bit of the one view it feeds. For example, id 41 sets
     * 0x8, which only the mask 0x209 in executeBindings tests, so just createTimeTv is refreshed.
     * Id 0, meaning all properties changed, sets 0x1 and refreshes every view.
     */
    private boolean onChangeReply(CircleReplyEntity Reply, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 28 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 37 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 38 :
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 41 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 42 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 83 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 175 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 226 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        // Unknown property ids return false and leave the views unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under the same lock keeps changes that arrive during this
        // pass for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String replyNickNameText = null;
        // The local copy makes the whole pass work on one entity even if setReply runs meanwhile.
        CircleReplyEntity reply = this.reply;
        String replyCreateTimeC = null;
        String replyContentC = null;
        String replyTouchCount = null;
        String replyTimeText = null;
        String replyImage = null;
        String replyContentR = null;
        String replyCnickName = null;

        // 0x3ff covers all ten bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                String replyCreateTimeR = reply != null ? reply.getCreateTimeR() : null;
                // Prefixes the reply time with a string resource; if the reply or its time is
                // null, string concatenation puts the text null after the prefix.
                replyTimeText = replyTimeTv.getResources().getString(R.string.pub_time) + replyCreateTimeR;
            }
            if ((dirtyFlags & 0x221L) != 0) {
                String replyRnickName = reply != null ? reply.getRnickName() : null;
                replyNickNameText = replyNickNameTv.getResources().getString(R.string.at_icon) + replyRnickName;
            }
            // Each getter is guarded by reply != null, so with no reply the value stays null and
            // the setter below receives null.
            if ((dirtyFlags & 0x209L) != 0 && reply != null) {
                replyCreateTimeC = reply.getCreateTimeC();
            }
            if ((dirtyFlags & 0x301L) != 0 && reply != null) {
                replyContentC = reply.getContentC();
            }
            if ((dirtyFlags & 0x211L) != 0 && reply != null) {
                replyTouchCount = reply.getTouchCount();
            }
            if ((dirtyFlags & 0x203L) != 0 && reply != null) {
                replyImage = reply.getImage();
            }
            if ((dirtyFlags & 0x281L) != 0 && reply != null) {
                replyContentR = reply.getContentR();
            }
            if ((dirtyFlags & 0x205L) != 0 && reply != null) {
                replyCnickName = reply.getCnickName();
            }
        }
        // Each view is written under the same mask that read its value, so a value is pushed only
        // right after it was recomputed.
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameTv, replyCnickName);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // The avatar goes through an app image adapter with the image URL rather than through
            // a text setter.
            DataBindingAdapters.loadImageUrl(this.avatar, replyImage);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.createTimeTv, replyCreateTimeC);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.touchCountTv, replyTouchCount);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.replyNickNameTv, replyNickNameText);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.replyTimeTv, replyTimeText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.replyContentTv, replyContentR);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.contentTv, replyContentC);
        }
    }

    /**
     * Inflates the row with the default binding component; attachToRoot decides whether the row is
     * added to the given parent.
     */
    public static CircleReplyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CircleReplyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding through its layout lookup,
        // which ends in the constructor above.
        return DataBindingUtil.<CircleReplyItemBinding>inflate(inflater, R.layout.list_item_circle_reply, root, attachToRoot, bindingComponent);
    }
    public static CircleReplyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CircleReplyItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the new root through bind.
        return bind(inflater.inflate(R.layout.list_item_circle_reply, null, false), bindingComponent);
    }
    public static CircleReplyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CircleReplyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout this binding belongs to; a view from any other layout
        // fails here with a RuntimeException before any cast.
        if (!"layout/list_item_circle_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleReplyItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): reply
        flag 1 (0x2L): reply.image
        flag 2 (0x4L): reply.cnickName
        flag 3 (0x8L): reply.createTimeC
        flag 4 (0x10L): reply.touchCount
        flag 5 (0x20L): reply.rnickName
        flag 6 (0x40L): reply.createTimeR
        flag 7 (0x80L): reply.contentR
        flag 8 (0x100L): reply.contentC
        flag 9 (0x200L): null
    flag mapping end*/
}
