/*
 * Provides a centered confirm dialog with a title, a message, and cancel and submit buttons. Texts
 * passed to the constructor are applied in onCreate, and the setters change the views directly
 * afterwards. Each button calls its optional listener and then dismisses.
 */
package com.aw.citycommunity.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aw.citycommunity.R;

/**
 * 公用的提示窗口
 */
public class CommonTipDialog extends Dialog{

    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView submitView;

    private OnCancelListener cancelListener;
    private OnSubmitListener submitListener;

    /**
     * Kept only from the constructor; the setters below change the views but never these fields.
     */
    private String title;
    private String content;

    public void setOnCancelListener(OnCancelListener listener){
        this.cancelListener = listener;
    }

    public void setOnSubmitListener(OnSubmitListener listener){
        this.submitListener = listener;
    }

    public CommonTipDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public CommonTipDialog(Context context,String title,String content) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tip_dialog);
        initViews();
    }
    private void initViews(){
        titleView = (TextView) findViewById(R.id.common_tip_title_tv);
        contentView = (TextView) findViewById(R.id.common_tip_content_tv);
        cancelView = (TextView) findViewById(R.id.common_tip_cancel_tv);
        submitView = (TextView) findViewById(R.id.common_tip_submit_tv);

        // An empty or null title or content leaves the text defined in the layout.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(submitListener!=null){
                    submitListener.onConfirm();
                }
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss after their callback, so a listener cannot keep the dialog
                // open.
                if(cancelListener!=null){
                    cancelListener.onConfirm();
                }
                dismiss();
            }
        });

        // Full width, wrapped height, centered.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * The views are assigned in onCreate, so this method, the other text setters and hideCancel
     * all need the dialog to have been created first; empty text is ignored.
     */
    public void setTitleText(String text){
        if(!TextUtils.isEmpty(text)){
            titleView.setText(text);
        }
    }

    /**
     * Returns the constructor title, not text set through setTitleText, and returns null when that
     * title was empty.
     */
    public String getTitleText(){
        return !TextUtils.isEmpty(title) ? title : null;
    }

    public void setContentText(String content){
        if(!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
    }

    public String getContentText() {
        return !TextUtils.isEmpty(content) ? content : null;
    }

    public void setCancelText(String cancelText){
        if(!TextUtils.isEmpty(cancelText)){
            cancelView.setText(cancelText);
        }
    }

    public void setSubmitText(String submitText){
        if(!TextUtils.isEmpty(submitText)){
            submitView.setText(submitText);
        }
    }

    /**
     * Removes the cancel button from the layout, leaving only submit.
     */
    public void hideCancel(){
        cancelView.setVisibility(View.GONE);
    }

    /**
     * Both listener types declare onConfirm; the button a listener is set on decides which one
     * fires.
     */
    public interface OnCancelListener{
        void onConfirm();
    }

    public interface OnSubmitListener{
        void onConfirm();
    }
}
