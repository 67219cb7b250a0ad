/*
 * Maps a chat message to a short text label by its type, for one-line previews.
 */
package chatutil;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

/**
 * One-line summaries of chat messages, as the conversation list shows them.
 */
public class MessageUtils {

    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                String text = ((EMTextMessageBody) message.getBody()).getMessage();
                // Flags are tested in this order and the first true one wins: a text carrying both
                // is_voice_call and is_video_call gets the voice-call label. A missing attribute
                // counts as false.
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return "[语音通话]" + text;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return "[视频通话]" + text;
                } else if (message.getBooleanAttribute("is_money_msg", false)) {
                    return "[红包]" + text;
                } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    // For a big expression the label replaces the text instead of prefixing it.
                    return "[动画表情]";
                }
                return text;
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]" + ((EMNormalFileMessageBody) message.getBody()).getFileName();
            default:
                // Types not handled above give an empty string, never null.
                return "";
        }
    }
}
