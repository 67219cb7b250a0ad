/*
 * Tests second-hand goods under Robolectric against the stub backend. It covers browsing with
 * drop-down filters and paging, the detail screen (banner, call, chat, complaint, share, removed
 * item), publishing and its validation, cancelling, republishing and deleting your own posts, and
 * sending complaints. Most tests seed goods by posting straight to secondGood/insert. This makes
 * browse and detail tests independent of the publish screen. Results are checked against the stub
 * server's table rows and against adapter contents. Reflection reaches private state: a form's
 * binding, adapters hidden inside wrapper adapters, and activity fields. List rows are measured
 * and laid out by hand before they are read.
 */
package com.aw.citycommunity.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.ui.activity.ComplainActivity;
import com.aw.citycommunity.ui.activity.EditSelectImageActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MyPubActivity;
import com.aw.citycommunity.ui.activity.MyPubUselessActivity;
import com.aw.citycommunity.ui.activity.PublishSecondGoodsActivity;
import com.aw.citycommunity.ui.activity.SecondGoodsActivity;
import com.aw.citycommunity.ui.activity.SecondGoodsDetailActivity;
import com.aw.citycommunity.ui.activity.base.BaseTitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.FieldSelectView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.adapter.ItemViewHolder;
import common.adapter.RecyclerListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Second-hand goods (jobs 19 to 21 and their my-posts list) and complaints (job 23). */
public class SecondGoodsTest extends AppTestCase {

    static String uid(String phone) {
        // Scans the stored user rows for a matching telephone. If no row matches, for example
        // because the phone was never registered, it throws an AssertionError naming the phone.
        for (JsonObject u : server.backend.db.get("user"))
            if (phone.equals(u.get("telephone").getAsString())) return u.get("userId").getAsString();
        throw new AssertionError(phone);
    }

    static IndexActivity loggedIn(String phone) throws Exception {
        // All users in this class share the password "pw".
        registerUser(phone, "pw");
        return login(phone, "pw");
    }

