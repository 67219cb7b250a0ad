/*
 * Gives each rent-or-purchase request entry a row inflated from list_item_my_purchase. The
 * RecyclerListAdapter base handles the list, inflation and row count.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

/**
 * 求租求购适配器
 */

public class RentPurchaseAdapter extends RecyclerListAdapter<RentPurchaseEntity> {
    public RentPurchaseAdapter(Context context, List<RentPurchaseEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes(int viewType) {
        // A single layout serves every row, since this adapter defines no view types.
        return R.layout.list_item_my_purchase;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding bind, RentPurchaseEntity item, int position) {
    }
}
