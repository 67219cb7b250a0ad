package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chatutil.MessageUtils;
import chatutil.SpannableUtils;
import chatutil.UserUtils;
import app.db.RemarkCache;
import helper.MentionHelper;
import app.util2.DateUtil;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.chat.view.EaseConversationList;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PageNavigator;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.zenriren.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Conversation list rows with name, avatar, unread count, last message digest and time. Supports
 * prefix filtering by name.
 */
public class ChatHistoryAdapter extends ArrayAdapter {

    private static final int VIEW_TYPE_DEFAULT = 0;
    private static final int VIEW_TYPE_SECONDARY = 1;
    private static final String TAG = "ChatAllHistoryAdapter";
    protected int nameColor;
    protected int messageColor;
    protected int timeColor;
    private List<EMConversation> conversations;
    private List<EMConversation> allConversations;
    private ChatHistoryFilter filter;
    private boolean filtering;
    private EaseConversationList.SummaryProvider summaryProvider;
    protected int nameTextSize;
    protected int messageTextSize;
    protected float timeTextSize;
    RemarkCache remarkStore;

    @Override
    public Object getItem(int position) {
        return getConversation(position);
    }

    public ChatHistoryAdapter(Context context, int resource, List objects) {

        super(context, resource, objects);

        // conversations is the list shown on screen. allConversations is a separate copy, returned
        // when the filter text is empty.
        this.conversations = objects;
        allConversations = new ArrayList<EMConversation>();
        allConversations.addAll(objects);
        remarkStore = new RemarkCache(context);
    }

    /**
     * set conversation list
     *
     * @param conversationList
     */
    public void setConversations(List<EMConversation> conversationList) {
        // getCount and getConversation read this field, so the new list takes effect at once. The
        // notify call below also refreshes the unfiltered copy.
        conversations = conversationList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    /**
     * 获取会话对象
     *
     * @param position
     * @return
     */
    public EMConversation getConversation(int position) {
        // Returns null for any position at or past the end of the list.
        return position < conversations.size() ? conversations.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_chat_history, parent, false);
        }

        // The holder is kept in the view tag, so recycled rows skip the findViewById lookups.
        ChatHistoryViewHolder holder = (ChatHistoryViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ChatHistoryViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.unreadText = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.messageText = (TextView) convertView.findViewById(R.id.message);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.stateView = convertView.findViewById(R.id.msg_state);
            holder.layoutView = (RelativeLayout) convertView.findViewById(R.id.list_itease_layout);
            holder.mentionedText = (TextView) convertView.findViewById(R.id.mentioned);
            holder.alertText = (TextView) convertView.findViewById(R.id.ease_row_alert_tv);
            convertView.setTag(holder);
        }

        // get conversation
        EMConversation conversation = getConversation(position);
        // get username or group id
        String chatName = conversation.getUserName();

