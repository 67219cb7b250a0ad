/*
 * Collects carpool search filters into one CarpoolEntity: start and end city, a departure date
 * with an optional period, and a sort order. Tapping a city field opens SelectCityActivity for a
 * result, with code 0x155 for the start and 0x156 for the end. The chosen names must come back
 * through setStartCity and setEndCity, which update both the entity and the text. The date picker
 * reports through dateListener, and text watchers show each delete image only while its field has
 * text. The search button hands the entity to the listener and closes the dialog.
 */
package com.aw.citycommunity.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.ui.activity.SelectCityActivity;
import com.aw.citycommunity.widget.datetime.BirthdayPicker;
import com.aw.citycommunity.widget.datetime.DateSelectListener;
import app.adapter.CarpoolListAdapter;
import app.util.ActivityNavigator;
import app.util2.DateUtil;
import basedialog.AbstractDialog;
import ui.adapter.TextGrowthWatcher;

import java.util.Date;

/**
 * 拼车筛选条件弹框
 * 1.起点与终点切换
 * 2.选择出发时间
 * 3.条件选中
 */
public class CarpoolSelectDialog extends AbstractDialog<CarpoolSelectDialog> {

    /**
     * Used both to start SelectCityActivity for a result and for its fragment manager, which hosts
     * the date picker.
     */
    private FragmentActivity activity;

    private TextView startCityText;
    private TextView endCityText;
    private TextView timeText;
    private Button searchButton;

    private ImageView startDeleteImage;
    private ImageView endDeleteImage;
    private ImageView timeDeleteImage;

    private BirthdayPicker datePicker;
    private RadioGroup timeGroup;

    private OnConditionSelectListener conditionListener;

    /**
     * The one filter object edited in this dialog; the search button passes this same instance to
     * the listener.
     */
    private CarpoolEntity entity;

    public CarpoolSelectDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        entity = new CarpoolEntity();

        setWidthScale(0.9f);
    }


    @Override
    public View onCreateView() {
        return getLayoutInflater().inflate(R.layout.dialog_car_select_conditions, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // The picker is built each time the view is created and sends its result to dateListener.
        datePicker = BirthdayPicker.newInstance(activity.getSupportFragmentManager(),
                dateListener, true);

        startCityText = (TextView) view.findViewById(R.id.start_city_tv);
        endCityText = (TextView) view.findViewById(R.id.end_city_tv);
        timeText = (TextView) view.findViewById(R.id.time_tv);
        searchButton = (Button) view.findViewById(R.id.select_btn);

        startDeleteImage = (ImageView) view.findViewById(R.id.start_del_img);
        endDeleteImage = (ImageView) view.findViewById(R.id.end_del_img);
        timeDeleteImage = (ImageView) view.findViewById(R.id.time_del_img);

        timeGroup = (RadioGroup) view.findViewById(R.id.time_group);

        startCityText.setOnClickListener(clickListener);
        endCityText.setOnClickListener(clickListener);
        timeText.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);

        startDeleteImage.setOnClickListener(clickListener);
        endDeleteImage.setOnClickListener(clickListener);
        timeDeleteImage.setOnClickListener(clickListener);

        view.findViewById(R.id.address_switch_img).setOnClickListener(clickListener);

        //监听编辑框
        bindTextWatchers();
    }

    /**
     * Each delete image follows its field: visible for any non-empty text, gone once empty.
     * Clearing a field with its delete image also hides that image.
     */
    private void bindTextWatchers() {
        startCityText.addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                if (s.length() > 0){
                    startDeleteImage.setVisibility(View.VISIBLE);
                }else {
                    startDeleteImage.setVisibility(View.GONE);
                }
            }
        });

        endCityText.addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                if (s.length() > 0) {
                    endDeleteImage.setVisibility(View.VISIBLE);
                }else {
                    endDeleteImage.setVisibility(View.GONE);
                }
            }
        });

        timeText.addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                if (s.length() > 0) {
                    timeDeleteImage.setVisibility(View.VISIBLE);
                }else {
                    timeDeleteImage.setVisibility(View.GONE);
                }
            }
        });

        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ascending stores "1" and descending "2"; any other checked id, including -1 when
                // the group is cleared, leaves the order unchanged.
                switch (checkedId){
                    case R.id.time_ascending:
                        entity.setOrderBy("1");
                        break;
                    case R.id.time_falling:
                        entity.setOrderBy("2");
                        break;
                }
            }
        });
    }

    public void setOnConditionSelectListener(OnConditionSelectListener conditionListener) {
        this.conditionListener = conditionListener;
    }

    @Override
    public void setUiBeforeShow() {

    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The city picked in SelectCityActivity comes back to the activity as a result and
                // is not read here.
                case R.id.start_city_tv:
                    //选择城市
                    ActivityNavigator.startForResult(activity, SelectCityActivity.class, 0x155);
                    break;
                case R.id.end_city_tv:
                    ActivityNavigator.startForResult(activity, SelectCityActivity.class, 0x156);
                    break;
                // Passing null clears both the entity's city and the shown text.
                case R.id.start_del_img:
                    setStartCity(null);
                    break;
                case R.id.end_del_img:
                    setEndCity(null);
                    break;
                case R.id.time_tv:
                    datePicker.show();
                    break;
                case R.id.time_del_img:
                    clearTime();
                    break;
                case R.id.address_switch_img:
                    // Swaps through a temporary, so start A and end B become start B and end A;
                    // either side may be null.
                    String halfway = entity.getStartCity();
                    setStartCity(entity.getEndCity());
                    setEndCity(halfway);
                    break;
                case R.id.select_btn:
                    // The listener is optional; the dialog closes on search either way.
                    if (conditionListener != null){
                        conditionListener.onConditionSelected(entity);
                    }
                    dismiss();
                    break;
            }
        }
    };

    /**
     * onDateSelected does nothing; only period picks change the filter.
     */
    DateSelectListener dateListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {

        }

        @Override
        public void onPeriodSelected(Date date, String timeson, int position) {
            // Position 0 clears the period and shows the month and day followed by 全天. Any other
            // position is stored as a string (2 becomes "2") and shown through updateTimeText.
            if (position == 0){
                entity.setStartTime(date);
                entity.setPeriod(null);
                timeText.setText(DateUtil.formatMonthDay(entity.getStartTime()) + "\t全天");
            }else {
                entity.setStartTime(date);
                entity.setPeriod(String.valueOf(position));
                updateTimeText();
            }
        }
    };

    /**
     * Joins the month and day, the period label from CarpoolListAdapter and the weekday with tabs;
     * it reads startTime and period, which onPeriodSelected sets first.
     */
    private void updateTimeText() {
        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(DateUtil.formatMonthDay(entity.getStartTime()))
                .append("\t")
                .append(CarpoolListAdapter.getPeriodTime(entity.getPeriod()))
                .append("\t")
                .append(DateUtil.getWeekdayOf(entity.getStartTime()));
        timeText.setText(dateBuilder.toString());
    }

    /**
     * Emptying the text also hides the time delete image through its watcher.
     */
    private void clearTime() {
        entity.setStartTime(null);
        entity.setPeriod(null);
        timeText.setText(null);
    }

    /**
     * Public so the host activity can pass in the city chosen in SelectCityActivity; null clears
     * the field.
     */
    public void setStartCity(String cityName) {
        entity.setStartCity(cityName);
        startCityText.setText(cityName);
    }

    public void setEndCity(String cityName) {
        entity.setEndCity(cityName);
        endCityText.setText(cityName);
    }

    public interface OnConditionSelectListener {
        void onConditionSelected(CarpoolEntity entity);
    }
}
