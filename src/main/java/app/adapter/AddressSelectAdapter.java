/*
 * Shows each address entity in a row inflated from item_address_select. The RecyclerListAdapter
 * base inflates the rows and passes each one to convert along with its data binding.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.AddressEntity;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

/**
 * 选择地址的Adapter
 */

public class AddressSelectAdapter extends RecyclerListAdapter<AddressEntity> {


    public AddressSelectAdapter(Context context, List<AddressEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_address_select;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, AddressEntity item, int position) {
        // The entity goes into binding variable 2, and pending bindings run at once so a reused
        // row shows this address before it is drawn.
        binding.setVariable(2, item);
        binding.executePendingBindings();
    }
}
