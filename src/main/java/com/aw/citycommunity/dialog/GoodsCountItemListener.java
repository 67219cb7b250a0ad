package com.aw.citycommunity.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tap on an option of a choice dialog (GoodsCountDialog, ActionSheetDialog, ActionMenuDialog).
 * The parent is the dialog's list.
 */
public interface GoodsCountItemListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
