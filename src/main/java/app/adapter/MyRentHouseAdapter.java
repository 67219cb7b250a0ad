/*
 * Lists the user's rent-house posts, each with a delete icon and a status icon. One click listener
 * handles both icons and reads the row index from a view tag into selectedPosition. The delete
 * dialog calls getHouseOrders with the row's id. The status dialog sends saveRentHouse with status
 * "2" for posts in status "1", and posts in status "2" open PublishRentHouseActivity. Replies
 * reach requestCallback, which also works on selectedPosition: onHouseUpdateResult removes that
 * row, and onHouseDeleteResult sets its status to "2" and refreshes.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.ui.activity.PublishRentHouseActivity;
import com.zenriren.bean.ResponseEntity;
import api.callback.HouseCallback;
import common.adapter.RecyclerListAdapter;
import listener.SafeClickListener;
import action.DialogAction;
import dialog.ConfirmDialog;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

/**
 * 我的出租
 */

public class MyRentHouseAdapter extends RecyclerListAdapter<RentHouseEntity> {
    /**
     * Built in the constructor with requestCallback. Both dialogs send their requests through it.
     */
    private HouseApi presenter;
    /**
     * Index of the row whose icon was tapped last. The dialog actions and both reply handlers read
     * it, so a tap on another row before a reply arrives changes which row that reply acts on.
     */
    private int selectedPosition;

    /**
     * requestCallback is a field initializer, so it is already non-null when the constructor body
     * hands it to HousePresenterImpl.
     */
    public MyRentHouseAdapter(StateView stateView, List<RentHouseEntity> list) {
        super(stateView.getContext(), list);
        presenter = new HousePresenterImpl(stateView, requestCallback);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_my_rent_house;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, RentHouseEntity entity, int position) {
        // Binds the entity as binding variable 115 and runs the binding immediately.
        binding.setVariable(115, entity);
        binding.executePendingBindings();

        ImageView statusImg = (ImageView) holder.findView(R.id.list_my_rent_house_status_img);
        ImageView deleteImg = (ImageView) holder.findView(R.id.list_my_rent_house_delete_img);

        // Both icons share one listener. The tag under R.id.id_house holds the position and is
        // rewritten on every bind, because recycled rows are reused for other positions.
        deleteImg.setOnClickListener(clickListener);
        deleteImg.setTag(R.id.id_house, position);
        statusImg.setOnClickListener(clickListener);
        statusImg.setTag(R.id.id_house, position);

    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.list_my_rent_house_delete_img:
                    // Stores the tapped row index, then shows a confirm dialog. Its first action
                    // only dismisses; its second dismisses and sends the request.
                    selectedPosition = (Integer) v.getTag(R.id.id_house);
                    final ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.setMessage("确认删除吗?").show();
                    dialog.setActions(new DialogAction[]{new DialogAction() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    }, new DialogAction() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            // Calls getHouseOrders with the selected row's rentHouseId.
                            presenter.getHouseOrders(getItem(selectedPosition).getRentHouseId());
                        }
                    }
                             });
                    break;
                case R.id.list_my_rent_house_status_img:
                    selectedPosition = (Integer) v.getTag(R.id.id_house);//获取该view对应的position

                    //如果发布状态为 发表1 ，取消2 否则 重新发表
                    if ("1".equals(getItem(selectedPosition).getPublishStatus())) {
                        final ConfirmDialog dialog2 = new ConfirmDialog(getContext());
                        dialog2.setMessage("确认取消吗?").show();
                        dialog2.setActions(new DialogAction[]{new DialogAction() {
                            @Override
                            public void onClick() {
                                dialog2.dismiss();
                            }
                        }, new DialogAction() {
                            @Override
                            public void onClick() {
                                dialog2.dismiss();
                                RentHouseEntity entity = new RentHouseEntity();
                                // A fresh entity carries only the id and publish status "2" to
                                // saveRentHouse, so other fields are not sent from the listed
                                // item.
                                entity.setRentHouseId(getItem(selectedPosition).getRentHouseId());
                                entity.setPublishStatus("2");
                                presenter.saveRentHouse(entity);
                            }
                        }
                                  });
                    }
                    else if ("2".equals(getItem(selectedPosition).getPublishStatus())) {
                        //点击重新发布，跳转到发布出租页面
                        Bundle bundle = new Bundle();
                        // The listed entity goes into the bundle as it is, with its id and status
                        // unchanged, under the key my_rent_house_entity.
                        bundle.putSerializable("my_rent_house_entity",getItem(selectedPosition));
                        ActivityNavigator.startActivity(getContext(),
                                PublishRentHouseActivity.class,
                                bundle);

                    }
                    break;
            }
        }
    };

    api.listener.HouseCallback requestCallback = new HouseCallback() {

        @Override
        public void onHouseUpdateResult(ResponseEntity<String> entity) {
            ToastUtil.showToast(entity.getMessage());
            // Removes the row at selectedPosition, which is the index stored by the most recent
            // tap.
            removeItem(selectedPosition);
        }

        @Override
        public void onHouseDeleteResult(ResponseEntity<String> entity) {
            ToastUtil.showToast(entity.getMessage());
            // Sets status "2" on the row at selectedPosition and rebinds all rows so the status
            // icon follows.
            getItem(selectedPosition).setPublishStatus("2");
            MyRentHouseAdapter.this.notifyDataSetChanged();
        }
    };
}
