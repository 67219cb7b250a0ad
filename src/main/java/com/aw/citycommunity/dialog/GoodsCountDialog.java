/*
 * Builds a title-plus-list choice dialog in code, with the title row hidden until a title setter
 * gives it text. The list shows the options through a stock ArrayAdapter, and a tap on a row is
 * passed as is to the single listener that every set...Listener alias stores. getItem and its
 * aliases read the same options list by position, so a listener can turn the position it receives
 * into the tapped text.
 */
package com.aw.citycommunity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog with a title and a list of text options; a tap on an option goes to the item listener
 * (the listener dismisses the dialog when it is done).
 */
public class GoodsCountDialog extends Dialog {
    /**
     * Kept as given, not copied: the array constructor wraps the array with Arrays.asList, so the
     * list is fixed in size and writes to the array show through.
     */
    private final List<String> options;
    private final TextView titleView;
    private final ListView listView;
    private GoodsCountItemListener itemListener;

    public GoodsCountDialog(Context context, String[] options) {
        // A null array makes Arrays.asList throw.
        this(context, Arrays.asList(options));
    }

    public GoodsCountDialog(Context context, List<String> options) {
        super(context);
        // Must run before setContentView, which the platform enforces by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.options = options;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#333333"));
        int padding = (int) (14 * density);
        titleView.setPadding(padding, padding, padding, padding);
        // Hidden at first so a dialog without a title shows only the list.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemListener != null) {
                    // The dialog is not dismissed here; the listener decides when to close it.
                    itemListener.onItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
        // Any title call, even with empty text, makes the row visible.
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Dialog.setTitle would target the window title bar that FEATURE_NO_TITLE removes, so the text
     * is routed to the in-layout title row instead.
     */
    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setDialogTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setItemListener(GoodsCountItemListener listener) {
        this.itemListener = listener;
    }

    public void setItemClickListener(GoodsCountItemListener listener) {
        setItemListener(listener);
    }

    public void setOnItemClickListener(GoodsCountItemListener listener) {
        setItemListener(listener);
    }

    public void setOnItemListener(GoodsCountItemListener listener) {
        setItemListener(listener);
    }

    public void setOnItemSelectListener(GoodsCountItemListener listener) {
        setItemListener(listener);
    }

    public void setOnCountSelectListener(GoodsCountItemListener listener) {
        setItemListener(listener);
    }

    public void setOutsideCancelable(boolean cancelable) {
        // Controls whether a touch outside the dialog dismisses it.
        setCanceledOnTouchOutside(cancelable);
    }

    /** Text of the option at position. */
    public String getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0 to size - 1.
        return options.get(position);
    }

    public String getItemText(int position) {
        return getItem(position);
    }

    public String getOption(int position) {
        return getItem(position);
    }
}
