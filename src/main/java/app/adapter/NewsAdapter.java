/*
 * Renders news entries. Entries whose ishot is "2" use list_item_news_advertising, and all others
 * use list_item_news_list; the entry is bound into whichever layout was chosen.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewsEntity;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class NewsAdapter extends RecyclerListAdapter<NewsEntity> {

    public NewsAdapter(Context context, List<NewsEntity> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Null or any other ishot value falls to type 1, the ordinary list row.
        return "2".equals(getItem(position).getIshot()) ? 0 : 1;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return viewType == 0 ? R.layout.list_item_news_advertising : R.layout.list_item_news_list;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, NewsEntity entity, int position) {
        // Both layouts read the entry from binding variable 118.
        binding.setVariable(118, entity);
        binding.executePendingBindings();
    }
}
