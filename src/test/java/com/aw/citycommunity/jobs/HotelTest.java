/*
 * Robolectric tests for the hotel module: the hotel list, name search, star and price filters, and
 * the date dialog. They also cover hotel detail with collecting, the album, rooms and sharing,
 * booking and payment, the order list by status, reviews, and the combined stay-and-banquet
 * search. Every user journey begins at home(), which registers a new numbered user, logs in and
 * keeps the resulting IndexActivity in the static index. openHotels, book and openHotelOrders
 * build on that, and openHotelOrders together with the collect test read index, so home() must run
 * first in the same test. Private state is reached by reflection through field and inner. Recycler
 * views are laid out by hand so row view holders exist to click. Backend rows that tests change
 * for one case, such as a room price or added comments, are put back in finally blocks because the
 * backend lives across tests.
 */
package com.aw.citycommunity.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.app.Dialog;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.HotelCommentActivity;
import com.aw.citycommunity.ui.activity.HotelPricePubActivity;
import com.aw.citycommunity.ui.activity.MyOrderListFragment;
import com.aw.citycommunity.ui.activity.OrderCompleteActivity;
import com.aw.citycommunity.ui.activity.OrderManageActivity;
import com.aw.citycommunity.ui.activity.OrderUnCompleteActivity;
import com.aw.citycommunity.ui.activity.OrderUnPaidActivity;
import com.aw.citycommunity.entity.HotelCommentEntity;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.google.gson.JsonArray;
import app.databinding.PayBillBinding;
import app.fragment.HotelCommentFragment;
import app.fragment.MyOrderFragment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.aw.citycommunity.ui.activity.HotelActivity;
import com.aw.citycommunity.ui.activity.HotelDetailActivity;
import com.aw.citycommunity.ui.activity.HotelDetailInfoActivity;
import com.aw.citycommunity.ui.activity.HotelImageActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.PayBillActivity;
import com.aw.citycommunity.ui.activity.StandardDetailActivity;
import com.aw.citycommunity.ui.activity.SubmitOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import common.adapter.RecyclerListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HotelTest extends AppTestCase {

    /**
     * Counts home() calls for the life of the class, so each call gets a distinct phone number.
     * The first is 13900001801 and the twelfth is 13900001812. Past 99 the number gains a digit.
     */
    static int users;
    /**
     * The main screen of the most recent home() call. Helpers that open the self-center tab use
     * it, not a parameter.
     */
    static IndexActivity index;

    /** Registers a fresh user, logs in and returns the main screen. */
    static IndexActivity home() throws Exception {
        String phone = "139000018" + String.format("%02d", ++users);
        registerUser(phone, "pw1818");
        index = login(phone, "pw1818");
        // The service tiles exist only once the home page has loaded. Clicking them earlier would
        // throw on a null view.
        await(() -> index.findViewById(R.id.index_service_hotel_rl) != null); // the home page's tiles, once it has loaded
        return index;
    }

    static HotelActivity openHotels() throws Exception {
        IndexActivity index = home();
        index.findViewById(R.id.index_service_hotel_rl).performClick();
        HotelActivity hotels = follow(index, HotelActivity.class);
        // Returns only after the list has at least one hotel, so callers can index rows at once.
        await(() -> rows(hotels, R.id.xrecycler_view).size() > 0);
        return hotels;
    }

    /** The items of the app's list adapter in the recycler view of that id. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity a, int id) throws Exception {
        RecyclerView rv = a.findViewById(id);
        if (rv == null) return new ArrayList<T>(); // a loading or empty state stands in its place
        RecyclerListAdapter<T> adapter = inner(rv);
        return adapter.getItems() == null ? new ArrayList<T>() : adapter.getItems();
    }

    @SuppressWarnings("unchecked")
    static <T> RecyclerListAdapter<T> inner(RecyclerView rv) throws Exception {
        // If the adapter is a wrapper, this takes the first field declared on the wrapper's own
        // class whose type is a RecyclerView.Adapter. It then casts that field to
        // RecyclerListAdapter. The cast throws if it is another adapter type, and the method
        // throws NullPointerException when no adapter is set.
        RecyclerView.Adapter<?> a = rv.getAdapter();
        if (a instanceof RecyclerListAdapter) return (RecyclerListAdapter<T>) a;
        for (Field f : a.getClass().getDeclaredFields())
            if (RecyclerView.Adapter.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                return (RecyclerListAdapter<T>) f.get(a);
            }
        throw new AssertionError("no list adapter");
    }

    /** Lays the list out and clicks the view of that id in the row at position (the row itself for 0). */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    /**
     * Fails with the row position when the row has no holder after layout. With id 0 the row view
     * itself is clicked, otherwise a view found inside it. shadowIdle then runs what the click
     * posted to the main looper.
     */
    static void clickRow(RecyclerView rv, int position, int id) {
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForLayoutPosition(position);
        assertNotNull("row " + position, h);
        (id == 0 ? h.itemView : h.itemView.findViewById(id)).performClick();
        shadowIdle();
    }

    /** The backend's collect row of that id, or null. */
    static JsonObject collectRow(String collectId) {
        // getOrDefault returns null here, with no exception, when the backend has no collect table
        // yet.
        for (JsonObject c : server.backend.db.getOrDefault("collect", new ArrayList<JsonObject>()))
            if (c.get("collectId").getAsString().equals(collectId)) return c;
        return null;
    }

    /**
     * Finds only fields declared on the runtime class itself. A field inherited from a superclass
     * throws NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Walks the tree depth first in child order and appends each ListView to out, which is also
     * returned. The children of a ListView are not searched.
     */
    static List<ListView> listViews(View v, List<ListView> out) {
        if (v instanceof ListView) out.add((ListView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listViews(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Joins hotel ids with single spaces, for example "401 402", so tests can compare list order
     * as one string. An empty list gives "".
     */
    static String names(List<HotelEntity> l) {
        StringBuilder b = new StringBuilder();
        for (HotelEntity h : l) b.append(h.getHotelId()).append(' ');
        return b.toString().trim();
    }

    /**
     * Finds the row of that hotel id by linear search. An id not in the list throws
     * IndexOutOfBoundsException. The detail screen is returned only after it has loaded its
     * hotelDetail field.
     */
    static HotelDetailActivity openDetail(HotelActivity hotels, String hotelId) throws Exception {
        List<HotelEntity> l = rows(hotels, R.id.xrecycler_view);
        int at = 0;
        while (!l.get(at).getHotelId().equals(hotelId)) at++;
        clickRow(hotels.findViewById(R.id.xrecycler_view), at, 0);
        HotelDetailActivity d = follow(hotels, HotelDetailActivity.class);
        await(() -> field(d, "hotelDetail") != null);
        return d;
    }

    @Test
    public void searchByNameListsMatchingHotels() throws Exception {
        HotelActivity hotels = openHotels();
        // The unfiltered list holds hotels 401 and 402 in that order. Searching a name fragment
        // narrows it to 402 alone.
        assertEquals("401 402", names(rows(hotels, R.id.xrecycler_view)));
        EditText name = hotels.findViewById(R.id.hotel_name_et);
        name.setText("湖畔");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> names(rows(hotels, R.id.xrecycler_view)).equals("402"));
    }

    @Test
    public void starAndSortTabsFilterAndOrderByPrice() throws Exception {
        HotelActivity hotels = openHotels();
        // The drop-down menu's first ListView holds the star options and the second the sort
        // options. Items are chosen by position.
        List<ListView> tabs = listViews(hotels.findViewById(R.id.dropDownMenu), new ArrayList<ListView>());
        ListView stars = tabs.get(0), sort = tabs.get(1);
        sort.performItemClick(null, 2, 2); // 价格从高到低
        await(() -> names(rows(hotels, R.id.xrecycler_view)).equals("402 401"));
        sort.performItemClick(null, 1, 1); // 价格从低到高
        await(() -> names(rows(hotels, R.id.xrecycler_view)).equals("401 402"));
        stars.performItemClick(null, 4, 4); // 四星/高档
        await(() -> names(rows(hotels, R.id.xrecycler_view)).equals("402"));
    }

    @Test
    public void listUsesTheLocationStandInsFix() throws Exception {
        // Sets two system properties before the list screen starts. The test expects the list's
        // query parameters to carry these coordinates. They are cleared in finally so later tests
        // do not see them.
        System.setProperty("baidu.location.lat", "45.75");
        System.setProperty("baidu.location.lng", "126.63");
        try {
            HotelActivity hotels = openHotels();
            HotelListParam param = (HotelListParam) field(hotels, "listParam");
            await(() -> "45.75".equals(param.latitude) && "126.63".equals(param.longitude));
        } finally {
            System.clearProperty("baidu.location.lat");
            System.clearProperty("baidu.location.lng");
        }
    }

    @Test
    public void detailShowsHotelAndCollectsAndUncollects() throws Exception {
        HotelDetailActivity d = openDetail(openHotels(), "401");
        assertEquals("城市花园酒店", ((TextView) d.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("2", ((TextView) d.findViewById(R.id.image_size_tv)).getText().toString());
        d.getToolbar().getMenu().performIdentifierAction(R.id.collection, 0);
        // "2" in the detail's collect value means not collected. After collecting, it holds the
        // new collect row's id, which is looked up in the backend.
        await(() -> !"2".equals(((HotelDetailEntity) field(d, "hotelDetail")).getCollect()));
        JsonObject c = collectRow(((HotelDetailEntity) field(d, "hotelDetail")).getCollect());
        assertEquals("401", c.get("resourceId").getAsString());
        // The backend row records hotel 401 under collect type "3".
        assertEquals("3", c.get("type").getAsString());
        Thread.sleep(600); // the menu ignores a second tap within 500 ms
        d.getToolbar().getMenu().performIdentifierAction(R.id.collection, 0);
        await(() -> collectRow(c.get("collectId").getAsString()) == null);
    }

    @Test
    public void detailOpensInfoAlbumAndRoom() throws Exception {
        HotelDetailActivity d = openDetail(openHotels(), "401");
        d.findViewById(R.id.detail_view).performClick();
        HotelDetailInfoActivity info = follow(d, HotelDetailInfoActivity.class);
        // Each follow returns the screen just started. The info, album and room screens are each
        // checked only after their loaded field is set.
        await(() -> field(info, "hotelDetail") != null);
        d.findViewById(R.id.image_root).performClick();
        HotelImageActivity album = follow(d, HotelImageActivity.class);
        Object all = field(album, "allImagesFragment");
        await(() -> field(all, "recyclerView") != null
                && ((RecyclerView) field(all, "recyclerView")).getAdapter().getItemCount() == 2); // 外观, 大厅
        d.getToolbar().getMenu().performIdentifierAction(R.id.share, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.aw.citycommunity.wxapi.ShareDialog);
        // Row 1 of the room list is the double-bed room. Row 0 is the standard room used by the
        // booking tests.
        clickRow(d.findViewById(R.id.hotel_standard_recycler_view), 1, 0);
        StandardDetailActivity room = follow(d, StandardDetailActivity.class);
        await(() -> field(room, "detailEntity") != null);
        assertEquals("大床房", ((TextView) room.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void reservingCreatesOrderAndOpensPayBill() throws Exception {
        HotelDetailActivity d = openDetail(openHotels(), "401");
        // Reserving from row 0 books the standard room at 268.
        clickRow(d.findViewById(R.id.hotel_standard_recycler_view), 0, R.id.reserve_btn);
        SubmitOrderActivity submit = follow(d, SubmitOrderActivity.class);
        assertEquals("268.0", ((TextView) submit.findViewById(R.id.price_tv)).getText().toString());
        submit.findViewById(R.id.root_count_tv).performClick();
        // The room count dialog holds one ListView. Item 1 chooses two rooms.
        listViews(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<ListView>()).get(0).performItemClick(null, 1, 1);
        assertEquals("536.0", ((TextView) submit.findViewById(R.id.price_tv)).getText().toString()); // 268 x 2 rooms x 1 night
        submit.findViewById(R.id.submit_order_btn).performClick();
        PayBillActivity pay = follow(submit, PayBillActivity.class);
        // The backend order made on submit is the first order row, unpaid with status 1. Its
        // ptotal is formatted to two decimals.
        assertEquals("2", ((MyOrderEntity) pay.getIntent().getSerializableExtra("pay_info")).getGoodsCount());
        JsonObject order = server.backend.db.get("order").get(0);
        assertEquals("401", order.get("businessId").getAsString());
        assertEquals("1", order.get("status").getAsString());
        assertEquals("536.00", order.get("ptotal").getAsString());
    }

    @Test
    public void fractionalRoomPriceCountsInTheTotal() throws Exception {
        // Takes the standard room's backend row and sets a half-yuan price. The finally block puts
        // back 268, which the other booking tests expect.
        JsonObject room = server.backend.db.get("hotelStandard").stream() // 标准间, the first room of hotel 401
                .filter(r -> "4011".equals(r.get("hotelStandardId").getAsString())).findFirst().get();
        room.addProperty("price", "199.5");
        try {
            HotelActivity hotels = openHotels();
            hotels.findViewById(R.id.date_root).performClick();
            Dialog dates = ShadowDialog.getLatestDialog();
            // Starts from the default of one night, so one tap on the add button makes it two
            // nights.
            dates.findViewById(R.id.add_img).performClick(); // 住2晚
            dates.findViewById(R.id.ok_btn).performClick();
            HotelDetailActivity d = openDetail(hotels, "401");
            clickRow(d.findViewById(R.id.hotel_standard_recycler_view), 0, R.id.reserve_btn);
            SubmitOrderActivity submit = follow(d, SubmitOrderActivity.class);
            assertEquals("399.0", ((TextView) submit.findViewById(R.id.price_tv)).getText().toString()); // 199.5 x 1 room x 2 nights
        } finally {
            room.addProperty("price", "268");
        }
    }

    /** Books the first room of hotel 401 as a fresh user; returns the backend's order (status 1, unpaid). */
    static JsonObject book() throws Exception {
        HotelDetailActivity d = openDetail(openHotels(), "401");
        clickRow(d.findViewById(R.id.hotel_standard_recycler_view), 0, R.id.reserve_btn);
        SubmitOrderActivity submit = follow(d, SubmitOrderActivity.class);
        submit.findViewById(R.id.submit_order_btn).performClick();
        follow(submit, PayBillActivity.class);
        return server.backend.db.get("order").get(0);
    }

    /** Self tab, my orders, switched to the hotel orders; returns the "all" list. */
    static MyOrderFragment openHotelOrders(OrderManageActivity[] screen) throws Exception {
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        await(() -> index.findViewById(R.id.self_center_my_order_rl) != null);
        index.findViewById(R.id.self_center_my_order_rl).performClick();
        OrderManageActivity orders = follow(index, OrderManageActivity.class);
        screen[0] = orders;
        orders.findViewById(R.id.order_manage_title_tv).performClick();
        orders.findViewById(R.id.order_manage_dialog_hotel_tv).performClick();
        shadowIdle();
        MyOrderFragment all = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (f instanceof MyOrderFragment && "".equals(f.getArguments().getString("type"))) all = (MyOrderFragment) f;
        assertNotNull(all);
        RecyclerView list = (RecyclerView) field(all, "recyclerView");
        await(() -> inner(list).getItemCount() > 0);
        return all;
    }

    /**
     * Clicks child 1 of the confirm dialog's button row, the confirming button, then runs what it
     * posted.
     */
    static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        shadowIdle();
    }

    @Test
    public void unpaidOrderPaysUnpaidAndDeletes() throws Exception {
        JsonObject order = book();
        OrderManageActivity[] screen = new OrderManageActivity[1];
        MyOrderFragment all = openHotelOrders(screen);
        clickRow((RecyclerView) field(all, "recyclerView"), 0, 0);
        OrderUnPaidActivity unpaid = follow(screen[0], OrderUnPaidActivity.class);
        await(() -> "待支付".equals(((TextView) unpaid.findViewById(R.id.title_tv)).getText().toString()));
        unpaid.findViewById(R.id.unpaid_pay_btn).performClick();
        PayBillActivity pay = follow(unpaid, PayBillActivity.class);
        ((PayBillBinding) field(pay, "binding")).payButton.performClick();
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order.get("status").getAsString());
        unpaid.findViewById(R.id.order_info_delete_tv).performClick();
        confirmLatestDialog();
        await(() -> !server.backend.db.get("order").contains(order));
        await(unpaid::isFinishing);
    }

    @Test
    public void uncompletedOrderConfirmsCompletion() throws Exception {
        JsonObject order = book();
        // Setting status 7 on the backend row, before the order list loads, makes the order open
        // in the uncompleted screen. Confirming completion moves it to status 5.
        order.addProperty("status", "7");
        OrderManageActivity[] screen = new OrderManageActivity[1];
        MyOrderFragment all = openHotelOrders(screen);
        clickRow((RecyclerView) field(all, "recyclerView"), 0, 0);
        OrderUnCompleteActivity open = follow(screen[0], OrderUnCompleteActivity.class);
        await(() -> field(open, "order") != null);
        open.findViewById(R.id.uncomplete_ensure_btn).performClick();
        confirmLatestDialog();
        await(() -> "5".equals(order.get("status").getAsString()));
    }

    @Test
    public void completedStayOffersReviewOnlyWhileDue() throws Exception {
        JsonObject order = book();
        order.addProperty("status", "5");
        for (String due : new String[]{"1", "2"}) {
            order.addProperty("commentStatus", due);
            OrderManageActivity[] screen = new OrderManageActivity[1];
            MyOrderFragment all = openHotelOrders(screen);
            clickRow((RecyclerView) field(all, "recyclerView"), 0, 0);
            OrderCompleteActivity done = follow(screen[0], OrderCompleteActivity.class);
            assertEquals(due.equals("1") ? View.VISIBLE : View.GONE, done.findViewById(R.id.complete_price_btn).getVisibility());
            Thread.sleep(600); // the 我的订单 row ignores a second tap within 500 ms
        }
    }

    @Test
    public void completedStayIsReviewedFromTheOrderList() throws Exception {
        JsonObject order = book();
        order.addProperty("status", "5");
        OrderManageActivity[] screen = new OrderManageActivity[1];
        MyOrderFragment all = openHotelOrders(screen);
        // The row's pay-back view opens the review screen for a completed stay.
        clickRow((RecyclerView) field(all, "recyclerView"), 0, R.id.list_item_my_order_pay_back_tv);
        HotelPricePubActivity review = follow(screen[0], HotelPricePubActivity.class);
        // Publishing before any rating is refused with the toast checked below.
        review.getToolbar().getMenu().performIdentifierAction(R.id.circles_publish, 0);
        shadowIdle();
        assertEquals("请为该酒店的服务打分", ShadowToast.getTextOfLatestToast());
        ((SimpleRatingBar) review.findViewById(R.id.hotel_price_service_rating_bar)).setRating(4);
        ((SimpleRatingBar) review.findViewById(R.id.hotel_price_device_rating_bar)).setRating(2);
        ((SimpleRatingBar) review.findViewById(R.id.hotel_price_location_rating_bar)).setRating(5);
        ((SimpleRatingBar) review.findViewById(R.id.hotel_price_clear_rating_bar)).setRating(3);
        ((EditText) review.findViewById(R.id.price_pub_et)).setText("干净安静");
        // Writes a real 24 by 24 PNG into the cache, so the picked image path points to a readable
        // file.
        java.io.File photo = new java.io.File(review.getCacheDir(), "stay.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(24, 24, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        review.onActivityResult(23, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked)); // the picker's answer
        Thread.sleep(600); // the menu ignores a second tap within 500 ms
        review.getToolbar().getMenu().performIdentifierAction(R.id.circles_publish, 0);
        await(() -> server.backend.db.containsKey("hotelComment") && !server.backend.db.get("hotelComment").isEmpty());
        JsonObject c = server.backend.db.get("hotelComment").get(0);
        assertEquals("401", c.get("hotelId").getAsString());
        // The device rating bar's value of 2 is stored as facilityScore. After the review, the
        // order's commentStatus becomes 2.
        assertEquals(2.0, c.get("facilityScore").getAsDouble(), 0);
        assertEquals("干净安静", c.get("content").getAsString());
        assertEquals(1, c.getAsJsonArray("hotelCommentImgList").size());
        assertEquals("2", order.get("commentStatus").getAsString());
    }

    /**
     * Builds a comment row with all five score fields set to the same value. The id is "9", then
     * the number of backend tables, then the score times ten truncated, so with 12 tables a score
     * of 4.5 gives "91245". A null image gives an empty image list.
     */
    static JsonObject comment(String hotelId, double score, String img) {
        JsonObject c = new JsonObject();
        c.addProperty("hotelCommentId", "9" + server.backend.db.size() + (int) (score * 10));
        c.addProperty("hotelId", hotelId);
        c.addProperty("content", "评价" + score);
        c.addProperty("createTime", "2026-12-01 10:00:00");
        for (String k : new String[]{"score", "serviceScore", "locationScore", "facilityScore", "healthScore"}) c.addProperty(k, score);
        JsonArray imgs = new JsonArray();
        if (img != null) { JsonObject i = new JsonObject(); i.addProperty("imgPath", img); imgs.add(i); }
        c.add("hotelCommentImgList", imgs);
        return c;
    }

    @Test
    public void reviewsShowByTab() throws Exception {
        server.backend.db.computeIfAbsent("hotelComment", k -> new ArrayList<>()).add(comment("402", 4.5, "http://server.example/files/c1.png"));
        server.backend.db.get("hotelComment").add(comment("402", 2.0, null));
        try {
            HotelDetailActivity d = openDetail(openHotels(), "402");
            Object binding = field(d, "binding");
            await(() -> "2条评论".equals(((TextView) field(binding, "commentCountText")).getText().toString()));
            assertEquals("3.3", ((TextView) field(binding, "scoreText")).getText().toString());
            d.findViewById(R.id.comment_root).performClick();
            HotelCommentActivity comments = follow(d, HotelCommentActivity.class);
            android.support.v4.view.ViewPager pager = comments.findViewById(R.id.hotel_comment_viewpager);
            List<String> tabs = new ArrayList<>();
            // Each tab fragment's sort type argument is paired with the scores it lists. Type 1
            // lists both, type 2 only 4.5 and type 3 only 2.0.
            for (int i = 0; i < 3; i++) {
                pager.setCurrentItem(i);
                shadowIdle();
                Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
                RecyclerView list = (RecyclerView) field(f, "recyclerView");
                await(() -> inner(list).getItems() != null);
                StringBuilder b = new StringBuilder();
                for (Object o : inner(list).getItems()) b.append(((HotelCommentEntity) o).getScore()).append(' ');
                tabs.add(f.getArguments().getString("commenti_sort_type") + ":" + b.toString().trim());
            }
            assertEquals("[1:4.5 2.0, 2:4.5, 3:2.0]", tabs.toString());
        } finally {
            server.backend.db.get("hotelComment").removeIf(c -> "402".equals(c.get("hotelId").getAsString()));
        }
    }

    @Test
    public void dateDialogCountsNightsAndRefusesCheckOutBeforeCheckIn() throws Exception {
        HotelActivity hotels = openHotels();
        HotelListParam param = (HotelListParam) field(hotels, "listParam");
        assertEquals("1", param.getDayCount());
        hotels.findViewById(R.id.date_root).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.add_img).performClick();
        assertEquals("住2晚", ((TextView) dialog.findViewById(R.id.live_count_tv)).getText().toString());
        dialog.findViewById(R.id.ok_btn).performClick();
        assertEquals("2", param.getDayCount());
        assertEquals(2 * 86400000L, param.getLeaveDate().getTime() - param.getIntoDate().getTime());
        hotels.findViewById(R.id.date_root).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Two taps on tomorrow leave zero nights. The dialog then refuses it with a toast and
        // keeps the earlier two nights.
        dialog.findViewById(R.id.tomorrow_tv).performClick();
        dialog.findViewById(R.id.tomorrow_tv).performClick();
        assertEquals("住0晚", ((TextView) dialog.findViewById(R.id.live_count_tv)).getText().toString());
        dialog.findViewById(R.id.ok_btn).performClick();
        shadowIdle();
        assertEquals("请选择正确的日期", ShadowToast.getTextOfLatestToast());
        assertEquals("2", param.getDayCount());
    }

    @Test
    public void collectedHotelShowsInMyCollectAndDeletes() throws Exception {
        HotelDetailActivity d = openDetail(openHotels(), "402");
        d.getToolbar().getMenu().performIdentifierAction(R.id.collection, 0);
        await(() -> !"2".equals(((HotelDetailEntity) field(d, "hotelDetail")).getCollect()));
        String collectId = ((HotelDetailEntity) field(d, "hotelDetail")).getCollect();
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        await(() -> index.findViewById(R.id.self_center_my_collect_rl) != null);
        index.findViewById(R.id.self_center_my_collect_rl).performClick();
        com.aw.citycommunity.ui.activity.MyCollectActivity mine = follow(index, com.aw.citycommunity.ui.activity.MyCollectActivity.class);
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        shadowIdle();
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = (RecyclerView) field(f, "recyclerView");
        await(() -> inner(list).getItems() != null && names(HotelTest.<HotelEntity>inner(list).getItems()).equals("402"));
        layout(list);
        // A long press opens a dialog whose first list item deletes. The collect row must leave
        // the backend and the list must become empty.
        list.findViewHolderForLayoutPosition(0).itemView.performLongClick();
        listViews(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<ListView>()).get(0).performItemClick(null, 0, 0);
        await(() -> collectRow(collectId) == null && inner(list).getItemCount() == 0);
    }

    @Test
    public void combinedSearchFiltersByStarsAndPriceAndOpensMyHotels() throws Exception {
        JsonObject order = book();
        com.aw.citycommunity.ui.activity.HotelBoozeSearchActivity search =
                org.robolectric.Robolectric.buildActivity(com.aw.citycommunity.ui.activity.HotelBoozeSearchActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = search.findViewById(R.id.viewpager);
        app.fragment.HotelConditionsFragment conditions = (app.fragment.HotelConditionsFragment)
                ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The star and price listener is taken by reflection and called directly, with no dialog
        // shown.
        com.aw.citycommunity.dialog.StarPriceDialog.OnPriceSelectedListener chosen =
                (com.aw.citycommunity.dialog.StarPriceDialog.OnPriceSelectedListener) field(conditions, "starPriceListener");
        HotelListParam param = (HotelListParam) field(conditions, "param");
        // The full range from 0 to 1000 with no stars leaves price and level unset. A lower bound
        // of 300 with the upper bound still at 1000 sets only startPrice.
        chosen.onClick(0, 1000, new ArrayList<com.aw.citycommunity.entity.StarEntity>()); // whole range, no stars: no filter
        assertEquals(null, param.startPrice);
        assertEquals(null, param.endPrice);
        assertEquals(null, param.level);
        List<com.aw.citycommunity.entity.StarEntity> four = new ArrayList<>();
        four.add(new com.aw.citycommunity.entity.StarEntity("四星/高档", "4"));
        chosen.onClick(300, 1000, four); // from 300, no upper bound
        assertEquals("300", param.startPrice);
        assertEquals(null, param.endPrice);
        conditions.getView().findViewById(R.id.search_root).performClick();
        Intent ask = startedIntent(search, com.aw.citycommunity.ui.activity.EditTextActivity.class);
        // The name is asked from EditTextActivity, and its result text lands in the shared param's
        // hotelName.
        shadowOf(search).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("text", "湖畔"));
        assertEquals("湖畔", param.hotelName);
        conditions.getView().findViewById(R.id.ok_btn).performClick();
        HotelActivity found = follow(search, HotelActivity.class);
        await(() -> names(rows(found, R.id.xrecycler_view)).equals("402"));

        // The same conditions page also links to the order manager and to the user's hotel lists.
        conditions.getView().findViewById(R.id.my_order_view).performClick();
        startedIntent(search, OrderManageActivity.class);
        conditions.getView().findViewById(R.id.go_ever_and_collection_view).performClick();
        com.aw.citycommunity.ui.activity.MyHotelActivity mine = follow(search, com.aw.citycommunity.ui.activity.MyHotelActivity.class);
        Fragment stayed = ((android.support.v4.app.FragmentPagerAdapter)
                ((android.support.v4.view.ViewPager) mine.findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        RecyclerView list = (RecyclerView) field(stayed, "recyclerView");
        await(() -> inner(list).getItems() != null && names(HotelTest.<HotelEntity>inner(list).getItems()).equals("401"));
    }

    @Test
    public void staysAndBanquetsSearchTogether() throws Exception {
        home();
        com.aw.citycommunity.ui.activity.HotelBoozeActivity both =
                org.robolectric.Robolectric.buildActivity(com.aw.citycommunity.ui.activity.HotelBoozeActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = both.findViewById(R.id.viewpager);
        Fragment stays = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = (RecyclerView) field(stays, "recyclerView");
        await(() -> inner(list).getItems() != null && names(HotelTest.<HotelEntity>inner(list).getItems()).equals("401 402"));
        // One search box serves both pages. It narrows stays to 401 on page 0, and after the page
        // switch it narrows banquets from two to one.
        EditText edit = both.findViewById(R.id.edit_text);
        edit.setText("花园");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> names(HotelTest.<HotelEntity>inner(list).getItems()).equals("401"));
        pager.setCurrentItem(1);
        shadowIdle();
        Fragment banquets = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView blist = (RecyclerView) field(banquets, "recyclerView");
        await(() -> inner(blist).getItemCount() == 2);
        edit.setText("金色");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> inner(blist).getItemCount() == 1);
    }
}
