/*
 * Gives the base list adapter its hotel review row layout and fills each row by handing the review
 * to the row's data binding.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelCommentEntity;

import java.util.List;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

/**
 * Hotel review rows, bound through list_item_hotel_comment.
 */
public class HotelCommentAdapter extends RecyclerListAdapter<HotelCommentEntity> {

    public HotelCommentAdapter(Context context, List<HotelCommentEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_hotel_comment;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, HotelCommentEntity item, int position) {
        binding.setVariable(98, item);
        // Runs the binding now rather than on the next frame, so a reused row never shows the
        // previous review first.
        binding.executePendingBindings();
    }
}
