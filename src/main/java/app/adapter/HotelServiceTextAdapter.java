/*
 * Lists hotel service names as plain text, showing at most the first three.
 */
package app.adapter;

import android.content.Context;

import com.aw.citycommunity.R;

import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

import java.util.List;

public class HotelServiceTextAdapter extends BaseListAdapter<String>  {

    public HotelServiceTextAdapter(Context context, List<String> items) {
        super(context, items, R.layout.list_item_hotel_service_text);
    }

    @Override
    public void bindItem(CommonViewHolder holder, String item) {
        holder.setText2(R.id.text_tv, item);
    }

    @Override
    public int getCount() {
        // Caps the row count at three: a list of five items shows three rows, and a list of two
        // shows two.
        return super.getCount() <= 3 ? super.getCount() : 3;
    }

}
