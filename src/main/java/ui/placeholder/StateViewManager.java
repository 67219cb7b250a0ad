/*
 * Replaces a target view with placeholder screens for errors, empty data, messages and loading,
 * and puts the target back on restore. Each show method inflates a new layout through the
 * ViewHolder, fills in its text and icon, and passes it to setCurrentView, which swaps it into the
 * target's slot in the parent.
 */
package ui.placeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenriren.util.string.StringUtil;
import com.zenriren.view.SpinView;

import app.image.BitmapUtil;
import ui.decoration.ResIds;

public class StateViewManager {

    private ViewHolder viewHolder;

    /**
     * Wraps the view in a ViewHolderImpl, which records its parent and position at the first swap.
     */
    public StateViewManager(View targetView) {
        this(new ViewHolderImpl(targetView));
    }

    public StateViewManager(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void showError(final View.OnClickListener retryClick) {
        showError(null, retryClick);
    }

    public void showError(String errorText, final View.OnClickListener retryClick) {
        // A new view is inflated on every call, so earlier placeholders are discarded, not reused.
        View view = viewHolder.inflate2(ResIds.Layout.message);
        TextView errorTv = (TextView) view.findViewById(ResIds.Id.message_info);
        // Null or blank text falls back to the no-network string, so showError(retryClick) always
        // shows that string.
        if (StringUtil.isBlank(errorText)) {
            errorTv.setText(viewHolder.getContext().getResources().getString(ResIds.Strings.common_no_network_msg));
        } else {
            errorTv.setText(errorText);
        }
        ImageView imageView = (ImageView) view.findViewById(ResIds.Id.message_icon);
        imageView.setImageResource(ResIds.Drawable.ic_exception);
        if (retryClick != null) {
            // The listener covers the whole placeholder; with a null listener none is set.
            view.setOnClickListener(retryClick);
        }
        viewHolder.setCurrentView(view);
    }

    public void showEmpty(String text, View.OnClickListener retryClick) {
        View view = viewHolder.inflate2(ResIds.Layout.message);
        TextView emptyTv = (TextView) view.findViewById(ResIds.Id.message_info);
        if (!StringUtil.isBlank(text)) {
            emptyTv.setText(text);
        } else {
            // Differs from showMessage only in its fixed icon; both fall back to the common empty
            // string.
            emptyTv.setText(viewHolder.getContext().getResources().getString(ResIds.Strings.common_empty_msg));
        }
        ImageView imageView = (ImageView) view.findViewById(ResIds.Id.message_icon);
        imageView.setImageResource(ResIds.Drawable.broken_network);
        if (retryClick != null) {
            view.setOnClickListener(retryClick);
        }

        viewHolder.setCurrentView(view);
    }

    public void showDataEmpty(String text, View.OnClickListener retryClick) {
        // Same as showMessage, with the data-empty icon fixed.
        showMessage(ResIds.Drawable.data_empty, text, retryClick);
    }

    public void showMessage(int resId, String text, View.OnClickListener retryClick) {
        View view = viewHolder.inflate2(ResIds.Layout.message);
        TextView emptyTv = (TextView) view.findViewById(ResIds.Id.message_info);
        if (!StringUtil.isBlank(text)) {
            emptyTv.setText(text);
        } else {
            emptyTv.setText(viewHolder.getContext().getResources().getString(ResIds.Strings.common_empty_msg));
        }
        ImageView imageView = (ImageView) view.findViewById(ResIds.Id.message_icon);
        imageView.setImageResource(resId);
        if (retryClick != null) {
            view.setOnClickListener(retryClick);
        }
        viewHolder.setCurrentView(view);
    }

    public void showView(View view) {
        // The given view is detached from any current parent and then placed in the target's slot.
        viewHolder.setCurrentView(view);
    }

    public void showLoading(String text) {
        View view = viewHolder.inflate2(ResIds.Layout.loading);
        // Blank text leaves whatever text the loading layout already defines.
        if (!StringUtil.isBlank(text)) {
            TextView errorTv = (TextView) view.findViewById(ResIds.Id.loading_msg);
            errorTv.setText(text);
        }
        SpinView spinView = (SpinView) view.findViewById(ResIds.Id.loading_progress);
        // The spinner bitmap is decoded again on each call.
        spinView.setImageBitmap(BitmapUtil.decodeResource(view.getContext(), ResIds.Drawable.chrysanthemum_1));
        viewHolder.setCurrentView(view);
    }

    public void restore() {
        // Puts the original target view back into its remembered slot.
        viewHolder.restoreView();
    }
}
