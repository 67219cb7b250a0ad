/*
 * Lists carpool posts in a RecyclerView and, in edit mode, lets the user cancel, finish or
 * republish a post through CarpoolApi. bindItem fills each row from its CarpoolEntity and wires
 * two buttons whose handlers use the entity captured at bind time. Rows of type "2" get the
 * car-looking-for-passengers icon and seat text; other types get the person-looking-for-a-car icon
 * and rider text. Static helpers turn stored codes (period, passenger count, carpool type) into
 * display text from string arrays.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.ui.activity.PublishSearchCarActivity;
import com.aw.citycommunity.ui.activity.PublishSearchPersonActivity;
import com.aw.citycommunity.util.AppConfig;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.util.string.StringUtil;
import app.presenter.CarpoolApi;
import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.SerializeUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

public class CarpoolListAdapter extends RecyclerListAdapter<CarpoolEntity> {

    /**
     * Receives the cancel and finish requests made from the row buttons.
     */
    private CarpoolApi presenter;
    private boolean editMode;
    private StateView fragment;


    public CarpoolListAdapter(StateView fragment, List<CarpoolEntity> items, CarpoolApi presenter) {
        super(fragment.getContext(), items);
        this.presenter = presenter;
        this.fragment = fragment;
    }

    /**
     * Only affects rows bound afterwards; rows already on screen keep their button visibility
     * until they are bound again.
     */
    public void setEditMode(boolean editable) {
        this.editMode = editable;
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.list_item_carpool;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, CarpoolEntity item, int position) {
        binding.setVariable(52, item);
        binding.executePendingBindings();

        ImageView typeImage = (ImageView) holder.findView(R.id.carpool_type_img);
        setTypeIcon(typeImage, item);

        TextView countText = (TextView) holder.findView(R.id.carpool_count_tv);
        setCountText(countText, item);

        TextView priceText = (TextView) holder.findView(R.id.price_tv);
        // An empty price shows the fixed text meaning "negotiable". Otherwise BizUtils builds a
        // styled price span with size argument 14.
        if (StringUtil.isEmpty(item.getPrice())) {
            priceText.setText("面议");
        } else {
            priceText.setText(BizUtils.getPriceSpan(item.getPrice(), 14));
        }

        Button deleteButton = (Button) holder.findView(R.id.del_btn);
        Button finishButton = (Button) holder.findView(R.id.modify_btn);

        // Listeners are attached in both modes, but the buttons can only be tapped in edit mode
        // because they are hidden otherwise.
        if (editMode) {
            deleteButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.GONE);
        }

        bindDeleteButton(item, deleteButton);
        bindModifyButton(item, finishButton);
    }

    private void bindDeleteButton(final CarpoolEntity carpool, Button delButton){
        delButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends only the post id; how the list changes afterwards is up to the presenter.
                presenter.cancelCarpool(carpool.getCarpoolingId());
            }
        });
    }

    private void bindModifyButton(final CarpoolEntity carpool, Button modButton){
        modButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Status "1" finishes the post by sending a fresh entity that holds only the id
                // and status "2". Status "2" republishes a copy. Any other status does nothing on
                // tap.
                if ("1".equals(carpool.getStatus())) {
                    CarpoolEntity entity = new CarpoolEntity();
                    entity.setCarpoolingId(carpool.getCarpoolingId());
                    entity.setStatus("2");
                    presenter.finishCarpool(entity);
                }else if ("2".equals(carpool.getStatus())) {
                    if ("2".equals(carpool.getType())) {
                        Bundle extras = new Bundle();

                        try {
                            // Deep-copies so that clearing the id and status leaves the listed
                            // entity untouched; the copy reaches the publish screen under
                            // "publish". If copying throws, the stack trace is printed and no
                            // screen opens.
                            CarpoolEntity publish = SerializeUtil.deepCopy(carpool);
                            publish.setCarpoolingId(null);
                            publish.setStatus(null);

                            extras.putSerializable("publish", publish);
                            ActivityNavigator.startActivity(getContext(), PublishSearchPersonActivity.class, extras);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Bundle extras = new Bundle();

                        try {
                            CarpoolEntity publish = SerializeUtil.deepCopy(carpool);
                            publish.setCarpoolingId(null);
                            publish.setStatus(null);

                            extras.putSerializable("publish", publish);
                            ActivityNavigator.startActivity(getContext(), PublishSearchCarActivity.class, extras);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    /**
     * Type "2" shows the free-seat count ("N seats free"); any other type, including null, shows
     * the rider count ("N riders").
     */
    public static void setCountText(TextView textView, CarpoolEntity item) {
        if ("2".equals(item.getType())) {
            textView.setText("空余" + item.getNullCount() + "座");
        } else {
            textView.setText("乘车" + item.getCount() + "人");
        }
    }

    private void setTypeIcon(ImageView icon, CarpoolEntity item) {
        if ("2".equals(item.getType())) {
            icon.setBackgroundResource(R.mipmap.car_search_person);
        } else {
            icon.setBackgroundResource(R.mipmap.person_search_car);
        }
    }

    /**
     * The code is 1-based, so "3" picks periods[2]. Empty input, zero, negatives or values past
     * the array length give "".
     */
    public static String getPeriodTime(String time) {
        String[] periods = ResourceUtil.getResources2().getStringArray(R.array.period_time);
        String period = "";
        int periodTime = AppConfig.parseIntSafe(time);
        if (!StringUtil.isEmpty(time) && periodTime > 0 && periodTime <= periods.length) {
            period = periods[periodTime - 1];
        }

        return period;
    }

    /**
     * Empty input becomes "". Values above 5 become the label meaning "more than 5 people", so "7"
     * changes but "3" is returned as it is.
     */
    public static String normalizePassengerCount(String passengerCount) {
        if (StringUtil.isEmpty(passengerCount)) {
            passengerCount = "";
        } else {
            int passengerCountValue = AppConfig.parseIntSafe(passengerCount);
            if (passengerCountValue > 5) {
                passengerCount = "5人以上";
            }
        }
        return passengerCount;
    }

    /**
     * types[0] is the result for null or unknown codes; "1" maps to types[1] and "2" to types[2].
     */
    public static String getCarpoolTypeName(String typeValue) {
        String[] types = ResourceUtil.getResources2().getStringArray(R.array.carpool_type);
        String carpoolType = types[0];
        if ("1".equals(typeValue)) {
            carpoolType = types[1];
        } else if ("2".equals(typeValue)) {
            carpoolType = types[2];
        }
        return carpoolType;
    }
}
