/*
 * Grid form of the news list: every cell uses list_item_news_list and gets its entry through the
 * holder's data binding.
 */
package app.adapter;

import android.content.Context;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewsEntity;
import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

import java.util.List;

public class NewsGridAdapter extends BaseListAdapter<NewsEntity> {
	public NewsGridAdapter(Context context, List<NewsEntity> list) {
		super(context, list, R.layout.list_item_news_list);
	}

	@Override
	public void convert(CommonViewHolder holder, NewsEntity item) {
		// The binding runs immediately so a reused cell shows this entry at once.
		holder.getBinding().setVariable(118, item);
		holder.getBinding().executePendingBindings();
	}
}
