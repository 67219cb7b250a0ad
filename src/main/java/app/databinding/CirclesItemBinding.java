/*
 * Binds one circle post, and the user who wrote it, to the views of a post list row. setCircles
 * registers the post in observable slot 1 and marks it dirty. executeBindings then reads the
 * post's user and registers that user in slot 0, so changes to either object come back through
 * onFieldChange as dirty bits. Each bit selects which values are recomputed before they are
 * written to their views: the relative creation time, the catalog text, the reply-count text, the
 * nickname and avatar, and the content with its visibility. The static inflate and bind methods
 * create an instance from the post row layout.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.ninegridimageview.NineGridImageView;
import com.zenriren.util.string.StringUtil;
import app.util2.DateUtil;

public class CirclesItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The grid and delete views have ids but no expressions, so they are exposed for callers
        // to set up and executeBindings never writes them.
        sViewsWithIds.put(R.id.circles_item_grid_view, 7);
        sViewsWithIds.put(R.id.circle_list_delect_tv, 8);
    }
    // variables
    private CirclesEntity circles;
    /**
     * Pending update bits; 0x100 is the full-refresh bit, and every per-view mask includes it.
     */
    private long mDirtyFlags = -1L;
    // views
    public final TextView deleteTv;
    public final NineGridImageView imageGrid;
    public final TextView replyCountTv;
    public final TextView catalogTv;
    public final CircleImageView avatar;
    private final LinearLayout root;
    private final TextView nickNameTv;
    private final TextView contentTv;
    private final TextView createTimeTv;

    public CirclesItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the post's user and 1 for the post itself.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Id-only views keep their tag; the bound views below have it cleared once mapped.
        this.deleteTv = (TextView) bindings[8];
        this.imageGrid = (NineGridImageView) bindings[7];
        this.replyCountTv = (TextView) bindings[6];
        this.replyCountTv.setTag(null);
        this.catalogTv = (TextView) bindings[2];
        this.catalogTv.setTag(null);
        this.avatar = (CircleImageView) bindings[3];
        this.avatar.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nickNameTv = (TextView) bindings[1];
        this.nickNameTv.setTag(null);
        this.contentTv = (TextView) bindings[4];
        this.contentTv.setTag(null);
        this.createTimeTv = (TextView) bindings[5];
        this.createTimeTv.setTag(null);
        setRootTag(root);
        // Sets only 0x100, which every mask in executeBindings contains, so the first pass fills
        // all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is handled; other ids return false.
        if (25 == variableId) {
            setCircles((CirclesEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCircles(CirclesEntity Circles) {
        // Slot 1 holds the post; the nested user is registered later, in executeBindings, because
        // it is known only after the post is read.
        updateRegistration(1, Circles);
        this.circles = Circles;
        synchronized(this) {
            // 0x2 is in every per-view mask, so replacing the post refreshes all its views and
            // re-reads the user.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public CirclesEntity getCircles() {
        return circles;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 events come from the registered user, slot 1 events from the post.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserEntity) object, fieldId);
            case 1 :
                return onChangeCircles((CirclesEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Turns user property ids into bits for the two views the user feeds. Id 119 sets 0x4, which
     * only the nickname mask 0x107 tests; id 83 sets 0x8, which only the avatar mask 0x10b tests.
     * Id 0 sets 0x1 and refreshes both.
     */
    private boolean onChangeUser(UserEntity User, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 83 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 119 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Turns post property ids into bits. Id 232 sets 0x1, the same bit as a full user change, so a
     * new user on the post re-reads the nickname and avatar and registers that user. Likewise, id
     * 169 sets 0x80, which only mask 0x182 tests, so only the reply-count text is rebuilt.
     */
    private boolean onChangeCircles(CirclesEntity Circles, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 19 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 36 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 40 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 169 :
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 232 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        String circlesCreateTimeText = null;
        // 0 equals View.VISIBLE, the value until the content has been checked.
        int circlesContentVisibility = 0;
        UserEntity user = null;
        String userNickName = null;
        String circlesContent = null;
        String userImage = null;
        CirclesEntity circles = this.circles;
        String circlesCatalogText = null;
        String circlesReplyCountText = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x10f covers the post, the user and both user properties, so the user is re-read
            // whenever any of them changes.
            if ((dirtyFlags & 0x10fL) != 0) {
                if (circles != null) {
                    // read circles.user
                    user = circles.getUser();
                }
                // Runs even when user is null, so slot 0 follows the post's current user and the
                // previous user's listener is dropped.
                updateRegistration(0, user);
                // The nickname is read only when the user, the post or the nickname changed; an
                // avatar-only change (0x8) skips it.
                if ((dirtyFlags & 0x107L) != 0 && user != null) {
                    // read circles.user.nickName
                    userNickName = user.getNickName();
                }
                if ((dirtyFlags & 0x10bL) != 0 && user != null) {
                    // read circles.user.image
                    userImage = user.getImage();
                }
            }
            // When there is no post, formatTimeAgo is given null.
            if ((dirtyFlags & 0x142L) != 0) {
                // read DateUtil.formatTimeAgo(circles.createTime)
                circlesCreateTimeText = DateUtil.formatTimeAgo(circles != null ? circles.getCreateTime() : null);
            }
            if ((dirtyFlags & 0x122L) != 0) {
                if (circles != null) {
                    // read circles.content
                    circlesContent = circles.getContent();
                }
                // The empty check drives visibility: empty content hides contentTv with GONE so it
                // takes no space, and any other content shows it.
                boolean circlesContentIsEmpty = StringUtil.isEmpty((CharSequence) circlesContent);
                if ((dirtyFlags & 0x122L) != 0) {
                    if (circlesContentIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read circles.content is empty ? View.GONE : View.VISIBLE
                circlesContentVisibility = circlesContentIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x112L) != 0) {
                // read BizUtils.getCircleTypeText(circles.catalogId)
                circlesCatalogText = BizUtils.getCircleTypeText(circles != null ? circles.getCatalogId() : null);
            }
            // Appends a reply-count suffix resource to the count; a null count, including when
            // there is no post, becomes the text null before the suffix.
            if ((dirtyFlags & 0x182L) != 0) {
                // read circles.replyCount + R.string.reply_amount
                circlesReplyCountText = (circles != null ? circles.getReplyCount() : null) + replyCountTv.getResources().getString(R.string.reply_amount);
            }
        }
        // Views are written in a separate pass, under the same masks that computed their values.
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.replyCountTv, circlesReplyCountText);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.catalogTv, circlesCatalogText);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            // The avatar uses the head-image adapter with the user's image URL.
            DataBindingAdapters.loadHeadImage(this.avatar, userImage);
        }
        if ((dirtyFlags & 0x107L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameTv, userNickName);
        }
        // Text and visibility are set together, so a post whose content becomes empty is hidden in
        // the same pass.
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.contentTv, circlesContent);
            this.contentTv.setVisibility(circlesContentVisibility);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.createTimeTv, circlesCreateTimeText);
        }
    }

    /**
     * Inflates the row with the default binding component; attachToRoot decides whether the row is
     * added to the given parent.
     */
    public static CirclesItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CirclesItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CirclesItemBinding>inflate(inflater, R.layout.list_item_circles, root, attachToRoot, bindingComponent);
    }
    public static CirclesItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CirclesItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the root through bind.
        return bind(inflater.inflate(R.layout.list_item_circles, null, false), bindingComponent);
    }
    public static CirclesItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CirclesItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with a RuntimeException before any
        // cast.
        if (!"layout/list_item_circles_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclesItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): circles.user
        flag 1 (0x2L): circles
        flag 2 (0x4L): circles.user.nickName
        flag 3 (0x8L): circles.user.image
        flag 4 (0x10L): circles.catalogId
        flag 5 (0x20L): circles.content
        flag 6 (0x40L): circles.createTime
        flag 7 (0x80L): circles.replyCount
        flag 8 (0x100L): null
        flag 9 (0x200L): circles.content is empty ? View.GONE : View.VISIBLE
        flag 10 (0x400L): circles.content is empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
