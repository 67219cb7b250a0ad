/*
 * Robolectric tests that drive the app's seedling-trading screens (browsing, sale and wanted
 * details, publishing, and the user's own posts) against the backend table reached through
 * server.backend.db. Static helpers do the shared work: main() logs in, seed() writes rows through
 * call(), and record() reads rows back. The tests open screens through the same taps a user would
 * make, and items()/names()/rows() read the list on screen so it can be checked against the stored
 * rows. Users are registered only once per loaded class, and seed() needs main() to run first so
 * that userId() can find the owner.
 */
package com.aw.citycommunity.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.ChatActivity;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.ui.activity.ComplainActivity;
import com.aw.citycommunity.ui.activity.EditSelectImageActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MyPlanteltActivity;
import com.aw.citycommunity.ui.activity.MyPubActivity;
import com.aw.citycommunity.ui.activity.PlantletActivity;
import com.aw.citycommunity.ui.activity.PlantletDetailActivity;
import com.aw.citycommunity.ui.activity.PublishPlantletActivity;
import com.aw.citycommunity.ui.activity.PublishSeekPlantletActivity;
import com.aw.citycommunity.ui.activity.SeekPlantletDetialActivity;
import com.aw.citycommunity.ui.activity.base.BaseTitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import common.adapter.ItemViewHolder;
import common.adapter.RecyclerListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlantletTest extends AppTestCase {

    /**
     * ME logs in and owns the "my posts" rows; OTHER owns the rows that ME browses, dials, chats
     * with and complains about.
     */
    static final String ME = "13900002201", OTHER = "13900002202";
    /**
     * Static, so later main() calls in the same loaded class skip registration and only log in.
     */
    static boolean registered;

    /**
     * Registers both users on the first call, logs ME in, then idles the main looper so the index
     * screen has run its posted work before taps.
     */
    static IndexActivity main() throws Exception {
        if (!registered) {
            registerUser(ME, "pw2201");
            registerUser(OTHER, "pw2202");
            registered = true;
        }
        IndexActivity index = login(ME, "pw2201");
        shadowIdle();
        return index;
    }

    /**
     * Linear scan of the user table by telephone. It throws AssertionError carrying the phone when
     * the user is not registered, so main() must have run first.
     */
    static String userId(String phone) {
        for (JsonObject u : server.backend.db.get("user"))
            if (phone.equals(u.get("telephone").getAsString())) return u.get("userId").getAsString();
        throw new AssertionError(phone);
    }

    /** Posts a plantlet as the publish screens would, for the given owner. */
    static JsonObject seed(String owner, String type, String name, String count, String... kv) throws Exception {
        // The fixed link and telephone are defaults. The kv pairs are added afterwards, so a pair
        // with either key overwrites them.
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId(owner));
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("count", count);
        o.addProperty("link", "李四");
        o.addProperty("telephone", "13755556666");
        // kv is read as key, value pairs. An odd count would index past the end.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        call("plantlet/insertPlantlet", o);
        // Returns the first row in table order with that name, so it can differ from the row just
        // inserted when names repeat.
        return record("name", name);
    }

    /**
     * Copies the table while holding the backend's lock so the scan does not race server writes.
     * It returns null when the table is absent or no row matches, and it compares values by their
     * string form.
     */
    static JsonObject record(String field, String value) {
        List<JsonObject> rows;
        synchronized (server.backend) {
            rows = new ArrayList<>(server.backend.db.getOrDefault("plantlet", new ArrayList<>()));
        }
        for (JsonObject r : rows)
            if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
        return null;
    }

    /**
     * Polls until the list view exists, since the screen or fragment may not have inflated it yet.
     */
    static RecyclerView list(View root) throws Exception {
        await(() -> root.findViewById(R.id.xrecycler_view) != null);
        return root.findViewById(R.id.xrecycler_view);
    }

    @SuppressWarnings("unchecked")
    static List<PlantletEntity> items(RecyclerView list) {
        // Walks down through adapters that hold their inner adapter in a field named "wrapped"
        // until it reaches the RecyclerListAdapter. Any other wrapper fails as an AssertionError.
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
        return ((RecyclerListAdapter<PlantletEntity>) a).getItems();
    }

    /**
     * Yields an empty list when the adapter's items are null, so await predicates see [] instead
     * of throwing.
     */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        List<PlantletEntity> l = items(list);
        if (l != null) for (PlantletEntity p : l) out.add(p.getName());
        return out;
    }

    static void awaitItems(RecyclerView list, Predicate<List<String>> p) throws Exception {
        await(() -> p.test(names(list)));
    }

    static List<View> rows(RecyclerView list) {
        // Forces measure and layout in a 1080x5000 viewport so the RecyclerView binds child views
        // without a real window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> out = new ArrayList<>();
        // Keeps only ItemViewHolder children, so header and footer views do not shift the
        // positions that row() relies on.
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof ItemViewHolder) out.add(list.getChildAt(i));
        return out;
    }

    static View row(RecyclerView list, String name) {
        // Assumes bound rows come in the same order as the items. An absent name gives index -1,
        // and get(-1) throws.
        return rows(list).get(names(list).indexOf(name));
    }

    static void later() throws InterruptedException {
        // Advances the main looper's clock by one second for delayed posts, then waits 600 ms of
        // real time for work on other threads.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(600);
    }

    /** The detail's title (while the load is showing, the state view stands in its place). */
    static String title(Activity detail) {
        // Gives "" while the name view is absent, so callers compare strings instead of hitting a
        // null.
        TextView t = detail.findViewById(R.id.name_tv);
        return t == null ? "" : t.getText().toString();
    }

    static String toast() {
        // Idles first so a toast posted to the main looper is shown. The result is the latest
        // toast, which may come from an earlier step.
        shadowIdle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Clicks child 1 of the dialog's button row. The tests then expect the guarded action
        // (dial, cancel, delete) to happen.
        ViewGroup buttons = d.findViewById(R.id.confirm_buttons_ll);
        buttons.getChildAt(1).performClick();
    }

    static <V> V find(View v, Class<V> type) {
        // Depth-first search that returns the first view of the type in child order, or null when
        // none exists.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    /** Types into the form field the screen's binding names. */
    static void type(Activity a, String field, String text) throws Exception {
        // Reads the activity's private "binding" field, then the named view field inside it. That
        // field is either the EditText itself or a container searched for its first EditText.
        java.lang.reflect.Field bf = a.getClass().getDeclaredField("binding");
        bf.setAccessible(true);
        Object binding = bf.get(a);
        java.lang.reflect.Field f = binding.getClass().getDeclaredField(field);
        f.setAccessible(true);
        View v = (View) f.get(binding);
        EditText e = v instanceof EditText ? (EditText) v : find(v, EditText.class);
        e.setText(text);
    }

    static void defaultContact() {
        // Stores a default contact under "def_contact". The sale publish form is expected to fill
        // link and telephone from it.
        OftenContactEntity c = new OftenContactEntity();
        c.setName("王先生");
        c.setTelephone("13911112222");
        c.setSex("1");
        PreferenceHelper.getInstance(ChatApplication.getInstance()).putObject("def_contact", c);
    }

    static String photo() throws Exception {
        // Writes a solid 24x24 PNG to a temp file and returns its path, in the form the image
        // picker returns.
        File f = File.createTempFile("plantlet", ".png");
        Bitmap b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff33aa66);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    static PlantletActivity browse() throws Exception {
        // Taps the home screen's seedling entry and returns the activity it starts.
        IndexActivity index = main();
        index.findViewById(R.id.index_service_plantlet_rl).performClick();
        return follow(index, PlantletActivity.class);
    }

    /** The list of the browser's tab (0 for sale, 1 wanted). */
    static RecyclerView tab(PlantletActivity a, int i) throws Exception {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Selects the page and idles so its fragment is created. The fragment is then taken by the
        // same index, which assumes the fragment list follows page order.
        pager.setCurrentItem(i);
        shadowIdle();
        android.support.v4.app.Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        return list(f.getView());
    }

    /**
     * A null rowId opens the sale posts and any non-null value opens the wanted posts. The string
     * itself is not otherwise read.
     */
    static MyPlanteltActivity mine(String rowId) throws Exception {
        IndexActivity index = main();
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_my_pub_rl).performClick();
        MyPubActivity pubs = follow(index, MyPubActivity.class);
        pubs.findViewById(rowId == null ? R.id.my_pub_sale_plantelt_rl : R.id.my_pub_seek_plantelt_rl).performClick();
        return follow(pubs, MyPlanteltActivity.class);
    }

    static void menu(BaseTitleActivity a) {
        // Fires the toolbar's publish item directly, without opening the menu UI.
        a.getToolbar().getMenu().performIdentifierAction(R.id.menu_publish, 0);
    }

    // ---- P1 browse ----

    @Test
    public void browseSalesAndWantedFromHome() throws Exception {
        // Logs in first so both users exist before seed() looks up OTHER's id.
        main();
        // Type "2" rows appear on the sale tab (0) and type "1" rows on the wanted tab (1), as the
        // two awaits check.
        seed(OTHER, "2", "红枫", "20");
        seed(OTHER, "1", "银杏", "30");
        PlantletActivity browser = browse();
        RecyclerView sales = tab(browser, 0);
        awaitItems(sales, l -> l.contains("红枫") && !l.contains("银杏"));
        // The row title joins link, "出售", name, count and "株": 李四 + 出售 + 红枫 + 20 + 株 gives
        // "李四出售红枫20株".
        assertEquals("李四出售红枫20株", ((TextView) row(sales, "红枫").findViewById(R.id.plantlet_name_tv)).getText().toString());
        row(sales, "红枫").performClick();
        // The detail screen receives the stored plantletId as the "id" extra.
        assertEquals(record("name", "红枫").get("plantletId").getAsString(),
                startedIntent(browser, PlantletDetailActivity.class).getStringExtra("id"));

        RecyclerView wanted = tab(browser, 1);
        awaitItems(wanted, l -> l.contains("银杏") && !l.contains("红枫"));
        row(wanted, "银杏").performClick();
        assertEquals(record("name", "银杏").get("plantletId").getAsString(),
                startedIntent(browser, SeekPlantletDetialActivity.class).getStringExtra("id"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnce() throws Exception {
        main();
        // Empties the table so exactly the 12 seeded rows exist when paging is counted.
        synchronized (server.backend) {
            server.backend.db.getOrDefault("plantlet", new ArrayList<>()).clear();
        }
        for (int i = 1; i <= 12; i++) seed(OTHER, "2", "苗" + i, String.valueOf(i));
        PlantletActivity browser = browse();
        RecyclerView sales = tab(browser, 0);
        // The first page holds 10 of the 12 rows.
        awaitItems(sales, l -> l.size() == 10);
        rows(sales);
        // Lays out the rows, then reports an idle scroll with the end in view, which triggers the
        // next page request.
        sales.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second page brings the remaining 2, for 12 in total, and then the "no more" toast is
        // shown.
        awaitItems(sales, l -> l.size() == 12 && l.contains("苗1") && l.contains("苗12"));
        assertEquals("没有更多了", toast());
        rows(sales);
        // A further scroll at the end must not append. The sleep and idle give any request time to
        // land before the count.
        sales.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        Thread.sleep(300);
        shadowIdle();
        assertEquals(12, names(sales).size());
    }

    // ---- P2 / P3 details ----

    @Test
    public void saleDetailShowsBannerCallChatAndComplain() throws Exception {
        main();
        // Built by hand rather than with seed() so the row carries an image list and a phone
        // number with separators.
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId(OTHER));
        o.addProperty("type", "2");
        o.addProperty("name", "紫薇");
        o.addProperty("count", "5");
        o.addProperty("link", "赵六");
        o.addProperty("telephone", "137-5555 7777");
        JsonArray imgs = new JsonArray();
        JsonObject img = new JsonObject();
        img.addProperty("imgPath", "http://server.example/files/plant-1.png");
        imgs.add(img);
        o.add("pImgList", imgs);
        call("plantlet/insertPlantlet", o);
        String id = record("name", "紫薇").get("plantletId").getAsString();
        // Started directly with the id extra, without going through the browser.
        PlantletDetailActivity detail = org.robolectric.Robolectric.buildActivity(PlantletDetailActivity.class,
                new Intent(ChatApplication.getInstance(), PlantletDetailActivity.class).putExtra("id", id)).setup().get();
        // Waits because the detail loads asynchronously, and the title view is absent until then.
        await(() -> "赵六出售紫薇5株".equals(title(detail)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.banner_img_root).getVisibility());

        // With the permission granted, the click shows the confirm dialog instead of asking for
        // the permission.
        shadowOf(ChatApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.call_view).performClick();
        confirm();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // Separators are stripped: "137-5555 7777" becomes "tel:13755557777".
        assertEquals("tel:13755557777", dial.getData().toString());

        detail.findViewById(R.id.chat_view).performClick();
        assertEquals(userId(OTHER), startedIntent(detail, ChatActivity.class).getStringExtra("userId"));

        detail.findViewById(R.id.complaints_view).performClick();
        Intent complain = startedIntent(detail, ComplainActivity.class);
        // Complaints about seedling posts carry type "7" and the plantlet id as resource_id.
        assertEquals("7", complain.getStringExtra("type"));
        assertEquals(id, complain.getStringExtra("resource_id"));
    }

    @Test
    public void wantedDetailShowsTitleCallChatAndComplain() throws Exception {
        main();
        // seed() returns the stored row, so the id comes straight from it.
        String id = seed(OTHER, "1", "国槐", "8").get("plantletId").getAsString();
        SeekPlantletDetialActivity detail = org.robolectric.Robolectric.buildActivity(SeekPlantletDetialActivity.class,
                new Intent(ChatApplication.getInstance(), SeekPlantletDetialActivity.class).putExtra("id", id)).setup().get();
        await(() -> "李四求购国槐8株".equals(title(detail)));

        shadowOf(ChatApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.call_view).performClick();
        confirm();
        // Dials seed()'s default telephone, since this row kept it.
        assertEquals("tel:13755556666", shadowOf(detail).getNextStartedActivity().getData().toString());

        detail.findViewById(R.id.chat_view).performClick();
        assertEquals(userId(OTHER), startedIntent(detail, ChatActivity.class).getStringExtra("userId"));
        detail.findViewById(R.id.complaints_view).performClick();
        assertEquals("7", startedIntent(detail, ComplainActivity.class).getStringExtra("type"));
    }

    @Test
    public void callWithoutThePermissionAsksForItAndDialsNothing() throws Exception {
        main();
        String id = seed(OTHER, "1", "侧柏", "9").get("plantletId").getAsString();
        SeekPlantletDetialActivity detail = org.robolectric.Robolectric.buildActivity(SeekPlantletDetialActivity.class,
                new Intent(ChatApplication.getInstance(), SeekPlantletDetialActivity.class).putExtra("id", id)).setup().get();
        await(() -> title(detail).contains("侧柏"));
        // With the permission denied, the click must ask for it instead of showing a dialog.
        shadowOf(ChatApplication.getInstance()).denyPermissions(Manifest.permission.CALL_PHONE);
        // Clears earlier dialogs so the null check refers only to this click.
        ShadowDialog.reset();
        detail.findViewById(R.id.call_view).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        // Nothing follows the permission request, so no dial intent was started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // ---- P4 / P5 publish ----

    @Test
    public void publishSaleWithPhotosAndTheDefaultContact() throws Exception {
        // Set before the publish form opens, because the form reads the default contact from
        // preferences.
        defaultContact();
        MyPlanteltActivity mine = mine(null);
        RecyclerView list = list(mine.getWindow().getDecorView());
        menu(mine);
        PublishPlantletActivity pub = follow(mine, PublishPlantletActivity.class);
        // "nameEdit" and "countEdit" are field names on the form's binding, read by type().
        type(pub, "nameEdit", "月季");
        type(pub, "countEdit", "100");
        pub.findViewById(R.id.select_image_root).performClick();
        Intent asked = startedIntent(pub, EditSelectImageActivity.class);
        // Returns two fresh PNG paths as the picker's result under "result_image_path".
        Intent back = new Intent().putStringArrayListExtra("result_image_path", new ArrayList<>(Arrays.asList(photo(), photo())));
        shadowOf(pub).receiveResult(asked, Activity.RESULT_OK, back);
        assertEquals("您已经选择了2张", ((TextView) pub.findViewById(R.id.photo_size_tv)).getText().toString());
        pub.findViewById(R.id.publish_btn).performClick();
        await(pub::isFinishing);
        // A successful publish finishes the form and shows this toast.
        assertEquals("发布成功+5积分", toast());
        JsonObject saved = record("name", "月季");
        // The sale form stores type "2"; link and telephone come from the default contact.
        assertEquals("2", saved.get("type").getAsString());
        assertEquals("王先生", saved.get("link").getAsString());
        assertEquals("13911112222", saved.get("telephone").getAsString());
        assertEquals(2, saved.getAsJsonArray("pImgList").size());
        // The my-posts list behind the form picks up the new row.
        awaitItems(list, l -> l.contains("月季"));
    }

    @Test
    public void publishWantedWithAPickedContactAndPayment() throws Exception {
        MyPlanteltActivity mine = mine("seek");
        RecyclerView list = list(mine.getWindow().getDecorView());
        menu(mine);
        PublishSeekPlantletActivity pub = follow(mine, PublishSeekPlantletActivity.class);
        // Binding fields named mboundView2 and mboundView3 hold the name and count inputs on this
        // form.
        type(pub, "mboundView2", "白蜡");
        type(pub, "mboundView3", "12");
        pub.findViewById(R.id.select_contact_img).performClick();
        Intent asked = startedIntent(pub, com.aw.citycommunity.ui.activity.OftenContactActivity.class);
        OftenContactEntity c = new OftenContactEntity();
        c.setName("钱七");
        c.setTelephone("13600008888");
        c.setSex("2");
        // The picked contact comes back as the "contact_entity" extra and replaces link and
        // telephone.
        shadowOf(pub).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("contact_entity", c));
        // Tapping pay_days leads to payment "2" on the stored row.
        pub.findViewById(R.id.pay_days).performClick();
        pub.findViewById(R.id.publish_btn).performClick();
        // Waits on the stored row first, then separately for the form to finish.
        await(() -> record("name", "白蜡") != null);
        JsonObject saved = record("name", "白蜡");
        assertEquals("1", saved.get("type").getAsString());
        assertEquals("钱七", saved.get("link").getAsString());
        assertEquals("13600008888", saved.get("telephone").getAsString());
        assertEquals("2", saved.get("payment").getAsString());
        await(pub::isFinishing);
        awaitItems(list, l -> l.contains("白蜡"));
    }

    @Test
    public void publishIsRefusedBeforeAnyRequestWhileNameCountOrContactIsEmpty() throws Exception {
        // Removes the default contact so the contact check is reached last.
        PreferenceHelper.getInstance(ChatApplication.getInstance()).remove("def_contact");
        MyPlanteltActivity mine = mine(null);
        menu(mine);
        PublishPlantletActivity pub = follow(mine, PublishPlantletActivity.class);
        // Row count before the clicks, used to show that no insert request went out.
        int before = server.backend.db.getOrDefault("plantlet", new ArrayList<>()).size();
        pub.findViewById(R.id.publish_btn).performClick();
        // Each click reports only the first empty field, checked in the order name, count,
        // contact.
        assertEquals(pub.getString(R.string.plantlet_hint_name), toast());
        type(pub, "nameEdit", "海棠");
        pub.findViewById(R.id.publish_btn).performClick();
        assertEquals(pub.getString(R.string.plantlet_hint_count), toast());
        type(pub, "countEdit", "3");
        pub.findViewById(R.id.publish_btn).performClick();
        assertEquals(pub.getString(R.string.carpool_validation_name), toast());
        Thread.sleep(300);
        shadowIdle();
        // The table size is unchanged, and the form stays open.
        assertEquals(before, server.backend.db.getOrDefault("plantlet", new ArrayList<>()).size());
        assertTrue(!pub.isFinishing());
    }

    // ---- P6 my plantlets ----

    @Test
    public void mySalesCancelRepublishAndDelete() throws Exception {
        main();
        // Two rows for ME and one for OTHER. Only ME's rows should appear under my posts.
        seed(ME, "2", "我的桂花", "6");
        seed(ME, "2", "我的樱花", "7");
        seed(OTHER, "2", "别人的松树", "8");
        MyPlanteltActivity mine = mine(null);
        RecyclerView list = list(mine.getWindow().getDecorView());
        awaitItems(list, l -> l.contains("我的桂花") && l.contains("我的樱花") && !l.contains("别人的松树"));
        // New posts are stored with publishStatus "1".
        assertEquals("1", record("name", "我的桂花").get("publishStatus").getAsString());
        // pub_btn on a published row cancels it after confirmation, setting status "2".
        row(list, "我的桂花").findViewById(R.id.pub_btn).performClick();
        confirm();
        await(() -> "2".equals(record("name", "我的桂花").get("publishStatus").getAsString()));
        // Waits until the list's own entity shows the new status, since the button's action
        // depends on it.
        await(() -> "2".equals(items(list).get(names(list).indexOf("我的桂花")).getPublishStatus()));
        // Lets delayed main-looper work and other threads settle before the next tap on the same
        // button.
        later();
        // On a cancelled row, pub_btn opens the publish form with a copy of the post instead of
        // changing status.
        row(list, "我的桂花").findViewById(R.id.pub_btn).performClick();
        Intent again = startedIntent(mine, PublishPlantletActivity.class);
        PlantletEntity copy = (PlantletEntity) again.getSerializableExtra("my_plantlet_entity");
        assertEquals("我的桂花", copy.getName());
        // The copy has no plantletId, so publishing it inserts a new row.
        assertNull(copy.getPlantletId());
        PublishPlantletActivity republish = org.robolectric.Robolectric.buildActivity(PublishPlantletActivity.class, again).setup().get();
        republish.findViewById(R.id.publish_btn).performClick();
        await(republish::isFinishing);
        JsonObject fresh = record("name", "我的桂花"); // the newest first
        assertEquals("1", fresh.get("publishStatus").getAsString());
        // The count is carried over from the cancelled post.
        assertEquals("6", fresh.get("count").getAsString());
        // The name now appears twice: the cancelled original and the new post.
        awaitItems(list, l -> l.indexOf("我的桂花") != l.lastIndexOf("我的桂花"));

        // del_btn, after confirmation, removes the row from both the table and the list.
        row(list, "我的樱花").findViewById(R.id.del_btn).performClick();
        confirm();
        awaitItems(list, l -> !l.contains("我的樱花") && l.contains("我的桂花"));
        assertNull(record("name", "我的樱花"));
    }

    @Test
    public void myWantedPostsRepublishOpensTheWantedForm() throws Exception {
        main();
        String id = seed(ME, "1", "我的求购榆树", "4").get("plantletId").getAsString();
        // Sets status "2" through the update call so this post shows as cancelled and pub_btn acts
        // as republish.
        JsonObject off = new JsonObject();
        off.addProperty("plantletId", id);
        off.addProperty("publishStatus", "2");
        call("plantlet/updatePlantlet", off);
        MyPlanteltActivity mine = mine("seek");
        RecyclerView list = list(mine.getWindow().getDecorView());
        awaitItems(list, l -> l.contains("我的求购榆树"));
        row(list, "我的求购榆树").findViewById(R.id.pub_btn).performClick();
        // Wanted posts open the wanted form, and the copy travels under "my_seek_plantlet_entity".
        PlantletEntity copy = (PlantletEntity) startedIntent(mine, PublishSeekPlantletActivity.class).getSerializableExtra("my_seek_plantlet_entity");
        assertEquals("我的求购榆树", copy.getName());
    }
}
