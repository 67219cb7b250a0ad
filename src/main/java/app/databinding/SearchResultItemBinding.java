/*
 * Binds one search-result row to a UserEntity, showing avatar, nickname, last-login time, a sex
 * icon, age and introduction. It observes the user at local field 0. Each of the five observed
 * properties it displays has its own dirty bit, so a property notification refreshes only that
 * view, while replacing the user or calling invalidateAll refreshes all of them. The bits live in
 * one dirtyFlags field guarded by the object's lock: setters and callbacks set them and request a
 * rebind, and executeBindings takes them and applies one mask per view. Static inflate and bind
 * methods build instances after checking the root view's tag.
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

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;
import app.util2.DateUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;

public class SearchResultItemBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id get slots 7 to 9, after the tagged views in slots 0 to 6.
        sViewsWithIds.put(R.id.distance_root, 7);
        sViewsWithIds.put(R.id.distance_tv, 8);
        sViewsWithIds.put(R.id.sex_root, 9);
    }
    // views
    public final LinearLayout distanceRoot;
    public final TextView distanceTv;
    public final TextView ageTv;
    private final TextView introduceTv;
    public final TextView nicknameTv;
    private final LinearLayout rootLayout;
    public final CircleImageView avatarImg;
    public final ImageView sexImg;
    public final RelativeLayout sexLayout;
    public final TextView lastLoginTv;
    // variables
    private UserEntity user;
    /**
     * Bits are 0x1 for the user, 0x2 image, 0x4 nickName, 0x8 sex, 0x10 age, 0x20 introduce and
     * 0x40 full rebind; every mask in executeBindings includes 0x1 and 0x40.
     */
    private long dirtyFlags = -1;

    public SearchResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills 10 slots; each cast below depends on its index matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.distanceRoot = (LinearLayout) bindings[7];
        this.distanceTv = (TextView) bindings[8];
        this.ageTv = (TextView) bindings[5];
        this.ageTv.setTag(null);
        this.nicknameTv = (TextView) bindings[2];
        this.nicknameTv.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.introduceTv = (TextView) bindings[6];
        this.introduceTv.setTag(null);
        this.avatarImg = (CircleImageView) bindings[1];
        this.avatarImg.setTag(null);
        this.sexImg = (ImageView) bindings[4];
        this.sexImg.setTag(null);
        this.sexLayout = (RelativeLayout) bindings[9];
        this.lastLoginTv = (TextView) bindings[3];
        this.lastLoginTv.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every view's mask, so this value alone rewrites all six views.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 98 :
                setUser((UserEntity) variable);
                return true;
        }
        return false;
    }

    public void setUser(UserEntity user) {
        // Registers the new user at local field 0 so property notifications reach onChangeUser.
        updateRegistration(0, user);
        this.user = user;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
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
    private boolean onChangeUser(UserEntity user, int fieldId) {
        switch (fieldId) {
            // Field id 0 counts as a whole-user change and sets 0x1; an id not listed below sets
            // nothing and returns false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // age
            case 6: {
                synchronized(this) {
                    // An age notification sets only 0x10, which only the age mask 0x51 tests.
                    dirtyFlags |= 0x10L;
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
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            // nickName
            case 119: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // sex
            case 189: {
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
            // Takes and clears the flags under the lock, so a notification during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserEntity user = this.user;
        String userLastLoginTime = null;
        String userIntroduce = null;
        String userAge = null;
        String userImage = null;
        String userNickName = null;
        android.graphics.drawable.Drawable bizutilsGetFriendMealIconSex = null;
        String userSex = null;
        // 0x7f is the union of all seven bits. Example: an age-only notification gives 0x10, which
        // passes 0x51 and no other mask, so only the age is read and only ageTv is written.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x61L) != 0 && user != null) {
                    // read user.getIntroduce()
                    userIntroduce = user.getIntroduce();
                }
                if ((dirtyFlags & 0x51L) != 0 && user != null) {
                    // read user.getAge()
                    userAge = user.getAge();
                }
                if ((dirtyFlags & 0x43L) != 0 && user != null) {
                    // read user.getImage()
                    userImage = user.getImage();
                }
                if ((dirtyFlags & 0x45L) != 0 && user != null) {
                    // read user.getNickName()
                    userNickName = user.getNickName();
                }
                // The sex icon is looked up even for a null user, in which case
                // BizUtils.getFriendMealIcon receives null.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (user != null) {
                        // read user.getSex()
                        userSex = user.getSex();
                    }
                    // read BizUtils.getFriendMealIcon(user.getSex())
                    bizutilsGetFriendMealIconSex = BizUtils.getFriendMealIcon(userSex);
                }
                // Last-login time has no bit of its own, so it refreshes only on a new user, a
                // whole-object change or a full rebind (0x41); with a null user
                // DateUtil.formatTimeAgo receives null.
                if ((dirtyFlags & 0x41L) != 0) {
                    // read DateUtil.formatTimeAgo(user.getLastLoginTime())
                    userLastLoginTime = DateUtil.formatTimeAgo(user != null ? user.getLastLoginTime() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.ageTv, userAge);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameTv, userNickName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.introduceTv, userIntroduce);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The avatar URL goes to the app's DataBindingAdapters helper, which draws into the
            // CircleImageView.
            DataBindingAdapters.loadImageUrl(this.avatarImg, userImage);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // If BizUtils.getFriendMealIcon returns null, setImageDrawable leaves the sex image
            // empty.
            ImageViewBindingAdapter.setImageDrawable(this.sexImg, bizutilsGetFriendMealIconSex);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.lastLoginTv, userLastLoginTime);
        }
    }
    public static SearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SearchResultItemBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_search_result, root, attachToRoot, bindingComponent);
    }
    public static SearchResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SearchResultItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.list_item_search_result, null, false), bindingComponent);
    }
    public static SearchResultItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchResultItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that shows the tag found unless the view is this layout's
        // root.
        if (!"layout/list_item_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchResultItemBinding(bindingComponent, view);
    }
}
