/*
 * Robolectric tests that drive the app's chat screens end to end. Each test registers accounts on
 * the backend with call and logs one in through the UI. It then walks from the main screen to the
 * conversation list, the friend list or a ChatActivity, and checks the result in the chat client's
 * local state (EMClient conversations and current user) or in the intents, dialogs and toasts the
 * screens produce. The static helpers build that path: userId and befriend prepare accounts,
 * openConversations and chatWith open screens, and send and attach work the chat input menu. Each
 * test registers its own distinct phone numbers.
 */
package com.aw.citycommunity.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.activity.ChatActivity;
import com.aw.citycommunity.chat.activity.FriendDetailActivity;
import com.aw.citycommunity.chat.activity.FriendListActivity;
import com.aw.citycommunity.chat.view.ChatInputMenu;
import com.aw.citycommunity.chat.view.EaseConversationList;
import com.aw.citycommunity.ui.activity.ConversationListActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MessageActivity;
import com.aw.citycommunity.widget.SearchEditTextView;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.chat.ui.ConversationListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTestCase {

    /** Registers a user on the backend and returns its userId. */
    static String userId(String phone) throws Exception {
        // The same password is later passed to login for these numbers, so the UI login works for
        // an account registered here.
        registerUser(phone, "123456");
        JsonObject ask = new JsonObject();
        ask.addProperty("telephone", phone);
        ask.addProperty("password", "123456");
        // The id is read from result.userId of the login reply. A reply without either member
        // fails with an exception here and ends the test.
        return call("auth/login", ask).getAsJsonObject("result").get("userId").getAsString();
    }

    /**
     * Makes the two accounts friends on the backend before any friend list is loaded, with a as
     * fromUserId and b as toUserId.
     */
    static void befriend(String a, String b) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("fromUserId", a);
        p.addProperty("toUserId", b);
        call("friend/agree", p);
    }

    /** Main screen → home message icon → 消息 → 好友聊天. */
    static ConversationListActivity openConversations(IndexActivity index) throws Exception {
        // Each click is followed by follow on the screen that made it, so the steps must run in
        // this order to reach the conversation list.
        index.findViewById(R.id.msg_img).performClick();
        MessageActivity messages = follow(index, MessageActivity.class);
        messages.findViewById(R.id.chat_mes_view).performClick();
        return follow(messages, ConversationListActivity.class);
    }

    static ConversationListFragment fragment(ConversationListActivity a) {
        // Looks the fragment up by its container id and casts it; a different fragment in that
        // container fails with ClassCastException.
        return (ConversationListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static void send(ChatActivity chat, String text) {
        ChatInputMenu menu = (ChatInputMenu) chat.findViewById(R.id.input_menu);
        // Text goes into the primary menu's EditText first, because the send button reads it when
        // clicked.
        menu.getPrimaryMenu().getEditText().setText(text);
        // Clicks every touchable Button whose label equals 发送. contentEquals compares the
        // characters, so a styled label still matches. If no button matches, nothing is sent and
        // no error is raised here; the later assertions fail instead.
        for (View v : menu.getPrimaryMenu().getTouchables())
            if (v instanceof android.widget.Button && "发送".contentEquals(((android.widget.Button) v).getText())) v.performClick();
    }

    /**
     * Depth-first search in pre-order: the root itself if it is of the type, otherwise the first
     * match among the children in child order, or null if there is none.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    static ChatActivity chatWith(String other) {
        // Builds the intent ChatActivity reads: the partner id under userId and the nick name Bob,
        // which the search test later matches with the text Bo.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        i.putExtra("userId", other);
        i.putExtra("userNickName", "Bob");
        // setup runs the activity through create, start and resume, so its views exist when the
        // helper returns.
        return Robolectric.buildActivity(ChatActivity.class, i).setup().get();
    }

    @Test
    public void chatFromFriendListSendsText() throws Exception {
        String me = userId("13900000011"), bob = userId("13900000012");
        befriend(me, bob);
        IndexActivity index = login("13900000011", "123456");
        ConversationListActivity conversations = openConversations(index);
        conversations.findViewById(R.id.ease_conversation_person_root_view).performClick();
        FriendListActivity friends = follow(conversations, FriendListActivity.class);
        ListView list = (ListView) friends.findViewById(R.id.country_lvcountry);
        // Waits until the list holds exactly the one friend that befriend created.
        await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        ChatActivity chat = follow(friends, ChatActivity.class);
        send(chat, "hello");
        // The message is checked in the local conversation keyed by the partner's id, not on the
        // screen.
        EMConversation c = EMClient.getInstance().chatManager().getConversation(bob);
        assertEquals("hello", ((EMTextMessageBody) c.getLastMessage().getBody()).getMessage());
        assertEquals(bob, c.getLastMessage().getStringAttribute("ease_to_user_id", null));
    }

    @Test
    public void conversationListOpensSearchesAndDeletes() throws Exception {
        // Only the registration matters here, so the id is not kept.
        userId("13900000021");
        String bob = userId("13900000022");
        IndexActivity index = login("13900000021", "123456");
        // Sending from a ChatActivity built straight from an intent creates the conversation with
        // bob before the list screen opens, so the list has exactly one entry.
        send(chatWith(bob), "hi bob");
        ConversationListActivity conversations = openConversations(index);
        EaseConversationList list = (EaseConversationList) conversations.findViewById(R.id.list);
        // Runs pending main-looper work so the list adapter is filled before row 0 is read.
        shadowIdle();
        assertEquals(bob, list.getItem(0).getUserName());
        // search by the partner's nick name (taken from the last message), then a miss
        SearchEditTextView search = (SearchEditTextView) conversations.findViewById(R.id.contact_search_view);
        search.getEditText().setText("Bo");
        // Header views are subtracted to count real rows: Bo matches the one conversation and
        // gives 1; zz gives 0.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
        search.getEditText().setText("zz");
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // Clearing the search brings back the full list before the tap below.
        search.getEditText().setText("");
        // tap opens the chat (the header row takes position 0)
        list.performItemClick(null, 1, 0);
        assertEquals(bob, startedIntent(conversations, ChatActivity.class).getStringExtra("userId"));
        // long press → delete conversation
        RoboMenuItem delete = new RoboMenuItem(R.id.delete_conversation) {
            @Override
            public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 1, 0);
            }
        };
        fragment(conversations).onContextItemSelected(delete);
        // After the delete the client no longer has a conversation for bob, so the lookup returns
        // null.
        assertNull(EMClient.getInstance().chatManager().getConversation(bob));
        // the add menu leads to 添加好友
        ((android.support.v7.widget.Toolbar) conversations.findViewById(R.id.title_toolbar)).getMenu().performIdentifierAction(R.id.add_user, 0);
        startedIntent(conversations, com.aw.citycommunity.chat.activity.AddFriendListActivity.class);
    }

    @Test
    public void messageMenuCopiesAndDeletes() throws Exception {
        userId("13900000031");
        String bob = userId("13900000032");
        login("13900000031", "123456");
        ChatActivity chat = chatWith(bob);
        send(chat, "copy me");
        ListView messages = (ListView) chat.findViewById(R.id.message_list);
        // Builds a fresh row view for the only message; the cast gives access to the bubble and
        // avatar views.
        View row = messages.getAdapter().getView(0, null, messages);
        ((chatrow.BaseMessageRow) row).getBubbleView().performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The long-press menu is a dialog; its ListView is found inside the dialog window's decor
        // view.
        ListView items = find(menu.getWindow().getDecorView(), ListView.class);
        // Item 0 of the menu is the copy action, as the clipboard check below shows.
        items.performItemClick(null, 0, 0);
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clip.getPrimaryClip().getItemAt(0).getText().toString());
        ((chatrow.BaseMessageRow) messages.getAdapter().getView(0, null, messages)).getBubbleView().performLongClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 0);
        // Delete removes the message from both the client's conversation and the screen's adapter.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(bob).getAllMsgCount());
        assertEquals(0, messages.getAdapter().getCount());
    }

    @Test
    public void avatarOpensProfileFromChat() throws Exception {
        userId("13900000041");
        String bob = userId("13900000042");
        login("13900000041", "123456");
        ChatActivity chat = chatWith(bob);
        send(chat, "x");
        ListView messages = (ListView) chat.findViewById(R.id.message_list);
        ((chatrow.BaseMessageRow) messages.getAdapter().getView(0, null, messages)).getAvatarView().performClick();
        Intent profile = startedIntent(chat, FriendDetailActivity.class);
        assertTrue(profile.getBooleanExtra(FriendDetailActivity.IS_FROM_CHAT, false));
    }

    @Test
    public void chatSessionStartsAtLoginAndEndsAtLogout() throws Exception {
        String me = userId("13900000051");
        IndexActivity index = login("13900000051", "123456");
        // Logging in through the UI also logs the chat client in under the backend user id.
        assertEquals(me, EMClient.getInstance().getCurrentUser());
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_set_rl).performClick();
        com.aw.citycommunity.ui.activity.SettingActivity setting = follow(index, com.aw.citycommunity.ui.activity.SettingActivity.class);
        setting.findViewById(R.id.setting_log_out_btn).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_buttons_ll)).getChildAt(1).performClick();
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void accountConflictOffersLoginAgain() throws Exception {
        userId("13900000061");
        IndexActivity main = login("13900000061", "123456");
        main.findViewById(R.id.msg_img).performClick();
        MessageActivity messages = follow(main, MessageActivity.class);
        messages.findViewById(R.id.chat_mes_view).performClick();
        // The controller is kept, built from the intent the message screen started, so the same
        // activity can be recreated below.
        org.robolectric.android.controller.ActivityController<ConversationListActivity> open =
                Robolectric.buildActivity(ConversationListActivity.class, startedIntent(messages, ConversationListActivity.class)).setup();
        // the account logs in on another device: the chat server drops this connection with 206
        EMClient.getInstance().disconnect(206);
        open.recreate();   // the open conversation list is rebuilt (a turn of the phone) and keeps running
        // The next activity the application started must carry the conflict flag.
        Intent conflict = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(conflict.getBooleanExtra("conflict", false));
        // IndexActivity started with that flag goes on to RestartAndExitActivity, and by then the
        // app reports that it is logged out.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, conflict).setup().get();
        com.aw.citycommunity.chat.activity.RestartAndExitActivity restart = follow(index, com.aw.citycommunity.chat.activity.RestartAndExitActivity.class);
        assertFalse(com.aw.citycommunity.app.ChatApplication.getInstance().isLoggedIn());
        restart.findViewById(R.id.restart_tv).performClick();
        // The restart button starts LoginActivity with WEL_COME set to 1 in its extras.
        assertEquals("1", startedIntent(restart, com.aw.citycommunity.ui.activity.LoginActivity.class).getExtras().getString("WEL_COME"));
    }

    @Test
    public void conversationListShowsBannerWhileDisconnected() throws Exception {
        userId("13900000071");
        IndexActivity index = login("13900000071", "123456");
        ConversationListActivity conversations = openConversations(index);
        View banner = conversations.findViewById(R.id.fl_error_item);
        // A disconnect is raised on the chat client while the conversation list is open.
        EMClient.getInstance().disconnect(2);
        shadowIdle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner must both be shown and carry some error message text.
        assertTrue(((android.widget.TextView) conversations.findViewById(R.id.tv_connect_errormsg)).getText().length() > 0);
        // Logs the current user back in with an empty password and a callback that ignores every
        // result; the banner must then be hidden.
        EMClient.getInstance().login(EMClient.getInstance().getCurrentUser(), "", new com.hyphenate.EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String message) { }
            public void onProgress(int progress, String status) { }
        });
        shadowIdle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** Taps the input menu's attachment item of the given name. */
    static void attach(ChatActivity chat, String name) {
        ((View) withText(chat.findViewById(R.id.input_menu), name).getParent()).performClick();
    }

    static View withText(View root, String text) {
        // Same depth-first search as find, but it matches a TextView whose text equals the given
        // string. attach clicks the parent of the matched label.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    @Test
    public void fileIsSentAndRedPacketAnswersUnavailable() throws Exception {
        userId("13900000081");
        String bob = userId("13900000082");
        login("13900000081", "123456");
        // Grants the permissions in REQUIRED_PERMISSIONS before the chat opens.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.PermissionNames.REQUIRED_PERMISSIONS);
        ChatActivity chat = chatWith(bob);
        attach(chat, "文件");
        org.robolectric.shadows.ShadowActivity.IntentForResult pick;
        // Skips results started for other purposes until the first ACTION_PICK intent. If none
        // comes, pick becomes null and the loop condition throws.
        do pick = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult();
        while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        java.io.File file = java.io.File.createTempFile("doc", ".txt");
        // A new temporary file is returned as the picker's RESULT_OK answer, as a file Uri in the
        // result data.
        org.robolectric.Shadows.shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(bob).getLastMessage();
        assertEquals(EMMessage.Type.FILE, sent.getType());
        // The red packet item must answer with a toast and send nothing else that the test checks.
        attach(chat, "红包");
        assertEquals("红包服务暂不可用", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivedMessageShowsRemarkOverNickAndUnreadCount() throws Exception {
        String me = userId("13900000101");
        String bob = userId("13900000102");
        // Bob's app sends a message while Me is offline
        EMClient.getInstance().login(bob, "", new com.hyphenate.EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String message) { }
            public void onProgress(int progress, String status) { }
        });
        EMMessage hello = EMMessage.createTxtSendMessage("hi there", me);
        // The sender id and nick name travel as message attributes; the list must still show the
        // remark instead of the nick.
        hello.setAttribute("ease_from_user_id", bob);
        hello.setAttribute("ease_from_user_nick", "Bobby");
        EMClient.getInstance().chatManager().sendMessage(hello);
        // Logs bob out before the UI login as me, so that login starts from no chat session.
        EMClient.getInstance().logout(false);
        // Me keeps a remark for Bob on the server
        JsonObject remark = new JsonObject();
        remark.addProperty("fromUserId", me);
        remark.addProperty("toUserId", bob);
        remark.addProperty("remark", "老鲍");
        call("friend/update", remark);
        IndexActivity index = login("13900000101", "123456");
        ConversationListActivity conversations = openConversations(index);
        EaseConversationList list = (EaseConversationList) conversations.findViewById(R.id.list);
        // Waits until the row's name shows the remark saved above.
        await(() -> "老鲍".contentEquals(((android.widget.TextView) row(list).findViewById(R.id.name)).getText()));
        android.widget.TextView unread = (android.widget.TextView) row(list).findViewById(R.id.unread_msg_number);
        assertEquals("1", unread.getText().toString());
        assertEquals(View.VISIBLE, unread.getVisibility());
        // opening the chat reads it
        list.performItemClick(null, 1, 0);
        follow(conversations, ChatActivity.class);
        // Opening the chat marks bob's message read in the local conversation.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(bob).getUnreadMsgCount());
    }

    static View row(EaseConversationList list) {
        // Runs pending main-looper work, then builds a fresh view for adapter position 1, the
        // first conversation after the header, so the view shows the current data.
        shadowIdle();
        return list.getAdapter().getView(1, null, list);
    }

    /** The detail screens' chat buttons go through startChatIfLoggedIn: never a chat with oneself. */
    @Test
    public void detailChatButtonRefusesOwnAccount() throws Exception {
        String me = userId("13900000111");
        IndexActivity index = login("13900000111", "123456");
        // The user's own id as the chat partner gives the not_self_chat toast instead of a chat.
        com.aw.citycommunity.util.PageNavigator.startChatIfLoggedIn(index, me, null, "Me");
        shadowIdle();
        assertEquals(index.getString(R.string.not_self_chat), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        com.aw.citycommunity.util.PageNavigator.startChatIfLoggedIn(index, "someone", null, "Bob");
        // Any other id starts ChatActivity with that id under userId.
        assertEquals("someone", startedIntent(index, ChatActivity.class).getStringExtra("userId"));
    }
}
