/*
 * Fills each grid cell of grid_item_my_publish with an entry's description text and a drawable
 * loaded from the entry's resource id. The drawable is sized 26dp by 26dp.
 */
package app.adapter;

import android.content.Context;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MyPublishEntity;
import com.aw.citycommunity.widget.SquareDrawableTextView;
import com.zenriren.util.phone.DensityUtil2;
import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

import java.util.List;

public class MyPublishAdapter extends BaseListAdapter<MyPublishEntity> {
    public MyPublishAdapter(Context context, List<MyPublishEntity> list) {
        super(context, list,R.layout.grid_item_my_publish);
    }

    @Override
    public void convert(CommonViewHolder holder, MyPublishEntity item) {
        SquareDrawableTextView user_icon = (SquareDrawableTextView) holder.findView(R.id.square_tv);
        // Converts 26dp to pixels for the current screen density. The same pixel value is used for
        // both the width and the height of the drawable.
        int dp = DensityUtil2.dip2px(getContext(), 26.0F);
        user_icon.setText(item.getDes());
        // getDrawable resolves the entry's resource id against the context's resources. The
        // drawable is passed with the flag 1 and the square pixel size.
        user_icon.setDrawable(1,getContext().getResources().getDrawable(item.getRes()),dp,dp);
    }
}
