/*
 * Runs one chat screen. initViews reads the chat type, peer id, real id, nickname and avatar from
 * the fragment arguments, then initChatView opens the conversation, builds the MessageAdapter and
 * registers a message listener that onDestroy removes. Each send helper ends in sendMessage, which
 * sets the chat type, stamps the sender and receiver attributes, lets the ChatListener add its
 * own, sends, and scrolls the list to the end. A ChatListener set before initViews supplies the
 * row provider and gets onExtraInit; one set later still receives taps and send hooks, which read
 * the field each time.
 */
package app.chat.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.view.ChatInputMenu;
import com.aw.citycommunity.entity.UserEntity;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.io.File;
import java.util.List;

import app.base.BaseTitleLeftImgFragment;
import app.keys.CommonKeys;
import chatrow.MessageViewProvider;

/**
 * The chat screen's base: the message list of the conversation with "userId" (extras of
 * ChatActivity), the input menu, and sending text, video, file, contact and red packet
 * messages. Each sent message carries the ease_from/to_user_* attributes the conversation list
 * reads. A ChatListener (the subclass) supplies custom rows and handles row and menu taps.
 */
public class BaseChatFragment extends BaseTitleLeftImgFragment {

    /**
     * Any value other than the group and chat room codes is treated as a single chat, both when
     * the conversation is opened and when a message is sent.
     */
    protected int chatType;
    /**
     * Conversation id and recipient of every message built here; realUserId falls back to it and
     * is what goes into ease_to_user_id.
     */
    protected String username;
    protected String realUserId;
    protected String userNickName;
    protected String userAvatar;
    protected EMConversation conversation;
    protected ListView messageListView;
    protected MessageAdapter messageAdapter;
    protected ChatInputMenu inputMenu;
    protected ClipboardManager clipboardManager;
    /**
     * The bubble last long-pressed, kept so a menu action chosen later can still act on it.
     */
    protected EMMessage contextMessage;
    protected ChatListener chatListener;

    /**
     * Protected so subclasses can pass it when they register their attachment items; the boolean
     * that onExtendMenuItemClick returns is ignored.
     */
    protected ChatInputMenu.ExtendMenuItemClickListener extendMenuItemListener = new ChatInputMenu.ExtendMenuItemClickListener() {
        @Override
        public void onClick(int itemId, View view) {
            if (chatListener != null) {
                chatListener.onExtendMenuItemClick(itemId, view);
            }
        }
    };