    /** Goods as the publish screen sends them; returns the new id. */
    static String seed(String userId, String name, String catalog, String damage, String... kv) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("goodName", name);
        o.addProperty("goodCatalogId", catalog);
        o.addProperty("damage", damage);
        o.addProperty("quantity", "1");
        o.addProperty("price", "10");
        o.addProperty("tradeType", "1");
        o.addProperty("userName", "卖家");
        o.addProperty("telephone", "13700003333");
        // addProperty replaces a member that already exists, so extra pairs can override defaults
        // such as price or add new fields. An odd count of strings throws on the last name.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        call("secondGood/insert", o);
        // The id is read from index 0 of the secondGood table, so each seed depends on the backend
        // storing its new row first.
        return server.backend.db.get("secondGood").get(0).get("secondGoodId").getAsString();
    }

    static SecondGoodsActivity goodsFromHome(IndexActivity index) throws Exception {
        index.findViewById(R.id.index_service_useless_rl).performClick();
        return follow(index, SecondGoodsActivity.class);
    }

    static RecyclerView listOf(Activity a) throws Exception {
        // The list view may not be inflated yet when the screen opens, so this waits for it.
        await(() -> a.findViewById(R.id.xrecycler_view) != null);
        return a.findViewById(R.id.xrecycler_view);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        // Follows each adapter's declared "wrapped" field until it reaches a RecyclerListAdapter.
        // getDeclaredField only sees fields of the exact runtime class, so a wrapper that inherits
        // that field ends in an AssertionError.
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
        // A null item list becomes an empty one, so waits can call contains before the first page
        // arrives.
        return l == null ? new ArrayList<T>() : l;
    }

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Every item must be a SecondGoodsEntity. Names come in adapter order, and openDetail uses
        // them to index the rows.
        for (Object o : items(list)) out.add(((SecondGoodsEntity) o).getGoodName());
        return out;
    }

    static List<View> rows(RecyclerView list) {
        // Lays the list out at exactly 1080x8000 so that loaded rows become child views. Only
        // ItemViewHolder rows are kept, and openDetail expects the i-th kept row to belong to the
        // i-th item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof ItemViewHolder) out.add(list.getChildAt(i));
        return out;
    }

    /** Picks a row of drop-down tab i (tabs in header order). */
    static void filter(Activity a, int tab, int row) {
        ViewGroup ddm = a.findViewById(R.id.dropDownMenu);
        // Reaches the tab's list by child index: the menu's child 1, then that view's child 2,
        // whose child at the tab index is that tab's ListView. For example, filter(screen, 0, 3)
        // clicks row 3 of the first tab. The row value is passed as both position and id.
        ViewGroup popups = (ViewGroup) ((ViewGroup) ddm.getChildAt(1)).getChildAt(2);
        ListView lv = (ListView) popups.getChildAt(tab);
        lv.performItemClick(null, row, row);
    }

    static <V> V find(View v, Class<V> type) {
        // Depth-first search that checks v itself before its children. Returns the first match, or
        // null when the tree holds none.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    /** Picks a row of the GoodsCountDialog now showing. */
    static void pick(int row) {
        // Uses the first ListView found in the latest dialog's window.
        ListView lv = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        lv.performItemClick(null, row, row);
    }

    /** Types into the form field the screen's binding names. */
    static void type(Activity a, String field, String text) throws Exception {
        // The binding field is looked up on the activity's own class, and the named view on the
        // binding's class. When that view is not an EditText, the first EditText inside it gets
        // the text. If there is none, this throws a NullPointerException.
        java.lang.reflect.Field bf = a.getClass().getDeclaredField("binding");
        bf.setAccessible(true);
        Object binding = bf.get(a);
        java.lang.reflect.Field f = binding.getClass().getDeclaredField(field);
        f.setAccessible(true);
        View v = (View) f.get(binding);
        EditText e = v instanceof EditText ? (EditText) v : find(v, EditText.class);
        e.setText(text);
    }

    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
    }

    static String photo() throws Exception {
        // Writes a 24x24 single-colour PNG to a temp file and returns its path, which stands in
        // for the image picker's result.
        File f = File.createTempFile("goods", ".png");
        Bitmap b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff33cc66);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    static JsonObject record(String table, String field, String value) {
        // getOrDefault makes a table that does not exist yet read as empty. Values are compared as
        // strings, and null means no row matched.
        for (JsonObject r : server.backend.db.getOrDefault(table, new ArrayList<>()))
            if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
        return null;
    }

    static SecondGoodsDetailActivity openDetail(Activity from, RecyclerView list, String name) throws Exception {
        await(() -> names(list).contains(name));
        // Taps the row at the same index as the name, follows to the detail screen, and waits
        // until its banner view and its goods field are both set.
        rows(list).get(names(list).indexOf(name)).performClick();
        SecondGoodsDetailActivity detail = follow(from, SecondGoodsDetailActivity.class);
        await(() -> detail.findViewById(R.id.banner_img_root) != null && field(detail, "goods") != null);
        return detail;
    }

    static Object field(Object o, String name) throws Exception {
        // Looks only at fields declared on the object's runtime class, not on its superclasses.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    // ---- job 19: browse ----

    @Test
    public void browseFiltersByTypeAndCondition() throws Exception {
        IndexActivity index = loggedIn("13900002101");
        String me = uid("13900002101");
        seed(me, "旧手机", "1", "2");
        seed(me, "旧沙发", "3", "2");
        seed(me, "新电视", "2", "1");
        SecondGoodsActivity screen = goodsFromHome(index);
        RecyclerView list = listOf(screen);
        // All three seeded goods must show before filtering, so each removal below comes from a
        // filter.
        await(() -> names(list).containsAll(Arrays.asList("旧手机", "旧沙发", "新电视")));
        filter(screen, 1, 2);               // 九成新: damage "2"
        await(() -> !names(list).contains("新电视"));
        assertTrue(names(list).containsAll(Arrays.asList("旧手机", "旧沙发")));
        filter(screen, 0, 3);               // 家具: catalog "3"
        await(() -> names(list).contains("旧沙发") && !names(list).contains("旧手机"));
        filter(screen, 0, 0);               // type cleared, condition kept
        // Clearing the type tab leaves the condition filter in place, so 新电视 stays out.
        await(() -> names(list).containsAll(Arrays.asList("旧手机", "旧沙发")) && !names(list).contains("新电视"));
    }

    @Test
    public void browsePagesTenAtATime() throws Exception {
        IndexActivity index = loggedIn("13900002102");
        String me = uid("13900002102");
        // Eleven goods share catalog 5 and one other has catalog 6. Under the catalog filter the
        // first page shows 10 of them and the next page adds the 11th.
        for (int i = 0; i < 11; i++) seed(me, "书" + i, "5", "3");
        seed(me, "杂物", "6", "3");
        SecondGoodsActivity screen = goodsFromHome(index);
        RecyclerView list = listOf(screen);
        await(() -> names(list).contains("杂物"));
        filter(screen, 0, 5);               // 图书: catalog "5"
        await(() -> items(list).size() == 10 && !names(list).contains("杂物"));
        // Lays out the rows so the list has children when the idle scroll state is reported. That
        // report loads the next page, which takes the count from 10 to 11.
        rows(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> items(list).size() == 11);
        // After the last page, the screen shows this toast.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    // ---- job 20: detail ----

    @Test
    public void detailShowsBannerCallsChatsComplainsAndShares() throws Exception {
        // The seller is registered but never logs in. A second user, the buyer, logs in and views
        // the goods.
        registerUser("13900002111", "pw");
        String seller = uid("13900002111");
        JsonObject img = new JsonObject();
        img.addProperty("imgPath", "http://server.example/files/goods-1.png");
        JsonArray imgs = new JsonArray();
        imgs.add(img);
        String id = seed(seller, "带图物品", "1", "1");
        // The image list is added straight to the stored row after insert, so the detail's answer
        // carries one image.
        record("secondGood", "secondGoodId", id).add("secondGoodImg", imgs);
        IndexActivity index = loggedIn("13900002112");
        SecondGoodsActivity screen = goodsFromHome(index);
        SecondGoodsDetailActivity detail = openDetail(screen, listOf(screen), "带图物品");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.banner_img_root).getVisibility());
        assertEquals(id, ((SecondGoodsEntity) field(detail, "goods")).getSecondGoodId());

        // With CALL_PHONE granted, the call path does not stop at a permission request. After the
        // dialog is confirmed, the call intent dials the telephone seed stored (13700003333), not
        // the seller's registered phone.
        shadowOf(ChatApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.call_view).performClick();
        confirm();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13700003333", dial.getData().toString());

        detail.findViewById(R.id.chat_view).performClick();
        // The chat screen is opened for the seller's userId.
        assertEquals(seller, startedIntent(detail, ChatActivity.class).getStringExtra("userId"));

        detail.findViewById(R.id.complaints_view).performClick();
        Intent complain = startedIntent(detail, ComplainActivity.class);
        // The complaint screen gets type "5" and the goods id as resource_id.
        assertEquals("5", complain.getStringExtra("type"));
        assertEquals(id, complain.getStringExtra("resource_id"));

        ((BaseTitleActivity) detail).getToolbar().getMenu().performIdentifierAction(R.id.share, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailWithoutImagesHidesTheBanner() throws Exception {
        IndexActivity index = loggedIn("13900002113");
        // Goods seeded without secondGoodImg should leave the banner hidden.
        seed(uid("13900002113"), "无图物品", "6", "4");
        SecondGoodsActivity screen = goodsFromHome(index);
        SecondGoodsDetailActivity detail = openDetail(screen, listOf(screen), "无图物品");
        assertEquals(View.GONE, detail.findViewById(R.id.banner_img_root).getVisibility());
    }

    @Test
    public void detailOfARemovedItemShowsTheServersMessage() throws Exception {
        loggedIn("13900002114");
        // Opens the detail screen directly with an id the goods table does not hold, and expects
        // the server's message as a toast.
        Intent open = new Intent(ChatApplication.getInstance(), SecondGoodsDetailActivity.class).putExtra(SecondGoodsDetailActivity.EXTRA_ID, "404");
        Robolectric.buildActivity(SecondGoodsDetailActivity.class, open).setup();
        await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- job 21: publish ----

    static void defaultContact() {
        OftenContactEntity c = new OftenContactEntity();
        c.setName("张先生");
        c.setTelephone("13911113333");
        // Saves a default contact under "def_contact". The published goods later carry its
        // telephone, as the check on saved telephone below shows.
        PreferenceHelper.getInstance(ChatApplication.getInstance()).putObject("def_contact", c);
    }

    static PublishSecondGoodsActivity publishFrom(SecondGoodsActivity screen) throws Exception {
        // The publish screen opens from the toolbar's menu_publish item.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.menu_publish, 0);
        return follow(screen, PublishSecondGoodsActivity.class);
    }

    @Test
    public void publishWithImagesShowsInTheList() throws Exception {
        IndexActivity index = loggedIn("13900002121");
        defaultContact();
        SecondGoodsActivity screen = goodsFromHome(index);
        RecyclerView list = listOf(screen);
        PublishSecondGoodsActivity pub = publishFrom(screen);
        pub.findViewById(R.id.type_view).performClick();
        pick(1);                                   // 家电 -> "2"
        type(pub, "goodNameInput", "冰箱");
        pub.findViewById(R.id.damage_view).performClick();
        pick(0);                                   // 全新 -> "1"
        type(pub, "quantityInput", "2");
        type(pub, "priceEdit", "800");
        pub.findViewById(R.id.trade_type_view).performClick();
        pick(0);                                   // 面交
        shadowIdle();
        assertEquals("全新", ((FieldSelectView) pub.findViewById(R.id.damage_view)).getValueText());
        assertEquals("面交", ((FieldSelectView) pub.findViewById(R.id.trade_type_view)).getValueText());
        pub.findViewById(R.id.select_image_root).performClick();
        // Waits for the intent that opens the image picker, then hands back one temp PNG under
        // "result_image_path" as that screen's result.
        Intent asked = startedIntent(pub, EditSelectImageActivity.class);
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList(photo()));
        shadowOf(pub).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_image_path", chosen));
        pub.findViewById(R.id.publish_btn).performClick();
        // The screen finishes once the publish request succeeds.
        await(pub::isFinishing);
        assertEquals("发布成功+5积分", ShadowToast.getTextOfLatestToast());
        // The stored row keeps the catalog and condition picked, the default contact's telephone,
        // the logged-in user's id and one image.
        JsonObject saved = record("secondGood", "goodName", "冰箱");
        assertNotNull(saved);
        assertEquals("2", saved.get("goodCatalogId").getAsString());
        assertEquals("1", saved.get("damage").getAsString());
        assertEquals("13911113333", saved.get("telephone").getAsString());
        assertEquals(uid("13900002121"), saved.get("userId").getAsString());
        assertEquals(1, saved.getAsJsonArray("secondGoodImg").size());
        // The browse list, still open underneath, picks up the new goods.
        await(() -> names(list).contains("冰箱"));
    }

    @Test
    public void publishRefusesAMissingFieldBeforeAnyRequest() throws Exception {
        IndexActivity index = loggedIn("13900002122");
        defaultContact();
        SecondGoodsActivity screen = goodsFromHome(index);
        PublishSecondGoodsActivity pub = publishFrom(screen);
        // Counts the stored goods first, so the test can show that neither refused tap reached the
        // server.
        int before = server.backend.db.getOrDefault("secondGood", new ArrayList<>()).size();
        type(pub, "goodNameInput", "没选类型");
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        // The catalog is checked before the condition: with only a name typed, the catalog message
        // shows. Once a type is picked, the condition message shows next.
        assertEquals(pub.getString(R.string.second_goods_goods_catalog_validation), ShadowToast.getTextOfLatestToast());
        pub.findViewById(R.id.type_view).performClick();
        pick(0);
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        assertEquals(pub.getString(R.string.second_goods_damage), ShadowToast.getTextOfLatestToast());
        assertFalse(pub.isFinishing());
        assertEquals(before, server.backend.db.getOrDefault("secondGood", new ArrayList<>()).size());
    }

    // ---- my posts: cancel, republish, delete ----

    static MyPubUselessActivity myGoods(IndexActivity index) throws Exception {
        // Goes Me tab, then my posts, then the second-hand list of my posts.
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_my_pub_rl).performClick();
        MyPubActivity pub = follow(index, MyPubActivity.class);
        pub.findViewById(R.id.my_pub_useless_rl).performClick();
        return follow(pub, MyPubUselessActivity.class);
    }

    @Test
    public void myGoodsCancelRepublishAndDelete() throws Exception {
        IndexActivity index = loggedIn("13900002131");
        String me = uid("13900002131");
        String gone = seed(me, "要删的", "1", "1");
        String kept = seed(me, "要撤的", "2", "2");
        MyPubUselessActivity mine = myGoods(index);
        RecyclerView list = listOf(mine);
        await(() -> names(list).size() == 2);

        // On goods that are on sale, the publish button cancels them once the dialog is confirmed.
        // Status "2" must then appear both on the server and in the list's item.
        rows(list).get(names(list).indexOf("要撤的")).findViewById(R.id.list_item_my_pub_rent_second_goods_pub_btn).performClick();
        confirm();
        await(() -> "2".equals(record("secondGood", "secondGoodId", kept).get("status").getAsString()));
        await(() -> "2".equals(((SecondGoodsEntity) items(list).get(names(list).indexOf("要撤的"))).getStatus()));

        Thread.sleep(600);      // the tap guard reads the wall clock
        // On the same row, now with status "2", the same button opens the publish screen with a
        // copy of the goods.
        rows(list).get(names(list).indexOf("要撤的")).findViewById(R.id.list_item_my_pub_rent_second_goods_pub_btn).performClick();
        Intent again = startedIntent(mine, PublishSecondGoodsActivity.class);
        SecondGoodsEntity copy = (SecondGoodsEntity) again.getSerializableExtra(PublishSecondGoodsActivity.EXTRA_ENTITY_KEY);
        assertEquals("要撤的", copy.getGoodName());
        // Builds the publish screen from that intent. Its fields come filled from the copy, so
        // publishing needs no typing.
        PublishSecondGoodsActivity pub = Robolectric.buildActivity(PublishSecondGoodsActivity.class, again).setup().get();
        pub.findViewById(R.id.publish_btn).performClick();
        await(pub::isFinishing);
        // Afterwards the list counts 3: the republished copy shows beside the two seeded goods.
        await(() -> names(list).size() == 3);

        Thread.sleep(600);
        // Deleting needs confirming. The goods then leave both the list and the server's table.
        rows(list).get(names(list).indexOf("要删的")).findViewById(R.id.list_item_my_pub_second_goods_del_btn).performClick();
        confirm();
        await(() -> !names(list).contains("要删的"));
        assertEquals(null, record("secondGood", "secondGoodId", gone));
    }

    // ---- job 23: complain ----

    static ComplainActivity complainScreen(String type, String id) {
        // Opens the complaint screen directly with the given type and resource id, without going
        // through a detail screen.
        Intent i = new Intent(ChatApplication.getInstance(), ComplainActivity.class)
                .putExtra(ComplainActivity.TYPE_EXTRA, type).putExtra(ComplainActivity.RESOURCE_ID_EXTRA, id);
        return Robolectric.buildActivity(ComplainActivity.class, i).setup().get();
    }

    static void tapReason(ComplainActivity c, int i) {
        ListView reasons = c.findViewById(R.id.complain_list);
        // Builds row i through the adapter with no convertView and clicks its item view. This
        // toggles the reason without any layout pass.
        reasons.getAdapter().getView(i, null, reasons).findViewById(R.id.item).performClick();
    }

    @Test
    public void complainFromGoodsDetailSendsReasonsAndTextThenCloses() throws Exception {
        IndexActivity index = loggedIn("13900002141");
        String id = seed(uid("13900002141"), "可疑物品", "6", "1");
        SecondGoodsActivity screen = goodsFromHome(index);
        SecondGoodsDetailActivity detail = openDetail(screen, listOf(screen), "可疑物品");
        detail.findViewById(R.id.complaints_view).performClick();
        ComplainActivity c = follow(detail, ComplainActivity.class);
        tapReason(c, 0);
        tapReason(c, 3);
        type(c, "content", "卖假货");
        c.findViewById(R.id.publish_btn).performClick();
        await(c::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The stored complaint takes its type and resource id from the detail screen and its
        // creator from the logged-in user.
        JsonObject saved = server.backend.db.get("complain").get(0);
        assertEquals("5", saved.get("type").getAsString());
        assertEquals(id, saved.get("resourceId").getAsString());
        assertEquals(uid("13900002141"), saved.get("creator").getAsString());
        assertEquals("卖假货", saved.get("content").getAsString());
        // Reasons are saved as one comma-separated string of labels. The test checks there are two
        // of them, in any order.
        List<String> reasons = Arrays.asList(saved.get("reason").getAsString().split(","));
        assertEquals(2, reasons.size());
        assertTrue(reasons.containsAll(Arrays.asList("虚假信息", "欺诈骗钱")));
    }

    @Test
    public void complainWithoutReasonIsRefusedAndAToggledReasonCountsOff() throws Exception {
        loggedIn("13900002142");
        ComplainActivity c = complainScreen("5", "1");
        // Counts stored complaints first, so the test can show that no refused tap reached the
        // server.
        int before = server.backend.db.getOrDefault("complain", new ArrayList<>()).size();
        c.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        assertEquals("请选择投诉理由", ShadowToast.getTextOfLatestToast());
        tapReason(c, 1);
        // Tapping the same reason twice turns it off again, so the send is refused as if nothing
        // had been picked.
        tapReason(c, 1);
        c.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        assertEquals("请选择投诉理由", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
        assertEquals(before, server.backend.db.getOrDefault("complain", new ArrayList<>()).size());
    }
}
