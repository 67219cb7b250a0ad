/*
 * Robolectric tests that drive the carpool screens through their views against the in-process
 * backend reached through server.backend.db, then check both what the screens show and the rows
 * stored in backend tables. Helpers seed trips straight through call("carpooling/create"), read
 * rows back, reach private fields by reflection, force RecyclerView layout so rows exist, and
 * answer picker screens by handing a result back to the activity that started them. A test that
 * needs two users registers both and switches between them by calling login again, so every later
 * screen and backend call acts as whoever logged in last. Backend rows fetched from the tables are
 * read again after UI actions, and some are edited directly to put a trip into a state the UI
 * cannot easily reach.
 */
package com.aw.citycommunity.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.ui.activity.CarpoolActivity;
import com.aw.citycommunity.ui.activity.CarpoolDetailActivity;
import com.aw.citycommunity.ui.activity.CarpoolSearchCarDetailActivity;
import com.aw.citycommunity.ui.activity.CarpoolSelectConditionsActivity;
import com.aw.citycommunity.ui.activity.ComplainActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.JoinPassengerActivity;
import com.aw.citycommunity.ui.activity.MessageCarpoolActivity;
import com.aw.citycommunity.ui.activity.ModifySearchCarOrPersonActivity;
import com.aw.citycommunity.ui.activity.MyPubActivity;
import com.aw.citycommunity.ui.activity.MyPubFindCarActivity;
import com.aw.citycommunity.ui.activity.MyPublishCarpoolActivity;
import com.aw.citycommunity.ui.activity.OftenContactActivity;
import com.aw.citycommunity.ui.activity.PublishSearchCarActivity;
import com.aw.citycommunity.ui.activity.PublishSearchPersonActivity;
import com.aw.citycommunity.ui.activity.SelectAddressActivity;
import com.aw.citycommunity.ui.activity.SelectCityActivity;
import com.aw.citycommunity.ui.activity.SelectLocationActivity;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.fragment.CarpoolListFragment;
import app.fragment.DriverCarpoolFragment;
import app.fragment.HomeFragment;
import app.fragment.PassengerCarpoolFragment;
import common.adapter.ItemViewHolder;
import common.adapter.RecyclerListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test uses its own phone numbers, and every helper that reads the latest dialog or started
 * intent depends on the exact order in which the test opens screens.
 */
public class CarpoolTest extends AppTestCase {

    // ---- helpers ----

    static String uid(String phone) {
        // Linear scan of the user table by telephone; an unknown phone fails at once with an
        // AssertionError that names the phone, instead of a null id failing later.
        for (JsonObject u : server.backend.db.get("user"))
            if (phone.equals(u.get("telephone").getAsString())) return u.get("userId").getAsString();
        throw new AssertionError(phone);
    }

    /**
     * Every account gets the password "pw", which is what later login(phone, "pw") calls rely on
     * when a test switches users.
     */
    static IndexActivity loggedIn(String phone) throws Exception {
        registerUser(phone, "pw");
        return login(phone, "pw");
    }

