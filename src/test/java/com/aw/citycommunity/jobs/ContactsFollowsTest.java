/*
 * Drives the app's screens under Robolectric against an in-process server backend, and checks
 * results both on screen and in that backend's tables ("user", "relation", "link", "plantlet").
 * Every test logs in as ME through main(), which registers the four users only on its first call.
 * The @Before step then clears follows, contacts and the saved default contact. Static helpers
 * reach the state under test: table() copies rows under the backend's lock, items() unwraps list
 * adapters by reflection, rows() forces a layout to get row views, and type() fills form fields
 * through each screen's binding object. Tests navigate by clicking real views and using
 * follow/startedIntent to get the next screen.
 */
package com.aw.citycommunity.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.FriendDetailActivity;
import com.aw.citycommunity.entity.FocusEntity;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.ui.activity.FansFocusActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MyPlanteltActivity;
import com.aw.citycommunity.ui.activity.MyPubActivity;
import com.aw.citycommunity.ui.activity.MyTopicActivity;
import com.aw.citycommunity.ui.activity.OftenContactActivity;
import com.aw.citycommunity.ui.activity.PublishOftenContactActivity;
import com.aw.citycommunity.ui.activity.PublishSeekPlantletActivity;
import com.aw.citycommunity.ui.activity.RecommendPersonActivity;
import com.aw.citycommunity.ui.activity.SelectAddressActivity;
import com.aw.citycommunity.ui.activity.base.BaseTitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.fragment.FoundFragment;
import app.fragment.MeetFragment;
import common.adapter.ItemViewHolder;
import common.adapter.RecyclerListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsFollowsTest extends AppTestCase {

    /**
     * Each password is "pw" plus the last four digits, since substring(7) of an 11-digit number
     * keeps characters 7 to 10; for ME, "13900002211" gives "pw2211".
     */
    static final String ME = "13900002211", FAN = "13900002212", IDOL = "13900002213", FAR = "13900002214";
    static boolean registered;

    /**
     * Registers the users on the first call only, then logs in again as ME on every call and idles
     * the main looper before returning the index screen.
     */
    static IndexActivity main() throws Exception {
        if (!registered) {
            // The passwords come from the same rule used in the login below, so the two must stay
            // in step.
            for (String p : new String[]{ME, FAN, IDOL, FAR}) registerUser(p, "pw" + p.substring(7));
            registered = true;
        }
        IndexActivity index = login(ME, "pw" + ME.substring(7));
        // Lets the work posted during login run before the caller clicks anything on the returned
        // screen.
        shadowIdle();
        return index;
    }

    /** Each test starts with no follows, no contacts and no saved default contact. */
    @Before
    public void clean() {
        // Locks the backend object so that clearing the tables never overlaps a request the server
        // is handling.
        synchronized (server.backend) {
            // getOrDefault hands back a new throwaway list when a table does not exist yet, so
            // clearing a missing table does nothing and cannot throw.
            server.backend.db.getOrDefault("relation", new ArrayList<>()).clear();
            server.backend.db.getOrDefault("link", new ArrayList<>()).clear();
        }
        // Removing the stored default makes savedDefault() return null until a contact list load
        // stores one again.
        PreferenceHelper.getInstance(ChatApplication.getInstance()).remove("def_contact");
    }

    /**
     * Linear search of the user table by telephone. It fails the test with the phone number as the
     * message when no user matches.
     */
    static String userId(String phone) {
        for (JsonObject u : server.backend.db.get("user"))
            if (phone.equals(u.get("telephone").getAsString())) return u.get("userId").getAsString();
        throw new AssertionError(phone);
    }

    /** A copy of a server table, taken while the server handles no request. */
    static List<JsonObject> table(String name) {
        synchronized (server.backend) {
            // Returns a snapshot copy, so callers can iterate while the server keeps changing the
            // live table.
            return new ArrayList<>(server.backend.db.getOrDefault(name, new ArrayList<>()));
        }
    }

    /**
     * Returns the first follow row from one user to the other, or null. Tests poll this with await
     * until the server has written or removed the row.
     */
    static JsonObject relation(String from, String to) {
        for (JsonObject r : table("relation"))
            if (userId(from).equals(r.get("fromUserId").getAsString()) && userId(to).equals(r.get("toUserId").getAsString())) return r;
        return null;
    }

    /**
     * Creates the follow through the server's relation/insert request, so the row gets whatever
     * fields that request writes, such as the relationId that later tests compare.
     */
    static void follows(String from, String to) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("fromUserId", userId(from));
        o.addProperty("toUserId", userId(to));
        // call is used here to send a request straight to the server without going through any
        // screen.
        call("relation/insert", o);
    }

    /**
     * First contact row with this exact name, or null. The edit and delete tests use the null
     * result to show that a row is gone.
     */
    static JsonObject contact(String name) {
        for (JsonObject r : table("link"))
            if (name.equals(r.get("name").getAsString())) return r;
        return null;
    }

    /**
     * Contacts always belong to ME and always have sex "1". Tests pass patientia "1" for the
     * contact they expect to become the default and "2" otherwise.
     */
    static void seedContact(String name, String phone, String patientia) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId(ME));
        o.addProperty("name", name);
        o.addProperty("telephone", phone);
        o.addProperty("sex", "1");
        o.addProperty("patientia", patientia);
        call("link/create", o);
    }

    /**
     * XRecyclerView and similar lists wrap the app's adapter. The loop follows each wrapper's
     * private "wrapped" field until it reaches the RecyclerListAdapter that holds the data.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        // A wrapper without a "wrapped" field ends the test with an AssertionError instead of
        // looping forever.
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
        // A null item list becomes an empty one, so await predicates can call contains or size
        // while the list is still loading.
        return l == null ? new ArrayList<>() : l;
    }

    /**
     * Caller must pass a contact list; the cast fails on any other item type.
     */
    static List<String> contactNames(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : items(list)) out.add(((OftenContactEntity) o).getName());
        return out;
    }

    /**
     * Gives the userId of each FocusEntity row, in list order, so tests can compare order as well
     * as content.
     */
    static List<String> users(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : items(list)) out.add(((FocusEntity) o).getUserId());
        return out;
    }

    /**
     * Looks up a published seek-plantlet entry by name, or returns null while the publish request
     * has not reached the server.
     */
    static JsonObject plantlet(String name) {
        for (JsonObject r : table("plantlet"))
            if (name.equals(r.get("name").getAsString())) return r;
        return null;
    }

    /**
     * Measures and lays out the list at 1080 by 5000 pixels so that child views exist to click.
     * Only ItemViewHolder children are kept, which drops header and footer views. Row i then
     * matches item i as long as every item fits in the 5000 pixels.
     */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof ItemViewHolder) out.add(list.getChildAt(i));
        return out;
    }

    /**
     * Moves the looper clock one second forward and also waits 600 ms of real time, so the next
     * tap on an already tapped control counts as a new tap.
     */
    static void later() throws InterruptedException {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(600); // the tap guards read the wall clock
    }

    /**
     * Idles first so that a toast posted to the looper has been shown before its text is read; the
     * result is null if no toast has been shown.
     */
    static String toast() {
        shadowIdle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms (second button) the ConfirmDialog now showing. */
    static void confirm() {
        // Works on whatever dialog was shown last, so it must be called right after the click that
        // opens the confirm dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup buttons = d.findViewById(R.id.confirm_buttons_ll);
        // Child 1 is the confirm button; the unfollow test clicks child 0 to cancel.
        buttons.getChildAt(1).performClick();
    }

    /**
     * Depth-first, pre-order search; returns the first view of the type (the view itself if it
     * matches), or null.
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

    /** Types into the form field the screen's binding holds under the given name. */
    static void type(Activity a, String field, String text) throws Exception {
        java.lang.reflect.Field bf = a.getClass().getDeclaredField("binding");
        bf.setAccessible(true);
        Object binding = bf.get(a);
        java.lang.reflect.Field f = binding.getClass().getDeclaredField(field);
        f.setAccessible(true);
        View v = (View) f.get(binding);
        // Some binding fields hold a container rather than the text box, so the first EditText
        // inside it is used.
        EditText e = v instanceof EditText ? (EditText) v : find(v, EditText.class);
        e.setText(text);
    }

    /**
     * Lays the list out again on every call, so the row views match the current items.
     */
    static View row(RecyclerView list, int i) {
        return rows(list).get(i);
    }

    static OftenContactEntity savedDefault() {
        return PreferenceHelper.getInstance(ChatApplication.getInstance()).getObject("def_contact",
                new TypeToken<OftenContactEntity>() {}.getType());
    }

    // ---- C1 / C2 often-used contacts, reached from a publish form ----

    static PublishSeekPlantletActivity publishForm() throws Exception {
        // Path to a fresh seek-plantlet publish form: self-centre tab, "my publications", the
        // seek-plantlet list, then that list's publish menu item. Each step gets the next screen
        // through follow.
        IndexActivity index = main();
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        // The self-centre page must be shown before its rows can be found by id.
        shadowIdle();
        index.findViewById(R.id.self_center_my_pub_rl).performClick();
        MyPubActivity pubs = follow(index, MyPubActivity.class);
        pubs.findViewById(R.id.my_pub_seek_plantelt_rl).performClick();
        MyPlanteltActivity mine = follow(pubs, MyPlanteltActivity.class);
        mine.getToolbar().getMenu().performIdentifierAction(R.id.menu_publish, 0);
        return follow(mine, PublishSeekPlantletActivity.class);
    }

    /**
     * The contact picker opens from the form's select-contact icon.
     */
    static OftenContactActivity contacts(Activity form) throws Exception {
        form.findViewById(R.id.select_contact_img).performClick();
        return follow(form, OftenContactActivity.class);
    }

    /**
     * Waits for the list view, since it is absent while the screen shows its loading state.
     */
    static RecyclerView contactList(OftenContactActivity a) throws Exception {
        await(() -> a.findViewById(R.id.xrecycler_view) != null);
        return a.findViewById(R.id.xrecycler_view);
    }

    /** Taps the screen's view once it shows (while a load is showing, the state view stands in its place). */
    static void tap(Activity a, int id) throws Exception {
        // Waits before clicking because findViewById returns null while the loading state stands
        // in for the view.
        await(() -> a.findViewById(id) != null);
        a.findViewById(id).performClick();
    }

    /**
     * Triggers the toolbar "save" item as if it were tapped.
     */
    static void save(BaseTitleActivity a) {
        a.getToolbar().getMenu().performIdentifierAction(R.id.save, 0);
    }

    /**
     * Checks that picking a seeded contact fills the form. The picker is built by hand from the
     * started intent, so its result can be handed back to the form with receiveResult.
     */
    @Test
    public void pickAContactForAPublishForm() throws Exception {
        main();
        // Seeded through the server before the form opens, so the picker's first load already
        // contains it.
        seedContact("孙经理", "13544443333", "2");
        PublishSeekPlantletActivity form = publishForm();
        form.findViewById(R.id.select_contact_img).performClick();
        // The same intent is later passed to receiveResult so that the form sees a reply to its
        // own request.
        Intent asked = startedIntent(form, OftenContactActivity.class);
        // setup() runs the picker through its lifecycle up to resumed, which starts its list load.
        OftenContactActivity picker = Robolectric.buildActivity(OftenContactActivity.class, asked).setup().get();
        RecyclerView list = contactList(picker);
        await(() -> contactNames(list).contains("孙经理"));
        row(list, contactNames(list).indexOf("孙经理")).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Hands the picker's result code and intent back to the form, as a real return from the
        // picker would.
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // mboundView2 and mboundView3 are generated binding field names on the form. The test
        // fills them with a name and the digit "2".
        type(form, "mboundView2", "柳树");
        type(form, "mboundView3", "2");
        form.findViewById(R.id.publish_btn).performClick();
        await(() -> plantlet("柳树") != null);
        // The published row's link and telephone can only come from the picked contact, since the
        // form's contact fields were never typed into.
        assertEquals("孙经理", plantlet("柳树").get("link").getAsString());
        assertEquals("13544443333", plantlet("柳树").get("telephone").getAsString());
    }

    /**
     * Adds a contact with the switch turned on. The test checks the server row, the saved default
     * and the row's default label, then checks that a later form with no contact chosen publishes
     * with the default.
     */
    @Test
    public void addADefaultContactThatNewPublishFormsFillIn() throws Exception {
        // Starts with an empty contact table, which the @Before step guarantees.
        OftenContactActivity picker = contacts(publishForm());
        RecyclerView list = contactList(picker);
        tap(picker, R.id.add_contact_view);
        PublishOftenContactActivity add = follow(picker, PublishOftenContactActivity.class);
        type(add, "nameField", "周主任");
        type(add, "telephoneField", "13522221111");
        // Turning on this switch is what makes the saved row carry patientia "1" in the assertion
        // below.
        add.findViewById(R.id.push_switch_btn).performClick();
        save(add);
        await(add::isFinishing);
        JsonObject saved = contact("周主任");
        assertEquals("13522221111", saved.get("telephone").getAsString());
        // The switch state reaches the server as patientia "1"; without the tap above this
        // assertion would fail.
        assertEquals("1", saved.get("patientia").getAsString());
        assertEquals(userId(ME), saved.get("userId").getAsString());
        // the list reloads on the add event and keeps the new default
        await(() -> contactNames(list).contains("周主任"));
        await(() -> savedDefault() != null && "周主任".equals(savedDefault().getName()));
        assertEquals(View.VISIBLE, row(list, contactNames(list).indexOf("周主任")).findViewById(R.id.def_link_tv).getVisibility());

        // A new form from a new login. No contact is picked, so the link checked below can only
        // come from the stored default.
        PublishSeekPlantletActivity next = publishForm();
        type(next, "mboundView2", "杨树");
        type(next, "mboundView3", "9");
        next.findViewById(R.id.publish_btn).performClick();
        await(() -> plantlet("杨树") != null);
        assertEquals("周主任", plantlet("杨树").get("link").getAsString());
    }

    /**
     * Seeds twelve contacts so the list has a second page, renames one and deletes another. It
     * checks the server rows and that the reload after the delete shows only the first page.
     */
    @Test
    public void editAndDeleteContacts() throws Exception {
        main();
        // Phones are "1351111010" plus the digit; for example i = 3 gives "13511110103".
        for (int i = 0; i < 10; i++) seedContact("客户" + i, "1351111010" + i, "2");
        seedContact("吴老师", "13511110000", "2");
        seedContact("郑师傅", "13511110001", "2");
        OftenContactActivity picker = contacts(publishForm());
        RecyclerView list = contactList(picker);
        await(() -> contactNames(list).contains("吴老师") && contactNames(list).contains("郑师傅"));

        // Opens the editor from that row's edit control rather than from a tap on the row.
        row(list, contactNames(list).indexOf("吴老师")).findViewById(R.id.edit_view).performClick();
        PublishOftenContactActivity edit = follow(picker, PublishOftenContactActivity.class);
        type(edit, "nameField", "吴教授");
        save(edit);
        await(edit::isFinishing);
        // The old name is gone and the phone is unchanged, so the edit changed the existing
        // contact and the test checks that no other row is left behind.
        assertNull(contact("吴老师"));
        assertEquals("13511110000", contact("吴教授").get("telephone").getAsString());
        await(() -> contactNames(list).contains("吴教授"));

        // the second page is loaded first; the reload after the delete starts again at page 1
        java.lang.reflect.Field footers = com.zenriren.view.XRecyclerView.class.getDeclaredField("mFootViews");
        footers.setAccessible(true);
        ((View) ((List<?>) footers.get(list)).get(0)).performClick();
        // Twelve names means both pages are shown: the first ten plus the two left.
        await(() -> contactNames(list).size() == 12);
        row(list, contactNames(list).indexOf("郑师傅")).findViewById(R.id.del_view).performClick();
        confirm();
        // Eleven contacts remain, but only ten show, which is the first page reloaded without the
        // second.
        await(() -> contactNames(list).size() == 10);   // page 1 again, without the deleted one
        assertTrue(!contactNames(list).contains("郑师傅"));
        assertNull(contact("郑师傅"));
        assertTrue(contactNames(list).contains("吴教授"));
    }

    /**
     * Saves an empty form and then a form with only a name. The test checks the validation toasts
     * and that the link table and the screen are unchanged.
     */
    @Test
    public void aContactWithoutNameOrPhoneIsRefusedBeforeAnyRequest() throws Exception {
        OftenContactActivity picker = contacts(publishForm());
        tap(picker, R.id.add_contact_view);
        PublishOftenContactActivity add = follow(picker, PublishOftenContactActivity.class);
        // Row count before saving, to show afterwards that no create request reached the server.
        int before = table("link").size();
        save(add);
        // The empty form is refused for the missing name first; the phone check is reached only
        // once a name is typed.
        assertEquals(add.getString(R.string.carpool_validation_name), toast());
        type(add, "nameField", "无号码");
        save(add);
        assertEquals(add.getString(R.string.position_validation_phone), toast());
        // Gives any request that had been sent time to arrive before the table is counted again.
        Thread.sleep(300);
        shadowIdle();
        assertEquals(before, table("link").size());
        assertTrue(!add.isFinishing());
    }

    /**
     * The contact seeded with patientia "1" becomes the saved default when the list loads. Once it
     * is deleted the reloaded list has no default, and the stored one stays unchanged.
     */
    @Test
    public void theFirstDefaultOfTheListIsKeptAndAListWithoutOneKeepsTheOldDefault() throws Exception {
        main();
        // Seeded in this order, with only the first marked "1", so the list holds exactly one
        // default.
        seedContact("旧默认", "13500000001", "1");
        seedContact("非默认", "13500000002", "2");
        OftenContactActivity picker = contacts(publishForm());
        RecyclerView list = contactList(picker);
        await(() -> contactNames(list).contains("非默认"));
        // The default was stored by the list load alone, since nothing was picked or edited.
        assertEquals("旧默认", savedDefault().getName());
        // the default is deleted: the list then has none and the saved default stays as it was
        row(list, contactNames(list).indexOf("旧默认")).findViewById(R.id.del_view).performClick();
        // Confirms the delete in the dialog opened by the delete tap.
        confirm();
        await(() -> !contactNames(list).contains("旧默认"));
        await(() -> contact("旧默认") == null);
        // The stored default still names a contact that no longer exists on the server.
        assertEquals("旧默认", savedDefault().getName());
    }

    // ---- F1 follows and fans ----

    static FansFocusActivity fansFocus() throws Exception {
        // Opens the follows and fans screen from the self-centre tab's fans row.
        IndexActivity index = main();
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_fans_rl).performClick();
        return follow(index, FansFocusActivity.class);
    }

    /**
     * Page 0 holds the follows list and page 1 the fans list. The fragment is taken by the same
     * index, so this assumes the fragment manager lists the pages in pager order.
     */
    static RecyclerView tab(FansFocusActivity a, int i) throws Exception {
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        shadowIdle();
        // The fragment exists only after the pager has switched to the page and the looper has
        // been idled.
        Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        // Each page has its own list id, so the id has to match the page index.
        int id = i == 0 ? R.id.my_focus_recycle_view : R.id.my_fans_recycle_view;
        await(() -> f.getView() != null && f.getView().findViewById(id) != null);
        return f.getView().findViewById(id);
    }

    /**
     * FAN follows ME and ME follows IDOL, so each list must hold exactly one user, and a tap on
     * each row opens that user's profile.
     */
    @Test
    public void followsAndFansListsOpenProfiles() throws Exception {
        main();
        // Created through the server before the screen opens, so the first load of each list
        // already shows it.
        follows(FAN, ME);
        follows(ME, IDOL);
        FansFocusActivity ff = fansFocus();
        RecyclerView focus = tab(ff, 0);
        // Comparing with a one-element list checks both the content and that there is no other
        // entry.
        await(() -> users(focus).equals(java.util.Collections.singletonList(userId(IDOL))));
        row(focus, 0).performClick();
        // The user_id extra is checked to be the tapped row's user.
        assertEquals(userId(IDOL), startedIntent(ff, FriendDetailActivity.class).getStringExtra("user_id"));

        RecyclerView fans = tab(ff, 1);
        await(() -> users(fans).equals(java.util.Collections.singletonList(userId(FAN))));
        row(fans, 0).performClick();
        assertEquals(userId(FAN), startedIntent(ff, FriendDetailActivity.class).getStringExtra("user_id"));
    }

    /**
     * Following a fan back adds a new server relation, puts the fan in the follows list, replaces
     * the fans row's relationId with the server's, and raises the logged-in user's follow count by
     * one.
     */
    @Test
    public void followAFanBackThenBothListsShowIt() throws Exception {
        main();
        follows(FAN, ME);
        FansFocusActivity ff = fansFocus();
        RecyclerView focus = tab(ff, 0);
        RecyclerView fans = tab(ff, 1);
        await(() -> users(fans).contains(userId(FAN)));
        // The fans list holds only FAN, so item 0 is that fan.
        FocusEntity fan = (FocusEntity) items(fans).get(0);
        assertEquals("2", fan.getRelationId()); // not followed back yet
        // The count is kept as a string. A starting "4", for example, must read "5" after the
        // follow.
        int cares = Integer.parseInt(ChatApplication.getInstance().getUser().getCares());
        row(fans, 0).findViewById(R.id.recommend_focus_img).performClick();
        // The follow reaches the server before any list is checked.
        await(() -> relation(ME, FAN) != null);
        await(() -> users(focus).contains(userId(FAN)));
        // Waits until the row holds something other than "2" before comparing it with the server's
        // relationId.
        await(() -> !"2".equals(((FocusEntity) items(fans).get(0)).getRelationId()));
        // The row must now hold the id of the new server relation.
        assertEquals(relation(ME, FAN).get("relationId").getAsString(), ((FocusEntity) items(fans).get(0)).getRelationId());
        assertEquals(String.valueOf(cares + 1), ChatApplication.getInstance().getUser().getCares());
        // Following back adds a relation in the other direction and leaves FAN's own follow in
        // place.
        assertTrue(relation(FAN, ME) != null);
    }

    /**
     * Tapping the follow icon on a followed user asks first. Cancel leaves the follow; a later tap
     * with confirm removes it from the server and from the list.
     */
    @Test
    public void unfollowAsksFirstAndCancelKeepsTheFollow() throws Exception {
        main();
        follows(ME, IDOL);
        FansFocusActivity ff = fansFocus();
        RecyclerView focus = tab(ff, 0);
        await(() -> users(focus).contains(userId(IDOL)));
        row(focus, 0).findViewById(R.id.recommend_focus_img).performClick();
        // The unfollow tap must have opened this dialog; child 0 of its button row is used as
        // cancel.
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.confirm_buttons_ll)).getChildAt(0).performClick();
        // Waits so that any unfollow request that had been sent would have reached the server
        // before the check.
        Thread.sleep(300);
        shadowIdle();
        assertTrue(relation(ME, IDOL) != null);
        // Moves past the tap guard so that the second tap on the same icon is not ignored.
        later();
        row(focus, 0).findViewById(R.id.recommend_focus_img).performClick();
        confirm();
        await(() -> relation(ME, IDOL) == null);
        await(() -> !users(focus).contains(userId(IDOL)));
    }

    // ---- F2 / F3 people nearby, the Found tab ----

    static void placeAt(String phone, double lat, double lng) {
        // Writes lat and lng as strings into every user row with this phone. The lock keeps the
        // change from overlapping a request the server is handling.
        synchronized (server.backend) {
            for (JsonObject u : server.backend.db.get("user"))
                if (phone.equals(u.get("telephone").getAsString())) {
                    u.addProperty("lat", String.valueOf(lat));
                    u.addProperty("lng", String.valueOf(lng));
                }
        }
    }

    /**
     * On the Found tab the nearby list puts the user nearest the chosen place first and leaves ME
     * out. After a place is picked the list reloads for it, two quick follow taps each update
     * their own row, and a tap on a row opens that user's topics.
     */
    @Test
    public void foundTabListsPeopleNearAPickedPlaceAndFollowsOne() throws Exception {
        IndexActivity index = main();
        // FAN sits near the place the list starts with, FAR near the place picked later, and IDOL
        // far from both, so the first row shows which place is in use.
        placeAt(FAN, 38.47, 115.06);    // near the default place
        placeAt(FAR, 30.60, 114.30);    // near the place picked below
        placeAt(IDOL, 20.00, 100.00);
        index.findViewById(R.id.index_navbar_friend_rl).performClick();
        shadowIdle();
        FoundFragment found = null;
        // Keeps the last FoundFragment in the manager's list; if none is present, the next line
        // fails with a NullPointerException.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) if (f instanceof FoundFragment) found = (FoundFragment) f;
        ViewPager pager = found.getView().findViewById(R.id.viewpager);
        // Checks the title of pager page 1, so the tab's pages are laid out as the test expects.
        assertEquals("抽奖", pager.getAdapter().getPageTitle(1).toString());
        // MeetFragment is taken as the first child fragment of the Found page and holds the nearby
        // list.
        MeetFragment meet = (MeetFragment) found.getChildFragmentManager().getFragments().get(0);
        await(() -> meet.getView() != null && meet.getView().findViewById(R.id.recommend_recycle_view) != null);
        RecyclerView near = meet.getView().findViewById(R.id.recommend_recycle_view);
        // At least three entries: FAN, FAR and IDOL, with ME left out as checked below.
        await(() -> users(near).size() >= 3 && users(near).get(0).equals(userId(FAN)));
        assertTrue(!users(near).contains(userId(ME)));

        found.getView().findViewById(R.id.search_location).performClick();
        // The location search opens the address picker; its intent is reused so that the reply
        // matches the request.
        Intent asked = startedIntent(index, SelectAddressActivity.class);
        PoiInfo poi = new PoiInfo();
        poi.location = new LatLng(30.59, 114.31);
        ArrayList<PoiInfo> pois = new ArrayList<>();
        pois.add(poi);
        // A reply with one PoiInfo near FAR, chosen at position 0, as if the user had picked that
        // place.
        shadowOf(index).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(SelectAddressActivity.POI_LIST_KEY, pois).putExtra(SelectAddressActivity.SELECT_POI_POS_KEY, 0));
        // The reload around the picked place puts FAR first.
        await(() -> users(near).size() >= 3 && users(near).get(0).equals(userId(FAR)));

        // Follows the first row, which is FAR.
        rows(near).get(0).findViewById(R.id.recommend_focus_img).performClick();
        // a second row is followed before the first answer is in: each answer marks its own row
        Thread.sleep(600);
        // The second tap comes 600 ms after the first, so the wall-clock tap guard lets it
        // through.
        rows(near).get(1).findViewById(R.id.recommend_focus_img).performClick();
        await(() -> relation(ME, FAR) != null);
        // Both rows must change from "2", so each reply updates its own row and not only the most
        // recent one.
        await(() -> !"2".equals(((FocusEntity) items(near).get(0)).getRelationId())
                && !"2".equals(((FocusEntity) items(near).get(1)).getRelationId()));
        // Row 0's relationId must be the id of the server's ME-to-FAR relation.
        assertEquals(relation(ME, FAR).get("relationId").getAsString(), ((FocusEntity) items(near).get(0)).getRelationId());
        rows(near).get(0).performClick();
        // A tap on a nearby row opens MyTopicActivity for that user, not the profile screen used
        // by the fans lists.
        assertEquals(userId(FAR), startedIntent(index, MyTopicActivity.class).getStringExtra("circles_user_id"));
    }

    /**
     * Drains every started intent and reports whether any was the system permission request. The
     * drain also throws away intents left from earlier steps.
     */
    static boolean askedForPermissions(Activity a) {
        boolean asked = false;
        Intent i;
        // getNextStartedActivity removes each intent as it is read, so a second call sees only
        // newer intents.
        while ((i = shadowOf(a).getNextStartedActivity()) != null)
            asked |= "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction());
        return asked;
    }

    /**
     * With location permission granted, opening the Found tab asks for nothing; with it denied,
     * the tab asks again.
     */
    @Test
    public void foundTabAsksForLocationOnlyWhileItIsNotGranted() throws Exception {
        // Both the fine and the coarse location permission are granted and denied together.
        String[] location = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(ChatApplication.getInstance()).grantPermissions(location);
        IndexActivity granted = main();
        // Clears intents started during login, so the check below sees only those from the tab
        // click.
        askedForPermissions(granted);
        granted.findViewById(R.id.index_navbar_friend_rl).performClick();
        shadowIdle();
        // Granted permission means the tab started no permission request.
        assertTrue(!askedForPermissions(granted));

        // Denying on the application object applies to the next index screen as well.
        shadowOf(ChatApplication.getInstance()).denyPermissions(location);
        IndexActivity denied = main();
        // Again drains the login intents so that only the tab click's requests are counted.
        askedForPermissions(denied);
        denied.findViewById(R.id.index_navbar_friend_rl).performClick();
        shadowIdle();
        // The tab asks for permission while it is denied.
        assertTrue(askedForPermissions(denied));
    }

    /**
     * With no stored user info, the nearby screen starts at its built-in place, so FAN, placed
     * near that spot, is listed first.
     */
    @Test
    public void peopleNearbyStartsAtTheDefaultPlaceWhenNoneIsSaved() throws Exception {
        main();
        placeAt(FAN, 38.47, 115.06);
        // FAR gets FAN's two numbers in the other order, so FAN can only come first if latitude
        // and longitude are read the right way round.
        placeAt(FAR, 115.06, 38.47);
        placeAt(IDOL, 20.00, 100.00);
        // Clears the USER_INFO preferences synchronously with commit, so the screen built next
        // finds nothing stored.
        ChatApplication.getInstance().getSharedPreferences("USER_INFO", 0).edit().clear().commit();
        // Built directly rather than reached through the Found tab, so this test never goes
        // through the tab's place picker.
        RecommendPersonActivity nearby = Robolectric.buildActivity(RecommendPersonActivity.class).setup().get();
        await(() -> nearby.findViewById(R.id.recommend_recycle_view) != null);
        RecyclerView near = nearby.findViewById(R.id.recommend_recycle_view);
        await(() -> users(near).size() >= 3);
        // FAN comes first only when the list centres on the default place.
        assertEquals(userId(FAN), users(near).get(0));
    }
}
