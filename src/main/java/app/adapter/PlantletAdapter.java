/*
 * Shows plantlet sale posts with an avatar, a title built by SeekPlantletAdapter.buildTitle from
 * the link plus 出售, the name and count, and a relative time. With setEditable(true), a delete tap
 * or a publish tap on a status 1 post goes through a presenter that managerFor builds for that
 * entity. A publish tap on any other status opens PublishPlantletActivity with a deep copy. The
 * presenter callbacks then remove the item, or set its status to 2 and refresh.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.ui.activity.PublishPlantletActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.ImageLoader;
import com.zenriren.bean.ResponseEntity;

import android.databinding.ViewDataBinding;

import api.listener.PlantletCallback;
import app.presenter.PlantletApi;
import app.presenter2.PlantletPresenterImpl;
import app.util.ActivityNavigator;
import app.util.SerializeUtil;
import app.util2.DateUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

/**
 * Lists plantlet posts. In editable mode every row gets delete and publish buttons; each tap gets
 * its own presenter, whose callbacks act on that tap's item.
 */
public class PlantletAdapter extends RecyclerListAdapter<PlantletEntity> {

    private boolean editable;

    /**
     * The row of the last delete or publish tap. The callbacks no longer read it: managerFor ties
     * each request to its own item.
     */
    private int pendingPosition;

    private PlantletApi plantletManager;

    private StateView stateView;

    public PlantletAdapter(StateView stateView, List<PlantletEntity> entities) {
        super(stateView.getContext(), entities);
        this.stateView = stateView;
        // publishCallback is a field initializer, so it is already assigned when this line runs:
        // Java runs field initializers after super() and before the rest of the constructor body.
        plantletManager = new PlantletPresenterImpl(stateView, publishCallback);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_plantlet;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, final PlantletEntity entity, final int position) {
        ImageView headImg = (ImageView) holder.findView(R.id.img);
        ImageLoader.loadUserAvatar(getContext(), headImg, entity.getImgPath());

        final TextView plantletNameTv = (TextView) holder.findView(R.id.plantlet_name_tv);
        plantletNameTv.setText(SeekPlantletAdapter.buildTitle(entity.getLink() + "出售",
                entity.getName(), entity.getCount()));

        holder.setText4(R.id.time_tv, DateUtil.formatTimeAgo(entity.getCreateTime()));

        final Button deleteBtn = (Button) holder.findView(R.id.del_btn);
        final Button publishBtn = (Button) holder.findView(R.id.pub_btn);

        // Visibility is set in both branches, so recycled rows always follow the current mode.
        if (editable) {
            deleteBtn.setVisibility(View.VISIBLE);
            publishBtn.setVisibility(View.VISIBLE);

            //按发布状态设置按钮背景
            publishBtn.setBackgroundDrawable(BizUtils.getMyHouseIcon(entity.getPublishStatus()));

            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingPosition = position;
                    managerFor(entity).delete(entity.getPlantletId());
                }
            });

            publishBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingPosition = position;
                    // A status 1 post is updated in place to status 2 on the server; when the save
                    // callback fires, it marks the same entity 2 locally.
                    if ("1".equals(entity.getPublishStatus())) {
                        managerFor(entity).updatePlantlet(entity.getPlantletId(), "2");
                    } else {
                        try {
                            // Copying keeps the displayed entity intact while the id and publish
                            // status are cleared, so PublishPlantletActivity gets the content
                            // without this post's identity. If copying throws, the stack trace is
                            // printed and nothing opens.
                            PlantletEntity copy = SerializeUtil.deepCopy(entity);
                            Bundle data = new Bundle();

                            copy.setPlantletId(null);
                            copy.setPublishStatus(null);
                            data.putSerializable("my_plantlet_entity", copy);

                            ActivityNavigator.startActivity(getContext(), PublishPlantletActivity.class, data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            deleteBtn.setVisibility(View.GONE);
            publishBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Acts on the row at pendingPosition: an action result removes that row, and a save result
     * sets that row's status to 2 and redraws the list.
     */
    PlantletCallback publishCallback = new callback.PlantletCallback() {
        @Override
        public void onPlantletActionResult(ResponseEntity<Object> entity) {
            super.onPlantletActionResult(entity);
            removeItem(pendingPosition);
        }

        @Override
        public void onPlantletSaveResult(ResponseEntity<Object> entity) {
            super.onPlantletSaveResult(entity);
            getItem(pendingPosition).setPublishStatus("2");
            notifyDataSetChanged();
        }
    };

    /**
     * Each call makes a fresh presenter whose callback holds the target entity. On an action
     * result it searches by reference (==), not equals, so the right item is removed even if rows
     * moved after the tap. If the item is already gone, the loop ends without removing anything.
     * On a save result it updates the target directly and redraws every row.
     */
    private PlantletApi managerFor(final PlantletEntity target) {
        return new PlantletPresenterImpl(stateView, new callback.PlantletCallback() {
            @Override
            public void onPlantletActionResult(ResponseEntity<Object> entity) {
                super.onPlantletActionResult(entity);
                for (int i = 0; i < getItemCount(); i++) {
                    if (getItem(i) == target) {
                        removeItem(i);
                        break;
                    }
                }
            }

            @Override
            public void onPlantletSaveResult(ResponseEntity<Object> entity) {
                super.onPlantletSaveResult(entity);
                target.setPublishStatus("2");
                notifyDataSetChanged();
            }
        });
    }
}
