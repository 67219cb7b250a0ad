/*
 * Shows a new-house image set with two row layouts. Entries whose isHousetype is "1" get view type
 * 0 and list_item_new_house_image; all others, including null, get type 1 and
 * list_item_new_house_photo.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewHouseImageEntity;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

/**
 * 新房图集Adapter
 */
public class NewHouseImageAdapter extends RecyclerListAdapter<NewHouseImageEntity> {

    public NewHouseImageAdapter(Context context, List<NewHouseImageEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return viewType == 0 ? R.layout.list_item_new_house_image :
                R.layout.list_item_new_house_photo;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        String typeString = getItem(position).getIsHousetype();
        if (!"1".equals(typeString)) {
            type = 1;
        }
        return type;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, NewHouseImageEntity entity, int position) {
        // Both layouts take the entry as binding variable 98.
        binding.setVariable(98, entity);
        binding.executePendingBindings();

    }
}
