/*
 * Renders carpool messages seen from the passenger side. Each row is bound, shaded if unread, and
 * given phone, chat, reject and accept controls. Type codes are read the opposite way from
 * DriverMessageAdapter: here type "2" marks the passenger's own application, and a pending type
 * "1" message gets the answer buttons. Accept and reject post a CarpoolMsgStatusParam with status
 * "2" or "3" through the CarpoolApi given to the constructor, and the status labels reuse
 * DriverMessageAdapter.setStatusText.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MesPassengerEntity;
import com.aw.citycommunity.entity.param.CarpoolMsgStatusParam;
import com.aw.citycommunity.util.PageNavigator;

import app.presenter.CarpoolApi;
import app.presenter2.PhoneCallPresenter;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class PassengerMessageAdapter extends RecyclerListAdapter<MesPassengerEntity> {

    private CarpoolApi actionListener;

    public PassengerMessageAdapter(CarpoolApi actionListener,Context context, List<MesPassengerEntity> items) {
        super(context, items);

        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_mes_passenger;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, MesPassengerEntity item, int i) {
        binding.setVariable(98,item);
        binding.executePendingBindings();

        View itemRoot = holder.findView(R.id.item_root);
        // Unread shading uses the passenger's read flag; only "2" counts as read.
        if ("2".equals(item.getPassengerHasRead())){
            itemRoot.setBackgroundResource(R.color.partial_white_text);
        } else {
            itemRoot.setBackgroundResource(R.color.unread_bg);
        }

        View chatImg = holder.findView(R.id.chat_img);
        View phoneImg = holder.findView(R.id.phone_img);

        bindPhoneClick(phoneImg,item);
        bindChatClick(chatImg,item);
        // 拒绝
        View okBtn = holder.findView(R.id.reject_btn);
        bindRejectClick(okBtn,item);
        // 同意加入
        View rejectBtn = holder.findView(R.id.through_btn);
        bindAcceptClick(rejectBtn,item);

        // 乘客自己申请的消息，隐藏聊天、电话按钮
        if ("2".equals(item.getType())){
            // Visibility is set in both branches so that a recycled row does not keep the previous
            // item's buttons.
            chatImg.setVisibility(View.GONE);
            phoneImg.setVisibility(View.GONE);

        }else {
            chatImg.setVisibility(View.VISIBLE);
            phoneImg.setVisibility(View.VISIBLE);
        }

        // 设置乘客申请的状态文本
        TextView statusTv = holder.findView(R.id.mes_status_tv);
        TextView statusCenterTv = holder.findView(R.id.mes_status_center_tv);
        View statusBtnRoot = holder.findView(R.id.status_btn_root);


        // Only a pending message (status "1") of type "1" offers the accept and reject bar.
        // Otherwise type "2" uses the centred label and any other type uses the regular one. For
        // example, status "3" with type "1" hides the bar and shows the regular label with the
        // status "3" text.
        if ("1".equals(item.getStatus()) && "1".equals(item.getType())){
            statusBtnRoot.setVisibility(View.VISIBLE);
            statusTv.setVisibility(View.GONE);
            statusCenterTv.setVisibility(View.GONE);
        } else {
            statusBtnRoot.setVisibility(View.GONE);
            if ("2".equals(item.getType())){
                statusTv.setVisibility(View.GONE);
                statusCenterTv.setVisibility(View.VISIBLE);
            } else {
                statusCenterTv.setVisibility(View.GONE);
                statusTv.setVisibility(View.VISIBLE);
            }
        }

        // Labels keep their previous text when the status falls outside "1" to "4", because
        // setStatusText sets nothing then.
        DriverMessageAdapter.setStatusText(statusTv,item.getStatus(),item.getExitType());
        DriverMessageAdapter.setStatusText(statusCenterTv,item.getStatus(),item.getExitType());

    }


    private void bindAcceptClick(View okBtn,final MesPassengerEntity item){
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "2" here is the same accept code the driver side sends, keyed by the
                // carpooling user id.
                CarpoolMsgStatusParam param = new CarpoolMsgStatusParam(item.getCarpoolingUserId(),"2");
                actionListener.updateMsgStatus(param);
            }
        });
    }

    private void bindRejectClick(View rejectBtn,final MesPassengerEntity item){
        rejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarpoolMsgStatusParam param = new CarpoolMsgStatusParam(item.getCarpoolingUserId(),"3");
               actionListener.updateMsgStatus(param);

            }
        });
    }

    private void bindChatClick(View chatImg,final MesPassengerEntity item){
        chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat targets the driver's user id, passed as both the first and the last
                // argument.
                PageNavigator.startChat(getContext(), item.getDriverUserId(),item.getImage(),item.getNickName(),item.getDriverUserId());
            }
        });
    }

    private void bindPhoneClick(View chatImg,final MesPassengerEntity item){
        chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PhoneCallPresenter(getContext()).saveValue(item.getTelephone(),item.getNickName());
            }
        });
    }

    /**
     * Type "1" yields the invitation text; any other value, null included, yields the application
     * text.
     */
    public static String getInviteText(String mesType){
        return "1".equals(mesType)? "邀请您加入Ta的行程" : "您已申请加入Ta的行程";
    }
}
