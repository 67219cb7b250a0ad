/*
 * Shows the settings screen and routes each row's tap to an action. applyTransitionAnim looks up
 * the rows, hides the log-out button when no one is logged in, and wires every row to one click
 * listener. Rows open another activity, toggle push delivery through JPush, clear the cache
 * through CachePresenterImpl, open a one-item hotline sheet whose pick dials the number, or send a
 * version query whose callback offers to start UpdateService with the returned URL. Logging out
 * goes through a confirm dialog that logs out of EMClient, clears the user in ChatApplication,
 * stores auto_login as false and finishes.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.service.UpdateService;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.AppDialogs;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.EaseSwitchButton;
import com.hyphenate.chat.EMClient;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.PhoneUtil;

import api.callback.ResultCallback;
import api.listener.ActionCallback;

import app.presenter.FeedbackApi;
import app.presenter.RefreshApi;

import app.presenter2.ActionPresenterImpl;
import app.presenter2.CachePresenterImpl;
import app.presenter2.PhoneCallPresenter;

import app.util.ActivityNavigator;
import app.util.ResourceUtil;

import animation.BaseAnimator;
import showanim.ShowAnimator;
import dismissanim.DismissAnimator;
import com.aw.citycommunity.dialog.GoodsCountItemListener;
import action.DialogAction;
import com.aw.citycommunity.dialog.ActionSheetDialog;
import dialog.ConfirmDialog;
import com.aw.citycommunity.dialog.ActionSheetItem;
import listener.SafeClickListener;

import java.util.ArrayList;

/**
 * 设置Activity
 */
public class SettingActivity extends TitleActivity implements GoodsCountItemListener {

    private EaseSwitchButton pushSwitch;
    private Button logOutButton;
    private RelativeLayout clearMemoryLayout;
    private RelativeLayout checkUpdateLayout;
    private RelativeLayout feedBackLayout;
    private RelativeLayout custServiceLayout;
    private RelativeLayout aboutUsLayout;
    /**
     * Holds the ShowAnimator given to the log-out dialog as its show animation.
     */
    private BaseAnimator mineDialogAdapter;
    /**
     * Holds the DismissAnimator given to the same dialog as its dismiss animation.
     */
    private BaseAnimator logOutDialogAdapter;
    private RefreshApi cacheManager;
    /**
     * Rebuilt on every tap of the hotline row; this activity is set as its item listener.
     */
    private ActionSheetDialog actionSheet;
    /**
     * Private USER_INFO preferences. The editor is created once in applyTransitionAnim and reused
     * at logout to reset auto_login.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayoutWithTitle(R.layout.activity_setting, "设置");
        // The listener fields used below are already assigned by their field initializers when
        // this runs.
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        mineDialogAdapter = new ShowAnimator();//Dialog弹出动画
        logOutDialogAdapter = new DismissAnimator();//Dialog消失动画

        prefs = getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        cacheManager = new CachePresenterImpl(this);

        /** 初始化View */
        pushSwitch = (EaseSwitchButton) findViewById(R.id.setting_push_switch_btn);
        logOutButton = (Button) findViewById(R.id.setting_log_out_btn);
        clearMemoryLayout = (RelativeLayout) findViewById(R.id.setting_clear_memeory_rl);
        checkUpdateLayout = (RelativeLayout) findViewById(R.id.setting_check_update_rl);
        feedBackLayout = (RelativeLayout) findViewById(R.id.setting_feed_back_rl);
        custServiceLayout = (RelativeLayout) findViewById(R.id.setting_cust_service_rl);
        aboutUsLayout = (RelativeLayout) findViewById(R.id.setting_about_us_rl);

        /** 初始化登录状态View显示*/
        if (ChatApplication.getInstance().isLoggedIn()) {
            logOutButton.setVisibility(View.VISIBLE);
        } else {
            logOutButton.setVisibility(View.GONE);
        }

