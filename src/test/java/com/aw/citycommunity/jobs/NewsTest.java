/*
 * Drives the app's news screens and its collect feature through real views, and checks each result
 * both on screen and in the in-memory backend tables reached through server.backend.db. openNews
 * walks from the main screen through the services catalog to a news tile. listOf and news then
 * read the first news tab's items by reflection. row lays a recycler out so its rows are bound
 * before they are clicked or read. seedNews writes rows into the backend and count reads rows back
 * from it, so both share that store with the app. Every step that loads data asynchronously is
 * followed by an await.
 */
package com.aw.citycommunity.jobs;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CollectEntity;
import com.aw.citycommunity.entity.NewsEntity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MyCollectActivity;
import com.aw.citycommunity.ui.activity.NewsActicity;
import com.aw.citycommunity.ui.activity.ServiceAllActivity;
import com.aw.citycommunity.ui.activity.WebViewAndCollectMenuActivity;
import com.aw.citycommunity.ui.activity.base.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.fragment.CollectCircleFragment;
import app.fragment.NewsListFragment;
import common.adapter.RecyclerListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NewsTest extends AppTestCase {

    /** The items of a screen's list adapter (a RecyclerListAdapter field named adapter). */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(Object owner) throws Exception {
        // getDeclaredField looks only at the owner's exact runtime class, so the adapter field
        // must be declared there and not in a superclass, or NoSuchFieldException ends the test.
        Field f = owner.getClass().getDeclaredField("adapter");
        f.setAccessible(true);
        RecyclerListAdapter<T> adapter = (RecyclerListAdapter<T>) f.get(owner);
        // A null item list is reported as a new empty list, so size checks inside await can poll
        // before the first load without throwing.
        return adapter.getItems() == null ? new ArrayList<T>() : adapter.getItems();
    }

    /** The row view of a position in a recycler, laid out tall enough to hold it. */
    static View row(RecyclerView list, int position) {
        // Measuring at exactly 480 by 20000 pixels and laying out at that size binds every row
        // that fits in that height, so findViewHolderForAdapterPosition can return rows far down
        // the list; a row past that height stays unbound and fails the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The user's scroll to the list's end comes to rest. */
    static void scrollToEnd(RecyclerView list) {
        // Laying out the last adapter position first makes sure the end of the list is bound; the
        // idle scroll state is then delivered straight to the recycler's own hook, as when a
        // user's scroll stops there.
        row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * Counts the rows of a backend table whose field, read as a string, equals value; a table that
     * does not exist counts 0, and rows lacking the field are skipped.
     */
    static long count(String table, String field, String value) {
        List<JsonObject> rows = server.backend.db.get(table);
        return rows == null ? 0 : rows.stream().filter(r -> r.has(field) && value.equals(r.get(field).getAsString())).count();
    }

    /** From the main screen's "全部" services, taps the catalog tile of that name and opens the news screen. */
    static NewsActicity openNews(IndexActivity index, String tile) throws Exception {
        // Reaches the services catalog from the main screen, then waits until its outer list is
        // filled before walking it.
        index.findViewById(R.id.index_service_all_rl).performClick();
        ServiceAllActivity all = follow(index, ServiceAllActivity.class);
        await(() -> all.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        RecyclerView groups = all.findViewById(R.id.recycler_view);
        // Each outer row is a group holding its own inner recycler of tiles, and both levels are
        // laid out through row so every cell has a bound view whose name can be read.
        for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
            RecyclerView grid = row(groups, g).findViewById(R.id.recycler_view);
            for (int c = 0; c < grid.getAdapter().getItemCount(); c++) {
                View cell = row(grid, c);
                // The match is on the exact visible tile label; the first matching cell is clicked
                // and the news screen it starts is returned.
                if (tile.equals(((TextView) cell.findViewById(R.id.service_name_tv)).getText().toString())) {
                    cell.performClick();
                    return follow(all, NewsActicity.class);
                }
            }
        }
        // Reached only when no tile in any group carries the label, which becomes the failure
        // message.
        throw new AssertionError(tile);
    }

    static NewsListFragment listOf(NewsActicity news) {
        ViewPager pager = news.findViewById(R.id.news_type_viewpager);
        // Page 0 of the news-type pager is the tab whose list the tests read; instantiateItem
        // hands back that page's fragment from the pager's adapter.
        return (NewsListFragment) pager.getAdapter().instantiateItem(pager, 0);
    }

    static List<NewsEntity> news(NewsListFragment list) throws Exception {
        return items(list);
    }

    /**
     * Adds one news row straight into the backend's hotInfo table; parent decides which news type
     * lists it, and the url is built from the id in the same pattern the web-view test expects.
     */
    static void seedNews(String id, String parent, String title) {
        JsonObject n = new JsonObject();
        n.addProperty("hotInfoId", id);
        n.addProperty("parentCatalogId", parent);
        n.addProperty("title", title);
        n.addProperty("url", "http://server.example/files/news-" + id + ".html");
        n.addProperty("createTime", "2026-11-01 08:00:00");
        n.addProperty("hit", "0");
        server.backend.db.get("hotInfo").add(n);
    }

    /** 我的 → 我的收藏. */
    static MyCollectActivity openCollects(IndexActivity index) throws Exception {
        // Switches the bottom bar to the personal-center page and idles the main looper so that
        // page's views exist before the collect entry is clicked.
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_my_collect_rl).performClick();
        return follow(index, MyCollectActivity.class);
    }

    static CollectCircleFragment collectTab(MyCollectActivity collect) {
        // As with the news pager, page 0 is taken as the collected-posts tab.
        ViewPager pager = collect.findViewById(R.id.viewpager);
        return (CollectCircleFragment) pager.getAdapter().instantiateItem(pager, 0);
    }

    static MenuItem collectItem(WebViewAndCollectMenuActivity page) {
        // The collect toggle is looked up on the toolbar menu on each call, so callers read its
        // current title after every toggle.
        return page.getToolbar().getMenu().findItem(R.id.collection);
    }

    @Test
    public void localNewsFromAllServicesRefreshAndLoadMore() throws Exception {
        // Ten extra rows of type 1 are stored; the list must show a first page of 10 and then 12
        // after load-more, so the second page brings the remaining 2.
        for (int i = 0; i < 10; i++) seedNews("9" + i, "1", "local extra " + i);
        registerUser("13900001001", "pw");
        NewsActicity page = openNews(login("13900001001", "pw"), "当地消息");
        // The tile must start the news screen with parent type 1, the same parent the seeded rows
        // use.
        assertEquals("1", page.getIntent().getStringExtra("parent_news_type"));
        NewsListFragment list = listOf(page);
        await(() -> news(list).size() == 10);
        RecyclerView rows = list.getView().findViewById(R.id.news__xrecycler_view);
        // Scrolling to the end must fetch the next page, raising the list from 10 to 12 items that
        // include both a stored row and the last seeded one.
        scrollToEnd(rows);
        await(() -> news(list).size() == 12);
        List<String> titles = new ArrayList<>();
        for (NewsEntity n : news(list)) titles.add(n.getTitle());
        assertTrue(titles.contains("老城区道路改造完工") && titles.contains("local extra 9"));
        assertTrue(!titles.contains("社保卡补办指南"));   // another type's news

        // After one more row is stored, pull-to-refresh must replace the list with a new first
        // page of 10 instead of appending to the 12.
        seedNews("99", "1", "local latest");
        list.onRefresh();
        await(() -> news(list).size() == 10);
    }

    @Test
    public void practicalInfoShowsOnlyItsType() throws Exception {
        registerUser("13900001101", "pw");
        NewsActicity page = openNews(login("13900001101", "pw"), "实务资讯");
        NewsListFragment list = listOf(page);
        // Only the two rows of the practical-info type may appear, and in this order.
        await(() -> news(list).size() == 2);
        assertEquals("社保卡补办指南", news(list).get(0).getTitle());
        assertEquals("燃气缴费网点一览", news(list).get(1).getTitle());
    }

    @Test
    public void newsItemOpensInWebViewWithCollectMenu() throws Exception {
        registerUser("13900001201", "pw");
        IndexActivity index = login("13900001201", "pw");
        NewsActicity page = openNews(index, "实务资讯");
        NewsListFragment list = listOf(page);
        await(() -> news(list).size() == 2);
        // Tapping the first row must open the web page with the collect menu, carrying that row's
        // url and title.
        row((RecyclerView) list.getView().findViewById(R.id.news__xrecycler_view), 0).performClick();
        WebViewAndCollectMenuActivity web = follow(page, WebViewAndCollectMenuActivity.class);
        String url = "http://server.example/files/news-206.html";
        assertEquals(url, web.getIntent().getStringExtra("KEY_URL"));
        assertEquals("社保卡补办指南", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());

        // Tapping the collect item must store exactly one collect row keyed by the page url and
        // switch the item's title to the collected label.
        web.getToolbar().getMenu().performIdentifierAction(R.id.collection, 0);
        await(() -> "已收藏".contentEquals(collectItem(web).getTitle()));
        assertEquals(1, count("collect", "resourceId", url));

        // the collected page is listed among the collected posts and opens again in the web view
        MyCollectActivity collect = openCollects(index);
        CollectCircleFragment tab = collectTab(collect);
        await(() -> NewsTest.<CollectEntity>items(tab).size() == 1);
        // A collected web page has no post id, yet it must still show its title in the
        // collected-posts list and reopen the same url in a plain web view.
        assertNull(NewsTest.<CollectEntity>items(tab).get(0).getTiebaId());
        View collected = row((RecyclerView) tab.getView().findViewById(R.id.my_collect_circles_recycle_view), 0);
        TextView title = collected.findViewById(R.id.list_item_collect_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("社保卡补办指南", title.getText().toString());
        collected.performClick();
        assertEquals(url, startedIntent(collect, WebViewActivity.class).getStringExtra("KEY_URL"));

        // Waits 600 ms before tapping the same menu item again, the same gap clickMenu in
        // OrderTest leaves between menu taps.
        Thread.sleep(600);
        // The second tap must remove the collect row and restore the uncollected title.
        web.getToolbar().getMenu().performIdentifierAction(R.id.collection, 0);
        await(() -> "收藏".contentEquals(collectItem(web).getTitle()));
        assertEquals(0, count("collect", "resourceId", url));
    }

    @Test
    public void editModeCancelsTheTickedCollectsAndSelectAllTicksEveryRow() throws Exception {
        registerUser("13900001301", "pw");
        IndexActivity index = login("13900001301", "pw");
        // The logged-in user's id ties the three collect rows made through the API to this
        // account.
        String me = com.aw.citycommunity.app.ChatApplication.getInstance().getUser().getUserId();
        for (String id : new String[]{"201", "202", "203"}) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", me);
            c.addProperty("resourceId", "http://server.example/files/news-" + id + ".html");
            call("collect/insert", c);
        }
        MyCollectActivity collect = openCollects(index);
        CollectCircleFragment tab = collectTab(collect);
        await(() -> NewsTest.<CollectEntity>items(tab).size() == 3);
        // Entering edit mode must reveal a checkbox on each row.
        collect.getToolbar().getMenu().performIdentifierAction(R.id.collect_edit, 0);
        RecyclerView list = tab.getView().findViewById(R.id.my_collect_circles_recycle_view);
        android.widget.CheckBox first = row(list, 0).findViewById(R.id.list_collect_circle_ckb);
        assertEquals(View.VISIBLE, first.getVisibility());
        // Ticking only the first row and cancelling must drop exactly one collect, from the list
        // and from the backend alike, leaving 2 of 3.
        first.performClick();
        tab.getView().findViewById(R.id.collect_cancle_all_tv).performClick();
        await(() -> NewsTest.<CollectEntity>items(tab).size() == 2);
        assertEquals(2, count("collect", "userId", me));

        // Select-all must tick every remaining row; cancelling then must empty the list and remove
        // all of the user's collects.
        tab.getView().findViewById(R.id.collect_all_ckb).performClick();
        for (int i = 0; i < 2; i++)
            assertTrue(((android.widget.CheckBox) row(list, i).findViewById(R.id.list_collect_circle_ckb)).isChecked());
        tab.getView().findViewById(R.id.collect_cancle_all_tv).performClick();
        await(() -> NewsTest.<CollectEntity>items(tab).isEmpty());
        assertEquals(0, count("collect", "userId", me));
    }
}
