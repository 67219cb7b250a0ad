/*
 * Drives the personal-center page. It shows the current user's name, phone, avatar and sex icon,
 * or login placeholders when nobody is logged in, plus an unread-message badge. Taps on its rows
 * are routed to the matching screens. The user is re-read from ChatApplication in initViews and
 * again on every onResume. The badge is recalculated on resume and whenever an EventBus event
 * arrives with either of two push tags. The fragment stays registered with EventBus from onCreate
 * until onDestroy.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseFragment;
import listener.SafeClickListener;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.MyQrCodeActivity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.AddressActivity;
import com.aw.citycommunity.ui.activity.FansFocusActivity;
import com.aw.citycommunity.ui.activity.LoginActivity;
import com.aw.citycommunity.ui.activity.MessageActivity;
import com.aw.citycommunity.ui.activity.MyCollectActivity;
import com.aw.citycommunity.ui.activity.MyPubActivity;
import com.aw.citycommunity.ui.activity.MyScoreActivity;
import com.aw.citycommunity.ui.activity.MyTopicActivity;
import com.aw.citycommunity.ui.activity.MyWalletActivity;
import com.aw.citycommunity.ui.activity.OrderManageActivity;
import com.aw.citycommunity.ui.activity.PrizeRecordActivity;
import com.aw.citycommunity.ui.activity.SettingActivity;
import com.aw.citycommunity.ui.activity.UserInfoActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.CircleImageView;

import app.util.ActivityNavigator;
import app.util.Logger;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelfCenterFragment extends BaseFragment {

    public static final String TAG_MY_FAN = "TAG_MY_FAN";

    /**
     * Snapshot of ChatApplication's user, refreshed only in initViews and onResume. The circles
     * entry reads its user id from here.
     */
    private UserEntity user;
    
    private CircleImageView avatarView;
    private CircleImageView sexView;

    private TextView nameView;
    private TextView phoneView;
    /**
     * Badge for the combined unread count; it is visible only for a logged-in user with a positive
     * sum.
     */
    private TextView unreadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration covers the whole fragment lifetime, not just the time the view exists, so
        // onDestroy must unregister to match.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.self_center_fragment, container, false);
    }

    @Override
    protected void initViews() {
        user = ChatApplication.getInstance().getUser();

        avatarView = (CircleImageView) findView(R.id.self_center_user_img);
        sexView = (CircleImageView) findView(R.id.self_center_sex_img);
        nameView = (TextView) findView(R.id.self_center_user_name_tv);
        phoneView = (TextView) findView(R.id.telephone_tv);
        unreadView = (TextView) findView(R.id.unread_message_tv);

        // Every clickable view shares one listener that dispatches on view id. A new row needs
        // both a registration here and a case in clickListener.
        avatarView.setOnClickListener(clickListener);
        nameView.setOnClickListener(clickListener);

        findView(R.id.qr_code_view).setOnClickListener(clickListener);
        findView(R.id.my_score).setOnClickListener(clickListener);

        findView(R.id.self_center_my_address_rl).setOnClickListener(clickListener);
        findView(R.id.self_center_my_collect_rl).setOnClickListener(clickListener);
        findView(R.id.self_center_my_circles_rl).setOnClickListener(clickListener);
        findView(R.id.self_center_my_order_rl).setOnClickListener(clickListener);
        findView(R.id.self_center_my_wallet_rl).setOnClickListener(clickListener);
        findView(R.id.self_center_my_trophy_rl).setOnClickListener(clickListener);
        findView(R.id.self_center_my_message_rl).setOnClickListener(clickListener);
        findView(R.id.self_center_set_rl).setOnClickListener(clickListener);
        findView(R.id.self_center_fans_rl).setOnClickListener(clickListener);
        findView(R.id.self_center_my_pub_rl).setOnClickListener(clickListener);

        // Fills the header from the user fetched at the top of this method; onResume repeats both
        // steps.
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read so that changes made to the stored user while another screen was open show up
        // when this page returns to the front.
        user = ChatApplication.getInstance().getUser();
        tryLazyLoad();
        refreshUserInfo();
    }

    //收到JPush消息后，加载数据
    @Subscriber(tag = "JPushReceiver_about_me")
    public void eventMsg(int value) {
        tryLazyLoad();
    }

    /**
     * Same handling as the about-me tag: the int payload is ignored and the badge is recomputed
     * from preferences.
     */
    @Subscriber(tag = "JPushReceiver_car")
    public void eventCarMes(int value) {
        tryLazyLoad();
    }

    /**
     * Recomputes the badge as the sum of the stored "comment" and "mes_car" integers. For example,
     * 2 and 3 show "5", while a sum of 0 or a logged-out user hides the badge.
     */
    private void tryLazyLoad() {
        if (ChatApplication.getInstance().isLoggedIn()) {
            int count = 0;
            count = PreferenceHelper.getInstance(getContext()).getInt("comment")
                    + PreferenceHelper.getInstance(getContext()).getInt("mes_car");
            if (count > 0) {
                unreadView.setVisibility(View.VISIBLE);
                unreadView.setText(String.valueOf(count));
            } else {
                unreadView.setVisibility(View.GONE);
            }
        } else {
            unreadView.setVisibility(View.GONE);
        }
    }

    private void refreshUserInfo() {
        // Both a stored user and a logged-in state are required; if either is missing, the
        // logged-out placeholders are shown.
        if (user != null && ChatApplication.getInstance().isLoggedIn()) {
            nameView.setText(user.getNickName());
            phoneView.setText(user.getTelephone());
            ImageLoader.loadUserAvatar(getContext(), avatarView, user.getImage());//头像
            Logger.logInfo("url " + user.getImage());

            // Sex "1" picks the male icon and "2" the female icon. Any other value leaves the icon
            // that was set before unchanged.
            if (user.getSex().equals("1")) {
                sexView.setImageResource(R.mipmap.self_center_male);
            } else if (user.getSex().equals("2")) {
                sexView.setImageResource(R.mipmap.self_center_female);
            }
        } else {
            nameView.setText("点击登录");
            phoneView.setText("");
            // Resource 0 clears the sex icon rather than showing a default one.
            sexView.setImageResource(0);
            avatarView.setImageResource(R.mipmap.default_user_img_icon);
        }
    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            // Dispatches on the tapped view's id; ids without a case are ignored.
            switch (v.getId()) {
                case R.id.qr_code_view: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getContext(), MyQrCodeActivity.class);
                    }
                    break;
                }
                // 头像
                case R.id.self_center_user_img: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), UserInfoActivity.class);
                    }
                    break;
                }
                // 名字
                case R.id.self_center_user_name_tv: {
                    // The name acts only when logged out, opening LoginActivity with "WEL_COME"
                    // set to "2". When logged in, tapping the name does nothing, and the avatar
                    // entry opens the profile instead.
                    if (!ChatApplication.getInstance().isLoggedIn()) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("WEL_COME", "2");
                        ActivityNavigator.startActivity(getActivity(), LoginActivity.class, bundle2);
                    }
                    break;
                }
                // 我的钱包
                case R.id.self_center_my_wallet_rl: {
                    // Each gated entry follows the same pattern: check BizUtils.isLoggedIn with
                    // the host activity, then start the screen. Nothing is launched when the check
                    // returns false.
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), MyWalletActivity.class);
                    }
                    break;
                }
                // 我的积分
                case R.id.my_score: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), MyScoreActivity.class);
                    }
                    break;
                }
                // 我的奖品
                case R.id.self_center_my_trophy_rl: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), PrizeRecordActivity.class);
                    }
                    break;
                }
                // 我的发布
                case R.id.self_center_my_pub_rl: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), MyPubActivity.class);
                    }
                    break;
                }
                // 我的订单
                case R.id.self_center_my_order_rl: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), OrderManageActivity.class);
                    }
                    break;
                }
                // 收货地址
                case R.id.self_center_my_address_rl: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), AddressActivity.class);
                    }
                    break;
                }
                // 我的收藏
                case R.id.self_center_my_collect_rl: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), MyCollectActivity.class);
                    }
                    break;
                }
                // 我的动态
                case R.id.self_center_my_circles_rl: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        Bundle bundle = new Bundle();
                        // The id comes from the user field's snapshot, taken at the last initViews
                        // or onResume, not from a fresh read of ChatApplication.
                        bundle.putString("circles_user_id", user.getUserId());
                        ActivityNavigator.startActivity(getActivity(), MyTopicActivity.class, bundle);
                    }
                    break;
                }
                // 粉丝关注
                case R.id.self_center_fans_rl: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), FansFocusActivity.class);
                    }
                    break;
                }
                // 我的消息
                case R.id.self_center_my_message_rl: {
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getActivity(), MessageActivity.class);
                    }
                    break;
                }
                // 设置
                case R.id.self_center_set_rl: {
                    // Unlike every other entry that leads to a screen, settings opens with no
                    // login check.
                    ActivityNavigator.startActivity(getContext(), SettingActivity.class);
                    break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
