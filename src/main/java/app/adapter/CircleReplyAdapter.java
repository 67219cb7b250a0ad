/*
 * Lists replies under a circle post and handles three taps per row: like, reply, and opening the
 * author's topic page. Every tappable view carries its row position under the R.id.id_img tag, and
 * one shared click listener reads that tag to find the reply. A like request goes through
 * CirclePresenterImpl. Its response arrives in likeCallback, which marks the stored reply as
 * liked, raises its count and refreshes the list. A reply is handed off by posting the reply
 * entity on the EventBus, and logged-out taps on like or reply go to BizUtils.requireLogin.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CircleReplyEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.MyTopicActivity;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.CircleImageView;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import app.presenter.ItemListApi;
import app.presenter2.CirclePresenterImpl;
import api.callback.CirclesCallback;
import api.listener.CircleCallback;
import listener.SafeClickListener;
import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.ToastUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CircleReplyAdapter extends RecyclerListAdapter<CircleReplyEntity> {

    private BaseAppCompatActivity activity;
    private List<CircleReplyEntity> replies;
    /**
     * Overwritten on each bind, so it holds the like icon of the row bound most recently rather
     * than the icon of a particular reply.
     */
    private ImageView likeIcon;
    /**
     * Set from the tapped view's tag, so it points at the last tapped row.
     */
    private int currentPosition;
    /**
     * The reply whose like request was sent last. The like callback updates it when the response
     * arrives.
     */
    private CircleReplyEntity likedReply;
    /**
     * Created in the constructor with likeCallback, so like responses land there.
     */
    private ItemListApi likePresenter;

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            // bindItem sets this tag on all three clickable views; a view without it would throw
            // here when the null is unboxed.
            CircleReplyAdapter.this.currentPosition = (Integer) v.getTag(R.id.id_img);
            Bundle extras;
            switch (v.getId()) {

                case R.id.item_reply_touch_rl:
                    if (ChatApplication.getInstance().isLoggedIn()) {
                        // "2" means the reply has not been liked yet
                        if (getItem(currentPosition).getLike().equals("2")) {
                            likedReply = getItem(currentPosition);
                            // Sends the user id, the fixed "2" argument and the reply's comment
                            // id. The row stays unchanged until likeCallback runs.
                            likePresenter.loadItemSummary(ChatApplication.getInstance().getUser().getUserId(),
                                    "2", getItem(currentPosition).getTiebaCommentId());
                        } else {
                            ToastUtil.showToast(ResourceUtil.getString2(R.string.has_liked_ever));
                        }
                    } else {
                        BizUtils.requireLogin(activity);
                    }

                    break;

                case R.id.item_reply_reply_rl:

                    if (ChatApplication.getInstance().isLoggedIn()) {
                        // A tap on the user's own reply is refused with a toast saying you cannot
                        // reply to yourself.
                        if (ChatApplication.getInstance().getUser().getUserId().equals(getItem(currentPosition).getCuserId())) {
                            ToastUtil.showToast("您不能回复自己!");
                        } else {
                            // Hands the whole reply entity to any EventBus subscriber registered
                            // for the "TAG_REPLY_USERID" tag.
                            EventBus.getDefault().post(getItem(currentPosition), "TAG_REPLY_USERID");
                        }
                    } else {
                        BizUtils.requireLogin(activity);
                    }

                    break;

                // A user's topic page needs a login (MyTopicActivity reads the logged-in user).
                case R.id.item_reply_user_img:
                    if (BizUtils.isLoggedIn(activity)) {
                        extras = new Bundle();
                        // The topic page receives the reply author's id under "circles_user_id".
                        extras.putString("circles_user_id", getItem(currentPosition).getCuserId());
                        ActivityNavigator.startActivity(getContext(), MyTopicActivity.class, extras);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    CircleCallback likeCallback = new CirclesCallback() {

        @Override
        public void onCirclePublished(ResponseEntity<String> entity) {
            // touchCount must parse as an int or parseInt throws; "4" becomes "5".
            // notifyDataSetChanged then rebinds the rows, and bindItem picks the checked icon from
            // the new like value.
            likedReply.setLike("1");
            int touchCount = Integer.parseInt(likedReply.getTouchCount()) + 1;
            likedReply.setTouchCount("" + touchCount);
            notifyDataSetChanged();
            likeIcon.setImageResource(R.mipmap.circles_like_check_icon);
        }
    };

    /**
     * Keeps the activity for login prompts and creates the like presenter bound to likeCallback.
     */
    public CircleReplyAdapter(BaseAppCompatActivity activity, List<CircleReplyEntity> items) {
        super(activity, items);
        this.activity = activity;
        this.replies = items;
        likePresenter = new CirclePresenterImpl(activity, likeCallback);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.list_item_circle_reply;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, CircleReplyEntity item, int position) {
        binding.setVariable(24, item);
        binding.executePendingBindings();

        TextView nicknameTextView = (TextView) holder.findView(R.id.item_reply_nickname_tv);
        // Colours the nickname colorPrimary for the logged-in user's own replies and partial_block
        // for everyone else's. With no user logged in, the colour is left as the layout or an
        // earlier bind set it.
        UserEntity userEntity = ChatApplication.getInstance().getUser();
        if (userEntity != null) {
            if (!StringUtil.isEmpty(item.getRuserId())) {
                if (userEntity.getUserId().equals(item.getCuserId())) {
                    nicknameTextView.setTextColor(ResourceUtil.getColor2(R.color.colorPrimary));
                } else {
                    nicknameTextView.setTextColor(ResourceUtil.getColor2(R.color.partial_block));
                }
            } else {
                if (userEntity.getUserId().equals(item.getCuserId())) {
                    nicknameTextView.setTextColor(ResourceUtil.getColor2(R.color.colorPrimary));
                } else {
                    nicknameTextView.setTextColor(ResourceUtil.getColor2(R.color.partial_block));
                }
            }
        }


        LinearLayout replyTextView = (LinearLayout) holder.findView(R.id.item_reply_reply_view);
        // The "in reply to" section is shown only when the reply targets another user, that is,
        // when ruserId is set.
        if (!StringUtil.isEmpty(item.getRuserId())) {
            replyTextView.setVisibility(View.VISIBLE);
        } else {
            replyTextView.setVisibility(View.GONE);
        }

        RelativeLayout replyRl = (RelativeLayout) holder.findView(R.id.item_reply_reply_rl);
        // The position tags are rewritten on every bind because recycled views still carry the tag
        // of their previous row.
        replyRl.setTag(R.id.id_img, position);
        replyRl.setOnClickListener(clickListener);

        RelativeLayout likeRl = (RelativeLayout) holder.findView(R.id.item_reply_touch_rl);
        likeIcon = (ImageView) holder.findView(R.id.item_reply_touch_img);
        likeRl.setTag(R.id.id_img, position);
        likeRl.setOnClickListener(clickListener);
        // "2" shows the plain icon; any other value shows the checked one. A null like value
        // throws here.
        if (item.getLike().equals("2")) {
            likeIcon.setImageResource(R.mipmap.circles_like_icon);
        } else {
            likeIcon.setImageResource(R.mipmap.circles_like_check_icon);
        }

        CircleImageView userImg = (CircleImageView) holder.findView(R.id.item_reply_user_img);
        userImg.setOnClickListener(clickListener);
        userImg.setTag(R.id.id_img, position);

    }


}
