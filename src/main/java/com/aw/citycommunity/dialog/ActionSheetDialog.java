/*
 * Builds a choice dialog entirely in code: a vertical layout holds a title row, a list of option
 * rows and a separate cancel row, and the window is stretched to full width and pinned to the
 * bottom. The list's adapter reads the items list filled once in the constructor. A tap on an
 * option row is forwarded unchanged to the listener set through setOnItemClickListener, while the
 * cancel row only dismisses. The fluent setters return the dialog so calls can be chained, and
 * several are plain aliases of one another. showAsMenu hides the title and cancel rows and
 * re-centres the window at a narrower width.
 */
package com.aw.citycommunity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Options sheet at the bottom of the screen: a title (hidden on request), the options and a
 * cancel button. A tap on an option goes to the item listener.
 */
public class ActionSheetDialog extends Dialog {
    /**
     * Only read by getDismissDuration.
     */
    private static final long DISMISS_DURATION = 200L;

    /**
     * Options in display order; a row's list position equals its index here, which is the position
     * the listener receives.
     */
    private final List<ActionSheetItem> items = new ArrayList<>();
    private final LinearLayout root;
    private final TextView titleView;
    private final ListView listView;
    protected final TextView cancelView;
    /**
     * Null until set; taps on options do nothing while it is null.
     */
    private GoodsCountItemListener itemListener;

    public ActionSheetDialog(Context context, String[] itemTexts, View animateView) {
        // Each text becomes an item with resId 0, which shows no icon.
        this(context, toItems(itemTexts), animateView);
    }

    public ActionSheetDialog(Context context, ArrayList<ActionSheetItem> sheetItems, View animateView) {
        super(context);
        // Must run before setContentView, which the platform enforces by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Items are copied into the dialog's own list, so later changes to the caller's list do
        // not show; a null list throws here.
        items.addAll(sheetItems);
        float density = context.getResources().getDisplayMetrics().density;
        // 14 dp converted to pixels, e.g. 42 px at density 3.0; the cast drops any fraction.
        int padding = (int) (14 * density);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#f2f2f2"));

        titleView = new TextView(context);
        titleView.setText("提示");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.GRAY);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setBackgroundColor(Color.WHITE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one, otherwise builds a new row with
                // the shared option style.
                TextView textView = convertView instanceof TextView ? (TextView) convertView : createOptionView(parent.getContext());
                ActionSheetItem item = items.get(position);
                textView.setText(item.text);
                // Icon is drawn left of the text; resId 0 clears any icon left over on a recycled
                // row.
                textView.setCompoundDrawablesWithIntrinsicBounds(item.resId, 0, 0, 0);
                return textView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemListener != null) {
                    // Passes the list's own arguments through, so position indexes items and
                    // getItem(position) returns the tapped option. The dialog stays open;
                    // dismissing is left to the listener.
                    itemListener.onItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView = createOptionView(context);
        cancelView.setText("取消");
        cancelView.setBackgroundColor(Color.WHITE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 8 dp gap separates the cancel row from the options.
        cancelParams.topMargin = (int) (8 * density);
        root.addView(cancelView, cancelParams);
        setContentView(root);

        // Width and gravity are set after the content so the sheet spans the screen and sits at
        // the bottom edge; showAsMenu overwrites these same two values.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    private static ArrayList<ActionSheetItem> toItems(String[] texts) {
        ArrayList<ActionSheetItem> list = new ArrayList<>();
        // A null array throws here.
        for (String text : texts) {
            list.add(new ActionSheetItem(text, 0));
        }
        return list;
    }

    private static TextView createOptionView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#333333"));
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /** Sets the animation of the option rows (null: none). */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        // Applies to the option list only; the title and cancel rows are not animated.
        listView.setLayoutAnimation(animation);
        return this;
    }

    public ActionSheetDialog setLayoutAnimation(LayoutAnimationController animation) {
        return layoutAnimation(animation);
    }

    public ActionSheetDialog setAnimation(LayoutAnimationController animation) {
        return layoutAnimation(animation);
    }

    public ActionSheetDialog cancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    public ActionSheetDialog setCancelText(String text) {
        return cancelText(text);
    }

    public ActionSheetDialog showTitle(boolean show) {
        // GONE rather than INVISIBLE, so a hidden title frees its space.
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        return showTitle(show);
    }

    public ActionSheetDialog setTitleVisible(boolean show) {
        return showTitle(show);
    }

    public void setOnItemClickListener(GoodsCountItemListener listener) {
        this.itemListener = listener;
    }

    public ActionSheetItem getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
        return items.get(position);
    }

    public int getItemCount() {
        return items.size();
    }

    public int getCount() {
        return getItemCount();
    }

    /** Time the dialog takes to go away, for actions that follow a dismiss. */
    public long getDismissDuration() {
        return DISMISS_DURATION;
    }

    protected void showAsMenu() {
        // Runs after the constructor has already set full width and bottom gravity, and replaces
        // both.
        titleView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 80% of the screen width, truncated: a 1080 px wide screen gives an 864 px window.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
