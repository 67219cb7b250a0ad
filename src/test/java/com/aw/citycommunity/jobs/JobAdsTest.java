/*
 * Robolectric tests that drive the app's job screens through real taps and check both what the
 * screens show and what lands in the backend tables under `server.backend.db`. The static helpers
 * seed job ads and job-seeking posts straight through `call`, open the jobs screen from the home
 * screen, and reach into private fields and adapters by reflection to read list contents.
 * Drop-down rows, dialog rows and confirm buttons are picked by their position in the view tree,
 * so those helpers depend on the layout order. The `uid`, `ad`, `seeker` and `record` helpers all
 * read the shared tables, so tests can compare the UI against stored rows.
 */
package com.aw.citycommunity.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.ChatActivity;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.ui.activity.CompanyDetailFragment;
import com.aw.citycommunity.ui.activity.ComplainActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.JobSelectActivity;
import com.aw.citycommunity.ui.activity.MyFindJobActivity;
import com.aw.citycommunity.ui.activity.MyPubActivity;
import com.aw.citycommunity.ui.activity.MySendJobActivity;
import com.aw.citycommunity.ui.activity.PositionAndRecruitActivity;
import com.aw.citycommunity.ui.activity.PositionDetailActivity;
import com.aw.citycommunity.ui.activity.PublishPositionActivity;
import com.aw.citycommunity.ui.activity.PublishRecruitActivity;
import com.aw.citycommunity.ui.activity.RecruitDetailActivity;
import com.aw.citycommunity.ui.activity.UserInfoActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.fragment.PositionInfoFragment;
import app.fragment.PositionListFragment2;
import app.fragment.RejectionListFragment2;
import common.adapter.ItemViewHolder;
import common.adapter.RecyclerListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job ads and job seekers (J1 to J8 of the jobs area). */
public class JobAdsTest extends AppTestCase {

    /**
     * Scans the "user" table for the row whose telephone equals `phone` and returns its userId. An
     * unknown phone fails the test with an AssertionError carrying that phone, so call it only
     * after the user is registered.
     */
    static String uid(String phone) {
        for (JsonObject u : server.backend.db.get("user"))
            if (phone.equals(u.get("telephone").getAsString())) return u.get("userId").getAsString();
        throw new AssertionError(phone);
    }

    /**
     * Registers the phone with the fixed password "pw" and logs straight in, returning the home
     * screen that `login` yields.
     */
    static IndexActivity loggedIn(String phone) throws Exception {
        registerUser(phone, "pw");
        return login(phone, "pw");
    }

    /** A job ad as the publish screen sends it; returns its id. */
    static String ad(String userId, String positionName, String... kv) throws Exception {
        // Starts from a full set of default fields, so a caller only passes the fields a test
        // cares about. The default contactNumber 13700004444 is what the detail tests later expect
        // in the dialled tel: URI.
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("companyName", "某公司");
        o.addProperty("address", "某路1号");
        o.addProperty("name", "招聘人");
        o.addProperty("contactNumber", "13700004444");
        o.addProperty("positionName", positionName);
        o.addProperty("salaryRange", "面议");
        o.addProperty("count", "1-10人");
        o.addProperty("experience", "不限");
        o.addProperty("education", "高中");
        o.addProperty("positionType", "1");
        o.addProperty("industry", "金融");
        // Applies the extra arguments as key/value pairs after the defaults, and `addProperty` on
        // an existing key replaces its value. For example, ("industry", "IT/互联网") overrides "金融".
        // An odd count of arguments throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        call("position/create", o);
        // Reads the id from row 0 of the "position" table after the create call.
        return server.backend.db.get("position").get(0).get("positionId").getAsString();
    }

