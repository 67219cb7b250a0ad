/*
 * Builds one chat message row entirely in code, with no layout file. The constructor lays out a
 * time line and a horizontal line holding the avatar and the bubble, choosing side, order and
 * bubble colour from the message direction. It then calls onSetUpView, which fills the bubble text
 * through getContentText. Subclasses hook in by overriding either of those two methods.
 */
package chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;

/**
 * One chat message: the time, then the sender's avatar and a bubble with the message's content.
 * Sent messages sit on the right, received ones on the left. Subclasses draw their own bubble
 * text by overriding getContentText.
 */
public class BaseMessageRow extends LinearLayout {

    protected final EMMessage message;
    protected final int position;
    protected final BaseAdapter adapter;
    protected TextView timeView;
    protected ImageView avatarView;
    protected TextView contentView;
    protected LinearLayout bubbleLayout;

    public BaseMessageRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        // Padding of 8 dp converted to pixels and truncated: at density 2.0 it is 16 px at the
        // sides and 8 px above and below, and the bubble margins and inner padding reuse it.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);

        timeView = new TextView(context);
        timeView.setGravity(Gravity.CENTER);
        timeView.setTextColor(Color.GRAY);
        // Time from the message's millisecond timestamp, as month-day and 24-hour time, shown
        // above every row.
        timeView.setText(DateFormat.format("MM-dd HH:mm", message.getMsgTime()));
        addView(timeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        boolean sent = message.direct() == EMMessage.Direct.SEND;
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(sent ? Gravity.END : Gravity.START);
        // The avatar is a 40 dp square, for example 120 px at density 3.0.
        int avatarSize = (int) (40 * getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        avatarView.setImageResource(R.mipmap.default_user_img_icon);
        bubbleLayout = new LinearLayout(context);
        bubbleLayout.setPadding(pad, pad, pad, pad);
        bubbleLayout.setBackgroundColor(sent ? Color.parseColor("#A0E75A") : Color.WHITE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.BLACK);
        bubbleLayout.addView(contentView);
        LayoutParams bubbleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bubbleParams.setMargins(pad, 0, pad, 0);
        // Child order decides the side of the avatar: a sent message adds the bubble first so the
        // avatar ends at the right edge, and a received one puts the avatar first on the left.
        if (sent) {
            line.addView(bubbleLayout, bubbleParams);
            line.addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        } else {
            line.addView(avatarView, new LayoutParams(avatarSize, avatarSize));
            line.addView(bubbleLayout, bubbleParams);
        }
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Called from the constructor, so an overriding subclass method runs before that
        // subclass's own fields are initialized and before its constructor body has run.
        onSetUpView();
    }

    /**
     * Fills the bubble; rows that draw something else override getContentText or this.
     */
    protected void onSetUpView() {
        contentView.setText(getContentText());
        // The suffix is added only to a message this user sent whose status is FAIL.
        if (message.direct() == EMMessage.Direct.SEND && message.status() == EMMessage.Status.FAIL) {
            contentView.append(" (发送失败)");
        }
    }

    protected CharSequence getContentText() {
        // Each cast matches the body class of the type checked; any type not listed gets empty
        // text.
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case VIDEO:
                return "[视频] " + ((EMVideoMessageBody) message.getBody()).getDuration() + "秒";
            case FILE:
                return "[文件] " + ((EMNormalFileMessageBody) message.getBody()).getFileName();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case LOCATION:
                return "[位置]";
            default:
                return "";
        }
    }

    public EMMessage getMessage() {
        return message;
    }

    public View getBubbleView() {
        return bubbleLayout;
    }

    public View getAvatarView() {
        return avatarView;
    }
}
