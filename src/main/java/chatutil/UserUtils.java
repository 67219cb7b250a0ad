package chatutil;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.ImageLoader;
import com.hyphenate.chat.EMMessage;

import app.db.NewUserCache;

/**
 * Chat users as known locally (NewUserCache keeps the users met through friend requests).
 */
public class UserUtils {

    /**
     * The locally known user with this chat id, or null.
     */
    public static UserEntity getUserInfo(String username) {
        return new NewUserCache(ChatApplication.getInstance()).getUser(username);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        UserEntity user = getUserInfo(username);
        if (user != null && user.getImage() != null) {
            ImageLoader.loadUserAvatar(context, imageView, user.getImage());
        } else {
            imageView.setImageResource(R.mipmap.default_user_img_icon);
        }
    }

    public static void setUserNick(String username, TextView textView) {
        UserEntity user = getUserInfo(username);
        textView.setText(user != null && user.getNickName() != null ? user.getNickName() : username);
    }

    /**
     * The other party of a message: the receiver of one I sent, else its sender.
     */
    public static String getUserId(EMMessage message) {
        if (message.direct() == EMMessage.Direct.SEND) {
            return message.getStringAttribute("ease_to_user_id", message.getTo());
        }
        return message.getStringAttribute("ease_from_user_id", message.getFrom());
    }
}
