/*
 * Binds one circle entity, and the user it holds, to the header views of a circle detail screen.
 * The constructor maps the views once. After that, setCircle and property notifications from the
 * circle or its user set bits in mDirtyFlags, and the rebind that requestRebind schedules runs
 * executeBindings. That method reads only the values whose bits are set and writes them to their
 * views. Observable slot 1 watches the circle, and slot 0 watches the circle's user; slot 0 is
 * re-pointed each time executeBindings re-reads circle.getUser(). Instances come from the static
 * inflate and bind factories.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.MaxListView;
import app.util2.DateUtil;

public class CirclesDetailHeaderBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that carry only an id their slots 9 to 13 in the bindings array; none of these
     * views receives a bound value.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.circle_detail_foucs_img, 9);
        sViewsWithIds.put(R.id.circle_detail_img_recycle_view, 10);
        sViewsWithIds.put(R.id.circle_detail_touch_count_rl, 11);
        sViewsWithIds.put(R.id.circle_detail_touch_count_img, 12);
        sViewsWithIds.put(R.id.circle_detail_sort_parent_view, 13);
    }
    /**
     * Null until setCircle is called; executeBindings then treats every circle-derived value as
     * null.
     */
    private com.aw.citycommunity.entity.CirclesEntity mCircle;
    // one bit per bound property that still needs a rebind
    private long mDirtyFlags = -1L;
    /**
     * Public fields hand views to callers; the private mboundView fields exist only to receive
     * bound values.
     */
    public final ImageView circleDetailFoucsImg;
    public final TextView circleDetailHitAmountTv;
    public final MaxListView circleDetailImgRecycleView;
    public final RelativeLayout circleDetailSortParentView;
    public final ImageView circleDetailTouchCountImg;
    public final RelativeLayout circleDetailTouchCountRl;
    public final TextView circleTypeCatalogTv;
    public final CircleImageView circleTypeUserImgImv;
    private final LinearLayout circleTypeUserLayout;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final TextView mboundView8;

    public CirclesDetailHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: 0 for the user, 1 for the circle.
        super(bindingComponent, root, 2);
        // Allocates 14 slots: 0 to 8 are views found by their binding tags, and 9 to 13 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.circleDetailFoucsImg = (android.widget.ImageView) bindings[9];
        this.circleDetailHitAmountTv = (android.widget.TextView) bindings[7];
        // Views found by binding tag have that tag cleared once mapped; views located by id keep
        // their tags.
        this.circleDetailHitAmountTv.setTag(null);
        this.circleDetailImgRecycleView = (com.zenriren.view.MaxListView) bindings[10];
        this.circleDetailSortParentView = (android.widget.RelativeLayout) bindings[13];
        this.circleDetailTouchCountImg = (android.widget.ImageView) bindings[12];
        this.circleDetailTouchCountRl = (android.widget.RelativeLayout) bindings[11];
        this.circleTypeCatalogTv = (android.widget.TextView) bindings[4];
        this.circleTypeCatalogTv.setTag(null);
        this.circleTypeUserImgImv = (com.aw.citycommunity.widget.CircleImageView) bindings[2];
        this.circleTypeUserImgImv.setTag(null);
        this.circleTypeUserLayout = (android.widget.LinearLayout) bindings[0];
        this.circleTypeUserLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Marks the root so this binding can later be looked up from the root view.
        setRootTag(root);
        // Schedules the first pass with only bit 0x400 set, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view mask in executeBindings contains 0x400, so this bit alone forces all
                // reads and writes.
                mDirtyFlags = 0x400L;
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
        switch (variableId) {
            // 23 is the id this binding uses for the circle variable, the same id later passed to
            // notifyPropertyChanged. Any other id returns false, telling the caller the variable
            // was not taken.
            case 23:
                setCircle((com.aw.citycommunity.entity.CirclesEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCircle(com.aw.citycommunity.entity.CirclesEntity Circle) {
        // Moves the listener from the previous circle to this one before storing it, so changes on
        // the old circle stop dirtying this header.
        updateRegistration(1, Circle);
        this.mCircle = Circle;
        synchronized(this) {
            // Bit 0x2 is in every view mask, so assigning a circle refreshes all eight bound
            // outputs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.CirclesEntity getCircle() {
        return mCircle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observable slot: 0 is the user registered in executeBindings, 1 is
        // the circle registered in setCircle. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.aw.citycommunity.entity.UserEntity) object, fieldId);
            case 1 :
                return onChangeCircle((com.aw.citycommunity.entity.CirclesEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.aw.citycommunity.entity.UserEntity User, int fieldId) {
        // Field id 0 means the whole user changed. Ids 83 and 119 set 0x4 and 0x8, which only the
        // head image mask 0x407 and the nickname mask 0x40b test. Unknown ids return false, so no
        // rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 119: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCircle(com.aw.citycommunity.entity.CirclesEntity Circle, int fieldId) {
        // Each circle field id sets one bit that a single view mask reads. For example, 219 sets
        // 0x10, found only in 0x412 (title); 73 sets 0x100 for the hit text; 226 sets 0x200 for
        // the touch count.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 219: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 40: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 36: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 226: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 232: {
                // Id 232 reuses the user bit 0x1, so the circle's user is re-read and
                // re-registered, and its nickname and image are redrawn.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hitAmountText = null;
        int circleContentVisibility = 0;
        UserEntity user = null;
        java.lang.String userNickName = null;
        com.aw.citycommunity.entity.CirclesEntity circle = mCircle;
        java.lang.String userImage = null;
        java.lang.String circleCreateTimeText = null;
        java.lang.String circleTitle = null;
        java.lang.String circleContent = null;
        java.lang.String circleCatalogText = null;
        boolean circleContentEmpty = false;
        java.lang.String circleTouchCount = null;

        // 0x7ff is the union of every bit a property can set plus 0x400; with none of them set,
        // all reads are skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x412L) != 0 && circle != null) {
                // read circle.title
                circleTitle = circle.getTitle();
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if (circle != null) {
                    // read circle.content
                    circleContent = circle.getContent();
                }
                circleContentEmpty = StringUtil.isEmpty((CharSequence) circleContent);
                if((dirtyFlags & 0x482L) != 0) {
                    if(circleContentEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Derived from the same read as the text, so the content view is gone whenever
                // StringUtil.isEmpty reports the content empty and visible otherwise.
                circleContentVisibility = circleContentEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                // read circle.hit
                java.lang.String circleHit = circle != null ? circle.getHit() : null;
                // read @string/hit_amount + circle.hit
                hitAmountText = circleDetailHitAmountTv.getResources().getString(R.string.hit_amount) + circleHit;
            }
            if ((dirtyFlags & 0x40fL) != 0) {
                if (circle != null) {
                    // read circle.user
                    user = circle.getUser();
                }
                // Re-points slot 0 at whichever user the circle holds now, so onChangeUser hears
                // that user and not an earlier one.
                updateRegistration(0, user);
                // Nickname is re-read when the user object (0x1), the circle (0x2), the nickname
                // field (0x8) or the full-refresh bit changed: 0x1 | 0x2 | 0x8 | 0x400 = 0x40b.
                if ((dirtyFlags & 0x40bL) != 0 && user != null) {
                    // read user.nickName
                    userNickName = user.getNickName();
                }
                if ((dirtyFlags & 0x407L) != 0 && user != null) {
                    // read user.image
                    userImage = user.getImage();
                }
            }
            if ((dirtyFlags & 0x602L) != 0 && circle != null) {
                // read circle.touchCount
                circleTouchCount = circle.getTouchCount();
            }
            if ((dirtyFlags & 0x442L) != 0) {
                // formatTime receives null when there is no circle.
                circleCreateTimeText = DateUtil.formatTime(circle != null ? circle.getCreateTime() : null);
            }
            if ((dirtyFlags & 0x422L) != 0) {
                circleCatalogText = BizUtils.getCircleTypeText(circle != null ? circle.getCatalogId() : null);
            }
        }
        // Writes run after all reads, each under the same mask as its read, so a view whose value
        // was not recomputed is left untouched.
        if ((dirtyFlags & 0x502L) != 0) {
            TextViewBindingAdapter.setText(this.circleDetailHitAmountTv, hitAmountText);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            TextViewBindingAdapter.setText(this.circleTypeCatalogTv, circleCatalogText);
        }
        if ((dirtyFlags & 0x407L) != 0) {
            // Head image goes through the project's image adapter instead of a text setter.
            DataBindingAdapters.loadHeadImage(this.circleTypeUserImgImv, userImage);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, circleTitle);
        }
        if ((dirtyFlags & 0x40bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, userNickName);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, circleCreateTimeText);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, circleContent);
            // Text and visibility share mask 0x482, so both always change together.
            this.mboundView6.setVisibility(circleContentVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, circleTouchCount);
        }
    }
    public static CirclesDetailHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclesDetailHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding for this layout and may
        // attach it to root.
        return (CirclesDetailHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.circles_detail_header_view, root, attachToRoot, bindingComponent);
    }
    public static CirclesDetailHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclesDetailHeaderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.circles_detail_header_view, null, false), bindingComponent);
    }
    public static CirclesDetailHeaderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclesDetailHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not the one for this layout, so the slot casts in the
        // constructor always match the layout's view types.
        if (!"layout/circles_detail_header_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclesDetailHeaderBinding(bindingComponent, view);
    }
}
