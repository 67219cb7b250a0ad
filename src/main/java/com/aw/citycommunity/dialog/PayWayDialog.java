/*
 * Bottom sheet that shows a payment amount, lists payment methods and reports which one is chosen.
 * The constructor caps the amount at 50000. initViews shows the amount, passes it to the adapter
 * and positions the window. Tapping a row updates both the adapter's highlight and selectedIndex,
 * and getSelectedPayId maps that index back to a method id. onSubmit carries no data, so the
 * listener has to query getSelectedPayId itself.
 */
package com.aw.citycommunity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PayWayEntity;

import app.adapter.PayWayQrAdapter;
import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class PayWayDialog extends Dialog {

    private TextView submitBtn;
    private PayWayQrAdapter payWayAdapter;
    private OnSubmitListener listener;
    /**
     * Position in the adapter's list. It starts at 0, the first entry, whose id is 3.
     */
    private int selectedIndex;
    private double amount;
    private TextView amountText;

    public void setListener(OnSubmitListener submitListener) {
        this.listener = submitListener;
    }


    public interface OnSubmitListener {
        void onSubmit();
    }

    public PayWayDialog(Context context, double amount) {
        super(context, R.style.MyDialog);
        // Caps the amount. For example, 60000 becomes 50000, while 120.5 is kept as it is.
        if (amount >= 50000)
            this.amount = 50000;
        else
            this.amount = amount;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_pay_way_view);
        initViews();
    }

    private void initViews() {
        submitBtn = (TextView) findViewById(R.id.pay_way_sub_btn);
        ImageView exitImg = (ImageView) findViewById(R.id.pay_way_close_img);
        amountText = (TextView) findViewById(R.id.amount_tv);
        // Uses plain double concatenation, so an amount of 50000 shows as "￥50000.0".
        amountText.setText("￥" + amount);
        payWayAdapter = new PayWayQrAdapter(getContext(), createPayWays(), amount);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.pay_way_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(payWayAdapter);
        selectedIndex = 0;

        payWayAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                payWayAdapter.setSelectedIndex(position);
                selectedIndex = position;
                // The full refresh redraws both the old and the new highlighted row.
                payWayAdapter.notifyDataSetChanged();
            }
        });


        // Stretches the window to full width at content height and docks it at the bottom of the
        // screen.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // 设置窗口的宽度

        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口的高度

        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置窗口的对齐方式

        lp.gravity= Gravity.BOTTOM;
        // 将设置好的属性set回去

        window.setAttributes(lp);

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog's state is still in place.
                if (listener != null)
                    listener.onSubmit();
                dismiss();
            }
        });

        exitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Returns three entries in display order, with ids 3, 1 and 2. Each entry pairs an icon with a
     * string resource.
     */
    private List<PayWayEntity> createPayWays() {
        List<PayWayEntity> entities = new ArrayList<>();
        PayWayEntity entity1 = new PayWayEntity();
        entity1.setImg(R.mipmap.pay_way_charge_icon);
        entity1.setName(ResourceUtil.getResources2().getString(R.string.pay_way_charge));
        entity1.setId(3);

        PayWayEntity entity4 = new PayWayEntity();
        entity4.setImg(R.mipmap.pay_way_charge_left_icon);
        entity4.setName(ResourceUtil.getResources2().getString(R.string.pay_way_charge_left));
        entity4.setId(4);

        PayWayEntity entity2 = new PayWayEntity();
        entity2.setImg(R.mipmap.pay_way_alipay);
        entity2.setName(ResourceUtil.getResources2().getString(R.string.pay_way_ali));
        entity2.setId(1);

        PayWayEntity entity3 = new PayWayEntity();
        entity3.setImg(R.mipmap.pay_way_wx);
        entity3.setName(ResourceUtil.getResources2().getString(R.string.pay_way_wx));
        entity3.setId(2);

        entities.add(entity1);
        entities.add(entity2);
        entities.add(entity3);
        return entities;
    }

    /** Replaces the amount shown (call after show()). */
    public void setAmountText(String text) {
        amountText.setText(text);
    }

    /**
     * Returns the id of the entry at selectedIndex; an untouched dialog returns 3. It needs
     * onCreate to have built the adapter.
     */
    public int getSelectedPayId() {
        return payWayAdapter.getItem(selectedIndex).getId();
    }
}
