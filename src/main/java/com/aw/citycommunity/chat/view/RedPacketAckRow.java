/*
 * Shows the notice that a red packet was opened, worded from the two name attributes and the
 * message direction.
 */
package com.aw.citycommunity.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;

import com.aw.citycommunity.R;
import com.hyphenate.chat.EMMessage;

import chatrow.BaseMessageRow;

/**
 * The notice that a red packet was opened (a TXT message flagged is_open_money_msg), worded
 * like the conversation list's digest: who took whose packet.
 */
public class RedPacketAckRow extends BaseMessageRow {

    public RedPacketAckRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        super.onSetUpView();
        // Hiding the avatar, clearing the bubble colour and greying the text make the row read as
        // a notice, not a chat bubble.
        avatarView.setVisibility(View.GONE);
        bubbleLayout.setBackgroundColor(Color.TRANSPARENT);
        contentView.setTextColor(Color.GRAY);
    }

    @Override
    protected CharSequence getContentText() {
        // Missing attributes default to "", so a sent message that has neither name counts as
        // equal below and gets the own-packet text.
        String sender = message.getStringAttribute("money_sender", "");
        String receiver = message.getStringAttribute("money_receiver", "");
        // Three cases: a received message names the receiver; a sent one where both names match
        // uses the own-packet text; any other sent one names the sender.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            return String.format(getResources().getString(R.string.msg_someone_take_red_packet), receiver);
        } else if (sender.equals(receiver)) {
            return getResources().getString(R.string.msg_take_red_packet);
        } else {
            return String.format(getResources().getString(R.string.msg_take_someone_red_packet), sender);
        }
    }
}
