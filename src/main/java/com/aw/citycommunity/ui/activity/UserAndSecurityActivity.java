/*
 * Account and security settings screen. It shows whether the signed-in user has a phone number and
 * a WeChat openid bound, and sends taps on its rows to the password, phone, invoice, pay password
 * and AliBindActivity screens. WeChat binding runs through Umeng authorization into authListener,
 * then the wxPresenter check, wxCheckCallback, userPresenter.registerUser and finally
 * bindCallback, which flips wxBound and its label. Unbinding sends the same registerUser call with
 * "cancel", and bindCallback tells the two cases apart only by the wxBound value it finds. Invoice
 * status is loaded through invoicePresenter into invoiceCallback, and it is reloaded whenever an
 * EventBus invoice add or delete event arrives.
 */
package com.aw.citycommunity.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.InvoiceEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.AppDialogs;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import action.DialogAction;

import api.callback.InvoiceCallback;
import api.callback.UserCallback;
import api.callback.UserCenterCallback;


import app.databinding.ActivityUserAndSecurityBinding;

import dialog.ConfirmDialog;

import app.presenter.InvoiceApi;
import app.presenter.OrderApi;
import app.presenter.UserApi;

import app.presenter2.InvoicePresenter;
import app.presenter2.LoginPresenter;
import app.presenter2.UserPresenterImpl;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 账户与安全
 */
public class UserAndSecurityActivity extends RefreshActivity {

    /**
     * Ignores enable and always requests the current user's invoice from invoicePresenter. It
     * needs invoicePresenter, so it must not run before applyTransitionAnim has created it.
     */
    @Override
    protected void setRefreshing(boolean enable) {
        invoicePresenter.getInvoice(ChatApplication.getInstance().getUser().getUserId());
    }

