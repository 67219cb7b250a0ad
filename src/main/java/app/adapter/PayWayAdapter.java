/*
 * Lists payment methods, each with an icon and a radio image. Only the row whose position equals
 * selectedIndex is shown checked. setSelectedIndex only stores the index, so the caller must
 * refresh the list for the change to appear.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PayWayEntity;

import android.databinding.ViewDataBinding;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class PayWayAdapter extends RecyclerListAdapter<PayWayEntity>{

    /**
     * An int field starts at 0, so the first method shows as chosen until setSelectedIndex is
     * called.
     */
    private int selectedIndex;

    public PayWayAdapter(Context context, List<PayWayEntity> entities) {
        super(context, entities);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_pay_way;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, PayWayEntity entity, int position) {
        binding.setVariable(134, entity);
        binding.executePendingBindings();

        ((ImageView)holder.findView(R.id.pay_way_img)).setImageResource(entity.getImg());
        ImageView checkImg = (ImageView) holder.findView(R.id.pay_way_check);

        //默认第一个选中
        if(position == 0){
            checkImg.setImageResource(R.mipmap.radio_on);
        }

        // This branch sets the final icon for every row, including position 0.
        if (selectedIndex == position) {
            checkImg.setImageResource(R.mipmap.radio_on);
        } else {
            checkImg.setImageResource(R.mipmap.balance_check_false);
        }
    }

    public void setSelectedIndex(int position){
        this.selectedIndex = position;
    }
}