        // Each branch sets the mention marker's visibility, because a recycled row may still show
        // the previous conversation's state.
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            String chatId = conversation.getUserName();
            if (MentionHelper.getInstance().hasMention(chatId)) {
                holder.mentionedText.setVisibility(View.VISIBLE);
            } else {
                holder.mentionedText.setVisibility(View.GONE);
            }
            holder.avatarView.setImageResource(R.drawable.ease_group_icon);
            EMGroup group = EMClient.getInstance().groupManager().getGroup(chatName);
            holder.nameText.setText(group != null ? group.getGroupName() : chatName);
        } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
            holder.avatarView.setImageResource(R.drawable.ease_group_icon);
            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(chatName);
            holder.nameText.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : chatName);
            holder.mentionedText.setVisibility(View.GONE);
        } else {
            UserUtils.setUserAvatar(getContext(), chatName, holder.avatarView);
            UserUtils.setUserNick(chatName, holder.nameText);
            holder.mentionedText.setVisibility(View.GONE);
        }
        if (conversation.getUnreadMsgCount() > 0) {
            // show unread message count
            holder.unreadText.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.unreadText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            holder.unreadText.setVisibility(View.INVISIBLE);
        }

        // Only with at least one message is the last message read. The names and avatars set from
        // it below replace those set by the type branches above.
        if (conversation.getAllMsgCount() != 0) {
            // show the content of latest message
            final EMMessage lastMessage = conversation.getLastMessage();
            // A new listener is made on each bind so it holds this row's last message, not that of
            // a recycled row.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageNavigator.startFriendDetail(getContext(), UserUtils.getUserId(lastMessage));
                }
            });
            if (lastMessage.direct() == EMMessage.Direct.SEND) {
                // A message sent to this fixed account id shows the ke_fu string instead of the
                // nick stored on the message.
                if("895947418583236609".equals(lastMessage.getTo())){
                    // 客服聊天
                    holder.nameText.setText(getContext().getResources().getString(R.string.ke_fu));
                }else{
                    // 优先显示备注的昵称
                    String name = lastMessage.getStringAttribute("ease_to_user_nick", "");
                    String image = lastMessage.getStringAttribute("ease_to_user_head_img", "");
                    // A non-empty remark for the peer id, saved under the current user's id, wins
                    // over the nick stored on the message. Empty values leave the text and image
                    // set above.
                    RemarkEntity remark = remarkStore.getRemark(ChatApplication.getInstance().getUser().getUserId(),
                            lastMessage.getStringAttribute("ease_to_user_id",""));
                    if(remark != null && !StringUtil.isEmpty(remark.getRemark())){
                        name = remark.getRemark();
                    }
                    if(!StringUtil.isEmpty(name)){
                        holder.nameText.setText(name);
                    }
                    if(!StringUtil.isEmpty(image)){
                        ImageLoader.loadWithErrorImage(getContext(), holder.avatarView, image);
                    }
                }
            } else {
                // 如果发消息人是客服，name取本地资源
                if("895947418583236609".equals(lastMessage.getFrom())){
                    holder.nameText.setText(getContext().getResources().getString(R.string.ke_fu));
                }else {
                    RemarkEntity remark = remarkStore.getRemark(ChatApplication.getInstance().getUser().getUserId(),
                            lastMessage.getStringAttribute("ease_from_user_id",""));
                    String image = lastMessage.getStringAttribute("ease_from_user_head_img", "");
                    String name = lastMessage.getStringAttribute("ease_from_user_nick", "");
                    // 优先显示备注的昵称
                    if(remark != null && !StringUtil.isEmpty(remark.getRemark())){
                        name = remark.getRemark();
                    }
                    if(!StringUtil.isEmpty(name)){
                        holder.nameText.setText(name);
                    }
                    if(!StringUtil.isEmpty(image)){
                        ImageLoader.loadWithErrorImage(getContext(), holder.avatarView, image);
                    }
                }
            }
            // The digest is always set first. A non-null summary from the provider then replaces
            // it.
            String custom = null;
            if (summaryProvider != null) {
                custom = summaryProvider.getSummary(lastMessage);
            }
            holder.messageText.setText(SpannableUtils.getSpannableText(getContext(),
                    MessageUtils.getMessageDigest(lastMessage, getContext())), TextView.BufferType.SPANNABLE);
            if (custom != null) {
                holder.messageText.setText(custom);
            }
            holder.timeText.setText(DateUtil.formatTimeAgo(new Date(lastMessage.getMsgTime())));
            // The failure marker shows only for sent messages whose status is FAIL. Received
            // messages never show it.
            if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                holder.stateView.setVisibility(View.VISIBLE);
            } else {
                holder.stateView.setVisibility(View.GONE);
            }

        }

        holder.nameText.setTextColor(nameColor);
        holder.messageText.setTextColor(messageColor);
        holder.timeText.setTextColor(timeColor);

        // A size of 0 means not configured, so the layout's size is kept. Sizes are in pixels.
        if (nameTextSize != 0)
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        if (messageTextSize != 0)
            holder.messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
        if (timeTextSize != 0)
            holder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);

        return convertView;
    }


    /**
     * Outside a filter publish, the unfiltered copy is refreshed from the current list, so
     * clearing the filter shows the latest conversations. A publish sets filtering first so the
     * filtered subset is not copied in.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!filtering) {
            allConversations.clear();
            allConversations.addAll(conversations);
            filtering = false;
        }

    }

    @Override
    public Filter getFilter() {
        // Created once and bound to the conversations list object passed in here.
        if (filter == null) {
            filter = new ChatHistoryFilter(conversations);
        }
        return filter;
    }

    /**
     * set name color
     *
     * @param color
     */
    public void setNameColor(int color) {
        nameColor = color;
    }

    /**
     * set message color
     *
     * @param color
     */
    public void setMessageColor(int color) {
        messageColor = color;
    }

    /**
     * set time color
     *
     * @param color
     */
    public void setTimeColor(int color) {
        timeColor = color;
    }

    /**
     * set name text size
     *
     * @param size
     */
    public void setNameTextSize(int size) {
        nameTextSize = size;
    }

    /**
     * set message text size
     *
     * @param size
     */
    public void setMessageTextSize(int size) {
        messageTextSize = size;
    }

    /**
     * set time text size
     *
     * @param size
     */
    public void setTimeTextSize(float size) {
        timeTextSize = size;
    }

    /**
     * set conversation summary provider
     *
     * @param provider
     */
    public void setSummaryProvider(EaseConversationList.SummaryProvider provider) {
        summaryProvider = provider;
    }

    private static class ChatHistoryViewHolder {
        TextView nameText;
        TextView unreadText;
        TextView messageText;
        TextView timeText;
        ImageView avatarView;
        View stateView;
        RelativeLayout layoutView;
        TextView mentionedText;
        TextView alertText;
    }

    /**
     * Matches conversations by group name when the group is known, otherwise by the conversation's
     * user name.
     */
    private class ChatHistoryFilter extends Filter {
        List<EMConversation> sourceList = null;

        public ChatHistoryFilter(List<EMConversation> conversationList) {
            this.sourceList = conversationList;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (sourceList == null) {
                sourceList = new ArrayList<EMConversation>();
            }

            // Null or empty text returns the whole unfiltered copy.
            if (constraint == null || constraint.length() == 0) {
                filterResults.values = allConversations;
                filterResults.count = allConversations.size();

            } else {
                String filterString = constraint.toString();
                String filterableString;
                int length = sourceList.size();
                int i = 0;
                List<EMConversation> filterList = new ArrayList<EMConversation>();
                EMConversation filterConversation;

                for (; i < length; i++) {
                    filterConversation = sourceList.get(i);

                    // find group chat and group name
                    filterableString = filterConversation.getUserName();
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(filterableString);

                    if (group != null) {
                        filterableString = group.getGroupName();
                    } else {
                        UserUtils.getUserInfo(filterableString);
                    }

                    // The match is a case-sensitive prefix of the whole name or of any
                    // space-separated word. For example, "Team Alpha" matches "Al" but not "al" or
                    // "pha".
                    if (!filterableString.startsWith(filterString)) {
                        String[] strArray = filterableString.split(" ");
                        for (String s : strArray) {
                            if (s.startsWith(filterString)) {
                                filterList.add(filterConversation);
                                break;
                            }
                        }
                    } else {
                        filterList.add(filterConversation);
                    }
                }
                filterResults.values = filterList;
                filterResults.count = filterList.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            conversations.clear();
            if (results.values != null) {
                conversations.addAll((List<EMConversation>) results.values);
            }

            // A non-empty result refreshes the list. An empty result invalidates it instead.
            if (results.count > 0) {
                filtering = true;
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
}
