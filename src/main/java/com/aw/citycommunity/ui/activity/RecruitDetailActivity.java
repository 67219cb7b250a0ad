/*
 * Shows one job seeker's record, fetched by the id in ID_EXTRA_KEY, with call and chat actions for
 * it. onCreate builds the presenter and binding before setRefreshing starts the request, because
 * the callback writes into binding. The loaded entity is kept in rejection, and both click actions
 * do nothing until it is present.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import callback.RejectionCallback;

import app.databinding.RecruitDetailBinding;

import app.presenter.RejectionApi;

import app.presenter2.PhoneUtil;
import app.presenter2.RejectionPresenterImpl;

public class RecruitDetailActivity extends RefreshActivity implements View.OnClickListener {

    public static final String ID_EXTRA_KEY = "ID";
    private String recruitId;
    private RecruitDetailBinding binding;
    private RejectionApi presenter;
    private RejectionEntity rejection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_recruit_detail, "求职信息");
        recruitId = getIntent().getStringExtra(ID_EXTRA_KEY);
        presenter = new RejectionPresenterImpl(this, callback);
        binding = DataBindingUtil.bind(getContentView());
        applyTransitionAnim();
        setRefreshing(false);
    }


    private void applyTransitionAnim() {
        findViewById(R.id.call_view).setOnClickListener(this);
        findViewById(R.id.chat_view).setOnClickListener(this);
    }


    /**
     * Stores the loaded record, binds it and builds the profile line as sex text, age and
     * education joined by "  |  ", e.g. age 25 gives "<sex>  |  25  |  <education>".
     */
    RejectionCallback callback = new RejectionCallback() {

        @Override
        public void onRejectionDetailLoaded(ResponseEntity<RejectionEntity> response) {
            super.onRejectionDetailLoaded(response);
            rejection = response.getResult();
            binding.setRejection(response.getResult());
            binding.selfProfileText.setText(BizUtils.getSexText(rejection.getSex())+"  |  "+rejection.getAge()+"  |  "+rejection.getEducation());

        }
    };

    @Override
    protected void setRefreshing(boolean refresh) {
        // The flag is ignored; every call fetches the record again by recruitId.
        presenter.getRejection(recruitId);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_view:
                // Nothing happens before the record loads or when it has no contact number.
                if (rejection != null && !StringUtil.isEmpty((CharSequence) rejection.getContactNumber())) {
                    PhoneUtil.callPhone(getContext(), rejection.getContactNumber());
                }
                break;
            case R.id.chat_view:
                if (rejection != null) {
                    // Runs only after the record loads, passing the poster's user id, image path
                    // and name.
                    PageNavigator.startChatIfLoggedIn(this, rejection.getUserId(), rejection.getUserImagePath(), rejection.getName());
                }
                break;
        }
    }

}
