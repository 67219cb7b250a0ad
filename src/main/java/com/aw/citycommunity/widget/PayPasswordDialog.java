/*
 * Shows a bottom password-entry dialog around PasswordView. When the view reports finished input,
 * the password goes to the listener passed to the constructor and the dialog closes. The back text
 * only closes the dialog.
 */
package com.aw.citycommunity.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.widget.keyboard.InputFinishListener;
import com.aw.citycommunity.widget.keyboard.PasswordView;

public class PayPasswordDialog extends Dialog{

    private PasswordView passwordView;
    private TextView backView;

    /**
     * Must be non-null, since the finish handler calls it directly.
     */
    private final OnPasswordInputListener listener;

    public PayPasswordDialog(Context context,OnPasswordInputListener listener) {
        super(context, R.style.MyDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_dialog);
        initViews();
    }
    private void initViews(){
        passwordView = (PasswordView) findViewById(R.id.pay_dialog_password_view);
        backView = (TextView) findViewById(R.id.pay_dialog_back_tv);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through back never calls the listener, so callers get no callback for an
                // abandoned entry.
                dismiss();
            }
        });
        passwordView.setOnFinishInput(new InputFinishListener() {
            @Override
            public void onInputFinished(final String password) {
                PayPasswordDialog.this.password = password;
                // The listener runs before dismiss, so it receives the password while the dialog
                // is still showing.
                listener.onPasswordInput(password);
                dismiss();
            }
        });
        passwordView.setForgot(true);
        passwordView.resetKeyboard();

        // Full width, wrapped height, pinned to the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private String password;

    public interface OnPasswordInputListener {
        void onPasswordInput(String password);
    }
}
