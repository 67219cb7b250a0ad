/*
 * Shows the signed-in user's chat conversations as a list, with a search header and a header area
 * that opens the friend list for a logged-in user. On a load request the conversations are read
 * from the chat client, conversations without messages are dropped, and the rest are ordered
 * newest first. A search box narrows the list by nickname, by its pinyin or by remark. Connection
 * events and reload requests go through one Handler, which shows or hides an error bar or rebuilds
 * the shared conversations list. Reloads are started by resume, unhide and visibility-hint
 * callbacks, which merge into one pending handler message.
 */
package app.chat.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.FriendListActivity;
import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.chat.view.EaseConversationList;
import com.aw.citycommunity.ui.activity.LoginActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.SearchEditTextView;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.zenriren.util.string.StringUtil;

import app.util.ActivityNavigator;
import sort.PinyinHelper;
import app.base.BaseTitleLeftImgFragment;
import app.db.RemarkCache;
import app.db.RemarkSyncer;
import ui.adapter.TextGrowthWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 会话列表
 */
public class ConversationListFragment2 extends BaseTitleLeftImgFragment {

    protected boolean hidden;
    protected EaseConversationList conversationList;
    protected FrameLayout errorView;
    protected List<EMConversation> conversations = new ArrayList<EMConversation>();

    protected boolean conflict;
    private ConversationClickListener itemClickListener;
    protected boolean viewCreated;


    private SearchEditTextView searchView;
    private TextView personCountView;
    private final static int LOAD_CONVERSATIONS_WHAT = 2;

