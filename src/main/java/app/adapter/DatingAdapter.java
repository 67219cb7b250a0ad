/*
 * Shows dating entries in a RecyclerView purely through data binding. Each row's entity goes into
 * binding variable 98, and executePendingBindings applies it at once so a recycled row shows the
 * new item before it is drawn.
 */
package app.adapter;

import android.content.Context;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.DatingEntity;

import java.util.List;

import android.databinding.ViewDataBinding;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

public class DatingAdapter extends RecyclerListAdapter<DatingEntity> {


    public DatingAdapter(Context context, List<DatingEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.list_item_dating;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, final DatingEntity bindingItem, int position) {
        binding.setVariable(98, bindingItem);
        binding.executePendingBindings();
    }

}
