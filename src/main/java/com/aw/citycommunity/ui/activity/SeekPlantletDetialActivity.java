/*
 * Shows one plantlet purchase request, fetched by the id in the launching intent. onCreate reads
 * the id and builds the presenter before setRefreshing triggers the request. The callback unwraps
 * the PlantletDetailEntity into plantlet, builds a headline in nameView and binds the rest. Call
 * and chat wait for plantlet to load, while a complaint only needs the id from the intent.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PlantletDetailEntity;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import app.databinding.PlantletDetailBinding;

import callback.PlantletCallback;

import app.presenter.PlantletApi;


import app.presenter2.PhoneUtil;
import app.presenter2.PlantletPresenterImpl;

import app.util.ActivityNavigator;

public class SeekPlantletDetialActivity extends RefreshActivity {

    public static final String EXTRA_ID = "id";
    private PlantletApi presenter;
    private String plantletId;
    private PlantletDetailBinding binding;
    private TextView nameView;
    private PlantletEntity plantlet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_seek_plantlet_detial, "详情");
        plantletId = getIntent().getStringExtra(EXTRA_ID);
        // The callback field is an instance initializer, so it already exists here.
        presenter = new PlantletPresenterImpl(this, callback);

        binding = DataBindingUtil.bind(getContentView());
        applyTransitionAnim();
        // Runs after the name view is found, because the callback writes to nameView.
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        nameView = (TextView) findViewById(R.id.name_tv);
    }

    api.listener.PlantletCallback callback = new PlantletCallback() {
        @Override
        public void onPlantletDetailLoaded(ResponseEntity<PlantletDetailEntity> entity) {
            plantlet = entity.getResult().getPlantlet();
            // Headline is concatenated text: link, a fixed literal, name, count, then another
            // literal; with name "B" and count 3 the middle reads "B3".
            nameView.setText(plantlet.getLink() + "求购" + plantlet.getName() + plantlet.getCount() + "株");
            binding.setPlantlet(plantlet);
        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_view:
                if (plantlet != null && !StringUtil.isEmpty((CharSequence) plantlet.getTelephone())) {
                    PhoneUtil.callPhone(getContext(), plantlet.getTelephone());
                }
                break;
            case R.id.chat_view:
                if (plantlet != null) {
                    PageNavigator.startChatIfLoggedIn(this, plantlet.getUserId(), plantlet.getImgPath(), plantlet.getLink());
                }
                break;
            case R.id.complaints_view:
                // Needs no loaded plantlet; it sends the intent id with complaint type "7".
                if (BizUtils.isLoggedIn(this)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "7");
                    bundle.putString("resource_id", plantletId);
                    ActivityNavigator.startActivity(getContext(), ComplainActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void setRefreshing(boolean active) {
        // Passes the id and the active flag to the presenter; results arrive in
        // onPlantletDetailLoaded.
        presenter.setPlantletEnabled(plantletId, active);
    }
}
