/*
 * Binds one MyCommentEntity to the list_item_my_comment row, giving each bound view its own dirty
 * bit so that a single property change rewrites only that view. setMyComment, called directly or
 * via setVariable, stores the entity, listens to it in slot 0 and requests a pass; onFieldChange
 * then maps each notified field id to one bit. executeBindings snapshots and clears the bits under
 * the lock and reads only the getters whose mask matches. It then derives the circle type text and
 * the title visibility and writes the matching views. Bit 0x1 and the full-refresh bit 0x200 sit
 * in every mask, so either one rewrites the whole row.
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
import com.aw.citycommunity.entity.MyCommentEntity;
import com.zenriren.util.string.StringUtil;

public class MyCommentItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Ids for deleteImg and circlesGridView, mapped to slots 9 and 10; neither is written by this
     * class.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.my_comment_delete_img, 9);
        viewsWithIds.put(R.id.circles_item_grid_view, 10);
    }

    /**
     * One bit per source: 0x1 entity or field 0, 0x2 field 83, 0x4 field 119, 0x8 field 40, 0x10
     * field 36, 0x20 field 219, 0x40 field 73, 0x80 field 169, 0x100 field 19, and 0x200 full
     * refresh.
     */
    private long dirtyFlags = -1;
    public final com.aw.citycommunity.widget.ninegridimageview.NineGridImageView circlesGridView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView nicknameTv;
    private final android.widget.TextView createTimeTv;
    private final android.widget.TextView contentTv;
    private final android.widget.TextView titleTv;
    public final android.widget.TextView replyCountTv;
    public final android.widget.ImageView deleteImg;
    public final android.widget.TextView catalogTv;
    public final android.widget.TextView hitTv;
    public final com.aw.citycommunity.widget.CircleImageView avatarImg;

    /**
     * Null is allowed; every getter read is then skipped and the helper calls receive null.
     */
    private MyCommentEntity myComment;

    public MyCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves the single observable slot that setMyComment fills.
        super(bindingComponent, root, 1);
        // 11 slots: 0 to 8 come from binding tags, 9 and 10 from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.circlesGridView = (com.aw.citycommunity.widget.ninegridimageview.NineGridImageView) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared after mapBindings has found it.
        this.rootLayout.setTag(null);
        this.nicknameTv = (android.widget.TextView) bindings[2];
        this.nicknameTv.setTag(null);
        this.createTimeTv = (android.widget.TextView) bindings[3];
        this.createTimeTv.setTag(null);
        this.contentTv = (android.widget.TextView) bindings[4];
        this.contentTv.setTag(null);
        this.titleTv = (android.widget.TextView) bindings[5];
        this.titleTv.setTag(null);
        this.replyCountTv = (android.widget.TextView) bindings[7];
        this.replyCountTv.setTag(null);
        this.deleteImg = (android.widget.ImageView) bindings[9];
        this.catalogTv = (android.widget.TextView) bindings[8];
        this.catalogTv.setTag(null);
        this.hitTv = (android.widget.TextView) bindings[6];
        this.hitTv.setTag(null);
        this.avatarImg = (com.aw.citycommunity.widget.CircleImageView) bindings[1];
        this.avatarImg.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is contained in 0x3ff and in each per-view mask, so this single bit
                // refreshes the whole row.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means at least one view is stale.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 113 is the only one handled. Other ids return false, and a value of the
            // wrong type for 113 fails the cast.
            switch(variableId) {
                case 113: {
                    setMyComment((MyCommentEntity) variable);
                    variableSet= true;
                    break;
                }
                default: {
                    variableSet = false;
                }
            }
        return variableSet;
    }

    public void setMyComment(MyCommentEntity myComment) {
        // Moves the slot-0 change listener from the old entity to this one.
        updateRegistration(0, myComment);
        this.myComment = myComment;
        synchronized(this) {
            // 0x1 is in every read and write mask, so a new entity refreshes the entire row.
            dirtyFlags |= 0x1L;
        }
        // Announces a change of variable 113 to this binding's observers before scheduling the
        // pass.
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public MyCommentEntity getMyComment() {
        return myComment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onMyCommentChanged((MyCommentEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true after setting the bit for a known field id, which prompts a pass; unknown ids
     * return false. Example: field 73 sets 0x40, which only the 0x241 mask catches, so just hitTv
     * is reread and rewritten.
     */
    private boolean onMyCommentChanged(MyCommentEntity object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 36: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 119: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 169: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 219: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero under the lock, so notices arriving during the pass set bits for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String myCommentGetReplyCount = null;
        java.lang.String myCommentGetImage = null;
        java.lang.String myCommentGetNickName = null;
        java.lang.String myCommentGetContent = null;
        com.aw.citycommunity.entity.MyCommentEntity myComment = this.myComment;
        int titleViewVISIBLEViewGONE = 0;
        java.lang.String myCommentGetTitle = null;
        java.lang.String myCommentGetCreateTime = null;
        java.lang.String myCommentGetHit = null;
        java.lang.String bizUtilsGetCircleTypeTextMyCommentGetCatalogId = null;
        boolean stringUtilIsEmptyMyCommentGetTitle = false;

        // 0x3ff covers every bit that onFieldChange, setMyComment and invalidateAll can set.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // Each read tests its own view's mask. For example, 0x281 is 0x200 for a full
                // refresh, 0x80 for field 169 and 0x1 for a new entity, so replyCount is read only
                // in those cases.
                if (((dirtyFlags & 0x281L) != 0) && (myComment != null)) {
                    // read myComment.replyCount
                    myCommentGetReplyCount = myComment.getReplyCount();
                }
                if (((dirtyFlags & 0x203L) != 0) && (myComment != null)) {
                    // read myComment.image
                    myCommentGetImage = myComment.getImage();
                }
                if (((dirtyFlags & 0x211L) != 0) && (myComment != null)) {
                    // read myComment.content
                    myCommentGetContent = myComment.getContent();
                }
                if (((dirtyFlags & 0x205L) != 0) && (myComment != null)) {
                    // read myComment.nickName
                    myCommentGetNickName = myComment.getNickName();
                }
                // Catalog text is derived only when catalogTv will be written, under mask 0x301.
                if ((dirtyFlags & 0x301L) != 0) {

                        if((dirtyFlags & 0x301L) != 0) {
                                // The local first holds the raw catalogId and is then overwritten
                                // with the text from getCircleTypeText; with a null entity that
                                // call receives null.
                                if (myComment != null) {
                                    // read myComment.catalogId
                                    bizUtilsGetCircleTypeTextMyCommentGetCatalogId = myComment.getCatalogId();
                                }

                                // read com.aw.citycommunity.util.BizUtils.getCircleTypeText(myComment.catalogId)
                                bizUtilsGetCircleTypeTextMyCommentGetCatalogId = com.aw.citycommunity.util.BizUtils.getCircleTypeText(bizUtilsGetCircleTypeTextMyCommentGetCatalogId);
                        }
                }
                if (((dirtyFlags & 0x221L) != 0) && (myComment != null)) {
                    // read myComment.title
                    myCommentGetTitle = myComment.getTitle();
                }
                if (((dirtyFlags & 0x241L) != 0) && (myComment != null)) {
                    // read myComment.hit
                    myCommentGetHit = myComment.getHit();
                }
                if (((dirtyFlags & 0x209L) != 0) && (myComment != null)) {
                    // read myComment.createTime
                    myCommentGetCreateTime = myComment.getCreateTime();
                }

                // Title visibility depends on the title itself, so it shares the title's mask
                // 0x221. When StringUtil.isEmpty reports the title empty the view gets View.GONE,
                // otherwise View.VISIBLE.
                if ((dirtyFlags & 0x221L) != 0) {
                        // read StringUtil.isEmpty(myComment.title)
                        stringUtilIsEmptyMyCommentGetTitle = StringUtil.isEmpty((CharSequence) myCommentGetTitle);
                    if((dirtyFlags & 0x221L) != 0) {
                        if(stringUtilIsEmptyMyCommentGetTitle) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read StringUtil.isEmpty(myComment.title) ? View.GONE : View.VISIBLE
                        titleViewVISIBLEViewGONE = ((stringUtilIsEmptyMyCommentGetTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Each write block reuses the mask of its read, so a view is written only with a value
        // computed in this pass.
        if ((dirtyFlags & 0x205L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, myCommentGetNickName);
        }
        if ((dirtyFlags & 0x209L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeTv, myCommentGetCreateTime);
        }
        if ((dirtyFlags & 0x211L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, myCommentGetContent);
        }
        // Text and visibility are set together, so a title that becomes empty hides the view in
        // the same pass.
        if ((dirtyFlags & 0x221L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, myCommentGetTitle);
                this.titleTv.setVisibility(titleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x281L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountTv, myCommentGetReplyCount);
        }
        // Receives the circle type text, not the raw catalogId.
        if ((dirtyFlags & 0x301L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.catalogTv, bizUtilsGetCircleTypeTextMyCommentGetCatalogId);
        }
        if ((dirtyFlags & 0x241L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.hitTv, myCommentGetHit);
        }
        // The avatar goes through loadImageUrl and receives null when no entity is set.
        if ((dirtyFlags & 0x203L) != 0) {

                com.aw.citycommunity.widget.DataBindingAdapters.loadImageUrl(this.avatarImg, myCommentGetImage);
        }
    }

    public static MyCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on list_item_my_comment mapping to this binding class.
        return (MyCommentItemBinding)DataBindingUtil.<MyCommentItemBinding>inflate(inflater, R.layout.list_item_my_comment, root, attachToRoot, bindingComponent);
    }
    public static MyCommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyCommentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.list_item_my_comment, null, false), bindingComponent);
    }
    public static MyCommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's marker, null included, causes a
        // RuntimeException that names the tag.
        if (!"layout/list_item_my_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCommentItemBinding(bindingComponent, view);
    }
}
