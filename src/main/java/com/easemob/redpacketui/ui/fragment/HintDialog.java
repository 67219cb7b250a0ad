/*
 * Confirmation dialog whose text comes from the "message" argument. The positive button calls the
 * listener's onConfirmExit, the negative button only closes, and every dismissal calls the
 * listener's onDismiss. The listener is optional and set apart from the arguments.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Asks whether to leave the flow: 确定 tells the listener to exit, 取消 just closes.
 */
public class HintDialog extends DialogFragment {

    private HintDialogListener listener;

    public static HintDialog newInstance(String message, int type) {
        HintDialog dialog = new HintDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(HintDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("message"))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirmExit();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface HintDialogListener {
        void onConfirmExit();

        void onDismiss();
    }
}
