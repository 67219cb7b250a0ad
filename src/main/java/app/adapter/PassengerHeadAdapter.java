/*
 * Shows only passenger avatars: each row loads the entity's image into a CircleImageView through
 * ImageLoader.loadUserAvatar, and the data binding is left unused.
 */
package app.adapter;

import android.content.Context;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarPassengersEntity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.widget.CircleImageView;

import android.databinding.ViewDataBinding;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class PassengerHeadAdapter extends RecyclerListAdapter<CarPassengersEntity> {

    public PassengerHeadAdapter(Context context, List<CarPassengersEntity> entities) {
        super(context, entities);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_itme_passenger;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, CarPassengersEntity entity, int position) {
        CircleImageView headImg = (CircleImageView) holder.findView(R.id.head_img);
        ImageLoader.loadUserAvatar(getContext(), headImg, entity.getImage());
    }
}
