/*
 * Binds one hotel review entity to the views of its list row and keeps the row in step with the
 * entity. setItem stores the review, registers for its property changes and marks the binding
 * dirty, and onFieldChange marks it dirty again on any change. executeBindings then takes the
 * dirty bits under the lock and rewrites all six views in one pass. Instances come from the
 * inflate and bind factories, which check the layout's root tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.adapters.TextViewBindingAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.DateUtil;
import com.aw.citycommunity.entity.HotelCommentEntity;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;

import com.aw.citycommunity.R;

/**
 * One guest review of a hotel (list_item_hotel_comment): avatar, nickname, score, date, room type
 * and text. The item is observed, so a changed review rebinds its row.
 */
public class HotelCommentItemBinding extends ViewDataBinding {
    /**
     * Both tables are null because every bound view is found through its binding tag, not by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public final CircleImageView avatarImg;
    public final TextView nicknameTv;
    public final TextView scoreTv;
    public final TextView createTimeTv;
    public final TextView standardNameTv;
    public final TextView contentTv;
    private HotelCommentEntity item;
    // bit 1: item set or changed (unused without an item), bit 2: rebind everything
    private long dirtyFlags = -1L;

    public HotelCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields: only the item, local id 0.
        super(bindingComponent, root, 1);
        // Seven views: the root at index 0 and the six child views at 1 to 6, in the order they
        // are assigned below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each binding tag is cleared once its view is mapped.
        this.rootLayout.setTag(null);
        this.avatarImg = (CircleImageView) bindings[1];
        this.avatarImg.setTag(null);
        this.nicknameTv = (TextView) bindings[2];
        this.nicknameTv.setTag(null);
        this.scoreTv = (TextView) bindings[3];
        this.scoreTv.setTag(null);
        this.createTimeTv = (TextView) bindings[4];
        this.createTimeTv.setTag(null);
        this.standardNameTv = (TextView) bindings[5];
        this.standardNameTv.setTag(null);
        this.contentTv = (TextView) bindings[6];
        this.contentTv.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row is filled even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits rather than OR-ing them is enough, since bit 2 alone makes
            // executeBindings rewrite every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 98: // item
                setItem((HotelCommentEntity) variable);
                return true;
        }
        return false;
    }

    public void setItem(HotelCommentEntity item) {
        // Registering under local id 0 makes property changes of this item arrive at
        // onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 98 is the item variable id, the same one matched in setVariable.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public HotelCommentEntity getItem() {
        return item;
    }

    /**
     * Any property change of the item (id 0 for all of them) rereads the whole row.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                // Returning true tells the base class that a rebind is needed.
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during the bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HotelCommentEntity item = this.item;
        String image = null;
        String nickname = null;
        String scoreText = null;
        String createTimeText = null;
        String standardName = null;
        String content = null;
        // Mask 3 covers both bits, so either a new item or a full invalidation rewrites all six
        // views. With no bit set, nothing is touched.
        if ((dirtyFlags & 3L) != 0) {
            // With a null item the image, nickname, room type and text stay null. The score and
            // date are still derived below.
            if (item != null) {
                // read item.image, item.userNickName, item.hotelStandardName, item.content
                image = item.getImage();
                nickname = item.getUserNickName();
                standardName = item.getHotelStandardName();
                content = item.getContent();
            }
            // read safeUnbox(item.score); a missing score shows as 0.0
            scoreText = String.valueOf(android.databinding.DynamicUtil.safeUnbox(item != null ? item.getScore() : null));
            // read DateUtil.formatDate(item.createTime)
            createTimeText = DateUtil.formatDate(item != null ? item.getCreateTime() : null);
            DataBindingAdapters.loadHeadImage(this.avatarImg, image);
            TextViewBindingAdapter.setText(this.nicknameTv, nickname);
            TextViewBindingAdapter.setText(this.scoreTv, scoreText);
            TextViewBindingAdapter.setText(this.createTimeTv, createTimeText);
            TextViewBindingAdapter.setText(this.standardNameTv, standardName);
            TextViewBindingAdapter.setText(this.contentTv, content);
        }
    }

    public static HotelCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HotelCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HotelCommentItemBinding>inflate(inflater, R.layout.list_item_hotel_comment, root, attachToRoot, bindingComponent);
    }
    public static HotelCommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HotelCommentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_item_hotel_comment, null, false), bindingComponent);
    }
    public static HotelCommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HotelCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from list_item_hotel_comment carries this tag, so any other view is
        // rejected before construction.
        if (!"layout/list_item_hotel_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotelCommentItemBinding(bindingComponent, view);
    }
}
