/*
 * Builds the chat input as a vertical stack: the primary line, a 160 dp emoji panel and a
 * horizontally scrolling extend panel, with both panels hidden at first. The emoji and more
 * buttons each toggle their own panel and hide the other, so at most one panel is open. Emoji taps
 * go into the text box at the cursor, and send hands the text to the ChatInputMenuListener.
 * onBackPressed lets the host close an open panel before leaving the screen.
 */
package com.aw.citycommunity.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.chat.view.emojicon.EaseEmojiconMenu;

/**
 * The chat input: the primary line (text box and send), an emoji panel and an extend panel of
 * attachment items. Sending hands the typed text to the ChatInputMenuListener; an extend item
 * tap goes to the listener it was registered with.
 */
public class ChatInputMenu extends LinearLayout {

    private ChatPrimaryMenu primaryMenu;
    private EaseEmojiconMenu emojiconMenu;
    private HorizontalScrollView extendMenuScroll;
    private LinearLayout extendMenu;
    private ChatInputMenuListener listener;

    public ChatInputMenu(Context context) {
        super(context);
        init();
    }

    public ChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        primaryMenu = new ChatPrimaryMenu(getContext());
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        emojiconMenu = new EaseEmojiconMenu(getContext());
        emojiconMenu.setVisibility(GONE);
        // The height is given in dp and turned into pixels, for example 160 × 2.0 = 320 px on a
        // screen with a density of 2.0.
        addView(emojiconMenu, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (160 * getResources().getDisplayMetrics().density)));
        extendMenuScroll = new HorizontalScrollView(getContext());
        extendMenu = new LinearLayout(getContext());
        extendMenu.setOrientation(HORIZONTAL);
        extendMenuScroll.addView(extendMenu);
        extendMenuScroll.setVisibility(GONE);
        addView(extendMenuScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenu.EmojiconMenuListener() {
            @Override
            public void onExpressionClicked(String emojicon) {
                insertText(emojicon);
            }
        });
        primaryMenu.emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the extend panel first keeps the two panels from both being open; the
                // more button below does the same in reverse.
                extendMenuScroll.setVisibility(GONE);
                emojiconMenu.setVisibility(emojiconMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        primaryMenu.moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiconMenu.setVisibility(GONE);
                extendMenuScroll.setVisibility(extendMenuScroll.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        primaryMenu.sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = primaryMenu.getEditText().getText().toString();
                // Blank or all-space text is ignored, and with no listener set nothing is sent and
                // the box keeps its text.
                if (text.trim().length() > 0 && listener != null) {
                    // The box is cleared before the listener runs, and the untrimmed text is what
                    // gets passed on.
                    primaryMenu.getEditText().setText("");
                    listener.onSendMessage(text);
                }
            }
        });
    }

    public ChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public View getEmojiconMenu() {
        return emojiconMenu;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Adds an attachment item to the extend panel; a tap reports itemId to the listener.
     */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId, final ExtendMenuItemClickListener itemListener) {
        // Each call appends one item in call order, so items appear left to right in the order
        // they were registered.
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        // The 10 dp padding is converted to pixels, for example 20 px at a density of 2.0.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawableRes);
        TextView name = new TextView(getContext());
        name.setText(nameRes);
        item.addView(icon);
        item.addView(name);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onClick(itemId, v);
                }
            }
        });
        extendMenu.addView(item);
    }

    public void hideExtendMenu() {
        extendMenuScroll.setVisibility(GONE);
        emojiconMenu.setVisibility(GONE);
    }

    public void insertText(String text) {
        // getSelectionStart returns -1 when the box has no selection, so Math.max clamps that case
        // to inserting at the start.
        primaryMenu.getEditText().getText().insert(Math.max(0, primaryMenu.getEditText().getSelectionStart()), text);
    }

    /**
     * Closes an open panel; returns true when none was open (the back press may go on).
     */
    public boolean onBackPressed() {
        // If either panel is open, the press only closes the panels and returns false so the host
        // doesn't also leave the screen.
        if (extendMenuScroll.getVisibility() == VISIBLE || emojiconMenu.getVisibility() == VISIBLE) {
            hideExtendMenu();
            return false;
        }
        return true;
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    public interface ExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
