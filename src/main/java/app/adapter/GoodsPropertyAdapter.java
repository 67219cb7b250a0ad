/*
 * Lists a goods item's property groups, each row showing the group name and its values as a tag
 * cloud. Tapping a tag reports both the row position and the tag index to the listener set with
 * setPropertyTagClickListener.
 */
package app.adapter;

import android.content.Context;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsPropertyEntity;
import com.aw.citycommunity.entity.GoodsPropertyValueEntity;
import com.aw.citycommunity.widget.TagCloudView;

import java.util.ArrayList;
import java.util.List;

import android.databinding.ViewDataBinding;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

public class GoodsPropertyAdapter extends RecyclerListAdapter<GoodsPropertyEntity> {


    public GoodsPropertyAdapter(Context context, List<GoodsPropertyEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.list_item_goods_property;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, final GoodsPropertyEntity entity, final int position) {
        holder.setText4(R.id.property_name_tv, entity.getPropertyName());
        TagCloudView mTag = (TagCloudView) holder.findView(R.id.property_tag_view);
        List<String> tags = new ArrayList<>();
        // Tags keep the order of getShoppingPropertyValues, so a tag index from the cloud is also
        // the index into that list. A null value list throws here.
        for (GoodsPropertyValueEntity pro : entity.getShoppingPropertyValues()) {
            tags.add(pro.getName());
        }
        mTag.setTags(tags);
        mTag.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(final int propertyPosiiton) {
                // The listener is read on each tap, so one set later still works; with none set,
                // the tap is dropped.
                if(tagClickListener != null){
                    tagClickListener.onClick(position,propertyPosiiton);
                }

            }
        });
    }

    private OnPropertyTagClickListener tagClickListener;

    public interface OnPropertyTagClickListener {
        /**
         * categoryNameIndex is the row position captured when the row was bound, and
         * propertyPosition is the tapped tag's index.
         */
        void onClick(int categoryNameIndex, int propertyPosition);
    }

    public void setPropertyTagClickListener(OnPropertyTagClickListener listener) {
        this.tagClickListener = listener;
    }
}
