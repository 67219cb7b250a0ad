package com.aw.citycommunity.dialog;

import android.content.Context;
import android.view.View;

/**
 * Options menu in the middle of the screen (no title, no cancel button); a tap on an option goes
 * to the item listener.
 */
public class ActionMenuDialog extends ActionSheetDialog {

    public ActionMenuDialog(Context context, String[] itemTexts, View animateView) {
        super(context, itemTexts, animateView);
        showAsMenu();
    }
}
