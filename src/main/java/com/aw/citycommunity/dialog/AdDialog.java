/*
 * Shows one native express ad in a dialog that the back key cannot close. setUiBeforeShow wires
 * the close image and asks for one ad. The ad SDK then calls back into this listener: onADLoaded
 * puts the ad view in the container and renders it, and onRenderSuccess starts a CountdownTask
 * thread. That thread lowers the shared countdown field once a second and posts to
 * countdownHandler, which updates the views. dismiss destroys whatever ad view is held.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import basedialog.AbstractDialog;

import java.util.List;

/**
 * 原生模板广告弹框
 * 1.倒计时
 */
public class AdDialog extends AbstractDialog<AdDialog> implements NativeExpressAD.NativeExpressADListener {

    /**
     * Shows one native express ad. The close image appears after a 3-second countdown that
     * starts once the ad renders, or at once when no ad is loaded or rendering fails.
     */
    private static final String logTag = "tag";
    /**
     * Holds the ad view at index 0; it is made visible when an ad loads, and emptied and hidden
     * when the ad is closed.
     */
    private ViewGroup container;

    /**
     * The ad view currently held; it is destroyed before a new one replaces it and again in
     * dismiss.
     */
    private NativeExpressADView adView;
    private NativeExpressAD nativeExpressAD;
    private TextView timeText;
    private ImageView closeImage;

    public AdDialog(Context context) {
        super(context);
    }

    private int adWidth;
    private int adHeight;

    /**
     * Seconds left, written by the countdown thread and read by countdownHandler. It is never
     * reset, so a second render success finds it at 0 and the new thread exits at once.
     */
    private int countdown = 3;


    @Override
    public View onCreateView() {
        View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_advert, null, false);
        container = (ViewGroup) layoutView.findViewById(R.id.container);
        timeText = (TextView) layoutView.findViewById(R.id.time_tv);
        closeImage = (ImageView) layoutView.findViewById(R.id.cancel_img);
        return layoutView;
    }

    @Override
    public void setUiBeforeShow() {
        //关闭广告
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //加载广告
        loadAd();
    }

    /**
     * Requests an ad 340 wide with wrap-content height and muted auto-play video, asking for one
     * ad; the result arrives through this class's listener methods.
     */
    private void loadAd() {
        try {
            adWidth = 340;
            adHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            nativeExpressAD = new NativeExpressAD(getContext(), buildAdSize(), "YOUR_APP_ID", "YOUR_POS_ID", this);
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true) // 自动播放时为静音
                    .build());
            nativeExpressAD.loadAD(1); // 拉取的广告数量
        } catch (NumberFormatException e) {
            Log.w(logTag, "ad size invalid.");
            Toast.makeText(getContext(), "请输入合法的宽高数值", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the size fields, so loadAd must set them first.
     */
    private ADSize buildAdSize() {
        return new ADSize(adWidth, adHeight);
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(logTag, String
                .format("onNoAD, error code: %d, error msg: %s", adError.getErrorCode(),
                        adError.getErrorMsg()));
        // Without an ad no countdown ever starts, so the close image is shown straight away to let
        // the user leave.
        closeImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(logTag, "onADLoaded: " + adList.size());
        // An earlier ad view is destroyed before the new one is taken.
        if (adView != null) {
            adView.destroy();
        }

        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // Only the first ad is used, matching the count of 1 requested in loadAd.
        adView = adList.get(0);
        container.addView(adView, 0);
        // The outcome of rendering arrives in onRenderFail or onRenderSuccess.
        adView.render();
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(logTag, "onRenderFail");
        closeImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i(logTag, "onRenderSuccess");
        // Each render success shows the seconds text and starts a new countdown thread; the
        // handler applies each tick to the views.
        timeText.setVisibility(View.VISIBLE);
        //倒计时
        CountdownTask task = new CountdownTask();
        new Thread(task).start();
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i(logTag, "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i(logTag, "onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(logTag, "onADClosed");
        // The guard skips the clearing when nothing was added; the dialog is dismissed either way.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        dismiss();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i(logTag, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(logTag, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.i(logTag, "onADCloseOverlay");
    }

    @Override
    public void dismiss() {
        // Reached from the close image and from onADClosed; the held ad view is destroyed after
        // the dialog closes.
        super.dismiss();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the thread that built the
     * dialog. Ticks at 2 and 1 show "2  秒" and "1  秒"; the tick at 0 hides the text and shows the
     * close image.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countdown == 0) {
                closeImage.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.GONE);
            } else {
                timeText.setText(countdown + "  秒");
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consuming the back key leaves the close image or the ad's own close as the only ways
        // out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sleeps one second, lowers countdown and posts a tick until countdown is 0; from 3 it posts
     * three ticks, at about 1, 2 and 3 seconds.
     */
    class CountdownTask implements Runnable {

        @Override
        public void run() {
            while (true) {
                if (countdown == 0) {
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace; the decrement still follows.
                    e.printStackTrace();
                }
                countdown--;
                countdownHandler.sendEmptyMessage(0);
            }
        }
    }
}
