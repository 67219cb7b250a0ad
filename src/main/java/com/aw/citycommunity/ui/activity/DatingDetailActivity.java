/*
 * Shows one dating entry. The id from the launching intent goes to a DatingPresenterImpl, and its
 * callback binds the returned DatingEntity into the layout and sets up the chat button. The chat
 * and complaint actions both depend on dating, which stays null until that callback has run.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.zenriren.bean.ResponseEntity;

import api.callback.DatingCallback;

import app.databinding.DatingDetailBinding;
import app.presenter.DatingApi;
import app.presenter2.DatingPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ResourceUtil;

public class DatingDetailActivity extends RefreshActivity {
    public static final String EXTRA_ID = "id";
    private DatingDetailBinding binding;
    private ImageView chatIcon;
    private TextView chatText;
    private DatingApi presenter;
    private String datingId;
    private DatingEntity dating;
    /**
     * This listener is attached only by the callback after dating is set. A chat starts only when
     * BizUtils.isLoggedIn passes, and the entry's user id is passed as both the first and the last
     * argument.
     */
    View.OnClickListener chatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chat_view:
                    if(BizUtils.isLoggedIn(DatingDetailActivity.this)) {
                        PageNavigator.startChat(getContext(), dating.getUserId(), dating.getImage(), dating.getName(), dating.getUserId());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_dating_detail, "详情");
        binding = (DatingDetailBinding) DataBindingUtil.bind(getContentView());

        // Must run before setRefreshing, because that call uses the presenter and datingId created
        // here.
        applyTransitionAnim();

        // Passes false to the presenter together with datingId.
        setRefreshing(false);

    }

    private void applyTransitionAnim() {
        datingId = getIntent().getStringExtra(EXTRA_ID);
        presenter = new DatingPresenterImpl(this, callback);
        chatIcon = binding.chatImg;
        chatText = binding.chatTv;
    }

    @Override
    protected void setRefreshing(boolean is) {
        presenter.setDatingVisible(datingId, is);
    }

    /**
     * Handed to the presenter in applyTransitionAnim, so responses for datingId arrive here.
     */
    api.listener.DatingCallback callback = new DatingCallback() {

        @Override
        public void onDatingDetailLoaded(ResponseEntity<DatingEntity> entityResponseEntity) {
            dating = entityResponseEntity.getResult();
            binding.setEntity(dating);

            // Chat is disabled when the logged-in user's id equals the entry's user id: grey icon,
            // disabled colour and no listener. Otherwise the primary colour and chatClickListener
            // apply. For example, user "u1" viewing an entry with userId "u1" sees a greyed button
            // that does nothing.
            if (ChatApplication.getInstance().isLoggedIn() && ChatApplication.getInstance().getUser().getUserId().equals(dating.getUserId())) {
                chatIcon.setImageResource(R.mipmap.chat_gray);
                chatText.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
                binding.chatView.setOnClickListener(null);
            } else {
                chatIcon.setImageResource(R.mipmap.chat);
                chatText.setTextColor(ResourceUtil.getColor2(R.color.colorPrimary));
                binding.chatView.setOnClickListener(chatClickListener);
            }
        }
    };

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.complaints_view:
                // Does nothing until the entry has loaded. The bundle carries a fixed type "6" and
                // the entry's jihuere id as resource_id.
                if (dating != null && BizUtils.isLoggedIn(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "6");
                    bundle.putString("resource_id", dating.getJihuereId());
                    ActivityNavigator.startActivity(getContext(), ComplainActivity.class, bundle);
                }
                break;
        }
    }
}
