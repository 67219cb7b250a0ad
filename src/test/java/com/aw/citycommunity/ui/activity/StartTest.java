/*
 * Robolectric tests of app start-up and the main screen, against the stub backend. WelComeActivity
 * either shows three guide pages or, once the HAS_LOCK_KEY preference is set, a start image before
 * IndexActivity. It also logs in silently from the USER_INFO preferences with a stored phone and
 * password or an openId, and the app user and the EMClient chat user then share the userId. On
 * IndexActivity the tests switch tabs and check the visible fragment, the action button's text and
 * target per tab, the order flag, a conflict logout, the version check and the prize badge. The
 * helpers find the visible fragment and read private fields of the exact runtime class by
 * reflection.
 */
package com.aw.citycommunity.ui.activity;

import java.lang.reflect.Field;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.util.PreferenceHelper;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import app.fragment.CirclesIndexFragment;
import app.fragment.FoundFragment;
import app.fragment.HomeFragment;
import app.fragment.SelfCenterFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    /** Robolectric gives each test a new application; these singletons would keep the last one's preferences. */
    private static void notFirstRun() {
        // Must run before WelComeActivity starts, since that screen chooses guide pages or the
        // start image when it is created.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putBooleanAndCommit(WelComeActivity.HAS_LOCK_KEY, true, true);
    }

    private static SharedPreferences userInfo() {
        // Private preferences file from which the silent login reads auto_login and the stored
        // telephone, password or openid.
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
    }

    private static Fragment shownTab(IndexActivity index) {
        // Idles first so pending fragment transactions commit, then returns the first fragment in
        // the index container that is not hidden. It returns null when none is shown.
        shadowIdle();
        for (Fragment f : index.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.index_fragment_layout && !f.isHidden()) return f;
        return null;
    }

    private static Fragment openTab(IndexActivity index, int tabId) {
        index.findViewById(tabId).performClick();
        return shownTab(index);
    }

    @Test
    public void firstRunShowsGuidePagesThenMainScreen() throws Exception {
        WelComeActivity welcome = start(WelComeActivity.class);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages without animation. The last child of the pager is
        // taken as that page's view.
        pager.setCurrentItem(2, false);
        shadowIdle();
        View lookNow = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.look_now_btn);
        assertEquals(View.VISIBLE, lookNow.getVisibility());
        lookNow.performClick();
        IndexActivity index = follow(welcome, IndexActivity.class);
        Fragment shown = index.getSupportFragmentManager().findFragmentById(R.id.index_fragment_layout);
        assertTrue(shown instanceof app.fragment.HomeFragment);
    }

    @Test
    public void guideLoginButtonOpensLoginFromWelcome() throws Exception {
        WelComeActivity welcome = start(WelComeActivity.class);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_view_pager);
        pager.setCurrentItem(2, false);
        shadowIdle();
        pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.reg_login_btn).performClick();
        // The guide's login button marks the login with WELCOME_KEY "1", unlike the "2" used from
        // inside the app.
        assertEquals("1", startedIntent(welcome, LoginActivity.class).getStringExtra(LoginActivity.WELCOME_KEY));
    }

    @Test
    public void laterRunShowsStartImageThenMainScreen() throws Exception {
        notFirstRun();
        WelComeActivity welcome = start(WelComeActivity.class);
        // With the flag set, the pager gets no adapter and the background image is visible. The
        // welcome screen then finishes once IndexActivity starts.
        assertNull(((ViewPager) welcome.findViewById(R.id.welcome_view_pager)).getAdapter());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_bg_img).getVisibility());
        IndexActivity index = follow(welcome, IndexActivity.class);
        assertTrue(welcome.isFinishing());
        assertTrue(shownTab(index) instanceof HomeFragment);
    }

    @Test
    public void storedPhoneLogsInSilentlyAndToChat() throws Exception {
        registerUser("13800000011", "pwd11");
        notFirstRun();
        userInfo().edit().putBoolean("auto_login", true).putString("user_info_telephone", "13800000011")
                .putString("user_info_password", "pwd11").commit();
        start(WelComeActivity.class);
        // Silent login is asynchronous, so the test polls until the app reports logged in, then
        // checks the phone. It also checks that the chat client's current user is the app userId.
        await(() -> ChatApplication.getInstance().isLoggedIn());
        String userId = ChatApplication.getInstance().getUser().getUserId();
        assertEquals("13800000011", ChatApplication.getInstance().getUser().getTelephone());
        assertEquals(userId, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void storedOpenIdLogsInThroughOtherLogin() throws Exception {
        JsonObject bind = new JsonObject();
        bind.addProperty("telephone", "13800000012");
        bind.addProperty("openId", "wx-open-12");
        // otherRegister binds the openId to a phone and returns the new userId as a plain string
        // in "result". Only the openId is stored locally for the login.
        String userId = call("auth/otherRegister", bind).get("result").getAsString();
        notFirstRun();
        userInfo().edit().putBoolean("auto_login", true).putString("user_info_openid", "wx-open-12").commit();
        start(WelComeActivity.class);
        await(() -> ChatApplication.getInstance().isLoggedIn());
        assertEquals(userId, ChatApplication.getInstance().getUser().getUserId());
        assertEquals(userId, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void storedWrongPasswordStaysLoggedOut() throws Exception {
        registerUser("13800000013", "pwd13");
        notFirstRun();
        userInfo().edit().putBoolean("auto_login", true).putString("user_info_telephone", "13800000013")
                .putString("user_info_password", "wrong").commit();
        WelComeActivity welcome = start(WelComeActivity.class);
        // With a wrong stored password, start-up still reaches IndexActivity, but the app stays
        // logged out.
        follow(welcome, IndexActivity.class);
        assertTrue(!ChatApplication.getInstance().isLoggedIn());
    }

    @Test
    public void homeTabShowsBannerAndGoods() throws Exception {
        IndexActivity index = start(IndexActivity.class);
        HomeFragment home = (HomeFragment) shownTab(index);
        // Polls until the home fragment has its banner and at least one goods item.
        await(() -> getField(home, "banner") != null && items(home, "goodsAdapter") > 0);
        ViewPager banner = ((com.aw.citycommunity.widget.banner.SimpleImageBanner) getField(home, "banner")).getViewPager();
        // One banner page per "banner" row in the db.
        assertEquals(server.backend.db.get("banner").size(), banner.getAdapter().getCount());
        assertEquals("购物车", ((TextView) index.findViewById(R.id.multi_status_tv)).getText().toString());
    }

    @Test
    public void circlesTabListsPosts() throws Exception {
        registerUser("13800000021", "pwd21");
        JsonObject cred = new JsonObject();
        cred.addProperty("telephone", "13800000021");
        cred.addProperty("password", "pwd21");
        JsonObject post = new JsonObject();
        // The post's author id comes from an API login, which does not change the app's own login
        // state. The circles list is then read with nobody logged in.
        post.addProperty("userId", call("auth/login", cred).getAsJsonObject("result").get("userId").getAsString());
        post.addProperty("content", "circle post 21");
        post.addProperty("type", "1");
        call("tieba/insert", post);
        IndexActivity index = start(IndexActivity.class);
        Fragment circles = openTab(index, R.id.index_navbar_circles_rl);
        assertTrue(circles instanceof CirclesIndexFragment);
        // The first child fragment of the circles tab holds the list, and its first item must be
        // the post just inserted.
        Fragment list = circles.getChildFragmentManager().getFragments().get(0);
        await(() -> items(list, "adapter") > 0);
        assertEquals("circle post 21", ((app.adapter.CirclesAdapter) getField(list, "adapter")).getItem(0).getContent());
    }

    @Test
    public void foundTabShowsItsPagesWhenLoggedIn() throws Exception {
        registerUser("13800000031", "pwd31");
        registerUser("13800000032", "pwd32");
        IndexActivity index = login("13800000031", "pwd31");
        Fragment found = openTab(index, R.id.index_navbar_friend_rl);
        assertTrue(found instanceof FoundFragment);
        ViewPager pages = (ViewPager) found.getView().findViewById(R.id.viewpager);
        // The found tab has two pages. The first page's fragment must fill its list, and the
        // action button reads "搜索" there.
        assertEquals(2, pages.getAdapter().getCount());
        Fragment meet = found.getChildFragmentManager().getFragments().get(0);
        await(() -> items(meet, "adapter") > 0);
        assertEquals("搜索", ((TextView) index.findViewById(R.id.multi_status_tv)).getText().toString());
    }

    @Test
    public void selfCenterTabShowsTheUser() throws Exception {
        registerUser("13800000041", "pwd41");
        IndexActivity index = login("13800000041", "pwd41");
        Fragment self = openTab(index, R.id.index_navbar_selfcenter_rl);
        assertTrue(self instanceof SelfCenterFragment);
        // The self center tab shows the phone both as the telephone and as the user name.
        assertEquals("13800000041", ((TextView) self.getView().findViewById(R.id.telephone_tv)).getText().toString());
        assertEquals("13800000041", ((TextView) self.getView().findViewById(R.id.self_center_user_name_tv)).getText().toString());
    }

    @Test
    public void selfCenterNameOpensLoginWhenLoggedOut() throws Exception {
        IndexActivity index = start(IndexActivity.class);
        Fragment self = openTab(index, R.id.index_navbar_selfcenter_rl);
        TextView name = (TextView) self.getView().findViewById(R.id.self_center_user_name_tv);
        assertEquals("点击登录", name.getText().toString());
        name.performClick();
        // Tapping the name while logged out opens login with WELCOME_KEY "2", the in-app marker.
        assertEquals("2", startedIntent(index, LoginActivity.class).getStringExtra(LoginActivity.WELCOME_KEY));
    }

    @Test
    public void actionButtonOpensCartOrAsksForLogin() throws Exception {
        IndexActivity loggedOut = start(IndexActivity.class);
        loggedOut.findViewById(R.id.multi_status_tv).performClick();
        // Logged out, the action button asks for login. Logged in, it opens the cart on the home
        // tab and the friend list on the found tab.
        assertEquals("2", startedIntent(loggedOut, LoginActivity.class).getStringExtra(LoginActivity.WELCOME_KEY));

        registerUser("13800000051", "pwd51");
        IndexActivity index = login("13800000051", "pwd51");
        index.findViewById(R.id.multi_status_tv).performClick();
        startedIntent(index, ShoppingCartActivity.class);
        openTab(index, R.id.index_navbar_friend_rl);
        Thread.sleep(600);   // SafeClickListener drops a second tap within 500 ms
        index.findViewById(R.id.multi_status_tv).performClick();
        startedIntent(index, com.aw.citycommunity.chat.activity.AddFriendListActivity.class);
    }

    @Test
    public void orderFlagOpensSelfCenterTabAndConflictLogsOut() throws Exception {
        // FLAG_ORDER_KEY makes IndexActivity open on the self center tab even with nobody logged
        // in.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra(IndexActivity.FLAG_ORDER_KEY, true);
        IndexActivity index = org.robolectric.Robolectric.buildActivity(IndexActivity.class, order).setup().get();
        assertTrue(shownTab(index) instanceof SelfCenterFragment);

        registerUser("13800000071", "pwd71");
        IndexActivity loggedIn = login("13800000071", "pwd71");
        // A "conflict" extra sets isConflict, logs the user out and starts RestartAndExitActivity.
        loggedIn.onNewIntent(new Intent().putExtra("conflict", true));
        assertTrue(loggedIn.isConflict);
        assertTrue(!ChatApplication.getInstance().isLoggedIn());
        startedIntent(loggedIn, com.aw.citycommunity.chat.activity.RestartAndExitActivity.class);
    }

    @Test
    public void actionButtonOnCirclesOpensPublishMenu() throws Exception {
        registerUser("13800000052", "pwd52");
        IndexActivity index = login("13800000052", "pwd52");
        openTab(index, R.id.index_navbar_circles_rl);
        TextView action = (TextView) index.findViewById(R.id.multi_status_tv);
        action.performClick();
        shadowIdle();
        // While the publish menu is open, the action text becomes "取消". The third menu item (index
        // 2) starts publishing with circle_type 2, after which the text returns to the
        // circle_publish string.
        assertEquals("取消", action.getText().toString());
        com.aw.citycommunity.widget.floatingactionmenu.CircleActionMenu menu = getField(index, "actionButtonMenu");
        assertTrue(menu.isOpen());
        ((java.util.List<View>) getField(menu, "items")).get(2).performClick();
        assertEquals(2, startedIntent(index, CirclesPublishActivity.class).getIntExtra("circle_type", -1));
        shadowIdle();
        assertEquals(index.getString(R.string.circle_publish), action.getText().toString());
    }

    @Test
    public void versionCheckOpensUpdateOnlyForNewerVersion() throws Exception {
        // The first "version" row is changed in place, so the finally block puts back the old name
        // even when an assertion fails.
        JsonObject v = server.backend.db.get("version").get(0);
        String old = v.get("versionName").getAsString();
        IndexActivity same = start(IndexActivity.class);
        // With the shipped version name, settling must leave no activity started.
        settle();
        assertNull(shadowOf(same).getNextStartedActivity());
        // A name of "9.9.9" must count as newer, so the next IndexActivity starts
        // VersionUpdateActivity with the row's url and content as "url" and "message".
        v.addProperty("versionName", "9.9.9");
        try {
            IndexActivity index = start(IndexActivity.class);
            Intent update = startedIntent(index, VersionUpdateActivity.class);
            assertEquals(v.get("url").getAsString(), update.getStringExtra("url"));
            assertEquals(v.get("content").getAsString(), update.getStringExtra("message"));
        } finally {
            v.addProperty("versionName", old);
        }
    }

    @Test
    public void prizeBadgeShowsUntilTodaysDraw() throws Exception {
        registerUser("13800000061", "pwd61");
        IndexActivity index = login("13800000061", "pwd61");
        View badge = index.findViewById(R.id.prize_unpaid_tv);
        // The badge shows once the start-up requests settle, before today's draw.
        settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        Fragment found = openTab(index, R.id.index_navbar_friend_rl);
        ((ViewPager) found.getView().findViewById(R.id.viewpager)).setCurrentItem(1, false);
        Fragment draw = found.getChildFragmentManager().getFragments().get(1);
        await(() -> getField(draw, "prizes") != null);
        View pan = draw.getView().findViewById(R.id.id_luckypan);
        ((com.aw.citycommunity.widget.LuckyPanView) pan).getmPrizeBtnOnClick().onClick(pan);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        await(() -> badge.getVisibility() == View.GONE);
        // A new IndexActivity also starts with the badge hidden, so the draw is remembered beyond
        // the first screen.
        assertEquals(View.GONE, start(IndexActivity.class).findViewById(R.id.prize_unpaid_tv).getVisibility());
    }

    /**
     * Returns 0 while the adapter field is still null, so waits can poll before loading without a
     * NullPointerException.
     */
    private static int items(Object owner, String adapterField) throws Exception {
        RecyclerView.Adapter<?> adapter = getField(owner, adapterField);
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @SuppressWarnings("unchecked")
    private static <T> T getField(Object o, String name) throws Exception {
        // Looks only at fields declared by the exact runtime class, not inherited ones. The
        // unchecked cast means a wrong type fails at the caller's assignment.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
