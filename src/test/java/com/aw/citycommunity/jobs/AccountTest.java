/*
 * Drives the account screens end to end against the backend held by the shared test base:
 * registration, forgotten and changed passwords, phone binding, WeChat binding, unbinding and
 * login, and profile edits. Each test reaches its screen by clicks from the index or by building
 * the activity directly with the extras it reads, then checks both the app's current user and the
 * backend's "user" rows. No two tests use the same phone number, so lookups by telephone in
 * serverUser cannot match another test's user even if backend rows outlive a test. The helpers are
 * static and package-visible.
 */
package com.aw.citycommunity.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.EditUserNickNameActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.IntroduceActivity;
import com.aw.citycommunity.ui.activity.UserInfoActivity;
import com.aw.citycommunity.ui.activity.LoginActivity;
import com.aw.citycommunity.ui.activity.OtherLoginSetPwdActivity;
import com.aw.citycommunity.ui.activity.RegRexActivity;
import com.aw.citycommunity.ui.activity.ResetPwdActivity;
import com.aw.citycommunity.ui.activity.SettingActivity;
import com.aw.citycommunity.ui.activity.UserAndSecurityActivity;
import com.aw.citycommunity.ui.activity.UserRegActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    /**
     * A view that is not an EditText fails the cast, and an id missing from the layout gives a
     * NullPointerException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The login screen as a logged-out user reaches it: Me tab, then the name. */
    private LoginActivity loginFromMain() throws Exception {
        IndexActivity index = start(IndexActivity.class);
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        // Idling after the tab click lets the Me tab finish switching before its name view is
        // looked up and clicked.
        shadowIdle();
        // For a logged-out user, the name leads to the login screen, which follow picks up from
        // the index.
        index.findViewById(R.id.self_center_user_name_tv).performClick();
        return follow(index, LoginActivity.class);
    }

    /** Types the phone, asks for a code, types the code the server sent (or the given one) and submits it. */
    static void verifyPhone(RegRexActivity rex, String phone, String code) throws Exception {
        type(rex, R.id.user_reg_phonenum_et, phone);
        // Dropping any code stored for this phone means the wait below can only pass once the
        // server has issued a fresh code for this request, not one left from an earlier test.
        server.backend.codes.remove(phone);
        rex.findViewById(R.id.rex_btn).performClick();
        await(() -> server.backend.codes.containsKey(phone));
        // A null code types the code the server issued; any other value, such as "000000x" in the
        // wrong-code test, is typed as it is.
        type(rex, R.id.user_reg_rexcode_et, code != null ? code : server.backend.codes.get(phone));
        rex.findViewById(R.id.user_reg_registuser_btn).performClick();
    }

    static JsonObject serverUser(String key, String value) {
        // Returns the first row whose key property equals value as a string, skipping rows without
        // that key. computeIfAbsent creates an empty table if none exists, and get() on an empty
        // result throws NoSuchElementException, so calling this also asserts that the row exists.
        return server.backend.db.computeIfAbsent("user", k -> new ArrayList<>()).stream()
                .filter(r -> r.has(key) && value.equals(r.get(key).getAsString())).findFirst().get();
    }

    /** Logs a new user in, then Me tab, settings, account and security. */
    private UserAndSecurityActivity openSecurity(String phone, String openId) throws Exception {
        // Registers only when no row has this phone, so a second call with the same number reuses
        // the account. The password is always "secret1", which the login below relies on.
        if (server.backend.db.computeIfAbsent("user", k -> new ArrayList<>()).stream().noneMatch(r -> r.has("telephone") && phone.equals(r.get("telephone").getAsString())))
            registerUser(phone, "secret1");
        // The openId is put on the backend row before login() runs, so the account the app loads
        // is already WeChat-bound.
        if (openId != null) serverUser("telephone", phone).addProperty("openId", openId);
        IndexActivity index = login(phone, "secret1");
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_set_rl).performClick();
        SettingActivity setting = follow(index, SettingActivity.class);
        setting.findViewById(R.id.user_and_security_rl).performClick();
        UserAndSecurityActivity safe = follow(setting, UserAndSecurityActivity.class);
        // the invoice label loads first; the rows come back once it has answered
        await(() -> safe.findViewById(R.id.setting_invoice_tv) != null);
        return safe;
    }

    @Test
    public void registerFromLoginScreen() throws Exception {
        LoginActivity login = loginFromMain();
        login.findViewById(R.id.login_reg_btn).performClick();
        RegRexActivity rex = follow(login, RegRexActivity.class);
        verifyPhone(rex, "13700000001", null);
        UserRegActivity reg = follow(rex, UserRegActivity.class);
        type(reg, R.id.user_reg_nick_name_et, "小明");
        type(reg, R.id.user_reg_pwd_et, "secret1");
        type(reg, R.id.user_reg_confirm_pwd_et, "secret1");
        reg.findViewById(R.id.user_reg_submit_btn).performClick();
        // Registration must end by starting the login screen.
        startedIntent(reg, LoginActivity.class);
        JsonObject user = serverUser("telephone", "13700000001");
        assertEquals("小明", user.get("nickName").getAsString());
        // The backend row holds the password exactly as typed.
        assertEquals("secret1", user.get("password").getAsString());
    }

    @Test
    public void wrongVerifyCodeShowsServerMessageAndStays() throws Exception {
        // Built directly with the active-type extra set to "1", skipping the path through the
        // login screen.
        Intent i = new Intent().putExtra(RegRexActivity.EXTRA_ACTIVE_TYPE, "1");
        RegRexActivity rex = Robolectric.buildActivity(RegRexActivity.class, i).setup().get();
        // A code other than the issued one is submitted; the server's error text must arrive as a
        // toast and no activity may start.
        verifyPhone(rex, "13700000002", "000000x");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(rex).getNextStartedActivity());
    }

    @Test
    public void failedCodeRequestStopsTheCountdown() throws Exception {
        // Registering the number first makes the code request fail with the server's
        // already-registered message.
        registerUser("13700000009", "secret1");
        Intent i = new Intent().putExtra(RegRexActivity.EXTRA_ACTIVE_TYPE, "1");
        RegRexActivity rex = Robolectric.buildActivity(RegRexActivity.class, i).setup().get();
        type(rex, R.id.user_reg_phonenum_et, "13700000009");
        rex.findViewById(R.id.rex_btn).performClick();
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing the main looper by three seconds lets a running countdown tick; the button
        // must still show the retry text and be clickable, so the failure has reset it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        TextView send = (TextView) rex.findViewById(R.id.rex_btn);
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void forgotPasswordResetsIt() throws Exception {
        // The old password is never typed on this path; only the verified phone authorizes the
        // reset.
        registerUser("13700000003", "oldpass");
        LoginActivity login = loginFromMain();
        login.findViewById(R.id.loing_forget_pwd_tv).performClick();
        RegRexActivity rex = follow(login, RegRexActivity.class);
        verifyPhone(rex, "13700000003", null);
        ResetPwdActivity reset = follow(rex, ResetPwdActivity.class);
        type(reset, R.id.reset_pwd_et, "newpass");
        type(reset, R.id.reset_confirm_pwd_et, "newpass");
        reset.findViewById(R.id.reset_pwd_sub_btn).performClick();
        startedIntent(reset, LoginActivity.class);
        // The row keeps the phone it was registered with, so it is looked up by telephone.
        assertEquals("newpass", serverUser("telephone", "13700000003").get("password").getAsString());
    }

    @Test
    public void changePasswordFromAccountAndSecurity() throws Exception {
        UserAndSecurityActivity safe = openSecurity("13700000011", null);
        safe.findViewById(R.id.setting_change_pwd_rl).performClick();
        ResetPwdActivity reset = follow(safe, ResetPwdActivity.class);
        // A wrong old password is submitted first; the server rejects it and the screen stays open
        // for a second try.
        type(reset, R.id.reset_old_pwd_et, "wrong1");
        type(reset, R.id.reset_pwd_et, "secret2");
        type(reset, R.id.reset_confirm_pwd_et, "secret2");
        reset.findViewById(R.id.reset_pwd_sub_btn).performClick();
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.reset_old_pwd_et, "secret1");
        // Waiting past the 500 ms double-tap guard keeps the second submit from being dropped.
        Thread.sleep(550);
        reset.findViewById(R.id.reset_pwd_sub_btn).performClick();
        startedIntent(reset, LoginActivity.class);
        assertEquals("secret2", serverUser("telephone", "13700000011").get("password").getAsString());
    }

    @Test
    public void mismatchedOrEmptyPasswordsAreRefusedBeforeAnyRequest() throws Exception {
        // The no-old-password variant is opened for a phone that has no backend row, which is
        // harmless because both taps must be refused before any request.
        Intent i = new Intent().putExtra(ResetPwdActivity.EXTRA_RESET_TYPE, ResetPwdActivity.TYPE_WITHOUT_OLD_PWD)
                .putExtra("reg_telephone", "13700000012");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, i).setup().get();
        type(reset, R.id.reset_pwd_et, "abc123");
        // The two entries differ only in the last character.
        type(reset, R.id.reset_confirm_pwd_et, "abc124");
        reset.findViewById(R.id.reset_pwd_sub_btn).performClick();
        shadowIdle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Clearing both fields gives the empty case, which has its own message.
        type(reset, R.id.reset_pwd_et, "");
        type(reset, R.id.reset_confirm_pwd_et, "");
        Thread.sleep(550); // a second tap within 500 ms is dropped as a double tap
        reset.findViewById(R.id.reset_pwd_sub_btn).performClick();
        shadowIdle();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // Neither refusal may start another screen.
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    @Test
    public void bindNewPhoneFromAccountAndSecurity() throws Exception {
        UserAndSecurityActivity safe = openSecurity("13700000013", null);
        // An account registered by phone shows its phone row as bound.
        assertEquals("已绑定", ((TextView) safe.findViewById(R.id.setting_change_tel_tv)).getText().toString());
        safe.findViewById(R.id.setting_change_telephone_rl).performClick();
        RegRexActivity rex = follow(safe, RegRexActivity.class);
        // Verifying a new number on this screen rebinds the account rather than registering a
        // user.
        verifyPhone(rex, "13700000014", null);
        await(rex::isFinishing);
        assertEquals("13700000014", ChatApplication.getInstance().getUser().getTelephone());
        // The row is found by userId because its telephone has just changed.
        assertEquals("13700000014", serverUser("userId", ChatApplication.getInstance().getUser().getUserId())
                .get("telephone").getAsString());
    }

    @Test
    public void unbindWeChatFromAccountAndSecurity() throws Exception {
        // Giving the row an openId makes the WeChat row offer to unbind.
        UserAndSecurityActivity safe = openSecurity("13700000015", "wx-open-15");
        TextView wx = (TextView) safe.findViewById(R.id.setting_bind_wx_tv);
        assertEquals("解绑", wx.getText().toString());
        safe.findViewById(R.id.setting_bind_wx_rl).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((ViewGroup) confirm.findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        // The label flips back only after the unbind request has answered, and the openId must
        // then be gone from the backend row.
        await(() -> "绑定".equals(wx.getText().toString()));
        assertFalse(serverUser("telephone", "13700000015").has("openId"));
    }

    @Test
    public void bindWeChatStopsAtTheSignInStandIn() throws Exception {
        UserAndSecurityActivity safe = openSecurity("13700000016", null);
        assertEquals("绑定", ((TextView) safe.findViewById(R.id.setting_bind_wx_tv)).getText().toString());
        safe.findViewById(R.id.setting_bind_wx_rl).performClick();
        // Tapping bind for an account without an openId shows the authorization toast.
        await(() -> ShadowToast.showedToast("正在调用微信授权,请稍候..."));
        assertEquals(2, ShadowToast.shownToastCount()); // and the sign-in failure
        // No openId may be written when authorization does not complete.
        assertFalse(serverUser("telephone", "13700000016").has("openId"));
    }

    @Test
    public void invoiceLabelShowsReviewState() throws Exception {
        registerUser("13700000017", "secret1");
        JsonObject inv = new JsonObject();
        inv.addProperty("userId", serverUser("telephone", "13700000017").get("userId").getAsString());
        inv.addProperty("isReview", "1");
        // A head row with isReview "1" for this user is added before the screen opens, so the
        // label loads it on its first request.
        server.backend.db.computeIfAbsent("invoicesHead", k -> new ArrayList<>()).add(inv);
        UserAndSecurityActivity safe = openSecurity("13700000017", null);
        TextView label = (TextView) safe.findViewById(R.id.setting_invoice_tv);
        // The label must show the passed-review text.
        await(() -> "资质已通过".equals(label.getText().toString()));
    }

    @Test
    public void weChatLoginStopsAtTheSignInStandIn() throws Exception {
        LoginActivity login = loginFromMain();
        login.findViewById(R.id.login_wx_img).performClick();
        await(() -> ShadowToast.showedToast("正在调用微信授权,请稍候..."));
        // Only the authorization toast appears; the app must stay logged out.
        assertFalse(ChatApplication.getInstance().isLoggedIn());
    }

    /** A new WeChat user (profile handed over as the share SDK would) binds a phone, is logged in and sets a password. */
    @Test
    public void newWeChatUserBindsPhoneThenSetsPassword() throws Exception {
        LoginActivity login = loginFromMain();
        // The private authListener field is read by reflection so the test can call onComplete
        // itself with a profile map keyed like the share SDK's (openid, name, gender, iconurl).
        Field f = LoginActivity.class.getDeclaredField("authListener");
        f.setAccessible(true);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-open-21");
        profile.put("name", "微信用户");
        profile.put("gender", "男");
        profile.put("iconurl", "http://wx.qlogo.cn/a.png");
        ((UMAuthListener) f.get(login)).onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        // An openId the backend does not know leads to phone verification.
        RegRexActivity rex = follow(login, RegRexActivity.class);
        verifyPhone(rex, "13700000021", null);
        OtherLoginSetPwdActivity setPwd = follow(rex, OtherLoginSetPwdActivity.class);
        // After verification, and before any password is set, the app's user already carries the
        // WeChat openId.
        assertEquals("wx-open-21", ChatApplication.getInstance().getUser().getOpenId());
        type(setPwd, R.id.reset_pwd_et, "wxpass1");
        type(setPwd, R.id.reset_confirm_pwd_et, "wxpass1");
        setPwd.findViewById(R.id.reset_pwd_sub_btn).performClick();
        // Setting the password leads to the index, not back to login.
        startedIntent(setPwd, IndexActivity.class);
        // The new row is found by openId and must hold the verified phone and the WeChat nickname.
        JsonObject user = serverUser("openId", "wx-open-21");
        assertEquals("13700000021", user.get("telephone").getAsString());
        assertEquals("微信用户", user.get("nickName").getAsString());
        assertEquals("wxpass1", user.get("password").getAsString());
    }

    /**
     * Fires the toolbar's edit_complete item directly, as a tap on it would; the activity must
     * have a title_toolbar whose menu holds that item.
     */
    static void submitMenu(Activity a) {
        Toolbar bar = (Toolbar) a.findViewById(R.id.title_toolbar);
        bar.getMenu().performIdentifierAction(R.id.edit_complete, 0);
    }

    @Test
    public void editNicknameAndSignatureFromProfile() throws Exception {
        registerUser("13700000031", "secret1");
        IndexActivity index = login("13700000031", "secret1");
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        // Tapping the avatar on the Me tab opens the profile screen.
        index.findViewById(R.id.self_center_user_img).performClick();
        UserInfoActivity info = follow(index, UserInfoActivity.class);
        info.findViewById(R.id.user_info_nickname_rl).performClick();
        EditUserNickNameActivity nick = follow(info, EditUserNickNameActivity.class);
        type(nick, R.id.edit_nick_name_et, "新昵称");
        submitMenu(nick);
        await(nick::isFinishing);
        // Back on the profile screen once the nickname editor has finished.
        info.findViewById(R.id.user_info_introduce_rl).performClick();
        IntroduceActivity intro = follow(info, IntroduceActivity.class);
        type(intro, R.id.intro_et, "你好世界");
        submitMenu(intro);
        await(intro::isFinishing);
        assertEquals("新昵称", ChatApplication.getInstance().getUser().getNickName());
        assertEquals("你好世界", ChatApplication.getInstance().getUser().getIntroduce());
        JsonObject user = serverUser("telephone", "13700000031");
        assertEquals("新昵称", user.get("nickName").getAsString());
        // Both edits must reach the backend row as well as the app's user.
        assertEquals("你好世界", user.get("introduce").getAsString());
    }

    /** With the reward flag the edit screens answer 2215 / 2216 carrying the new value. */
    @Test
    public void editScreensReturnTheNewValues() throws Exception {
        registerUser("13700000032", "secret1");
        // Logging in first gives the edit screens a current user to save to.
        login("13700000032", "secret1");
        EditUserNickNameActivity nick = Robolectric.buildActivity(EditUserNickNameActivity.class,
                new Intent().putExtra(EditUserNickNameActivity.EXTRA_EDIT_NICK_NAME_IDEN, true)).setup().get();
        type(nick, R.id.edit_nick_name_et, "阿强");
        submitMenu(nick);
        await(nick::isFinishing);
        assertEquals(2215, shadowOf(nick).getResultCode());
        // The new nickname travels back in the result intent under EXTRA_EDIT_NICK_NAME.
        assertEquals("阿强", shadowOf(nick).getResultIntent().getStringExtra(EditUserNickNameActivity.EXTRA_EDIT_NICK_NAME));
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class,
                new Intent().putExtra(IntroduceActivity.EDIT_INTRODUCE_IDEN_KEY, true)).setup().get();
        type(intro, R.id.intro_et, "签名");
        submitMenu(intro);
        await(intro::isFinishing);
        assertEquals(2216, shadowOf(intro).getResultCode());
        assertEquals("签名", shadowOf(intro).getResultIntent().getStringExtra(IntroduceActivity.EDIT_INTRODUCE_KEY));
    }

    /** A WeChat account the server knows without a phone is sent to bind one, carrying its profile. */
    @Test
    public void knownWeChatUserWithoutPhoneBindsOne() throws Exception {
        JsonObject wxOnly = new JsonObject();
        wxOnly.addProperty("userId", "wx-only-22");
        wxOnly.addProperty("openId", "wx-open-22");
        wxOnly.addProperty("nickName", "老王");
        // A user row with an openId and nickname but no telephone, added before login.
        server.backend.db.computeIfAbsent("user", k -> new ArrayList<>()).add(wxOnly);
        LoginActivity login = loginFromMain();
        Field f = LoginActivity.class.getDeclaredField("authListener");
        f.setAccessible(true);
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-open-22");
        profile.put("name", "老王");
        profile.put("gender", "男");
        profile.put("iconurl", "http://wx.qlogo.cn/b.png");
        ((UMAuthListener) f.get(login)).onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        RegRexActivity rex = follow(login, RegRexActivity.class);
        // The known user is handed to the verification screen as a serializable extra.
        assertNotNull(rex.getIntent().getSerializableExtra(RegRexActivity.EXTRA_OPENID_USER));
        verifyPhone(rex, "13700000022", null);
        follow(rex, OtherLoginSetPwdActivity.class);
        // The existing row gains the phone, rather than a new user being created, and the app is
        // logged in as that row.
        assertEquals("13700000022", serverUser("userId", "wx-only-22").get("telephone").getAsString());
        assertEquals("wx-only-22", ChatApplication.getInstance().getUser().getUserId());
    }
}
