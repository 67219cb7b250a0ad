/*
 * Shows strings in a drop-down row layout and highlights the row chosen through
 * setSelectedPosition with a selected text color and background. The selection starts at 0, so the
 * first row is highlighted until it is changed.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.aw.citycommunity.R;

import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

import java.util.List;

public class DropDownAdapter extends BaseListAdapter<String> {

    private Context context2;
    private List<String> items2;
    /**
     * A value of -1 skips styling entirely, leaving whatever colors the row view already had.
     */
    private int selectedPosition = 0;

    public DropDownAdapter(Context context, List<String> items) {
        super(context, items,R.layout.item_default_drop_down);
        context2 = context;
        items2 = items;
    }

    public void setSelectedPosition(int pos){
        selectedPosition = pos;
        // Rebinds every row so the old highlight is cleared and the new one is drawn.
        this.notifyDataSetChanged();
    }

    @Override
    public void bindItem(CommonViewHolder holder, String item) {

        TextView text = holder.findView(R.id.text);
        text.setText(item);

        if (selectedPosition!=-1) {
            if (selectedPosition == holder.getPosition()) {
                text.setTextColor(context2.getResources().getColor(R.color.drop_down_selected));
                text.setBackgroundResource(R.color.check_bg);
            } else {
                text.setTextColor(context2.getResources().getColor(R.color.partial_gray));
                text.setBackgroundResource(R.color.white);
            }
        }

    }
}
