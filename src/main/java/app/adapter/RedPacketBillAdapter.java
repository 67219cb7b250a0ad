/*
 * Lists red packet bill entries and colours the amount by status and type. The static helpers turn
 * the same type and status codes into display names and a signed amount string; each helper
 * returns null for codes outside 1 to 3.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RedPacketBusinessBillEntity;

import android.databinding.ViewDataBinding;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class RedPacketBillAdapter extends RecyclerListAdapter<RedPacketBusinessBillEntity> {

    /**
     * 现金红包
     */
    private static final int TYPE_REGULAR_RED_PACKET = 1;

    /**
     * 红包转入余额
     */
    private static final int TYPE_RED_PACKET_BALANCE = 2;

    /**
     * 红包提现
     */
    private static final int TYPE_RED_PACKET_WIDTH_DRAW = 3;

    /**
     * 处理中
     */
    private static final int STATUS_PENDING = 1;

    /**
     * 交易成功
     */
    private static final int STATUS_SUCCESS = 2;

    /**
     * 交易失败
     */
    private static final int STATUS_FAIL = 3;


    public RedPacketBillAdapter(Context context, List<RedPacketBusinessBillEntity> entities) {
        super(context, entities);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_red_packet_bill;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, RedPacketBusinessBillEntity entity, int position) {
        binding.setVariable(125, entity);
        binding.executePendingBindings();

        TextView money = (TextView) holder.findView(R.id.list_item_red_packet_money_tv);
        // A pending status (1) takes priority, so a pending withdrawal is shown in ali_blue rather
        // than partial_block. A type outside 1 to 3 leaves the colour as it was last set on this
        // view.
        if (entity.getStatus() == STATUS_PENDING) {
            money.setTextColor(getContext().getResources().getColor(R.color.ali_blue));
        } else {
            if (entity.getType() == TYPE_REGULAR_RED_PACKET) {
                money.setTextColor(getContext().getResources().getColor(R.color.balance_primary));
            } else if (entity.getType() == TYPE_RED_PACKET_BALANCE) {
                money.setTextColor(getContext().getResources().getColor(R.color.partial_block));
            } else if (entity.getType() == TYPE_RED_PACKET_WIDTH_DRAW) {
                money.setTextColor(getContext().getResources().getColor(R.color.partial_block));
            }
        }
    }

    public static String getRedPacketTypeName(int type) {
        if (type == TYPE_REGULAR_RED_PACKET) {
            return "现金红包";
        } else if (type == TYPE_RED_PACKET_BALANCE) {
            return "红包转入余额";
        } else if (type == TYPE_RED_PACKET_WIDTH_DRAW) {
            return "红包提现";
        }
        // Callers must handle null for an unknown type before displaying the result.
        return null;
    }

    public static String getRedPacketStatusName(int status) {
        if (status == STATUS_PENDING) {
            return "处理中";
        } else if (status == STATUS_SUCCESS) {
            return "交易成功";
        } else if (status == STATUS_FAIL) {
            return "交易失败";
        }
        return null;
    }

    /**
     * Type 1 adds money and gets a + prefix; types 2 and 3 move money out of the red packet and
     * get a - prefix. For example, ("8.50", 3) gives -8.50元, and an unknown type gives null.
     */
    public static String formatRedPacketAmount(String amount, int type) {
        if (type == TYPE_REGULAR_RED_PACKET) {
            return "+" + amount + "元";
        } else if (type == TYPE_RED_PACKET_BALANCE) {
            return "-" + amount + "元";
        } else if (type == TYPE_RED_PACKET_WIDTH_DRAW) {
            return "-" + amount + "元";
        }
        return null;
    }
}
