/*
 * Shows a two-button dialog from the to_balance_dialog layout in the MyDialog style, stretched to
 * full width and centred; the confirm button runs the listener and then closes, while cancel only
 * closes.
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

/**
 * Asks whether the whole red-packet amount goes to the balance (MyRedPacketActivity). 确定 calls
 * the listener, then both buttons close the dialog.
 */
public class ToBalanceDialog extends Dialog {

    /**
     * Read at tap time, so it may be set before or after the dialog is shown; if it is null,
     * confirm only closes the dialog.
     */
    private ToBalanceConfirmListener confirmListener;

    public ToBalanceDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setOnConfirmListener(ToBalanceConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_balance_dialog);
        TextView cancelView = (TextView) findViewById(R.id.to_balance_cancel_tv);
        TextView confirmView = (TextView) findViewById(R.id.to_balance_confirm_tv);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // The listener runs before dismiss, so the dialog is still showing during the
                    // callback.
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
        // The window is resized here in onCreate, after the content view is set: full width,
        // height wrapping the layout, and centred on screen.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public interface ToBalanceConfirmListener {
        void onConfirm();
    }
}
