/*
 * Robolectric tests that drive the app's housing screens end to end: rentals, houses for sale,
 * rent and buy requests, the user's own posts and new houses. Each test logs in through main() as
 * the first of two phone-number users, which are registered once per JVM. Before a screen opens,
 * seed() writes records for either user through call(), so the first load already contains them.
 * Results are checked in two places: the list adapter's items, reached through reflection, and the
 * rows in server.backend.db, which is read as a map from table name to a list of JsonObject. Form
 * fields are filled through each activity's private binding object, and dialogs are answered
 * through ShadowDialog.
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
import android.widget.ListView;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.ChatActivity;
import com.aw.citycommunity.entity.NewHouseEntity;
import com.aw.citycommunity.entity.NewHouseImageEntity;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.ui.activity.BuildingActivity;
import com.aw.citycommunity.ui.activity.ComplainActivity;
import com.aw.citycommunity.ui.activity.EditSelectImageActivity;
import com.aw.citycommunity.ui.activity.HouseTypeActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MyPubActivity;
import com.aw.citycommunity.ui.activity.MyPubBuyAndPurchaseActivity;
import com.aw.citycommunity.ui.activity.MyPubRentActivity;
import com.aw.citycommunity.ui.activity.MyPubSellActivity;
import com.aw.citycommunity.ui.activity.NewHouseActivity;
import com.aw.citycommunity.ui.activity.NewHouseDetailActivity;
import com.aw.citycommunity.ui.activity.PublishNewHouseActivity;
import com.aw.citycommunity.ui.activity.PublishRentHouseActivity;
import com.aw.citycommunity.ui.activity.PublishSecondHouseActivity;
import com.aw.citycommunity.ui.activity.RentActivity;
import com.aw.citycommunity.ui.activity.RentHouseDetailActivity;
import com.aw.citycommunity.ui.activity.RentPurchaseActivity;
import com.aw.citycommunity.ui.activity.RentPurchasePublishActivity;
import com.aw.citycommunity.ui.activity.SecondActivity;
import com.aw.citycommunity.ui.activity.SecondHouseDetailActivity;
import com.aw.citycommunity.ui.activity.ServiceAllActivity;
import com.aw.citycommunity.ui.activity.base.BaseTitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.ExpandableLayout;
import com.aw.citycommunity.widget.FieldSelectView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.fragment.NewHouseDetailFragment;
import app.fragment.NewHouseImageFragment;
import common.adapter.ItemViewHolder;
import common.adapter.RecyclerListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All tests share the static registration flag and the backend tables inherited from AppTestCase.
 * Seeded rows owned by 13900001701 appear under "my posts", because that is the user main() logs
 * in as.
 */
public class HousingTest extends AppTestCase {

    /**
     * Set only after both users are registered, so later tests in the same JVM skip registration.
     * Nothing resets it.
     */
    static boolean registered;

    /**
     * Registers 13900001701, the user every test logs in as, and 13900001702, the other owner of
     * seeded posts. If the first registration throws, the flag stays false and the next call tries
     * both again.
     */
    static void registerOnce() throws Exception {
        if (!registered) {
            registerUser("13900001701", "pw1701");
            registerUser("13900001702", "pw1702");
            registered = true;
        }
    }

    /**
     * The shadowIdle after login lets the index screen's queued main-looper work run, so its tiles
     * can be tapped at once.
     */
    static IndexActivity main() throws Exception {
        registerOnce();
        IndexActivity index = login("13900001701", "pw1701");
        shadowIdle();
        return index;
    }

    /**
     * A linear scan of the user table that returns the userId of the first row whose telephone
     * matches. It calls registerOnce itself, so seed() works before main() has run. An unknown
     * phone throws an AssertionError carrying that phone.
     */
    static String userId(String phone) throws Exception {
        registerOnce();
        for (JsonObject u : server.backend.db.get("user"))
            if (phone.equals(u.get("telephone").getAsString())) return u.get("userId").getAsString();
        throw new AssertionError(phone);
    }

