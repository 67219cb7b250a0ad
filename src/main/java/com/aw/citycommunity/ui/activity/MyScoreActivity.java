/*
 * Shows the user's score page: a sign-in status area with a month calendar of sign-in days, a
 * sign-in button, and a list of award exchanges. Header views come from data binding, and the list
 * is a separate recycler view. ScorePresenterImpl reports back through the callback. setRefreshing
 * sends two requests: presenter.signIn and the exchange list. Tapping the sign-in button calls
 * insertScoreRecord; its result shows a dialog with the score and repeats the signIn request. An
 * exchange event on EventBus runs setRefreshing again.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.AttendanceActiveEntity;
import com.aw.citycommunity.entity.AttendanceEntity;
import com.aw.citycommunity.entity.AttendanceRecordEntity;
import com.aw.citycommunity.entity.ScoreExchangeEntity;
import com.aw.citycommunity.entity.ScoreExchangeListEntity;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.widget.ScoreMonthView;
import com.aw.citycommunity.dialog.AttendanceDialog;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.MaxRecyclerView;
import com.zenriren.view.SpaceItemDecoration;

import app.adapter.ScoreExchangeAdapter;

import callback.ScoreExchangeCallback;

import app.databinding.ActivityMyScoreBinding;

import app.presenter.ExchangeApi;

import app.presenter2.ScorePresenterImpl;

import listener.SafeClickListener;

import app.util.ActivityNavigator;

import app.util2.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyScoreActivity extends RefreshActivity {

    private TextView attendanceButton;
    private ImageView changeImage;
    private ScoreMonthView calendarView;
    private TextView dateText;
    private ExchangeApi presenter;
    private ActivityMyScoreBinding binding;
    /**
     * Day strings in year-month-day form without zero padding, as built in
     * onAttendanceActiveLoaded and given to the calendar view.
     */
    private List<String>selectDays=new ArrayList<>();
    private String userId;
    private MaxRecyclerView recyclerView;
    private ScoreExchangeAdapter adapter;
    /**
     * Never changed in this class, so the exchange list request always asks for page 1.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_score,"我的积分");
        // Must follow attachContentLayout, because it binds the content view that call installed.
        binding= (ActivityMyScoreBinding) DataBindingUtil.bind(getContentView());
        getToolbar().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        getToolbar().setNavigationIcon(getResources().getDrawable(R.mipmap.btn_back_white));
        setLineVisible(false);
        setTitleColorWhite();
        // Registered before the first load, and unregistered in onDestroy before the base
        // teardown.
        EventBus.getDefault().register(this);
        applyTransitionAnim();
        setRefreshing(false);

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void applyTransitionAnim() {
        userId=ChatApplication.getInstance().getUser().getUserId();
        presenter=new ScorePresenterImpl(this,callback);
        changeImage=binding.changeImg;
        attendanceButton=binding.attendanceTv;
        calendarView=binding.scoreMonthView;
        dateText=binding.todayTv;


        // The list is looked up by id rather than taken from the binding.
        recyclerView= (MaxRecyclerView) findViewById(R.id.max_recycler_vew);
        adapter=new ScoreExchangeAdapter(this,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int)getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // Both the exchange id and the award name are passed on, under the keys "id" and
                // "title".
                bundle.putString("id",adapter.getItem(position).getAwardExchangeId());
                bundle.putString("title",adapter.getItem(position).getAwardName());
                ActivityNavigator.open(getContext(), ScoreExchangeDetailActivity.class,bundle);
            }
        });


        changeImage.setOnClickListener(clickListener);
        attendanceButton.setOnClickListener(clickListener);
    }


    api.listener.ScoreExchangeCallback callback=new ScoreExchangeCallback(){
        @Override
        public void onExchangeListLoaded(ResponseEntity<ScoreExchangeListEntity> entity) {
            // The base callback runs first, and then the score and the page records are applied to
            // the adapter.
            super.onExchangeListLoaded(entity);
            adapter.setScore(entity.getResult().getScore());
            adapter.setItems(entity.getResult().getAwardExchangePage().getRecords());
        }

        @Override
        public void onAttendanceActiveLoaded(ResponseEntity<AttendanceActiveEntity> entity) {
            binding.setAttendanceActive(entity.getResult());
            binding.executePendingBindings();
            // Today's date, formatted with the given pattern, fills the date text.
            String date= DateUtil.formatMillis(System.currentTimeMillis(),"yyyy年MM月dd日");
            dateText.setText(date);
            List<AttendanceRecordEntity>records=entity.getResult().getList();
            for(int i=0;i<records.size();i++){
                Date time=records.get(i).getCreateTime();
                Calendar calendar=Calendar.getInstance();
                calendar.setTime(time);
                // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded, so the
                // fifth day of the third month becomes year-3-5.
                String string=calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+ calendar.get(Calendar.DAY_OF_MONTH);
                selectDays.add(string);
            }
            calendarView.setSelectDays(selectDays);
            // The literal is on the left of equals, so a null isSign takes the else branch instead
            // of throwing; any value other than "1" restores the tappable button.
            if("1".equals(entity.getResult().getIsSign())){
                attendanceButton.setBackgroundResource(R.drawable.score_has_attendanced_shape);
                attendanceButton.setText("今日已签到");
                // Removing the listener stops a second sign-in tap on a day already marked as
                // signed.
                attendanceButton.setOnClickListener(null);
            }else{
                attendanceButton.setBackgroundResource(R.drawable.score_attendance_shape);
                attendanceButton.setText("立即签到+5");
                attendanceButton.setOnClickListener(clickListener);
            }
        }

        @Override
        public void onAttendanceLoaded(ResponseEntity<AttendanceEntity> entity) {
            // The dialog shows the score from the response, and the signIn request is repeated so
            // the button and calendar are updated.
            new AttendanceDialog(getContext(), entity.getResult().getScore()).show();
            presenter.signIn(ChatApplication.getInstance().getUser().getUserId());
        }
    };

    SafeClickListener clickListener=new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            // Dispatches by view id, which must match the ids of the binding views the listener
            // was attached to.
            switch (v.getId()){
                case R.id.my_score_change_img:
                    ActivityNavigator.open(MyScoreActivity.this, ScoreExchangeActivity.class);
                    break;
                case R.id.my_score_attendance_tv:
                    // Tapping sign-in sends insertScoreRecord; its result arrives in
                    // onAttendanceLoaded.
                    presenter.insertScoreRecord(ChatApplication.getInstance().getUser().getUserId());
                    break;
            }
        }
    };

    @Subscriber(tag = "ScorePresenterImpl_EXCHANGE")
    public void exchangeEvent(ScoreExchangeRecordEntity record){
        // The exchange record is not used; any exchange reloads both the sign-in status and the
        // list.
        setRefreshing(false);
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.my_score_root_view);
    }

    @Override
    protected void setRefreshing(boolean isTransient) {
        // Issues the two requests one after the other without waiting; each response goes to its
        // own callback method.
        presenter.signIn(ChatApplication.getInstance().getUser().getUserId());
        presenter.listAwardExchangesFiltered(userId,page,true,false);
    }
}
