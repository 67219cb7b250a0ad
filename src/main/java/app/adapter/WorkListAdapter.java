/*
 * Lists WorkEntity rows in a RecyclerView using the list_item_work layout.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.WorkEntity;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class WorkListAdapter extends RecyclerListAdapter<WorkEntity> {
	public WorkListAdapter(Context context, List<WorkEntity> items) {
		super(context, items);

	}

	@Override
	public int getLayoutRes(int type) {
		return R.layout.list_item_work;
	}

	/**
	 * Sets nothing on the row, so its views keep the layout defaults or the values left by a
	 * previous bind.
	 */
	@Override
	public void bindItem(ViewHolder holder, ViewDataBinding binding, WorkEntity item, int position) {

	}

}
