/*
 * Feeds an AdapterView one row per list element, all from one layout. getView inflates a row once,
 * using a data binding when the layout has one and plain inflation otherwise, and wraps it in a
 * CommonViewHolder kept as the view's tag. On reuse it takes the holder back from the tag and
 * updates its position. It then calls bindItem, which by default forwards to convert, so a
 * subclass overrides either one.
 */
package common.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter over a list with one row layout. Subclasses fill a row in bindItem (or
 * convert) through a CommonViewHolder.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    private int layoutId;
    private LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /** Fills one row. */
    public void bindItem(CommonViewHolder holder, T item) {
        // A subclass that overrides bindItem without calling super never reaches convert.
        convert(holder, item);
    }

    /** Fills one row, for subclasses that name it this way. */
    public void convert(CommonViewHolder holder, T item) {
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, this needs a non-null list and a valid position.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        if (convertView == null) {
            // A layout without data binding yields a null binding here, and the row is then
            // inflated a second time the plain way.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false, DataBindingUtil.getDefaultComponent());
            View view = binding != null ? binding.getRoot() : inflater.inflate(layoutId, parent, false);
            holder = new CommonViewHolder(view, binding, position);
        } else {
            // Relies on the tag set in CommonViewHolder's constructor; a recycled view tagged with
            // anything else fails this cast.
            holder = (CommonViewHolder) convertView.getTag();
            // A reused row still carries its old position until this update.
            holder.setPosition(position);
        }
        bindItem(holder, getItem(position));
        return holder.getConvertView();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    /** Replaces the list and redraws. */
    public void setItems(List<T> items) {
        this.items = items;
        // The adapter keeps the caller's list itself, so later changes to that list also need
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }
}
