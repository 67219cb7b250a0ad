/*
 * Shows a message above a row of buttons that is built at show time from three parallel arrays.
 * The text array sets how many buttons exist. The colour and action arrays are matched to the
 * buttons by index, falling back to dark grey and to closing the dialog. onCreateView inflates the
 * layout, onViewCreated finds the message and button views, and setUiBeforeShow fills them from
 * the fields that the chainable setters stored. The setters with other names delegate to
 * setMessage, setActions or the base class's animation setters.
 */
package dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;

import action.DialogAction;
import animation.BaseAnimator;
import basedialog.AbstractDialog;

/**
 * Message dialog with a row of buttons ("取消", "确定" unless set). Button i runs action i; a button
 * without an action closes the dialog.
 */
public class ConfirmDialog extends AbstractDialog<ConfirmDialog> {

    /** Message centred. */
    public static final int STYLE_CENTER = 1;

    private String message;
    private int style;
    /**
     * setButtons replaces this array, and its length alone decides how many buttons are built, so
     * colours or actions beyond it are ignored.
     */
    private String[] buttonTexts = {"取消", "确定"};
    private int[] buttonColors = {};
    private DialogAction[] actions = {};

    private TextView messageText;
    private LinearLayout buttonLayout;

    public ConfirmDialog(Context context) {
        super(context);
        widthScale(0.8f);
    }

    @Override
    public View onCreateView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null, false);
    }

    @Override
    public void onViewCreated(View view) {
        messageText = (TextView) view.findViewById(R.id.confirm_message_tv);
        buttonLayout = (LinearLayout) view.findViewById(R.id.confirm_buttons_ll);
    }

    @Override
    public void setUiBeforeShow() {
        messageText.setText(message);
        // Any style other than STYLE_CENTER, including the default 0, aligns the message to the
        // start and centres it vertically.
        messageText.setGravity(style == STYLE_CENTER ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        // Clears the buttons of an earlier run, so that running this again does not add a second
        // row.
        buttonLayout.removeAllViews();
        for (int i = 0; i < buttonTexts.length; i++) {
            TextView button = new TextView(getContext());
            button.setText(buttonTexts[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(16);
            button.setTextColor(i < buttonColors.length ? buttonColors[i] : Color.DKGRAY);
            // 12 dp in pixels: at density 2.0 this is 24 px above and below the text.
            int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
            button.setPadding(0, padding, 0, padding);
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < actions.length && actions[index] != null) {
                        // An action takes the place of closing, so it has to dismiss the dialog
                        // itself if the dialog should close.
                        actions[index].onAction();
                    } else {
                        dismiss();
                    }
                }
            });
            // Width 0 with weight 1 shares the row equally, so two buttons get half of it each.
            buttonLayout.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        if (messageText != null) {
            messageText.setText(message);
        }
        return this;
    }

    public ConfirmDialog setMessageText(String message) {
        return setMessage(message);
    }

    public ConfirmDialog setContent(String message) {
        return setMessage(message);
    }

    public ConfirmDialog setStyle(int style) {
        this.style = style;
        return this;
    }

    public ConfirmDialog setButtons(String... texts) {
        this.buttonTexts = texts;
        return this;
    }

    /**
     * Colour of button i, for the colours given; the other buttons keep theirs.
     */
    public ConfirmDialog setButtonColors(int... colors) {
        // Keeps the longer length and overwrites from index 0: colours {A, B, C} followed by
        // setButtonColors(D) give {D, B, C}.
        int[] merged = new int[Math.max(colors.length, buttonColors.length)];
        System.arraycopy(buttonColors, 0, merged, 0, buttonColors.length);
        System.arraycopy(colors, 0, merged, 0, colors.length);
        this.buttonColors = merged;
        return this;
    }

    public ConfirmDialog setShowAnim(BaseAnimator showAnim) {
        return showAnim(showAnim);
    }

    public ConfirmDialog setDismissAnim(BaseAnimator dismissAnim) {
        return dismissAnim(dismissAnim);
    }

    public ConfirmDialog setActions(DialogAction... actions) {
        this.actions = actions;
        return this;
    }

    public ConfirmDialog setButtonActions(DialogAction... actions) {
        return setActions(actions);
    }
}
