/*
 * Shows one placeholder row per list element. The strings themselves are never read, so only the
 * list's size decides how many empty-state rows appear.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.ImageLoader;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

/**
 * 无数据的Adapater
 */
public class NoDataAdapter extends RecyclerListAdapter<String> {
    public NoDataAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_reply_no_data;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding bind, String item, int position) {
        // Every row loads the same my_topic_no_data image resource into no_data_img on each bind.
        ImageView imgView    = (ImageView) holder.findView(R.id.no_data_img);
        ImageLoader.loadResourceId(getContext(),imgView, R.mipmap.my_topic_no_data);
    }
}
