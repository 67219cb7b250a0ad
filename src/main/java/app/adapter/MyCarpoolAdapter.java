/*
 * Shows carpool user rows with a single-choice radio button and tracks the chosen row by its
 * adapter position in checkedPosition. A tap on a row's radio button, or a call to
 * setCheckedPosition, stores the position and redraws every row so only that row shows as checked.
 * A tap then also passes the click on to the optional clickListener. getCheckedItem reads the
 * stored position back through getItem.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyCarpoolUserInfo;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class MyCarpoolAdapter extends RecyclerListAdapter<MyCarpoolUserInfo> {

    private View.OnClickListener clickListener;
    /**
     * -1 marks that no row is chosen; getCheckedItem hands this value to getItem unchanged.
     */
    private int checkedPosition = -1;

    public MyCarpoolAdapter(Context context, List<MyCarpoolUserInfo> entities) {
        super(context, entities);
    }
    public void setCheckedPosition(int position){
        checkedPosition = position;
        notifyDataSetChanged();
    }
    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }
    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_my_carpool_user;
    }

    @Override
    public void bindItem(final ViewHolder viewHolder, ViewDataBinding binding, MyCarpoolUserInfo entity, final int position) {
        // 98 is the generated data binding variable id for the item
        binding.setVariable(98, entity);
        binding.executePendingBindings();
        TextView countTv = (TextView) viewHolder.findView(R.id.count_tv);
        // Type "1" rows show the rider count (乘车N人); any other type, null included, shows the free
        // seats, e.g. getNullCount 3 gives 空余3座.
        if ("1".equals(entity.getType())){
            countTv.setText("乘车"+entity.getCount()+"人");
        }else {
            countTv.setText("空余"+entity.getNullCount()+"座");
        }

        final RadioButton selectRb = (RadioButton) viewHolder.findView(R.id.select_item_rb);
        // Both branches are needed because views are recycled: a view that was checked for an
        // earlier row must be cleared when it shows another row.
        if (checkedPosition == position){
            selectRb.setChecked(true);
        }else {
            selectRb.setChecked(false);
        }
        selectRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedPosition = position;
                // The full redraw unchecks the previously chosen row, which is held by a different
                // view.
                notifyDataSetChanged();
                if (clickListener != null){
                    clickListener.onClick(view);
                }
            }
        });
    }
    public int getCheckedPosition(){
        return checkedPosition;
    }
    public MyCarpoolUserInfo getCheckedItem(){
        return getItem(checkedPosition);
    }
}
