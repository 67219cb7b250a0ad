/*
 * Renders circle catalog types as a list of text labels, each showing the text BizUtils derives
 * from the item's catalog id. The row whose position equals selectedPosition gets the checked
 * border and light text, and every other row gets the plain border and gray text. The selection is
 * only a stored index, written by setSelectedPosition and read during convert.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.util.BizUtils;

import java.util.List;

import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

public class CircleTypeAdapter extends BaseListAdapter<CirclesEntity> {

    private LayoutInflater inflater;
    private Context context;
    private List<CirclesEntity> items;
    private int layoutId;

    public CircleTypeAdapter(Context context, List<CirclesEntity> items, int layoutId) {
        super(context, items, layoutId);
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, CirclesEntity item) {
        TextView textView = (TextView) viewHolder.findView(R.id.list_circle_type_tv);
        textView.setText(BizUtils.getCircleTypeText(item.getCatalogId()));
        // Both branches set background and color, so a recycled row never keeps the other state's
        // look.
        if(selectedPosition == viewHolder.getPosition()){
            textView.setBackgroundResource(R.drawable.circle_type_border_check);
            textView.setTextColor(getContext().getResources().getColor(R.color.partial_white_text));
        }else{
            textView.setTextColor(getContext().getResources().getColor(R.color.super_gray));
            textView.setBackgroundResource(R.drawable.circle_type_border);
        }

    }
    /**
     * Only stores the index; the highlight moves when rows are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }
    /**
     * Starts at 0, so the first row is highlighted until another position is set.
     */
    private int selectedPosition;
}
