/*
 * Shows a fixed no-reply image in every row. The String items only set how many rows appear; their
 * text is never read.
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

public class ReplyNoDataAdapter extends RecyclerListAdapter<String> {


    public ReplyNoDataAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_reply_no_data;
    }


    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, String item, int position) {
        ImageView imageView = (ImageView) holder.findView(R.id.no_data_img);
        // The same resource image is loaded for every position, whatever the item holds.
        ImageLoader.loadResourceId(getContext(),imageView, R.mipmap.reply_no_data);
    }
}
