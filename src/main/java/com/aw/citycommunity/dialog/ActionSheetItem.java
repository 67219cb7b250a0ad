package com.aw.citycommunity.dialog;

/**
 * One option of an ActionSheetDialog: its text and an optional icon (0 for none).
 */
public class ActionSheetItem {
    public String text;
    public int resId;

    public ActionSheetItem(String text, int resId) {
        this.text = text;
        this.resId = resId;
    }
}
