/*
 * Binds a list of blocked users into rows that show the nickname and the avatar, and sends taps on
 * a row's avatar and on its restore text to one shared click listener. Each bound view stores its
 * row position as a tag. An avatar tap opens that user's friend detail page. A restore tap is
 * passed on to the item click listener set through setOnItemClickListener, if one has been set.
 */
package app.adapter2;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.CircleImageView;
import common.adapter.RecyclerListAdapter;
import listener.SafeClickListener;
import ui.adapter.ViewHolder;

import java.util.List;

public class BlackListAdapter extends RecyclerListAdapter<UserEntity> {

    private AdapterView.OnItemClickListener itemClickListener;

    public BlackListAdapter(Context context, List<UserEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.em_list_item_black_list;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding itemView, UserEntity item, int position) {
        holder.setText4(R.id.black_list_name_tv, item.getNickName());
        CircleImageView civ = (CircleImageView) holder.findView(R.id.black_list_img);
        civ.setOnClickListener(clickListener);
        // The avatar stores its position under a keyed tag, while the restore text uses the plain
        // tag. The click handler reads each one back the same way, so changing only one side
        // leaves a null tag and the int cast fails.
        civ.setTag(R.id.id_img, position);
        ImageLoader.loadUserAvatar(getContext(), civ, item.getImage());
        TextView restoreTv = (TextView) holder.findView(R.id.black_list_restore_tv);
        restoreTv.setTag(position);
        restoreTv.setOnClickListener(clickListener);
    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.black_list_img:
                    int position = (int) v.getTag(R.id.id_img);
                    PageNavigator.startFriendDetail(getContext(), getItem(position).getUserId());
                    break;
                case R.id.black_list_restore_tv:
                    int pos = (int) v.getTag();
                    if (itemClickListener != null) {
                        // The parent is null and the view id goes in as the id argument, so
                        // receivers must read only the view and the position.
                        itemClickListener.onItemClick(null, v, pos, v.getId());
                    }
                    break;
            }
        }
    };

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

}