    /** A job-seeking post as the publish screen sends it; returns its id. */
    static String seeker(String userId, String positionName, String... kv) throws Exception {
        // Builds the same kind of default-filled request for a job-seeking post. The default
        // contactNumber 13700005555 is what the seeker detail test dials.
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("name", "求职者");
        o.addProperty("sex", "1");
        o.addProperty("age", "1995-01-01");
        o.addProperty("education", "本科");
        o.addProperty("contactNumber", "13700005555");
        o.addProperty("positionName", positionName);
        o.addProperty("salary", "面议");
        o.addProperty("address", "某地");
        o.addProperty("positionType", "1");
        o.addProperty("industry", "金融");
        // Uses the same pair rule as `ad`: the pairs override the defaults, and an odd count
        // throws.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        call("jobSeeker/create", o);
        // Reads the id from row 0 of the "jobSeeker" table after the create call.
        return server.backend.db.get("jobSeeker").get(0).get("jobSeekerId").getAsString();
    }

    /**
     * Taps the jobs tile on the home screen and lets `follow` hand back the
     * PositionAndRecruitActivity that the tap starts.
     */
    static PositionAndRecruitActivity jobsFromHome(IndexActivity index) throws Exception {
        index.findViewById(R.id.index_service_position_rl).performClick();
        return follow(index, PositionAndRecruitActivity.class);
    }

    /**
     * Returns the first fragment of the given type among those the support fragment manager
     * currently holds. A page the ViewPager has not created yet is not found, and the lookup ends
     * in an AssertionError.
     */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(PositionAndRecruitActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError(type);
    }

    /**
     * Polls with `await` until the recycler view exists under `root`, because the list may not be
     * in the view tree yet when the screen first appears.
     */
    static RecyclerView listIn(View root) throws Exception {
        await(() -> root.findViewById(R.id.xrecycler_view) != null);
        return root.findViewById(R.id.xrecycler_view);
    }

