/*
 * Extends the base chat screen with video, file, call and red-packet attachments, robot tagging, a
 * copy/delete message menu and custom rows for call and money messages. The fragment registers
 * itself as its own chat listener, so the base class calls back into it for extend-menu clicks,
 * message menus, money messages and cmd messages. Attachment taps either open a call screen
 * directly or start a picker, and the picker's result comes back through onActivityResult keyed by
 * request code. The actionMenu and contextMessage fields pass the tapped message from
 * showMessageMenu to the two item listeners. ChatMessageViewProvider maps message attributes to
 * row types and row views.
 */
package app.chat.ui;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.activity.FriendDetailActivity;
import com.aw.citycommunity.chat.activity.ImageGridActivity;
import com.aw.citycommunity.chat.activity.VideoCallActivity;
import com.aw.citycommunity.chat.activity.VoiceCallActivity;
import com.aw.citycommunity.chat.entity.EmojiconExampleGroupData;
import com.aw.citycommunity.chat.entity.RobotUser;
import com.aw.citycommunity.chat.view.CallRow;
import com.aw.citycommunity.chat.view.RedPacketAckRow;
import com.aw.citycommunity.chat.view.RedPacketRow;
import com.aw.citycommunity.chat.view.emojicon.EaseEmojiconMenu;
import com.aw.citycommunity.ui.activity.base.BaseTitleActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.EasyUtils;
import com.hyphenate.util.PathUtil;

import app.keys.PushHelper;
import app.util.ActivityNavigator;

import helper.RedPacketHelper;

import chatrow.BaseMessageRow;
import chatrow.MessageViewProvider;

import permission.PermissionChecker;
import permission.PermissionNames;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * The fragment passes itself to setListener in initChatView, so the ChatListener methods below are
 * the callbacks the base chat screen invokes.
 */
