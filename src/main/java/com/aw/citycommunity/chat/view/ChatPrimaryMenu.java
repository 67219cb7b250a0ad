/*
 * Builds the input line in code, left to right: the emoji button, the text box, the more button
 * and the send button. ChatInputMenu reaches the buttons directly and wires all their click
 * handlers.
 */
package com.aw.citycommunity.chat.view;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The chat input's first line: emoji toggle, text box, more (+) toggle and send button.
 */
public class ChatPrimaryMenu extends LinearLayout {

    private final EditText editText;
    /**
     * The buttons have package access so ChatInputMenu, in the same package, can attach their
     * listeners.
     */
    final Button emojiButton;
    final Button moreButton;
    final Button sendButton;

    public ChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        emojiButton = new Button(context);
        emojiButton.setText("\u263A");
        editText = new EditText(context);
        moreButton = new Button(context);
        moreButton.setText("+");
        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(emojiButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 makes the text box take all the width the three buttons
        // leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }
}
