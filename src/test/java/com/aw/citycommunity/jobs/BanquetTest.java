/*
 * Tests banquet listing, filtering, detail, collecting and the wish list, reusing HotelTest's
 * helpers for reflective field access, adapter items, row clicks and collect-row lookups. ids
 * turns a list's BoozeEntity items into a space-separated id string, so each wait compares the
 * whole visible set, such as "501 502" for the unfiltered list. openBanquets and openDetail chain
 * from the home screen to a loaded detail, and collect reads that detail's banquet field. The
 * tests assume the unfiltered listing holds exactly banquets 501 and 502.
 */
package com.aw.citycommunity.jobs;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.ui.activity.BoozeActivity;
import com.aw.citycommunity.ui.activity.BoozeCollectionActivity;
import com.aw.citycommunity.ui.activity.BoozeDetailActivity;
import com.aw.citycommunity.ui.activity.HotelBoozeSearchActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MyCollectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.fragment.BoozeConditionsFragment;
import app.fragment.CollectBoozeFragment;

import static com.aw.citycommunity.jobs.HotelTest.clickRow;
import static com.aw.citycommunity.jobs.HotelTest.field;
import static com.aw.citycommunity.jobs.HotelTest.inner;
import static com.aw.citycommunity.jobs.HotelTest.listViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BanquetTest extends AppTestCase {

    static String ids(RecyclerView list) throws Exception {
        StringBuilder b = new StringBuilder();
        List<BoozeEntity> items = HotelTest.<BoozeEntity>inner(list).getItems();
        // A null item list yields the empty string, which the wish-list delete test waits for;
        // trim drops the trailing space.
        if (items != null) for (BoozeEntity e : items) b.append(e.getBanquetId()).append(' ');
        return b.toString().trim();
    }

    static BoozeActivity openBanquets() throws Exception {
        IndexActivity index = HotelTest.home();
        index.findViewById(R.id.index_service_boozer_rl).performClick();
        BoozeActivity booze = follow(index, BoozeActivity.class);
        RecyclerView list = (RecyclerView) field(booze, "recyclerView");
        // Waiting for both ids means callers always start from the full, unfiltered list.
        await(() -> ids(list).equals("501 502"));
        return booze;
    }

    static BoozeDetailActivity openDetail(BoozeActivity booze, int row) throws Exception {
        clickRow((RecyclerView) field(booze, "recyclerView"), row, 0);
        BoozeDetailActivity d = follow(booze, BoozeDetailActivity.class);
        // The detail loads its banquet after the screen opens, so the field is polled until it is
        // set.
        await(() -> field(d, "banquet") != null);
        return d;
    }

    /** Taps collect and returns the backend's collect row once the screen holds its id. */
    static JsonObject collect(BoozeDetailActivity d) throws Exception {
        d.getToolbar().getMenu().performIdentifierAction(R.id.collection, 0);
        // The wait ends once collect is no longer "2"; the value it holds then is used as the
        // collect id.
        await(() -> !"2".equals(((BoozeEntity) field(d, "banquet")).getCollect()));
        return HotelTest.collectRow(((BoozeEntity) field(d, "banquet")).getCollect());
    }

    @Test
    public void browseFiltersByTextTypeAndTables() throws Exception {
        BoozeActivity booze = openBanquets();
        RecyclerView list = (RecyclerView) field(booze, "recyclerView");
        List<ListView> tabs = listViews(booze.findViewById(R.id.dropDownMenu), new ArrayList<ListView>());
        tabs.get(0).performItemClick(null, 1, 1); // 婚宴
        await(() -> ids(list).equals("501"));
        tabs.get(0).performItemClick(null, 0, 0); // 不限
        tabs.get(1).performItemClick(null, 2, 2); // 10-15桌
        await(() -> ids(list).equals("502"));
        // Resets the tables filter so the text search below applies alone.
        tabs.get(1).performItemClick(null, 0, 0);
        EditText search = booze.findViewById(R.id.edit_text);
        search.setText("福满");
        // The search runs from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> ids(list).equals("501"));
    }

    @Test
    public void detailCollectsUncollectsAndCalls() throws Exception {
        BoozeDetailActivity d = openDetail(openBanquets(), 0);
        assertEquals("福满楼婚宴厅", ((TextView) d.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("1", ((TextView) d.findViewById(R.id.image_size_tv)).getText().toString());
        JsonObject c = collect(d);
        // The collect row points at banquet 501 with type "4".
        assertEquals("501", c.get("resourceId").getAsString());
        assertEquals("4", c.get("type").getAsString());
        Thread.sleep(600); // the menu ignores a second tap within 500 ms
        d.getToolbar().getMenu().performIdentifierAction(R.id.collection, 0);
        // The second tap uncollects, so the backend row with that collect id must disappear.
        await(() -> HotelTest.collectRow(c.get("collectId").getAsString()) == null);

        // Granting CALL_PHONE lets the call go straight to an ACTION_CALL intent instead of a
        // permission request.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        d.findViewById(R.id.call_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:045186660001", call.getDataString());
    }

    @Test
    public void wishListShowsCollectedBanquetAndDeletesIt() throws Exception {
        BoozeDetailActivity d = openDetail(openBanquets(), 1);
        JsonObject c = collect(d);
        // The index that HotelTest.home() opened for openBanquets.
        IndexActivity index = HotelTest.index;
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        await(() -> index.findViewById(R.id.self_center_my_collect_rl) != null);
        index.findViewById(R.id.self_center_my_collect_rl).performClick();
        MyCollectActivity mine = follow(index, MyCollectActivity.class);
        ViewPager pager = mine.findViewById(R.id.viewpager);
        // Page 2 of the wish list holds the banquet collections.
        pager.setCurrentItem(2);
        shadowIdle();
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        assertTrue(f instanceof CollectBoozeFragment);
        RecyclerView list = (RecyclerView) field(f, "recyclerView");
        await(() -> ids(list).equals("502"));
        // Laying out the list creates its view holders, without which position 0 has none to
        // long-press.
        HotelTest.layout(list);
        list.findViewHolderForLayoutPosition(0).itemView.performLongClick(); // then 删除
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = listViews(menu.getWindow().getDecorView(), new ArrayList<ListView>()).get(0);
        // The first item of the long-press menu deletes the collection.
        items.performItemClick(null, 0, 0);
        // The delete must remove the backend row and empty the list.
        await(() -> HotelTest.collectRow(c.get("collectId").getAsString()) == null && ids(list).isEmpty());
    }

    @Test
    public void combinedSearchOpensFilteredBanquetsAndWishList() throws Exception {
        BoozeDetailActivity d = openDetail(openBanquets(), 0);
        collect(d);
        // The combined search screen is built directly; the banquet collected above must show in
        // its wish list.
        HotelBoozeSearchActivity search = Robolectric.buildActivity(HotelBoozeSearchActivity.class).setup().get();
        ViewPager pager = search.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        shadowIdle();
        BoozeConditionsFragment conditions = (BoozeConditionsFragment)
                ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        conditions.getView().findViewById(R.id.collection_view).performClick();
        BoozeCollectionActivity wish = follow(search, BoozeCollectionActivity.class);
        RecyclerView wishList = (RecyclerView) field(wish, "recyclerView");
        await(() -> ids(wishList).equals("501"));
        conditions.getView().findViewById(R.id.type_view).performClick();
        // Item 2 of the type dialog is chosen, and confirming must open a listing holding only
        // banquet 502.
        listViews(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<ListView>()).get(0).performItemClick(null, 2, 2); // 寿宴
        conditions.getView().findViewById(R.id.ok_btn).performClick();
        BoozeActivity found = follow(search, BoozeActivity.class);
        RecyclerView list = (RecyclerView) field(found, "recyclerView");
        await(() -> ids(list).equals("502"));
    }
}