    /**
     * Shared by the header row; only the person root view is handled, and the friend list opens
     * only when BizUtils reports a logged-in user.
     */
    View.OnClickListener rootClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ease_conversation_person_root_view:
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.start(getActivity(), FriendListActivity.class);
                    }
                    break;
                default:
                    break;


            }
        }
    };
    /**
     * 环信连接监听
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            // 这两个错误码按冲突处理，不显示断线提示
            if (error == 207 || error == 206) {
                // Once set, this flag stops refreshes from onHiddenChanged and is written to the
                // saved state by onSaveInstanceState.
                conflict = true;
            } else {
                // Any other disconnect code posts message 0, which shows the error bar when the
                // handler runs.
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * Message codes: 0 shows the error bar, 1 hides it and LOAD_CONVERSATIONS_WHAT reloads. The
     * no-argument Handler runs these on the looper of the thread that created the fragment.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showErrorView();
                    break;
                case 1:
                    hideErrorView();
                    break;
                case LOAD_CONVERSATIONS_WHAT:
                    // The same list instance given to conversationList.init is cleared and
                    // refilled here, then refreshed. The remark sync runs on every reload.
                    conversations.clear();
                    conversations.addAll(tryLazyLoad());
                    syncRemarks();
                    conversationList.refresh();
                    break;
            }
        }
    };

    @Override
    protected void initContent() {
        setContentLayoutWithBack(R.layout.em_fragment_conversation_list, true);
        setTitle("好友聊天");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The framework requires the super call, so it runs first; when the saved state marks a
        // conflict, nothing more is set up for this instance.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            return;
        }
    }


    @Override
    protected View getContentView() {
        return findView(R.id.root);
    }

    @Override
    protected void initViews() {
        conversationList = (EaseConversationList) findView(R.id.list);
        errorView = (FrameLayout) findView(R.id.fl_error_item);
        // Inflated with no parent, then added as a list header before init, so the search box and
        // person count scroll with the conversations.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.em_ease_conversation_list_header, null, false);
        headerView.setClickable(true);
        conversationList.addHeaderView(headerView);
        // First load happens directly here rather than through the handler, so the list has data
        // when it is initialised.
        conversations.addAll(tryLazyLoad());
        conversationList.init(conversations);

        personCountView = (TextView) headerView.findViewById(R.id.ease_conversation_person_count_tv);
        searchView = (SearchEditTextView) headerView.findViewById(R.id.contact_search_view);
        searchView.getEditText().addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each edit filters the full conversations list, not the previously filtered
                // result, so deleting characters widens the match again.
                List<EMConversation> filterConversations = filterConversations(s.toString(), conversations);

                conversationList.updateList(filterConversations);

            }
        });
        searchView.setCancelOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the full list without re-filtering.
                conversationList.updateList(conversations);
            }
        });
        // The item listener is only attached if setMenuItemClickListener was called before
        // initViews; a listener set later is never wired.
        if (itemClickListener != null) {
            conversationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    EMConversation conversation = conversationList.getItem(position);
                    itemClickListener.onConversationClick(conversation);

                }
            });
        }
        // Paired with removeConnectionListener in onDestroy.
        EMClient.getInstance().addConnectionListener(connectionListener);
        findView(R.id.ease_conversation_person_root_view).setOnClickListener(rootClickListener);
        // onHiddenChanged checks this flag, so unhiding before the views exist does not trigger a
        // refresh.
        viewCreated = true;


    }

    /**
     * 显示登录提示界面
     *
     * @param text
     */
    @Override
    public void showLoading(String text) {
        // Despite its name, this shows a not-logged-in image and message whose click opens
        // LoginActivity with WEL_COME set to "2".
        super.showMessage(R.mipmap.not_login, text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("WEL_COME", "2");
                ActivityNavigator.start(getContext(), LoginActivity.class, bundle);
            }
        });
    }

    /**
     * 通过会话列表过滤联系人列表
     *
     * @param filter
     * @param originConversations
     * @return
     */

    public static List<EMConversation> filterConversations(String filter, List<EMConversation> originConversations) {
        // A null or empty input is returned as is, with no sorting.
        if (originConversations == null || originConversations.isEmpty()) {
            return originConversations;
        }
        // With an empty filter no copy is made, so the sort below reorders the caller's list in
        // place.
        List<EMConversation> filterConversations = originConversations;
        if (!StringUtil.isEmpty(filter)) {
            filterConversations = new ArrayList<EMConversation>();
            filterConversations.clear();
            for (EMConversation conversation : originConversations) {
                //按昵称过滤
                EMMessage lastMessage = conversation.getLastMessage();
                String conversationName = "";
                String userId = "";
                // For a sent last message the peer is the recipient, otherwise the sender, so the
                // to_user or from_user nickname and id are read. Missing attributes give "".
                if (lastMessage.direct() == EMMessage.Direct.SEND) {
                    conversationName = lastMessage.getStringAttribute("ease_to_user_nick", "");
                    userId = lastMessage.getStringAttribute("ease_to_user_id", "");
                } else {
                    conversationName = lastMessage.getStringAttribute("ease_from_user_nick", "");
                    userId = lastMessage.getStringAttribute("ease_from_user_id", "");
                }
                if (!StringUtil.isEmpty(conversationName)) {
                    // A match on the nickname, either as a substring or as a pinyin prefix, adds
                    // the conversation and skips the remark check. For example, filter "ab"
                    // against nickname "xaby" matches by substring.
                    if (conversationName.contains(filter) || PinyinHelper.getInstance().toPinyin(conversationName).startsWith(filter)) {
                        filterConversations.add(conversation);
                        continue;
                    }
                }

                //备注过滤
                RemarkCache remarkCache = new RemarkCache(ChatApplication.getInstance().getApplicationContext());
                // Remarks are looked up by the current user's id and the peer id, with a new
                // RemarkCache for each conversation. A missing remark entity counts as no remark.
                RemarkEntity remarkEntity = remarkCache.getRemark(ChatApplication.getInstance().getUser().getUserId(), userId);
                String remark = remarkEntity != null ? remarkEntity.getRemark() : "";
                if (!StringUtil.isEmpty(remark)) {
                    if (remark.contains(filter) || PinyinHelper.getInstance().toPinyin(remark).startsWith(filter)) {
                        filterConversations.add(conversation);
                    }
                }


            }
        }
        // The result is ordered by peer nickname, not by message time, so a search shows matches
        // alphabetically.
        Collections.sort(filterConversations, new ConversationComparator());

        return filterConversations;
    }

    /**
     * Picks the nickname the same way as filterConversations: the recipient's nickname for a sent
     * last message, otherwise the sender's nickname.
     */
    private static String getConversationName(EMConversation conversation) {
        String conversationName = "";
        if (conversation.getLastMessage().direct() == EMMessage.Direct.SEND) {
            conversationName = conversation.getLastMessage().getStringAttribute("ease_to_user_nick", "");
        } else {
            conversationName = conversation.getLastMessage().getStringAttribute("ease_from_user_nick", "");
        }
        return conversationName;
    }

    private void syncRemarks() {
        RemarkSyncer syncer = new RemarkSyncer(getContext());
        syncer.sync();
    }

    protected void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    protected void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }



    /**
     * 刷新会话列表
     */
    public void refreshConversations() {
        // A logged-out user gets the login prompt, and nothing is loaded.
        if (!ChatApplication.getInstance().isLoggedIn()) {
            showLoading("登录后可查看消息界面");
            return;
        }
        clearState();
        // Several callbacks can ask for a refresh at nearly the same moment. The pending-message
        // check collapses them into one reload.
        if (!handler.hasMessages(LOAD_CONVERSATIONS_WHAT)) {
            handler.sendEmptyMessage(LOAD_CONVERSATIONS_WHAT);
        }
    }




    /**
     * 把最后一条消息的时间作为排序
     */
    private void sortByLastMessage(List<Pair<Long, EMConversation>> newList) {
        // Orders newest first. With times 100 and 200, con1=100 and con2=200 gives 1, so the 200
        // entry comes before the 100 entry. Equal times compare as 0.
        Collections.sort(newList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByTime((Pair<Long, EMConversation>) o1, (Pair<Long, EMConversation>) o2);
            }

            public int compareByTime(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    protected List<EMConversation> tryLazyLoad() {
        // The map is locked while it is walked, so other code that locks the same map cannot
        // change it during the copy.
        Map<String, EMConversation> conversationLongSparseArray = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> newList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversationLongSparseArray) {
            for (EMConversation conversation : conversationLongSparseArray.values()) {
                // Conversations with no messages are skipped, since getLastMessage is needed to
                // get the sort time.
                if (conversation.getAllMessages().size() != 0) {
                    // The time is captured once per conversation, so sorting uses a fixed key even
                    // if new messages arrive meanwhile.
                    newList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }

        // If sorting throws, the trace is printed and the conversations keep the map's iteration
        // order.
        try {
            sortByLastMessage(newList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> l = new ArrayList<EMConversation>();

        for (Pair<Long, EMConversation> sortItem : newList) {
            l.add(sortItem.second);
        }
        return l;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // A refresh happens only when the fragment becomes visible, no conflict has been recorded
        // and initViews has finished.
        if (!hidden && !conflict && viewCreated) {
            refreshConversations();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager this refreshes whenever the page becomes visible, with no viewCreated or
        // conflict check.
        if (isVisibleToUser) {
            refreshConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A hidden fragment skips the refresh on resume; onHiddenChanged refreshes it when it is
        // shown.
        if (!hidden) {
            refreshConversations();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(connectionListener);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a recorded conflict is saved; onActivityCreated reads this key back.
        if (conflict) {
            outState.putBoolean("isConflict", true);
        }
    }


    public void setMenuItemClickListener(ConversationClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback for taps on conversation rows. It is registered through setMenuItemClickListener
     * and only takes effect if set before initViews runs.
     */
    public interface ConversationClickListener {
        /**
         * @param conversation 点击的消息来源
         */
        public void onConversationClick(EMConversation
                conversation);

    }


    /**
     * 消息排序对比
     */
    public static class ConversationComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareConversations((EMConversation) o1, (EMConversation) o2);
        }


        /**
         * A nickname of "@" is placed before the other, and "#" after it. The checks are made in
         * order, so "@" against "#" gives -1. All other names use String.compareTo, which compares
         * by UTF-16 char values.
         */
        public int compareConversations(EMConversation con1, EMConversation con2) {
            String name1 = getConversationName(con1);
            String name2 = getConversationName(con2);
            if (name1.equals("@") || name2.equals("#")) {
                return -1;
            } else if (name1.equals("#") || name2.equals("@")) {
                return 1;
            }
            return name1.compareTo(name2);
        }
    }


}
