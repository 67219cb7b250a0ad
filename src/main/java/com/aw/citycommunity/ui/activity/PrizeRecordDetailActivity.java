/*
 * Shows one prize record. The id and title arrive as intent extras, and the presenter loads the
 * record by that id. The callback then stores the record, binds it and draws the lottery status
 * image and time text. onCreate must create the presenter and find the two status views before the
 * first load, because setRefreshing calls the presenter and the callback writes into those views.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PrizeRecordEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import app.adapter.PrizeRecordAdapter;

import callback.PrizeCallback;

import app.databinding.PrizeRecordDetailBinding;

import app.presenter2.PhoneCallPresenter;
import app.presenter2.PrizePresenterImpl;

import app.presenter.PagedPresenter;

public class PrizeRecordDetailActivity extends RefreshActivity {

    public static final String ID_EXTRA = "id";
    public static final String TITLE_EXTRA = "title";

    private String prizeId;

    private PagedPresenter presenter;

    private PrizeRecordDetailBinding binding;
    private PrizeRecordEntity record;

    private ImageView statusImg;
    private TextView timeTv;

    /**
     * Stores the record for onClick before binding it, then passes its status and expire time to
     * PrizeRecordAdapter.bindLotteryStatus together with the two views looked up in
     * applyTransitionAnim.
     */
    api.listener.PrizeCallback callback = new PrizeCallback() {

        @Override
        public void onPrizeRecordDetailLoaded(ResponseEntity<PrizeRecordEntity> entity) {
            super.onPrizeRecordDetailLoaded(entity);

            record = entity.getResult();
            binding.setPrizeRecord(entity.getResult());

            PrizeRecordAdapter.bindLotteryStatus(record.getStatus(),
                    record.getExpireTime(), statusImg, timeTv);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_prize_record_detail);

        prizeId = getIntent().getStringExtra(ID_EXTRA);
        setTitle(getIntent().getStringExtra(TITLE_EXTRA));

        binding = DataBindingUtil.bind(getContentView());

        applyTransitionAnim();
        setRefreshing(false);
    }

    private void applyTransitionAnim(){
        presenter = new PrizePresenterImpl(this, callback);

        statusImg = (ImageView) findViewById(R.id.status_img);
        timeTv = (TextView) findViewById(R.id.time_tv);
    }

    @Override
    protected void setRefreshing(boolean isTop) {
        presenter.loadDetail(prizeId);
    }

    public void onClick(View v){
        switch (v.getId()){

            case R.id.phone_img:    //联系电话

                // Until the detail has loaded, record is null and the tap does nothing; a record
                // with an empty telephone is skipped too. The number is passed as both arguments
                // to saveValue.
                if (record != null && !StringUtil.isEmpty((CharSequence) record.getTelephone()))
                    new PhoneCallPresenter(getContext()).saveValue(record.getTelephone(), record.getTelephone());
                break;
        }
    }
}