        /** 给View添加点击监听器 */
        pushSwitch.setOnClickListener(clickListener);
        logOutButton.setOnClickListener(clickListener);
        clearMemoryLayout.setOnClickListener(clickListener);
        checkUpdateLayout.setOnClickListener(clickListener);
        feedBackLayout.setOnClickListener(clickListener);
        custServiceLayout.setOnClickListener(clickListener);
        aboutUsLayout.setOnClickListener(clickListener);
        findViewById(R.id.user_and_security_rl).setOnClickListener(clickListener);
    }

    /**
     * 设置服务热线的监听器
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The sheet built for the hotline row holds a single item, so position 0 is the only
        // position it can report. The call goes through PhoneCallPresenter with the number and a
        // display name.
        if (position == 0) {
            new PhoneCallPresenter(this).dialPhone("0000-1234567", "示例城客服");
        }

    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.user_and_security_rl:
                    // When BizUtils.isLoggedIn returns false, nothing else happens in this branch.
                    if (BizUtils.isLoggedIn(SettingActivity.this)) {
                        ActivityNavigator.startActivity(getContext(), UserAndSecurityActivity.class);
                    }

                    break;
                //推送开关
                case R.id.setting_push_switch_btn:
                    // The switch's own state drives the toggle. An open switch is closed and push
                    // is stopped; a closed switch is opened and push is resumed, so the UI and
                    // JPush flip together.
                    if (pushSwitch.isSwitchOpen()) {
                        pushSwitch.closeSwitch();
                        JPushInterface.stopPush(getContext());
                    } else {
                        pushSwitch.openSwitch();
                        JPushInterface.resumePush(getContext());
                    }
                    break;

                //清除缓存
                case R.id.setting_clear_memeory_rl:
                    // Delegates to the CachePresenterImpl built in applyTransitionAnim with this
                    // activity.
                    cacheManager.refresh();
                    break;

                // 检测更新
                case R.id.setting_check_update_rl:
                    // A new presenter is built on each tap with updateCallback. submitFeedback
                    // receives the current version name and "1", and its reply reaches
                    // showUpdateDialog through that callback.
                    FeedbackApi updateApi = new ActionPresenterImpl(SettingActivity.this, updateCallback);
                    // Any exception, including one from PhoneUtil.getVersionName, is printed and
                    // the tap ends without a dialog.
                    try {
                        updateApi.submitFeedback(PhoneUtil.getVersionName(), "1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                //反馈
                case R.id.setting_feed_back_rl:
                    ActivityNavigator.startActivity(SettingActivity.this, FeedBackActivity.class);//切换到反馈Activity
                    break;

                //客服热线
                case R.id.setting_cust_service_rl:
                    ArrayList<ActionSheetItem> itemList = new ArrayList<>();
                    itemList.add(new ActionSheetItem("0000-1234567", 0));
                    // Built fresh on each tap. Before showing, its layout animation is cleared,
                    // the cancel text is taken from resources and the title is hidden.
                    actionSheet = new ActionSheetDialog(SettingActivity.this, itemList, null);
                    actionSheet.setLayoutAnimation((LayoutAnimationController) null).setCancelText(ResourceUtil.getString2(R.string.action_sheet_dialog_cancel)).showTitle(false);
                    actionSheet.show();
                    // Outside taps are disabled and the item listener is attached after show();
                    // picking item 0 reaches onItemClick above.
                    actionSheet.setCanceledOnTouchOutside(false);
                    actionSheet.setOnItemClickListener(SettingActivity.this);
                    break;

                //关于我们
                case R.id.setting_about_us_rl:
                    ActivityNavigator.startActivity(SettingActivity.this, AboutUsActivity.class);
                    break;

                //退出登录
                case R.id.setting_log_out_btn:
                    // The first action only dismisses; the second dismisses and then logs out.
                    final ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.setContent("确定退出吗?").setShowAnim(mineDialogAdapter).setDismissAnim(logOutDialogAdapter).show();
                    dialog.setButtonActions(new DialogAction[]{
                            new DialogAction() {
                                @Override
                                public void onAction() {
                                    dialog.dismiss();
                                }
                            }, new DialogAction() {
                        @Override
                        public void onAction() {
                            dialog.dismiss();
                            //退出并清除用户实体类的数据
                            EMClient.getInstance().logout(false);
                            ChatApplication.getInstance().setLoggedIn(false);
                            ChatApplication.getInstance().setUser(null);
                            //重置"自动登录"为false
                            prefsEditor.putBoolean("auto_login", false);
                            // commit() writes synchronously, so the stored flag is updated before
                            // finish() closes the screen.
                            prefsEditor.commit();

                            finish();
                        }
                    }
                    });
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * After the ResultCallback base handling runs, the response's result is passed as the download
     * URL and its message as the dialog text.
     */
    ActionCallback updateCallback = new ResultCallback() {
        @Override
        public void onActionResult(ResponseEntity<String> response) {
            super.onActionResult(response);
            showUpdateDialog(response.getResult(), response.getMessage());
        }
    };

    /**
     * 升级确认对话框
     */
    private void showUpdateDialog(final String url, String message) {
        // The dialog comes from AppDialogs. The first action only dismisses, and the second
        // dismisses and starts the download.
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(context);
        dialog.setContent(message);
        dialog.show();
        dialog.setButtonActions(new DialogAction[]{
                new DialogAction() {
                    @Override
                    public void onAction() {
                        dialog.dismiss();
                    }
                }, new DialogAction() {
            @Override
            public void onAction() {
                dialog.dismiss();
                // The URL is passed to UpdateService under Key_Down_Url; url is final so the
                // anonymous action can capture it.
                Intent updateIntent = new Intent(context, UpdateService.class);
                updateIntent.putExtra("Key_Down_Url", url);
                updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startService(updateIntent);
            }
        }
        });
    }
}
