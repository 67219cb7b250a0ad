/*
 * Robolectric tests for the home page shown inside IndexActivity, run against the in-memory
 * backend reached through server.backend.db, a map from table name to a list of JsonObject rows.
 * Most tests register and log in a fresh user, then take the home fragment's root view through
 * home(). They click on it and check which screen startedIntent reports, which dialog ShadowDialog
 * reports, what the preferences hold or which backend rows changed. The unread counters and the
 * stored check-in date are held by preference singletons that outlive each test, so the @Before
 * and @After methods reset them around every test.
 */
package com.aw.citycommunity.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.activity.FriendDetailActivity;
import com.aw.citycommunity.chat.activity.ScanActivity;
import com.aw.citycommunity.ui.activity.BoozeActivity;
import com.aw.citycommunity.ui.activity.CarpoolActivity;
import com.aw.citycommunity.ui.activity.DatingActivity;
import com.aw.citycommunity.ui.activity.GoodsActivity;
import com.aw.citycommunity.ui.activity.HotelActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.LoginActivity;
import com.aw.citycommunity.ui.activity.MessageActivity;
import com.aw.citycommunity.ui.activity.NewsActicity;
import com.aw.citycommunity.ui.activity.PayWebViewActivity;
import com.aw.citycommunity.ui.activity.PlantletActivity;
import com.aw.citycommunity.ui.activity.PositionAndRecruitActivity;
import com.aw.citycommunity.ui.activity.RentActivity;
import com.aw.citycommunity.ui.activity.RentPurchaseActivity;
import com.aw.citycommunity.ui.activity.ScoreExchangeDetailActivity;
import com.aw.citycommunity.ui.activity.SearchGoodsActivity;
import com.aw.citycommunity.ui.activity.SecondActivity;
import com.aw.citycommunity.ui.activity.SecondGoodsActivity;
import com.aw.citycommunity.ui.activity.ServiceAllActivity;
import com.aw.citycommunity.ui.activity.base.WebViewActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.util.PreferenceUtil;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.fragment.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    /**
     * Casts twice, so it throws ClassCastException unless the activity is an IndexActivity whose
     * index_fragment_layout holds a HomeFragment. It returns null if that fragment has not yet
     * created its view.
     */
    private static View home(Activity index) {
        return ((HomeFragment) ((IndexActivity) index).getSupportFragmentManager()
                .findFragmentById(R.id.index_fragment_layout)).getView();
    }

    /**
     * Scans the backend's user table in order and returns the first row whose telephone matches.
     * The result is the row object held in that list, so addProperty on it changes what the
     * backend serves, as the test at 139 does. With no match it fails with the phone number as the
     * message.
     */
    private static JsonObject serverUser(String phone) {
        for (JsonObject u : server.backend.db.get("user"))
            if (phone.equals(u.get("telephone").getAsString())) return u;
        throw new AssertionError(phone);
    }

    /**
     * Reads the resource id the ImageView's current drawable was built from, through Robolectric's
     * drawable shadow. Tests can then compare it to R.mipmap ids without comparing bitmaps.
     */
    private static int shownImage(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The preference singletons outlive each test's application: leave no unread counters or check-in to other tests. */
    @After
    public void clearUnreadCounters() {
        // These two keys are the counters that messageDotFollowsUnreadCountersAndOpensMessages
        // writes and the message dot reads.
        PreferenceHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putIntAndCommit("comment", 0, true);
        PreferenceHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putIntAndCommit("mes_car", 0, true);
        // Runs the @Before reset again, so a date stored during this test is cleared as well.
        forgetCheckIn();
    }

    /** PreferenceUtil is a singleton that outlives each test's application: forget an earlier test's check-in. */
    @Before
    public void forgetCheckIn() {
        // Stores null under the check-in date key, so the home page starts with no local record of
        // a check-in.
        PreferenceUtil.getInstance().putString("attendance_date", null, true);
    }

    @Test
    public void homeShowsBannerAndGoodsThatOpen() throws Exception {
        registerUser("13900001401", "pw1401");
        IndexActivity index = login("13900001401", "pw1401");
        View root = home(index);
        final ViewPager banner = ((SimpleImageBanner) root.findViewById(R.id.banner)).getViewPager();
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        final RecyclerView grid = root.findViewById(R.id.index_recycle_view);
        await(() -> grid.getChildCount() > 1);
        grid.getChildAt(1).performClick();
        assertEquals("1", startedIntent(index, GoodsActivity.class).getStringExtra("category_id"));
    }

    @Test
    public void dailyCheckInShowsPointsAndHidesTheBadge() throws Exception {
        registerUser("13900001402", "pw1402");
        IndexActivity index = login("13900001402", "pw1402");
        View badge = home(index).findViewById(R.id.attendance_img);
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+5积分", ((TextView) dialog.findViewById(R.id.score_tv)).getText().toString());
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("5", serverUser("13900001402").get("score").getAsString());
    }

    @Test
    public void loggedOutCheckInAndMessagesAskForLogin() throws Exception {
        int signs = server.backend.db.getOrDefault("sign", new ArrayList<>()).size();
        IndexActivity index = start(IndexActivity.class);
        View root = home(index);
        assertEquals(View.VISIBLE, root.findViewById(R.id.attendance_img).getVisibility());
        root.findViewById(R.id.attendance_img).performClick();
        startedIntent(index, LoginActivity.class);
        root.findViewById(R.id.msg_img).performClick();
        startedIntent(index, LoginActivity.class);
        assertEquals(signs, server.backend.db.getOrDefault("sign", new ArrayList<>()).size());
    }

    /** Signed in today is read from the date stored at check-in; a points exchange is no check-in. */
    @Test
    public void signedInStateFollowsTheCheckInDate() throws Exception {
        // A score of 500 is set on the backend row before login, so the exchange of item 801 is
        // affordable.
        registerUser("13900001403", "pw1403");
        serverUser("13900001403").addProperty("score", "500");
        IndexActivity index = login("13900001403", "pw1403");
        Intent detail = new Intent(index, ScoreExchangeDetailActivity.class).putExtra(ScoreExchangeDetailActivity.EXTRA_ID, "801");
        final Activity exchange = Robolectric.buildActivity(ScoreExchangeDetailActivity.class, detail).setup().get();
        // The exchange button appears only after the detail loads, so each poll clicks it if
        // present. Polling stops once a confirm dialog is showing.
        await(() -> {
            View button = exchange.findViewById(R.id.exchange_btn);
            if (button != null) button.performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        await(() -> server.backend.db.get("awardRecord") != null && !server.backend.db.get("awardRecord").isEmpty());
        shadowIdle();
        // After an exchange is recorded, a newly started home page still shows the badge, so
        // spending points does not count as checking in.
        assertEquals(View.VISIBLE, home(start(IndexActivity.class)).findViewById(R.id.attendance_img).getVisibility());

        // A real check-in from the first home page. The date it stores is kept as today for the
        // two checks below.
        home(index).findViewById(R.id.attendance_img).performClick();
        await(() -> PreferenceUtil.getInstance().getString("attendance_date") != null);
        String today = PreferenceUtil.getInstance().getString("attendance_date");
        // Another day's date asks the server, which says signed.
        PreferenceUtil.getInstance().putString("attendance_date", "2000-01-01", true);
        // Each check builds a new IndexActivity, so the home page reads the stored date while it
        // starts.
        final View asked = home(start(IndexActivity.class)).findViewById(R.id.attendance_img);
        await(() -> asked.getVisibility() == View.GONE);
        // Today's date hides the badge without asking the server (which no longer knows of the check-in).
        server.backend.db.get("sign").clear();
        PreferenceUtil.getInstance().putString("attendance_date", today, true);
        View trusted = home(start(IndexActivity.class)).findViewById(R.id.attendance_img);
        // Gives any background reply time to arrive and lets shadowIdle run what it posts before
        // visibility is checked.
        Thread.sleep(300);
        shadowIdle();
        assertEquals(View.GONE, trusted.getVisibility());
    }

    @Test
    public void messageDotFollowsUnreadCountersAndOpensMessages() throws Exception {
        registerUser("13900001404", "pw1404");
        IndexActivity index = login("13900001404", "pw1404");
        View root = home(index);
        PreferenceHelper.getInstance(index).putIntAndCommit("comment", 0, true);
        PreferenceHelper.getInstance(index).putIntAndCommit("mes_car", 0, true);
        // The simple EventBus delivers by the second argument as a tag. The home page re-reads the
        // counters when it receives these tags, and shadowIdle then runs the posted work.
        EventBus.getDefault().post(0, "JPushReceiver_about_me");
        shadowIdle();
        assertEquals(R.mipmap.index_msg, shownImage(root, R.id.msg_img));
        PreferenceHelper.getInstance(index).putIntAndCommit("mes_car", 2, true);
        EventBus.getDefault().post(2, "JPushReceiver_car");
        shadowIdle();
        // With the car counter at 2, the icon switches to the mipmap with the dot.
        assertEquals(R.mipmap.index_msg_point, shownImage(root, R.id.msg_img));
        root.findViewById(R.id.msg_img).performClick();
        startedIntent(index, MessageActivity.class);
    }

    @Test
    public void searchScanAndShortcutsOpenTheirScreens() throws Exception {
        registerUser("13900001405", "pw1405");
        IndexActivity index = login("13900001405", "pw1405");
        View root = home(index);
        root.findViewById(R.id.search_tv).performClick();
        startedIntent(index, SearchGoodsActivity.class);

        // The camera permission is granted first, so the scan icon starts ScanActivity for a
        // result and is not held up by a permission request.
        shadowOf(index.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        root.findViewById(R.id.qr_code_img).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // A scan result of type 1 whose text carries userId=42 must open the friend's profile with
        // user_id "42".
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", "http://app.example/user?userId=42");
        shadowOf(index).receiveResult(scan.intent, Activity.RESULT_OK, result);
        assertEquals("42", startedIntent(index, FriendDetailActivity.class).getStringExtra("user_id"));

        // Paired by index with screens below. Both arrays must keep the same length and order, or
        // a tile is checked against the wrong activity.
        int[] ids = {R.id.index_service_hotel_rl, R.id.index_service_position_rl, R.id.index_service_boozer_rl,
                R.id.index_service_car_pool_rl, R.id.index_service_useless_rl, R.id.index_service_dating_rl,
                R.id.index_service_plantlet_rl, R.id.index_service_second_house_rl, R.id.index_service_rent_house_rl,
                R.id.index_service_all_rl};
        Class<?>[] screens = {HotelActivity.class, PositionAndRecruitActivity.class, BoozeActivity.class, CarpoolActivity.class,
                SecondGoodsActivity.class, DatingActivity.class, PlantletActivity.class, SecondActivity.class, RentActivity.class,
                ServiceAllActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            startedIntent(index, screens[i]);
        }
    }

    @Test
    public void allServicesOpenEachModuleOrTheWebView() throws Exception {
        registerUser("13900001406", "pw1406");
        IndexActivity index = login("13900001406", "pw1406");
        home(index).findViewById(R.id.index_service_all_rl).performClick();
        ServiceAllActivity all = follow(index, ServiceAllActivity.class);
        await(() -> all.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) all.findViewById(R.id.recycler_view)).getChildCount() == 2);
        RecyclerView groups = all.findViewById(R.id.recycler_view);
        Set<String> opened = new HashSet<>();
        List<String> urls = new ArrayList<>();
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView grid = groups.getChildAt(g).findViewById(R.id.recycler_view);
            for (int c = 0; c < grid.getChildCount(); c++) {
                grid.getChildAt(c).performClick();
                Intent started = shadowOf(all).getNextStartedActivity();
                // getNextStartedActivity consumes the intent, so each click is read on its own and
                // none carries over to the next tile.
                if (started == null) {   // the ride service opens no screen of the app
                    opened.add(((TextView) grid.getChildAt(c).findViewById(R.id.service_name_tv)).getText().toString());
                    continue;
                }
                // The greedy pattern strips everything up to the last dot. For example,
                // com.aw.citycommunity.ui.activity.HotelActivity becomes HotelActivity, matching
                // getSimpleName below.
                opened.add(started.getComponent().getClassName().replaceAll(".*\\.", ""));
                if (started.getStringExtra("KEY_URL") != null) urls.add(started.getStringExtra("KEY_URL"));
            }
        }
        Class<?>[] expected = {SecondGoodsActivity.class, CarpoolActivity.class, SecondActivity.class, RentActivity.class,
                RentPurchaseActivity.class, PositionAndRecruitActivity.class, DatingActivity.class, PlantletActivity.class,
                HotelActivity.class, BoozeActivity.class, NewsActicity.class, PayWebViewActivity.class, WebViewActivity.class};
        for (Class<?> c : expected) assertTrue(c.getSimpleName() + " in " + opened, opened.contains(c.getSimpleName()));
        // The one tile that opens no app screen is matched by its displayed name.
        assertTrue(opened.contains("滴滴出行"));
        // The list is compared in order, so the pay page's tile must come before the news page's
        // tile in the grids.
        assertEquals(Arrays.asList("http://server.example/files/pay.html", "http://server.example/files/news.html"), urls);
    }
}
