/*
 * Binds balance-flow entries into a list: each row's entity goes into the row's data binding, then
 * the amount colour and status text are overridden in code from the entry's status and type. Three
 * static helpers turn numeric type and channel codes into display strings, and each returns null
 * for a code it doesn't know.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.BalanceBusinessBillEntity;

import common.adapter.RecyclerListAdapter;

import java.util.List;

import ui.adapter.ViewHolder;

/**
 * Description 业务流水
 */
public class BalanceBillAdapter extends RecyclerListAdapter<BalanceBusinessBillEntity>{
    public BalanceBillAdapter(Context context, List<BalanceBusinessBillEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_business_bill;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding databinding, BalanceBusinessBillEntity item, int position) {
        // Flush the binding right away so that the colour and text set below are applied after the
        // binding's own values. A later pending binding pass would otherwise overwrite them.
        databinding.setVariable(9,item);
        databinding.executePendingBindings();
        TextView tv_money = (TextView) holder.findView(R.id.list_item_business_money_tv);
        TextView tv_method = (TextView) holder.findView(R.id.list_item_business_method_tv);
        // Status is checked before type. Status 1, 3 and 4 apply whatever the type is, so a type-2
        // entry with status 3 shows the failed text, not the withdrawal-success text. Branches
        // that don't call setText leave the method view with the text it already has.
        if (item.getStatus() == 1) {
            tv_money.setTextColor(getContext().getResources().getColor(R.color.ali_blue));
            if (item.getType() == 2) {
                tv_method.setText("处理中");
            }
        } else  if (item.getStatus() ==4) {
            tv_money.setTextColor(getContext().getResources().getColor(R.color.partial_block));
            tv_method.setText("交易关闭");
        } else if (item.getStatus() ==3) {
            tv_money.setTextColor(getContext().getResources().getColor(R.color.partial_block));
            tv_method.setText("交易失败");
        } else if (item.getType() == 1) {
            tv_money.setTextColor(getContext().getResources().getColor(R.color.balance_primary));
        } else if (item.getType() == 2) {
            tv_money.setTextColor(getContext().getResources().getColor(R.color.partial_block));
            tv_method.setText("提现成功");
        } else {
            tv_money.setTextColor(getContext().getResources().getColor(R.color.partial_block));
        }
    }

//    余额流水类型
    public static String getBalanceTypeText(int type) {
        // Maps type codes 1 to 5 to labels. Any other code returns null, which the caller must
        // handle.
        String typeText = null;
        if (type == 1) {
            typeText = "余额充值";
        } else if (type == 2) {
            typeText = "提现";
        } else if (type == 3) {
            typeText = "积分充值";
        } else if (type == 4) {
            typeText = "商城商品支付";
        } else if (type == 5) {
            typeText = "商城商品退款";
        }
        return typeText;
    }
    //    支付方式
    public static String getPayChannelText(int type) {
        // Codes 1 to 4 map to a payment-channel label, and anything else yields null.
        String payChannel = null;
        if (type == 1) {
            payChannel = "支付宝支付";
        } else if (type == 2) {
            payChannel = "微信支付";
        } else if (type == 3) {
            payChannel = "红包支付";
        }   else if (type == 4) {
            payChannel = "余额支付";
        } 
        return payChannel;
    }
    /**
     * 获取交易金额
     */
    public static String getAmountText(String amount,int type){
        // Adds a sign by type code and appends the yuan unit: codes 1 and 5 add, and codes 2 to 4
        // subtract. For example, amount "20.00" with type 2 gives "-20.00元". The amount string is
        // used as given, and an unknown type returns null.
        String ammountText = null;
        if (type == 1) {
            ammountText = "+"+amount+"元";
        } else if (type == 2) {
            ammountText = "-"+amount+"元";
        } else if (type == 3) {
            ammountText = "-"+amount+"元";
        } else if (type == 4) {
            ammountText = "-"+amount+"元";
        } else if (type == 5) {
            ammountText = "+"+amount+"元";
        }
        return ammountText ;
    }

}
