/*
 * Shows the user's red packet amount and lets them move it to their balance after confirming in a
 * dialog; it also links to a description screen and a bill screen. BalancePresenter reports back
 * through the callback. onRedPacketLoaded stores the entity in redPacket, sets the amount text and
 * enables or disables the transfer button. The dialog's confirm handler reads that stored amount.
 * After each action result, resumeTask is called again so the screen reloads.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.RedPacketEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.widget.ToBalanceDialog;
import com.zenriren.bean.ResponseEntity;

import api.callback.BalanceCallback;

import app.presenter.TaskApi;

import app.presenter2.BalancePresenter;

import listener.MenuItemClickListener;
import listener.SafeClickListener;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class MyRedPacketActivity extends TitleActivity {

    private TextView moneyText;
    private TextView directionText;
    private Button toCashButton;
    private Button toBalanceButton;
    private TaskApi presenter;
    /**
     * Last loaded packet; the confirm handler reads its money string, so it must have been loaded
     * before confirm is used.
     */
    private RedPacketEntity redPacket;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_red_packet_activiy);
        setTitle("我的红包");
        inflateToolbarMenu(R.menu.red_packet);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemClicked(MenuItem item) {
                // Only the bill item navigates; any other item is still reported as handled by
                // returning true.
                if(item.getItemId()==R.id.red_packet_bill){
                    ActivityNavigator.open(MyRedPacketActivity.this,RedPacketBusinessBillActivity.class);
                }
                return true;
            }
        });

        applyTransitionAnim();
    }


    private void applyTransitionAnim() {
        // Created before the resumeTask call at the end of this method, which uses it.
        presenter=new BalancePresenter(this,callback);
        moneyText= (TextView) findViewById(R.id.my_red_packet_money_tv);
        directionText= (TextView) findViewById(R.id.my_red_packet_direction_tv);
        toCashButton= (Button) findViewById(R.id.my_red_packet_to_cash_btn);
        toBalanceButton= (Button) findViewById(R.id.my_red_packet_to_balance_btn);
        directionText.setOnClickListener(clickListener);
        toCashButton.setOnClickListener(clickListener);
        toBalanceButton.setOnClickListener(clickListener);
        // Requests the current user's packet; the response fills redPacket and the button state.
        presenter.resumeTask(ChatApplication.getInstance().getUser().getUserId());
    }

    SafeClickListener clickListener=new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            // Dispatches on the clicked view id; toCashButton shares this listener but has no case
            // here.
            switch (v.getId()){
                case R.id.my_red_packet_direction_tv:
                    ActivityNavigator.open(MyRedPacketActivity.this,RedPacketDescActivity.class);
                    break;
                case R.id.my_red_packet_to_balance_btn:
                    ToBalanceDialog toBalanceDialog=new ToBalanceDialog(MyRedPacketActivity.this);
                    toBalanceDialog.setOnConfirmListener(new ToBalanceDialog.ToBalanceConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The stored amount is parsed as a double, so "0" or "0.00" gives 0
                            // and shows the toast, while "12.50" is sent to updateTask as the
                            // original string.
                            if(Double.parseDouble(redPacket.getMoney())>0){
                                presenter.updateTask(ChatApplication.getInstance().getUser().getUserId(),redPacket.getMoney());
                            }else{
                                ToastUtil.showToast("您的余额是0,无法转入!");
                            }
                        }
                    });
                    toBalanceDialog.show();
                    break;
            }
        }
    };
    
    api.listener.BalanceCallback callback=new BalanceCallback() {
        @Override
        public void onRedPacketLoaded(ResponseEntity<RedPacketEntity> entity) {
            redPacket=entity.getResult();
            moneyText.setText(redPacket.getMoney());
            // Uses the same greater-than-zero test as the confirm handler; the button is enabled
            // and restyled only when the amount is above 0.
            if(Double.parseDouble(redPacket.getMoney())>0){
                toBalanceButton.setEnabled(true);
                toBalanceButton.setBackgroundResource(R.drawable.red_big_radius_selector);
            }else{
                toBalanceButton.setBackgroundResource(R.drawable.unuse_btn_bg);
                toBalanceButton.setEnabled(false);
            }
        }

        @Override
        public void onRedPacketActionResult(ResponseEntity<String> entity) {
            // The server's message is shown as-is, whatever the result, and then the same load as
            // at startup refreshes the amount and button.
            ToastUtil.showToast(entity.getMessage());
            //刷新一次
            presenter.resumeTask(ChatApplication.getInstance().getUser().getUserId());
        }
    };

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.red_packet_root_view);
    }
}
