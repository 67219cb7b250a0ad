/*
 * Lists the user's published job positions and lets each row be deleted, withdrawn or published
 * again. convert stores the row index as a tag on the two buttons, and one shared click listener
 * reads it back into selectedPosition before it opens a confirm dialog. Confirming sends a request
 * through the PositionPresenter built in the constructor. Replies arrive in requestCallback, which
 * either removes a row by id or marks updatingItem as status "2" and refreshes. For a withdrawn
 * position, the publish button instead opens PublishPositionActivity with a deep copy that has no
 * id or status.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.ui.activity.PublishPositionActivity;
import com.zenriren.bean.ResponseEntity;
import callback.PositionCallback;
import common.adapter.RecyclerListAdapter;
import listener.SafeClickListener;
import action.DialogAction;
import dialog.ConfirmDialog;
import app.presenter.PositionPresenter;
import app.presenter2.PositionPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.SerializeUtil;
import app.util.ToastUtil;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

public class MyPublishPositionAdapter extends RecyclerListAdapter<PositionEntity> {
    /**
     * Built in the constructor around the state view and requestCallback. Every request sent from
     * the dialogs goes through it.
     */
    private PositionPresenter presenter;
    /**
     * Index of the row whose dialog was opened last. The confirm actions read it when they send
     * a request.
     */
    private int selectedPosition;
    /** Listed item whose cancel request was sent last. */
    private PositionEntity updatingItem;

    /**
     * requestCallback is a field initializer, so it is already set when this constructor body
     * passes it to the presenter. If it were created after this line, null would be passed.
     */
    public MyPublishPositionAdapter(StateView stateView, List<PositionEntity> _list) {
        super(stateView.getContext(), _list);
        presenter = new PositionPresenterImpl(stateView, requestCallback);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_my_pub_send_job;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, PositionEntity entity, int position) {
        // Binds the entity into binding variable 98 and runs the binding at once so a reused row
        // is up to date.
        binding.setVariable(98, entity);
        binding.executePendingBindings();

        Button deleteButton = (Button) holder.findView(R.id.list_my_pub_send_job_del_btn);
        Button pubButton = (Button) holder.findView(R.id.list_my_pub_send_job_pub_btn);

        // One listener serves every row. The tag under R.id.id_pub carries the adapter position so
        // the listener can tell which row was tapped. The tag is rewritten on each bind because
        // recycled views move to other positions.
        pubButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        pubButton.setTag(R.id.id_pub, position);
        deleteButton.setTag(R.id.id_pub, position);
    }


    /**
     * 获取职位类型名
     *
     * @param type 职位类型
     */
    public static String getPositionTypeName(String type) {
        // Maps type codes "1" to "3" onto the first three entries of the position_type string
        // array; for example, "2" gives types[1]. Any other value, including null, leaves the name
        // as an empty string.
        String name = "";
        String[] types = ResourceUtil.getResources().getStringArray(R.array.position_type);

        if ("1".equals(type)) {
            name = types[0];
        }
        else if ("2".equals(type)) {
            name = types[1];
        }
        else if ("3".equals(type)) {
            name = types[2];
        }
        return name;
    }

    /**
     * Handles both buttons of every row. The button's view id picks the branch, and the row tag
     * picks the entity.
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.list_my_pub_send_job_del_btn:
                    // The index is kept in a field rather than a local variable. The dialog
                    // actions run later and read whichever row was opened last.
                    selectedPosition = (Integer) v.getTag(R.id.id_pub);
                    final ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.setMessage("确认删除吗?").show();
                    // Actions are given in order: the first only dismisses the dialog, and the
                    // second dismisses it and sends the request.
                    dialog.setActions(new DialogAction[]{new DialogAction() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    }, new DialogAction() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            // Sends loadPosition with the selected row's position id. The reply
                            // reaches onPositionNamedResult, which finds the row by id rather than
                            // by index.
                            presenter.loadPosition(getItem(selectedPosition).getPositionId());
                        }
                    }
                                                });
                    break;
                case R.id.list_my_pub_send_job_pub_btn:
                    selectedPosition = (Integer) v.getTag(R.id.id_pub);//获取该view对应的position

                    //如果职位状态为 发表1 ，取消2 否则 重新发表
                    if ("1".equals(getItem(selectedPosition).getStatus())) {
                        // Status "1" opens a confirm dialog. Confirming sends a fresh entity that
                        // carries only the position id and status "2", so the entity's other
                        // fields stay at their defaults in the request.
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
                                PositionEntity entity = new PositionEntity();
                                // Remembers the listed item so onPositionActionResult can change
                                // its status locally once the reply arrives.
                                updatingItem = getItem(selectedPosition);
                                entity.setPositionId(updatingItem.getPositionId());
                                entity.setStatus("2");
                                presenter.updatePosition(entity);
                            }
                        }
                                  });
                    }
                    else if ("2".equals(getItem(selectedPosition).getStatus())) {
                        //点击重新发布，跳转到发布招聘页面
                        try {
                            // The deep copy lets the id and status be cleared below without
                            // touching the listed item. Any exception from copying or from
                            // starting the activity is printed, and the tap does nothing more.
                            // Statuses other than "1" or "2" get no action at all.
                            PositionEntity entity1 = SerializeUtil.deepCopy(getItem(selectedPosition));
                            Bundle bundle = new Bundle();
                            entity1.setPositionId(null);
                            entity1.setStatus(null);
                            // The copy goes to PublishPositionActivity under the key
                            // extra_pub_again, without its id or status.
                            bundle.putSerializable("extra_pub_again", entity1);

                            ActivityNavigator.startActivity(getContext(),
                                                PublishPositionActivity.class,
                                                bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
            }
        }
    };

    /**
     * Receives replies to the presenter requests. Each handler first shows the server's message as
     * a toast.
     */
    api.listener.PositionCallback requestCallback = new PositionCallback() {
        @Override
        public void onPositionNamedResult(ResponseEntity<String> entity, String positionId) {
            ToastUtil.showToast(entity.getMessage());
            // Removes the row whose id the reply names.
            for (int i = 0; i < getItemCount(); i++) {
                // The loop stops at the first row whose id matches. A null id, or an id that
                // matches no row, leaves the list unchanged.
                if (positionId != null && positionId.equals(getItem(i).getPositionId())) {
                    removeItem(i);
                    break;
                }
            }
        }

        @Override
        public void onPositionActionResult(ResponseEntity<String> entity) {
            ToastUtil.showToast(entity.getMessage());
            // Only the remembered item's status changes locally. notifyDataSetChanged then rebinds
            // every row so the publish button reflects status "2".
            updatingItem.setStatus("2");
            MyPublishPositionAdapter.this.notifyDataSetChanged();
        }
    };

}
