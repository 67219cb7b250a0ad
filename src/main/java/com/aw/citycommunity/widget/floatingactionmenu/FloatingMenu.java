/*
 * Gives CircleActionMenu listener types that receive a FloatingMenu by adapting them to the base
 * interfaces; only its Builder can construct one.
 */
package com.aw.citycommunity.widget.floatingactionmenu;

import android.content.Context;
import android.view.View;

/**
 * The circle menu of the circles tab: a CircleActionMenu whose listeners receive this type.
 */
public class FloatingMenu extends CircleActionMenu {

    public interface StateListener {
        void onMenuOpened(FloatingMenu menu);

        void onMenuClosed(FloatingMenu menu);
    }

    public interface ItemClickListener {
        void onClick(View view, int position);
    }

    public static class Builder extends BaseBuilder<Builder, FloatingMenu> {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public FloatingMenu build() {
            return new FloatingMenu(this);
        }
    }

    private FloatingMenu(Builder builder) {
        super(builder);
    }

    public void setStateListener(final StateListener listener) {
        setStateChangeListener(new StateChangeListener() {
            @Override
            public void onMenuOpened(CircleActionMenu menu) {
                // Passes this FloatingMenu rather than the base-typed argument; listener must be
                // non-null because it is called without a check.
                listener.onMenuOpened(FloatingMenu.this);
            }

            @Override
            public void onMenuClosed(CircleActionMenu menu) {
                listener.onMenuClosed(FloatingMenu.this);
            }
        });
    }

    public void setItemClickListener(final ItemClickListener listener) {
        // Calls the overload that takes the base interface, chosen by the anonymous class's type,
        // so this method does not call itself.
        setItemClickListener(new CircleActionMenu.ItemClickListener() {
            @Override
            public void onClick(View view, int index) {
                listener.onClick(view, index);
            }
        });
    }
}
