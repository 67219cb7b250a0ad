/*
 * Lists payment methods with a radio image for the row at selectedIndex, as PayWayAdapter does,
 * and can show one method as disabled. The method whose id is 3 is greyed out with a tip when the
 * balance given at construction is greater than ChatApplication's getDistance() value.
 * setSelectedIndex only stores the index, so the caller refreshes the list.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.PayWayEntity;

import android.databinding.ViewDataBinding;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class PayWayQrAdapter extends RecyclerListAdapter<PayWayEntity> {

    private int selectedIndex;

    /**
     * Fixed at construction and compared on every bind of the method with id 3.
     */
    private double balance;

    public PayWayQrAdapter(Context context, List<PayWayEntity> entities, double balance) {
        super(context, entities);
        this.balance = balance;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_qrcode_pay_way;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, PayWayEntity entity, int position) {
        binding.setVariable(134, entity);
        binding.executePendingBindings();

        ImageView img = (ImageView) holder.findView(R.id.pay_way_img);
        img.setImageResource(entity.getImg());
        TextView name = (TextView) holder.findView(R.id.pay_way_name_tv);
        TextView disableTip = (TextView) holder.findView(R.id.not_enough_money_tv);

        ImageView checkImg = (ImageView) holder.findView(R.id.pay_way_check);
        //默认第一个选中
        if (position == 0) {
            checkImg.setImageResource(R.mipmap.radio_on);
        }

        if (selectedIndex == position) {
            checkImg.setImageResource(R.mipmap.radio_on);
        } else {
            checkImg.setImageResource(R.mipmap.radio_off);
        }

        //余额不足
        if (entity.getId() == 3 && balance > ChatApplication.getInstance().getDistance()) {
            // The disabled look is applied after the selection icon, so radio_disable replaces
            // radio_on even on the selected row. The else branch resets the tip and the alpha for
            // recycled rows but keeps the icon chosen above.
            disableTip.setVisibility(View.VISIBLE);
            img.setAlpha(0.5f);
            name.setAlpha(0.5f);
            checkImg.setImageResource(R.mipmap.radio_disable);
        } else {
            disableTip.setVisibility(View.GONE);
            img.setAlpha(1f);
            name.setAlpha(1f);
        }
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }
}
