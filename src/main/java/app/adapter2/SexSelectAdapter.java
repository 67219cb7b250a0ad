/*
 * Shows a grid of image-and-text options with one highlighted as selected. The click listener set
 * in the constructor stores the tapped position and rebinds every row. bindItem compares each
 * row's position with the stored one to pick the line visibility and background colour. The field
 * starts at 0, so the first item is highlighted before any tap.
 */
package app.adapter2;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.entity.ImageAndText;

import common.adapter.RecyclerListAdapter;

import java.util.List;

import ui.adapter.ViewHolder;

public class SexSelectAdapter extends RecyclerListAdapter<ImageAndText> {

    public SexSelectAdapter(Context context, List<ImageAndText> list) {
        super(context, list);
        setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                setSelectedPosition(position);
            }
        });
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.ease_grid_item_select_sex;
    }


    /**
     * Index of the highlighted item, with no range check. A value outside the list highlights no
     * row.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding viewDataBinding, ImageAndText bean, int position) {

        holder.setText4(R.id.sex_text_tv, bean.getText());


        ImageView imageView = holder.findView(R.id.sex_img);
        // A resource id of 0 means the item has no image, so the view is hidden with GONE and
        // takes no space.
        if (bean.getResImg() != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(bean.getResImg());
        }else {
            imageView.setVisibility(View.GONE);
        }

        View lineView = holder.findView(R.id.sex_line_view);
        View itemView = holder.findView(R.id.item);

        if (selectedPosition == position) {
            lineView.setVisibility(View.VISIBLE);
            itemView.setBackgroundColor(getContext().getResources().getColor(R.color.select_sex));
        }else {
            // INVISIBLE rather than GONE keeps the line's space reserved in unselected rows.
            lineView.setVisibility(View.INVISIBLE);
            itemView.setBackgroundColor(getContext().getResources().getColor(R.color.partial_white_text));
        }

    }
}
