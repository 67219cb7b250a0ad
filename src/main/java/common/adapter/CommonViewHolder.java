/*
 * Holds one adapter row: its root view, its optional data binding, its current position and a
 * cache of child views by id. The constructor stores the holder as the root view's tag, which
 * BaseListAdapter reads back when the row is reused. findView searches for a child once and then
 * serves it from the cache, and setText returns the holder so calls can be chained.
 */
package common.adapter;

import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of BaseListAdapter, kept as the row view's tag: caches child lookups, knows the
 * row's current position and, for data binding layouts, the row's binding.
 */
public class CommonViewHolder {
    private final View convertView;
    private final ViewDataBinding binding;
    private final SparseArray<View> views = new SparseArray<>();
    private int position;

    public CommonViewHolder(View convertView, ViewDataBinding binding, int position) {
        this.convertView = convertView;
        this.binding = binding;
        this.position = position;
        // Reuse finds the holder through this tag, so setting another tag on the row root breaks
        // BaseListAdapter.getView.
        convertView.setTag(this);
    }

    void setPosition(int position) {
        this.position = position;
    }

    public <V extends View> V findView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so the search repeats on every call for that id.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the type the caller assigns to must match the view, or a
        // ClassCastException is thrown at the call site.
        return (V) view;
    }

    public int getPosition() {
        return position;
    }

    public View getConvertView() {
        return convertView;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        // The id must name a TextView in this row; otherwise the cast or the setText call throws.
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setText2(int viewId, CharSequence text) {
        return setText(viewId, text);
    }
}
