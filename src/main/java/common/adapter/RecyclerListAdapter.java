package common.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

import ui.adapter.ViewHolder;

/**
 * RecyclerView adapter over a list. Subclasses give the row layout for a view type
 * (getLayoutRes, or getLayoutId) and fill a row (bindItem, or convert). Rows whose layout is a
 * data binding layout get their binding; other rows get null.
 */
public abstract class RecyclerListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    protected Context context;
    protected List<T> items;
    private LayoutInflater inflater;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    public RecyclerListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /** Row layout for a view type. */
    public int getLayoutRes(int viewType) {
        return getLayoutId(viewType);
    }

    /** Row layout for a view type, for subclasses that name it this way. */
    public int getLayoutId(int viewType) {
        return 0;
    }

    /** Fills one row. */
    public void bindItem(ViewHolder holder, ViewDataBinding binding, T item, int position) {
        convert(holder, binding, item, position);
    }

    /** Fills one row, for subclasses that name it this way. */
    public void convert(ViewHolder holder, ViewDataBinding binding, T item, int position) {
    }

    /** Called when a row is recycled. */
    public void recycleHolder(ItemViewHolder holder) {
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = getLayoutRes(viewType);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutRes, parent, false, DataBindingUtil.getDefaultComponent());
        View itemView = binding != null ? binding.getRoot() : inflater.inflate(layoutRes, parent, false);
        return new ItemViewHolder(itemView, binding);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        bindItem(holder.getHelper(), holder.getBinding(), getItem(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(null, v, pos, getItemId(pos));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    int pos = holder.getLayoutPosition();
                    return itemLongClickListener.onItemLongClick(null, v, pos, getItemId(pos));
                }
                return false;
            }
        });
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
        recycleHolder(holder);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    /** Replaces the list and redraws. */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Removes one row and redraws. */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
