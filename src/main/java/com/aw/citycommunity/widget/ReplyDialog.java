/*
 * Collects a reply text in a bottom dialog with publish and cancel buttons. Neither button
 * dismisses. Each only calls its optional listener, which can read getContent, call clearContent
 * and close the dialog itself.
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
import android.widget.EditText;
import android.widget.TextView;

import com.aw.citycommunity.R;

public class ReplyDialog extends Dialog{

    private EditText contentEdit;
    private TextView publishView;
    private TextView cancelView;

    /**
     * Holds the last trimmed text read by getContent.
     */
    private String content;

    private OnPublishListener publishListener;
    private OnCancelListener cancelListener;

    public ReplyDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setOnPublishListener(OnPublishListener listener){
        this.publishListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener){
        this.cancelListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_view);
        initViews();
    }
    private void initViews(){
        contentEdit = (EditText) findViewById(R.id.circle_comment_content_et);
        publishView = (TextView) findViewById(R.id.circle_comment_pub_tv);
        cancelView = (TextView) findViewById(R.id.circle_comment_cancle_tv);
        // Pinned to the bottom and centered horizontally at full width. The gravity goes straight
        // to the window, while the size goes through the attributes.
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);

        publishView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(publishListener!=null){
                    publishListener.onConfirm();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel also leaves the dialog open.
                if(cancelListener!=null){
                    cancelListener.onConfirm();
                }
            }
        });
    }

    /**
     * Trims the input and returns null when nothing or only whitespace was typed. contentEdit
     * exists only after onCreate, so this method and clearContent need the dialog to have been
     * created.
     */
    public String getContent(){
        content = contentEdit.getText().toString().trim();
        return TextUtils.isEmpty(content) ? null : content;
    }

    public void clearContent(){
        contentEdit.setText("");
    }

    /**
     * Both listener types declare onConfirm; the button a listener is set on decides which one
     * fires.
     */
    public interface OnPublishListener{
        void onConfirm();
    }

    public interface OnCancelListener{
        void onConfirm();
    }
}