    /**
     * Reads the items behind a list whose adapter may be wrapped. It follows each wrapper's
     * private "wrapped" field until it reaches a RecyclerListAdapter. A wrapper without that field
     * fails the test.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        while (!(a instanceof RecyclerListAdapter)) {
            try {
                java.lang.reflect.Field f = a.getClass().getDeclaredField("wrapped");
                f.setAccessible(true);
                a = (RecyclerView.Adapter) f.get(a);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        List<T> l = ((RecyclerListAdapter<T>) a).getItems();
        // Maps a null item list to an empty one, so callers can use size() and contains() before
        // the first page arrives.
        return l == null ? new ArrayList<T>() : l;
    }

    /**
     * Takes positionName from each item. Every item must be a PositionEntity or a RejectionEntity,
     * because any other type fails the second cast.
     */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : items(list))
            out.add(o instanceof PositionEntity ? ((PositionEntity) o).getPositionName() : ((RejectionEntity) o).getPositionName());
        return out;
    }

    /**
     * Measures and lays the list out at exactly 1080×8000 pixels so it creates and attaches child
     * views for its items. The tall height lets a full page of rows attach at once. Only views
     * whose holder is an ItemViewHolder are kept, so other holder types are left out of the
     * result.
     */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof ItemViewHolder) out.add(list.getChildAt(i));
        return out;
    }

    /**
     * Waits until the name is listed, then uses its index in the items to pick the row. For
     * example, if the names are ["A", "B"], "B" maps to index 1 and so to the second item row.
     * This relies on the rows coming back in item order.
     */
    static View row(RecyclerView list, String name) throws Exception {
        await(() -> names(list).contains(name));
        return rows(list).get(names(list).indexOf(name));
    }

    /** Picks a row of drop-down tab i (industry, salary, education, type) in the given screen part. */
    static void filter(View root, int tab, int row) {
        ViewGroup ddm = root.findViewById(R.id.dropDownMenu);
        ViewGroup popups = (ViewGroup) ((ViewGroup) ddm.getChildAt(1)).getChildAt(2);
        ListView lv = (ListView) popups.getChildAt(tab);
        lv.performItemClick(null, row, row);
    }

    /**
     * Searches the view tree depth-first, checking each view before its children, and returns the
     * first match. It returns null when nothing in the tree has the type.
     */
    static <V> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * Clicks row `row` of the first ListView found in the most recently shown dialog, so the
     * choosing dialog must already be open.
     */
    static void pick(int row) {
        ListView lv = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        lv.performItemClick(null, row, row);
    }

    /**
     * Reaches the view through the activity's private "binding" object. When the named view is not
     * itself an EditText, the first EditText inside it receives the text.
     */
    static void type(Activity a, String field, String text) throws Exception {
        Object binding = field(a, "binding");
        View v = (View) field(binding, field);
        EditText e = v instanceof EditText ? (EditText) v : find(v, EditText.class);
        e.setText(text);
    }

    /**
     * Uses `getDeclaredField` on the runtime class only, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Clicks child 1 of confirm_buttons_ll in the latest dialog; the tests use it as the
     * confirming button.
     */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
    }

    /**
     * Stores a contact under "def_contact". The publish tests expect its telephone, sex and name
     * in the saved records, so call this before a publish screen opens.
     */
    static void defaultContact() {
        OftenContactEntity c = new OftenContactEntity();
        c.setName("李女士");
        c.setTelephone("13911114444");
        c.setSex("2");
        PreferenceHelper.getInstance(ChatApplication.getInstance()).putObject("def_contact", c);
    }

    /**
     * Idles before acting so pending UI work has run, then triggers the menu item by its id
     * instead of tapping the toolbar.
     */
    static void menu(PositionAndRecruitActivity jobs, int item) {
        shadowIdle();
        jobs.getToolbar().getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Used between two taps on the same list so the second tap is not dropped as a repeat.
     */
    static void later() throws InterruptedException {
        Thread.sleep(600);   // the tap guards read the wall clock
    }

    // ---- J1 browse ----

    @Test
    public void browseJobAdsWithFilters() throws Exception {
        // Seeds two ads that differ in industry, salary, education and type, so each single filter
        // keeps exactly one of them.
        IndexActivity index = loggedIn("13900002201");
        String me = uid("13900002201");
        ad(me, "程序员", "industry", "IT/互联网", "salaryRange", "8000-12000", "education", "本科");
        ad(me, "收银员", "industry", "服务业", "salaryRange", "2000-3000", "education", "高中", "positionType", "2");
        PositionAndRecruitActivity jobs = jobsFromHome(index);
        View tab = fragment(jobs, PositionListFragment2.class).getView();
        RecyclerView list = listIn(tab);
        await(() -> names(list).containsAll(Arrays.asList("程序员", "收银员")));
        filter(tab, 0, 1);           // IT/互联网
        // Filtering is asynchronous, so the test waits for the ad to drop out before checking that
        // the other one stayed.
        await(() -> !names(list).contains("收银员"));
        assertTrue(names(list).contains("程序员"));
        // Each filter is reset to row 0 before the next tab is tried, so only one filter applies
        // at a time until the salary and education pair below.
        filter(tab, 0, 0);
        await(() -> names(list).containsAll(Arrays.asList("程序员", "收银员")));
        filter(tab, 3, 2);           // 兼职: type "2"
        await(() -> names(list).contains("收银员") && !names(list).contains("程序员"));
        filter(tab, 3, 0);
        await(() -> names(list).containsAll(Arrays.asList("程序员", "收银员")));
        filter(tab, 1, 6);           // salary 8000-12000 (row 0 is 不限)
        await(() -> names(list).contains("程序员") && !names(list).contains("收银员"));
        filter(tab, 2, 2);           // education 高中, salary kept
        // 程序员 is 本科, so it fails the 高中 filter. 收银员 was already dropped by the salary filter kept
        // from the step before.
        await(() -> !names(list).contains("程序员"));
    }

    @Test
    public void browseJobSeekersWithFiltersAndPaging() throws Exception {
        // Seeds eleven 大专 posts plus one other, which is more than the first page of 10 shows.
        IndexActivity index = loggedIn("13900002202");
        String me = uid("13900002202");
        for (int i = 0; i < 11; i++) seeker(me, "会计" + i, "education", "大专");
        seeker(me, "司机", "education", "初中及以下", "industry", "其他");
        PositionAndRecruitActivity jobs = jobsFromHome(index);
        ((ViewPager) jobs.findViewById(R.id.viewpager)).setCurrentItem(1);
        View tab = fragment(jobs, RejectionListFragment2.class).getView();
        RecyclerView list = listIn(tab);
        await(() -> items(list).size() == 10);
        filter(tab, 2, 4);           // 大专
        // All eleven posts match 大专, but the first page still holds only 10 of them.
        await(() -> items(list).size() == 10 && !names(list).contains("司机"));
        // Lays the list out so its rows are attached before the idle scroll state asks for the
        // next page.
        rows(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page adds the one remaining match: 10 + 1 = 11. The toast then reports that
        // nothing is left.
        await(() -> items(list).size() == 11);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        filter(tab, 2, 0);
        await(() -> names(list).contains("司机"));
        filter(tab, 0, 8);           // industry 其他
        // The industry filter alone keeps 司机, whose industry is 其他, and drops the accounting
        // posts, whose industry is the default 金融.
        await(() -> names(list).contains("司机") && !names(list).contains("会计0"));
    }

    // ---- J2 job ad detail ----

    @Test
    public void jobAdDetailLoadsAndCallsChatsComplains() throws Exception {
        // The ad belongs to a second user, so the viewer is not its publisher.
        registerUser("13900002211", "pw");
        String boss = uid("13900002211");
        String id = ad(boss, "厨师");
        IndexActivity index = loggedIn("13900002212");
        PositionAndRecruitActivity jobs = jobsFromHome(index);
        RecyclerView list = listIn(fragment(jobs, PositionListFragment2.class).getView());
        row(list, "厨师").performClick();
        PositionDetailActivity detail = follow(jobs, PositionDetailActivity.class);
        // The first fragment of the detail screen holds the ad's fields once they have loaded.
        PositionInfoFragment info = (PositionInfoFragment) detail.getSupportFragmentManager().getFragments().get(0);
        await(() -> field(info, "position") != null);
        assertEquals(id, ((PositionEntity) field(info, "position")).getPositionId());
        // Only a ConfirmDialog would count here, so any other dialog left from earlier steps does
        // not fail the check.
        assertFalse("opening an ad asks nothing", ShadowDialog.getLatestDialog() instanceof dialog.ConfirmDialog);

        // Grants CALL_PHONE first, so tapping call reaches the confirm dialog and then the dial
        // intent.
        shadowOf(ChatApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        info.getView().findViewById(R.id.call_view).performClick();
        confirm();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // The number comes from the ad's default contactNumber.
        assertEquals("tel:13700004444", dial.getData().toString());
        info.getView().findViewById(R.id.chat_view).performClick();
        assertEquals(boss, startedIntent(detail, ChatActivity.class).getStringExtra("userId"));
        info.getView().findViewById(R.id.complaints_view).performClick();
        Intent complain = startedIntent(detail, ComplainActivity.class);
        // A complaint about an ad is sent with type "4" and the ad id as resource_id.
        assertEquals("4", complain.getStringExtra("type"));
        assertEquals(id, complain.getStringExtra("resource_id"));
    }

    @Test
    public void companyDetailIsTheSecondPageOfAJobAd() throws Exception {
        IndexActivity index = loggedIn("13900002213");
        // Overrides the company name and phone so the second page's values can be told apart from
        // the defaults.
        String id = ad(uid("13900002213"), "会计主管", "companyName", "大公司", "contactNumber", "13700006666");
        PositionAndRecruitActivity jobs = jobsFromHome(index);
        RecyclerView list = listIn(fragment(jobs, PositionListFragment2.class).getView());
        row(list, "会计主管").performClick();
        PositionDetailActivity detail = follow(jobs, PositionDetailActivity.class);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        CompanyDetailFragment company = (CompanyDetailFragment) detail.getSupportFragmentManager().getFragments().get(1);
        await(() -> field(company, "position") != null);
        assertEquals(id, ((PositionEntity) field(company, "position")).getPositionId());
        assertEquals("大公司", ((PositionEntity) field(company, "position")).getCompanyName());
        shadowOf(ChatApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        company.getView().findViewById(R.id.call_view).performClick();
        confirm();
        // The company page dials the overridden number, not the default one.
        assertEquals("tel:13700006666", shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    // ---- J3 job seeker detail ----

    @Test
    public void jobSeekerDetailLoadsCallsAndChats() throws Exception {
        registerUser("13900002221", "pw");
        String person = uid("13900002221");
        // Posted by a different user than the viewer.
        String id = seeker(person, "保安");
        IndexActivity index = loggedIn("13900002222");
        PositionAndRecruitActivity jobs = jobsFromHome(index);
        ((ViewPager) jobs.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = listIn(fragment(jobs, RejectionListFragment2.class).getView());
        row(list, "保安").performClick();
        RecruitDetailActivity detail = follow(jobs, RecruitDetailActivity.class);
        // Unlike the ad detail, the seeker detail keeps the loaded entity on the activity itself
        // in the "rejection" field.
        await(() -> field(detail, "rejection") != null);
        assertEquals(id, ((RejectionEntity) field(detail, "rejection")).getJobSeekerId());

        shadowOf(ChatApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.call_view).performClick();
        confirm();
        // The number comes from `seeker`'s default contactNumber.
        assertEquals("tel:13700005555", shadowOf(detail).getNextStartedActivity().getData().toString());
        detail.findViewById(R.id.chat_view).performClick();
        assertEquals(person, startedIntent(detail, ChatActivity.class).getStringExtra("userId"));
    }

    // ---- J4 publish a job ad ----

    @Test
    public void publishJobAdFromTheMenu() throws Exception {
        IndexActivity index = loggedIn("13900002231");
        defaultContact();
        PositionAndRecruitActivity jobs = jobsFromHome(index);
        RecyclerView list = listIn(fragment(jobs, PositionListFragment2.class).getView());
        menu(jobs, R.id.position_menu);
        // `startedIntent` only records the intent, so the publish screen is then built by hand
        // with that same intent.
        Intent asked = startedIntent(jobs, PublishPositionActivity.class);
        PublishPositionActivity pub = Robolectric.buildActivity(PublishPositionActivity.class, asked).setup().get();
        type(pub, "companyNameField", "好公司");
        type(pub, "addressField", "中山路8号");
        type(pub, "positionNameField", "店长");
        pub.findViewById(R.id.salary_view).performClick();
        // Salary row 3 is saved as "3000-5000", as checked below.
        pick(3);
        pub.findViewById(R.id.count_view).performClick();
        pick(0);
        pub.findViewById(R.id.experience_view).performClick();
        pick(2);
        pub.findViewById(R.id.education_view).performClick();
        pick(4);                                 // row 0 is 不限: 大专
        ((android.widget.RadioButton) pub.findViewById(R.id.part_time)).setChecked(true);
        // The first tap, with the liability box unchecked, only shows a toast and does not
        // publish.
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        assertEquals(pub.getString(R.string.comfirm_read_position_liability), ShadowToast.getTextOfLatestToast());
        ((android.widget.CheckBox) pub.findViewById(R.id.liability_cb)).setChecked(true);
        pub.findViewById(R.id.publish_btn).performClick();
        await(pub::isFinishing);
        assertEquals("发布成功+5积分", ShadowToast.getTextOfLatestToast());
        // The screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(pub).getResultCode());
        JsonObject saved = server.backend.db.get("position").get(0);
        assertEquals("店长", saved.get("positionName").getAsString());
        assertEquals("3000-5000", saved.get("salaryRange").getAsString());
        assertEquals("大专", saved.get("education").getAsString());
        assertEquals("2", saved.get("positionType").getAsString());
        // The contact number and sex come from `defaultContact`, not from any field typed on this
        // screen.
        assertEquals("13911114444", saved.get("contactNumber").getAsString());
        assertEquals("2", saved.get("sex").getAsString());
        // The jobs list that was open behind the publish screen later shows the new ad.
        await(() -> names(list).contains("店长"));
    }

    @Test
    public void publishJobAdRefusesAMissingFieldBeforeAnyRequest() throws Exception {
        loggedIn("13900002232");
        // Built without an intent, so the form starts empty.
        PublishPositionActivity pub = Robolectric.buildActivity(PublishPositionActivity.class).setup().get();
        ((android.widget.CheckBox) pub.findViewById(R.id.liability_cb)).setChecked(true);
        // `getOrDefault` counts 0 when the table does not exist yet.
        int before = server.backend.db.getOrDefault("position", new ArrayList<>()).size();
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        // With everything empty, the company-name check fires first.
        assertEquals(pub.getString(R.string.position_field_validation_commpany_name), ShadowToast.getTextOfLatestToast());
        type(pub, "companyNameField", "公司");
        type(pub, "addressField", "地址");
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        // Once company and address are filled in, the next failing check is the position name.
        assertEquals(pub.getString(R.string.position_validation_name), ShadowToast.getTextOfLatestToast());
        assertFalse(pub.isFinishing());
        // No row was added, so validation stopped the publish before any record was stored.
        assertEquals(before, server.backend.db.getOrDefault("position", new ArrayList<>()).size());
    }

    // ---- J5 publish a job-seeking post ----

    @Test
    public void publishJobSeekingPostFromTheMenu() throws Exception {
        IndexActivity index = loggedIn("13900002241");
        defaultContact();
        PositionAndRecruitActivity jobs = jobsFromHome(index);
        menu(jobs, R.id.recruit_menu);
        Intent asked = startedIntent(jobs, PublishRecruitActivity.class);
        PublishRecruitActivity pub = Robolectric.buildActivity(PublishRecruitActivity.class, asked).setup().get();
        pub.findViewById(R.id.age_view).performClick();
        shadowIdle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in `updateDate` count from 0, so month 4 is May, and the saved age is expected to
        // start with "1990-05-06".
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowIdle();
        pub.findViewById(R.id.education_view).performClick();
        // Education row 4 is saved as 本科.
        pick(4);                                 // 本科
        type(pub, "positionNameField", "设计师");
        pub.findViewById(R.id.salary_view).performClick();
        // Salary row 4 is saved as "5000-8000".
        pick(4);
        type(pub, "addressField", "东城区");
        ((android.widget.CheckBox) field(field(pub, "binding"), "liabilityCheckBox")).setChecked(true);
        pub.findViewById(R.id.publish_btn).performClick();
        await(pub::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pub).getResultCode());
        JsonObject saved = server.backend.db.get("jobSeeker").get(0);
        assertEquals("设计师", saved.get("positionName").getAsString());
        assertEquals("本科", saved.get("education").getAsString());
        assertEquals("5000-8000", saved.get("salary").getAsString());
        assertTrue(saved.get("age").getAsString(), saved.get("age").getAsString().startsWith("1990-05-06"));
        // The name comes from the default contact, since this form never types one.
        assertEquals("李女士", saved.get("name").getAsString());
        // Hands the publish result back by hand. The jobs screen then shows page 1 and the new
        // post is listed there.
        shadowOf(jobs).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(1, ((ViewPager) jobs.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView list = listIn(fragment(jobs, RejectionListFragment2.class).getView());
        await(() -> names(list).contains("设计师"));
    }

    @Test
    public void publishJobSeekingPostRefusesWithoutABirthday() throws Exception {
        loggedIn("13900002242");
        defaultContact();
        PublishRecruitActivity pub = Robolectric.buildActivity(PublishRecruitActivity.class).setup().get();
        ((android.widget.CheckBox) field(field(pub, "binding"), "liabilityCheckBox")).setChecked(true);
        int before = server.backend.db.getOrDefault("jobSeeker", new ArrayList<>()).size();
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        // No row was added, so the publish stopped at validation.
        assertEquals(pub.getString(R.string.position_field_validation_age), ShadowToast.getTextOfLatestToast());
        assertFalse(pub.isFinishing());
        assertEquals(before, server.backend.db.getOrDefault("jobSeeker", new ArrayList<>()).size());
    }

    // ---- J6 my job ads ----

    static MyPubActivity myPub(IndexActivity index) throws Exception {
        // Opens the self-centre tab and idles so its rows exist, then taps the "my publications"
        // row.
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_my_pub_rl).performClick();
        return follow(index, MyPubActivity.class);
    }

    @Test
    public void myJobAdsCancelRepublishAndDelete() throws Exception {
        IndexActivity index = loggedIn("13900002251");
        String me = uid("13900002251");
        // Seeds one ad to be deleted and one to be withdrawn.
        String gone = ad(me, "要删的职位");
        String kept = ad(me, "要撤的职位");
        MyPubActivity pub = myPub(index);
        pub.findViewById(R.id.my_pub_send_job_rl).performClick();
        MySendJobActivity mine = follow(pub, MySendJobActivity.class);
        RecyclerView list = listIn(mine.getWindow().getDecorView());
        await(() -> names(list).size() == 2);

        // On an active ad, the publish button asks to withdraw it. After confirming, status "2"
        // shows first in the stored record and then in the list item.
        row(list, "要撤的职位").findViewById(R.id.list_my_pub_send_job_pub_btn).performClick();
        confirm();
        await(() -> "2".equals(record("position", "positionId", kept).get("status").getAsString()));
        await(() -> "2".equals(((PositionEntity) items(list).get(names(list).indexOf("要撤的职位"))).getStatus()));

        later();
        // On the withdrawn ad, the same button opens the publish screen with a copy of the ad.
        row(list, "要撤的职位").findViewById(R.id.list_my_pub_send_job_pub_btn).performClick();
        Intent again = startedIntent(mine, PublishPositionActivity.class);
        PositionEntity copy = (PositionEntity) again.getSerializableExtra(PublishPositionActivity.EXTRA_PUB_AGAIN);
        assertEquals("要撤的职位", copy.getPositionName());
        // The copy has no id.
        assertNull(copy.getPositionId());

        later();
        row(list, "要删的职位").findViewById(R.id.list_my_pub_send_job_del_btn).performClick();
        confirm();
        // The item vanishes from the list and its record is gone from the table.
        confirm();                // the presenter asks again before deleting
        await(() -> !names(list).contains("要删的职位"));
        assertNull(record("position", "positionId", gone));
    }

    @Test
    public void myJobAdsPageOnWithoutRepeatingPageOne() throws Exception {
        IndexActivity index = loggedIn("13900002252");
        String me = uid("13900002252");
        // Seeds eleven ads so the list needs a second page.
        for (int i = 0; i < 11; i++) ad(me, "职位" + i);
        MyPubActivity pub = myPub(index);
        pub.findViewById(R.id.my_pub_send_job_rl).performClick();
        MySendJobActivity mine = follow(pub, MySendJobActivity.class);
        RecyclerView list = listIn(mine.getWindow().getDecorView());
        await(() -> items(list).size() == 10);
        rows(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> items(list).size() == 11);
        // The set size of 11 shows that the second page added only the eleventh ad and repeated
        // nothing from page one.
        assertEquals(11, new java.util.HashSet<>(names(list)).size());
    }

    // ---- J7 my job-seeking posts ----

    @Test
    public void myJobSeekingPostsCancelRepublishAndDelete() throws Exception {
        IndexActivity index = loggedIn("13900002261");
        String me = uid("13900002261");
        String gone = seeker(me, "要删的求职");
        String kept = seeker(me, "要撤的求职");
        MyPubActivity pub = myPub(index);
        pub.findViewById(R.id.my_pub_find_job_rl).performClick();
        MyFindJobActivity mine = follow(pub, MyFindJobActivity.class);
        RecyclerView list = listIn(mine.getWindow().getDecorView());
        await(() -> names(list).size() == 2);

        // Withdraws the post in the same way as for ads, using this list's own button ids.
        row(list, "要撤的求职").findViewById(R.id.list_item_my_pub_find_pub_rl).performClick();
        confirm();
        await(() -> "2".equals(record("jobSeeker", "jobSeekerId", kept).get("status").getAsString()));
        await(() -> "2".equals(((RejectionEntity) items(list).get(names(list).indexOf("要撤的求职"))).getStatus()));

        later();
        row(list, "要撤的求职").findViewById(R.id.list_item_my_pub_find_pub_rl).performClick();
        Intent again = startedIntent(mine, PublishRecruitActivity.class);
        // Publishes the copy opened from the withdrawn post.
        PublishRecruitActivity republish = Robolectric.buildActivity(PublishRecruitActivity.class, again).setup().get();
        ((android.widget.CheckBox) field(field(republish, "binding"), "liabilityCheckBox")).setChecked(true);
        republish.findViewById(R.id.publish_btn).performClick();
        await(republish::isFinishing);
        // The list grows from 2 to 3, so publishing the copy added a new entry.
        await(() -> names(list).size() == 3);

        later();
        // Deleting also asks twice before the record is removed.
        row(list, "要删的求职").findViewById(R.id.list_item_my_pub_find_del_rl).performClick();
        confirm();
        confirm();
        await(() -> !names(list).contains("要删的求职"));
        assertNull(record("jobSeeker", "jobSeekerId", gone));
    }

    // ---- J8 choose an occupation ----

    @Test
    public void chooseOccupationFromTheProfile() throws Exception {
        IndexActivity index = loggedIn("13900002271");
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        // The user picture on the self-centre tab opens the profile screen.
        index.findViewById(R.id.self_center_user_img).performClick();
        UserInfoActivity info = follow(index, UserInfoActivity.class);
        info.findViewById(R.id.user_job_rl).performClick();
        Intent asked = startedIntent(info, JobSelectActivity.class);
        JobSelectActivity select = Robolectric.buildActivity(JobSelectActivity.class, asked).setup().get();
        RecyclerView jobs = select.findViewById(R.id.recycler_view);
        rows(jobs).get(2).performClick();           // IT
        await(select::isFinishing);
        assertEquals("完善成功，+1积分", ShadowToast.getTextOfLatestToast());
        // The selection screen finishes with result code 2217. The same code and its result intent
        // are handed back to the profile screen below.
        assertEquals(2217, shadowOf(select).getResultCode());
        // The choice is stored both in the app's current user and in the backend's "user" row.
        assertEquals("IT", ChatApplication.getInstance().getUser().getJob());
        assertEquals("IT", record("user", "telephone", "13900002271").get("job").getAsString());
        shadowOf(info).receiveResult(asked, 2217, shadowOf(select).getResultIntent());
        // The profile screen shows the chosen occupation somewhere in its text views.
        assertTrue(texts(info.getWindow().getDecorView()).contains("IT"));
    }

    /**
     * Collects, depth-first, the text of every TextView in the tree, which includes subclasses
     * such as EditText.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * Returns the first row in `table` whose `field` has the given string value. Rows without the
     * field are skipped, and a missing table or no match gives null.
     */
    static JsonObject record(String table, String field, String value) {
        for (JsonObject r : server.backend.db.getOrDefault(table, new ArrayList<>()))
            if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
        return null;
    }
}