    private TextView wxBindText, telBindText, invoiceText;
    private UserApi userPresenter;
    private ActivityUserAndSecurityBinding binding;
    private OrderApi wxPresenter;//用来检查微信号是否被绑定过
    private InvoiceApi invoicePresenter;
    /**
     * Both flags stay false when nobody is logged in, so both rows then show their unbound text.
     */
    private boolean wxBound, telBound;
    /**
     * Openid from the latest WeChat authorization, kept here because wxCheckCallback and
     * bindCallback read it later. It is cleared after an unbind.
     */
    private String openId;
    private UserEntity user;
    private InvoiceEntity invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_user_and_security, "账户与安全");
        user = ChatApplication.getInstance().getUser();
        binding = (ActivityUserAndSecurityBinding) DataBindingUtil.bind(getContentView());
        binding.setUser(user);
        // This registration is paired with the unregister in onDestroy, so the invoice event
        // subscribers below only fire while the screen exists.
        EventBus.getDefault().register(this);
        // applyTransitionAnim creates invoicePresenter, so it has to run before the setRefreshing
        // call that follows.
        applyTransitionAnim();
        this.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void applyTransitionAnim() {
        // Each presenter reports to one of the callback fields declared further down in this
        // class.
        userPresenter = new UserPresenterImpl(this, bindCallback);
        wxPresenter = new LoginPresenter(this, wxCheckCallback);
        invoicePresenter = new InvoicePresenter(this, invoiceCallback);
        // Each flag only checks whether the stored value is empty. For example, an openid of "" or
        // null gives wxBound false and the label "绑定".
        if (ChatApplication.getInstance().isLoggedIn()) {
            if (StringUtil.isEmpty((CharSequence) ChatApplication.getInstance().getUser().getOpenId())) {
                wxBound = false;
            } else {
                wxBound = true;
            }
            if (StringUtil.isEmpty((CharSequence) ChatApplication.getInstance().getUser().getTelephone())) {
                telBound = false;
            } else {
                telBound = true;
            }
        }
        telBindText = (TextView) this.findViewById(R.id.setting_change_tel_tv);
        wxBindText = (TextView) this.findViewById(R.id.setting_bind_wx_tv);
        invoiceText = (TextView) this.findViewById(R.id.setting_invoice_tv);
        if (telBound) {
            telBindText.setText("已绑定");
            telBindText.setTextColor(Color.parseColor("#cccccc"));
        } else {
            telBindText.setText("未绑定");
            telBindText.setTextColor(getResources().getColor(R.color.partial_block));
        }
        if (wxBound) {
            wxBindText.setText("解绑");
        } else {
            wxBindText.setText("绑定");
        }
        // All six rows share one listener, which tells them apart by view id.
        findViewById(R.id.setting_change_pwd_rl).setOnClickListener(settingClickListener);
        findViewById(R.id.setting_bind_wx_rl).setOnClickListener(settingClickListener);
        findViewById(R.id.setting_change_telephone_rl).setOnClickListener(settingClickListener);
        findViewById(R.id.setting_invoice_rl).setOnClickListener(settingClickListener);
        findViewById(R.id.pay_setting_pay_pwd_rl).setOnClickListener(settingClickListener);
        findViewById(R.id.pay_setting_ali_bind_rl).setOnClickListener(settingClickListener);
    }

    /**
     * Handles the case where the user has no invoice. Setting invoice to null makes a tap on the
     * invoice row open PublishInvoiceActivity instead of SetInvoiceInfoActivity.
     */
    @Override
    public void onDataEmpty() {
        this.clearState();
        invoiceText.setText(getResources().getString(R.string.add_invoice));
        invoice = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data binding, telBound and its label are refreshed here. wxBound and its label are
        // set once, in applyTransitionAnim.
        user = ChatApplication.getInstance().getUser();
        binding.setUser(user);
        if (ChatApplication.getInstance().isLoggedIn()) {
            telBound = !StringUtil.isEmpty((CharSequence) ChatApplication.getInstance().getUser().getTelephone());
        }
        if (telBound) {
            telBindText.setText("已绑定");
            telBindText.setTextColor(Color.parseColor("#cccccc"));
        } else {
            telBindText.setText("未绑定");
            telBindText.setTextColor(getResources().getColor(R.color.partial_block));
        }
    }

    View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                //微信绑定
                case R.id.setting_bind_wx_rl:
                    if (ChatApplication.getInstance().isLoggedIn() == false) {
                        BizUtils.requireLogin(UserAndSecurityActivity.this);
                        return;
                    }
                    // WeChat is only handled while a phone is bound. A bound WeChat asks for
                    // confirmation before unbinding, and an unbound one starts Umeng WeChat
                    // authorization. With no phone bound, a tap here does nothing.
                    if (wxBound && telBound) {
                        confirmUnbindWx();
                    } else if (!wxBound && telBound) {
                        SHARE_MEDIA.WEIXIN.toSnsPlatform();
                        UMShareAPI.get(UserAndSecurityActivity.this).getPlatformInfo(UserAndSecurityActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    }
                    break;
                case R.id.setting_change_pwd_rl://修改密码
                    if (ChatApplication.getInstance().isLoggedIn() == false) {
                        BizUtils.requireLogin(UserAndSecurityActivity.this);
                        return;
                    }
                    bundle.putString("reset_type", "1");
                    ActivityNavigator.navigate(UserAndSecurityActivity.this, ResetPwdActivity.class, bundle);
                    break;
                    //更换手机号
                case R.id.setting_change_telephone_rl:
                    if (ChatApplication.getInstance().isLoggedIn() == false) {
                        BizUtils.requireLogin(UserAndSecurityActivity.this);
                        return;
                    }
                    // With a phone bound, the phone screen opens with active_type "4". Without
                    // one, it opens with "3" and also receives the current user object.
                    if (telBound) {
                        bundle.putString("active_type", "4");
                        ActivityNavigator.navigate(UserAndSecurityActivity.this, RegRexActivity.class, bundle);
                    } else {
                        bundle.putSerializable("extra_openid_user", user);
                        bundle.putString("active_type", "3");
                        ActivityNavigator.navigate(UserAndSecurityActivity.this, RegRexActivity.class, bundle);
                    }
                    break;
                case R.id.setting_invoice_rl:
                    //发票
                    if (BizUtils.isLoggedIn(UserAndSecurityActivity.this)) {
                        // An existing invoice opens the edit screen, and no invoice opens the
                        // create screen. invoice is set by invoiceCallback and cleared by
                        // onDataEmpty.
                        if (invoice == null) {
                            ActivityNavigator.navigate(UserAndSecurityActivity.this.getContext(), PublishInvoiceActivity.class);
                        } else {
                            ActivityNavigator.navigate(UserAndSecurityActivity.this.getContext(), SetInvoiceInfoActivity.class);
                        }
                    }
                    break;
                case R.id.pay_setting_pay_pwd_rl:
                    // An empty pay password opens SetPayPwdRexPhoneActivity with status 1;
                    // otherwise SetPayPwdActivity opens with status 2.
                    if (TextUtils.isEmpty(user.getPayPwd())) {//没有设置过密码
                        Intent intent = new Intent(UserAndSecurityActivity.this, SetPayPwdRexPhoneActivity.class);
                        intent.putExtra("extra_pwd_status", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(UserAndSecurityActivity.this, SetPayPwdActivity.class);
                        intent.putExtra("extra_pay_pwd_status", 2);
                        startActivity(intent);
                    }
                    break;
                case R.id.pay_setting_ali_bind_rl:
                    ActivityNavigator.navigate(UserAndSecurityActivity.this, AliBindActivity.class);
                    break;
            }
        }
    };

    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
           ToastUtil.showToast("正在调用微信授权,请稍候...");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            String photoUrl = map.get("iconurl");
            // The openid is kept in the field rather than passed along, because wxCheckCallback
            // later reads it back to build the bind request.
            openId = map.get("openid");
            String nickName = map.get("name");//用户的昵称
            if (map.get("gender").equals("男")) {//用户的性别
            }
            // The bind itself waits for wxCheckCallback. Nothing is written to the user here.
            wxPresenter.getOrder(openId);//先去检查微信是否被绑定过
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(context, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    api.listener.UserCenterCallback bindCallback = new UserCenterCallback() {
        @Override
        public void onUserLoaded(ResponseEntity<UserEntity> data) {
            // One callback serves both bind and unbind. If wxBound was true, the request is
            // treated as an unbind and the state flips back to unbound; otherwise it flips to
            // bound.
            if (wxBound) {
                wxBindText.setText("绑定");
                wxBound = false;
                openId = null;
                //解绑时把本地保存的openid也解绑
                SharedPreferences prefs = getSharedPreferences("USER_INFO", MODE_PRIVATE);
                SharedPreferences.Editor config = prefs.edit();
                // Passing null to putString removes the key, and commit writes the change
                // synchronously before the dialog is shown.
                config.putString("user_info_openid", null);
                config.commit();
            } else {
                wxBindText.setText("解绑");
                wxBound = true;
            }
            // The server message is shown after the flag and label have already changed. The
            // app-wide user then receives openId, which is null after an unbind and the new openid
            // after a bind.
            AlertDialog.Builder builder = new AlertDialog.Builder(UserAndSecurityActivity.this);
            builder.setTitle("温馨提示");
            builder.setMessage(data.getMessage());
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            //绑定之后就保存openid
            ChatApplication.getInstance().getUser().setOpenId(openId);
        }
    };

    /**
     * 检查微信是否被其用过
     */
    UserCallback wxCheckCallback = new UserCallback() {
        @Override
        public void onCodeVerified(ResponseEntity<String> data) {
            // Only the user id and the openid stored by authListener are filled in. The reply
            // reaches bindCallback.
            userPresenter.registerUser(user.getUserId(), null, null, null, null, null, null, null, null, openId, null);
        }

        @Override
        public void onCodeSent(ResponseEntity<String> data) {
            // This branch tells the user that the WeChat account is already bound to another phone
            // number, and nothing is sent to the server.
            ToastUtil.showToast("该微信号已经绑定过其他手机号");

        }
    };

    /**
     * Both subscribers reload the invoice when another screen adds or deletes one. The tags must
     * match the ones the posting side uses.
     */
    @Subscriber(tag = "InvoicePresenterImpl_add_event")
    public void saveEvent(InvoiceEntity mInvoice) {
        this.setRefreshing(false);
    }


    @Subscriber(tag = "InvoicePresenterImpl_del_event")
    public void delEvent(String id) {
        this.setRefreshing(false);
    }

    api.listener.InvoiceCallback invoiceCallback = new InvoiceCallback() {
        @Override
        public void onInvoiceLoaded(ResponseEntity<InvoiceEntity> data) {
            super.onInvoiceLoaded(data);
            invoice = data.getResult();
            // Review codes: "3" means under review, "1" passed, "2" rejected. Any other value
            // leaves the previous label text in place.
            if ("3".equals(invoice.getIsReview())) {
                invoiceText.setText("资质审核中");
            } else if ("1".equals(invoice.getIsReview())) {
                invoiceText.setText("资质已通过");
            } else if ("2".equals(invoice.getIsReview())) {
                invoiceText.setText("资质未通过");
            }
        }
    };

    private void confirmUnbindWx() {
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(context);
        dialog.setMessage("确认解绑吗？");
        dialog.show();
        // The first action only closes the dialog. The second closes it and sends the unbind
        // request.
        dialog.setActions(new DialogAction[]{new DialogAction() {
            @Override
            public void onAction() {
                dialog.dismiss();
            }
        }, new DialogAction() {
            @Override
            public void onAction() {
                dialog.dismiss();
                // "cancel" goes in the argument where binding passes the openid. Because wxBound
                // is still true, bindCallback treats the reply as an unbind.
                userPresenter.registerUser(user.getUserId(), null, null, null, null, null, null, null, null, "cancel", null);
            }
        }});
    }

}
