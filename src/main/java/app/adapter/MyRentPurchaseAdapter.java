/*
 * Shows rent and purchase requests as expandable rows with a dial button, or, in managing mode,
 * with delete and publish-status controls instead. bindItem resets every row to collapsed and
 * fills its title, price and icon. onItemClick keeps at most one row expanded and remembers it in
 * selectedPosition. The control images store their row position as a tag. actionListener reads the
 * tag into actionPosition, confirms, and sends a request through the presenter, whose callback
 * later removes or updates the row at that same position.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.ui.activity.RentPurchasePublishActivity;
import com.aw.citycommunity.widget.ExpandableLayout;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import dialog.ConfirmDialog;
import action.DialogAction;
import app.image.BitmapUtil;
import listener.SafeClickListener;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.presenter2.PhoneUtil;
import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.SerializeUtil;
import app.util.ToastUtil;
import api.callback.HouseCallback;
import common.adapter.ItemViewHolder;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

public class MyRentPurchaseAdapter extends RecyclerListAdapter<RentPurchaseEntity> implements AdapterView.OnItemClickListener {

    /**
     * Set only by the StateView constructor; the Context constructor leaves it null.
     */
    private HouseApi presenter;
    /**
     * Used only to look up the holders of the previously and currently expanded rows in
     * onItemClick.
     */
    private RecyclerView recyclerView;
    private int selectedPosition = noSelection;
    //管理状态
    private boolean isManaging = false;
    /**
     * Written on every tap of a control and read again when the response arrives, so it must still
     * point at the row of the sent request.
     */
    private int actionPosition;

    public MyRentPurchaseAdapter(Context context, List<RentPurchaseEntity> items, RecyclerView recyclerView) {
        super(context, items);
        this.recyclerView = recyclerView;
        // Registers this adapter as its own row click handler, which drives the expand and
        // collapse in onItemClick.
        setItemClickListener(this);
    }

    public MyRentPurchaseAdapter(StateView stateView, List<RentPurchaseEntity> items, RecyclerView recyclerView, boolean isManaging) {
        super(stateView.getContext(), items);
        this.recyclerView = recyclerView;
        this.isManaging = isManaging;
        setItemClickListener(this);
        // Field initializers such as callback have already run before this body, so the presenter
        // gets a non-null callback.
        presenter = new HousePresenterImpl(stateView, callback);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_rent_purchase;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, RentPurchaseEntity item, int position) {
        binding.setVariable(98, item);
        binding.executePendingBindings();
        // Each bind leaves the row unselected and collapsed, so a recycled view never shows
        // another row's expansion; selectedPosition itself is left unchanged.
        ExpandableLayout expandableLayout = (ExpandableLayout) holder.findView(R.id.expandable_layout);
        expandableLayout.setInterpolator(new OvershootInterpolator());
        holder.findView(R.id.root).setSelected(false);
        expandableLayout.setExpanded(false);
        TextView typeTv = (TextView) holder.findView(R.id.type_tv);
        typeTv.setBackgroundDrawable(getTypeIcon(item.getType()));
        TextView titleTv = (TextView) holder.findView(R.id.title_tv);
        // The title joins the community, or "市内" when it is empty, with the room summary or the
        // building type name; e.g. community "X", room "2", hall "1" gives "X2<room>1<hall>".
        String cityStr = item.getCommunity();
        if (StringUtil.isEmpty(cityStr)) {
            cityStr = "市内";
        }
        String roomStr = buildRoomSummary(item.getRoom(), item.getHall());
        String houseType = StringUtil.isEmpty(roomStr) ? SecondHouseAdapter.buildingTypeName(item.getBuildingType()) : roomStr;
        titleTv.setText(cityStr + houseType);
        TextView priceTv = (TextView) holder.findView(R.id.price_tv);

        //面议
        if (StringUtil.isEmpty(item.getPrice()) || item.getPrice().equals("0")) {
            priceTv.setText("面议");
        } else {
            if ("2".equals(item.getType())) {
                priceTv.setText(item.getPrice() + "元/平米以下");
            } else {
                priceTv.setText(item.getPrice() + "元/月以下");
            }
        }
        Button dialBtn = (Button) holder.findView(R.id.dial_btn);
        bindDialButton(item.getPhone(), dialBtn);

        LinearLayout publishWidget = (LinearLayout) holder.findView(R.id.list_my_purchase_status_rl);
        ImageView statusImg = (ImageView) holder.findView(R.id.list_my_purchase_status_img);
        ImageView delImg = (ImageView) holder.findView(R.id.list_my_purchase_delete_img);
        // Both images share actionListener, and each carries the bind-time position under the
        // R.id.id_house key.
        delImg.setOnClickListener(actionListener);
        delImg.setTag(R.id.id_house, position);
        statusImg.setOnClickListener(actionListener);
        statusImg.setTag(R.id.id_house, position);
        //管理状态
        if (isManaging) {
            dialBtn.setVisibility(View.GONE);
            publishWidget.setVisibility(View.VISIBLE);
        } else {
            dialBtn.setVisibility(View.VISIBLE);
            publishWidget.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the tapped view id: delete image or publish-status image.
     */
    SafeClickListener actionListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            RentPurchaseEntity entityNew;
            switch (v.getId()) {
                case R.id.list_my_purchase_delete_img: {
                    //确认删除
                    actionPosition = (int) v.getTag(R.id.id_house);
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
                            // The row stays listed until a callback handler removes it.
                            dialog.dismiss();
                            //发送删除
                            presenter.getHouseComments(getItem(actionPosition).getRentPurchaseId());
                        }
                    });

                    break;
                }
                case R.id.list_my_purchase_status_img:
                    // Status "1" asks to cancel publishing, "2" opens the publish screen with a
                    // copy, and any other status does nothing.
                    actionPosition = (int) v.getTag(R.id.id_house);
                    //下架,取消发布
                    if ("1".equals(getItem(actionPosition).getPublishStatus())) {
                        final ConfirmDialog dialog = new ConfirmDialog(getContext());
                        dialog.setMessage("确认取消发布吗?").show();

                        dialog.setActions(new DialogAction() {
                            @Override
                            public void onAction() {
                                dialog.dismiss();
                            }
                        }, new DialogAction() {
                            @Override
                            public void onAction() {
                                dialog.dismiss();
                                // The request entity holds only the id and status "2", so no other
                                // field of the row is sent.
                                RentPurchaseEntity entity = new RentPurchaseEntity();
                                entity.setRentPurchaseId(getItem(actionPosition).getRentPurchaseId());
                                entity.setPublishStatus("2");
                                presenter.updateRentPurchase(entity);
                            }
                        });
                        // 编辑重新上架
                    } else if ("2".equals(getItem(actionPosition).getPublishStatus())) {
                        Bundle bundle = new Bundle();
                        try {
                            // The deep copy keeps edits on the next screen from touching the
                            // listed row; the cleared id and status mean the copy carries neither.
                            // A copy failure prints the trace and opens nothing.
                            entityNew = SerializeUtil.deepCopy(getItem(actionPosition));
                            entityNew.setRentPurchaseId(null);
                            entityNew.setPublishStatus(null);
                            bundle.putSerializable("my_purchase_house_entity", entityNew);
                            ActivityNavigator.startActivity(getContext(),
                                    RentPurchasePublishActivity.class,
                                    bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;

            }
        }
    };

    ///////////////逻辑处理
    api.listener.HouseCallback callback = new HouseCallback() {
        // Sets the row's status to "2" so its status image next offers the republish path;
        // notifyDataSetChanged rebinds every row.
        @Override
        public void onHouseCollectResult(ResponseEntity<String> obj) {
            ToastUtil.showToast(obj.getMessage());
            //下架
            getItem(actionPosition).setPublishStatus("2");
            notifyDataSetChanged();
        }

        @Override
        public void onHouseFollowResult(ResponseEntity<String> obj) {
            ToastUtil.showToast(obj.getMessage());
            removeItem(actionPosition);
        }
    };

    /**
     * The phone number is captured at bind time; a tap with an empty number does nothing.
     */
    private void bindDialButton(final String phone, Button dial) {
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(phone)) {
                    PhoneUtil.callPhone(getContext(), phone);
                }

            }
        });
    }

    /**
     * Type "2" decodes the purchase icon and any other type, null included, the rent icon; a new
     * bitmap is decoded on each call, so each bind gets its own.
     */
    public Drawable getTypeIcon(String type) {
        Drawable icon;
        if ("2".equals(type)) {
            //求购
            icon = new BitmapDrawable(BitmapUtil.decodeResource(getContext(), R.mipmap.purchase));
        } else {
            //出租
            icon = new BitmapDrawable(BitmapUtil.decodeResource(getContext(), R.mipmap.rent));
        }
        return icon;
    }

    /**
     * Appends each non-empty part with its unit string, e.g. room "3" and an empty hall give "3" +
     * room unit; both empty return "", which makes bindItem fall back to the building type name.
     */
    public static String buildRoomSummary(String room, String hall) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtil.isEmpty(room)) {
            builder.append(room);
            builder.append(ResourceUtil.getString2(R.string.room));
        }

        if (!StringUtil.isEmpty(hall)) {
            builder.append(hall);
            builder.append(ResourceUtil.getString2(R.string.hall));
        }

        return builder.toString();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // findViewHolderForLayoutPosition returns null for a row that is not laid out, so an
        // off-screen expanded row is not collapsed here; bindItem collapses it when it is bound
        // again.
        ItemViewHolder lastItemHolder = (ItemViewHolder) recyclerView.findViewHolderForLayoutPosition(selectedPosition);
        if (lastItemHolder != null) {
            ViewHolder lastHelper = lastItemHolder.getHelper();
            lastItemHolder.itemView.setSelected(false);
            ((ExpandableLayout) lastHelper.findView(R.id.expandable_layout)).collapse();
        }
        // Tapping the expanded row again only collapses it and clears the selection; tapping
        // another row expands that row and records it.
        if (position == selectedPosition) {
            //刚才展开的收起
            selectedPosition = noSelection;
        } else {
            //展开点击的
            ItemViewHolder currentItemHolder = (ItemViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            ViewHolder currentHelper = currentItemHolder.getHelper();

            currentItemHolder.itemView.setSelected(true);
            ((ExpandableLayout) currentHelper.findView(R.id.expandable_layout)).expand();

            selectedPosition = position;
        }
    }

    /**
     * -1 marks that no row is expanded, because layout positions are never negative.
     */
    private static final int noSelection = -1;

    /**
     * @return 返回当前展开的所在位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置当前展开位置
     *
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition) {
        // Only records the index; no row is expanded or collapsed, and the next onItemClick
        // collapses whatever holder is laid out at this index.
        this.selectedPosition = selectedPosition;
    }
}
