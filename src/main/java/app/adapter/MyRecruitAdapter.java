/*
 * Lists the user's published job-seeking entries, each with a publish button and a delete button.
 * A shared SafeClickListener reads the row position from tag R.id.id_pub into selectedPosition.
 * For the publish button, status "1" asks for confirmation and then sends a status "2" update,
 * while status "2" opens PublishRecruitActivity with a cleared deep copy. Delete asks for
 * confirmation and then sends the entry's id. The presenter's results arrive in callback, which
 * reads selectedPosition again: an update result sets that row to "2", and a delete result removes
 * it.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.ui.activity.PublishRecruitActivity;
import com.zenriren.bean.ResponseEntity;

import action.DialogAction;
import api.listener.RejectionCallback;
import dialog.ConfirmDialog;
import listener.SafeClickListener;
import app.presenter.RejectionApi;
import app.presenter2.RejectionPresenterImpl;
import app.util.ActivityNavigator;
import app.util.SerializeUtil;
import app.util.ToastUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

public class MyRecruitAdapter extends RecyclerListAdapter<RejectionEntity> {

    private RejectionApi presenter;
    /**
     * Shared by both buttons and read again by callback, so the last click before a result arrives
     * decides which row that result changes.
     */
    private int selectedPosition;

    public MyRecruitAdapter(StateView stateView, List<RejectionEntity> entities) {
        super(stateView.getContext(), entities);
        // callback is a field initializer, which Java runs before the constructor body, so it is
        // set when passed here.
        presenter = new RejectionPresenterImpl(stateView, callback);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_my_pub_find_job;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, ViewDataBinding binding, RejectionEntity entity, final int position) {
        // 98 is the generated data binding variable id for the item
        binding.setVariable(98, entity);
        binding.executePendingBindings();

        Button delBtn = (Button) viewHolder.findView(R.id.list_item_my_pub_find_del_rl);
        Button pubBtn = (Button) viewHolder.findView(R.id.list_item_my_pub_find_pub_rl);
        pubBtn.setOnClickListener(itemClickListener);
        delBtn.setOnClickListener(itemClickListener);
        pubBtn.setTag(R.id.id_pub, position);
        // Tags carry the position so one listener can serve both buttons on every row; rebinding a
        // recycled view overwrites them.
        delBtn.setTag(R.id.id_pub, position);
    }

    SafeClickListener itemClickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.list_item_my_pub_find_pub_rl:// 发布
                    selectedPosition = (int) view.getTag(R.id.id_pub);
                    // A row with any status other than "1" or "2" does nothing on this button.
                    if ("1".equals(getItem(selectedPosition).getStatus())) {// 取消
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
                                // Only the id and the new status are sent, in a fresh entity.
                                RejectionEntity update = new RejectionEntity();
                                update.setJobSeekerId(getItem(selectedPosition).getJobSeekerId());
                                update.setStatus("2");
                                presenter.updateRejection(update);
                            }
                        }});
                    } else if ("2".equals(getItem(selectedPosition).getStatus())) { // 再次发布
                        try {
                            // The id and status are cleared on a deep copy, so the listed row
                            // stays unchanged and the publish screen starts from its other fields;
                            // a failed copy is only logged.
                            RejectionEntity entity = SerializeUtil.deepCopy(getItem(selectedPosition));
                            Bundle state = new Bundle();
                            entity.setJobSeekerId(null);
                            entity.setStatus(null);
                            state.putSerializable("extra_pub_again", entity);
                            ActivityNavigator.startActivity(getContext(), PublishRecruitActivity.class, state);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case R.id.list_item_my_pub_find_del_rl: // 删除
                    selectedPosition = (int) view.getTag(R.id.id_pub);
                    final ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.setMessageText("确认删除吗?").show();
                    dialog.setActions(new DialogAction[]{new DialogAction() {
                        @Override
                        public void onAction() {
                            dialog.dismiss();
                        }
                    }, new DialogAction() {
                        @Override
                        public void onAction() {
                            dialog.dismiss();
                            // The id is read at confirm time from whichever row selectedPosition
                            // then holds.
                            presenter.deleteRejection(getItem(selectedPosition).getJobSeekerId());
                        }
                    }});

                    break;
            }

        }
    };

    RejectionCallback callback = new callback.RejectionCallback() {

        @Override
        public void onRejectionActionResult(ResponseEntity<String> responseEntity) {
            ToastUtil.showToast(responseEntity.getMessage());
            // Sets locally the same "2" that the only update sent from this adapter carries.
            getItem(selectedPosition).setStatus("2");
            notifyDataSetChanged();
        }

        @Override
        public void onRejectionNamedResult(ResponseEntity<String> responseEntity, String status) {
            ToastUtil.showToast(responseEntity.getMessage());
            // The status argument is not used; the row at selectedPosition is removed.
            removeItem(selectedPosition);
        }
    };
}
