package com.aw.citycommunity.chat.view;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import chatrow.BaseMessageRow;

/**
 * The record of a voice or video call (a TXT message flagged is_voice_call / is_video_call).
 */
public class CallRow extends BaseMessageRow {

    public CallRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected CharSequence getContentText() {
        String kind = message.getBooleanAttribute("is_video_call", false) ? "[视频通话] " : "[语音通话] ";
        return kind + ((EMTextMessageBody) message.getBody()).getMessage();
    }
}
