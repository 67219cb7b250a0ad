package app.adapter2;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.ImageLoader;

import java.util.List;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

/**
 * Users found by the conditional friend search: avatar, nickname and signature.
 */
public class SearchResultAdapter extends RecyclerListAdapter<UserEntity> {

    public SearchResultAdapter(Context context, List<UserEntity> items) {
        super(context, items);
    }

    public void setData(List<UserEntity> users) {
        setItems(users);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        setItemClickListener(listener);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_search_result;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, UserEntity item, int position) {
        ImageView avatarView = holder.findView(R.id.search_result_avatar_img);
        ImageLoader.loadUserAvatar(getContext(), avatarView, item.getImage());
        holder.setText4(R.id.search_result_name_tv, item.getNickName());
        holder.setText4(R.id.search_result_introduce_tv, item.getIntroduce());
    }
}
