/*
 * Shows the logged-in user's avatar, nickname and a QR code image on a titled page. The views and
 * presenter are set up first, then one request is sent with the user's id, and its callback loads
 * the returned string as the image source.
 */
package com.aw.citycommunity.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.ninegridimageview.SquareImage;
import com.zenriren.bean.ResponseEntity;

import api.listener.ContactCallback;
import api.listener.ContactCallback;

import app.presenter.FriendApi;

import app.presenter2.FriendPresenter;

public class MyQrCodeActivity extends TitleActivity {

    private FriendApi presenter;

    private SquareImage qrCodeImg;

    /**
     * Receives the presenter's response; the result string goes to the image loader, which shows
     * an error image if loading fails.
     */
    ContactCallback qrCodeCallback = new api.callback.ContactCallback() {
        @Override
        public void onContactMessage(ResponseEntity<String> entity) {
            ImageLoader.loadWithErrorImage(getContext(), qrCodeImg, entity.getResult());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_activity_my_qr_code, "我的二维码");
        applyTransitionAnim();
        // Must follow applyTransitionAnim, which creates the presenter; called before it, the
        // presenter would still be null.
        presenter.removeFriend(ChatApplication.getInstance().getUser().getUserId());
    }

    private void applyTransitionAnim() {
        presenter = new FriendPresenter(this, qrCodeCallback);
        CircleImageView head_img = (CircleImageView)findViewById(R.id.head_img);
        qrCodeImg = (SquareImage)findViewById(R.id.qr_code_img);
        TextView name_tv = (TextView)findViewById(R.id.name_tv);
        ImageLoader.loadUserAvatar(getContext(), head_img, ChatApplication.getInstance().getUser().getImage());
        name_tv.setText(ChatApplication.getInstance().getUser().getNickName());
    }
}
