/*
 * Dialog with four share targets (WeChat moments, WeChat chat, QQ and Qzone) that each send one
 * web-link card through Umeng's ShareAction. onCreateView builds the card from ShareConfig
 * defaults unless setShareContent supplied one first. setUiBeforeShow wires each target to share
 * and then dismiss. Results pass through shareCallback. On success it records the share for the
 * current user with shareType when the host activity is a StateView. It then forwards every event
 * to the caller's listener when one is set; otherwise it shows a toast for errors and cancels.
 */
package com.aw.citycommunity.wxapi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import showanim.ShowAnimator;
import basedialog.AbstractDialog;
import app.presenter2.PrizePresenterImpl;
import ui.state.StateView;

public class ShareDialog extends AbstractDialog<ShareDialog> {
    private LinearLayout circleLayout;
    private LinearLayout friendLayout;
    private LinearLayout qqLayout;
    private LinearLayout qzoneLayout;
    /**
     * ShareAction is built on this activity. It is also cast to StateView for the success report,
     * so it must be non-null.
     */
    private Activity hostActivity;
    private UMWeb shareMedia;
    /**
     * Passed with the user ID to saveItem on each successful share; "1" unless setShareType is
     * called.
     */
    private String shareType = "1";
    /**
     * Optional caller listener. When it is null, errors and cancels fall back to toasts, and
     * starts and results are not forwarded.
     */
    private UMShareListener shareListener;
    IWXAPI wxApi;

    private UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (shareListener != null) {
                shareListener.onStart(platform);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA md) {
            // The success report needs a StateView host; for any other activity it is skipped and
            // only the caller's listener is notified.
            if (hostActivity instanceof StateView) {
                //调用分享成功后的接口
                PrizePresenterImpl prizePresenter = new PrizePresenterImpl((StateView) hostActivity, null);
                // Assumes ChatApplication has a logged-in user; a null user here would throw.
                prizePresenter.saveItem(ChatApplication.getInstance().getUser().getUserId(), shareType);
            }
            if (shareListener != null) {
                shareListener.onResult(md);
            }
        }

        @Override
        public void onError(SHARE_MEDIA md, Throwable error) {
            if (shareListener != null) {
                shareListener.onError(md, error);
            } else {
                // The caller's listener replaces this toast rather than adding to it.
                Toast.makeText(getContext(), "失败" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA md) {
            if (shareListener != null) {
                shareListener.onCancel(md);
            } else {
                Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();
            }
        }
    };

    public ShareDialog(Context context, Activity activity) {
        super(context);
        this.hostActivity = activity;
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_SHARE_APP_ID", false);
    }

    @Override
    public View onCreateView() {
        showAnim(new ShowAnimator());
        dismissAnim(null);
        View inflate = View.inflate(context, R.layout.dialog_share, null);
        circleLayout = (LinearLayout) inflate.findViewById(R.id.ll_wechat_friend_circle);
        friendLayout = (LinearLayout) inflate.findViewById(R.id.ll_wechat_friend);
        qqLayout = (LinearLayout) inflate.findViewById(R.id.ll_qq);
        qzoneLayout = (LinearLayout) inflate.findViewById(R.id.ll_qzone);
        // Only fills the default card when setShareContent has not run first, so content set
        // before showing is kept.
        if (shareMedia == null) {
            UMImage thumb = new UMImage(getContext(), R.mipmap.logo);
            shareMedia = new UMWeb(ShareConfig.DOWNLOAD_URL);
            shareMedia.setTitle(ShareConfig.APP_NAME);
            shareMedia.setThumb(thumb);
            shareMedia.setDescription(ShareConfig.SHARE_CONTENT);
        }
        return inflate;
    }

    /**
     * Builds a new card with the app logo as thumbnail. Because the click handlers read shareMedia
     * when clicked, calling this after the dialog is built still changes what gets shared.
     */
    public void setShareContent(String url, String title, String content) {
        UMImage thumb = new UMImage(getContext(), R.mipmap.logo);
        shareMedia = new UMWeb(url);
        shareMedia.setTitle(title);
        shareMedia.setThumb(thumb);
        shareMedia.setDescription(content);
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    @Override
    public void setUiBeforeShow() {
        // Each handler starts the share and then dismisses the dialog, so results arrive through
        // shareCallback after the dialog is gone.
        circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(hostActivity).withMedia(shareMedia).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareCallback).share();
                dismiss();
            }
        });
        friendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(hostActivity).withMedia(shareMedia).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareCallback).share();
                dismiss();
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(hostActivity).withMedia(shareMedia).setPlatform(SHARE_MEDIA.QQ).setCallback(shareCallback).share();
                dismiss();
            }
        });
        qzoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(hostActivity).withMedia(shareMedia).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareCallback).share();
                dismiss();
            }
        });
    }

    /**
     * Set it before a share starts; the callback reads this field each time an event arrives.
     */
    public void setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