    /**
     * Both callbacks touch the adapter only on the UI thread, through runOnUiThread, and do
     * nothing once the fragment has no activity.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshOnUiThread();
        }

        @Override
        public void onCmdMessageReceived(final List<EMMessage> messages) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseChatFragment.this.onCmdMessageReceived(messages);
                    }
                });
            }
        }
    };

    public void setListener(ChatListener listener) {
        this.chatListener = listener;
    }

    @Override
    protected void initContent() {
        setContentLayoutWithBack(R.layout.ease_fragment_chat, true);
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        // With no type in the arguments the chat is single; with no nickname the title shows the
        // user id.
        chatType = args.getInt(CommonKeys.EXTRA_CHAT_TYPE, CommonKeys.CHAT_TYPE_SINGLE);
        username = args.getString(CommonKeys.EXTRA_USER_ID);
        realUserId = args.getString(CommonKeys.EXTRA_REAL_USER_ID, username);
        userNickName = args.getString(CommonKeys.EXTRA_USER_NICK_NAME);
        userAvatar = args.getString(CommonKeys.EXTRA_USER_AVATAR);
        setTitle(userNickName != null ? userNickName : username);
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        messageListView = findView(R.id.message_list);
        inputMenu = findView(R.id.input_menu);
        // Called last, as it needs the list and input menu found just above.
        initChatView();
    }

    /**
     * Opens the conversation, fills the list and wires the input menu.
     */
    protected void initChatView() {
        // Group code gives GroupChat, chat room code gives ChatRoom, any other code gives Chat.
        EMConversation.EMConversationType type = chatType == CommonKeys.CHAT_TYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == CommonKeys.CHAT_TYPE_CHAT_ROOM ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        // The final true asks the chat manager to create the conversation when it does not exist
        // yet; a null result closes the screen before any listener is registered.
        conversation = EMClient.getInstance().chatManager().getConversation(username, type, true);
        if (conversation == null) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return;
        }
        // Opening the chat clears its unread count.
        conversation.markAllMessagesAsRead();
        MessageViewProvider provider = chatListener != null ? chatListener.createMessageProvider() : null;
        messageAdapter = new MessageAdapter(getActivity(), conversation, provider, new MessageAdapter.RowListener() {
            @Override
            public void onBubbleClick(EMMessage message) {
                if (chatListener != null) {
                    chatListener.handleMoneyMessage(message);
                }
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMessage = message;
                if (chatListener != null) {
                    chatListener.showMessageMenu(message);
                }
            }

            @Override
            public void onAvatarClick(String username) {
                if (chatListener != null) {
                    chatListener.openFriendDetail(username);
                }
            }
        });
        messageListView.setAdapter(messageAdapter);
        // Starts the list at the newest message.
        messageListView.setSelection(messageAdapter.getCount() - 1);
        addExtendMenuItems();
        inputMenu.setChatInputMenuListener(new ChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
        // Registered only after the adapter exists, because both callbacks refresh it.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        if (chatListener != null) {
            chatListener.onExtraInit();
        }
    }

    /**
     * Registers the attachment items of the input menu; subclasses add theirs.
     */
    protected void addExtendMenuItems() {
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initChatView, so the chat manager stops calling into a
        // destroyed fragment.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, username));
    }

    protected void sendVideo(String videoPath, String thumbPath, int duration) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, duration, username));
    }

    protected void sendFile(Uri uri) {
        String path = null;
        // A file: uri already holds the path; any other scheme is resolved through the MediaStore
        // DATA column of the first row the resolver returns.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        // No path, or a path with no file behind it, shows a toast and sends nothing.
        if (path == null || !new File(path).exists()) {
            Toast.makeText(getActivity(), R.string.File_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        sendMessage(EMMessage.createFileSendMessage(path, username));
    }

    /**
     * Sends a contact card: a text naming the user, with the user id as "contact_username".
     */
    protected void sendContact(String contactUsername, boolean isGroup) {
        // The receiver gets a readable "[名片] id" text even without card support; the two
        // attributes carry the id and whether it names a group.
        EMMessage message = EMMessage.createTxtSendMessage("[名片] " + contactUsername, username);
        message.setAttribute("contact_username", contactUsername);
        message.setAttribute("contact_is_group", isGroup);
        sendMessage(message);
    }

    protected void sendRedPacket(EMMessage message) {
        // A null packet is ignored.
        if (message != null) {
            sendMessage(message);
        }
    }

    protected void sendMessage(EMMessage message) {
        // Single-chat messages keep the type they were created with.
        if (chatType == CommonKeys.CHAT_TYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CommonKeys.CHAT_TYPE_CHAT_ROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        UserEntity user = ChatApplication.getInstance().getUser();
        // Sender attributes are added only while a user is logged in; receiver attributes are
        // always added, from the values read in initViews.
        if (user != null) {
            message.setAttribute("ease_from_user_id", user.getUserId());
            message.setAttribute("ease_from_user_nick", user.getNickName());
            message.setAttribute("ease_from_user_head_img", user.getImage());
        }
        message.setAttribute("ease_to_user_id", realUserId);
        message.setAttribute("ease_to_user_nick", userNickName);
        message.setAttribute("ease_to_user_head_img", userAvatar);
        if (chatListener != null) {
            // Runs after the standard attributes and just before sending, so whatever the listener
            // sets travels with the message.
            chatListener.addRobotAttribute(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Refreshes straight after the send call so the outgoing message shows at once, then
        // scrolls to it.
        messageAdapter.refresh();
        messageListView.setSelection(messageAdapter.getCount() - 1);
    }

    /**
     * Puts "@name " into the text box.
     */
    protected void insertMention(String name) {
        inputMenu.insertText("@" + name + " ");
    }

    /**
     * Command messages received in this chat; subclasses act on the ones they know.
     */
    public void onCmdMessageReceived(List<EMMessage> messages) {
        // The base only redraws the list.
        messageAdapter.refresh();
    }

    private void refreshOnUiThread() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    messageAdapter.refresh();
                }
            });
        }
    }

    /**
     * The host's back key: closes an open input panel first, else leaves the chat.
     */
    public void onBackPressed() {
        // handleBack runs when there is no input menu yet, or when the menu's onBackPressed
        // returns true; false means the menu used the key itself.
        if (inputMenu == null || inputMenu.onBackPressed()) {
            handleBack();
        }
    }

    /**
     * Subclasses override this to change what leaving the chat does; the base just finishes the
     * activity.
     */
    protected void handleBack() {
        getActivity().finish();
    }

    /**
     * Hooks the chat screen offers to its subclass.
     */
    public interface ChatListener {
        /** Called once the chat view is set up. */
        void onExtraInit();

        /** Lets the listener add attributes to each message before it is sent. */
        void addRobotAttribute(EMMessage message);

        /** Custom rows, or null for the default ones. */
        MessageViewProvider createMessageProvider();

        /** A message's avatar was tapped. */
        void openFriendDetail(String username);

        /** A message bubble was tapped; true when handled. */
        boolean handleMoneyMessage(EMMessage message);

        /** A message bubble was long-pressed (it is also kept as contextMessage). */
        void showMessageMenu(EMMessage message);

        /** An extend-menu item was tapped; true when handled. */
        boolean onExtendMenuItemClick(int itemId, View view);
    }
}
