package common.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ui.adapter.ViewHolder;

/**
 * Row holder of RecyclerListAdapter: keeps the row's view cache (ui.adapter.ViewHolder) and the
 * row's data binding (null when the row layout is not a binding layout).
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final ViewHolder helper;
    private final ViewDataBinding binding;

    public ItemViewHolder(View itemView, ViewDataBinding binding) {
        super(itemView);
        this.helper = ViewHolder.get(itemView);
        this.binding = binding;
    }

    public ViewHolder getHelper() {
        return helper;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
