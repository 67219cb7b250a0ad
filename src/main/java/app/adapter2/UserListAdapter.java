/*
 * Shows users in ease_list_item_user rows, setting avatar, nickname, sex and age, and signature by
 * hand in bindItem. Row taps always go to one listener fixed in the constructor, which passes them
 * on to the caller's listener only while selectable is true.
 */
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
 * Rows of users (附近的人): avatar, nickname, sex/age and signature. Row taps reach the listener
 * set through setOnItemClickListener only while the list is selectable.
 */
public class UserListAdapter extends RecyclerListAdapter<UserEntity> {

    /**
     * Starts false, so taps are dropped until setSelectable(true) is called.
     */
    private boolean selectable;
    private AdapterView.OnItemClickListener onItemClickListener;

    public UserListAdapter(Context context, List<UserEntity> items) {
        super(context, items);
        // Installed once; later changes to selectable or to the caller's listener take effect on
        // the next tap with no new registration.
        setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                if (selectable && onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.ease_list_item_user;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, UserEntity item, int position) {
        ImageView avatarView = holder.findView(R.id.user_list_avatar_img);
        ImageLoader.loadUserAvatar(getContext(), avatarView, item.getImage());
        holder.setText4(R.id.user_list_name_tv, item.getNickName());
        // Sex code "1" is 男 and "2" is 女; anything else, null included, is blank. With sex "2" and
        // age 25 the text is "女 25"; with no sex code it is " 25", leading space included; with no
        // age it is just "女".
        String sex = "1".equals(item.getSex()) ? "男" : ("2".equals(item.getSex()) ? "女" : "");
        holder.setText4(R.id.user_list_sex_age_tv, sex + (item.getAge() != null ? " " + item.getAge() : ""));
        holder.setText4(R.id.user_list_introduce_tv, item.getIntroduce());
    }
}
