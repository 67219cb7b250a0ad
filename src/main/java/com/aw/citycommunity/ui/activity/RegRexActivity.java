/*
 * Verifies a phone number by SMS code, then continues the flow picked by the activeType extra: "1"
 * opens UserRegActivity with code and phone, "2" opens ResetPwdActivity, "3" sends the social
 * user's profile with the phone, "4" updates the current user's phone. A text watcher checks the
 * phone field against a mobile-number pattern; the send button starts a 60-second ResendCodeTimer
 * and asks codePresenter for a code, and the register button submits phone, type and code. Replies
 * arrive in codeListener, tied to LoginPresenter, and loginListener, tied to UserPresenterImpl.
 * Phone changes go into the USER_INFO preferences and the in-memory user.
 */
package com.aw.citycommunity.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.BaseTitleActivity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import api.callback.UserCallback;
import api.callback.UserCenterCallback;

import listener.SafeClickListener;

import api.listener.LoginCallback;

import app.presenter2.LoginPresenter;
import app.presenter.UserApi;

import app.presenter2.LoginPresenter;
import app.presenter2.UserPresenterImpl;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class RegRexActivity extends TitleActivity{
	SharedPreferences.Editor prefsEditor;
	SharedPreferences prefs;
	private ImageView checkImage;
	private Button sendCodeButton;
	private LoginPresenter codePresenter;
	// 手机号
	private String phone;
	// 验证码
	private String code;
	public static final String EXTRA_ACTIVE_CODE="active_Code";
	public static final String EXTRA_REG_TELEPHONE="reg_telephone";
	public static final String EXTRA_ACTIVE_TYPE="active_type";
	// 激活类型
	private String activeType;
	private EditText phoneEdit;
	private EditText codeEdit;
	private UserApi loginPresenter;
	private Button registerButton;
	/**
	 * Null until the send button is first pressed; onDestroy checks for that before cancelling.
	 */
	private ResendCodeTimer timer;
	private UserEntity socialUser;
	public static final String EXTRA_OPENID_USER="extra_openid_user";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachContentLayout(R.layout.activity_reg_rex);
		// Must be present: it is compared with equals right below, in onLoginResult and in back().
		this.activeType = this.getIntent().getStringExtra(EXTRA_ACTIVE_TYPE);
		// Only filled for social logins; the type "3" branch of onLoginResult skips its call when
		// this is null.
		if (this.getIntent().getSerializableExtra(EXTRA_OPENID_USER) != null) {
			socialUser = (UserEntity) this.getIntent().getSerializableExtra(
					EXTRA_OPENID_USER);
		}
		if (activeType.equals("4")) {
			setTitle("新手机验证");
		} else {
			setTitle("手机验证");
		}
		applyTransitionAnim();
	}

	private void applyTransitionAnim() {
		this.prefs = this.getSharedPreferences(
				"USER_INFO", MODE_PRIVATE);
		this.prefsEditor = prefs.edit();
		this.codePresenter = new LoginPresenter(this, codeListener);
		this.loginPresenter = new UserPresenterImpl(this, loginListener);
		this.phoneEdit = ((EditText) findViewById(R.id.user_reg_phonenum_et));
		this.codeEdit = ((EditText) findViewById(R.id.user_reg_rexcode_et));
		this.registerButton = ((Button) findViewById(R.id.user_reg_registuser_btn));
		this.sendCodeButton = ((Button) findViewById(R.id.rex_btn));
		if (this.sendCodeButton != null) {
			this.sendCodeButton.setOnClickListener(clickListener);
		}
		this.checkImage = ((ImageView) findViewById(R.id.user_reg_rex_check_img));
		this.phoneEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				RegRexActivity.this.phone = RegRexActivity.this.phoneEdit
						.getText().toString().trim();
				// The pattern takes 11 digits: a 1, a two-digit prefix from the listed set, then 8
				// digits. "13812345678" matches via 38, "17012345678" via 70, "17112345678" fails.
				if ((!(StringUtil.isEmpty((CharSequence) RegRexActivity.this.phone)))
						&& (RegRexActivity.this.phone
								.matches("^1(3[0-9]|4[57]|5[0-35-9]|8[0-9]|70|76)\\d{8}$"))) {
					// 0 is View.VISIBLE and 8 is View.GONE. The else branch only hides the mark
					// and leaves the send button as it was.
					RegRexActivity.this.checkImage.setVisibility(0);
					RegRexActivity.this.sendCodeButton.setEnabled(true);
					RegRexActivity.this.sendCodeButton.setClickable(true);
				} else {
					RegRexActivity.this.checkImage.setVisibility(8);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		this.registerButton.setOnClickListener(clickListener);
		// Seeds phone with any preset text; after this it changes only through the watcher.
		this.phone = this.phoneEdit.getText().toString().trim();
		this.setNavigationListener(new BaseTitleActivity.NavigationClickListener() {
			@Override
			public void onNavigationClick(View view) {
				back();
			}
		});
	}

	SafeClickListener clickListener = new SafeClickListener() {

		@Override
		protected void onSafeClick(View v) {
			switch (v.getId()) {
			case R.id.user_reg_registuser_btn:
				code = codeEdit.getText().toString().trim();
				// The code is read again at submit time so edits after sending are used.
				codePresenter.confirmOrder(phone, activeType, code);
				break;
			case R.id.rex_btn:
				// 60 000 ms counted in 1 000 ms steps, so the label starts near 60 seconds; the
				// timer starts before the code request goes out.
				timer = new ResendCodeTimer(60 * 1000, 1000);
				timer.start();
				codePresenter.cancelOrder(phone, activeType);
				break;
			}
		}
	};

	LoginCallback codeListener = new UserCallback() {
		@Override
		public void onRequestStart() {
			// Stops the countdown and resets the send button label, clickable and focusable again.
			timer.cancel();
			sendCodeButton.setText("重新获取");
			sendCodeButton.setClickable(true);
			sendCodeButton.setClickable(true);
			sendCodeButton.setFocusable(true);
		}

		@Override
		public void onLoginResult(ResponseEntity<String> entity) {
			Bundle bundle = new Bundle();
			code = codeEdit.getText().toString().trim();
			bundle.putString(EXTRA_ACTIVE_CODE, code);
			bundle.putString(EXTRA_REG_TELEPHONE, phone);
			if (activeType.equals("1")) {// 注册流程
				ActivityNavigator.startActivity(RegRexActivity.this,
						UserRegActivity.class, bundle);
			} else if (activeType.equals("2")) {// 找回密码流程
				// The reset flow gets its own bundle with reset_type "2" and the phone under the
				// same key as EXTRA_REG_TELEPHONE, but without the code.
				Bundle resetBundle = new Bundle();
				resetBundle.putString("reset_type", "2");
				resetBundle.putString("reg_telephone",
						phone);
				ActivityNavigator.startActivity(RegRexActivity.this,
						ResetPwdActivity.class, resetBundle);
			} else if (activeType.equals("3")) {// 第三方账号验证并且绑定手机流程
				if (socialUser != null) {
					codePresenter.updateOrderDetail(socialUser.getNickName(),
							socialUser.getImage(), socialUser.getOpenId(),
							socialUser.getSex(), phone);
				}
			} else if (activeType.equals("4")) {// 更新用户手机号流程
				loginPresenter.updateUserField(ChatApplication.getInstance()
						.getUser().getUserId(), phone);

			}

		}

		@Override
		public void onLoginExtraResult(ResponseEntity<String> entity) {
			super.onLoginExtraResult(entity);
		}

		@Override
		public void onPasswordReset(
				com.zenriren.bean.ResponseEntity<String> entity) {
			// Saved coordinates are used when present; otherwise fixed defaults are passed along
			// with the social user's profile.
			String latitude = prefs.getString("user_info_lat",
					"38.465839");
			String longitude = prefs.getString("user_info_lng",
					"115.057407");
			codePresenter.createOrderWithItems(socialUser.getOpenId(),
					socialUser.getNickName(), socialUser.getSex(), latitude,
					longitude, socialUser.getImage());
		}

		@Override
		public void onUserUpdated(ResponseEntity<UserEntity> entity) {
			ToastUtil.showToast(entity.getMessage());
			// commit writes synchronously, so the new phone and the auto-login flag are stored
			// before the next screen opens.
			prefsEditor.putString("user_info_telephone", phone);
			prefsEditor.putBoolean("auto_login", true);
			prefsEditor.commit();
			ChatApplication.getInstance().getUser().setTelephone(phone);
			ActivityNavigator.startActivity(RegRexActivity.this,
					OtherLoginSetPwdActivity.class);
		}
	};
	api.listener.UserCenterCallback loginListener = new UserCenterCallback() {
		@Override
		public void onSignResult(ResponseEntity<String> entity) {
			// Stores the new phone in preferences and the in-memory user before closing this
			// screen.
			ToastUtil.showToast(entity.getMessage());
			prefsEditor.putString("user_info_telephone", phone);
			prefsEditor.commit();
			ChatApplication.getInstance().getUser().setTelephone(phone);
			finish();
		}
	};

	private class ResendCodeTimer extends CountDownTimer {
		public ResendCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			sendCodeButton.setClickable(false);
			sendCodeButton.setSelected(false);
			sendCodeButton.setFocusable(false);
			// Integer division floors the remaining time, e.g. 58 500 ms shows 58.
			sendCodeButton.setText("剩余" + (millisUntilFinished / 1000) + "秒");
		}

		@Override
		public void onFinish() {
			sendCodeButton.setText("重新获取");
			sendCodeButton.setClickable(true);
			sendCodeButton.setClickable(true);
			sendCodeButton.setFocusable(true);
		}
	}

	@Override
	protected void onDestroy() {
		// Stops further ticks from touching the button once the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed and sent through back(), matching the title-bar navigation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void back() {
		// Only the type "4" flow simply closes; every other type returns to LoginActivity.
		if (activeType.equals("4")) {
			finish();
		} else if (activeType.equals("3")) {
			ActivityNavigator.backTo(RegRexActivity.this, LoginActivity.class);
		} else {
			ActivityNavigator.backTo(RegRexActivity.this, LoginActivity.class);
		}
	}

}
