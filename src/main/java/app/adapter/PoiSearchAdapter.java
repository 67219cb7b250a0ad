/*
 * Recycler adapter for Baidu map PoiInfo results, with one list_item_poi row per item. Two indexes
 * held by the adapter decide each row's extras at bind time: selectedPosition shows the check
 * image on one row, and historyPosition shows the history block with its clear button on one row.
 * Both are plain fields, so a change appears only when rows are bound again.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

/**
 * 搜索适配器
 *
 */
public class PoiSearchAdapter extends RecyclerListAdapter<PoiInfo> {
    public PoiSearchAdapter(Context context, List<PoiInfo> items, int historyPosition) {
        super(context, items);
        this.historyPosition = historyPosition;
    }

    private View.OnClickListener clickListener;

    public void setClearClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The value -1 matches no row, so no check image shows until an index is set.
     */
    int selectedPosition = -1;

    private int historyPosition;//清空历史位置

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getLayoutRes(int index) {
        return R.layout.list_item_poi;
    }

    /**
     * historyPosition is updated before the list goes to setItems, so any rows bound as a result
     * already see the new index.
     */
    public void setData(List<PoiInfo> items, int historyPosition) {
        this.historyPosition = historyPosition;
        super.setItems(items);
    }


    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, PoiInfo item, int position) {
        binding.setVariable(98, item);
        binding.executePendingBindings();

        ImageView sel_img = (ImageView) holder.findView(R.id.sel_img);

        if (position == selectedPosition) {
            sel_img.setVisibility(View.VISIBLE);
        } else {
            sel_img.setVisibility(View.GONE);
        }

        View history_view = holder.findView(R.id.history_view);
        View clear_tv = holder.findView(R.id.clear_tv);

        if (historyPosition == position) {
            history_view.setVisibility(View.VISIBLE);
            if (clickListener != null) {
                clear_tv.setOnClickListener(clickListener);
            }
        } else {
            history_view.setVisibility(View.GONE);
        }
    }
}
