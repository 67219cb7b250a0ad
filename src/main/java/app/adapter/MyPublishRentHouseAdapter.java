/*
 * Lists the user's own rent-house posts and lets each one be deleted, taken down, or reopened as a
 * copy for publishing again. bindItem fills a row and tags both action buttons with that row's
 * position. The shared actionListener reads the tag into clickedPosition, asks for confirmation,
 * copies the position into pendingPosition and sends a request through the presenter. The
 * presenter answers through callback, whose handlers either remove the row at pendingPosition or
 * set its publish status to "2" and refresh the list. The static helpers turn price and code
 * strings into display text.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.ui.activity.PublishRentHouseActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import dialog.ConfirmDialog;
import action.DialogAction;
import listener.SafeClickListener;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.SerializeUtil;
import app.util.ToastUtil;
import api.callback.HouseCallback;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

public class MyPublishRentHouseAdapter extends RecyclerListAdapter<RentHouseEntity> {

    /**
     * Created in the constructor with this adapter's callback, and used for every request the
     * action buttons send.
     */
    private HouseApi presenter;
    //操作行
    private int clickedPosition;
    //已确认、等待回应的行
    private int pendingPosition;
    /**
     * Read only in bindItem, where it chooses between the price block and the control buttons for
     * each row.
     */
    private boolean editable;

    public MyPublishRentHouseAdapter(StateView stateView, List<RentHouseEntity> items) {
        super(stateView.getContext(), items);
        // Field initializers such as callback run before this constructor body, so the presenter
        // receives a non-null callback.
        presenter = new HousePresenterImpl(stateView, callback);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_rent_house;
    }

    /**
     * Rebinds nothing by itself: rows already on screen switch between price and controls only
     * when they are bound again.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, RentHouseEntity item, int position) {
        // Variable 98 receives the entity, and executePendingBindings applies the bound values at
        // once, so the texts set by hand below come after them.
        binding.setVariable(98, item);
        binding.executePendingBindings();
        TextView typeTv = (TextView) holder.findView(R.id.list_item_rent_house_type_tv);
        // Uses the building type name when the room/hall/toilet summary is empty, so a row without
        // room counts still shows a type.
        String houseType = SecondHouseAdapter.layoutText(item.getRoom(), item.getHall(), item.getToilet());
        if (StringUtil.isEmpty(houseType)) {
            typeTv.setText(SecondHouseAdapter.buildingTypeName(item.getType()));
        } else {
            typeTv.setText(houseType);
        }
        // Empty or "0" prices become the negotiable text; for example "1500" becomes "1500"
        // followed by the per-month unit (see formatPrice).
        holder.setText4(R.id.price_tv, formatPrice(item.getPrice()));
        RelativeLayout priceLayout = (RelativeLayout) holder.findView(R.id.my_rent_house_price_rl);
        LinearLayout controlLayout = (LinearLayout) holder.findView(R.id.list_rent_house_control_rl);
        //管理状态
        if (editable) {
            priceLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.GONE);
        }
        // Both buttons share one listener that tells them apart by view id, and each carries the
        // bind-time position under the R.id.id_pub key.
        Button delBtn = (Button) holder.findView(R.id.list_item_my_pub_rent_house_del_btn);
        Button pubBtn = (Button) holder.findView(R.id.list_item_my_pub_rent_house_pub_btn);
        pubBtn.setOnClickListener(actionListener);
        delBtn.setOnClickListener(actionListener);
        pubBtn.setTag(R.id.id_pub, position);
        delBtn.setTag(R.id.id_pub, position);
    }

    /**
     * One listener handles the delete and publish buttons of every row, routed by the id of the
     * tapped view.
     */
    SafeClickListener actionListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            RentHouseEntity rentHouseEntity;
            switch (v.getId()) {
                case R.id.list_item_my_pub_rent_house_del_btn: {
                    //确认删除
                    clickedPosition = (int) v.getTag(R.id.id_pub);
                    // The first dialog action only closes the dialog; the second closes it and
                    // sends the request.
                    final ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.setMessage("确认删除吗?").show();
                    dialog.setActions(new DialogAction() {
                        @Override
                        public void onAction() {
                            dialog.dismiss();
                        }
                    }, new DialogAction() {
                        @Override
                        public void onAction() {
                            dialog.dismiss();
                            // onRentHouseDeleted removes the row at pendingPosition.
                            pendingPosition = clickedPosition;
                            // The row stays in the list until a callback handler runs for this
                            // request.
                            presenter.getHouseOrders(getItem(clickedPosition).getRentHouseId());
                        }
                    });

                    break;
                }
                case R.id.list_item_my_pub_rent_house_pub_btn:
                    // Status "1" opens a take-down confirmation, "2" opens the publish screen with
                    // a copy, and any other status does nothing.
                    clickedPosition = (int) v.getTag(R.id.id_pub);
                    //下架,取消发布
                    if ("1".equals(getItem(clickedPosition).getPublishStatus())) {
                        final ConfirmDialog dialog = new ConfirmDialog(getContext());
                        dialog.setMessage("确认取消吗?").show();

                        dialog.setActions(new DialogAction() {
                            @Override
                            public void onAction() {
                                dialog.dismiss();
                            }
                        }, new DialogAction() {
                            @Override
                            public void onAction() {
                                dialog.dismiss();
                                // A fresh entity carries only the id and the new status "2", so
                                // none of the row's other fields go into the request.
                                RentHouseEntity param = new RentHouseEntity();
                                pendingPosition = clickedPosition;
                                param.setRentHouseId(getItem(clickedPosition).getRentHouseId());
                                param.setPublishStatus("2");
                                presenter.saveRentHouse(param);
                            }
                        });
                        // 编辑重新上架
                    } else if ("2".equals(getItem(clickedPosition).getPublishStatus())) {
                        Bundle bundle = new Bundle();
                        try {
                            // The deep copy keeps edits made on the next screen from changing the
                            // listed row; the id and status are cleared so the copy carries
                            // neither.
                            rentHouseEntity = SerializeUtil.deepCopy(getItem(clickedPosition));
                            rentHouseEntity.setRentHouseId(null);
                            rentHouseEntity.setPublishStatus(null);
                            bundle.putSerializable("my_rent_house_entity", rentHouseEntity);
                            ActivityNavigator.startActivity(getContext(),
                                    PublishRentHouseActivity.class,
                                    bundle);
                        } catch (Exception e) {
                            // If copying fails, the stack trace is printed and no screen is
                            // opened.
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    //移除该item或更新状态
    api.listener.HouseCallback callback = new HouseCallback() {
        // Both handlers act on pendingPosition, so they rely on it still pointing at the row whose
        // request was sent.
        @Override
        public void onHouseUpdateResult(ResponseEntity<String> obj) {
            ToastUtil.showToast(obj.getMessage());
            // Removes the row that was confirmed when the request was sent.
            removeItem(pendingPosition);
        }

        @Override
        public void onHouseDeleteResult(ResponseEntity<String> obj) {
            ToastUtil.showToast(obj.getMessage());
            //下架
            getItem(pendingPosition).setPublishStatus("2");
            notifyDataSetChanged();
        }
    };

    /**
     * Empty or "0" gives the mian_yi string; any other value keeps its digits and gets the
     * yuan_month suffix, e.g. "800" → "800" + suffix.
     */
    public static String formatPrice(String price) {
        if (StringUtil.isEmpty(price)||price.equals("0")) {
            return ResourceUtil.getString2(R.string.mian_yi);
        }
        return price + ResourceUtil.getString2(R.string.yuan_month);
    }

    /**
     * Codes "1" to "5" map to entries 0 to 4 of the pay_rent array, e.g. "3" → src[2]; null or any
     * other code gives "". The array needs at least five entries.
     */
    public static String getPayTypeName(String type) {
        String[] src = ResourceUtil.getResources2().getStringArray(R.array.pay_rent);
        if ("1".equals(type)) {
            return src[0];
        }
        if ("2".equals(type)) {
            return src[1];
        }
        if ("3".equals(type)) {
            return src[2];
        }
        if ("4".equals(type)) {
            return src[3];

        }
        if ("5".equals(type)) {
            return src[4];
        }

        return "";
    }


    /**
     * Same scheme as getPayTypeName over the lessee array: "1" to "5" pick entries 0 to 4, and
     * anything else, null included, gives "".
     */
    public static String getLesseeTypeName(String type) {
        String[] src = ResourceUtil.getResources2().getStringArray(R.array.lessee);
        if ("1".equals(type)) {
            return src[0];
        }
        if ("2".equals(type)) {
            return src[1];
        }
        if ("3".equals(type)) {
            return src[2];
        }
        if ("4".equals(type)) {
            return src[3];

        }
        if ("5".equals(type)) {
            return src[4];
        }

        return "";
    }
}
