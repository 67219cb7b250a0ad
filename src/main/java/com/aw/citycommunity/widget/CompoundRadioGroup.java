/*
 * Keeps one checked item among the direct children. Each added child gets a click listener that
 * calls check with the child's id. check sets every child's inner button and selected state by
 * comparing ids, then notifies the listener.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * Radio group whose items are its direct children, each a radio button or a layout holding one
 * (icon, label, badge). Tapping an item checks it and unchecks the others; the checked item's id
 * is reported to the CheckedChangeListener.
 */
public class CompoundRadioGroup extends LinearLayout {

    public interface CheckedChangeListener {
        void onCheckedChanged2(CompoundRadioGroup group, int checkedId);
    }

    /**
     * Stays NO_ID until a child is added already checked or check is called. Children need
     * distinct ids, because matching is by id.
     */
    private int checkedId = View.NO_ID;
    private CheckedChangeListener listener;

    public CompoundRadioGroup(Context context) {
        super(context);
    }

    public CompoundRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overload also receives children inflated from XML, since ViewGroup's other addView
     * overloads route here.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        final View item = child;
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                check(item.getId());
            }
        });
        CompoundButton button = findButton(item);
        if (button != null) {
            // An inner button is made unclickable so the tap reaches the wrapper's listener. A
            // button that is the item itself keeps the listener just set.
            if (button != item) {
                button.setClickable(false);
            }
            if (button.isChecked()) {
                // If several children start checked, the last one added wins.
                checkedId = item.getId();
            }
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void check(int id) {
        // Checking the current id again does nothing and fires no callback.
        if (id == checkedId) {
            return;
        }
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            CompoundButton button = findButton(item);
            if (button != null) {
                button.setChecked(item.getId() == id);
            }
            // Selected state follows the choice, so selector backgrounds on wrapper layouts update
            // too.
            item.setSelected(item.getId() == id);
        }
        if (listener != null) {
            listener.onCheckedChanged2(this, id);
        }
    }

    /**
     * A depth-first search that returns the first CompoundButton, or null if there is none.
     */
    private static CompoundButton findButton(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CompoundButton button = findButton(group.getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
