/*
 * Binds one user entity to a profile screen. Head image, nickname, sex, job, single status and
 * introduction are written into views, while the other views are only handed to callers by id.
 * setUser and change notifications from the user set bits in mDirtyFlags, and the rebind that
 * requestRebind schedules runs executeBindings. That method recomputes and writes only the values
 * whose bits are set. Sex and single status pass through formatters, and an empty or missing
 * introduction is replaced by a default string resource.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.adapter2.BooleanTextFormatter;
import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.DataBindingAdapters;

public class UserInfoActivityBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view that carries only an id its slot, 7 to 51, in the bindings array; none of
     * these views receives a bound value.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids come in groups sharing a prefix, one group per row; for example, slots 10 to 13 hold
        // the user_info_nickname ids.
        sViewsWithIds.put(R.id.user_info_img_rl, 7);
        sViewsWithIds.put(R.id.user_info_head_img_identify_tv, 8);
        sViewsWithIds.put(R.id.user_info_img_right_img, 9);
        sViewsWithIds.put(R.id.user_info_nickname_rl, 10);
        sViewsWithIds.put(R.id.user_info_nickname_identify_tv, 11);
        sViewsWithIds.put(R.id.user_info_nickname_right_img, 12);
        sViewsWithIds.put(R.id.user_info_nickname_tv, 13);
        sViewsWithIds.put(R.id.user_info_sex_rl, 14);
        sViewsWithIds.put(R.id.user_info_sex_identify_tv, 15);
        sViewsWithIds.put(R.id.user_info_sex_tv, 16);
        sViewsWithIds.put(R.id.user_info_sex_right_img, 17);
        // Slots 18 to 21 hold the birthday ids; no birthday value is bound by this class.
        sViewsWithIds.put(R.id.user_info_birthday_rl, 18);
        sViewsWithIds.put(R.id.user_info_birthday_identify_tv, 19);
        sViewsWithIds.put(R.id.user_info_birthday_tv, 20);
        sViewsWithIds.put(R.id.user_info_age_right_img, 21);
        sViewsWithIds.put(R.id.user_job_rl, 22);
        sViewsWithIds.put(R.id.user_info_job_identify_tv, 23);
        sViewsWithIds.put(R.id.user_job_tv, 24);
        sViewsWithIds.put(R.id.user_job_right_img, 25);
        sViewsWithIds.put(R.id.user_single_rl, 26);
        sViewsWithIds.put(R.id.user_info_single_identify_tv, 27);
        sViewsWithIds.put(R.id.user_single_tv, 28);
        sViewsWithIds.put(R.id.user_single_right_img, 29);
        sViewsWithIds.put(R.id.user_info_introduce_rl, 30);
        sViewsWithIds.put(R.id.user_info_introduce_identify_tv, 31);
        sViewsWithIds.put(R.id.user_info_introduce_tv, 32);
        sViewsWithIds.put(R.id.user_info_introduce_right_img, 33);
        // Slots 34 to 51 cover the contact, rqcode, black list, phone, wx and qq rows, and none of
        // them has a bound expression.
        sViewsWithIds.put(R.id.user_info_contact_rl, 34);
        sViewsWithIds.put(R.id.user_info_contact_img, 35);
        sViewsWithIds.put(R.id.user_rqcode_rl, 36);
        sViewsWithIds.put(R.id.user_rqcode_tv, 37);
        sViewsWithIds.put(R.id.qr_code_img, 38);
        sViewsWithIds.put(R.id.user_rqcode_right_img, 39);
        sViewsWithIds.put(R.id.user_black_list_rl, 40);
        sViewsWithIds.put(R.id.user_black_list_tv, 41);
        sViewsWithIds.put(R.id.user_black_list_right_img, 42);
        sViewsWithIds.put(R.id.user_info_phone_rl, 43);
        sViewsWithIds.put(R.id.user_info_phone_img, 44);
        sViewsWithIds.put(R.id.user_info_phone_right_img, 45);
        sViewsWithIds.put(R.id.user_info_wx_rl, 46);
        sViewsWithIds.put(R.id.user_info_wx_img, 47);
        sViewsWithIds.put(R.id.user_info_wx_right_img, 48);
        sViewsWithIds.put(R.id.user_info_qq_rl, 49);
        sViewsWithIds.put(R.id.user_info_qq_img, 50);
        sViewsWithIds.put(R.id.user_info_qq_right_img, 51);
    }
    /**
     * Null until setUser is called; executeBindings then passes null into the formatters for every
     * value.
     */
    private com.aw.citycommunity.entity.UserEntity mUser;
    // one bit per bound property that still needs a rebind
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout, slot 0; the tag check in bind runs against this view's tag.
     */
    public final ScrollView mboundView0;
    /**
     * mboundView2 to mboundView6 receive, in order, the nickname, sex text, job, single text and
     * introduction.
     */
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final ImageView qrCodeImg;
    public final ImageView userBlackListRightImg;
    public final RelativeLayout userBlackListRl;
    public final TextView userBlackListTv;
    public final ImageView userInfoAgeRightImg;
    /**
     * The id-mapped text views such as this one are never written by executeBindings; callers fill
     * them, or the bound values land in mboundView2 to mboundView6.
     */
    public final TextView userInfoBirthdayIdentifyTv;
    public final RelativeLayout userInfoBirthdayRl;
    public final TextView userInfoBirthdayTv;
    public final ImageView userInfoContactImg;
    public final RelativeLayout userInfoContactRl;
    public final TextView userInfoHeadImgIdentifyTv;
    /**
     * Slot 1; the only public view that receives a bound value, the head image.
     */
    public final CircleImageView userInfoHeadImgImv;
    public final ImageView userInfoImgRightImg;
    public final RelativeLayout userInfoImgRl;
    public final TextView userInfoIntroduceIdentifyTv;
    public final ImageView userInfoIntroduceRightImg;
    public final RelativeLayout userInfoIntroduceRl;
    public final TextView userInfoIntroduceTv;
    public final TextView userInfoJobIdentifyTv;
    public final TextView userInfoNicknameIdentifyTv;
    public final ImageView userInfoNicknameRightImg;
    public final RelativeLayout userInfoNicknameRl;
    public final TextView userInfoNicknameTv;
    public final ImageView userInfoPhoneImg;
    public final ImageView userInfoPhoneRightImg;
    public final RelativeLayout userInfoPhoneRl;
    public final ImageView userInfoQqImg;
    public final ImageView userInfoQqRightImg;
    public final RelativeLayout userInfoQqRl;
    public final TextView userInfoSexIdentifyTv;
    public final ImageView userInfoSexRightImg;
    public final RelativeLayout userInfoSexRl;
    public final TextView userInfoSexTv;
    public final TextView userInfoSingleIdentifyTv;
    public final ImageView userInfoWxImg;
    public final ImageView userInfoWxRightImg;
    public final RelativeLayout userInfoWxRl;
    public final ImageView userJobRightImg;
    public final RelativeLayout userJobRl;
    public final TextView userJobTv;
    public final ImageView userRqcodeRightImg;
    public final RelativeLayout userRqcodeRl;
    public final TextView userRqcodeTv;
    public final ImageView userSingleRightImg;
    public final RelativeLayout userSingleRl;
    public final TextView userSingleTv;

    public UserInfoActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds the user.
        super(bindingComponent, root, 1);
        // Allocates 52 slots: 0 to 6 are views found by their binding tags, and 7 to 51 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Tagged views have their binding tag cleared once mapped; id-only views keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.qrCodeImg = (android.widget.ImageView) bindings[38];
        this.userBlackListRightImg = (android.widget.ImageView) bindings[42];
        this.userBlackListRl = (android.widget.RelativeLayout) bindings[40];
        this.userBlackListTv = (android.widget.TextView) bindings[41];
        this.userInfoAgeRightImg = (android.widget.ImageView) bindings[21];
        this.userInfoBirthdayIdentifyTv = (android.widget.TextView) bindings[19];
        this.userInfoBirthdayRl = (android.widget.RelativeLayout) bindings[18];
        this.userInfoBirthdayTv = (android.widget.TextView) bindings[20];
        this.userInfoContactImg = (android.widget.ImageView) bindings[35];
        this.userInfoContactRl = (android.widget.RelativeLayout) bindings[34];
        this.userInfoHeadImgIdentifyTv = (android.widget.TextView) bindings[8];
        this.userInfoHeadImgImv = (com.aw.citycommunity.widget.CircleImageView) bindings[1];
        // Cleared like the other tagged views because the head image is a bound view.
        this.userInfoHeadImgImv.setTag(null);
        this.userInfoImgRightImg = (android.widget.ImageView) bindings[9];
        this.userInfoImgRl = (android.widget.RelativeLayout) bindings[7];
        this.userInfoIntroduceIdentifyTv = (android.widget.TextView) bindings[31];
        this.userInfoIntroduceRightImg = (android.widget.ImageView) bindings[33];
        this.userInfoIntroduceRl = (android.widget.RelativeLayout) bindings[30];
        this.userInfoIntroduceTv = (android.widget.TextView) bindings[32];
        this.userInfoJobIdentifyTv = (android.widget.TextView) bindings[23];
        this.userInfoNicknameIdentifyTv = (android.widget.TextView) bindings[11];
        this.userInfoNicknameRightImg = (android.widget.ImageView) bindings[12];
        this.userInfoNicknameRl = (android.widget.RelativeLayout) bindings[10];
        this.userInfoNicknameTv = (android.widget.TextView) bindings[13];
        this.userInfoPhoneImg = (android.widget.ImageView) bindings[44];
        this.userInfoPhoneRightImg = (android.widget.ImageView) bindings[45];
        this.userInfoPhoneRl = (android.widget.RelativeLayout) bindings[43];
        this.userInfoQqImg = (android.widget.ImageView) bindings[50];
        this.userInfoQqRightImg = (android.widget.ImageView) bindings[51];
        this.userInfoQqRl = (android.widget.RelativeLayout) bindings[49];
        this.userInfoSexIdentifyTv = (android.widget.TextView) bindings[15];
        this.userInfoSexRightImg = (android.widget.ImageView) bindings[17];
        this.userInfoSexRl = (android.widget.RelativeLayout) bindings[14];
        this.userInfoSexTv = (android.widget.TextView) bindings[16];
        this.userInfoSingleIdentifyTv = (android.widget.TextView) bindings[27];
        this.userInfoWxImg = (android.widget.ImageView) bindings[47];
        this.userInfoWxRightImg = (android.widget.ImageView) bindings[48];
        this.userInfoWxRl = (android.widget.RelativeLayout) bindings[46];
        this.userJobRightImg = (android.widget.ImageView) bindings[25];
        this.userJobRl = (android.widget.RelativeLayout) bindings[22];
        this.userJobTv = (android.widget.TextView) bindings[24];
        this.userRqcodeRightImg = (android.widget.ImageView) bindings[39];
        this.userRqcodeRl = (android.widget.RelativeLayout) bindings[36];
        this.userRqcodeTv = (android.widget.TextView) bindings[37];
        this.userSingleRightImg = (android.widget.ImageView) bindings[29];
        this.userSingleRl = (android.widget.RelativeLayout) bindings[26];
        this.userSingleTv = (android.widget.TextView) bindings[28];
        // Marks the root so this binding can later be looked up from the root view.
        setRootTag(root);
        // Schedules the first pass with only 0x40 set, which every view mask contains, so all six
        // outputs are filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is set by no property, so it exists only to force a full refresh.
                mDirtyFlags = 0x40L;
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
            // 235 is the id this binding uses for the user variable, the same id later passed to
            // notifyPropertyChanged. Other ids return false, telling the caller the variable was
            // not taken.
            case 235:
                setUser((com.aw.citycommunity.entity.UserEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(com.aw.citycommunity.entity.UserEntity User) {
        // Moves the listener from the previous user to this one before storing it, so the old
        // user's changes stop dirtying this screen.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 appears in every view mask, so assigning a user refreshes all six outputs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.UserEntity getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists here; a true result asks for a rebind, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.aw.citycommunity.entity.UserEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.aw.citycommunity.entity.UserEntity User, int fieldId) {
        // Id 0 means the whole user changed. The other ids each set one bit: 83 → 0x2 (image), 119
        // → 0x4 (nickname), 189 → 0x8 (sex), 198 → 0x10 (single), 90 → 0x20 (introduce). No id
        // sets a bit for job, so mboundView4 refreshes only on 0x1 or 0x40.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 119: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 189: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 198: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 90: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Snapshots and clears the bits under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userSex = null;
        java.lang.String userJob = null;
        boolean userIntroduceEmpty = false;
        java.lang.String userNickName = null;
        java.lang.String userSingle = null;
        com.aw.citycommunity.entity.UserEntity user = mUser;
        java.lang.String userImage = null;
        java.lang.String userIntroduce = null;
        java.lang.String javaLangStringUserIntroduceDatainfoRecommend = null;

        // 0x7f is every property bit plus 0x40; when none is set, all reads are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                // read BizUtils.getSexText(user.sex)
                userSex = BizUtils.getSexText(user != null ? user.getSex() : null);
            }
            // Mask 0x41 has only the user-object and full-refresh bits, as no job-specific bit
            // exists.
            if ((dirtyFlags & 0x41L) != 0 && user != null) {
                // read user.job
                userJob = user.getJob();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // read BooleanTextFormatter.format(user.single, true)
                userSingle = BooleanTextFormatter.format(user != null ? user.getSingle() : null, true);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (user != null) {
                    // read user.introduce
                    userIntroduce = user.getIntroduce();
                }
                // read TextUtils.isEmpty(user.introduce)
                userIntroduceEmpty = TextUtils.isEmpty(userIntroduce);
                if((dirtyFlags & 0x61L) != 0) {
                    if(userIntroduceEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // Nickname is re-read on the user object (0x1), the nickname field (0x4) or a full
            // refresh (0x40): 0x1 | 0x4 | 0x40 = 0x45.
            if ((dirtyFlags & 0x45L) != 0 && user != null) {
                // read user.nickName
                userNickName = user.getNickName();
            }
            // Image uses 0x43, the same pattern with bit 0x2 for the image field.
            if ((dirtyFlags & 0x43L) != 0 && user != null) {
                // read user.image
                userImage = user.getImage();
            }
        }
        // The introduction shown falls back to the default_introduce resource: "" or null gives
        // that resource's text, while "Hi" stays "Hi". Mask 0x61 keeps this in step with the read
        // above.
        if ((dirtyFlags & 0x61L) != 0) {
            // read TextUtils.isEmpty(user.introduce) ? @string/default_introduce : user.introduce
            javaLangStringUserIntroduceDatainfoRecommend = userIntroduceEmpty ? mboundView6.getResources().getString(R.string.default_introduce) : userIntroduce;
        }
        // Writes run after all reads, each under the same mask as its read, so a view whose value
        // was not recomputed is left untouched.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, userNickName);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, userSex);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, userJob);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, userSingle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Always gets non-empty-checked text: either the user's introduction or the default
            // resource.
            TextViewBindingAdapter.setText(this.mboundView6, javaLangStringUserIntroduceDatainfoRecommend);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Head image goes through the project's image adapter instead of a text setter.
            DataBindingAdapters.loadHeadImage(this.userInfoHeadImgImv, userImage);
        }
    }
    public static UserInfoActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserInfoActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding for this layout and may
        // attach it to root.
        return (UserInfoActivityBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    public static UserInfoActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserInfoActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_user_info, null, false), bindingComponent);
    }
    public static UserInfoActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserInfoActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not the one for this layout, so the 52 slot casts in
        // the constructor always match the layout's view types.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserInfoActivityBinding(bindingComponent, view);
    }
}
