/*
 * Shows a goods item's detail images one per row, loading each image path into the row's ImageView
 * through ImageLoader.loadWithErrorImage. The binding object is not used.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.util.ImageLoader;

import java.util.List;

import android.databinding.ViewDataBinding;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

public class GoodsDetailImageAdapter extends RecyclerListAdapter<ImageEntity> {


    public GoodsDetailImageAdapter(Context context, List<ImageEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.list_item_goods_detail_image;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, final ImageEntity entity, int position) {

        ImageView imageView = (ImageView) holder.findView(R.id.img);
        ImageLoader.loadWithErrorImage(getContext(),imageView,entity.getImgPath());
    }


}
