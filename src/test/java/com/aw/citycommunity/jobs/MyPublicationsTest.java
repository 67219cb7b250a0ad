/*
 * Robolectric tests of the self-centre screens: my publications with their per-kind lists and
 * paging, the message centre badges, comment messages, and collections. Each test registers and
 * logs in a fresh phone number, then writes records straight into the fake backend through `call`.
 * It opens the screen by clicking through the SelfCenter tab and waits until a list holds the
 * expected number of items. It then lays the rows out, clicks them, and checks the started intent
 * or the rows left in `server.backend.db`. The backend and the preference singletons are static,
 * so phone numbers differ per test and unread counters are reset after each one.
 */
package com.aw.citycommunity.jobs;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.CarpoolDetailActivity;
import com.aw.citycommunity.ui.activity.CarpoolSearchCarDetailActivity;
import com.aw.citycommunity.ui.activity.CirclesDetailActivity;
import com.aw.citycommunity.ui.activity.DatingDetailActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MessageActivity;
import com.aw.citycommunity.ui.activity.MyCollectActivity;
import com.aw.citycommunity.ui.activity.MyCommentActivity;
import com.aw.citycommunity.ui.activity.MyPubActivity;
import com.aw.citycommunity.ui.activity.MyPubBuyAndPurchaseActivity;
import com.aw.citycommunity.ui.activity.MyPubDatingActivity;
import com.aw.citycommunity.ui.activity.MyPubFindCarActivity;
import com.aw.citycommunity.ui.activity.MyPubFindPersonActivity;
import com.aw.citycommunity.ui.activity.MyPubRentActivity;
import com.aw.citycommunity.ui.activity.MyPubSellActivity;
import com.aw.citycommunity.ui.activity.MyPubUselessActivity;
import com.aw.citycommunity.ui.activity.RentHouseDetailActivity;
import com.aw.citycommunity.ui.activity.SecondGoodsDetailActivity;
import com.aw.citycommunity.ui.activity.SecondHouseDetailActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.ExpandableLayout;
import com.google.gson.JsonObject;
import com.zenriren.view.XRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.fragment.CollectCircleFragment;
import common.adapter.ItemViewHolder;
import common.adapter.RecyclerListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPublicationsTest extends AppTestCase {

    /**
     * Scans every row of the `user` table for a matching `telephone`. If no row matches, it fails
     * the test with the phone number as the message, so a bad lookup names the number that was
     * missing.
     */
    private static String uid(String phone) {
        for (JsonObject u : server.backend.db.get("user"))
            if (phone.equals(u.get("telephone").getAsString())) return u.get("userId").getAsString();
        throw new AssertionError(phone);
    }

    /** Posts a record as the user's publish screen would; returns its id (the newest row of its table). */
    private static String seed(String path, String userId, String... kv) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        // Reads `kv` as key/value pairs. An odd-length `kv` throws
        // `ArrayIndexOutOfBoundsException` on the last key.
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        call(path, o);
        // The table name is the path prefix before the first '/', and the id key is that name plus
        // "Id". For example, "secondGood/insert" reads `secondGood` and then `secondGoodId` from
        // row 0. A path without '/' makes `indexOf` return -1 and `substring` throw.
        String table = path.substring(0, path.indexOf('/'));
        return server.backend.db.get(table).get(0).get(table + "Id").getAsString();
    }

    private static IndexActivity loggedIn(String phone) throws Exception {
        registerUser(phone, "pw");
        return login(phone, "pw");
    }

    /** Opens a row of the SelfCenter tab and returns the screen it starts. */
    private static <T extends Activity> T fromSelfCenter(IndexActivity index, int row, Class<T> type) throws Exception {
        // Switches to the SelfCenter tab and idles the looper so the tab's rows exist before `row`
        // is looked up and clicked.
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(row).performClick();
        return follow(index, type);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(RecyclerView list) throws Exception {
        // Unwraps one level only. A non-`RecyclerListAdapter` adapter must have a declared field
        // `wrapped` holding the real adapter, or `getDeclaredField` throws `NoSuchFieldException`.
        RecyclerView.Adapter a = list.getAdapter();
        if (!(a instanceof RecyclerListAdapter)) {
            java.lang.reflect.Field f = a.getClass().getDeclaredField("wrapped");
            f.setAccessible(true);
            a = (RecyclerView.Adapter) f.get(a);
        }
        List<T> l = ((RecyclerListAdapter<T>) a).getItems();
        // A null item list counts as empty, so waits for zero items pass before the adapter has
        // data.
        return l == null ? new ArrayList<T>() : l;
    }

    private static void awaitCount(final RecyclerView list, final int n) throws Exception {
        await(() -> items(list).size() == n);
    }

    /** The screen's list once it shows n items (a loading state may hold the list out of the screen until then). */
    private static RecyclerView awaitList(final Activity screen, final int id, final int n) throws Exception {
        // Checks for the view before casting, because the list may be absent while the screen
        // shows its loading state.
        await(() -> screen.findViewById(id) != null && items((RecyclerView) screen.findViewById(id)).size() == n);
        return screen.findViewById(id);
    }

    /** The data rows the list shows, laid out as on a phone screen. */
    private static List<View> rows(RecyclerView list) {
        // Exact 1080×8000 measure and layout make the RecyclerView bind child views. Without them
        // `getChildCount` stays 0 and there is nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof ItemViewHolder) out.add(list.getChildAt(i));
        return out;
    }

    private static List<String> texts(View v, List<String> out) {
        // Collects text in depth-first order, parent before children. Any `TextView` subclass also
        // counts.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static <V> V find(View v, Class<V> type) {
        // Returns the first match in depth-first order, including `v` itself. It returns null if
        // nothing in the tree matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    /** The preference singletons outlive each test's application: leave no unread counters to other tests. */
    @After
    public void clearUnreadCounters() {
        PreferenceHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putIntAndCommit("comment", 0, true);
        PreferenceHelper.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putIntAndCommit("mes_car", 0, true);
    }

    @Test
    public void myPublicationsCountEachKindAndEachListOpensItsItem() throws Exception {
        IndexActivity index = loggedIn("13900001411");
        String me = uid("13900001411");
        // Seeds one record of each of the eight publication kinds for this user. The ids of the
        // six kinds that open a detail screen are kept for the loop below.
        String sell = seed("secondhouse/insertSecondhouse", me, "community", "出售小区", "price", "100", "area", "80", "phone", "13700000001");
        String rent = seed("rentHouse/insertRentHouse", me, "community", "出租小区", "price", "900", "type", "1", "room", "2", "area", "60");
        seed("rentPurchase/insertRentPurchase", me, "type", "2", "title", "求购两居", "price", "100", "phone", "13700000002");
        seed("rentPurchase/insertRentPurchase", me, "type", "1", "title", "求租一居", "price", "1000", "phone", "13700000003");
        String car = seed("carpooling/create", me, "type", "1", "startAddress", "甲地", "endAddress", "乙地", "startTime", "2026-12-20 08:00:00", "count", "1");
        String person = seed("carpooling/create", me, "type", "2", "startAddress", "丙地", "endAddress", "丁地", "startTime", "2026-12-21 08:00:00", "count", "3");
        String goods = seed("secondGood/insert", me, "goodName", "旧自行车", "price", "50", "phone", "13700000004");
        String dating = seed("jihuere/insertJihuere", me, "nickName", "小李", "sex", "1", "age", "28");

        MyPubActivity pub = fromSelfCenter(index, R.id.self_center_my_pub_rl, MyPubActivity.class);
        final View content = pub.findViewById(R.id.my_pub_sell_house_rl).getRootView();
        await(() -> {
            int ones = 0;
            // Counts short labels whose only digit is a single '1'. For example, "1" counts, while
            // "11" and "10" do not, and neither does any text longer than 4 characters. Eight such
            // labels are expected, one count per seeded kind.
            for (String t : texts(content, new ArrayList<>())) if (t.matches("\\D*1\\D*") && t.length() <= 4) ones++;
            return ones == 8;
        });

        // `rowIds`, `lists`, `details` and `ids` are parallel arrays indexed by `i`, so their
        // orders must stay aligned.
        int[] rowIds = {R.id.my_pub_sell_house_rl, R.id.my_pub_rent_house_rl, R.id.my_pub_find_car_rl,
                R.id.my_pub_find_person_rl, R.id.my_pub_useless_rl, R.id.my_pub_dating_rl};
        Class<?>[] lists = {MyPubSellActivity.class, MyPubRentActivity.class, MyPubFindCarActivity.class,
                MyPubFindPersonActivity.class, MyPubUselessActivity.class, MyPubDatingActivity.class};
        Class<?>[] details = {SecondHouseDetailActivity.class, RentHouseDetailActivity.class, CarpoolSearchCarDetailActivity.class,
                CarpoolDetailActivity.class, SecondGoodsDetailActivity.class, DatingDetailActivity.class};
        String[] ids = {sell, rent, car, person, goods, dating};
        for (int i = 0; i < rowIds.length; i++) {
            pub.findViewById(rowIds[i]).performClick();
            @SuppressWarnings("unchecked")
            Activity list = follow(pub, (Class<Activity>) lists[i]);
            RecyclerView rv = awaitList(list, R.id.xrecycler_view, 1);
            rows(rv).get(0).performClick();
            // The first data row must start its detail screen with the seeded record id as the
            // "id" extra. The list class name labels a failure.
            assertEquals(lists[i].getSimpleName(), ids[i], startedIntent(list, details[i]).getStringExtra("id"));
        }
        // Both rows open the same activity, told apart by its "type" extra. The item's type must
        // equal that extra, and a click expands the row in place instead of starting a screen.
        for (int row : new int[]{R.id.my_pub_buy_house_rl, R.id.my_pub_want_rent_house_rl}) {
            pub.findViewById(row).performClick();
            MyPubBuyAndPurchaseActivity list = follow(pub, MyPubBuyAndPurchaseActivity.class);
            RecyclerView rv = awaitList(list, R.id.xrecycler_view, 1);
            String type = list.getIntent().getStringExtra("type");
            assertEquals(type, ((com.aw.citycommunity.entity.RentPurchaseEntity) items(rv).get(0)).getType());
            View item = rows(rv).get(0);
            item.performClick();
            // Advances the main looper clock 500 ms so delayed work for the expansion runs before
            // `isExpanded` is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(((ExpandableLayout) item.findViewById(R.id.expandable_layout)).isExpanded());
        }
    }

    /** Paging stops at the last page; a refresh starts again from page 1 and shows new posts. */
    @Test
    public void listPagesToTheLastPageThenRefreshRestarts() throws Exception {
        IndexActivity index = loggedIn("13900001412");
        String me = uid("13900001412");
        // Eleven goods means a first page of 10 and a second page holding the remaining 1.
        for (int i = 1; i <= 11; i++) seed("secondGood/insert", me, "goodName", "物品" + i, "price", String.valueOf(i));
        MyPubActivity pub = fromSelfCenter(index, R.id.self_center_my_pub_rl, MyPubActivity.class);
        pub.findViewById(R.id.my_pub_useless_rl).performClick();
        MyPubUselessActivity list = follow(pub, MyPubUselessActivity.class);
        XRecyclerView rv = (XRecyclerView) awaitList(list, R.id.xrecycler_view, 10);
        // Lays the rows out so the idle scroll event sees the list at its end and asks for the
        // next page.
        rows(rv);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        awaitCount(rv, 11);
        // After the last page loads, the "no more" toast must have appeared.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        rows(rv);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // A second load-more at the end must neither fetch nor toast again. The sleep and idle
        // give any such request time to show up before the count and toast total are compared.
        Thread.sleep(300);
        shadowIdle();
        assertEquals(11, items(rv).size());
        assertEquals(toasts, ShadowToast.shownToastCount());

        seed("secondGood/insert", me, "goodName", "新物品", "price", "99");
        // Refresh reloads from page 1, so the list drops back to 10 items with the newest post,
        // "新物品", first.
        list.onRefresh();
        await(() -> items(rv).size() == 10
                && "新物品".equals(((com.aw.citycommunity.entity.SecondGoodsEntity) items(rv).get(0)).getGoodName()));
    }

    @Test
    public void messageCentreShowsUnreadCountsAndOpensCommentMessages() throws Exception {
        IndexActivity index = loggedIn("13900001413");
        // Sets the comment counter to 3 and the carpool counter to 0 before opening the screen.
        // The comment badge then shows "3" and the carpool badge stays invisible.
        PreferenceHelper.getInstance(index).putIntAndCommit("comment", 3, true);
        PreferenceHelper.getInstance(index).putIntAndCommit("mes_car", 0, true);
        MessageActivity messages = fromSelfCenter(index, R.id.self_center_my_message_rl, MessageActivity.class);
        TextView comment = messages.findViewById(R.id.comment_unpaid_tv), carpool = messages.findViewById(R.id.carpool_unpaid_tv);
        assertEquals("3", comment.getText().toString());
        assertEquals(View.INVISIBLE, carpool.getVisibility());
        // Raises the carpool counter, then posts on the "JPushReceiver_car" tag. The open screen
        // must re-read it and show a visible "1".
        PreferenceHelper.getInstance(index).putIntAndCommit("mes_car", 1, true);
        EventBus.getDefault().post(1, "JPushReceiver_car");
        shadowIdle();
        assertEquals(View.VISIBLE, carpool.getVisibility());
        assertEquals("1", carpool.getText().toString());
        messages.findViewById(R.id.comment_mes_view).performClick();
        follow(messages, MyCommentActivity.class);
        // Opening the comment messages resets the stored comment counter to 0.
        assertEquals(0, PreferenceHelper.getInstance(index).getInt("comment"));
    }

    @Test
    public void commentMessagesListOthersCommentsOpenThePostAndDelete() throws Exception {
        // The other user is only registered, never logged in. Its comment on this user's post is
        // what appears in the logged-in user's comment list.
        registerUser("13900001414", "pw");
        IndexActivity index = loggedIn("13900001415");
        String me = uid("13900001415"), other = uid("13900001414");
        String post = seed("tieba/insert", me, "title", "我的帖子", "content", "内容", "catalogId", "1");
        JsonObject c = new JsonObject();
        c.addProperty("userId", other);
        c.addProperty("tiebaId", post);
        c.addProperty("content", "好帖");
        call("tiebaComment/insert", c);
        MessageActivity messages = fromSelfCenter(index, R.id.self_center_my_message_rl, MessageActivity.class);
        messages.findViewById(R.id.comment_mes_view).performClick();
        MyCommentActivity comments = follow(messages, MyCommentActivity.class);
        RecyclerView rv = awaitList(comments, R.id.my_comment_recycle_view, 1);
        View row = rows(rv).get(0);
        row.performClick();
        // Clicking the comment row opens the commented post, with its id passed as "tieba_id".
        assertEquals(post, startedIntent(comments, CirclesDetailActivity.class).getStringExtra("tieba_id"));
        row.findViewById(R.id.my_comment_delete_img).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        // Deleting through the confirm dialog must empty both the list and the `tiebaComment`
        // table.
        awaitCount(rv, 0);
        assertTrue(server.backend.db.get("tiebaComment").isEmpty());
    }

    @Test
    public void collectionsListEachKindAndLongPressDeletes() throws Exception {
        IndexActivity index = loggedIn("13900001416");
        String me = uid("13900001416");
        String post = seed("tieba/insert", me, "title", "收藏的帖子", "content", "内容", "catalogId", "1");
        // Collects four resources: the real post plus the literal ids "401", "501" and "301". Each
        // of the four collection tabs is expected to show exactly one.
        for (String r : new String[]{post, "401", "501", "301"}) seed("collect/insert", me, "resourceId", r);
        MyCollectActivity collect = fromSelfCenter(index, R.id.self_center_my_collect_rl, MyCollectActivity.class);
        ViewPager pager = collect.findViewById(R.id.viewpager);
        RecyclerView circles = awaitList(collect, R.id.my_collect_circles_recycle_view, 1);
        // Tabs 1–3 are visited in turn. Each tab's list is looked up inside its fragment's view,
        // and a timeout is rethrown with the tab index.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page, false);
            shadowIdle();
            final View tab = ((common.adapter.PagerFragmentAdapter) pager.getAdapter()).getItem(page).getView();
            try {
                await(() -> find(tab, RecyclerView.class) != null && items(find(tab, RecyclerView.class)).size() == 1);
            } catch (AssertionError e) {
                throw new AssertionError("collect tab " + page, e);
            }
        }
        pager.setCurrentItem(0, false);
        rows(circles).get(0).performClick();
        assertEquals(post, startedIntent(collect, CirclesDetailActivity.class).getStringExtra("tieba_id"));

        // The edit action shows the bottom bar, and a second edit action after the pause hides it
        // again.
        collect.getToolbar().getMenu().performIdentifierAction(R.id.collect_edit, 0);
        assertTrue(CollectCircleFragment.tryLazyLoad());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.collect_bottom_bar).getVisibility());
        Thread.sleep(600); // the menu drops a second tap within 500 ms
        collect.getToolbar().getMenu().performIdentifierAction(R.id.collect_edit, 0);
        assertEquals(View.GONE, collect.findViewById(R.id.collect_bottom_bar).getVisibility());

        // Long-pressing a row opens a dialog with a list menu. Item 0 deletes the collection,
        // leaving 3 of the 4 rows in `collect`.
        rows(circles).get(0).performLongClick();
        ListView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        menu.performItemClick(null, 0, 0);
        awaitCount(circles, 0);
        assertEquals(3, server.backend.db.get("collect").size());
    }
}
