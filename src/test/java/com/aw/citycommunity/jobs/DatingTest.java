/*
 * Drives the dating screens end to end under Robolectric against the in-process backend that the
 * AppTestCase base exposes through server.backend.db and call. Helpers insert posts straight into
 * the backend and reach the dating list from the home fragment. They read the list's adapter items
 * by reflection and fill the publish form by answering its dialogs and activity results. Each test
 * registers its own phone number and logs in first, because every screen is reached from the
 * IndexActivity that login returns. The tests then assert both on what the screens show and on the
 * rows stored in the backend tables.
 */
package com.aw.citycommunity.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.ui.activity.ComplainActivity;
import com.aw.citycommunity.ui.activity.DatingActivity;
import com.aw.citycommunity.ui.activity.DatingDetailActivity;
import com.aw.citycommunity.chat.activity.ChatActivity;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MyPubActivity;
import com.aw.citycommunity.ui.activity.MyPubDatingActivity;
import com.aw.citycommunity.ui.activity.OftenContactActivity;
import com.aw.citycommunity.ui.activity.PublishDatingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.fragment.HomeFragment;
import common.adapter.RecyclerListAdapter;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DatingTest extends AppTestCase {

    /**
     * Scans the backend's "user" table row by row for a matching telephone. If none matches it
     * throws an AssertionError carrying the phone, so a test stops at once instead of passing a
     * null id on to later calls.
     */
    static String uid(String phone) {
        for (JsonObject u : server.backend.db.get("user"))
            if (phone.equals(u.get("telephone").getAsString())) return u.get("userId").getAsString();
        throw new AssertionError(phone);
    }

    /**
     * Registers and logs in with the fixed password "pw". The ownership test reuses that password
     * later to switch to another registered user.
     */
    static IndexActivity loggedIn(String phone) throws Exception {
        registerUser(phone, "pw");
        return login(phone, "pw");
    }

    /** A dating post straight on the backend, as the publish screen sends it; returns its id. */
    static String seed(String userId, String name, String sex, String birthday) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("name", name);
        o.addProperty("sex", sex);
        o.addProperty("birthday", birthday);
        // Height, soliloquy and telephone are the same for every seeded post; only name, sex and
        // birthday vary, because those are what the filter and detail tests look at.
        o.addProperty("height", "170");
        o.addProperty("soliloquy", "hi");
        o.addProperty("telephone", "13700000000");
        call("jihuere/insertJihuere", o);
        // Reads row 0 of the table, so the returned id is that of the new post only when the
        // backend keeps the newest row first or the table held nothing before; the delete step
        // near the end also treats row 0 as the newest.
        return server.backend.db.get("jihuere").get(0).get("jihuereId").getAsString();
    }

    /**
     * Steps back the given number of years and then one more day, so the birthday is strictly
     * past; an age computed from it is the given number, for example 28 for yearsAgo(28), whether
     * or not the age rule counts a birthday falling today. The time part is the literal text
     * 00:00:00.
     */
    static String yearsAgo(int years) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.YEAR, -years);
        c.add(java.util.Calendar.DAY_OF_MONTH, -1);
        return new java.text.SimpleDateFormat("yyyy-MM-dd 00:00:00").format(c.getTime());
    }

    /**
     * Returns the HomeFragment's view, which is null until the fragment in the index container has
     * been created; this is why datingFromHome waits before touching it.
     */
    static View home(IndexActivity index) {
        return ((HomeFragment) index.getSupportFragmentManager().findFragmentById(R.id.index_fragment_layout)).getView();
    }

    static DatingActivity datingFromHome(IndexActivity index) throws Exception {
        // Clicking before both the fragment view and the dating tile exist would fail on a null
        // view, so the test polls until both are there.
        await(() -> home(index) != null && home(index).findViewById(R.id.index_service_dating_rl) != null);
        home(index).findViewById(R.id.index_service_dating_rl).performClick();
        return follow(index, DatingActivity.class);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) throws Exception {
        // When the adapter is not a RecyclerListAdapter, it is taken to be a wrapper, and the
        // adapter in its declared field "wrapped" is used instead; only one level of wrapping is
        // removed.
        RecyclerView.Adapter a = list.getAdapter();
        if (!(a instanceof RecyclerListAdapter)) {
            java.lang.reflect.Field f = a.getClass().getDeclaredField("wrapped");
            f.setAccessible(true);
            a = (RecyclerView.Adapter) f.get(a);
        }
        List<T> l = ((RecyclerListAdapter<T>) a).getItems();
        // A null item list becomes an empty list, so the awaits that call contains or isEmpty can
        // poll before the first load without throwing.
        return l == null ? new ArrayList<T>() : l;
    }

    static List<String> names(RecyclerView list) throws Exception {
        List<String> out = new ArrayList<>();
        // Each item is cast to DatingEntity, so this helper only fits lists of dating posts.
        for (Object d : items(list)) out.add(((DatingEntity) d).getName());
        return out;
    }

    /** Data row i (headers skipped), laid out as on a phone screen. */
    static View row(RecyclerView list, int i) {
        // A RecyclerView in a test has no child views until it is measured and laid out. The fixed
        // 1080 by 8000 size is tall enough to bind several rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        // Only children whose holder is an ItemViewHolder are counted, so header views never shift
        // the index. Asking for a row beyond those laid out throws IndexOutOfBoundsException.
        for (int c = 0; c < list.getChildCount(); c++)
            if (list.getChildViewHolder(list.getChildAt(c)) instanceof common.adapter.ItemViewHolder) out.add(list.getChildAt(c));
        return out.get(i);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException here.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** Opens drop-down tab i of the dating screen and picks option p. */
    static void pick(DatingActivity screen, int tab, int p) {
        // Steps from the drop-down menu down two levels to the tab strip. The code treats only
        // even child indexes as tabs, so tab 1 is child 2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.dropDownMenu)).getChildAt(0)).getChildAt(0);
        tabs.getChildAt(tab * 2).performClick();
        // Takes the tab-th ListView found under the menu, which assumes one options list per tab,
        // in tab order.
        ListView options = findList(screen.findViewById(R.id.dropDownMenu), tab);
        // Builds the option's row view from the adapter and passes p both as the position and as
        // the id.
        options.performItemClick(options.getAdapter().getView(p, null, options), p, p);
        // Runs pending main-looper work so that the filter change and its reload have started
        // before the caller begins polling.
        shadowIdle();
    }

    static ListView findList(View v, int nth) {
        List<ListView> all = new ArrayList<>();
        collect(v, all);
        return all.get(nth);
    }

    static void collect(View v, List<ListView> out) {
        if (v instanceof ListView) out.add((ListView) v);
        // Pre-order walk: a ListView is added before its own children are searched, so a list
        // nested inside another comes after its parent.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void browseFiltersBySexAndAge() throws Exception {
        IndexActivity index = loggedIn("13900002001");
        String me = uid("13900002001");
        seed(me, "A男25", "1", yearsAgo(25));
        seed(me, "B女40", "2", yearsAgo(40));
        seed(me, "C男60", "1", yearsAgo(60));
        DatingActivity screen = datingFromHome(index);
        RecyclerView list = field(screen, "recyclerView");
        await(() -> names(list).contains("A男25") && names(list).contains("C男60"));
        pick(screen, 0, 1);
        await(() -> !names(list).contains("B女40"));
        assertTrue(names(list).contains("A男25"));
        pick(screen, 1, 3);
        await(() -> !names(list).contains("A男25"));
        assertTrue(names(list).contains("C男60"));
        pick(screen, 0, 2);
        await(() -> names(list).isEmpty());
    }

    /**
     * Waits for the list to load, taps data row 0 and then waits until the detail screen's
     * "dating" field has been filled by its own request, so callers can read its views at once.
     */
    static DatingDetailActivity openFirst(DatingActivity screen) throws Exception {
        RecyclerView list = field(screen, "recyclerView");
        await(() -> !items(list).isEmpty());
        row(list, 0).performClick();
        DatingDetailActivity detail = follow(screen, DatingDetailActivity.class);
        await(() -> field(detail, "dating") != null);
        return detail;
    }

    static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        texts(a.getWindow().getDecorView(), out);
        return out;
    }

    static void texts(View v, List<String> out) {
        // Any TextView subclass counts, so EditText and Button texts are collected too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void detailOpensChatAndComplainForOthersButNotChatOnOwnPost() throws Exception {
        registerUser("13900002002", "pw");
        String owner = uid("13900002002");
        String id = seed(owner, "D女", "2", yearsAgo(28));
        IndexActivity index = loggedIn("13900002003");
        DatingDetailActivity detail = openFirst(datingFromHome(index));
        assertEquals(id, detail.getIntent().getStringExtra("id"));
        // The age label is the number 28 from yearsAgo(28) followed by the R.string.sui suffix.
        assertTrue(texts(detail).contains("28" + detail.getString(R.string.sui)));
        detail.findViewById(R.id.chat_view).performClick();
        assertEquals(owner, startedIntent(detail, ChatActivity.class).getStringExtra("userId"));
        detail.findViewById(R.id.complaints_view).performClick();
        Intent complain = startedIntent(detail, ComplainActivity.class);
        assertEquals("6", complain.getStringExtra("type"));
        assertEquals(id, complain.getStringExtra("resource_id"));

        login("13900002002", "pw");
        // Starts the list directly instead of going through the home screen, because the owner's
        // login just replaced the session.
        DatingDetailActivity own = openFirst(start(DatingActivity.class));
        own.findViewById(R.id.chat_view).performClick();
        // Activities started from the earlier detail screen are queued on that activity only, so
        // this fresh screen's queue tests only its own chat tap.
        assertNull(shadowOf(own).getNextStartedActivity());
    }

    // ---- publish ----

    static PublishDatingActivity publishFrom(DatingActivity screen) throws Exception {
        // Triggers the toolbar's publish item as a tap would, without having to find a menu view.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.menu_publish, 0);
        return follow(screen, PublishDatingActivity.class);
    }

    static Object binding(Activity a, String field) throws Exception {
        // Two reflective steps: first the activity's own "binding" field, then the named field
        // declared on that binding's class.
        java.lang.reflect.Field bf = a.getClass().getDeclaredField("binding");
        bf.setAccessible(true);
        Object b = bf.get(a);
        java.lang.reflect.Field f = b.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(b);
    }

    static void pickAvatar(PublishDatingActivity publish) throws Exception {
        // Grants storage and camera permissions up front so the photo flow does not stop at a
        // permission request.
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        publish.findViewById(R.id.photo_img).performClick();
        // The tap on the photo shows an action sheet, and row 0 of that sheet must start the image
        // selector; if it did not, startedIntent would not find one.
        pickRow(0);
        Intent pick = startedIntent(publish, MultiImageSelectorActivity.class);
        File png = new File(publish.getCacheDir(), "avatar.png");
        Bitmap bmp = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xffcc3366);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(png.getAbsolutePath());
        // Answers the selector with a real 24 by 24 PNG written to the cache directory, passing
        // its absolute path in the "select_result" list.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
    }

    /** Picks row i of the list in the dialog now showing (action sheet or picker). */
    static void pickRow(int i) {
        // Takes the first ListView inside the last dialog Robolectric recorded, so the action
        // sheet or picker must already have been shown by the preceding tap.
        ListView l = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0);
        l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
        shadowIdle();
    }

    static void pickBirthday(PublishDatingActivity publish, int year) {
        publish.findViewById(R.id.birthday_view).performClick();
        shadowIdle();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate counts from 0, so year 1990 with month 5 and day 1
        // becomes June 1, which the publish test checks as "1990-06-01".
        d.updateDate(year, 5, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowIdle();
    }

    static void pickContact(PublishDatingActivity publish, String name, String phone, String sex) throws Exception {
        publish.findViewById(R.id.select_contact_img).performClick();
        Intent asked = startedIntent(publish, OftenContactActivity.class);
        OftenContactEntity c = new OftenContactEntity();
        c.setName(name);
        c.setTelephone(phone);
        c.setSex(sex);
        // Skips the contact screen and returns its result directly: one entity under
        // "contact_entity" supplies name, telephone and sex together.
        shadowOf(publish).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("contact_entity", c));
    }

    @Test
    public void publishSendsTheFormAndTheListShowsIt() throws Exception {
        IndexActivity index = loggedIn("13900002004");
        DatingActivity screen = datingFromHome(index);
        PublishDatingActivity publish = publishFrom(screen);
        pickAvatar(publish);
        pickContact(publish, "E男", "13911110000", "1");
        pickBirthday(publish, 1990);
        ((EditText) binding(publish, "heightView")).setText("180");
        ((EditText) binding(publish, "soliloquyView")).setText("你好");
        publish.findViewById(R.id.industry_view).performClick();
        // Industry is chosen by row 2; its stored value is not asserted.
        pickRow(2);
        publish.findViewById(R.id.marital_view).performClick();
        pickRow(1);
        publish.findViewById(R.id.spouse_age_view).performClick();
        pickRow(0);
        publish.findViewById(R.id.publish_btn).performClick();
        await(publish::isFinishing);
        assertEquals("发布成功+5积分", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.backend.db.get("jihuere").get(0);
        assertEquals("E男", row.get("name").getAsString());
        assertEquals("13911110000", row.get("telephone").getAsString());
        assertEquals("180", row.get("height").getAsString());
        // Marital row 1 is stored as "2" and spouse-age row 0 as "1", so for these two pickers the
        // stored code is the row index plus one.
        assertEquals("2", row.get("marital").getAsString());
        assertEquals("1", row.get("spouseAge").getAsString());
        assertEquals(uid("13900002004"), row.get("userId").getAsString());
        assertTrue(row.get("birthday").getAsString().startsWith("1990-06-01"));
        // The stored avatar is an uploaded URL rather than the local file path, so it begins with
        // "http".
        assertTrue(row.get("avatarImg").getAsString().startsWith("http"));
        RecyclerView list = field(screen, "recyclerView");
        await(() -> names(list).contains("E男"));
    }

    /** Each missing field is refused in the form's order (avatar, name, phone, birthday, height, soliloquy) before any request. */
    @Test
    public void publishRefusesMissingFieldsInOrder() throws Exception {
        IndexActivity index = loggedIn("13900002005");
        PublishDatingActivity publish = publishFrom(datingFromHome(index));
        // getOrDefault covers the case where no post has ever been inserted and the table is
        // absent.
        int before = server.backend.db.getOrDefault("jihuere", new ArrayList<>()).size();
        View send = publish.findViewById(R.id.publish_btn);
        send.performClick();
        shadowIdle();
        assertEquals(publish.getString(R.string.publish_dating_validation_avatar), ShadowToast.getTextOfLatestToast());
        pickAvatar(publish);
        send.performClick();
        shadowIdle();
        assertEquals(publish.getString(R.string.publish_dating_validation_name), ShadowToast.getTextOfLatestToast());
        // The contact supplies both name and phone, so the phone check is passed without a toast
        // of its own being asserted.
        pickContact(publish, "F", "13911110001", "2");
        send.performClick();
        shadowIdle();
        assertEquals(publish.getString(R.string.publish_dating_validation_birthday), ShadowToast.getTextOfLatestToast());
        pickBirthday(publish, 1999);
        send.performClick();
        shadowIdle();
        assertEquals(publish.getString(R.string.publish_dating_validation_height), ShadowToast.getTextOfLatestToast());
        ((EditText) binding(publish, "heightView")).setText("165");
        send.performClick();
        shadowIdle();
        assertEquals(publish.getString(R.string.publish_dating_validation_soliloquy), ShadowToast.getTextOfLatestToast());
        shadowIdle();
        // The row count is unchanged and the screen is still open, so none of the refused taps
        // reached the backend or closed the form.
        assertEquals(before, server.backend.db.getOrDefault("jihuere", new ArrayList<>()).size());
        assertTrue(!publish.isFinishing());
    }

    // ---- my posts ----

    static MyPubDatingActivity myPosts(IndexActivity index) throws Exception {
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        // Runs the tab switch so the self-center fragment's views exist before they are looked up.
        shadowIdle();
        index.findViewById(R.id.self_center_my_pub_rl).performClick();
        MyPubActivity pub = follow(index, MyPubActivity.class);
        pub.findViewById(R.id.my_pub_dating_rl).performClick();
        return follow(pub, MyPubDatingActivity.class);
    }

    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        shadowIdle();
    }

    @Test
    public void myPostsWithdrawRepublishAndDelete() throws Exception {
        IndexActivity index = loggedIn("13900002006");
        String me = uid("13900002006");
        String id = seed(me, "G女", "2", yearsAgo(33));
        MyPubDatingActivity mine = myPosts(index);
        RecyclerView list = field(mine, "mRecyclerView");
        await(() -> names(list).equals(java.util.Arrays.asList("G女")));

        // withdraw: the post leaves the public list
        row(list, 0).findViewById(R.id.pub_btn).performClick();
        confirm();
        JsonObject post = server.backend.db.get("jihuere").get(0);
        // Withdrawal is checked both in the backend row and in the list's own item, where
        // publishStatus becomes "2".
        await(() -> "2".equals(post.get("publishStatus").getAsString()));
        await(() -> "2".equals(((DatingEntity) items(list).get(0)).getPublishStatus()));
        JsonObject ask = new JsonObject();
        // An empty request to the public index must return records whose JSON text does not
        // contain the withdrawn post's id.
        assertTrue(call("jihuere/jihuereIndex", ask).getAsJsonObject("result").getAsJsonArray("records").toString().indexOf(id) < 0);

        // republish: the form opens with the post's fields and publishes a new post
        row(list, 0).findViewById(R.id.pub_btn).performClick();
        PublishDatingActivity publish = follow(mine, PublishDatingActivity.class);
        DatingEntity copy = (DatingEntity) publish.getIntent().getSerializableExtra("entity");
        assertEquals("G女", copy.getName());
        // The copy carries no jihuereId, so publishing it inserts a second post instead of
        // changing the first.
        assertNull(copy.getJihuereId());
        // The avatar is not among the copied fields that let the publish succeed here, so it is
        // picked again.
        pickAvatar(publish);
        publish.findViewById(R.id.publish_btn).performClick();
        await(publish::isFinishing);
        // Subtracting other users' rows leaves this user's posts: the withdrawn original plus the
        // republished one, 2.
        assertEquals(2, server.backend.db.get("jihuere").size() - countOthers(me));
        await(() -> names(list).size() == 2);

        // delete the first row after confirming
        String newest = server.backend.db.get("jihuere").get(0).get("jihuereId").getAsString();
        row(list, 0).findViewById(R.id.del_btn).performClick();
        confirm();
        await(() -> names(list).size() == 1);
        // No stored row may still carry the id of the post that was row 0 when the delete was
        // tapped.
        for (JsonObject r : server.backend.db.get("jihuere")) assertTrue(!newest.equals(r.get("jihuereId").getAsString()));
    }

    /**
     * Counts the table's rows whose userId differs from the given one; rows of other users count,
     * those of this user do not.
     */
    static int countOthers(String me) {
        int n = 0;
        for (JsonObject r : server.backend.db.get("jihuere")) if (!me.equals(r.get("userId").getAsString())) n++;
        return n;
    }
}
