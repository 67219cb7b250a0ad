/*
 * Binds image entities into a list. For each row, the base adapter hands over a holder and an
 * entity, and bindItem loads the entity's image path into list_item_circle_detail_img with
 * ImageLoader.loadDirect.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.util.ImageLoader;
import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

import java.util.List;

public class ImageListAdapter extends BaseListAdapter<ImageEntity> {

    private Context context3;
    private LayoutInflater inflater2;

    private List<ImageEntity> items3;
    private int layoutId;


    public ImageListAdapter(Context context, List<ImageEntity> items, int layoutId) {
        super(context, items, layoutId);
        this.context3 = context;
        this.items3 = items;
        this.layoutId = layoutId;
        inflater2 = LayoutInflater.from(context);
    }

    @Override
    public void bindItem(CommonViewHolder holder, ImageEntity item) {
        ImageView img = (ImageView) holder.findView(R.id.list_item_circle_detail_img);
        // Each bind reloads the image, so a recycled row shows the current entity's picture.
        ImageLoader.loadDirect(context3, img, item.getImgPath());
    }

}
