/*
 * Renders carpool messages seen from the driver side and lets the driver answer them. bindItem
 * binds the entity, shades unread rows and wires the phone, chat, reject and accept controls. It
 * then uses the message's status and type codes to choose whether the button bar or one of two
 * status labels is visible. Accept and reject go through the CarpoolApi passed to the constructor,
 * as a CarpoolMsgStatusParam carrying the carpooling user id and status "2" or "3". These are the
 * same codes that the static setStatusText turns into text, and PassengerMessageAdapter reuses
 * setStatusText.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.MesDriverEntity;
import com.aw.citycommunity.entity.param.CarpoolMsgStatusParam;
import com.aw.citycommunity.util.PageNavigator;

import app.presenter.CarpoolApi;
import app.presenter2.PhoneCallPresenter;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class DriverMessageAdapter  extends RecyclerListAdapter<MesDriverEntity> {

    private CarpoolApi actionListener;

    public DriverMessageAdapter(CarpoolApi actionListener,Context context, List<MesDriverEntity> items) {
        super(context, items);

        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_mes_driver;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, MesDriverEntity item, int i) {
        binding.setVariable(98,item);
        // Applies the binding now rather than on the next frame, so a recycled row shows the new
        // item before the visibility changes below run on the same views.
        binding.executePendingBindings();

        View itemRoot = holder.findView(R.id.item_root);
        // Only read flag "2" gives the normal background; any other value, null included, gets the
        // unread shading.
        if ("2".equals(item.getDriverHasRead())){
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

        // 车主自己发出的邀请，隐藏聊天、电话按钮
        if ("1".equals(item.getType())){
            // Both branches set visibility explicitly because a recycled row still carries the
            // previous item's state.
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

        // A pending request (status "1") of type "2" shows the button bar in place of both labels.
        // Every other case hides the bar and shows exactly one label: the centred one for type "1"
        // and the regular one otherwise. For example, status "2" with type "2" shows statusTv
        // holding the status "2" text.
        if ("1".equals(item.getStatus()) && "2".equals(item.getType())){
            statusBtnRoot.setVisibility(View.VISIBLE);
            statusTv.setVisibility(View.GONE);
            statusCenterTv.setVisibility(View.GONE);
        } else {
            statusBtnRoot.setVisibility(View.GONE);
            if ("1".equals(item.getType())){
                statusTv.setVisibility(View.GONE);
                statusCenterTv.setVisibility(View.VISIBLE);
            } else {
                statusCenterTv.setVisibility(View.GONE);
                statusTv.setVisibility(View.VISIBLE);
            }
        }


        // Both labels receive the same text, so visibility alone decides which one the user sees.
        setStatusText(statusTv,item.getStatus(),item.getExitType());
        setStatusText(statusCenterTv,item.getStatus(),item.getExitType());

    }

    /**
     * Maps status codes "1" to "4" to label text; for "4", exit type "1" picks one text and any
     * other value picks the other. Any other status, null included, leaves the label's previous
     * text in place, which on a recycled row is the earlier item's text.
     */
    public static void setStatusText(TextView statusTv,String status,String exitType){
        if ("1".equals(status)){
            statusTv.setText("等待审核");
        } else if("2".equals(status)){
            statusTv.setText("已同意");
        } else if("3".equals(status)){
            statusTv.setText("已拒绝");
        } else if("4".equals(status)){
            if ("1".equals(exitType)){
                statusTv.setText("退出行程");
            } else {
                statusTv.setText("退出邀请");
            }
        }
    }

    private void bindAcceptClick(View okBtn,final MesDriverEntity item){
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends status "2", the code setStatusText renders for status "2", keyed by the
                // carpooling user id rather than by the message.
                CarpoolMsgStatusParam param = new CarpoolMsgStatusParam(item.getCarpoolingUserId(),"2");
                actionListener.updateMsgStatus(param);
            }
        });
    }

    private void bindRejectClick(View rejectBtn,final MesDriverEntity item){
        rejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarpoolMsgStatusParam param = new CarpoolMsgStatusParam(item.getCarpoolingUserId(),"3");
                actionListener.updateMsgStatus(param);

            }
        });
    }

    private void bindChatClick(View chatImg,final MesDriverEntity item){
        chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The passenger's user id is passed as both the first and the last argument of
                // startChat.
                PageNavigator.startChat(getContext(), item.getPassengerUserId(),item.getImage(),item.getNickName(),item.getPassengerUserId());
            }
        });
    }

    private void bindPhoneClick(View chatImg,final MesDriverEntity item){
        chatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PhoneCallPresenter is built on every tap and given this row's phone number
                // and nickname.
                new PhoneCallPresenter(getContext()).saveValue(item.getTelephone(),item.getNickName());
            }
        });
    }

    /**
     * Type "1", the driver's own invite, gets the invited text; any other value, null included,
     * gets the application text.
     */
    public static String getInviteText(String mesType){
        return "1".equals(mesType)? "已邀请Ta加入您的行程" : "申请加入您的行程";
    }
}
