/*
 * A full-width pop-up window that can take focus and is dismissed by a touch outside it.
 * Subclasses supply the content view, and their onDismiss runs each time the window closes.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Pop-up window whose content the subclass builds in createContentView; onDismiss runs when it
 * closes.
 */
public abstract class BasePopupView<T extends BasePopupView<T>> extends PopupWindow {
    protected Context context;

    public BasePopupView(Context context) {
        super(context);
        this.context = context;
        // createContentView runs inside this constructor, before the subclass's field initializers
        // and constructor body. It can use only the context field and what it builds itself.
        setContentView(createContentView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable; PopupWindow needs a background for outside touches
        // and back presses to dismiss it on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                BasePopupView.this.onDismiss();
            }
        });
    }

    public abstract View createContentView();

    public abstract void onDismiss();
}
