package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.databinding.PaySettingBinding;
import app.util.ActivityNavigator;

/**
 * 支付设置 (from the wallet): pay password and Alipay binding, each showing whether it is set.
 * The rows lead to the same screens as in UserAndSecurityActivity.
 */
public class PaySettingActivity extends TitleActivity {

    private PaySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaySettingBinding.inflate(getLayoutInflater());
        attachContentView(binding.getRoot(), true, "支付设置");
        binding.payPwdLayout.setOnClickListener(clickListener);
        binding.aliBindLayout.setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return, so a password or account set meanwhile shows at once.
        UserEntity user = ChatApplication.getInstance().getUser();
        binding.setUser(user);
        binding.executePendingBindings();
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.payPwdLayout) {
                // No pay password yet: the phone-verified setup (status 1); otherwise change it.
                if (TextUtils.isEmpty(ChatApplication.getInstance().getUser().getPayPwd())) {
                    Intent intent = new Intent(PaySettingActivity.this, SetPayPwdRexPhoneActivity.class);
                    intent.putExtra("extra_pwd_status", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PaySettingActivity.this, SetPayPwdActivity.class);
                    intent.putExtra("extra_pay_pwd_status", 2);
                    startActivity(intent);
                }
            } else if (v == binding.aliBindLayout) {
                ActivityNavigator.startActivity(PaySettingActivity.this, AliBindActivity.class);
            }
        }
    };
}
