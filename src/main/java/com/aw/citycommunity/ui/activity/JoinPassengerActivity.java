/*
 * Lists the passengers passed in through the intent and lets the user remove one with a long
 * press. The long press records the row and opens a one-item action sheet. Choosing that item asks
 * the presenter to set the passenger's carpool status to "4" with exit type "1". The row is
 * removed only when the presenter's update event comes back over EventBus with status "4", matched
 * on the carpooling user id.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarPassengersEntity;
import com.aw.citycommunity.entity.param.CarpoolMsgStatusParam;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.util.phone.DensityUtil;
import com.zenriren.view.SpaceItemDecoration;

import app.adapter.PassengerDetailAdapter;

import api.callback.CarpoolCallback;

import com.aw.citycommunity.dialog.ActionSheetDialog;

import com.aw.citycommunity.dialog.GoodsCountItemListener;


import app.presenter.CarpoolApi;

import app.presenter2.CarpoolPresenterImpl;

import app.util.ResourceUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 已加入的乘客列表
 */
public class JoinPassengerActivity extends TitleActivity {

    public static final String PASSENGER_LIST_KEY = "passenger_list";

    private RecyclerView recyclerView;
    private PassengerDetailAdapter passengerAdapter;
    private ActionSheetDialog actionSheet;

    /**
     * Row of the last long press; read when the action sheet item is chosen.
     */
    private int selectedPosition;

    private CarpoolApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.common_recycler_view, "已加入乘客");
        EventBus.getDefault().register(this);
        presenter = new CarpoolPresenterImpl(this, presenterCallback);
        // One option at index 0, shown with no title, no layout animation and the cancel text from
        // resources.
        actionSheet = new ActionSheetDialog(getContext(), new String[]{"移除行程"}, null);
        actionSheet.setOnItemClickListener(actionSheetListener);
        actionSheet.layoutAnimation((LayoutAnimationController)null).cancelText(ResourceUtil.getString(R.string.action_sheet_dialog_cancel)).isTitleShow(false);

        // Passenger list handed in by the caller; the adapter shows exactly these entries.
        ArrayList<CarPassengersEntity> passengerList = getIntent().getParcelableArrayListExtra(PASSENGER_LIST_KEY);
        passengerAdapter = new PassengerDetailAdapter(getContext(), passengerList);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One dp of space between rows, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 1.0F)));
        recyclerView.setAdapter(passengerAdapter);
        passengerAdapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                actionSheet.show();
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
    }

    GoodsCountItemListener actionSheetListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            actionSheet.dismiss();
            // Index 0 is the only option, the remove entry.
            if (position == 0) {
                CarpoolMsgStatusParam param = new CarpoolMsgStatusParam(
                        passengerAdapter.getItem(selectedPosition).getCarpoolingUserId(), "4");
                param.exitType = "1";
                presenter.updateMsgStatus(param);
            }
        }
    };

    /**
     * No callback methods are overridden here; removal is driven by the EventBus subscriber below.
     */
    api.listener.CarpoolCallback presenterCallback = new CarpoolCallback() {

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "CarpoolPresenterImpl_updateMesStatus")
    public void eventModifyStatus(CarpoolMsgStatusParam status) {
        // Only status "4" removes a row; other status updates are ignored.
        if ("4".equals(status.status)) {
            // Linear search that stops at the first match, so each event removes at most one row;
            // for example, if the id matches at index 2, only row 2 is removed.
            for (int i = 0; i < passengerAdapter.getItemCount(); i++) {
                if (status.getCarpoolingUserId().equals(
                        passengerAdapter.getItem(i).getCarpoolingUserId())) {
                    passengerAdapter.removeItem(i);
                    break;
                }
            }
        }
    }
}
