/*
 * Binds hotel room standard entities to list rows and reports taps on each row's reserve button,
 * with the row position, through an AdapterView.OnItemClickListener. getBreakfastLabel turns a
 * breakfast flag into label text.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelStandardEntity;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class HotelStandardAdapter extends RecyclerListAdapter<HotelStandardEntity> {
    private AdapterView.OnItemClickListener itemClickListener2;
    public HotelStandardAdapter(Context context, List<HotelStandardEntity> items) {
        super(context, items);
    }

    /**
     * Set this before rows are bound. Rows bound while it is null get no reserve click handler
     * until they are bound again.
     */
    public void setItemClickListener2(AdapterView.OnItemClickListener itemClickListener2){
        this.itemClickListener2 = itemClickListener2;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_hotel_standard;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, HotelStandardEntity item,final  int position) {
        binding.setVariable(98, item);
        binding.executePendingBindings();

        final View reserveBtn = holder.findView(R.id.reserve_btn);


        if (itemClickListener2 != null) {
            reserveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No AdapterView exists here, so null is passed as the parent. The reserve
                    // button's view id is passed as the id argument, and the position is the one
                    // captured when the row was bound.
                    itemClickListener2.onItemClick(null,reserveBtn,position,reserveBtn.getId());
                }
            });
        }


    }

    /**
     * "1" gives the with-breakfast text, "2" the without-breakfast text, and any other value, null
     * included, an empty string.
     */
    public static String getBreakfastLabel(String isBreakfast){
        if ("1".equals(isBreakfast)){
            return "含早";
        }
        if ("2".equals(isBreakfast)){
            return "不含早";
        }
        return "";
    }
}
