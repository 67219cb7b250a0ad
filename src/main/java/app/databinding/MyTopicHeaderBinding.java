/*
 * Binds a profile header layout to one observable UserEntity, filling a head image, a gender
 * image, a nick name and an introduction. setUser and the user's change notifications set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and refreshes
 * only the views whose mask they hit. Bit 0x1 is the whole user, 0x2 image, 0x4 sex, 0x8 nickName,
 * 0x10 introduce and 0x20 a full invalidation, so each view's mask is its own bit plus 0x1 and
 * 0x20. The static inflate and bind methods check the root tag and build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;

public class MyTopicHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to slots 5 to 10 of the array mapBindings
     * returns; slots 0 to 4 hold the root and the four bound views, found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_topic_header_bg_rl, 5);
        sViewsWithIds.put(R.id.my_topic_header_tran_bg_rl, 6);
        sViewsWithIds.put(R.id.my_topic_view, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.my_topic_header_img_rl, 9);
        sViewsWithIds.put(R.id.my_topic_header_focus_img, 10);
    }
    // views
    public final android.widget.RelativeLayout headerBgLayout;
    public final android.widget.ImageView focusImg;
    public final android.widget.RelativeLayout headerImgLayout;
    public final android.widget.TextView nickNameTv;
    public final android.widget.RelativeLayout headerTranBgLayout;
    public final com.aw.citycommunity.widget.CircleImageView genderImg;
    public final android.view.View topicView;
    public final android.view.View view;
    private final android.widget.RelativeLayout rootLayout;
    private final com.aw.citycommunity.widget.CircleImageView headerImg;
    private final android.widget.TextView introduceTv;
    // variables
    private UserEntity user;

    public MyTopicHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observable slot, slot 0, which setUser registers and
        // onFieldChange receives back as localFieldId 0.
        super(bindingComponent, root, 1);
        // Eleven slots cover indices 0 to 10: the five tagged views plus the six ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared only on views this binding writes to; id-only views such as
        // headerBgLayout are just looked up and keep theirs.
        this.rootLayout.setTag(null);
        this.headerImg = (com.aw.citycommunity.widget.CircleImageView) bindings[1];
        this.headerImg.setTag(null);
        this.introduceTv = (android.widget.TextView) bindings[4];
        this.introduceTv.setTag(null);
        this.headerBgLayout = (android.widget.RelativeLayout) bindings[5];
        this.focusImg = (android.widget.ImageView) bindings[10];
        this.headerImgLayout = (android.widget.RelativeLayout) bindings[9];
        this.nickNameTv = (android.widget.TextView) bindings[3];
        this.nickNameTv.setTag(null);
        this.headerTranBgLayout = (android.widget.RelativeLayout) bindings[6];
        this.genderImg = (com.aw.citycommunity.widget.CircleImageView) bindings[2];
        this.genderImg.setTag(null);
        this.topicView = (android.view.View) bindings[7];
        this.view = (android.view.View) bindings[8];
        setRootTag(root);
        // Schedules a first pass so the bound views are filled even before any user is set.
        invalidateAll();
    }
    /**
     * Bit set of pending updates, read and written only while synchronized on this; the
     * constructor's invalidateAll replaces the starting -1 with 0x20.
     */
    private long dirtyFlags = -1;
    /**
     * Sets only 0x20, which every view mask in executeBindings includes, so the next pass
     * refreshes all four bound views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 222, the id setUser announces; any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 222 :
                setUser((UserEntity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration runs before the assignment so the slot-0 listener moves to the new user.
     * Bit 0x1 then marks every user-derived view stale, also when user is null.
     */
    public void setUser(UserEntity user) {
        updateRegistration(0, user);
        this.user = user;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    public UserEntity getUser() {
        return user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified property id to its own bit, so one property change rebinds one view; id 0
     * means the whole object changed and sets 0x1 like setUser. Unknown ids return false and cause
     * no rebind.
     */
    private boolean onChangeUser(UserEntity user, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // image
            case 83: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // introduce
            case 90: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // nickName
            case 119: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // sex
            case 189: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change arriving during the pass sets fresh
     * bits and schedules another pass. Example: a nickName notification sets 0x8; 0x8 & 0x29 is
     * nonzero, so nickNameTv gets new text, while 0x8 & 0x25, 0x8 & 0x31 and 0x8 & 0x23 are zero
     * and the other views stay unchanged.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable userSexGetSexSelfCenterIcon = null;
        com.aw.citycommunity.entity.UserEntity user = this.user;
        java.lang.String userSex = null;
        java.lang.String userNickName = null;
        java.lang.String userIntroduce = null;
        java.lang.String userImage = null;

        if ((dirtyFlags & 0x3fL) != 0) {



                if((dirtyFlags & 0x25L) != 0) {
                        // With no user, userSex stays null and getSelfCenterIcon is still called
                        // with null, so the gender image shows whatever it returns for null.
                        if (user != null) {
                            // read user.sex
                            userSex = user.getSex();
                        }
                        // read BizUtils.getSelfCenterIcon(user.sex)
                        userSexGetSexSelfCenterIcon = com.aw.citycommunity.util.BizUtils.getSelfCenterIcon(userSex);
                }
                // Introduction and image reads stay null when user is null, which passes null to
                // the matching setters below.
                if ((dirtyFlags & 0x31L) != 0 && user != null) {
                    // read user.introduce
                    userIntroduce = user.getIntroduce();
                }
                if ((dirtyFlags & 0x23L) != 0 && user != null) {
                    // read user.image
                    userImage = user.getImage();
                }
                if ((dirtyFlags & 0x29L) != 0 && user != null) {
                    // read user.nickName
                    userNickName = user.getNickName();
                }
        }
        // Each write is guarded by the same mask as the read that fed it, so a view is set only
        // from a value read in this pass.
        if ((dirtyFlags & 0x23L) != 0) {

            com.aw.citycommunity.widget.DataBindingAdapters.loadHeadImage(this.headerImg, userImage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.introduceTv, userIntroduce);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, userNickName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderImg, userSexGetSexSelfCenterIcon);
        }
    }
    public static MyTopicHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyTopicHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MyTopicHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.my_topic_header_view, root, attachToRoot, bindingComponent);
    }
    public static MyTopicHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the new root, so the caller attaches the view itself.
     */
    public static MyTopicHeaderBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_topic_header_view, null, false), bindingComponent);
    }
    public static MyTopicHeaderBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag does not name this layout, throwing a RuntimeException that shows
     * the tag it found.
     */
    public static MyTopicHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/my_topic_header_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyTopicHeaderBinding(bindingComponent, view);
    }
}
