/*
 * Shows a grid of star options with multi-select. The selection is a map from row position to
 * entity, kept by this adapter and read back through getSelectedStars. Tapping position 0 clears
 * the selection instead of selecting that row, and selectByLevels can pre-select rows whose level
 * matches given strings.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.StarEntity;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description  星标Adapter
 */
public class StarAdapter extends RecyclerListAdapter<StarEntity> {
    /**
     * Keyed by position, so membership means the row at that position is selected; the entity is
     * kept alongside for getSelectedStars.
     */
    private Map<Integer, StarEntity> selected = new HashMap<>();

    public StarAdapter(Context context, List<StarEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.grid_item_start;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding databinding, final StarEntity item, final int position) {
        final TextView textView = (TextView) holder.findView(R.id.textview);
        textView.setText(item.getName());
        // The selected state is set on every bind so recycled views don't keep a previous row's
        // highlight.
        if (selected.containsKey(position)) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelect(position, item);
            }
        });
    }

    private void toggleSelect(int position, StarEntity item) {
        // Every branch rebinds the whole grid, since clearing can change every row.
        if (position == 0) {
            selected.clear();
            notifyDataSetChanged();
        } else if (selected.containsKey(position)) {
            selected.remove(position);
            notifyDataSetChanged();
        } else {
            selected.put(position, item);
            notifyDataSetChanged();
        }
    }

    public List<StarEntity> getSelectedStars() {
        // Order follows HashMap iteration, which is not guaranteed to match row order.
        return new ArrayList<StarEntity>(selected.values());
    }

    /**
     * 根据星评等级选取对应的星标
     */
    public void selectByLevels(List<String> lvs) {
        // Adds to the existing selection without clearing it; a null list does nothing. For
        // example, levels "3" and "5" select every row whose level equals either string.
        if (lvs != null) {
            for (int i = 0; i < getItemCount(); i++) {
                for (int j = 0; j < lvs.size(); j++) {
                    if (lvs.get(j).equals(getItem(i).getLevel())) {
                        selected.put(i, getItem(i));
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
