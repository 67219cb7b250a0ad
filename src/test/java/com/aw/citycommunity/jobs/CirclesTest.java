/*
 * Robolectric tests for the circles (post) screens. Posts, replies and collections are seeded
 * straight on the backend with call, and a user logs in through the UI. Each test drives the
 * circles tab, the post list, the detail, publish, topic or collection screens. It then checks
 * both the screen's adapter items and the rows in server.backend.db. Helpers read private screen
 * fields by reflection (field, items), lay out RecyclerViews so their rows exist (row,
 * scrollToEnd) and work the app's dialogs (latestDialog, confirm, pickOption). Checks on loaded
 * lists wait with await on a condition.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CircleReplyEntity;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.entity.CollectEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.CirclesDetailActivity;
import com.aw.citycommunity.ui.activity.CirclesPublishActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.LoginActivity;
import com.aw.citycommunity.ui.activity.MyCollectActivity;
import com.aw.citycommunity.ui.activity.MyTopicActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.fragment.CirclesIndexFragment;
import app.fragment.CirclesListFragment;
import app.fragment.CollectCircleFragment;
import common.adapter.RecyclerListAdapter;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CirclesTest extends AppTestCase {

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // Walks from the object's class up through each superclass and returns the first declared
        // field of that name, private ones included. A field in a subclass hides one of the same
        // name higher up. The cast to T is unchecked, so a wrong type fails later with
        // ClassCastException where the caller uses the value.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // Reached only after Object has been checked without finding the field.
        throw new NoSuchFieldException(name);
    }

    /** The items of a screen's list adapter (a RecyclerListAdapter field). */
    static <T> List<T> items(Object owner, String adapterField) throws Exception {
        RecyclerListAdapter<T> adapter = field(owner, adapterField);
        // A null item list becomes an empty list, so size checks inside await see 0 instead of
        // throwing; otherwise the result of getItems is returned as it is.
        return adapter.getItems() == null ? new ArrayList<T>() : adapter.getItems();
    }

    /** Registers a user and returns its id, as the server knows it. */
    static String newUser(String phone) throws Exception {
        // The password pw matches the one every test passes to login.
        registerUser(phone, "pw");
        JsonObject ask = new JsonObject();
        ask.addProperty("telephone", phone);
        ask.addProperty("password", "pw");
        return call("auth/login", ask).getAsJsonObject("result").get("userId").getAsString();
    }

    /** A post by the given user, straight on the backend; returns its id. */
    static String post(String userId, String type, String title) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("catalogId", type);
        p.addProperty("title", title);
        p.addProperty("content", title + " content");
        p.addProperty("userId", userId);
        call("tieba/insert", p);
        // Returns the tiebaId of row 0 of the tieba table. The tests treat it as the id of the
        // post just inserted, so they rely on the backend keeping the newest row first.
        return server.backend.db.get("tieba").get(0).get("tiebaId").getAsString();
    }

    static void reply(String userId, String tiebaId, String content) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("tiebaId", tiebaId);
        p.addProperty("userId", userId);
        p.addProperty("content", content);
        // Adds a reply to the post on the backend, as the given user.
        call("tiebaComment/insert", p);
    }

    static CirclesIndexFragment circlesTab(IndexActivity index) {
        index.findViewById(R.id.index_navbar_circles_rl).performClick();
        // Idles after the tab click so the fragment transaction has run before the container is
        // read.
        shadowIdle();
        return (CirclesIndexFragment) index.getSupportFragmentManager().findFragmentById(R.id.index_fragment_layout);
    }

    static CirclesListFragment listOf(CirclesIndexFragment tab) {
        // The post list sits in the tab's child fragment manager, under the same container id that
        // the main screen uses for the tab.
        return (CirclesListFragment) tab.getChildFragmentManager().findFragmentById(R.id.index_fragment_layout);
    }

    static List<CirclesEntity> posts(CirclesListFragment list) throws Exception {
        return items(list, "adapter");
    }

    /** Taps the floating type menu's item (0 all, 1-5 the types) as the user does: burger, then the item. */
    static void pickType(Activity index, CirclesIndexFragment tab, int position) {
        // The menu's six items are added as the last children of the activity content view, so
        // position p is child childCount - 6 + p. For example, with 10 children, position 4 is
        // child 8.
        tab.getMenuView().performClick();
        ViewGroup content = (ViewGroup) index.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 6 + position).performClick();
        shadowIdle();
    }

    /** The row view of a position (headers first) in a recycler, laid out tall enough to hold it. */
    static View row(RecyclerView list, int position) {
        // Measures exactly 480 by 20000 pixels and lays out, so the recycler binds holders for
        // every row that fits. Only bound positions have a holder, so a row beyond that height
        // fails the assertNotNull below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The user's scroll to the list's end comes to rest. */
    static void scrollToEnd(RecyclerView list) {
        // Laying out down to the last adapter position, then reporting SCROLL_STATE_IDLE, is how
        // the user's scroll to the end is reproduced; the tests then wait for the next page, for
        // example 10 items growing to 11.
        row(list, list.getAdapter().getItemCount() - 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** A second tap on the same view, after the 500 ms SafeClickListener drops as a double tap. */
    static void tapAgain(View v) throws Exception {
        // Waits 600 ms, more than the 500 ms window, so the second tap is not dropped.
        Thread.sleep(600);
        v.performClick();
    }

    static Dialog latestDialog() {
        // Fails unless a dialog exists and is still showing, so the callers never work a dialog
        // that has been dismissed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        return d;
    }

    /** Taps the confirm button of the latest ConfirmDialog. */
    static void confirm() {
        ((ViewGroup) latestDialog().findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
    }

    /**
     * Same depth-first, first-match search as in ChatTest, limited to ListView.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Taps option i of the latest action sheet / menu dialog. */
    static void pickOption(int i) {
        ListView options = findList(latestDialog().getWindow().getDecorView());
        // Passes a real item view built by the adapter, with i as both position and id.
        options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
    }

    /** Types into the reply box and presses the IME's done key. */
    static void send(CirclesDetailActivity detail, String text) {
        EditText box = (EditText) detail.findViewById(R.id.circles_comment_et);
        box.setText(text);
        // The reply is sent through onEditorAction with IME_ACTION_DONE, the same path as the
        // keyboard's done key.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** From the main screen's circles tab, opens the post at the top of the list. */
    static CirclesDetailActivity openDetail(IndexActivity index, String tiebaId) throws Exception {
        CirclesListFragment list = listOf(circlesTab(index));
        // Waits until the given post is at the top of the list, then opens row 0, so the caller's
        // post must be the newest one.
        await(() -> !posts(list).isEmpty() && tiebaId.equals(posts(list).get(0).getTiebaId()));
        row(list.getRecyclerView(), 0).performClick();
        CirclesDetailActivity detail = follow(index, CirclesDetailActivity.class);
        // The detail screen loads its post after starting; callers need the circle field to be set
        // before they read it.
        await(() -> field(detail, "circle") != null);
        return detail;
    }

    static List<CircleReplyEntity> replies(CirclesDetailActivity detail) throws Exception {
        return items(detail, "replyAdapter");
    }

    static RecyclerView replyList(CirclesDetailActivity detail) {
        return (RecyclerView) detail.findViewById(R.id.circles_detail_xrecycleview);
    }

    /**
     * Counts the rows of a backend table whose field, read as a string, equals value. A missing
     * table counts 0, and rows without the field are skipped.
     */
    static long count(String table, String field, String value) {
        List<JsonObject> rows = server.backend.db.get(table);
        return rows == null ? 0 : rows.stream().filter(r -> r.has(field) && value.equals(r.get(field).getAsString())).count();
    }

    // ---- jobs ----

    @Test
    public void browsePostsByTypeRefreshAndLoadMore() throws Exception {
        String author = newUser("13900000101");
        // Eleven posts of type 3 and one of type 4, twelve in all, so the unfiltered first page
        // shows 10.
        for (int i = 0; i < 11; i++) post(author, "3", "scenery " + i);
        post(author, "4", "search 0");
        registerUser("13900000102", "pw");
        IndexActivity index = login("13900000102", "pw");
        CirclesIndexFragment tab = circlesTab(index);
        CirclesListFragment list = listOf(tab);
        await(() -> posts(list).size() == 10);

        // Position 4 narrows the list to the single type 4 post.
        pickType(index, tab, 4);
        await(() -> posts(list).size() == 1);
        assertEquals("search 0", posts(list).get(0).getTitle());

        pickType(index, tab, 3);
        await(() -> posts(list).size() == 10);
        // Type 3 has eleven posts, so the first page holds 10 and loading more adds the 11th.
        scrollToEnd(list.getRecyclerView());
        await(() -> posts(list).size() == 11);
        for (CirclesEntity c : posts(list)) assertEquals("3", c.getCatalogId());

        post(author, "3", "scenery new");
        // After a new post the refresh loads the first page again: the new post on top and 10
        // items, not the 12 stored.
        list.onRefresh();
        await(() -> "scenery new".equals(posts(list).get(0).getTitle()));
        assertEquals(10, posts(list).size());
    }

    @Test
    public void listKeepsStoredHitCountUntilTheRowIsTapped() throws Exception {
        String author = newUser("13900001001");
        String tiebaId = post(author, "5", "counted post");
        // Sets the stored hit count on the backend row before the list loads it.
        server.backend.db.get("tieba").get(0).addProperty("hit", "3");
        registerUser("13900001002", "pw");
        IndexActivity index = login("13900001002", "pw");
        CirclesListFragment list = listOf(circlesTab(index));
        await(() -> !posts(list).isEmpty() && tiebaId.equals(posts(list).get(0).getTiebaId()));
        row(list.getRecyclerView(), 0);
        // The current list object is kept so the await below can tell when the refresh has
        // replaced the items.
        List<CirclesEntity> shown = posts(list);
        list.onRefresh();   // pulled down: the rows are bound again, the count stays as stored
        await(() -> posts(list) != shown);
        row(list.getRecyclerView(), 0);
        // Binding the rows again after the refresh leaves the hit count as stored.
        assertEquals("3", posts(list).get(0).getHit());
        row(list.getRecyclerView(), 0).performClick();
        follow(index, CirclesDetailActivity.class);
        row(list.getRecyclerView(), 0);
        // Tapping the row raises the count in the list's own entity from 3 to 4.
        assertEquals("4", posts(list).get(0).getHit());
    }

    @Test
    public void publishPostOfChosenTypeWithImage() throws Exception {
        String me = newUser("13900000201");
        IndexActivity index = login("13900000201", "pw");
        CirclesListFragment list = listOf(circlesTab(index));
        // This button opens a five-item menu that is added at the end of the content view, so item
        // i is child childCount - 5 + i.
        index.findViewById(R.id.multi_status_tv).performClick();
        ViewGroup content = (ViewGroup) index.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 5 + 1).performClick();   // second item: advertising, type "2"
        CirclesPublishActivity publish = follow(index, CirclesPublishActivity.class);

        ((EditText) publish.findViewById(R.id.circles_publish_title_et)).setText("my ad");
        ((EditText) publish.findViewById(R.id.circles_publish_content_et)).setText("selling a bike");
        pickImage(publish);
        // Publishing is started from the toolbar menu item, not from a button in the layout.
        publish.getToolbar().getMenu().performIdentifierAction(R.id.circles_publish, 0);
        // The publish screen finishes only once the post has been sent.
        await(publish::isFinishing);
        assertEquals("发布成功+5积分", ShadowToast.getTextOfLatestToast());
        await(() -> !posts(list).isEmpty() && "my ad".equals(posts(list).get(0).getTitle()));
        CirclesEntity mine = posts(list).get(0);
        assertEquals("2", mine.getCatalogId());
        assertEquals("selling a bike", mine.getContent());
        assertEquals(me, mine.getUser().getUserId());
        assertEquals(1, mine.getTiebaImg().size());
        // The image path must point at the backend's files location, so the picture was uploaded
        // and not kept as a local path.
        assertTrue(mine.getTiebaImg().get(0).getImgPath().startsWith("http://server.example/files/"));
    }

    /** Adds one picture through the add cell, the picker sheet and the gallery screen (whose answer is given here). */
    static void pickImage(CirclesPublishActivity publish) throws Exception {
        // Storage and camera permissions are granted first, so the picker path runs without a
        // permission request.
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        GridView grid = (GridView) publish.findViewById(R.id.circle_pub_grid_view);
        // The last cell of the grid is the add cell.
        View add = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
        add.performClick();
        // Option 0 of the picker sheet leads to MultiImageSelectorActivity.
        pickOption(0);
        Intent pick = startedIntent(publish, MultiImageSelectorActivity.class);
        // A real 24 by 24 PNG is written to the cache directory, so the upload has a readable
        // file.
        File png = new File(publish.getCacheDir(), "pick.png");
        Bitmap bmp = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(png.getAbsolutePath());
        // The gallery screen's answer is the list of chosen paths under select_result, returned
        // with RESULT_OK.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // a lost file decodes to nothing
    public void publishRefusesMissingContentAndImages() throws Exception {
        registerUser("13900000211", "pw");
        IndexActivity index = login("13900000211", "pw");
        circlesTab(index);
        index.findViewById(R.id.multi_status_tv).performClick();
        ViewGroup content = (ViewGroup) index.findViewById(android.R.id.content);
        // Child childCount - 5 is the first item of the five-item publish menu.
        content.getChildAt(content.getChildCount() - 5).performClick();
        CirclesPublishActivity publish = follow(index, CirclesPublishActivity.class);
        // The table size before publishing lets the test show that a refused publish stores
        // nothing.
        long before = server.backend.db.get("tieba").size();
        ((EditText) publish.findViewById(R.id.circles_publish_title_et)).setText("title only");
        publish.getToolbar().getMenu().performIdentifierAction(R.id.circles_publish, 0);
        shadowIdle();
        // A title without content or image is refused with the please_check_content_or_image
        // toast, and the screen stays open.
        assertEquals(publish.getString(R.string.please_check_content_or_image), ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertEquals(before, server.backend.db.get("tieba").size());
        // a picked picture that is gone by the time it is sent: the upload tells of its error
        ((EditText) publish.findViewById(R.id.circles_publish_content_et)).setText("lost picture");
        pickImage(publish);
        // The picked file is deleted after it was chosen; assertTrue makes sure the deletion
        // really happened.
        assertTrue(new File(publish.getCacheDir(), "pick.png").delete());
        publish.getToolbar().getMenu().performIdentifierAction(R.id.circles_publish, 0);
        await(() -> "网络忙，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed upload the loading dialog is dismissed and no post is stored.
        assertFalse(((Dialog) field(publish, "loadingDialog")).isShowing());
        assertEquals(before, server.backend.db.get("tieba").size());
    }

    @Test
    public void detailRepliesAndReplyToAReply() throws Exception {
        String author = newUser("13900000301");
        String tiebaId = post(author, "5", "other thing");
        reply(author, tiebaId, "first by author");
        registerUser("13900000302", "pw");
        IndexActivity index = login("13900000302", "pw");
        CirclesDetailActivity detail = openDetail(index, tiebaId);
        // The seeded reply must load before this test replies.
        await(() -> replies(detail).size() == 1);

        send(detail, "plain reply");
        await(() -> replies(detail).size() == 2);
        assertEquals("plain reply", replies(detail).get(1).getContentC());
        // A plain reply is appended after the existing one and has no reply target user.
        assertNull(replies(detail).get(1).getRuserId());

        row(replyList(detail), 1).findViewById(R.id.item_reply_reply_rl).performClick();   // row 0 is the header
        send(detail, "answer to author");
        await(() -> replies(detail).size() == 3);
        // The reply to a reply names the author as its target and quotes the answered text in
        // contentR.
        CircleReplyEntity answer = replies(detail).get(2);
        assertEquals(author, answer.getRuserId());
        assertEquals("first by author", answer.getContentR());
        // The input box is cleared after a successful send.
        assertEquals("", ((EditText) detail.findViewById(R.id.circles_comment_et)).getText().toString());

        // the target is cleared once sent: the next reply goes to the post
        send(detail, "back to post");
        await(() -> replies(detail).size() == 4);
        assertNull(replies(detail).get(3).getRuserId());
    }

    @Test
    public void replyAfterLoadingMoreShowsTheFirstPageAgain() throws Exception {
        String author = newUser("13900001101");
        String tiebaId = post(author, "5", "long thread");
        // Eleven replies, so the first page holds 10 and loading more adds the 11th.
        for (int i = 0; i < 11; i++) reply(author, tiebaId, "reply " + i);
        registerUser("13900001102", "pw");
        IndexActivity index = login("13900001102", "pw");
        CirclesDetailActivity detail = openDetail(index, tiebaId);
        await(() -> replies(detail).size() == 10);
        scrollToEnd(replyList(detail));
        await(() -> replies(detail).size() == 11);

        send(detail, "late reply");
        // Waits until the backend holds 12 replies and the adapter no longer shows 11 items.
        await(() -> count("tiebaComment", "tiebaId", tiebaId) == 12 && replies(detail).size() != 11);
        // settle lets the reload finish before the final checks.
        settle();
        // After the reply the detail shows the first page again: 10 items beginning with the
        // oldest reply.
        assertEquals(10, replies(detail).size());
        assertEquals("reply 0", replies(detail).get(0).getContentC());
    }

    @Test
    public void replyRefusesEmptyTextAndOwnReply() throws Exception {
        String author = newUser("13900000401");
        String tiebaId = post(author, "5", "rules post");
        String me = newUser("13900000402");
        reply(me, tiebaId, "my own reply");
        IndexActivity index = login("13900000402", "pw");
        CirclesDetailActivity detail = openDetail(index, tiebaId);
        await(() -> replies(detail).size() == 1);

        // Text of spaces only counts as empty and is refused with a toast.
        send(detail, "   ");
        shadowIdle();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Replying to one's own reply is refused with a toast.
        row(replyList(detail), 1).findViewById(R.id.item_reply_reply_rl).performClick();
        shadowIdle();
        assertEquals("您不能回复自己!", ShadowToast.getTextOfLatestToast());
        // Only the seeded reply exists afterwards.
        assertEquals(1, count("tiebaComment", "tiebaId", tiebaId));
    }

    @Test
    public void likePostAndReplyOnceFollowCollectShare() throws Exception {
        String author = newUser("13900000501");
        String tiebaId = post(author, "5", "likeable");
        reply(author, tiebaId, "reply to like");
        String me = newUser("13900000502");
        IndexActivity index = login("13900000502", "pw");
        CirclesDetailActivity detail = openDetail(index, tiebaId);
        await(() -> replies(detail).size() == 1);
        // The assertions below read the fields of this same entity taken from the detail screen.
        CirclesEntity circle = field(detail, "circle");

        // like the post: counted once; a second tap only says it is liked (the server would take it back)
        detail.findViewById(R.id.circle_detail_touch_count_rl).performClick();
        await(() -> "1".equals(circle.getTouchCount()));
        tapAgain(detail.findViewById(R.id.circle_detail_touch_count_rl));
        shadowIdle();
        assertEquals(detail.getString(R.string.has_liked_ever), ShadowToast.getTextOfLatestToast());
        // The backend holds exactly one like row for the post.
        assertEquals(1, count("like", "resourceId", tiebaId));

        // like a reply
        row(replyList(detail), 1).findViewById(R.id.item_reply_touch_rl).performClick();
        await(() -> "1".equals(replies(detail).get(0).getTouchCount()));
        // Liking a reply sets both its touch count and its like flag to 1.
        assertEquals("1", replies(detail).get(0).getLike());

        // follow the author, then unfollow
        detail.findViewById(R.id.circle_detail_foucs_img).performClick();
        // Following changes fans away from VALUE_OFF and adds one relation row for this user.
        await(() -> !CirclesDetailActivity.VALUE_OFF.equals(circle.getFans()));
        assertEquals(1, count("relation", "fromUserId", me));
        tapAgain(detail.findViewById(R.id.circle_detail_foucs_img));
        // Unfollowing needs confirmation, unlike the first follow.
        confirm();
        await(() -> CirclesDetailActivity.VALUE_OFF.equals(circle.getFans()));
        assertEquals(0, count("relation", "fromUserId", me));

        // collect, then cancel
        detail.findViewById(R.id.circle_collect_img).performClick();
        await(() -> !CirclesDetailActivity.VALUE_OFF.equals(circle.getCollect()));
        // The collect id stored on the entity matches the id of the new collect row.
        assertEquals(1, count("collect", "collectId", circle.getCollect()));
        tapAgain(detail.findViewById(R.id.circle_collect_img));
        // A second tap cancels the collection without a confirm dialog, and the user's collect row
        // is removed.
        await(() -> CirclesDetailActivity.VALUE_OFF.equals(circle.getCollect()));
        assertEquals(0, count("collect", "userId", me));

        // share: the sheet opens; the share itself needs the WeChat/QQ apps, so the stand-in reports failure
        detail.findViewById(R.id.circle_share_img).performClick();
        // The friend option of the share sheet is tapped; the toast must begin with 失败.
        latestDialog().findViewById(R.id.ll_wechat_friend).performClick();
        shadowIdle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败"));
    }

    @Test
    public void deleteOwnPost() throws Exception {
        String me = newUser("13900000601");
        String other = newUser("13900000602");
        post(other, "1", "not mine");
        // The own post is inserted last, so it is the newest and takes row 0.
        String mine = post(me, "1", "mine to delete");
        IndexActivity index = login("13900000601", "pw");
        CirclesListFragment list = listOf(circlesTab(index));
        await(() -> !posts(list).isEmpty() && mine.equals(posts(list).get(0).getTiebaId()));
        int before = posts(list).size();
        // The delete control is hidden on the other user's post and shown on the own post.
        assertEquals(View.GONE, row(list.getRecyclerView(), 1).findViewById(R.id.circle_list_delect_tv).getVisibility());
        View delete = row(list.getRecyclerView(), 0).findViewById(R.id.circle_list_delect_tv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        confirm();
        await(() -> posts(list).size() == before - 1);
        assertFalse(posts(list).stream().anyMatch(c -> mine.equals(c.getTiebaId())));
        // The post is gone from the list and from the backend table.
        assertEquals(0, count("tieba", "tiebaId", mine));
    }

    @Test
    public void aUsersPostsFromAReplyAvatarWithFollow() throws Exception {
        String author = newUser("13900000701");
        post(author, "5", "author topic one");
        String tiebaId = post(author, "5", "author topic two");
        reply(author, tiebaId, "author here");
        String me = newUser("13900000702");
        IndexActivity index = login("13900000702", "pw");
        CirclesDetailActivity detail = openDetail(index, tiebaId);
        await(() -> replies(detail).size() == 1);
        // The reply author's avatar opens that user's topic screen.
        row(replyList(detail), 1).findViewById(R.id.item_reply_user_img).performClick();
        MyTopicActivity topic = follow(detail, MyTopicActivity.class);
        await(() -> field(topic, "topicUser") != null);
        List<CirclesEntity> posts = items(topic, "adapter");
        assertEquals(2, posts.size());
        // Both of the author's posts are listed, newer first.
        assertEquals("author topic two", posts.get(0).getTitle());
        UserEntity user = field(topic, "topicUser");
        assertEquals(author, user.getUserId());

        View focus = topic.findViewById(R.id.my_topic_header_focus_img);
        assertEquals(View.VISIBLE, focus.getVisibility());
        focus.performClick();
        // Following moves relationId away from 2; unfollowing after confirmation brings it back to
        // 2.
        await(() -> !"2".equals(user.getRelationId()));
        assertEquals(1, count("relation", "fromUserId", me));
        tapAgain(focus);
        confirm();
        await(() -> "2".equals(user.getRelationId()));
        assertEquals(0, count("relation", "fromUserId", me));
    }

    @Test
    public void replyAvatarAsksForLoginFirst() throws Exception {
        String author = newUser("13900000801");
        String tiebaId = post(author, "5", "seen logged out");
        reply(author, tiebaId, "author reply");
        // The main screen is started without a login.
        IndexActivity index = start(IndexActivity.class);
        CirclesDetailActivity detail = openDetail(index, tiebaId);
        await(() -> replies(detail).size() == 1);
        row(replyList(detail), 1).findViewById(R.id.item_reply_user_img).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The avatar tap starts only the login screen and nothing after it.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void collectedPostsOpenAndLongPressDelete() throws Exception {
        String author = newUser("13900000901");
        String kept = post(author, "5", "kept collect");
        String dropped = post(author, "5", "dropped collect");
        String me = newUser("13900000902");
        // Both posts are collected with type 1 for this user, dropped after kept.
        for (String id : new String[]{kept, dropped}) {
            JsonObject c = new JsonObject();
            c.addProperty("resourceId", id);
            c.addProperty("type", "1");
            c.addProperty("userId", me);
            call("collect/insert", c);
        }
        IndexActivity index = login("13900000902", "pw");
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_my_collect_rl).performClick();
        MyCollectActivity collect = follow(index, MyCollectActivity.class);
        ViewPager pager = (ViewPager) collect.findViewById(R.id.viewpager);
        // instantiateItem for page 0 returns the fragment of the posts tab.
        CollectCircleFragment tab = (CollectCircleFragment) pager.getAdapter().instantiateItem(pager, 0);
        await(() -> CirclesTest.<CollectEntity>items(tab, "adapter").size() == 2);
        // The later collection, dropped, is listed first.
        assertEquals(dropped, CirclesTest.<CollectEntity>items(tab, "adapter").get(0).getTiebaId());
        RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.my_collect_circles_recycle_view);

        row(list, 1).performClick();
        // Row 1 is the kept post; tapping it starts the detail with its id under tieba_id.
        assertEquals(kept, startedIntent(collect, CirclesDetailActivity.class).getStringExtra("tieba_id"));

        row(list, 0).performLongClick();
        // Option 0 of the long-press menu deletes the collection on the backend and in the list.
        pickOption(0);
        await(() -> CirclesTest.<CollectEntity>items(tab, "adapter").size() == 1);
        assertEquals(kept, CirclesTest.<CollectEntity>items(tab, "adapter").get(0).getTiebaId());
        assertEquals(0, count("collect", "resourceId", dropped));
    }
}