    static String day(int days) {
        // The time part is the literal text 00:00:00 because digits and colons are not pattern
        // letters, and only the date moves by whole days in the default time zone. The L suffix
        // keeps the product a long: days * 86400000 as an int overflows from 25 days up, since 25
        // * 86400000 = 2160000000 > 2147483647.
        return new java.text.SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new java.util.Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** A trip straight on the backend, as the publish screens send it (type 1 find car, 2 find people); returns its id. */
    static String trip(String userId, String type, String startCity, String endCity, int seats, String when) throws Exception {
        // The fields mirror what the publish screens send. The fixed telephone is the one the call
        // check in the driver trip test expects to see.
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("type", type);
        o.addProperty("name", "联系人" + type);
        o.addProperty("sex", "1");
        o.addProperty("telephone", "13700000001");
        o.addProperty("startCity", startCity);
        o.addProperty("start", startCity + "站");
        o.addProperty("endCity", endCity);
        o.addProperty("end", endCity + "站");
        o.addProperty("startLatitude", "38.46");
        o.addProperty("startLongitude", "115.05");
        o.addProperty("endLatitude", "39.90");
        o.addProperty("endLongitude", "116.40");
        o.addProperty("startTime", when);
        o.addProperty("period", "1");
        // Type "2" stores the seats under nullCount, which is what seat requests decrement and
        // what later assertions read; any other type stores them under count.
        o.addProperty(type.equals("2") ? "nullCount" : "count", String.valueOf(seats));
        o.addProperty("models", "轿车");
        call("carpooling/create", o);
        // The id comes from row 0 of the carpooling table, so this assumes the backend puts the
        // newest trip first, the same assumption the publish tests make after their own creates.
        return server.backend.db.get("carpooling").get(0).get("carpoolingId").getAsString();
    }

    /**
     * The key column is the table name plus "Id", so "carpooling" looks in carpoolingId and
     * "carpoolingUser" in carpoolingUserId. A miss returns null, which the delete test asserts.
     * Tests edit the returned object and read it again after UI actions, so they treat it as the
     * stored row itself.
     */
    static JsonObject row(String table, String id) {
        for (JsonObject r : server.backend.db.get(table)) if (id.equals(r.get(table + "Id").getAsString())) return r;
        return null;
    }

    /**
     * Walks from the runtime class up through every superclass, so a field declared in a shared
     * base class is found on any subclass. The cast is unchecked, so a wrong target type only
     * fails with ClassCastException where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) throws Exception {
        // Some screens wrap the list adapter. One level is unwrapped through its private field
        // wrapped to reach the RecyclerListAdapter that holds the items.
        RecyclerView.Adapter a = list.getAdapter();
        if (!(a instanceof RecyclerListAdapter)) a = field(a, "wrapped");
        List<T> l = ((RecyclerListAdapter<T>) a).getItems();
        // A null item list becomes an empty list, so await predicates that call size(), contains()
        // or indexOf() before the first load do not throw.
        return l == null ? new ArrayList<T>() : l;
    }

    static List<String> ids(RecyclerView list) throws Exception {
        List<String> out = new ArrayList<>();
        // Every item is cast to CarpoolEntity, so this only works on lists of trips; message lists
        // are read through items() instead.
        for (Object c : items(list)) out.add(((CarpoolEntity) c).getCarpoolingId());
        return out;
    }

    /** Data row i (headers skipped), laid out as on a phone screen. */
    static View rowView(RecyclerView list, int i) {
        // Robolectric does not lay out views by itself, so the list is measured and laid out at a
        // fixed 1080 by 8000 pixels to make it create and bind child views. The tall height lets
        // every row the tests create be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        // Only children whose holder is an ItemViewHolder count, so header or footer views are
        // skipped and i counts data rows in layout order. Callers pass ids(list).indexOf(id),
        // which assumes that on-screen order matches item order.
        for (int c = 0; c < list.getChildCount(); c++)
            if (list.getChildViewHolder(list.getChildAt(c)) instanceof ItemViewHolder) out.add(list.getChildAt(c));
        return out.get(i);
    }

    /**
     * Depth-first search returning the first ListView found under v, or null if there is none.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Picks row i of the list in the dialog now showing (pickers, period list). */
    static void pickRow(int i) {
        // The row view is built with the adapter's getView because the dialog's list may not be
        // laid out. The position is passed as the id, and the following idle runs whatever the
        // click starts, such as the next picker dialog.
        ListView l = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
        shadowIdle();
    }

    /** Picks a date in the date picker now showing, then period p. */
    static void pickDate(String when, int period) {
        // Idling first lets the date dialog opened by the caller's click become the latest dialog
        // before it is cast.
        shadowIdle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month substring is converted to DatePicker's 0-based month, so "05" gives 4. The
        // year and day pass through unchanged.
        d.updateDate(Integer.parseInt(when.substring(0, 4)), Integer.parseInt(when.substring(5, 7)) - 1, Integer.parseInt(when.substring(8, 10)));
        // Confirming the date opens a period list, picked by row index. Row i is stored as period
        // i + 1: index 1 gives "2" and index 0 gives "1" in the publish tests, and index 0 is
        // shown as 全天 in the filter.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowIdle();
        pickRow(period);
    }

    /**
     * Clicks the child at index 1 of the dialog's confirm_buttons_ll. The call prompt and the
     * delete prompt both need that child to go ahead.
     */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        shadowIdle();
    }

    /**
     * The POI name is set to the address too, so either field a screen reads gives the same text.
     */
    static PoiInfo poi(String city, String address, double lat, double lng) {
        PoiInfo p = new PoiInfo();
        p.city = city;
        p.address = address;
        p.name = address;
        p.location = new LatLng(lat, lng);
        return p;
    }

