/*
 * Binds each featured goods item through binding variable 98. It then writes a description that
 * starts with spaces, so the goods name begins after the category label.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsEntity;

import java.util.List;

import android.databinding.ViewDataBinding;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

public class FirstGoodsAdapter extends RecyclerListAdapter<GoodsEntity> {


    public FirstGoodsAdapter(Context context, List<GoodsEntity> items) {
        super(context, items);
    }


    @Override
    public int getLayoutRes(int pos) {
        return R.layout.list_item_first_goods;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, GoodsEntity bindingItem, int position) {
        binding.setVariable(98,bindingItem);
        binding.executePendingBindings();
        // indent the description past the category label
        String left = "";
        // Adds four spaces per character of the category name, and four more are appended below. A
        // two-character category gives 8 + 4 = 12 spaces before the name. A null category name
        // throws here.
        for(int i= 0 ; i < bindingItem.getCategoryName().length()  ; i++){
            left = left + "    ";
        }
        TextView descTv = (TextView) holder.findView(R.id.desc_tv);
        descTv.setText(left.concat("    ").concat(bindingItem.getName()));
    }
}
