/*
 * Lists map search results (PoiInfo) through data binding and shows the sel_img marker only on the
 * row at selectedIndex.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.baidu.mapapi.search.core.PoiInfo;

import android.databinding.ViewDataBinding;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class PoiAdapter extends RecyclerListAdapter<PoiInfo> {

    /**
     * Starts at -1, which matches no position, so no row is marked until setSelectedIndex is
     * called; setting the index does not redraw rows by itself.
     */
    int selectedIndex = -1;

    public PoiAdapter(Context context, List<PoiInfo> entities) {
        super(context, entities);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Call this only after a selection has been set, because the initial -1 is not a list
     * position.
     */
    public PoiInfo getSelectedItem(){
        return getItem(selectedIndex);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_poi;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, PoiInfo entity, int position) {
        binding.setVariable(98, entity);
        binding.executePendingBindings();

        ImageView selImg = (ImageView) holder.findView(R.id.sel_img);
        if (position == selectedIndex) {
            selImg.setVisibility(View.VISIBLE);
        } else {
            selImg.setVisibility(View.GONE);
        }
    }
}