    /** Answers the address search screen the activity opened with one place. */
    static void answerAddress(Activity a, PoiInfo p) throws Exception {
        // The result holds two places with the chosen position set to 1. The screen must therefore
        // pick by the position extra, because the dummy "x" place at index 0 would reach the
        // stored trip otherwise.
        Intent asked = startedIntent(a, SelectAddressActivity.class);
        ArrayList<PoiInfo> list = new ArrayList<>();
        list.add(poi("x", "x", 0, 0));
        list.add(p);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(SelectAddressActivity.POI_LIST_KEY, list)
                .putExtra(SelectAddressActivity.SELECT_POI_POS_KEY, 1));
    }

    /**
     * The location screen answers with a single place under poi_entity, unlike the
     * list-plus-position result of the address search.
     */
    static void answerLocation(Activity a, PoiInfo p) throws Exception {
        Intent asked = startedIntent(a, SelectLocationActivity.class);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("poi_entity", p));
    }

    /**
     * A contact chosen this way fills the name and telephone of the trip or seat request. Its sex
     * is always "1".
     */
    static void answerContact(Activity a, String name, String phone) throws Exception {
        Intent asked = startedIntent(a, OftenContactActivity.class);
        OftenContactEntity c = new OftenContactEntity();
        c.setName(name);
        c.setTelephone(phone);
        c.setSex("1");
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("contact_entity", c));
    }

    /**
     * Returns null until HomeFragment has been attached and has created its view, which is why
     * callers wait for it.
     */
    static View home(IndexActivity index) {
        return ((HomeFragment) index.getSupportFragmentManager().findFragmentById(R.id.index_fragment_layout)).getView();
    }

    static CarpoolActivity carpoolFromHome(IndexActivity index) throws Exception {
        // Waits for both the fragment view and the carpool tile, because clicking too early would
        // throw on a null view.
        await(() -> home(index) != null && home(index).findViewById(R.id.index_service_car_pool_rl) != null);
        home(index).findViewById(R.id.index_service_car_pool_rl).performClick();
        return follow(index, CarpoolActivity.class);
    }

    /**
     * Idling after the page change lets the pager create the page's fragment before its fields are
     * read. Index 0 maps to allFragment, 1 to personFragment and 2 to carFragment. The browse test
     * shows index 1 listing type "1" trips and index 2 listing type "2" trips.
     */
    static RecyclerView tab(CarpoolActivity screen, int i) throws Exception {
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(i);
        shadowIdle();
        CarpoolListFragment f = field(screen, i == 0 ? "allFragment" : i == 1 ? "personFragment" : "carFragment");
        return field(f, "recyclerView");
    }

    static void menu(Activity a, int id) throws Exception {
        // Fires the menu item straight through the toolbar's menu without opening the overflow, so
        // any toolbar item can be chosen by id.
        android.support.v7.widget.Toolbar bar = field(a, "toolbar");
        bar.getMenu().performIdentifierAction(id, 0);
    }

    static String button(Activity a) {
        // The seat button's text is the state label the detail screens set, such as joined count,
        // pending, accepted, full or ended, so tests compare it as a string.
        return ((Button) a.findViewById(R.id.rob_seat_btn)).getText().toString();
    }

    // ---- browse ----

    @Test
    public void browseByTabAndFilterByCityAndDay() throws Exception {
        // All three trips belong to the logged-in user. One is type "1" and two are type "2"; only
        // the 石家庄 one differs in start city, and only the type "1" one is on day 3.
        IndexActivity index = loggedIn("13900002101");
        String me = uid("13900002101");
        String car = trip(me, "1", "保定", "北京", 2, day(3));
        String person = trip(me, "2", "保定", "天津", 3, day(4));
        String other = trip(me, "2", "石家庄", "天津", 3, day(4));
        CarpoolActivity screen = carpoolFromHome(index);
        RecyclerView all = tab(screen, 0);
        // The all tab must hold every type, while the next two waits check that each typed tab
        // excludes the other type.
        await(() -> ids(all).contains(car) && ids(all).contains(person) && ids(all).contains(other));
        RecyclerView people = tab(screen, 2);
        await(() -> ids(people).contains(person) && !ids(people).contains(car));
        RecyclerView cars = tab(screen, 1);
        await(() -> ids(cars).contains(car) && !ids(cars).contains(person));

        // The filter is a dialog; its start city comes back from SelectCityActivity as the extra
        // "city" delivered to the screen.
        screen.findViewById(R.id.select_tv).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.start_city_tv).performClick();
        Intent asked = startedIntent(screen, SelectCityActivity.class);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("city", "保定"));
        assertEquals("保定", ((TextView) filter.findViewById(R.id.start_city_tv)).getText().toString());
        filter.findViewById(R.id.select_btn).performClick();
        // After the filter is applied, the all tab keeps both 保定 trips and drops the 石家庄 one.
        await(() -> ids(all).contains(car) && ids(all).contains(person) && !ids(all).contains(other));

        tab(screen, 2);
        // Which detail screen opens depends on the trip's type. Type "2" opens
        // CarpoolDetailActivity and type "1" opens CarpoolSearchCarDetailActivity, and each gets
        // the trip id as the extra "id".
        rowView(people, ids(people).indexOf(person)).performClick();
        assertEquals(person, startedIntent(screen, CarpoolDetailActivity.class).getStringExtra("id"));
        tab(screen, 1);
        // Row 0 is safe here because car is the only type "1" trip, so it is the only row on that
        // tab.
        rowView(cars, 0).performClick();
        assertEquals(car, startedIntent(screen, CarpoolSearchCarDetailActivity.class).getStringExtra("id"));

        tab(screen, 0);
        screen.findViewById(R.id.select_tv).performClick();
        // Reuses the earlier filter reference, so it relies on the screen showing the same dialog
        // again with start city still 保定. Adding day 3 for the whole day then leaves only the type
        // "1" trip, since both type "2" trips fall on day 4.
        filter.findViewById(R.id.time_tv).performClick();
        pickDate(day(3), 0);
        assertTrue(((TextView) filter.findViewById(R.id.time_tv)).getText().toString().endsWith("全天"));
        filter.findViewById(R.id.select_btn).performClick();
        await(() -> ids(all).equals(java.util.Collections.singletonList(car)));
    }

    // ---- publish ----

    @Test
    public void publishFindCarFromTheOverflowMenu() throws Exception {
        IndexActivity index = loggedIn("13900002104");
        CarpoolActivity screen = carpoolFromHome(index);
        RecyclerView cars = tab(screen, 1);
        shadowIdle();
        menu(screen, R.id.search_car);
        PublishSearchCarActivity pub = follow(screen, PublishSearchCarActivity.class);
        // The entity already has start coordinates before any address is picked; these values are
        // what the screen puts there when nothing is chosen.
        CarpoolEntity c = field(pub, "carpool");
        assertEquals("115.057407", c.getStartLongitude());
        assertEquals("38.465839", c.getStartLatitude());
        pub.findViewById(R.id.start_address_view).performClick();
        answerLocation(pub, poi("保定", "保定东站", 38.86, 115.48));
        pub.findViewById(R.id.end_address_view).performClick();
        // picking a city moves the screen on to the address search in that city
        SelectAddressActivity select = org.robolectric.Robolectric.buildActivity(SelectAddressActivity.class,
                startedIntent(pub, SelectAddressActivity.class)).setup().get();
        shadowIdle();
        select.findViewById(R.id.location_tv).performClick();
        // Idles the main looper for one second of clock time so posted and delayed work on the
        // address screen runs before its views are checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, select.findViewById(R.id.address_search_root_view).getVisibility());
        assertEquals(View.GONE, select.findViewById(R.id.city_search_root_view).getVisibility());
        Thread.sleep(600);
        pub.findViewById(R.id.end_address_view).performClick();
        // Assumes startedIntent returns the address request from the second click, which this
        // answer then satisfies.
        answerAddress(pub, poi("北京", "北京西站", 39.89, 116.32));
        pub.findViewById(R.id.start_time_root_view).performClick();
        String when = day(5);
        // Period row 1 is stored as period "2", and the seat row 1 picked next is stored as count
        // "2".
        pickDate(when, 1);
        pub.findViewById(R.id.count_view).performClick();
        pickRow(1);
        pub.findViewById(R.id.select_contact_img).performClick();
        answerContact(pub, "乘客甲", "13911112222");

        // Publishing with every field set but the liability box unchecked must only show the
        // reminder toast; nothing is created until the box is checked.
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        assertEquals(pub.getString(R.string.comfirm_readliability), ShadowToast.getTextOfLatestToast());
        pub.findViewById(R.id.liability_tv).performClick();
        startedIntent(pub, com.aw.citycommunity.ui.activity.CarpoolLiabilityActivity.class);
        ((CheckBox) pub.findViewById(R.id.liability_cb)).setChecked(true);
        pub.findViewById(R.id.publish_btn).performClick();
        // Success finishes the publish screen and shows the points toast; the new trip is row 0 of
        // the backend table.
        await(pub::isFinishing);
        assertEquals("发布成功+5积分", ShadowToast.getTextOfLatestToast());
        JsonObject r = server.backend.db.get("carpooling").get(0);
        assertEquals("1", r.get("type").getAsString());
        assertEquals("保定东站", r.get("start").getAsString());
        assertEquals("北京", r.get("endCity").getAsString());
        // The stored end longitude is the picked place's 116.32, not the default coordinates.
        assertEquals("116.32", r.get("endLongitude").getAsString());
        assertEquals("2", r.get("count").getAsString());
        assertEquals("2", r.get("period").getAsString());
        assertEquals("乘客甲", r.get("name").getAsString());
        assertTrue(r.get("startTime").getAsString().startsWith(when.substring(0, 10)));
        String id = r.get("carpoolingId").getAsString();
        // The find car tab, opened before publishing, must pick up the new trip without being
        // opened again.
        await(() -> ids(cars).contains(id));
    }

    @Test
    public void publishFindPeopleWithWayPointModelAndSeats() throws Exception {
        IndexActivity index = loggedIn("13900002105");
        CarpoolActivity screen = carpoolFromHome(index);
        RecyclerView people = tab(screen, 2);
        shadowIdle();
        menu(screen, R.id.search_person);
        PublishSearchPersonActivity pub = follow(screen, PublishSearchPersonActivity.class);
        // Contact, end and way point are set first so the later toasts show which check runs next:
        // start time before car model.
        pub.findViewById(R.id.select_contact_img).performClick();
        answerContact(pub, "司机乙", "13911113333");
        pub.findViewById(R.id.end_address_view).performClick();
        answerAddress(pub, poi("天津", "天津站", 39.13, 117.20));
        pub.findViewById(R.id.way_view).performClick();
        answerAddress(pub, poi("廊坊", "廊坊站", 39.52, 116.70));
        ((CheckBox) pub.findViewById(R.id.liability_cb)).setChecked(true);
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        assertEquals(pub.getString(R.string.carpool_validation_start_time), ShadowToast.getTextOfLatestToast());
        pub.findViewById(R.id.start_time_root_view).performClick();
        // Period row 0 here is stored as period "1".
        pickDate(day(6), 0);
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        assertEquals(pub.getString(R.string.carpool_validation_models), ShadowToast.getTextOfLatestToast());
        pub.findViewById(R.id.car_models_view).performClick();
        // Model row 0 is stored as the text of the first car_models entry. Seat row 2 is stored as
        // nullCount "3".
        pickRow(0);
        pub.findViewById(R.id.null_count_view).performClick();
        pickRow(2);
        pub.findViewById(R.id.publish_btn).performClick();
        await(pub::isFinishing);
        JsonObject r = server.backend.db.get("carpooling").get(0);
        assertEquals("2", r.get("type").getAsString());
        // No start was picked, so 北京 is the screen's default start city.
        assertEquals("北京", r.get("startCity").getAsString());
        assertEquals("廊坊站", r.get("way").getAsString());
        // The way point's longitude 116.70 is a double, which becomes the text "116.7" on its way
        // to the backend.
        assertEquals("116.7", r.get("wayLongitude").getAsString());
        assertEquals("3", r.get("nullCount").getAsString());
        assertEquals("1", r.get("period").getAsString());
        assertEquals(pub.getResources().getStringArray(R.array.car_models)[0], r.get("models").getAsString());
        String id = r.get("carpoolingId").getAsString();
        await(() -> ids(people).contains(id));
    }

    // ---- trips and messages ----

    static <T extends Activity> T openTrip(Class<T> type, String id) throws Exception {
        // Builds the detail screen straight from an id, then waits until its loaded trip field is
        // set. CarpoolDetailActivity keeps it in detailEntity and any other class in
        // carpoolDetail.
        T a = org.robolectric.Robolectric.buildActivity(type, new Intent().putExtra("id", id)).setup().get();
        await(() -> field(a, type == CarpoolDetailActivity.class ? "detailEntity" : "carpoolDetail") != null);
        return a;
    }

    /** The carpool messages screen, from the message centre, on the driver (0) or passenger (1) tab. */
    static RecyclerView messages(int tab) throws Exception {
        com.aw.citycommunity.ui.activity.MessageActivity centre = start(com.aw.citycommunity.ui.activity.MessageActivity.class);
        centre.findViewById(R.id.carpool_mes_view).performClick();
        MessageCarpoolActivity m = follow(centre, MessageCarpoolActivity.class);
        ((ViewPager) m.findViewById(R.id.viewpager)).setCurrentItem(tab);
        shadowIdle();
        // The fragment list is indexed by the tab number, and the next line checks that tab 0 is
        // the driver fragment and tab 1 is not, so a change in fragment order fails here.
        Object f = m.getSupportFragmentManager().getFragments().get(tab);
        assertTrue(f instanceof DriverCarpoolFragment == (tab == 0));
        return field(f, "recyclerView");
    }

    @Test
    public void driverTripSeatRequestAcceptedThenLeftGivesTheSeatsBack() throws Exception {
        // The driver only registers; the rider logs in and is the current user for the first half.
        registerUser("13900002106", "pw");
        String driver = uid("13900002106");
        String id = trip(driver, "2", "保定", "北京", 3, day(2));
        IndexActivity index = loggedIn("13900002107");
        String rider = uid("13900002107");
        CarpoolActivity screen = carpoolFromHome(index);
        RecyclerView people = tab(screen, 2);
        await(() -> ids(people).contains(id));
        rowView(people, ids(people).indexOf(id)).performClick();
        CarpoolDetailActivity detail = follow(screen, CarpoolDetailActivity.class);
        await(() -> field(detail, "detailEntity") != null);
        // The driver's trip has no passengers yet and 3 free seats, so the button offers a seat.
        assertEquals("已有0人加入，我要抢座", button(detail));
        menu(detail, R.id.complain);
        Intent complain = startedIntent(detail, ComplainActivity.class);
        // A complaint about a trip is sent with type "8" and the trip id as resource_id.
        assertEquals("8", complain.getStringExtra("type"));
        assertEquals(id, complain.getStringExtra("resource_id"));
        detail.findViewById(R.id.chat_img).performClick();
        assertEquals(driver, startedIntent(detail, com.aw.citycommunity.chat.activity.ChatActivity.class).getStringExtra("userId"));
        // The call permission is granted so the confirm dialog goes on to start ACTION_CALL with
        // the trip's telephone.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.call_img).performClick();
        confirm();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());

        detail.findViewById(R.id.rob_seat_btn).performClick();
        Dialog seat = ShadowDialog.getLatestDialog();
        seat.findViewById(R.id.select_contact_root).performClick();
        Intent asked = startedIntent(detail, OftenContactActivity.class);
        OftenContactEntity me = new OftenContactEntity(rider, "1", null);
        me.setName("乘客丙");
        // The contact carries the rider's own user id. The seat count is then set to 2 of the 3
        // free seats.
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("contact_entity", me));
        ((com.aw.citycommunity.dialog.AddSubView) seat.findViewById(R.id.add_and_sub_view)).setCurrentValue(2);
        seat.findViewById(R.id.ok_btn).performClick();
        await(() -> "已申请加入，等待审核中".equals(button(detail)));
        // A seat request from a passenger is stored with type "2", the requested count and the
        // passenger's user id.
        JsonObject join = server.backend.db.get("carpoolingUser").get(0);
        assertEquals("2", join.get("type").getAsString());
        assertEquals(rider, join.get("passengerUserId").getAsString());
        assertEquals("2", join.get("count").getAsString());

        // Now logged in as the driver, tab 0 of the message centre lists the one pending request.
        login("13900002106", "pw");
        RecyclerView asks = messages(0);
        await(() -> items(asks).size() == 1);
        rowView(asks, 0).findViewById(R.id.through_btn).performClick();
        // Accepting sets status "2" and takes the requested seats from the trip: 3 - 2 leaves
        // nullCount "1".
        await(() -> "2".equals(((com.aw.citycommunity.entity.MesDriverEntity) items(asks).get(0)).getStatus()));
        assertEquals("2", join.get("status").getAsString());
        assertEquals("1", row("carpooling", id).get("nullCount").getAsString());

        login("13900002107", "pw");
        // Back as the rider, an accepted request changes the button into a leave-trip action.
        CarpoolDetailActivity again = openTrip(CarpoolDetailActivity.class, id);
        assertEquals("抢座成功，我要退出行程", button(again));
        again.findViewById(R.id.rob_seat_btn).performClick();
        // Leaving sets status "4" and returns the seats: 1 + 2 gives nullCount "3", and the label
        // goes back to 0 joined.
        await(() -> "4".equals(join.get("status").getAsString()));
        assertEquals("3", row("carpooling", id).get("nullCount").getAsString());
        await(() -> "已有0人加入，我要抢座".equals(button(again)));
    }

    /** The seat dialog refuses more riders than free seats; a full trip offers no seat; a finished trip is over. */
    @Test
    public void seatCountsAndTripStatesSetTheButton() throws Exception {
        registerUser("13900002108", "pw");
        String driver = uid("13900002108");
        // The driver's trip has only 1 free seat, so asking for 2 must be refused on the phone
        // with a toast.
        String id = trip(driver, "2", "保定", "北京", 1, day(2));
        loggedIn("13900002109");
        String rider = uid("13900002109");
        CarpoolDetailActivity detail = openTrip(CarpoolDetailActivity.class, id);
        detail.findViewById(R.id.rob_seat_btn).performClick();
        Dialog seat = ShadowDialog.getLatestDialog();
        seat.findViewById(R.id.select_contact_root).performClick();
        Intent asked = startedIntent(detail, OftenContactActivity.class);
        shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("contact_entity", new OftenContactEntity(rider, "1", null)));
        ((com.aw.citycommunity.dialog.AddSubView) seat.findViewById(R.id.add_and_sub_view)).setCurrentValue(2);
        seat.findViewById(R.id.ok_btn).performClick();
        shadowIdle();
        assertEquals("剩余空座不足", ShadowToast.getTextOfLatestToast());
        // Passes when there is no join table, it is empty, or its first row belongs to a different
        // trip, so the refused request must not have been stored.
        assertFalse(server.backend.db.containsKey("carpoolingUser") && !server.backend.db.get("carpoolingUser").isEmpty()
                && id.equals(server.backend.db.get("carpoolingUser").get(0).get("driverCarpooling").getAsString()));

        // Setting nullCount to "0" on the stored row makes the trip full; a fresh detail screen
        // then shows the full label with the button disabled.
        row("carpooling", id).addProperty("nullCount", "0");
        CarpoolDetailActivity full = openTrip(CarpoolDetailActivity.class, id);
        assertEquals("来晚了，行程人数已满", button(full));
        assertFalse(full.findViewById(R.id.rob_seat_btn).isEnabled());

        // nullCount is still "0" here, so the ended label for routeEnd "2" wins over the full
        // label.
        row("carpooling", id).addProperty("routeEnd", "2");
        CarpoolDetailActivity over = openTrip(CarpoolDetailActivity.class, id);
        assertEquals("行程结束", button(over));
    }

    @Test
    public void ownerRemovesAPassengerAndSeesDriverTripTools() throws Exception {
        IndexActivity index = loggedIn("13900002110");
        String driver = uid("13900002110");
        registerUser("13900002111", "pw");
        String rider = uid("13900002111");
        String id = trip(driver, "2", "保定", "北京", 3, day(2));
        // Builds an accepted passenger straight through the backend: the insert returns the new
        // carpoolingUserId as result, and the update sets status "2".
        JsonObject ask = new JsonObject();
        ask.addProperty("driverUserId", driver);
        ask.addProperty("driverCarpooling", id);
        ask.addProperty("passengerUserId", rider);
        ask.addProperty("count", "1");
        ask.addProperty("type", "2");
        String joinId = call("carpoolingUser/insert", ask).get("result").getAsString();
        JsonObject ok = new JsonObject();
        ok.addProperty("carpoolingUserId", joinId);
        ok.addProperty("status", "2");
        call("carpoolingUser/update", ok);

        CarpoolActivity screen = carpoolFromHome(index);
        RecyclerView people = tab(screen, 2);
        await(() -> ids(people).contains(id));
        rowView(people, ids(people).indexOf(id)).performClick();
        CarpoolDetailActivity detail = follow(screen, CarpoolDetailActivity.class);
        await(() -> field(detail, "detailEntity") != null);
        // The owner sees no seat button but does see the joined passengers entry.
        assertEquals(View.GONE, detail.findViewById(R.id.rob_seat_btn).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.join_passenger_root).getVisibility());
        detail.findViewById(R.id.chat_img).performClick();
        shadowIdle();
        // Chatting with yourself is refused with a toast instead of opening a chat.
        assertEquals(detail.getString(R.string.not_self_chat), ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.join_passenger_root).performClick();
        JoinPassengerActivity joined = follow(detail, JoinPassengerActivity.class);
        RecyclerView list = joined.findViewById(R.id.recycler_view);
        assertEquals(1, items(list).size());
        // A long press opens a list dialog, and its row 0 removes the passenger: the join becomes
        // status "4", the list empties and the trip has 3 free seats.
        rowView(list, 0).performLongClick();
        pickRow(0);
        await(() -> items(list).isEmpty());
        assertEquals("4", row("carpoolingUser", joinId).get("status").getAsString());
        assertEquals("3", row("carpooling", id).get("nullCount").getAsString());
    }

    @Test
    public void passengerTripDriverOffersARidePassengerRejectsThenAccepts() throws Exception {
        registerUser("13900002112", "pw");
        String rider = uid("13900002112");
        // The rider needs 2 seats on a type "1" trip; the driver's own type "2" trip has 4 free
        // seats on the same day.
        String need = trip(rider, "1", "保定", "北京", 2, day(3));
        IndexActivity index = loggedIn("13900002113");
        String driver = uid("13900002113");
        String mine = trip(driver, "2", "保定", "北京", 4, day(3));

        CarpoolActivity screen = carpoolFromHome(index);
        RecyclerView cars = tab(screen, 1);
        await(() -> ids(cars).contains(need));
        rowView(cars, ids(cars).indexOf(need)).performClick();
        CarpoolSearchCarDetailActivity detail = follow(screen, CarpoolSearchCarDetailActivity.class);
        await(() -> field(detail, "carpoolDetail") != null);
        assertEquals("邀请加入", button(detail));
        detail.findViewById(R.id.rob_seat_btn).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The invite dialog lists the driver's own trips; exactly one exists, and its radio button
        // selects it.
        RecyclerView myTrips = offer.findViewById(R.id.recycler_view);
        await(() -> items(myTrips).size() == 1);
        rowView(myTrips, 0).findViewById(R.id.select_item_rb).performClick();
        offer.findViewById(R.id.ok_btn).performClick();
        await(() -> "已邀请加入，等待审核中".equals(button(detail)));
        // An invitation is stored with type "1", the driver's trip as driverCarpooling and the
        // rider's needed count of 2.
        JsonObject inv = server.backend.db.get("carpoolingUser").get(0);
        assertEquals("1", inv.get("type").getAsString());
        assertEquals(mine, inv.get("driverCarpooling").getAsString());
        assertEquals("2", inv.get("count").getAsString());

        login("13900002112", "pw");
        RecyclerView offers = messages(1);
        await(() -> items(offers).size() == 1);
        rowView(offers, 0).findViewById(R.id.reject_btn).performClick();
        // Rejecting sets status "3" and leaves the driver's 4 free seats untouched.
        await(() -> "3".equals(((com.aw.citycommunity.entity.MesPassengerEntity) items(offers).get(0)).getStatus()));
        assertEquals("3", inv.get("status").getAsString());
        assertEquals("4", row("carpooling", mine).get("nullCount").getAsString());
        // Putting status back to "1" on the stored row reopens the same invitation so it can be
        // accepted on a freshly opened messages screen.
        inv.addProperty("status", "1");
        RecyclerView again = messages(1);
        await(() -> items(again).size() == 1);
        rowView(again, 0).findViewById(R.id.through_btn).performClick();
        await(() -> "2".equals(((com.aw.citycommunity.entity.MesPassengerEntity) items(again).get(0)).getStatus()));
        assertEquals("2", inv.get("status").getAsString());
        // Accepting takes the rider's 2 seats from the driver's trip: 4 - 2 gives nullCount "2".
        assertEquals("2", row("carpooling", mine).get("nullCount").getAsString());
        CarpoolSearchCarDetailActivity own = openTrip(CarpoolSearchCarDetailActivity.class, need);
        // Once accepted, the rider's own post shows the driver entry, which opens the driver's
        // trip by id.
        assertEquals(View.VISIBLE, own.findViewById(R.id.join_driver_root).getVisibility());
        own.findViewById(R.id.join_driver_root).performClick();
        assertEquals(mine, startedIntent(own, CarpoolDetailActivity.class).getStringExtra("id"));

        login("13900002113", "pw");
        CarpoolSearchCarDetailActivity taken = openTrip(CarpoolSearchCarDetailActivity.class, need);
        // Back as the driver, an accepted invitation turns the button into cancel; cancelling sets
        // status "4" and returns the seats to 4.
        assertEquals("邀请成功，我要取消邀请", button(taken));
        taken.findViewById(R.id.rob_seat_btn).performClick();
        await(() -> "邀请加入".equals(button(taken)));
        assertEquals("4", inv.get("status").getAsString());
        assertEquals("4", row("carpooling", mine).get("nullCount").getAsString());
    }

    // ---- my posts ----

    @Test
    public void myFindCarPostsCancelRepublishAndDelete() throws Exception {
        IndexActivity index = loggedIn("13900002114");
        String me = uid("13900002114");
        String id = trip(me, "1", "保定", "北京", 2, day(4));
        // Reaches the user's find car posts through the self-centre tab and the my-posts screen.
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_my_pub_rl).performClick();
        MyPubActivity pub = follow(index, MyPubActivity.class);
        pub.findViewById(R.id.my_pub_find_car_rl).performClick();
        MyPubFindCarActivity mine = follow(pub, MyPubFindCarActivity.class);
        RecyclerView list = field(mine, "mRecyclerView");
        await(() -> ids(list).equals(java.util.Collections.singletonList(id)));

        // On an active post this button cancels it: status becomes "2" and the type "1" index call
        // no longer returns the id.
        rowView(list, 0).findViewById(R.id.modify_btn).performClick();
        await(() -> "2".equals(row("carpooling", id).get("status").getAsString()));
        await(() -> "2".equals(((CarpoolEntity) items(list).get(0)).getStatus()));
        JsonObject q = new JsonObject();
        q.addProperty("type", "1");
        assertFalse(call("carpooling/index", q).toString().contains(id));

        // The same button on a cancelled post opens the publish screen filled from it. Publishing
        // adds a new row with status "1" and the same start, so the list then holds both.
        rowView(list, 0).findViewById(R.id.modify_btn).performClick();
        PublishSearchCarActivity again = follow(mine, PublishSearchCarActivity.class);
        ((CheckBox) again.findViewById(R.id.liability_cb)).setChecked(true);
        again.findViewById(R.id.publish_btn).performClick();
        await(again::isFinishing);
        await(() -> ids(list).size() == 2);
        String copy = server.backend.db.get("carpooling").get(0).get("carpoolingId").getAsString();
        assertEquals("1", row("carpooling", copy).get("status").getAsString());
        assertEquals("保定站", row("carpooling", copy).get("start").getAsString());

        // Deleting the old post after the confirm dialog removes it from the list and from the
        // backend table.
        rowView(list, ids(list).indexOf(id)).findViewById(R.id.del_btn).performClick();
        confirm();
        await(() -> ids(list).equals(java.util.Collections.singletonList(copy)));
        assertEquals(null, row("carpooling", id));
    }

    // ---- conditions, my publications, modify ----

    @Test
    public void conditionsScreenAppliesToTheTabOfItsType() throws Exception {
        IndexActivity index = loggedIn("13900002115");
        String me = uid("13900002115");
        // Two type "2" trips that differ only in free seats, 1 and 4.
        String small = trip(me, "2", "保定", "北京", 1, day(2));
        String big = trip(me, "2", "保定", "北京", 4, day(2));
        CarpoolActivity screen = carpoolFromHome(index);
        RecyclerView all = tab(screen, 0);
        await(() -> ids(all).contains(small) && ids(all).contains(big));
        menu(screen, R.id.carpool_conditions);
        Intent asked = startedIntent(screen, CarpoolSelectConditionsActivity.class);
        // The conditions screen is built from the started intent, and its result is handed back by
        // hand below, because Robolectric runs neither step.
        CarpoolSelectConditionsActivity cond = org.robolectric.Robolectric.buildActivity(CarpoolSelectConditionsActivity.class, asked).setup().get();
        cond.findViewById(R.id.carpool_type).performClick();
        // Type row 2 gives type "2", and the seat input set to "3" becomes the nullCount
        // condition.
        pickRow(2);
        EditText count = HousingLike.edit(cond.findViewById(R.id.count));
        count.setText("3");
        cond.findViewById(R.id.select_ok_btn).performClick();
        assertTrue(cond.isFinishing());
        shadowOf(screen).receiveResult(asked, shadowOf(cond).getResultCode(), shadowOf(cond).getResultIntent());
        // Applying type "2" moves the pager to page 2 and stores the filter on carFragment.
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        CarpoolEntity applied = field(field(screen, "carFragment"), "carpool");
        assertEquals("2", applied.getType());
        assertEquals("3", applied.getNullCount());
        // the 车找人 tab shows for the first time with the filter: only the car with enough free seats
        RecyclerView people = field(field(screen, "carFragment"), "recyclerView");
        // The wait only proves that big arrives; the check after settle also requires that small,
        // with 1 seat below the 3 asked for, is absent.
        await(() -> ids(people).contains(big));
        settle();
        assertTrue(ids(people).contains(big) && !ids(people).contains(small));
    }

    @Test
    public void myPublicationsListOpensModifyWhichSavesAndCancels() throws Exception {
        IndexActivity index = loggedIn("13900002116");
        String me = uid("13900002116");
        String id = trip(me, "2", "保定", "北京", 2, day(2));
        CarpoolActivity screen = carpoolFromHome(index);
        shadowIdle();
        // Fragment 0 of the my-publications screen lists the live posts, here only the one trip.
        menu(screen, R.id.my_carpool);
        MyPublishCarpoolActivity pubs = follow(screen, MyPublishCarpoolActivity.class);
        shadowIdle();
        CarpoolListFragment live = (CarpoolListFragment) pubs.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = field(live, "recyclerView");
        await(() -> ids(list).equals(java.util.Collections.singletonList(id)));
        rowView(list, 0).performClick();
        ModifySearchCarOrPersonActivity modify = follow(pubs, ModifySearchCarOrPersonActivity.class);
        // For this type "2" trip the count input is hidden, and the free-seat input is the one
        // edited and saved through the toolbar menu.
        assertEquals(View.GONE, ((View) field(field(modify, "binding"), "countInput")).getVisibility());
        HousingLike.edit(field(field(modify, "binding"), "nullCountInput")).setText("5");
        menu(modify, R.id.save);
        await(modify::isFinishing);
        assertEquals("5", row("carpooling", id).get("nullCount").getAsString());

        // A second modify screen is built straight from the list item under the extra "modify";
        // its cancel button sets the trip's status to "2" and shows the cancel toast.
        ModifySearchCarOrPersonActivity cancel = org.robolectric.Robolectric.buildActivity(ModifySearchCarOrPersonActivity.class,
                new Intent().putExtra("modify", (CarpoolEntity) items(list).get(0))).setup().get();
        cancel.findViewById(R.id.publish_cancel_btn).performClick();
        await(cancel::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", row("carpooling", id).get("status").getAsString());
    }

    static class HousingLike {
        /**
         * Depth-first search for the first EditText at or under v; returns null if none, so
         * callers must target a view that holds one.
         */
        static EditText edit(View v) {
            if (v instanceof EditText) return (EditText) v;
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    EditText e = edit(((ViewGroup) v).getChildAt(i));
                    if (e != null) return e;
                }
            return null;
        }
    }
}
