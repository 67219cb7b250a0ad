package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelEntity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

/**
 * Hotel rows (search results and collected hotels), bound through list_item_hotel.
 */
public class HotelListAdapter extends RecyclerListAdapter<HotelEntity> {

    /**
     * Star code to label, in filter-row order; the first entry (no code) means no level filter.
     * The codes are those of StarPriceDialog.
     */
    private static final Map<String, String> STAR_LEVELS = new LinkedHashMap<>();

    static {
        STAR_LEVELS.put("", "不限");
        STAR_LEVELS.put("1", "经济型");
        STAR_LEVELS.put("2", "二星");
        STAR_LEVELS.put("3", "三星/舒适");
        STAR_LEVELS.put("4", "四星/高档");
        STAR_LEVELS.put("5", "五星/豪华");
    }

    public static Map<String, String> getStarLevelMap() {
        return STAR_LEVELS;
    }

    /**
     * The star code of a label from getStarLevelMap(); null for an unknown label.
     */
    public static String getStarCode(String label) {
        for (Map.Entry<String, String> entry : STAR_LEVELS.entrySet()) {
            if (entry.getValue().equals(label)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public HotelListAdapter(Context context, List<HotelEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_hotel;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, HotelEntity item, int position) {
        binding.setVariable(98, item);
        binding.executePendingBindings();
    }
}
