/*
 * Lets the logged-in user bind or unbind an Alipay account by re-entering the account and real
 * name. The bound state is read once from the cached user. When bound, the stored account and name
 * arrive through onUserLoaded and are shown masked as hints, and a click must match both before
 * the presenter is asked to cancel. When not bound, a click needs a pay password: it either offers
 * to go and set one, or opens a password dialog whose input is sent to completeTask with the typed
 * account and name. On the result, the cached user's alipay is cleared or set, and every activity
 * tracked by AppManager is finished.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.AppManager;
import com.aw.citycommunity.widget.ClearEditText;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.aw.citycommunity.widget.PayPasswordDialog;
import com.zenriren.bean.ResponseEntity;


import api.callback.BalanceCallback;

import app.presenter.TaskApi;

import app.presenter2.BalancePresenter;

import app.util.ToastUtil;

import listener.SafeClickListener;

public class CheckAliActivity extends TitleActivity implements PayPasswordDialog.OnPasswordInputListener {

    /**
     * Set once in initViews from the cached user's alipay value; it picks the button label, the
     * click branch and the branch taken in onPasswordCheckResult.
     */
    private boolean bound = false;
    private UserEntity user;

    /**
     * Captured (trimmed) on each valid click, then read later by onPasswordInput and
     * onPasswordCheckResult, so they must be set before the password dialog opens.
     */
    private String inputName, inputAccount;

    /**
     * Filled only by onUserLoaded and null until then, so a bound-case click before that arrives
     * fails the equals check and shows the wrong-account toast.
     */
    private String alipay, realName;

    private ClearEditText accountEdit, nameEdit;
    private Button unbindButton;

    private TaskApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_check_ali);
        // Registering here lets finishAllActivities close this screen; onDestroy removes the entry
        // again.
        AppManager.getInstance().pushActivity(this);
        user = ChatApplication.getInstance().getUser();
        setTitle("验证支付宝");
        initViews();
    }

    private void initViews() {
        // Created before the bound check because the bound branch below already calls into it.
        presenter = new BalancePresenter(this, balanceCallback);
        bound = !TextUtils.isEmpty(user.getAlipay());
        accountEdit = (ClearEditText) findViewById(R.id.ali_check_account_et);
        nameEdit = (ClearEditText) findViewById(R.id.ali_check_name_et);
        unbindButton = (Button) findViewById(R.id.ali_check_unbind_btn);
        unbindButton.setOnClickListener(clickListener);
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int ls) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Kept in a field so the name watcher can combine it with its own text without
                // reading the account field.
                accountEmpty = TextUtils.isEmpty(s.toString());
                unbindButton.setEnabled(!accountEmpty && !TextUtils.isEmpty(nameEdit.getText().toString()));
            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int ls) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                // The button state is re-evaluated on edits to either field, using the flag the
                // account watcher sets.
                if (!accountEmpty && !TextUtils.isEmpty(name)) {
                    unbindButton.setEnabled(true);
                }
                else {
                    unbindButton.setEnabled(false);
                }
            }
        });
        if (bound) {
            unbindButton.setText("解绑");
            // Only a bound user requests the stored account data; the masked hints and the values
            // compared on click come back through onUserLoaded.
            presenter.pauseTask(user.getUserId());
        }
        else {
            unbindButton.setText("立即绑定");
        }
    }

    /**
     * Starts true to match the empty field, so the button stays disabled until both fields have
     * text.
     */
    private boolean accountEmpty = true;

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.ali_check_unbind_btn:
                    inputName = nameEdit.getText().toString().trim();
                    inputAccount = accountEdit.getText().toString().trim();
                    // These checks repeat the watchers on trimmed text, so input made only of
                    // spaces enables the button but is rejected here.
                    if (TextUtils.isEmpty(inputAccount)) {
                        ToastUtil.showToast("请输入支付宝账号！");
                        return;
                    }
                    if (TextUtils.isEmpty(inputName)) {
                        ToastUtil.showToast("请输入真实姓名！");
                        return;
                    }
                    if (bound) {
                        // Both values must match exactly after trimming; for example, if the
                        // account matches but the name differs, only the name toast is shown and
                        // nothing is sent.
                        if (!inputAccount.equals(alipay)) {
                            ToastUtil.showToast("请输入正确的支付宝账号");
                        }
                        else  if (!inputName.equals(realName)) {
                            ToastUtil.showToast("请输入正确的真实姓名");
                        }
                        else {
                            // Unbinding sends the literal "cancel" in the account position, with
                            // no password and no name.
                            presenter.completeTask(user.getUserId(), "cancel", null, null);
                        }
                    }
                    else {
                        // Reads the application user again rather than the field, so a pay
                        // password set in the meantime is seen.
                        if (TextUtils.isEmpty(ChatApplication.getInstance().getUser().getPayPwd())) {
                            final CommonTipDialog dialog = new CommonTipDialog(CheckAliActivity.this, "温馨提示", "您还未设置支付密码是否去设置");
                            dialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
                                @Override
                                public void onConfirm() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(CheckAliActivity.this,SetPayPwdRexPhoneActivity.class);
                                    //标识设置支付密码
                                    intent.putExtra("extra_pwd_status",1);

                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                        }
                        else {
                            // This activity is the dialog's listener, so the entered password
                            // arrives in onPasswordInput.
                            new PayPasswordDialog(CheckAliActivity.this, CheckAliActivity.this).show();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onPasswordInput(String text) {

        // Pairs the typed password with the account and name captured at click time.
        presenter.completeTask(user.getUserId(), inputAccount, text, inputName);
    }

    api.listener.BalanceCallback balanceCallback = new BalanceCallback() {

        @Override
        public void onPasswordCheckResult(ResponseEntity<String> response) {
            ToastUtil.showToast(response.getMessage());
            if (bound) {
                ChatApplication.getInstance().getUser().setAlipay(null);
            }
            else {
                // The unbound case stores the account that was typed, not a value returned by the
                // server.
                ChatApplication.getInstance().getUser().setAlipay(inputAccount);
            }
            // This closes every tracked activity, including this one.
            AppManager.getInstance().finishAllActivities();
        }

        @Override
        public void onUserLoaded(ResponseEntity<UserEntity> response) {
            realName = response.getResult().getRealName();
            alipay = response.getResult().getAlipay();
            accountEdit.setHint(alipay.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            if (alipay.contains("@")) {
                // An address containing "@" keeps the first and last character of the local part
                // and the whole domain; for example, the local part "abcdef" becomes "a****f".
                accountEdit.setHint(alipay.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4"));
            }
            else {
                // An 11-digit number keeps its first three and last four digits; for example,
                // 13812345678 becomes 138****5678.
                accountEdit.setHint(alipay.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }

            // Drops the first character so the hint shows "*" plus the rest; for example, a
            // three-character name shows as "*" followed by its last two characters.
            String name = realName.substring(1, realName.length());
            nameEdit.setHint("*" + name);
        }
    };

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.ali_check_root_view);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
