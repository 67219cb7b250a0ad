/*
 * Binds a list of user entities into recommendation rows showing the avatar and nickname. The add
 * button opens FriendValidationActivity with the whole entity in a bundle, and tapping the avatar
 * opens the friend detail page by user id. The base RecyclerListAdapter holds the list and calls
 * getLayoutRes and bindItem for each row.
 */
package app.adapter2;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.activity.FriendValidationActivity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PageNavigator;

import app.util.ActivityNavigator;
import common.adapter.RecyclerListAdapter;
import listener.SafeClickListener;
import ui.adapter.ViewHolder;

import java.util.List;

public class RecommendUserAdapter extends RecyclerListAdapter<UserEntity> {

    public RecommendUserAdapter(Context context, List<UserEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.ease_list_item_user_recomment;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding viewDataBinding, final UserEntity bean, int position) {
        ImageView imageView = holder.findView(R.id.user_img);
        ImageLoader.loadUserAvatar(getContext(), imageView, bean.getImage());

        holder.setText4(R.id.user_nickname_tv, bean.getNickName());

        Button btn = holder.findView(R.id.user_add_btn);

        btn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(android.view.View v) {
                Bundle bundle = new Bundle();
                // The entity travels under the key "friend_entity"; putSerializable needs
                // UserEntity to be Serializable.
                bundle.putSerializable("friend_entity", bean);
                ActivityNavigator.startActivity(getContext(), FriendValidationActivity.class, bundle);
            }
        });

        bindAvatarClick(imageView, bean);
    }

    private void bindAvatarClick(ImageView imageView, final UserEntity bean) {
        imageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                PageNavigator.startFriendDetail(getContext(), bean.getUserId());
            }
        });
    }
}
