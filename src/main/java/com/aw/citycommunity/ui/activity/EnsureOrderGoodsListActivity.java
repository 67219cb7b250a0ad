/*
 * Shows the read-only list of goods in an order being confirmed. onCreate parses a JSON array of
 * GoodsEntity from the EXTRA_GOODS_LIST intent extra into goodsList. initView then binds that list
 * to a vertical RecyclerView through OrderGoodsItemAdapter and writes the summed item count into
 * the header. The back image closes the screen through a shared SafeClickListener.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpaceItemDecoration;

import app.adapter.OrderGoodsItemAdapter;

import listener.SafeClickListener;

import java.util.ArrayList;

public class EnsureOrderGoodsListActivity extends BaseAppCompatActivity {

    public static final String EXTRA_GOODS_LIST = "EXTRA_GOODS_LIST";
    Gson gson;
    private ArrayList<GoodsEntity> goodsList;
    private RecyclerView recyclerView;
    private ImageView backImageView;
    private TextView countTextView;
    private int totalCount;
    private OrderGoodsItemAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ensure_order_goods_list);
        gson = new GsonBuilder().create();
        String jsonList = getIntent().getStringExtra(EXTRA_GOODS_LIST);
        // The TypeToken keeps the generic ArrayList<GoodsEntity> type so Gson builds GoodsEntity
        // elements. This must run before initView, which hands goodsList to the adapter and
        // iterates over it.
        goodsList = gson.fromJson(jsonList, new TypeToken<ArrayList<GoodsEntity>>() {
        }.getType());
        initView();
    }

    private void initView() {

        backImageView = (ImageView) findViewById(R.id.ensure_order_goods_back_img);
        countTextView = (TextView) findViewById(R.id.ensure_order_goods_list_count_tv);
        recyclerView = (RecyclerView) findViewById(R.id.ensure_order_goods_list_recycle_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(EnsureOrderGoodsListActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        // The gap between rows is 1dp, converted to pixels for the device density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dpToPx(getContext(), 1.0F)));//设置分割线间距

        goodsAdapter = new OrderGoodsItemAdapter(EnsureOrderGoodsListActivity.this, goodsList);
        recyclerView.setAdapter(goodsAdapter);

        backImageView.setOnClickListener(clickListener);
        countTextView.setOnClickListener(clickListener);

        // totalCount starts at 0 and adds each entry's getTotalCount, so goods with counts 2 and 3
        // give the header text "共5件".
        for (int j = 0; j < goodsList.size(); j++) {
            totalCount += goodsList.get(j).getTotalCount();
        }
        countTextView.setText("共" + totalCount + "件");

    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View view) {
            // Only the back image has a case here, so a click on the count text passes through the
            // switch with no effect.
            switch (view.getId()) {
                case R.id.ensure_order_goods_back_img:
                    finish();
                    break;
            }
        }
    };
}
