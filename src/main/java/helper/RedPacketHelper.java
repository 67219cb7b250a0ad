package helper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.aw.citycommunity.app.ChatApplication;
import com.hyphenate.chat.EMMessage;

import app.chat.ui.MessageAdapter;

/**
 * Red packets in chat. The red packet service (Easemob red packet SDK) is not available here,
 * so sending and opening a packet only tell the user so; a packet handed back by the sending
 * screen becomes a TXT message flagged is_money_msg, which the chat draws as a RedPacketRow.
 */
public class RedPacketHelper {

    public static final String EXTRA_MONEY_GREETING = "money_greeting";
    public static final String EXTRA_MONEY_ID = "ID";

    /**
     * Would open the service's send-packet screen for a result (requestCode).
     */
    public static void startRedPacket(Fragment fragment, int chatType, String username, int requestCode) {
        Toast.makeText(fragment.getActivity(), "红包服务暂不可用", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the red packet message to send from the send screen's result.
     */
    public static EMMessage handleResult(Activity activity, Intent data, String username) {
        String greeting = data.getStringExtra(EXTRA_MONEY_GREETING);
        EMMessage message = EMMessage.createTxtSendMessage("[" + (greeting != null ? greeting : "恭喜发财，大吉大利") + "]", username);
        message.setAttribute("is_money_msg", true);
        message.setAttribute("money_sender", ChatApplication.getInstance().getUser().getNickName());
        String id = data.getStringExtra(EXTRA_MONEY_ID);
        if (id != null) {
            message.setAttribute("ID", id);
        }
        return message;
    }

    /**
     * Would open the packet through the service; without it nothing is received.
     */
    public static void openMoneyMessage(Activity activity, int chatType, EMMessage message, String username, MessageAdapter adapter) {
        Toast.makeText(activity, "红包服务暂不可用，未领取", Toast.LENGTH_SHORT).show();
        adapter.refresh();
    }

    /**
     * A group packet was opened elsewhere ("refresh_group_money_action"): the chat redraws; the
     * service that would record the opening is not available.
     */
    public static void handleCmdMessage(EMMessage cmdMessage) {
    }
}
