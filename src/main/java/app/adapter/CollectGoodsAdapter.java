/*
 * Binds each collected goods item to its row through binding variable 67. It then overwrites the
 * price text with MoneyUtil.format applied twice, the second time with 12.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.util.MoneyUtil;

import java.util.List;

import android.databinding.ViewDataBinding;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

public class CollectGoodsAdapter extends RecyclerListAdapter<GoodsEntity> {


    public CollectGoodsAdapter(Context context, List<GoodsEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.list_item_goods_collect;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, final GoodsEntity goodsEntity, int position) {

        binding.setVariable(67, goodsEntity);
        // Applying the bindings now, instead of on the next frame, keeps a later binding pass from
        // replacing the manual price text set below.
        binding.executePendingBindings();
        TextView price = (TextView)holder.findView(R.id.tv_price);
        price.setText(MoneyUtil.format(MoneyUtil.format(goodsEntity.getPrice()),12));

    }
}
