/*
 * Shows the conversation list with a network error banner, an add-friend toolbar action, and a
 * long-press menu to delete a conversation. A tapped conversation opens the chat screen with a
 * chat type and the peer's avatar and nickname taken from its last message. Opened-red-packet
 * messages get a custom preview line. The fragment is registered on the event bus between onCreate
 * and onDestroy so remark edits can refresh the list.
 */
package app.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.activity.AddFriendListActivity;
import com.aw.citycommunity.chat.activity.ChatActivity;
import com.aw.citycommunity.chat.view.EaseConversationList;
import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.util.BizUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.NetUtils;

import api.listener.ContactCallback;


import app.db.InviteMessageDao;

import app.presenter2.FriendPresenter;

import app.util.ActivityNavigator;

import helper.MentionHelper;

import helper.MessageUserHelper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Builds on ConversationListFragment2, whose conversationList, errorView and refreshConversations
 * are used throughout.
 */
public class ConversationListFragment extends ConversationListFragment2 {
    private TextView networkErrorText;
    /**
     * Passed to FriendPresenter in initViews; it overrides nothing.
     */
    ContactCallback contactCallback = new api.callback.ContactCallback() {
    };

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so the editRemark subscriber only receives events
        // while the fragment exists.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The error view is added here once, so showErrorView can later set its text through
     * networkErrorText.
     */
    protected void initViews() {
        super.initViews();


        // Despite its name, this only sets up the toolbar's add-friend menu.
        syncRemarks();
        View errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        this.errorView.addView(errorView);
        this.networkErrorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
        registerForContextMenu(this.conversationList);
        this.conversationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is reduced by one, so position 1 maps to the first
                // conversation.
                EMConversation conversation = ConversationListFragment.this.conversationList.getItem(position - 1);
                String username = conversation.getUserName();
                // A conversation with the current user is refused with a toast and no chat is
                // opened.
                if (username.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(ConversationListFragment.this.getActivity(), R.string.Cant_chat_with_yourself, 0).show();
                    return;
                }
                EMMessage message = conversation.getLastMessage();
                Intent intent = new Intent(ConversationListFragment.this.getActivity(), ChatActivity.class);
                // Chat rooms get chatType 3 and other groups 2; one-to-one chats put no chatType
                // extra at all.
                if (conversation.isGroup()) {
                    if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                        intent.putExtra("chatType", 3);
                    } else {
                        intent.putExtra("chatType", 2);
                    }
                }
                // The username goes in both the realUserId and userId extras; avatar and nickname
                // come from the last message.
                intent.putExtra("realUserId", username);
                intent.putExtra("userAvatar", MessageUserHelper.getAvatar(message));
                intent.putExtra("userNickName", MessageUserHelper.getNickName(message));
                intent.putExtra("userId", username);
                ConversationListFragment.this.startActivity(intent);
            }
        });
        this.conversationList.setConversationListHelper(new EaseConversationList.ConversationListHelper() {
            // Returns null for any message that is not an opened red packet. For one, a received
            // message names the receiver, a sent one where sender equals receiver uses the plain
            // "took red packet" text, and otherwise the sender is named.
            public String getLastMessageText(EMMessage lastMessage) {
                String digest = null;
                if (lastMessage.getBooleanAttribute("is_open_money_msg", false)) {
                    String sender = lastMessage.getStringAttribute("money_sender", "");
                    String receiver = lastMessage.getStringAttribute("money_receiver", "");
                    if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                        digest = String.format(ConversationListFragment.this.getResources().getString(R.string.msg_someone_take_red_packet), new Object[]{receiver});
                    } else if (sender.equals(receiver)) {
                        digest = ConversationListFragment.this.getResources().getString(R.string.msg_take_red_packet);
                    } else {
                        digest = String.format(ConversationListFragment.this.getResources().getString(R.string.msg_take_someone_red_packet), new Object[]{sender});
                    }
                }
                return digest;
            }
        });
        // Turns friend handling on, reporting through the empty contactCallback.
        new FriendPresenter(this, this.contactCallback).setFriendEnabled(true);
    }

    private void syncRemarks() {
        inflateMenu(R.menu.ease_add_friend);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            // The add-friend screen opens only for a logged-in user; every menu click is reported
            // as handled.
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_user:
                        if (BizUtils.isLoggedIn(getActivity())) {
                            ActivityNavigator.start(getContext(), AddFriendListActivity.class);
                            break;
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Picks the banner text by whether any network exists: with a network the chat server is
     * unreachable, without one the device is offline.
     */
    protected void showErrorView() {
        super.showErrorView();
        if (NetUtils.hasNetwork(getActivity())) {
            this.networkErrorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            this.networkErrorText.setText(R.string.the_current_network);
        }
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    /**
     * The delete_message item also removes the stored messages; delete_conversation, and any other
     * item, keeps them.
     */
    public boolean onContextItemSelected(MenuItem item) {

        boolean deleteMessage = false;
        if (item.getItemId() == R.id.delete_message) {
            deleteMessage = true;
        } else if (item.getItemId() == R.id.delete_conversation) {
            deleteMessage = false;
        }
        // Uses the same one-less offset as the click handler.
        EMConversation tobeDeleteCons = this.conversationList.getItem(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position - 1);
        if (tobeDeleteCons == null) {
            return true;
        }
        // Group conversations also drop their mention info before deletion.
        if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
            MentionHelper.getInstance().removeGroupInfo(tobeDeleteCons.getUserName());
        }
        // Both deletions share one try, so if the SDK call throws, the invitation record is
        // kept. The list is refreshed either way.
        try {
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.getUserName(), deleteMessage);
            new InviteMessageDao(getActivity()).delete(tobeDeleteCons.getUserName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshConversations();
        return true;
    }

    /**
     * Triggered by the event tagged "FriendPresenterImpl_edit_remark", so conversation titles are
     * redrawn with the new remark.
     */
    @Subscriber(tag = "FriendPresenterImpl_edit_remark")
    public void editRemark(RemarkEntity remark) {
        refreshConversations();
    }
}
