/*
 * Binds one UserEntity to the add-friend detail layout: five views show the user's avatar image,
 * sex icon, introduction, job and single status, and the other layout views are exposed as fields.
 * setUser, or setVariable with id 232, stores the user, subscribes to its change notices and marks
 * it dirty. onFieldChange turns each notice into a bit in dirtyFlags. executeBindings later reads
 * and clears those bits and refreshes only the views whose mask they hit. Bit 0x20 means a full
 * refresh, bit 0x1 means the user object itself changed, and dirtyFlags is only read or written
 * inside synchronized(this).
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter2.BooleanTextFormatter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.FieldSelectView;
import com.zenriren.view.MaxRecyclerView;

public class AddFriendDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots 6 to 21 of the bindings array; slots 0 to 5 hold the root and the
     * five views written in executeBindings, which the constructor un-tags after mapping.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.remark_tv, 6);
        viewIdMap.put(R.id.nickname_tv, 7);
        viewIdMap.put(R.id.modify_remark_tv, 8);
        viewIdMap.put(R.id.validation_view, 9);
        viewIdMap.put(R.id.validation_msg_tv, 10);
        viewIdMap.put(R.id.set_remark_des_view, 11);
        viewIdMap.put(R.id.remark_des_tv, 12);
        viewIdMap.put(R.id.self_home_view, 13);
        viewIdMap.put(R.id.tieba_content_tv, 14);
        viewIdMap.put(R.id.recycler_view, 15);
        viewIdMap.put(R.id.send_btn, 16);
        viewIdMap.put(R.id.add_focus_btn, 17);
        viewIdMap.put(R.id.add_focus_off_btn, 18);
        viewIdMap.put(R.id.del_btn, 19);
        viewIdMap.put(R.id.agree_btn, 20);
        viewIdMap.put(R.id.add_friend_btn, 21);
    }
    private UserEntity user;
    /**
     * Pending-change bits: 0x1 user, 0x2 image, 0x4 sex, 0x8 introduce, 0x10 single, 0x20 full
     * refresh. The value is -1 (every bit set) until the constructor's invalidateAll narrows it to
     * 0x20.
     */
    private long dirtyFlags = -1;
    public final Button addFocusBtn;
    public final Button addFocusOffBtn;
    public final Button addFriendBtn;
    public final Button agreeBtn;
    public final Button delBtn;
    private final ImageView sexIcon;
    private final TextView introduceTv;
    private final FieldSelectView jobView;
    private final FieldSelectView singleView;
    public final TextView modifyRemarkTv;
    public final CircleImageView avatarImg;
    public final TextView nicknameTv;
    public final MaxRecyclerView recyclerView;
    public final TextView remarkDesTv;
    public final TextView remarkTv;
    public final ScrollView scrollView;
    public final LinearLayout selfHomeView;
    public final Button sendBtn;
    public final LinearLayout setRemarkDesView;
    public final TextView tiebaContentTv;
    public final TextView validationMsgTv;
    public final LinearLayout validationView;

    public AddFriendDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 22 is one more than the highest slot index, 21; each cast below must match the view type
        // at that slot in the layout, or a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewIdMap);
        this.addFocusBtn = (Button) bindings[17];
        this.addFocusOffBtn = (Button) bindings[18];
        this.addFriendBtn = (Button) bindings[21];
        this.agreeBtn = (Button) bindings[20];
        this.delBtn = (Button) bindings[19];
        this.sexIcon = (ImageView) bindings[2];
        // Only the data-bound views have their tag cleared after mapping; views reached by id
        // through viewIdMap keep their tags.
        this.sexIcon.setTag(null);
        this.introduceTv = (TextView) bindings[3];
        this.introduceTv.setTag(null);
        this.jobView = (FieldSelectView) bindings[4];
        this.jobView.setTag(null);
        this.singleView = (FieldSelectView) bindings[5];
        this.singleView.setTag(null);
        this.modifyRemarkTv = (TextView) bindings[8];
        this.avatarImg = (CircleImageView) bindings[1];
        this.avatarImg.setTag(null);
        this.nicknameTv = (TextView) bindings[7];
        this.recyclerView = (MaxRecyclerView) bindings[15];
        this.remarkDesTv = (TextView) bindings[12];
        this.remarkTv = (TextView) bindings[6];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.selfHomeView = (LinearLayout) bindings[13];
        this.sendBtn = (Button) bindings[16];
        this.setRemarkDesView = (LinearLayout) bindings[11];
        this.tiebaContentTv = (TextView) bindings[14];
        this.validationMsgTv = (TextView) bindings[10];
        this.validationView = (LinearLayout) bindings[9];
        // setRootTag links the root view to this binding so DataBindingUtil can look it up later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone falls inside every mask tested in
                // executeBindings (0x21, 0x23, 0x25, 0x29, 0x31), so any bits it overwrites would
                // add nothing.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and zeroed the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // 232 is the variable id routed to setUser; any other id returns false, telling
                // the caller this layout has no such variable.
                case 232 :
                    setUser((UserEntity) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setUser(UserEntity user) {
        // updateRegistration moves the change listener from any previous user to this one in slot
        // 0, which is why onFieldChange only handles localFieldId 0; with a null user nothing
        // stays registered.
        updateRegistration(0, user);
        this.user = user;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of the new user, then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(232);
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
    private boolean onChangeUser(UserEntity object, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change to the whole object, so it is handled like setting a new user
            // and refreshes all five views.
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
            // single
            case 198: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Unknown field ids return false and request no rebind; job has no case of its own and is
        // refreshed only by a user-level (0x1) or full (0x20) change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so notices that arrive while views are being
            // written set fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userIntroduce = null;
        java.lang.String userSingleText = null;
        UserEntity user = this.user;
        java.lang.String userJob = null;
        java.lang.String userImage = null;
        Drawable sexDrawable = null;

        // 0x3f is the union of all six bits; each inner test ORs the field's own bit with 0x1 and
        // 0x20, for example introduce uses 0x29 = 0x20 | 0x8 | 0x1.
        if ((dirtyFlags & 0x3fL) != 0) {
            // With no user, introduce, job and image stay null and their views receive null, while
            // single and sex still go through their formatters with a null input.
            if ((dirtyFlags & 0x29L) != 0 && user != null) {
                // read user.introduce
                userIntroduce = user.getIntroduce();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read user.single
                userSingleText = BooleanTextFormatter.format(user != null ? user.getSingle() : null, true);
            }
            if ((dirtyFlags & 0x21L) != 0 && user != null) {
                // read user.job
                userJob = user.getJob();
            }
            if ((dirtyFlags & 0x23L) != 0 && user != null) {
                // read user.image
                userImage = user.getImage();
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // read user.sex
                sexDrawable = BizUtils.getSexIcon(user != null ? user.getSex() : null);
            }
        }
        // Each write repeats its read mask, so a view is only touched when its value was
        // recomputed; a sex notice (0x4) matches only 0x25 and updates just the sex icon.
        if ((dirtyFlags & 0x25L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.sexIcon, sexDrawable);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                TextViewBindingAdapter.setText(this.introduceTv, userIntroduce);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                DataBindingAdapters.bindFieldSelectValue(this.jobView, userJob);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                DataBindingAdapters.bindFieldSelectValue(this.singleView, userSingleText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
                DataBindingAdapters.loadHeadImage(this.avatarImg, userImage);
        }
    }
    /**
     * Both inflate styles end in the constructor: this pair goes through DataBindingUtil and may
     * attach to root, while the LayoutInflater-only pair inflates detached and goes through bind.
     */
    public static AddFriendDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AddFriendDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AddFriendDetailBinding) DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.ease_activity_add_friend_detail, root, attachToRoot, bindingComponent);
    }
    public static AddFriendDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AddFriendDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.ease_activity_add_friend_detail, null, false), bindingComponent);
    }
    public static AddFriendDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AddFriendDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker string; any other tag, or none,
        // throws a RuntimeException naming the tag found.
        if (!"layout/ease_activity_add_friend_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddFriendDetailBinding(bindingComponent, view);
    }
}
