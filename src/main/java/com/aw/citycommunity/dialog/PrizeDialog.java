/*
 * Shows a prize the user has won: its image, a name line with the prize part enlarged and
 * coloured, and a hint about where to find it, plus close and share buttons. setPrizeInfo only
 * stores the data and bindData renders it, so the data must be set before binding. Type "2" is
 * shown as a cash red packet counted in yuan; every other type uses the plain prize name. Share
 * closes this dialog, then opens a share dialog.
 */
package com.aw.citycommunity.dialog;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.wxapi.ShareConfig;
import com.aw.citycommunity.wxapi.ShareDialog;
import com.zenriren.util.phone.DensityUtil2;

import basedialog.AbstractDialog;
import listener.SafeClickListener;
import app.util.ResourceUtil;

public class PrizeDialog extends AbstractDialog<PrizeDialog> {

    private String prizeImageUrl, prizeName, prizeType;
    private TextView nameText;
    private ImageView prizeImg, exitImg, shareImg;
    private Activity activity;
    private TextView desText;

    public PrizeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_prize, null);
        nameText = (TextView) view.findViewById(R.id.name_tv);
        desText = (TextView) view.findViewById(R.id.des_tv);
        prizeImg = (ImageView) view.findViewById(R.id.prize_img);
        exitImg = (ImageView) view.findViewById(R.id.exit_img);
        shareImg = (ImageView) view.findViewById(R.id.share_img);
        exitImg.setOnClickListener(clickListener);
        shareImg.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void bindData() {
        ImageLoader.loadWithErrorImage(getContext(), prizeImg, prizeImageUrl);
        // The type compare is written constant-first, so a null prizeType falls to the plain-name
        // branch instead of throwing.
        if("2".equals(prizeType)){
            String prizeNameAppend = prizeName + "元";
            String text = "抽中" + prizeNameAppend + "红包";
            SpannableString ss = new SpannableString(text);
            // The span starts at index 2, after the two-character prefix, and covers the name plus
            // "元". For example, a prizeName of "5" gives "抽中5元红包", and the span 2..4 covers "5元".
            ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.prize_text)), 2, prizeNameAppend.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtil2.dpToPx(getContext(), 26)), 2, prizeNameAppend.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameText.setText(ss);
            desText.setText("可在「我的钱包」查看");
        }else {
            SpannableString ss = new SpannableString("抽中" + prizeName);
            // The same styling without the suffix. The span covers exactly prizeName, for example
            // indexes 2..6 for a four-character name.
            ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.prize_text)), 2, prizeName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtil2.dpToPx(getContext(), 26)), 2, prizeName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameText.setText(ss);
            desText.setText("可在「我的奖品」查看");
        }
    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.exit_img:     // 退出
                    dismiss();
                    break;
                case R.id.share_img:    // 分享
                    // Closes this dialog first, so the share dialog is the only one left showing.
                    dismiss();
                    shareToWeChat();
                    break;
            }
        }
    };

    private void shareToWeChat() {
        ShareDialog shareDialog = new ShareDialog(getContext(), activity);
        // Shares the app download link with a fixed title and message.
        shareDialog.setShareContent(ShareConfig.DOWNLOAD_URL, "幸运大转盘", "分享有好礼有好礼！！！");
        shareDialog.setShareType("2");
        shareDialog.show();
    }

    public void setPrizeInfo(String prizeImageUrl, String prizeName, String prizeType) {
        this.prizeImageUrl = prizeImageUrl;
        this.prizeName = prizeName;
        this.prizeType=prizeType;
    }
}
