/*
 * Collects hotel search conditions (name, check-in and check-out dates with a night count, star
 * levels and a price range) into one HotelListParam and starts the hotel list with it. The param
 * is bound to the layout through data binding and is also changed directly by the dialog listeners
 * and by the result from the name-entry screen. tryLazyLoad copies the date dialog's current
 * selection into the param and the date labels, both at start-up and after each date pick. The
 * confirm button puts the param into the next activity's extras. Other rows open the date and
 * star-price dialogs, the name editor or, after a login check, two account screens.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseFragment;
import app.databinding.FragmentHotelConditionsBinding;
import app.util.ActivityNavigator;
import app.util2.DateUtil;

import com.aw.citycommunity.R;
import com.aw.citycommunity.dialog.HotelDateDialog;
import com.aw.citycommunity.dialog.StarPriceDialog;
import com.aw.citycommunity.entity.StarEntity;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.aw.citycommunity.ui.activity.EditTextActivity;
import com.aw.citycommunity.ui.activity.HotelActivity;
import com.aw.citycommunity.ui.activity.MyHotelActivity;
import com.aw.citycommunity.ui.activity.OrderManageActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.FieldSelectView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <B>描述: 酒店查询条件fragment </B>
 */

public class HotelConditionsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound to the fragment's root view in initViews, so initViews relies on getView already
     * returning the inflated layout.
     */
    private FragmentHotelConditionsBinding binding;

    private HotelListParam param;

    private StarPriceDialog starDialog;
    private HotelDateDialog dateDialog;

    private FieldSelectView starPriceView;
    private TextView searchText;
    private TextView intoDateText;
    private TextView leaveDateText;
    private TextView dayCountText;

    /**
     * Request code for the name editor; onActivityResult must compare against this.requestCode
     * because its own parameter shadows this field.
     */
    private final int requestCode = 34;

    /**
     * Month-and-day pattern used for the two date labels.
     */
    private final String dateFormat = "MM月dd日";


    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_conditions, null);
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.bind(getView());
        param = new HotelListParam();
        // The binding receives the same instance that the listeners below change in place.
        binding.setHotelListParam(param);
        starDialog = new StarPriceDialog(getContext());
        dateDialog = new HotelDateDialog(getContext());

        starPriceView = (FieldSelectView) findView(R.id.star_price_view);
        searchText = (TextView) findView(R.id.search_tv);
        intoDateText = (TextView) findView(R.id.into_date_tv);
        leaveDateText = (TextView) findView(R.id.leave_date_tv);
        dayCountText = (TextView) findView(R.id.day_count_tv);

        starDialog.setListener(starPriceListener);

        // After a date pick, dismisses the dialog and copies the dialog's dates back into the
        // param; the values come from the dialog's getters, not from the listener's arguments.
        dateDialog.setListener(new HotelDateDialog.OnDateSelectedListener() {
            @Override
            public void onSelected(Date inDate, Date leaveDate, long days) {
                dateDialog.dismiss();
                tryLazyLoad();
            }
        });

        // Fills the param and date labels from the dialog's initial dates before the user picks
        // any.
        tryLazyLoad();

        findView(R.id.star_price_view).setOnClickListener(this);
        findView(R.id.time_root_view).setOnClickListener(this);
        findView(R.id.ok_btn).setOnClickListener(this);
        findView(R.id.go_ever_and_collection_view).setOnClickListener(this);
        findView(R.id.my_order_view).setOnClickListener(this);
        findView(R.id.search_root).setOnClickListener(this);
    }

    private void tryLazyLoad() {
        // The dialog is the single source for the dates; the night count is stored as a string.
        param.intoDate = dateDialog.getCheckInDate();
        param.leaveDate = dateDialog.getCheckOutDate();
        param.dayCount = String.valueOf(dateDialog.getNights());
        intoDateText.setText(DateUtil.formatWithPattern(param.intoDate, dateFormat));
        leaveDateText.setText(DateUtil.formatWithPattern(param.leaveDate, dateFormat));
        dayCountText.setText("共" + param.dayCount + "晚");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                Bundle b = new Bundle();
                // The whole param, including dates, name, stars and price, goes under the "entity"
                // key.
                b.putSerializable("entity", param);
                ActivityNavigator.startActivity(getContext(), HotelActivity.class, b);
                break;
            case R.id.search_root:

                Bundle bundle = new Bundle();
                bundle.putString("title", "酒店名称");
                // Started for a result with requestCode; the entered name comes back through
                // onActivityResult.
                ActivityNavigator.startActivity(getActivity(), EditTextActivity.class, requestCode, bundle);
                break;
            case R.id.time_root_view:
                dateDialog.showAt(Gravity.BOTTOM, 0, 0);
                break;
            case R.id.star_price_view:
                starDialog.showDialog(Gravity.BOTTOM, 0, 0);
                break;
            case R.id.go_ever_and_collection_view:
                // Both account screens open only when BizUtils reports a logged-in user; otherwise
                // this handler does nothing further.
                if (BizUtils.isLoggedIn(getActivity())) {
                    ActivityNavigator.startActivity(getActivity(), MyHotelActivity.class);
                }
                break;
            case R.id.my_order_view:
                if (BizUtils.isLoggedIn(getActivity())) {
                    ActivityNavigator.startActivity(getActivity(), OrderManageActivity.class);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this fragment's request code, an OK result and non-null data; the name is
        // read from the "text" extra.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    param.hotelName = data.getStringExtra("text");
                    searchText.setText(param.hotelName);
                }
            }
        }
    }

    StarPriceDialog.OnPriceSelectedListener starPriceListener = new StarPriceDialog.OnPriceSelectedListener() {
        @Override
        public void onClick(int minPrice, int maxPrice, List<StarEntity> cul) {
            starDialog.dismiss();
            // Rebuilds the star levels and price bounds from the selection and composes the label
            // shown in starPriceView.
            boolean isStarEmpty = false, isPriceEmpty = false;
            String text = "";
            // With no stars selected the level filter is set to null, not to an empty list.
            if (cul == null || cul.isEmpty()) {
                isStarEmpty = true;
                param.level = null;
            } else {
                param.level = new ArrayList<>();
                for (StarEntity s : cul) {
                    text = text + s.getName() + "  ";
                    param.level.add(s.getLevel());
                }
            }
            // 0 to 1000 is the full slider range and means no price filter. Example: 0–1000 clears
            // both bounds; 200–1000 sets startPrice to "200" and leaves endPrice null, so 1000
            // acts as an open upper bound; 200–500 sets both bounds and appends "200-500" to the
            // label.
            if (minPrice == 0 && maxPrice == 1000) {
                param.endPrice = null;
                param.startPrice = null;
                isPriceEmpty = true;

            } else {
                text = text + minPrice + "-" + maxPrice;
                param.startPrice = String.valueOf(minPrice);
                if (maxPrice == 1000) {
                    param.endPrice = null;
                } else {
                    param.endPrice = String.valueOf(maxPrice);
                }
            }
            // The label is emptied only when both stars and price are cleared; otherwise it shows
            // the star names, each followed by two spaces, then the price range if one is set.
            if (isStarEmpty && isPriceEmpty) {
                starPriceView.setValueText("");
            } else {
                starPriceView.setValueText(text);
            }
        }
    };

}
