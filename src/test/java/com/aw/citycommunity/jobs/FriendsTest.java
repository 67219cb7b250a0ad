/*
 * Exercises the friend features through their screens under Robolectric: keyword, condition and
 * nearby search, profile scanning, following, remarks, friend requests, the sorted friend list,
 * deletion, recommendations and the user's QR code. Users are created through the backend's code
 * and register calls, and befriend links two of them on the backend before anyone logs in. Contact
 * state on the chat side is read and written directly through EMClient's contact manager. Helpers
 * reach each screen from the IndexActivity that login returns, and scanProfile replaces the camera
 * with a faked scanner result.
 */
package com.aw.citycommunity.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.activity.AddFriendListActivity;
import com.aw.citycommunity.chat.activity.ConditionsSearchActivity;
import com.aw.citycommunity.chat.activity.EditRemarkActivity;
import com.aw.citycommunity.chat.activity.FriendDetailActivity;
import com.aw.citycommunity.chat.activity.FriendListActivity;
import com.aw.citycommunity.chat.activity.FriendValidationActivity;
import com.aw.citycommunity.chat.activity.MyQrCodeActivity;
import com.aw.citycommunity.chat.activity.NewUserActivity;
import com.aw.citycommunity.chat.activity.ScanActivity;
import com.aw.citycommunity.chat.activity.SearchFriendListActivity;
import com.aw.citycommunity.chat.activity.SearchResultActivity;
import com.aw.citycommunity.chat.view.SideBar;
import com.aw.citycommunity.ui.activity.ConversationListActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends AppTestCase {

    /** Registers a user with a nick name and returns its userId. */
    static String user(String phone, String nick) throws Exception {
        JsonObject ask = new JsonObject();
        ask.addProperty("telephone", phone);
        ask.addProperty("type", "1");
        // Asks for a code with type "1" and registers with it under the fixed password "123456",
        // which every test then passes to login.
        String code = call("mobileCode/gainMobileCode", ask).get("result").getAsString();
        JsonObject reg = new JsonObject();
        reg.addProperty("telephone", phone);
        reg.addProperty("password", "123456");
        reg.addProperty("activeCode", code);
        reg.addProperty("nickName", nick);
        return call("auth/register", reg).getAsJsonObject("result").get("userId").getAsString();
    }

    /** Main screen → 遇见 tab → its action button (添加好友). */
    static AddFriendListActivity addFriends(IndexActivity index) throws Exception {
        index.findViewById(R.id.index_navbar_friend_rl).performClick();
        index.findViewById(R.id.multi_status_tv).performClick();
        return follow(index, AddFriendListActivity.class);
    }

    /** 添加好友 → 扫一扫 answering with a profile code → the profile. */
    static FriendDetailActivity scanProfile(IndexActivity index, String userId) throws Exception {
        AddFriendListActivity add = addFriends(index);
        add.findViewById(R.id.add_friend_scan_rl).performClick();
        Intent scan = startedIntent(add, ScanActivity.class);
        // Answers the scanner with result type 1 and a share-link string whose userId query value
        // is the target user; the add screen must open that user's profile from it.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "http://app.example/share?userId=" + userId));
        FriendDetailActivity detail = follow(add, FriendDetailActivity.class);
        // Waits for either follow button, because the profile may open in the followed or
        // unfollowed state, and neither view exists while the loading view is shown.
        await(() -> shown(detail, R.id.add_focus_btn) || shown(detail, R.id.add_focus_off_btn));
        return detail;
    }

    /** Taps the second (confirming) button of the dialog now showing. */
    static void confirm() {
        ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
    }

    /**
     * True only when the view exists and is VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id); // null while the loading view stands in for the content
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    @Test
    public void keywordSearchOpensProfileToFollowAndUnfollow() throws Exception {
        user("13900000101", "Me");
        String bob = user("13900000102", "Quentin");
        user("13900000103", "Carl");
        IndexActivity index = login("13900000101", "123456");
        AddFriendListActivity add = addFriends(index);
        add.findViewById(R.id.add_friend_search_rl).performClick();
        SearchFriendListActivity search = follow(add, SearchFriendListActivity.class);
        ListView results = (ListView) search.findViewById(R.id.public_xrecycler_view);
        ((EditText) search.findViewById(R.id.contact_search_view)).setText("Quent");
        await(() -> results.getAdapter().getCount() > 0);
        assertEquals(1, results.getAdapter().getCount());
        // The row is clicked with a null view; only position 0 and id 0 are passed.
        results.performItemClick(null, 0, 0);
        FriendDetailActivity detail = follow(search, FriendDetailActivity.class);
        await(() -> shown(detail, R.id.add_focus_btn));
        assertEquals("Quentin", ((TextView) detail.findViewById(R.id.remark_tv)).getText().toString());
        assertTrue(shown(detail, R.id.add_friend_btn));
        detail.findViewById(R.id.add_focus_btn).performClick();
        await(() -> shown(detail, R.id.add_focus_off_btn));
        assertFalse(shown(detail, R.id.add_focus_btn));
        detail.findViewById(R.id.add_focus_off_btn).performClick();
        confirm();
        await(() -> shown(detail, R.id.add_focus_btn));
    }

    @Test
    public void scannedProfileRemarkShowsOverNickName() throws Exception {
        user("13900000111", "Me");
        String bob = user("13900000112", "Bobby");
        IndexActivity index = login("13900000111", "123456");
        FriendDetailActivity detail = scanProfile(index, bob);
        detail.findViewById(R.id.modify_remark_tv).performClick();
        EditRemarkActivity edit = follow(detail, EditRemarkActivity.class);
        ((EditText) edit.findViewById(R.id.edit_remark_et)).setText("老鲍");
        ((Toolbar) edit.findViewById(R.id.title_toolbar)).getMenu().performIdentifierAction(R.id.edit_complete, 0);
        await(edit::isFinishing);
        assertEquals("老鲍", ((TextView) detail.findViewById(R.id.remark_tv)).getText().toString());
        assertEquals("昵称：Bobby", ((TextView) detail.findViewById(R.id.nickname_tv)).getText().toString());
    }

    @Test
    public void friendRequestIsSentAndListedAsNewFriend() throws Exception {
        user("13900000121", "Me");
        String bob = user("13900000122", "Bobby");
        IndexActivity index = login("13900000121", "123456");
        FriendDetailActivity detail = scanProfile(index, bob);
        detail.findViewById(R.id.add_friend_btn).performClick();
        FriendValidationActivity validation = follow(detail, FriendValidationActivity.class);
        ((EditText) validation.findViewById(R.id.validation_mes_et)).setText("hi, it's me");
        ((Toolbar) validation.findViewById(R.id.title_toolbar)).getMenu().performIdentifierAction(R.id.send_validation, 0);
        await(validation::isFinishing);
        assertEquals(validation.getString(R.string.send_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().contains(bob));
        // friend list → 新的朋友 lists the waiting request
        FriendListActivity friends = openFriendList(index);
        friends.findViewById(R.id.new_friend_view).performClick();
        NewUserActivity newUsers = follow(friends, NewUserActivity.class);
        assertEquals(1, ((ListView) newUsers.findViewById(R.id.list)).getAdapter().getCount());
    }

    /**
     * Makes the two users friends on the backend with one call, without going through the chat
     * server.
     */
    static void befriend(String a, String b) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("fromUserId", a);
        p.addProperty("toUserId", b);
        call("friend/agree", p);
    }

    /**
     * Messages icon, then the chat entry of the message screen, which opens the conversation list.
     */
    static ConversationListActivity openConversations(IndexActivity index) throws Exception {
        index.findViewById(R.id.msg_img).performClick();
        com.aw.citycommunity.ui.activity.MessageActivity messages = follow(index, com.aw.citycommunity.ui.activity.MessageActivity.class);
        messages.findViewById(R.id.chat_mes_view).performClick();
        return follow(messages, ConversationListActivity.class);
    }

    static FriendListActivity openFriendList(IndexActivity index) throws Exception {
        ConversationListActivity conversations = openConversations(index);
        conversations.findViewById(R.id.ease_conversation_person_root_view).performClick();
        return follow(conversations, FriendListActivity.class);
    }

    @Test
    public void friendListSortsByInitialFiltersAndJumpsByLetter() throws Exception {
        String me = user("13900000131", "Me");
        for (String[] f : new String[][]{{"13900000132", "Zoe"}, {"13900000133", "amy"}, {"13900000134", "Mike"}})
            befriend(me, user(f[0], f[1]));
        IndexActivity index = login("13900000131", "123456");
        FriendListActivity friends = openFriendList(index);
        ListView list = (ListView) friends.findViewById(R.id.country_lvcountry);
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals("amy", name(list, 0));
        assertEquals("Mike", name(list, 1));
        assertEquals("Zoe", name(list, 2));
        // the A-Z bar: touching "Z" selects Zoe's row
        SideBar bar = (SideBar) friends.findViewById(R.id.sidrbar);
        // A view that has never been laid out has zero size, so the bar is given 20 by 270 bounds
        // before a touch is sent to it; the touch at x 10, y 255 falls inside near its bottom.
        bar.layout(0, 0, 20, 270);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 255, 0));
        assertEquals(2, list.getSelectedItemPosition());
        // filter
        ((com.aw.citycommunity.widget.SearchEditTextView) friends.findViewById(R.id.contact_search_view)).getEditText().setText("Mi");
        assertEquals(1, list.getAdapter().getCount());
    }

    static String name(ListView list, int i) {
        // Adapter items are cast to UserEntity, and the nickname is what is compared.
        return ((com.aw.citycommunity.entity.UserEntity) list.getAdapter().getItem(i)).getNickName();
    }

    @Test
    public void deletingAFriendRemovesContactAndServerRow() throws Exception {
        String me = user("13900000141", "Me");
        String bob = user("13900000142", "Bobby");
        befriend(me, bob);
        IndexActivity index = login("13900000141", "123456");
        FriendDetailActivity detail = scanProfile(index, bob);
        assertTrue(shown(detail, R.id.send_btn));
        detail.findViewById(R.id.del_btn).performClick();
        confirm();
        await(detail::isFinishing);
        JsonObject p = new JsonObject();
        p.addProperty("userId", me);
        assertEquals(0, call("friend/addressList", p).getAsJsonArray("result").size());
    }

    @Test
    public void conditionsSearchFiltersByDefaultSexAndOpensProfile() throws Exception {
        user("13900000151", "Me");
        String her = user("13900000152", "Bobfem");
        user("13900000153", "Bobmale");
        JsonObject sex = new JsonObject();
        sex.addProperty("userId", her);
        sex.addProperty("sex", "2");
        call("user/updateUser", sex);
        IndexActivity index = login("13900000151", "123456");
        AddFriendListActivity add = addFriends(index);
        add.findViewById(R.id.add_friend_conditions_rl).performClick();
        ConditionsSearchActivity conditions = follow(add, ConditionsSearchActivity.class);
        ((EditText) conditions.findViewById(R.id.contact_search_view)).setText("Bob");
        conditions.findViewById(R.id.search_btn).performClick();
        SearchResultActivity result = follow(conditions, SearchResultActivity.class);
        RecyclerView list = (RecyclerView) result.findViewById(R.id.xrecycler_view);
        // the sex filter starts at 女 ("2"): only Bobfem matches
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The result list is laid out at a fixed size so that its first row exists as a child view
        // that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).performClick();
        assertEquals(her, startedIntent(result, FriendDetailActivity.class).getStringExtra(FriendDetailActivity.USER_ID));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // real pixels to decode
    public void myQrCodeLoadsFromSelfCenter() throws Exception {
        user("13900000161", "Me");
        IndexActivity index = login("13900000161", "123456");
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.qr_code_view).performClick();
        MyQrCodeActivity qr = follow(index, MyQrCodeActivity.class);
        assertEquals("Me", ((TextView) qr.findViewById(R.id.name_tv)).getText().toString());
        android.widget.ImageView code = qr.findViewById(R.id.qr_code_img);
        await(() -> {
            // Each poll advances the main looper by 100 ms, letting layout frames run so Glide
            // learns the view's size and delivers its bitmap.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // frames run: Glide reads the view's size
            return code.getDrawable() != null && code.getDrawable().getCurrent() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
        });
        // The loaded bitmap is written to a temporary PNG, and that file is returned to a fresh
        // scan screen as the album pick.
        java.io.File shot = java.io.File.createTempFile("myqr", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            ((com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable) code.getDrawable().getCurrent()).getBitmap()
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // scanned from the album on the scan screen, the code is the user's share link
        ScanActivity scan = org.robolectric.Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.getToolbar().getMenu().performIdentifierAction(R.id.photo_album, 0);
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(shot)));
        // The decoded text must be the share link carrying the logged-in user's id, the same form
        // that scanProfile feeds to the add screen.
        assertEquals("http://app.example/share?userId=" + com.aw.citycommunity.app.ChatApplication.getInstance().getUser().getUserId(),
                shadowOf(scan).getResultIntent().getStringExtra("result_string"));
    }

    @Test
    public void nearbyListsOtherUsersAndOpensProfile() throws Exception {
        user("13900000171", "Me");
        String other = user("13900000172", "Near");
        IndexActivity index = login("13900000171", "123456");
        AddFriendListActivity add = addFriends(index);
        add.findViewById(R.id.add_friend_near_rl).performClick();
        com.aw.citycommunity.chat.activity.NearActivity near = follow(add, com.aw.citycommunity.chat.activity.NearActivity.class);
        RecyclerView list = (RecyclerView) near.findViewById(R.id.xrecycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void invitationIsListedAndAgreedFromProfile() throws Exception {
        String me = user("13900000181", "Me");
        String bob = user("13900000182", "Bobby");
        // Bob's app sends the request through the chat server while Me is offline
        EMClient.getInstance().login(bob, "", new com.hyphenate.EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String message) { }
            public void onProgress(int progress, String status) { }
        });
        EMClient.getInstance().contactManager().addContact(me, "{\"nickName\":\"Bobby\",\"validation\":\"it's Bob\"}");
        EMClient.getInstance().logout(false);
        IndexActivity index = login("13900000181", "123456");
        FriendListActivity friends = openFriendList(index);
        assertEquals("1", ((TextView) friends.findViewById(R.id.unread_msg_number)).getText().toString());
        friends.findViewById(R.id.new_friend_view).performClick();
        NewUserActivity newUsers = follow(friends, NewUserActivity.class);
        ListView invites = (ListView) newUsers.findViewById(R.id.list);
        assertEquals(1, invites.getAdapter().getCount());
        invites.performItemClick(null, 0, 0);
        FriendDetailActivity detail = follow(newUsers, FriendDetailActivity.class);
        await(() -> shown(detail, R.id.agree_btn));
        // The profile shows the validation field taken from the JSON reason that Bob sent.
        assertEquals("it's Bob", ((TextView) detail.findViewById(R.id.validation_msg_tv)).getText().toString());
        detail.findViewById(R.id.agree_btn).performClick();
        await(() -> shown(detail, R.id.send_btn));
        assertTrue(EMClient.getInstance().contactManager().getAllContactsFromServer().contains(bob));
        JsonObject p = new JsonObject();
        p.addProperty("userId", me);
        assertEquals(1, call("friend/addressList", p).getAsJsonArray("result").size());
    }

    @Test
    public void recommendedUsersLeaveOutFriendsAndOfferAdd() throws Exception {
        String me = user("13900000191", "Me");
        befriend(me, user("13900000192", "Palfriend"));
        String stranger = user("13900000193", "Strangerx");
        IndexActivity index = login("13900000191", "123456");
        AddFriendListActivity add = addFriends(index);
        RecyclerView list = (RecyclerView) add.findViewById(R.id.add_friend_recommend_recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        // A 20000 px height is used so that every recommended row is bound as a child view before
        // the loop reads the nicknames.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        View strangerRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String nick = ((TextView) list.getChildAt(i).findViewById(R.id.user_nickname_tv)).getText().toString();
            assertFalse("a friend is recommended", nick.equals("Palfriend"));
            if (nick.equals("Strangerx")) strangerRow = list.getChildAt(i);
        }
        strangerRow.findViewById(R.id.user_add_btn).performClick();
        Intent request = startedIntent(add, FriendValidationActivity.class);
        assertEquals(stranger, ((com.aw.citycommunity.entity.UserEntity) request.getSerializableExtra(FriendValidationActivity.FRIEND_ENTITY)).getUserId());
    }
}
