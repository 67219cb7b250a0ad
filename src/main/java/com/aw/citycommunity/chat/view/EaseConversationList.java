package com.aw.citycommunity.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import app.adapter2.ChatHistoryAdapter;

/**
 * The conversation list: a ListView over ChatHistoryAdapter rows. init gives it the list it
 * shows; refresh redraws it, updateList swaps in another (e.g. filtered) list. A
 * ConversationListHelper may supply the digest text of a last message.
 */
public class EaseConversationList extends ListView {

    private ChatHistoryAdapter adapter;
    private ConversationListHelper conversationListHelper;

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversations) {
        adapter = new ChatHistoryAdapter(getContext(), 0, conversations);
        adapter.setNameColor(getResources().getColor(R.color.black));
        adapter.setMessageColor(getResources().getColor(R.color.gray_text));
        adapter.setTimeColor(getResources().getColor(R.color.gray_text));
        adapter.setSummaryProvider(new SummaryProvider() {
            @Override
            public String getSummary(EMMessage lastMessage) {
                return conversationListHelper != null ? conversationListHelper.getLastMessageText(lastMessage) : null;
            }
        });
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return adapter.getConversation(position);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateList(List<EMConversation> conversations) {
        adapter.setConversations(conversations);
    }

    public void setConversationListHelper(ConversationListHelper helper) {
        this.conversationListHelper = helper;
    }

    /**
     * Text shown as a conversation's digest instead of the default; null keeps the default.
     */
    public interface SummaryProvider {
        String getSummary(EMMessage lastMessage);
    }

    public interface ConversationListHelper {
        String getLastMessageText(EMMessage lastMessage);
    }
}
