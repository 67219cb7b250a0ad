/*
 * Fills each grid cell with one hotel picture, loaded from the entity's image path into the cell's
 * hotel_image_img view; HotelImageListAdapter makes one of these per picture group.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelImageEntity;
import com.aw.citycommunity.util.ImageLoader;

import java.util.List;

import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

/**
 * Grid of hotel pictures.
 */
public class HotelImageGridAdapter extends BaseListAdapter<HotelImageEntity> {

    public HotelImageGridAdapter(Context context, List<HotelImageEntity> items) {
        super(context, items, R.layout.grid_item_hotel_image);
    }

    @Override
    public void bindItem(CommonViewHolder holder, HotelImageEntity item) {
        ImageView imageView = holder.findView(R.id.hotel_image_img);
        // Uses the 200-size loader, as the cells are small thumbnails.
        ImageLoader.loadImage200(getContext(), imageView, item.getImgPath());
    }
}
