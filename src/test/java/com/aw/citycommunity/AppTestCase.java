package com.aw.citycommunity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.widget.EditText;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub backend: the server starts on a free port of 127.0.0.1 and the
 * JVM's proxy setting sends the app's requests to it, whatever host their URLs name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app's singletons keep the first application's preferences and database: each test starts with new ones. */
    @Before
    public void freshSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{com.aw.citycommunity.util.PreferenceHelper.class,
                com.aw.citycommunity.util.PreferenceUtil.class, app.db.DatabaseHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        Field glide = com.bumptech.glide.Glide.class.getDeclaredField("glide");   // and Glide its disk cache
        glide.setAccessible(true);
        glide.set(null, null);
    }

    /** Requests still under way answer before the next test starts, so that no answer reaches another test's screens. */
    @After
    public void finishRequests() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (requestsUnderWay() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private static int requestsUnderWay() {
        try {
            Field f = app.net2.OkHttpManager.class.getDeclaredField("client");
            f.setAccessible(true);
            com.squareup.okhttp.Dispatcher d = ((com.squareup.okhttp.OkHttpClient) f.get(app.net2.OkHttpManager.getInstance())).getDispatcher();
            return d.getRunningCallCount() + d.getQueuedCallCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits, as a user would, until a screen that was just opened has its answers and shows them. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowIdle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (requestsUnderWay() > 0 && System.currentTimeMillis() < end);
        shadowIdle();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static void shadowIdle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity of the given type that the given one asked for, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent intent = startedIntent(from, type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        settle();
        return activity;
    }

    /** The next intent, among those the activity started, that names the given screen (other starts are skipped). */
    protected static Intent startedIntent(Activity from, Class<?> type) throws Exception {
        final Activity source = from;
        final Intent[] next = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = shadowOf(source).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    /** Posts JSON to the stub backend (through the proxy setting, like the app) and returns the answer's result. */
    protected static JsonObject call(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.server.example/api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        assertTrue(answer.toString(), "0".equals(answer.get("code").getAsString()));
        return answer;
    }

    /** Registers a phone and password on the backend, as the register screens would. */
    protected static void registerUser(String phone, String password) throws Exception {
        JsonObject ask = new JsonObject();
        ask.addProperty("telephone", phone);
        ask.addProperty("type", "1");
        String code = call("mobileCode/gainMobileCode", ask).get("result").getAsString();
        JsonObject reg = new JsonObject();
        reg.addProperty("telephone", phone);
        reg.addProperty("password", password);
        reg.addProperty("activeCode", code);
        call("auth/register", reg);
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected static IndexActivity login(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_username_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        await(() -> ChatApplication.getInstance().isLoggedIn());
        return follow(login, IndexActivity.class);
    }
}
