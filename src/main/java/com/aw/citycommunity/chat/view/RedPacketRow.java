package com.aw.citycommunity.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import chatrow.BaseMessageRow;

/**
 * A red packet (a TXT message flagged is_money_msg): its greeting on a red bubble. Tapping the
 * bubble goes to the chat's handleMoneyMessage.
 */
public class RedPacketRow extends BaseMessageRow {

    public RedPacketRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onSetUpView() {
        super.onSetUpView();
        bubbleLayout.setBackgroundColor(Color.parseColor("#FA9D3B"));
        contentView.setTextColor(Color.WHITE);
    }

    @Override
    protected CharSequence getContentText() {
        return "[红包] " + ((EMTextMessageBody) message.getBody()).getMessage() + "\n查看红包";
    }
}