public class ChatFragment extends BaseChatFragment implements BaseChatFragment.ChatListener {
    private static final int REQUEST_CODE_VIDEO = 11;
    private static final int REQUEST_CODE_FILE = 12;
    private static final int REQUEST_CODE_VOICE = 13;
    /**
     * onActivityResult checks this code only against result codes 1 and 2, reading 1 as copy and 2
     * as delete.
     */
    private static final int REQUEST_CODE_MENU = 14;
    /**
     * Each attachment id has the same value as a request code: ATTACH_VIDEO (11) equals
     * REQUEST_CODE_VIDEO and ATTACH_FILE (12) equals REQUEST_CODE_FILE, so a picker started with
     * the attach id returns under the matching request-code case.
     */
    private static final int ATTACH_VIDEO = 11;
    private static final int ATTACH_FILE = 12;
    private static final int ATTACH_VOICE_CALL = 13;
    private static final int ATTACH_VIDEO_CALL = 14;
    private static final int REQUEST_CODE_CONTACT = 15;
    /**
     * Row view types 1 to 8 for ChatMessageViewProvider; 0 stands for every other message, which
     * makes nine values against the count of 8 reported by getViewTypeCount.
     */
    private static final int TYPE_VOICE_CALL_SENT = 1;
    private static final int TYPE_VOICE_CALL_RECEIVED = 2;
    private static final int TYPE_VIDEO_CALL_SENT = 3;
    private static final int TYPE_VIDEO_CALL_RECEIVED = 4;
    private static final int TYPE_MONEY_RECEIVED = 5;
    private static final int TYPE_MONEY_SENT = 6;
    private static final int TYPE_OPEN_MONEY_SENT = 7;
    private static final int TYPE_OPEN_MONEY_RECEIVED = 8;
    /**
     * Both money codes are 16, so the red-packet screen started with REQUEST_CODE_MONEY_PICK
     * returns into the REQUEST_CODE_MONEY case, and the same value is the red-packet extend-menu
     * item id.
     */
    private static final int REQUEST_CODE_MONEY = 16;
    private static final int REQUEST_CODE_MONEY_PICK = 16;
    /**
     * Set once in initChatView and only for one-to-one chats; addRobotAttribute reads it for each
     * outgoing message.
     */
    private boolean isRobotChat;
    /**
     * Rebuilt on every showMessageMenu call, and the listeners dismiss whichever dialog is
     * current.
     */
    private GoodsCountDialog actionMenu;
    /**
     * Used for plain text messages. Position 0 copies the text body to the clipboard, and position
     * 1 removes the message from the conversation and refreshes the list. contextMessage must
     * already hold the pressed message.
     */
    GoodsCountItemListener copyDeleteListener = new GoodsCountItemListener() {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            actionMenu.dismiss();
            if (position == 0) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMessage.getBody()).getMessage()));
            } else if (position == 1) {
                conversation.removeMessage(contextMessage.getMsgId());
                messageAdapter.refresh();
            }
        }
    };
    /**
     * Used for messages that cannot be copied, so position 0 is delete here, not copy.
     */
    GoodsCountItemListener deleteListener = new GoodsCountItemListener() {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            actionMenu.dismiss();
            if (position == 0) {
                conversation.removeMessage(contextMessage.getMsgId());
                messageAdapter.refresh();
            }
        }
    };

    /**
     * isRobotChat is set before super.initChatView runs. A chat counts as a robot chat when
     * chatType is 1 and the peer username is a key in the robot-user map; a null map leaves the
     * flag false.
     */
    protected void initChatView() {
        setListener(this);
        if (chatType == 1) {
            Map<String, RobotUser> robotList = PushHelper.getInstance().getRobotUsers();
            if (robotList != null && robotList.containsKey(username)) {
                this.isRobotChat = true;
            }
        }
        super.initChatView();
        // The back arrow always ends in handleBack, whether or not this activity is the only one
        // in the task.
        setLeftClickListener(new BaseTitleActivity.NavigationClickListener() {
            public void onNavigationClick(View v) {
                if (EasyUtils.isSingleActivity(getActivity())) {
                }
                handleBack();
            }
        });
        ((EaseEmojiconMenu) inputMenu.getEmojiconMenu()).setEmojiconGroups(EmojiconExampleGroupData.getData());
        if (chatType == 2) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (count == 1) {
                        if ("@".equals(String.valueOf(s.charAt(start)))) {
                        }
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Adds to the base items. Video and file are offered in every chat type, voice and video calls
     * only when chatType is 1, and red packets in every type except 3, which
     * ConversationListFragment uses for chat rooms.
     */
    protected void addExtendMenuItems() {
        super.addExtendMenuItems();
        inputMenu.registerExtendMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector, ATTACH_VIDEO, extendMenuItemListener);
        inputMenu.registerExtendMenuItem(R.string.attach_file, R.drawable.em_chat_file_selector, ATTACH_FILE, extendMenuItemListener);
        if (chatType == 1) {
            inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.em_chat_voice_call_selector, ATTACH_VOICE_CALL, extendMenuItemListener);
            inputMenu.registerExtendMenuItem(R.string.attach_video_call, R.drawable.em_chat_video_call_selector, ATTACH_VIDEO_CALL, extendMenuItemListener);
        }
        if (chatType != 3) {
            inputMenu.registerExtendMenuItem(R.string.attach_red_packet, R.drawable.em_chat_red_packet_selector, REQUEST_CODE_MONEY, extendMenuItemListener);
        }
    }

    public void onExtraInit() {

    }

    /**
     * The menu-code branch runs before the resultCode check, so the copy and delete results are
     * handled even though they are not RESULT_OK (-1).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MENU) {
            switch (resultCode) {
                case TYPE_VOICE_CALL_SENT:
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) contextMessage.getBody()).getMessage()));
                    break;
                case TYPE_VOICE_CALL_RECEIVED:
                    conversation.removeMessage(contextMessage.getMsgId());
                    messageAdapter.refresh();
                    break;
            }
        }
        // -1 is Activity.RESULT_OK; canceled pickers fall through with nothing sent.
        if (resultCode == -1) {
            switch (requestCode) {
                case REQUEST_CODE_VIDEO:
                    if (data != null) {
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        // The thumbnail goes in the SDK image directory under a name unique to the
                        // millisecond, for example thvideo1700000000000.
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            // If creating or compressing the thumbnail throws (for example when no
                            // frame can be taken and the bitmap is null), the stream is still
                            // closed, the partial file is deleted, and the catch below skips
                            // sendVideo.
                            boolean written = false;
                            try {
                                Bitmap ThumbBitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                                ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                written = true;
                            } finally {
                                fos.close();
                                if (!written) {
                                    file.delete();
                                }
                            }
                            // Reached only after the JPEG is fully written, so the video is sent
                            // with its thumbnail path and the duration from the "dur" extra, which
                            // defaults to 0.
                            sendVideo(videoPath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_CODE_FILE:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFile(uri);
                        }
                    }
                    break;
                // Sends the contact named by the "username" extra; when there is no intent data
                // nothing is sent.
                case REQUEST_CODE_CONTACT:
                    if (data != null) {
                        sendContact(data.getStringExtra("username"), false);
                        break;
                    }
                    break;
                // RedPacketHelper turns the returned intent into a message for this peer before it
                // is sent.
                case REQUEST_CODE_MONEY:
                    if (data != null) {
                        sendRedPacket(RedPacketHelper.handleResult(getActivity(), data, username));
                        break;
                    }
                    break;
            }
        }
    }

    /**
     * Tags the message with "em_robot_message" = true only in robot chats; other messages are left
     * unchanged.
     */
    public void addRobotAttribute(EMMessage emMessage) {
        if (isRobotChat) {
            emMessage.setAttribute("em_robot_message", isRobotChat);
        }
    }

    public MessageViewProvider createMessageProvider() {
        return new ChatMessageViewProvider();
    }

    public void openFriendDetail(String hxUserName) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", hxUserName);
        bundle.putBoolean("is_from_chat", true);
        ActivityNavigator.start(getActivity(), FriendDetailActivity.class, bundle);
    }

    public void onUserSelected(String hxUserName) {
        insertMention(hxUserName);
    }

    /**
     * Returns true to tell the caller the tap was consumed by the red-packet flow; any message
     * without the "is_money_msg" flag returns false.
     */
    public boolean handleMoneyMessage(EMMessage message) {
        if (message.getBooleanAttribute("is_money_msg", false)) {
            RedPacketHelper.openMoneyMessage(getActivity(), this.chatType, message, this.username, this.messageAdapter);
            return true;
        }
        return false;
    }

    /**
     * Each cmd message whose action is "refresh_group_money_action" is applied and the list
     * refreshed once per such message; the whole list is then still passed to the base handler.
     */
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage cmdMessage : messages) {
            // Casts every body to a cmd body, so the list must contain only cmd messages.
            if (((EMCmdMessageBody) cmdMessage.getBody()).action().equals("refresh_group_money_action")) {
                RedPacketHelper.handleCmdMessage(cmdMessage);
                this.messageAdapter.refresh();
            }
        }
        super.onCmdMessageReceived(messages);
    }

    /**
     * A message is copyable only when it is text and carries none of the video-call, voice-call,
     * money or big-expression flags. For example a received voice-call record is TXT but gets the
     * delete-only menu.
     */
    public void showMessageMenu(EMMessage emMessage) {
        boolean canCopy = false;
        if (emMessage.getType() == EMMessage.Type.TXT && !emMessage.getBooleanAttribute("is_video_call", false) && !emMessage.getBooleanAttribute("is_voice_call", false) && !emMessage.getBooleanAttribute("is_money_msg", false) && !emMessage.getBooleanAttribute("em_is_big_expression", false)) {
            canCopy = true;
        }
        if (canCopy) {
            // The listener is chosen with the string array, so item positions in menu_chat and
            // menu_delete must match the positions tested in the listeners.
            this.actionMenu = new GoodsCountDialog(getContext(), getResources().getStringArray(R.array.menu_chat));
            this.actionMenu.setOutsideCancelable(false);
            this.actionMenu.setItemListener(this.copyDeleteListener);
        } else {
            this.actionMenu = new GoodsCountDialog(getContext(), getResources().getStringArray(R.array.menu_delete));
            this.actionMenu.setOutsideCancelable(false);
            this.actionMenu.setItemListener(this.deleteListener);
        }
        this.actionMenu.show();
    }

    /**
     * Always returns false after handling the id; ids not listed here do nothing.
     */
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case ATTACH_VIDEO:
                PermissionChecker permissionChecker = new PermissionChecker(getContext());
                // When any required permission is missing, the request is started with code 3 and
                // the picker is not opened; the user has to tap again after granting.
                if (permissionChecker.lacksPermissions(PermissionNames.REQUIRED_PERMISSIONS)) {
                    PermissionGen.with(this).addRequestCode(3).permissions(PermissionNames.REQUIRED_PERMISSIONS).request();
                    break;
                }
                // ATTACH_VIDEO (11) is used as the request code, so the result arrives under
                // REQUEST_CODE_VIDEO.
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), ATTACH_VIDEO);
                break;
            case ATTACH_FILE:
                pickFile();
                break;
            case ATTACH_VOICE_CALL:
                startVoiceCall();
                break;
            case ATTACH_VIDEO_CALL:
                startVideoCall();
                break;
            case REQUEST_CODE_MONEY:
                // REQUEST_CODE_MONEY_PICK is 16, so the result arrives under REQUEST_CODE_MONEY.
                RedPacketHelper.startRedPacket(this, this.chatType, this.username, REQUEST_CODE_MONEY_PICK);
                break;
        }
        return false;
    }

    /**
     * Uses the same permission gate as video: without permissions it only requests them and
     * returns.
     */
    protected void pickFile() {
        PermissionChecker permissionChecker = new PermissionChecker(getContext());
        if (permissionChecker.lacksPermissions(PermissionNames.REQUIRED_PERMISSIONS)) {
            PermissionGen.with(this).addRequestCode(3).permissions(PermissionNames.REQUIRED_PERMISSIONS).request();
            return;
        }
        Intent intent;
        // Below API 19 the picker accepts any openable file type; from 19 on it uses a pick intent
        // over external images, so only images can be chosen there.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("*/*");
            intent.addCategory("android.intent.category.OPENABLE");
        } else {
            intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        // ATTACH_FILE (12) equals REQUEST_CODE_FILE, whose result handler sends the picked Uri.
        startActivityForResult(intent, ATTACH_FILE);
    }

    /**
     * After the permission gate, an outgoing call starts only while the chat client is connected;
     * otherwise a short toast is shown and the extend menu stays open.
     */
    protected void startVoiceCall() {
        PermissionChecker permissionChecker = new PermissionChecker(getContext());
        if (permissionChecker.lacksPermissions(PermissionNames.REQUIRED_PERMISSIONS)) {
            PermissionGen.with(this).addRequestCode(3).permissions(PermissionNames.REQUIRED_PERMISSIONS).request();
            return;
        }
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, 0).show();
        } else {
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", this.username).putExtra("isComingCall", false));
            this.inputMenu.hideExtendMenu();
        }
    }

    /**
     * Same flow as startVoiceCall but opens the video-call screen with the same extras.
     */
    protected void startVideoCall() {
        PermissionChecker permissionChecker = new PermissionChecker(getContext());
        if (permissionChecker.lacksPermissions(PermissionNames.REQUIRED_PERMISSIONS)) {
            PermissionGen.with(this).addRequestCode(3).permissions(PermissionNames.REQUIRED_PERMISSIONS).request();
            return;
        }
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, 0).show();
        } else {
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", this.username).putExtra("isComingCall", false));
            this.inputMenu.hideExtendMenu();
        }
    }

    /**
     * Row types and row views are chosen by the same attribute order (voice call, video call,
     * money, opened money), so a message carrying several flags gets its type and view from the
     * same branch.
     */
    private final class ChatMessageViewProvider implements MessageViewProvider {
        /**
         * Direction picks between each pair. For example a text message with "is_money_msg" that
         * was received gives 5, and the same message sent gives 6; non-text messages stay 0.
         */
        public int getViewType(EMMessage message) {
            int i = 0;
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    i = message.direct() == EMMessage.Direct.RECEIVE ? ChatFragment.TYPE_VOICE_CALL_RECEIVED : ChatFragment.TYPE_VOICE_CALL_SENT;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    i = message.direct() == EMMessage.Direct.RECEIVE ? ChatFragment.TYPE_VIDEO_CALL_RECEIVED : ChatFragment.TYPE_VIDEO_CALL_SENT;
                } else if (message.getBooleanAttribute("is_money_msg", false)) {
                    i = message.direct() == EMMessage.Direct.RECEIVE ? ChatFragment.TYPE_MONEY_RECEIVED : ChatFragment.TYPE_MONEY_SENT;
                } else if (message.getBooleanAttribute("is_open_money_msg", false)) {
                    i = message.direct() == EMMessage.Direct.RECEIVE ? ChatFragment.TYPE_OPEN_MONEY_RECEIVED : ChatFragment.TYPE_OPEN_MONEY_SENT;
                }
            }
            return i;
        }

        /**
         * Matches the eight custom types 1 to 8.
         */
        public int getViewTypeCount() {
            return 8;
        }

        /**
         * Voice and video calls share one row class, and red packets and opened red packets each
         * have their own; any other message returns null.
         */
        public BaseMessageRow createMessageView(EMMessage msg, int position, BaseAdapter baseAdapter) {
            if (msg.getType() == EMMessage.Type.TXT) {
                if (msg.getBooleanAttribute("is_voice_call", false) || msg.getBooleanAttribute("is_video_call", false)) {
                    CallRow callRow = new CallRow(getActivity(), msg, position, baseAdapter);
                    return callRow;
                } else if (msg.getBooleanAttribute("is_money_msg", false)) {
                    RedPacketRow redPacketRow = new RedPacketRow(getActivity(), msg, position, baseAdapter);
                    return redPacketRow;
                } else if (msg.getBooleanAttribute("is_open_money_msg", false)) {
                    RedPacketAckRow redPacketAckRow = new RedPacketAckRow(getActivity(), msg, position, baseAdapter);
                    return redPacketAckRow;
                }
            }
            return null;
        }
    }
}
