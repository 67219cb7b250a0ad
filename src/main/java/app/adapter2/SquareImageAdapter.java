/*
 * Fills a grid of SquareImage cells, one per string in the list, by passing each string and its
 * cell to ImageLoader.loadWithErrorImage. There is no click handling or other state.
 */
package app.adapter2;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.widget.ninegridimageview.SquareImage;

import common.adapter.RecyclerListAdapter;

import java.util.List;

import ui.adapter.ViewHolder;

public class SquareImageAdapter extends RecyclerListAdapter<String> {
    public SquareImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.ease_grid_item_square;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding viewDataBinding, String bean, int position) {
        // The layout's img view must be a SquareImage, because the lookup result is assigned
        // straight to that type.
        SquareImage imageView = holder.findView(R.id.img);
        ImageLoader.loadWithErrorImage(getContext(), imageView, bean);
    }
}