    /** Posts a record for another user (or "me") as that user's publish screen would. */
    static String seed(String path, String owner, String... kv) throws Exception {
        // The owner's userId is added first, and a key in kv can overwrite it.
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId(owner));
        // kv is read in key/value pairs, so ("community","A","price","800") adds two string
        // properties. An odd-length kv throws ArrayIndexOutOfBoundsException at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        // The callers ignore the returned JSON text; the record is sent to the path before the
        // text is built.
        call(path, o);
        return o.toString();
    }

    /** The stored record of the table whose field has the value, or null. */
    static JsonObject record(String table, String field, String value) {
        // getOrDefault with an empty list makes a table that was never written give null instead
        // of throwing. Rows without the field are skipped, and the first match wins.
        for (JsonObject r : server.backend.db.getOrDefault(table, new ArrayList<>()))
            if (r.has(field) && value.equals(r.get(field).getAsString())) return r;
        return null;
    }

    /** The screen's list (while a load is showing, the state view stands in its place). */
    static RecyclerView listOf(Activity a) throws Exception {
        // The list is looked up again after await, so the caller gets the view that exists once
        // loading has finished.
        await(() -> a.findViewById(R.id.xrecycler_view) != null);
        return a.findViewById(R.id.xrecycler_view);
    }

    /**
     * Follows each wrapper's private field named "wrapped" until it reaches the
     * RecyclerListAdapter. Any adapter in the chain without that field turns into an
     * AssertionError. The cast to RecyclerListAdapter<T> is unchecked, so a wrong T fails only
     * later, with a ClassCastException where an element is used.
     */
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
        return ((RecyclerListAdapter<T>) a).getItems();
    }

    /**
     * The null check covers an adapter whose items are not loaded yet. The predicate is tested
     * again on every check await makes.
     */
    static <T> void awaitItems(RecyclerView list, java.util.function.Predicate<List<T>> p) throws Exception {
        await(() -> {
            List<T> l = items(list);
            return l != null && p.test(l);
        });
    }

    /** The data rows the list shows, laid out as on a phone screen. */
    static List<View> rows(RecyclerView list) {
        // Measuring and laying out at exactly 1080x5000 makes the RecyclerView create and bind
        // child views. Without this no rows would exist in the test, and the 5000px height leaves
        // room for every seeded row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof ItemViewHolder) out.add(list.getChildAt(i));
        return out;
    }

    /** Lets a second or so pass on the main looper's clock (animations end, tap guards reset). */
    static void later() throws InterruptedException {
        // idleFor advances the looper clock by one second, which runs posted and delayed work such
        // as the expand animation checked in browseBuyRequestsExpandAndDial.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The 600 ms sleep is longer than the half-second double-tap window mentioned before the
        // second tap in myRentalsWithdrawRelistAndDelete.
        Thread.sleep(600); // the tap guards read the wall clock
    }

    static void menu(BaseTitleActivity a) {
        // Fires the toolbar's menu_publish item directly, which is how every test reaches a
        // publish screen.
        a.getToolbar().getMenu().performIdentifierAction(R.id.menu_publish, 0);
    }

    /** Picks the given row of the drop-down tab (tabs in header order). */
    static void filter(Activity a, int tab, int row) {
        // Relies on a fixed child path: child 1 of the drop-down menu, then its child 2, which
        // holds one ListView per tab in header order. A change to that layout makes this fail with
        // a ClassCastException or a NullPointerException.
        ViewGroup ddm = a.findViewById(R.id.dropDownMenu);
        ViewGroup popups = (ViewGroup) ((ViewGroup) ddm.getChildAt(1)).getChildAt(2);
        ListView lv = (ListView) popups.getChildAt(tab);
        // The null view with position and id both equal to row is what the list's item-click
        // listener receives. For example, filter(rent, 1, 2) picks the third row of the second
        // tab.
        lv.performItemClick(null, row, row);
    }

    /** Picks a row of the dialog now showing (GoodsCountDialog pickers). */
    static void pick(int row) {
        // Takes the first ListView, in depth-first order, inside the newest dialog. A dialog
        // without one leaves lv null, and the click then throws.
        ListView lv = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        lv.performItemClick(null, row, row);
    }

    /**
     * A pre-order depth-first search that also tests v itself and returns the first match, or null
     * when nothing matches.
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

    /** Types into the form field the screen's binding names. */
    static void type(Activity a, String field, String text) throws Exception {
        // getDeclaredField looks only at the activity's own class, so the binding field must be
        // declared there and not in a base activity.
        java.lang.reflect.Field bf = a.getClass().getDeclaredField("binding");
        bf.setAccessible(true);
        Object binding = bf.get(a);
        java.lang.reflect.Field f = binding.getClass().getDeclaredField(field);
        f.setAccessible(true);
        View v = (View) f.get(binding);
        // Binding fields may be wrappers, such as a field view around an input. In that case the
        // first EditText inside the wrapper gets the text.
        EditText e = v instanceof EditText ? (EditText) v : find(v, EditText.class);
        e.setText(text);
    }

    /** Confirms the ConfirmDialog now showing (its second button). */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The second child of the button row is clicked. Every dial, withdraw and delete step in
        // these tests goes through this.
        ViewGroup buttons = d.findViewById(R.id.confirm_buttons_ll);
        buttons.getChildAt(1).performClick();
    }

    /**
     * Stores a default contact under "def_contact" before a publish screen opens.
     * publishRentalWithPhotos then expects the saved phone to be 13911112222, so the form takes
     * its phone from this contact.
     */
    static void defaultContact() {
        OftenContactEntity c = new OftenContactEntity();
        c.setName("王先生");
        c.setTelephone("13911112222");
        PreferenceHelper.getInstance(ChatApplication.getInstance()).putObject("def_contact", c);
    }

    /**
     * A real 24x24 solid-colour PNG file is written to a temp file, so the publish flow has an
     * actual image file to send.
     */
    static String photo() throws Exception {
        File f = File.createTempFile("house", ".png");
        Bitmap b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** Answers the photo editor the publish screen opened with the given photos. */
    static void choosePhotos(Activity publish, String... paths) throws Exception {
        // Taps the image area, finds the intent the publish screen started for
        // EditSelectImageActivity, and answers it with RESULT_OK and the "result_image_path" list,
        // which is what the screen reads back.
        publish.findViewById(R.id.select_image_root).performClick();
        Intent asked = startedIntent(publish, EditSelectImageActivity.class);
        Intent back = new Intent().putStringArrayListExtra("result_image_path", new ArrayList<>(java.util.Arrays.asList(paths)));
        shadowOf(publish).receiveResult(asked, Activity.RESULT_OK, back);
    }

    // ---- H1 / H2 / H3 rentals ----

    static RentActivity rentals() throws Exception {
        IndexActivity index = main();
        index.findViewById(R.id.index_service_rent_house_rl).performClick();
        return follow(index, RentActivity.class);
    }

    @Test
    public void browseRentalsWithFilters() throws Exception {
        // The two seeded rentals differ in price (800 vs 3000) and rooms (2 vs 3). Each filter
        // step therefore keeps exactly one of them or both.
        seed("rentHouse/insertRentHouse", "13900001702", "community", "便宜小区", "price", "800", "type", "1", "room", "2", "area", "60");
        seed("rentHouse/insertRentHouse", "13900001702", "community", "贵小区", "price", "3000", "type", "2", "room", "3", "area", "120");
        RentActivity rent = rentals();
        RecyclerView list = listOf(rent);
        this.<RentHouseEntity>awaitItems(list, l -> names(l).contains("便宜小区") && names(l).contains("贵小区"));
        filter(rent, 1, 2); // price 500-1000
        this.<RentHouseEntity>awaitItems(list, l -> names(l).contains("便宜小区") && !names(l).contains("贵小区"));
        filter(rent, 1, 0); // no limit again
        this.<RentHouseEntity>awaitItems(list, l -> names(l).contains("便宜小区") && names(l).contains("贵小区"));
        filter(rent, 3, 3); // three rooms
        this.<RentHouseEntity>awaitItems(list, l -> !names(l).contains("便宜小区") && names(l).contains("贵小区"));
    }

    /**
     * The community name is chosen by runtime type. Any item that is neither a rental nor a sale
     * is cast to RentPurchaseEntity, so other item types throw. The output keeps list order, so
     * indexOf gives the item position.
     */
    static List<String> names(List<?> l) {
        List<String> out = new ArrayList<>();
        for (Object o : l)
            out.add(o instanceof RentHouseEntity ? ((RentHouseEntity) o).getCommunity()
                    : o instanceof SecondHouseEntity ? ((SecondHouseEntity) o).getCommunity() : ((RentPurchaseEntity) o).getCommunity());
        return out;
    }

    @Test
    public void rentalDetailShowsBannerCallChatAndComplain() throws Exception {
        // Built by hand because fImgList is a JSON array, while seed() can only add string
        // properties.
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId("13900001702"));
        o.addProperty("community", "详情小区");
        o.addProperty("price", "1500");
        o.addProperty("phone", "13700001111");
        JsonArray imgs = new JsonArray();
        JsonObject img = new JsonObject();
        img.addProperty("imgPath", "http://server.example/files/rent-1.png");
        imgs.add(img);
        o.add("fImgList", imgs);
        call("rentHouse/insertRentHouse", o);
        RentActivity rent = rentals();
        RecyclerView list = listOf(rent);
        this.<RentHouseEntity>awaitItems(list, l -> names(l).contains("详情小区"));
        // The item position is used as the row position, which relies on rows() dropping non-data
        // holders.
        int at = names(items(list)).indexOf("详情小区");
        rows(list).get(at).performClick();
        RentHouseDetailActivity detail = follow(rent, RentHouseDetailActivity.class);
        await(() -> detail.findViewById(R.id.price_tv) != null
                && ((TextView) detail.findViewById(R.id.price_tv)).getText().toString().startsWith("1500"));
        // The banner root is visible because the record carries one image.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.banner_img_root).getVisibility());

        // CALL_PHONE is granted before the tap so that, once confirmed, the detail screen starts
        // ACTION_CALL with the record's phone and not some other path.
        shadowOf(ChatApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.call_view).performClick();
        confirm();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13700001111", dial.getData().toString());

        detail.findViewById(R.id.chat_view).performClick();
        // The chat intent must carry the post owner's userId, that is, the second user's.
        assertEquals(userId("13900001702"), startedIntent(detail, ChatActivity.class).getStringExtra("userId"));

        detail.findViewById(R.id.complaints_view).performClick();
        Intent complain = startedIntent(detail, ComplainActivity.class);
        // Rentals complain with type "3". The sale detail test expects "2".
        assertEquals("3", complain.getStringExtra("type"));
    }

    @Test
    public void rentalDetailOfARemovedPostShowsTheServersMessage() throws Exception {
        main();
        Intent open = new Intent(ChatApplication.getInstance(), RentHouseDetailActivity.class).putExtra("id", "404");
        // After logging in, the detail screen is built directly with id "404", which no seeded
        // record uses. The toast text is expected to be the server's reply.
        org.robolectric.Robolectric.buildActivity(RentHouseDetailActivity.class, open).setup();
        await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishRentalWithPhotos() throws Exception {
        defaultContact();
        RentActivity rent = rentals();
        menu(rent);
        PublishRentHouseActivity pub = follow(rent, PublishRentHouseActivity.class);
        pub.findViewById(R.id.building_type_view).performClick();
        // pick(0) sets the building type, which validation requires first, as
        // publishRentalRefusesMissingFieldsBeforeAnyRequest shows.
        pick(0);
        type(pub, "communityInput", "照片小区");
        type(pub, "areaEdit", "75");
        type(pub, "priceEdit", "1800");
        pub.findViewById(R.id.decorate_view).performClick();
        // Row 2 of the decoration picker shows "精装". Row 1 of the tenancy picker shows "合租" and is
        // saved as lessee "2", one more than the row index.
        pick(2);
        pub.findViewById(R.id.lessee_view).performClick();
        pick(1);
        shadowIdle();
        assertEquals("精装", ((FieldSelectView) pub.findViewById(R.id.decorate_view)).getValueText());
        assertEquals("合租", ((FieldSelectView) pub.findViewById(R.id.lessee_view)).getValueText());
        choosePhotos(pub, photo());
        pub.findViewById(R.id.publish_btn).performClick();
        await(pub::isFinishing);
        assertEquals("发布成功+5积分", ShadowToast.getTextOfLatestToast());
        // The table held no rentals before this publish, so index 0 is the new record. Its phone
        // comes from defaultContact().
        JsonObject saved = server.backend.db.get("rentHouse").get(0);
        assertEquals("照片小区", saved.get("community").getAsString());
        assertEquals("13911112222", saved.get("phone").getAsString());
        assertEquals(1, saved.getAsJsonArray("fImgList").size());
        assertEquals("2", saved.get("lessee").getAsString());
        // the list reloads on the publish event
        RecyclerView list = listOf(rent);
        this.<RentHouseEntity>awaitItems(list, l -> names(l).contains("照片小区"));
    }

    @Test
    public void publishRentalRefusesMissingFieldsBeforeAnyRequest() throws Exception {
        defaultContact();
        RentActivity rent = rentals();
        menu(rent);
        PublishRentHouseActivity pub = follow(rent, PublishRentHouseActivity.class);
        // Counted with getOrDefault because the table may not exist yet.
        int before = server.backend.db.getOrDefault("rentHouse", new ArrayList<>()).size();
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        // With nothing filled in, the first check is the building type. After type and community
        // are set, the missing area is reported next.
        assertEquals(pub.getString(R.string.publish_rent_purchase_type), ShadowToast.getTextOfLatestToast());
        pub.findViewById(R.id.building_type_view).performClick();
        pick(0);
        type(pub, "communityInput", "缺面积小区");
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        assertEquals(pub.getString(R.string.publish_house_validation_area), ShadowToast.getTextOfLatestToast());
        shadowIdle();
        // An unchanged row count shows that neither refused attempt sent an insert.
        assertEquals(before, server.backend.db.getOrDefault("rentHouse", new ArrayList<>()).size());
    }

    // ---- H4 / H5 houses for sale ----

    static SecondActivity sales() throws Exception {
        IndexActivity index = main();
        // The sales list is reached through its own tile on the index screen.
        index.findViewById(R.id.index_service_second_house_rl).performClick();
        return follow(index, SecondActivity.class);
    }

    @Test
    public void browseSalesWithFiltersAndOpenDetail() throws Exception {
        // The two sales differ in area (80 vs 180), so the area filter at tab 2, row 1 (0-100)
        // keeps only 小户型.
        seed("secondhouse/insertSecondhouse", "13900001702", "community", "小户型", "price", "3500", "area", "80", "buildingType", "1", "phone", "13700002222");
        seed("secondhouse/insertSecondhouse", "13900001702", "community", "大平层", "price", "12000", "area", "180", "buildingType", "2");
        SecondActivity sale = sales();
        RecyclerView list = listOf(sale);
        this.<SecondHouseEntity>awaitItems(list, l -> names(l).contains("小户型") && names(l).contains("大平层"));
        filter(sale, 2, 1); // area 0-100
        this.<SecondHouseEntity>awaitItems(list, l -> names(l).contains("小户型") && !names(l).contains("大平层"));
        rows(list).get(names(items(list)).indexOf("小户型")).performClick();
        SecondHouseDetailActivity detail = follow(sale, SecondHouseDetailActivity.class);
        await(() -> detail.findViewById(R.id.price_tv) != null
                && ((TextView) detail.findViewById(R.id.price_tv)).getText().toString().contains("3500"));
        detail.findViewById(R.id.complaints_view).performClick();
        assertEquals("2", startedIntent(detail, ComplainActivity.class).getStringExtra("type"));
    }

    @Test
    public void publishSaleWorksOutUnitPrice() throws Exception {
        defaultContact();
        SecondActivity sale = sales();
        menu(sale);
        PublishSecondHouseActivity pub = follow(sale, PublishSecondHouseActivity.class);
        pub.findViewById(R.id.building_type_view).performClick();
        // Row 4 of the building-type picker is "写字楼". House age and decoration are also picked
        // before publishing.
        pick(4);
        shadowIdle();
        assertEquals("写字楼", ((FieldSelectView) pub.findViewById(R.id.building_type_view)).getValueText());
        type(pub, "communityField", "单价小区");
        pub.findViewById(R.id.house_age_view).performClick();
        pick(1);
        type(pub, "areaEt", "30");
        type(pub, "priceEt", "100");
        pub.findViewById(R.id.decorate_view).performClick();
        pick(0);
        pub.findViewById(R.id.publish_btn).performClick();
        await(pub::isFinishing);
        // The secondhouse table was empty before, so index 0 is this post.
        JsonObject saved = server.backend.db.get("secondhouse").get(0);
        assertEquals("单价小区", saved.get("community").getAsString());
        // unit price = price / area in whole numbers: 100 / 30 gives 3
        assertEquals("3", saved.get("unitPrice").getAsString());
    }

    // ---- H6 / H7 rent and buy requests ----

    /** Opens the request list from the main screen's "全部" services by the catalog tile of that name. */
    static RentPurchaseActivity requests(String tile) throws Exception {
        // Searches each group's inner grid for a tile whose name equals tile, clicks it, and
        // follows to RentPurchaseActivity. Only grid children that are laid out are searched. A
        // missing tile throws an AssertionError naming it.
        IndexActivity index = main();
        index.findViewById(R.id.index_service_all_rl).performClick();
        ServiceAllActivity all = follow(index, ServiceAllActivity.class);
        // Waits until the group list has at least one child, so the loops below have something to
        // scan.
        await(() -> all.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) all.findViewById(R.id.recycler_view)).getChildCount() > 0);
        RecyclerView groups = all.findViewById(R.id.recycler_view);
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView grid = groups.getChildAt(g).findViewById(R.id.recycler_view);
            for (int c = 0; c < grid.getChildCount(); c++) {
                TextView name = grid.getChildAt(c).findViewById(R.id.service_name_tv);
                if (tile.equals(name.getText().toString())) {
                    grid.getChildAt(c).performClick();
                    return follow(all, RentPurchaseActivity.class);
                }
            }
        }
        throw new AssertionError(tile);
    }

    @Test
    public void browseBuyRequestsExpandAndDial() throws Exception {
        // One buy request (type 2) and one rent request (type 1). The 求购 list must show only the
        // type 2 record.
        seed("rentPurchase/insertRentPurchase", "13900001702", "type", "2", "community", "想买学区", "buildingType", "1", "phone", "13700003333");
        seed("rentPurchase/insertRentPurchase", "13900001702", "type", "1", "community", "想租江边", "buildingType", "1", "phone", "13700004444");
        RentPurchaseActivity buy = requests("求购");
        RecyclerView list = listOf(buy);
        this.<RentPurchaseEntity>awaitItems(list, l -> names(l).contains("想买学区"));
        assertTrue(!names(items(list)).contains("想租江边"));
        View row = rows(list).get(names(items(list)).indexOf("想买学区"));
        row.performClick();
        // Clicking the row starts the expansion, and later() lets it run its course before
        // isExpanded is checked.
        later();
        assertTrue(((ExpandableLayout) row.findViewById(R.id.expandable_layout)).isExpanded());
        shadowOf(ChatApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.dial_btn).performClick();
        confirm();
        // The dial intent uses the phone stored on the request.
        assertEquals("tel:13700003333", shadowOf(buy).getNextStartedActivity().getData().toString());
    }

    @Test
    public void publishRentRequest() throws Exception {
        defaultContact();
        RentPurchaseActivity rent = requests("新房"); // the tile whose id opens the 求租 list
        // The list is taken before publishing, so the check at the end sees this same screen
        // reload with the new request.
        RecyclerView list = listOf(rent);
        menu(rent);
        RentPurchasePublishActivity pub = follow(rent, RentPurchasePublishActivity.class);
        pub.findViewById(R.id.building_type_view).performClick();
        // Row 1 of the building-type picker is saved as buildingType "2". The request type "1"
        // follows from the list it was opened from.
        pick(1);
        type(pub, "communityField", "求租小区");
        pub.findViewById(R.id.publish_btn).performClick();
        await(pub::isFinishing);
        JsonObject saved = server.backend.db.get("rentPurchase").get(0);
        assertEquals("1", saved.get("type").getAsString());
        assertEquals("2", saved.get("buildingType").getAsString());
        this.<RentPurchaseEntity>awaitItems(list, l -> names(l).contains("求租小区"));
    }

    // ---- H8 my house posts ----

    static MyPubActivity myPosts() throws Exception {
        IndexActivity index = main();
        // The self-center tab is opened and idled first, so its my-posts entry exists before it is
        // tapped.
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_my_pub_rl).performClick();
        return follow(index, MyPubActivity.class);
    }

    @Test
    public void myRentalsWithdrawRelistAndDelete() throws Exception {
        // Both rentals belong to the logged-in user, so they appear in the user's own rental list.
        seed("rentHouse/insertRentHouse", "13900001701", "community", "我的出租A", "type", "1");
        seed("rentHouse/insertRentHouse", "13900001701", "community", "我的出租B", "type", "1");
        MyPubActivity pubs = myPosts();
        pubs.findViewById(R.id.my_pub_rent_house_rl).performClick();
        MyPubRentActivity mine = follow(pubs, MyPubRentActivity.class);
        RecyclerView list = listOf(mine);
        this.<RentHouseEntity>awaitItems(list, l -> names(l).contains("我的出租A") && names(l).contains("我的出租B"));
        int a = names(items(list)).indexOf("我的出租A");
        // On a published row this button asks for confirmation and then withdraws the post.
        // Withdrawal shows as publishStatus "2" both in the stored record and in the reloaded
        // item.
        rows(list).get(a).findViewById(R.id.list_item_my_pub_rent_house_pub_btn).performClick();
        confirm();
        await(() -> "2".equals(record("rentHouse", "community", "我的出租A").get("publishStatus").getAsString()));
        // Index a is reused after the reload, so the test relies on A keeping its position.
        this.<RentHouseEntity>awaitItems(list, l -> "2".equals(l.get(a).getPublishStatus()));
        later(); // a second tap within half a second counts as a double tap
        // On the withdrawn row the same button opens the publish screen with a copy of the post.
        // The copy has no rentHouseId, so publishing it sends a new post instead of an update.
        rows(list).get(a).findViewById(R.id.list_item_my_pub_rent_house_pub_btn).performClick();
        RentHouseEntity copy = (RentHouseEntity) startedIntent(mine, PublishRentHouseActivity.class).getSerializableExtra("my_rent_house_entity");
        assertEquals("我的出租A", copy.getCommunity());
        assertEquals(null, copy.getRentHouseId());
        int b = names(items(list)).indexOf("我的出租B");
        rows(list).get(b).findViewById(R.id.list_item_my_pub_rent_house_del_btn).performClick();
        confirm();
        this.<RentHouseEntity>awaitItems(list, l -> !names(l).contains("我的出租B") && names(l).contains("我的出租A"));
        // Deleting removes the server record completely, not just its status.
        assertEquals(null, record("rentHouse", "community", "我的出租B"));
    }

    @Test
    public void mySalesWithdrawRelistAndDelete() throws Exception {
        // Same withdraw, relist and delete flow as for rentals, with the sale list's own button
        // ids and the "my_second_house_entity" extra.
        seed("secondhouse/insertSecondhouse", "13900001701", "community", "我的出售A");
        seed("secondhouse/insertSecondhouse", "13900001701", "community", "我的出售B");
        MyPubActivity pubs = myPosts();
        pubs.findViewById(R.id.my_pub_sell_house_rl).performClick();
        MyPubSellActivity mine = follow(pubs, MyPubSellActivity.class);
        RecyclerView list = listOf(mine);
        this.<SecondHouseEntity>awaitItems(list, l -> names(l).contains("我的出售A") && names(l).contains("我的出售B"));
        int a = names(items(list)).indexOf("我的出售A");
        rows(list).get(a).findViewById(R.id.list_item_my_pub_second_house_pub_btn).performClick();
        confirm();
        this.<SecondHouseEntity>awaitItems(list, l -> "2".equals(l.get(a).getPublishStatus()));
        assertEquals("2", record("secondhouse", "community", "我的出售A").get("publishStatus").getAsString());
        later();
        rows(list).get(a).findViewById(R.id.list_item_my_pub_second_house_pub_btn).performClick();
        SecondHouseEntity copy = (SecondHouseEntity) startedIntent(mine, PublishSecondHouseActivity.class).getSerializableExtra("my_second_house_entity");
        assertEquals("我的出售A", copy.getCommunity());
        int b = names(items(list)).indexOf("我的出售B");
        rows(list).get(b).findViewById(R.id.list_item_my_pub_second_house_del_btn).performClick();
        confirm();
        this.<SecondHouseEntity>awaitItems(list, l -> !names(l).contains("我的出售B") && names(l).contains("我的出售A"));
        assertEquals(null, record("secondhouse", "community", "我的出售B"));
    }

    @Test
    public void myRequestsWithdrawRelistAndDelete() throws Exception {
        // Two rent requests and one buy request. The want-rent list must show only the type 1
        // records.
        seed("rentPurchase/insertRentPurchase", "13900001701", "type", "1", "community", "我的求租A", "buildingType", "1");
        seed("rentPurchase/insertRentPurchase", "13900001701", "type", "1", "community", "我的求租B", "buildingType", "1");
        seed("rentPurchase/insertRentPurchase", "13900001701", "type", "2", "community", "我的求购", "buildingType", "1");
        MyPubActivity pubs = myPosts();
        pubs.findViewById(R.id.my_pub_want_rent_house_rl).performClick();
        MyPubBuyAndPurchaseActivity mine = follow(pubs, MyPubBuyAndPurchaseActivity.class);
        RecyclerView list = listOf(mine);
        this.<RentPurchaseEntity>awaitItems(list, l -> names(l).contains("我的求租A") && names(l).contains("我的求租B"));
        assertTrue(!names(items(list)).contains("我的求购"));
        int a = names(items(list)).indexOf("我的求租A");
        // For requests, the status image acts as the withdraw and relist button, and a separate
        // image deletes.
        rows(list).get(a).findViewById(R.id.list_my_purchase_status_img).performClick();
        confirm();
        this.<RentPurchaseEntity>awaitItems(list, l -> "2".equals(l.get(a).getPublishStatus()));
        later();
        rows(list).get(a).findViewById(R.id.list_my_purchase_status_img).performClick();
        RentPurchaseEntity copy = (RentPurchaseEntity) startedIntent(mine, RentPurchasePublishActivity.class).getSerializableExtra("my_purchase_house_entity");
        assertEquals("我的求租A", copy.getCommunity());
        int b = names(items(list)).indexOf("我的求租B");
        rows(list).get(b).findViewById(R.id.list_my_purchase_delete_img).performClick();
        confirm();
        this.<RentPurchaseEntity>awaitItems(list, l -> !names(l).contains("我的求租B") && names(l).contains("我的求租A"));
        assertEquals(null, record("rentPurchase", "community", "我的求租B"));
    }

    // ---- H9 new houses ----

    @Test
    public void newHousesListDetailImagesAndPriceFilter() throws Exception {
        main();
        // No houses are seeded here. The list expects exactly one new house already present in the
        // backend, with id "601".
        BuildingActivity building = start(BuildingActivity.class);
        building.findViewById(R.id.new_house_view).performClick();
        NewHouseActivity houses = follow(building, NewHouseActivity.class);
        RecyclerView list = listOf(houses);
        this.<NewHouseEntity>awaitItems(list, l -> l.size() == 1);
        // Tab 0 is average price. Its row 1 (up to 3000) empties the list, and row 5 (7500-10000)
        // brings the one house back.
        filter(houses, 0, 1); // average price up to 3000
        this.<NewHouseEntity>awaitItems(list, l -> l.isEmpty());
        filter(houses, 0, 5); // 7500-10000
        this.<NewHouseEntity>awaitItems(list, l -> l.size() == 1);
        rows(list).get(0).performClick();
        NewHouseDetailActivity detail = follow(houses, NewHouseDetailActivity.class);
        assertEquals("601", detail.getIntent().getStringExtra("ID"));
        ViewPager pager = detail.findViewById(R.id.viewpager);
        NewHouseDetailFragment info = (NewHouseDetailFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The fragment's private "detail" field is read by reflection and is set once the detail
        // has loaded, so the test waits for both it and the fragment's view.
        await(() -> info.getView() != null && fieldOf(info, "detail") != null);
        assertEquals("滨江花园", ((NewHouseEntity) fieldOf(info, "detail")).getBuildingName());
        shadowOf(ChatApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        info.getView().findViewById(R.id.call_view).performClick();
        confirm();
        assertEquals("tel:045187770001", shadowOf(detail).getNextStartedActivity().getData().toString());
        // The pager is moved to page 1 and idled so the house-type image fragment has a view whose
        // list can load.
        pager.setCurrentItem(1);
        shadowIdle();
        NewHouseImageFragment types = (NewHouseImageFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView images = types.getView().findViewById(R.id.xrecycler_view);
        this.<NewHouseImageEntity>awaitItems(images, l -> l.size() == 1 && "A户型".equals(l.get(0).getName()));
    }

    /**
     * A depth-first search that is true when any TextView in the tree shows exactly the given
     * text.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static Object fieldOf(Object o, String name) throws Exception {
        // Only fields declared on the object's own class are found, not inherited ones.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void publishNewHouseAndOpenHouseTypeScreen() throws Exception {
        main();
        PublishNewHouseActivity pub = start(PublishNewHouseActivity.class);
        // An empty form is refused on its community field first.
        pub.findViewById(R.id.publish_btn).performClick();
        shadowIdle();
        assertEquals(pub.getString(R.string.publish_house_validation_community), ShadowToast.getTextOfLatestToast());
        // Seventeen binding field names paired with text, each typed through type().
        String[][] form = {{"communityView", "新盘"}, {"doorModelView", "三室"}, {"areaView", "100"}, {"floorView", "5"},
                {"sumFloorView", "18"}, {"averagePriceView", "9000"}, {"houseAgeView", "70"}, {"developerView", "开发商"},
                {"buildingAddressView", "新区1号"}, {"decorateView", "精装"}, {"costView", "2元"}, {"parkCountView", "300"},
                {"planCountView", "500"}, {"plotRatioView", "2.0"}, {"buildingNameView", "新盘花园"}, {"linkView", "李经理"},
                {"phoneView", "13600001111"}};
        for (String[] f : form) type(pub, f[0], f[1]);
        // The opening-time and marking-time fields each open an AlertDialog picker. The positive
        // button accepts it, and the publish runs only after both have been answered.
        pub.findViewById(R.id.open_time_view).performClick();
        shadowIdle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        pub.findViewById(R.id.marking_time_view).performClick();
        shadowIdle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowIdle();
        pub.findViewById(R.id.publish_btn).performClick();
        // The record is looked up by buildingName because the test does not check that the table
        // was empty before.
        await(() -> record("newhouse", "buildingName", "新盘花园") != null);
        assertEquals("9000", record("newhouse", "buildingName", "新盘花园").get("averagePrice").getAsString());
        // The house-type screen is started on its own and checked only for a visible "发布类型" label.
        HouseTypeActivity types = start(HouseTypeActivity.class);
        assertTrue(shows(types.getWindow().getDecorView(), "发布类型"));
    }
}
