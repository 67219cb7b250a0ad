/*
 * Adapts one chat conversation's messages to list rows. An optional MessageViewProvider can supply
 * custom rows, and bubble and avatar gestures are forwarded to a RowListener. The adapter keeps
 * its own copy of the conversation's messages, taken in the constructor and replaced by refresh.
 * New messages therefore appear only after refresh is called.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import chatrow.BaseMessageRow;
import chatrow.MessageViewProvider;

/**
 * The messages of one conversation. Rows come from the MessageViewProvider when it claims a
 * message, else the default BaseMessageRow. Taps on a row's bubble and avatar, and long presses
 * on the bubble, go to the RowListener.
 */
public class MessageAdapter extends BaseAdapter {

    private final Context context;
    private final EMConversation conversation;
    private final MessageViewProvider provider;
    private final RowListener rowListener;
    /**
     * A snapshot list; the constructor replaces this initial empty list at once.
     */
    private List<EMMessage> messages = new ArrayList<>();

    public MessageAdapter(Context context, EMConversation conversation, MessageViewProvider provider, RowListener rowListener) {
        this.context = context;
        this.conversation = conversation;
        this.provider = provider;
        this.rowListener = rowListener;
        messages = new ArrayList<>(conversation.getAllMessages());
    }

    /**
     * Re-reads the conversation's messages and redraws.
     */
    public void refresh() {
        // A new copy is taken, so later changes to the conversation stay out of view until the
        // next refresh.
        messages = new ArrayList<>(conversation.getAllMessages());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is the default row and the provider's types follow it. A provider with 2 types
        // gives 3 types, numbered 0 to 2, so every value getViewType returns must stay within that
        // range.
        return 1 + (provider != null ? provider.getViewTypeCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return provider != null ? provider.getViewType(getItem(position)) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call; convertView is not reused.
        final EMMessage message = getItem(position);
        BaseMessageRow row = null;
        // A type above 0 means the provider claims the message. If the provider still returns
        // null, the default row is used.
        if (provider != null && provider.getViewType(message) > 0) {
            row = provider.createMessageView(message, position, this);
        }
        if (row == null) {
            row = new BaseMessageRow(context, message, position, this);
        }
        row.getBubbleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rowListener.onBubbleClick(message);
            }
        });
        row.getBubbleView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                rowListener.onBubbleLongClick(message);
                // Returning true consumes the long press, so the bubble's click does not fire as
                // well.
                return true;
            }
        });
        row.getAvatarView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the sender's username is passed, not the message.
                rowListener.onAvatarClick(message.getFrom());
            }
        });
        return row;
    }

    public interface RowListener {
        void onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onAvatarClick(String username);
    }
}
