/*
 * Shows a camera QR-code scanner under the title "扫一扫" and hands the decoded text back to the
 * calling activity. A CaptureFragment fills the container and reports to captureCallback. A
 * toolbar menu item opens the image picker, and the picked file goes through the same callback by
 * way of onActivityResult. The callback checks the text with isValidScanResult. It then always
 * finishes the activity with RESULT_OK, so the caller must read CodeUtils.RESULT_TYPE to tell
 * success from failure.
 */
package com.aw.citycommunity.chat.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ResourceUtil;
import com.zenriren.util.string.StringUtil;

/**
 * 二维码扫描Activity
 */
public class ScanActivity extends TitleActivity {

    /**
     * Request code that onActivityResult matches to tell the picker's reply apart from other
     * results.
     */
    private static final int REQUEST_PICK_IMAGE = 1545;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.ease_activity_scan,"扫一扫");
        // Despite its name, this inflates the photo menu and wires its click to the image picker.
        applyTransitionAnim();

        com.uuzuche.lib_zxing.activity.CaptureFragment captureFragment = new com.uuzuche.lib_zxing.activity.CaptureFragment();
        // Tells the capture fragment to use ease_camera as its camera layout.
        com.uuzuche.lib_zxing.activity.CodeUtils.setFragmentArgs( captureFragment, R.layout.ease_camera );
        // Camera decodes and picked-image decodes share this one callback, so both paths follow
        // the same validation and result format.
        captureFragment.setAnalyzeCallback(captureCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.photo);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent();
                // From KITKAT on, ACTION_OPEN_DOCUMENT opens the document picker; older systems
                // fall back to ACTION_GET_CONTENT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                } else {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                }
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                return true;
            }
        });
    }

    /**
     * Text is accepted if it contains "userId=" or is exactly 18 characters long. Empty text is
     * rejected. For example, "x?userId=5" passes, and a 17-character string without "userId="
     * fails.
     */
    public static boolean isValidScanResult(String value){
        boolean result = false;
        if(StringUtil.isEmpty((CharSequence) value)){
            return result;
        }else if(value.contains("userId=")){
            result = true;
        }else if(value.length() == 18){
            result = true;
        }
        return result;
    }

    /**
     * A valid result returns RESULT_SUCCESS with the text. Anything else goes through
     * onAnalyzeFailed, so each decode ends this activity.
     */
    com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback captureCallback  = new com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            if(isValidScanResult(result)){
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE, com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_SUCCESS);
                bundle.putString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING, result);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }else{
                this.onAnalyzeFailed();
            }

        }

        @Override
        public void onAnalyzeFailed() {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE, com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_FAILED);
            bundle.putString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING, "");
            intent.putExtras(bundle);
            // A failure still returns RESULT_OK. Only RESULT_TYPE set to RESULT_FAILED and an
            // empty RESULT_STRING mark it.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册
        if (requestCode == REQUEST_PICK_IMAGE) {
            // A null intent, as when the picker is backed out of, leaves the camera scanner
            // running. Otherwise the image's file path from ResourceUtil is decoded.
            if (data != null) {
                com.uuzuche.lib_zxing.activity.CodeUtils.analyzeBitmap(ResourceUtil.getPathFromUri(this, data.getData()), captureCallback);
            }
        }
    }
}
