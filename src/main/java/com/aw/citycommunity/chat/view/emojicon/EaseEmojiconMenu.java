/*
 * Shows a seven-column grid of emoji strings and reports which one the user taps. The grid's
 * adapter wraps the emojicons list itself, so setEmojiconGroups refills that list in place and
 * then tells the adapter to redraw. The click handler reads the tapped string back from the same
 * list by position. Both constructors run init, which builds the adapter that setEmojiconGroups
 * relies on.
 */
package com.aw.citycommunity.chat.view.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel of the chat input: a grid of emoji; a tap hands the emoji to the listener
 * (the input menu inserts it into the text box).
 */
public class EaseEmojiconMenu extends GridView {

    /**
     * Backing list shared with the adapter; it is only cleared and refilled, never replaced, so
     * the adapter always sees the current contents.
     */
    private final List<String> emojicons = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        super(context);
        init();
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setNumColumns(7);
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, emojicons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The stock one-line row is a TextView; centring its text keeps each emoji in the
                // middle of its cell.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        };
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Position indexes the same list the adapter shows, so it maps straight to the
                    // tapped emoji; with no listener set, taps are ignored.
                    listener.onExpressionClicked(emojicons.get(position));
                }
            }
        });
    }

    public void setEmojiconGroups(List<String> groups) {
        emojicons.clear();
        // A null list leaves the grid empty instead of failing.
        if (groups != null) {
            emojicons.addAll(groups);
        }
        adapter.notifyDataSetChanged();
    }

    public void setEmojiconMenuListener(EmojiconMenuListener listener) {
        this.listener = listener;
    }

    public interface EmojiconMenuListener {
        void onExpressionClicked(String emojicon);
    }
}
