/*
 * Binds one row per picture group: the group's name comes from the type code of its first picture,
 * and the row's MaxGridView gets a fresh HotelImageGridAdapter over that group. A picture tap
 * gathers the group's image paths and opens PictureBigActivity on them at the tapped index.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelImageEntity;
import com.aw.citycommunity.widget.picturebig.PictureBigActivity;
import com.zenriren.view.MaxGridView;

import java.util.ArrayList;
import java.util.List;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

/**
 * All hotel pictures, one row per group (exterior, lobby, rooms, facilities): the group's name
 * and a grid of its pictures. A tap on a picture opens the picture browser on that group.
 */
public class HotelImageListAdapter extends RecyclerListAdapter<List<HotelImageEntity>> {
    /**
     * Indexed by type code minus one: type "1" gives 外观 and type "4" gives 公共设施.
     */
    private static final String[] GROUP_NAMES = {"外观", "大厅", "客房", "公共设施"};

    public HotelImageListAdapter(Context context, List<List<HotelImageEntity>> groups) {
        super(context, groups);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_hotel_image_group;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, final List<HotelImageEntity> group, int position) {
        holder.setText4(R.id.hotel_image_group_tv, groupName(group));
        MaxGridView gridView = holder.findView(R.id.hotel_image_grid);
        // A new grid adapter on every bind, so a recycled row shows its new group and not the old
        // one.
        gridView.setAdapter(new HotelImageGridAdapter(getContext(), group));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The paths follow the same list the grid adapter shows, so the grid index lines
                // up with the browser position.
                ArrayList<String> uris = new ArrayList<>();
                for (HotelImageEntity image : group) {
                    uris.add(image.getImgPath());
                }
                Intent intent = new Intent(getContext(), PictureBigActivity.class);
                intent.putExtra(PictureBigActivity.EXTRA_PICTURE_URIS, uris);
                intent.putExtra(PictureBigActivity.EXTRA_POSITION, index);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Only the first picture's type counts. A null or empty group gives "", and so does a type
     * outside "1" to "4"; for example "3" matches at i = 2 and gives 客房, while "03" matches
     * nothing, as the codes are compared as strings.
     */
    private static String groupName(List<HotelImageEntity> group) {
        if (group == null || group.isEmpty()) {
            return "";
        }
        String type = group.get(0).getType();
        for (int i = 0; i < GROUP_NAMES.length; i++) {
            if (String.valueOf(i + 1).equals(type)) {
                return GROUP_NAMES[i];
            }
        }
        return "";
    }
}
