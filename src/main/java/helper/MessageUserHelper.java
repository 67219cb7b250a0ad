package helper;

import com.hyphenate.chat.EMMessage;

/**
 * The other party of a message, as the sender stamped it on the message: for a message I sent,
 * the receiver (ease_to_user_*), else the sender (ease_from_user_*).
 */
public class MessageUserHelper {

    public static String getAvatar(EMMessage message) {
        if (message == null) {
            return "";
        }
        return message.direct() == EMMessage.Direct.SEND
                ? message.getStringAttribute("ease_to_user_head_img", "")
                : message.getStringAttribute("ease_from_user_head_img", "");
    }

    public static String getNickName(EMMessage message) {
        if (message == null) {
            return "";
        }
        return message.direct() == EMMessage.Direct.SEND
                ? message.getStringAttribute("ease_to_user_nick", "")
                : message.getStringAttribute("ease_from_user_nick", "");
    }
}
