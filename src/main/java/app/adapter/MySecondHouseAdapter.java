/*
 * Lists the user's second-hand house posts, each with a status icon and a delete icon. A shared
 * SafeClickListener reads the row position from tag R.id.id_house into selectedPosition. The
 * status icon on a publish status "1" row asks for confirmation and saves a status "2" update; on
 * a "2" row it opens PublishSecondHouseActivity with the listed entity. The delete icon asks for
 * confirmation and then calls getHouseContacts with the house id. In callback, the action result
 * removes the row at selectedPosition and the update result sets that row's status to "2".
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.ui.activity.PublishSecondHouseActivity;
import com.zenriren.bean.ResponseEntity;

import action.DialogAction;
import api.listener.HouseCallback;
import dialog.ConfirmDialog;
import listener.SafeClickListener;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

public class MySecondHouseAdapter extends RecyclerListAdapter<SecondHouseEntity> {

    /**
     * Both icons set this, and the callback methods read it again when a result arrives.
     */
    private int selectedPosition;
    private HouseApi presenter;

    public MySecondHouseAdapter(StateView stateView, List<SecondHouseEntity> entities) {
        super(stateView.getContext(), entities);
        // callback is a field initializer, which Java runs before the constructor body, so it is
        // already set here.
        presenter = new HousePresenterImpl(stateView, callback);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_my_second_house;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, ViewDataBinding binding, SecondHouseEntity entity, int position) {
        // 116 is the generated data binding variable id for the item
        binding.setVariable(116, entity);
        binding.executePendingBindings();

        ImageView statusImg = (ImageView) viewHolder.findView(R.id.list_my_second_house_status_img);
        ImageView deleteImg = (ImageView) viewHolder.findView(R.id.list_my_second_house_delete_img);

        deleteImg.setOnClickListener(itemClickListener);
        // Tags carry the position so one listener can serve both icons on every row.
        deleteImg.setTag(R.id.id_house, position);
        statusImg.setOnClickListener(itemClickListener);
        statusImg.setTag(R.id.id_house, position);
    }

    SafeClickListener itemClickListener = new SafeClickListener() {

        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.list_my_second_house_status_img:
                    selectedPosition = (int) view.getTag(R.id.id_house);
                    // A row with a publish status other than "1" or "2" does nothing on this icon.
                    if ("1".equals(getItem(selectedPosition).getPublishStatus())) {
                        final ConfirmDialog dialog = new ConfirmDialog(getContext());
                        dialog.setMessageText("确认取消吗?").show();
                        dialog.setActions(new DialogAction[]{new DialogAction() {
                            @Override
                            public void onAction() {
                                dialog.dismiss();
                            }
                        }, new DialogAction() {
                            @Override
                            public void onAction() {
                                dialog.dismiss();
                                // A fresh entity with only the house id and status "2" is saved.
                                SecondHouseEntity entity = new SecondHouseEntity();
                                entity.setSecondhouseId(getItem(selectedPosition).getSecondhouseId());
                                entity.setPublishStatus("2");
                                presenter.saveSecondHouse(entity);
                            }
                        }});
                    } else if ("2".equals(getItem(selectedPosition).getPublishStatus())) {
                        Bundle state = new Bundle();
                        // The listed entity itself is passed, with its id and status kept, under
                        // the key my_second_house_entity.
                        state.putSerializable("my_second_house_entity", getItem(selectedPosition));
                        ActivityNavigator.startActivity(getContext(), PublishSecondHouseActivity.class, state);
                    }
                    break;
                case R.id.list_my_second_house_delete_img:
                    selectedPosition = (int) view.getTag(R.id.id_house);
                    final ConfirmDialog dialog2 = new ConfirmDialog(getContext());
                    dialog2.setMessageText("确认删除吗?").show();
                    dialog2.setActions(new DialogAction[]{new DialogAction() {
                        @Override
                        public void onAction() {
                            dialog2.dismiss();
                        }
                    }, new DialogAction() {
                        @Override
                        public void onAction() {
                            dialog2.dismiss();
                            // The id is read at confirm time from whichever row selectedPosition
                            // then holds.
                            presenter.getHouseContacts(getItem(selectedPosition).getSecondhouseId());
                        }
                    }});
                    break;
            }
        }
    };

    HouseCallback callback = new api.callback.HouseCallback() {

        @Override
        public void onHouseActionResult(ResponseEntity<String> responseEntity) {
            ToastUtil.showToast(responseEntity.getMessage());
            // Removes by position, using selectedPosition as it stands when the result arrives.
            removeItem(selectedPosition);
        }

        @Override
        public void onSecondHouseUpdateResult(ResponseEntity<String> responseEntity) {
            ToastUtil.showToast(responseEntity.getMessage());
            // Sets locally the same "2" that saveSecondHouse sent, so the next tap on the icon
            // opens the publish screen.
            getItem(selectedPosition).setPublishStatus("2");
            notifyDataSetChanged();
        }
    };
}
