/*
 * Shows one award-exchange item, loaded by the id from EXTRA_ID, with the title taken from
 * EXTRA_TITLE. setRefreshing fetches the item, and the loaded callback stores it in detail and
 * binds it. The buttons use that stored item: one dials its telephone, the other builds an
 * ExchangeParam from it and the current user and asks the presenter to record the exchange. The
 * exchange result is shown in a dialog with the returned telephone and security code.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.ExchangeDialog;
import com.aw.citycommunity.entity.ScoreExchangeEntity;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.aw.citycommunity.entity.param.ExchangeParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;


import callback.ScoreExchangeCallback;

import app.databinding.ActivityScoreExchangeDetailBinding;

import app.presenter.ExchangeApi;

import app.presenter2.PhoneCallPresenter;
import app.presenter2.ScorePresenterImpl;

/**
 * 类描述：积分兑换详情页面
 */
public class ScoreExchangeDetailActivity extends RefreshActivity {

    private ActivityScoreExchangeDetailBinding binding;
    private String id;
    private ExchangeApi presenter;
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TITLE ="title";
    private ScoreExchangeEntity detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_score_exchange_detail);

        id = getIntent().getStringExtra(EXTRA_ID);
        setTitle(getIntent().getStringExtra(ScoreExchangeDetailActivity.EXTRA_TITLE));

        binding = DataBindingUtil.bind(getContentView());

        applyTransitionAnim();
        // Loads the item when the screen opens; any refresh reloads by id only and does not use
        // showLoading.
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        presenter = new ScorePresenterImpl(this, detailCallback);
    }

    @Override
    protected void setRefreshing(boolean showLoading) {
        presenter.getAwardExchange(id);
    }

    api.listener.ScoreExchangeCallback detailCallback = new ScoreExchangeCallback() {

        @Override
        public void onExchangeItemLoaded(ResponseEntity<ScoreExchangeEntity> response) {
            super.onExchangeItemLoaded(response);

            // detail is kept for onClick, which returns early until it is set.
            detail = response.getResult();
            binding.setEntity(response.getResult());
        }

        @Override
        public void onExchangeResult(ResponseEntity<ScoreExchangeRecordEntity> response) {
            super.onExchangeResult(response);

            ExchangeDialog dialog = new ExchangeDialog(getContext(), response.getResult().getTelephone(), response.getResult().getSecurityCode());
            dialog.setWidthRatio(0.8f);
            dialog.show();
        }
    };

    public void onClick(View view){
        // Before the item loads, taps do nothing, so neither the call nor the exchange can run on
        // missing data.
        if (detail == null) {
            return;
        }
        switch (view.getId()){

            case R.id.phone_img:
                // An empty telephone makes the phone icon do nothing; otherwise the same number is
                // passed as both dialPhone arguments.
                if(!StringUtil.isEmpty((CharSequence) detail.getTelephone())){
                    new PhoneCallPresenter(getContext()).dialPhone(detail.getTelephone(), detail.getTelephone());
                }
                break;

            case R.id.exchange_btn:
                // Award fields come from the loaded item, with its simple name used as awardName;
                // the telephone and user id come from the logged-in user.
                ExchangeParam param = new ExchangeParam();
                param.awardExchangeId = detail.getAwardExchangeId();
                param.awardIcon = detail.getAwardIcon();
                param.awardName = detail.getSimpleName();
                param.telephone = ChatApplication.getInstance().getUser().getTelephone();
                param.userId = ChatApplication.getInstance().getUser().getUserId();
                param.score = detail.getScore();
                presenter.insertAwardRecord(param);
                break;
        }
    }
}
