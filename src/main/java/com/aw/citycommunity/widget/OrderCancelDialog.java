/*
 * Collects a free-text reason in a centered dialog with a text field and two buttons. Submit calls
 * its listener and then clears the field without dismissing. Cancel calls its listener and
 * dismisses.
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

public class OrderCancelDialog extends Dialog{

    private EditText reasonEdit;

    private OnCancelListener cancelListener;
    private OnSubmitListener submitListener;

    public void setOnCancelListener(OnCancelListener listener){
        this.cancelListener = listener;
    }

    public void setOnSubmitListener(OnSubmitListener listener){
        this.submitListener = listener;
    }

    public OrderCancelDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_cancle_dialog);
        initViews();
    }
    private void initViews(){
        reasonEdit = (EditText) findViewById(R.id.order_cancel_et);
        TextView cancelView = (TextView) findViewById(R.id.order_cancel_cancel_tv);
        TextView submitView = (TextView) findViewById(R.id.order_cancel_submit_tv);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getReason must be called inside onConfirm, because the field is emptied right
                // after it returns. With no listener set, the click does nothing, not even
                // clearing the field.
                if(submitListener!=null){
                    submitListener.onConfirm();
                    reasonEdit.setText("");
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelListener!=null){
                    cancelListener.onConfirm();
                }
                // Dismisses even when no cancel listener is set.
                OrderCancelDialog.this.dismiss();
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
     * Trims the input and returns null when nothing remains; for example, "  late  " gives "late"
     * and "   " gives null. It needs the dialog to have been created, since reasonEdit is set in
     * onCreate.
     */
    public String getReason(){
        String str = reasonEdit.getText().toString().trim();
        return TextUtils.isEmpty(str) ? null : str;
    }

    public interface OnCancelListener{
        void onConfirm();
    }

    public interface OnSubmitListener{
        void onConfirm();
    }
}
