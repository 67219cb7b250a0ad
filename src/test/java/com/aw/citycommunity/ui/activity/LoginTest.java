/*
 * Robolectric tests of LoginActivity against the stub backend. They check that correct credentials
 * set the app's current user, that a wrong password shows the server's message and starts nothing,
 * and that an empty field is refused on the screen with its text unchanged. They also check that a
 * login screen opened with WELCOME_KEY "2" just finishes. tryLogin fills both fields and clicks
 * without waiting, leaving each test to poll for the asynchronous outcome.
 */
package com.aw.citycommunity.ui.activity;

import android.widget.EditText;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /**
     * Returns as soon as the click is made, before any response, so callers wait on toasts or
     * state themselves.
     */
    private static LoginActivity tryLogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void registeredPhoneAndPasswordLogIn() throws Exception {
        registerUser("13800000001", "secret1");
        login("13800000001", "secret1");
        assertEquals("13800000001", ChatApplication.getInstance().getUser().getTelephone());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        registerUser("13800000002", "secret2");
        LoginActivity login = tryLogin("13800000002", "nope");
        // The server's answer arrives asynchronously, hence polling instead of a single check.
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ChatApplication.getInstance().isLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        tryLogin("", "secret3");
        // shadowIdle runs the click's main-thread work so the local toast is already posted.
        shadowIdle();
        assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast());
        LoginActivity login = tryLogin("13800000003", "");
        shadowIdle();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // About 500 ms of idling and sleeping gives any request time to answer. The toast still
        // holding the local text shows that no server reply replaced it.
        for (int i = 0; i < 25; i++) { shadowIdle(); Thread.sleep(20); }
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginOpenedInsideTheAppJustCloses() throws Exception {
        registerUser("13800000004", "secret4");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class);
        // "2" marks a login opened from inside the app. After a successful login the activity is
        // expected to finish and start nothing.
        intent.putExtra(LoginActivity.WELCOME_KEY, "2");
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.login_username_et)).setText("13800000004");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("secret4");
        login.findViewById(R.id.login_btn).performClick();
        await(login::isFinishing);
        assertEquals("13800000004", ChatApplication.getInstance().getUser().getTelephone());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
