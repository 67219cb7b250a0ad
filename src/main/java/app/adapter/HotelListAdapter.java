package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelEntity;

import java.util.List;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

/**
 * Hotel rows (search results and collected hotels), bound through list_item_hotel.
 */
public class HotelListAdapter extends RecyclerListAdapter<HotelEntity> {

    public HotelListAdapter(Context context, List<HotelEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_hotel;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, HotelEntity item, int position) {
        binding.setVariable(98, item);
        binding.executePendingBindings();
    }
}
