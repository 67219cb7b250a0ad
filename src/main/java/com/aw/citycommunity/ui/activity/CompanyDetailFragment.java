/*
 * Shows the detail of one position record. On the first lazy load it passes the id from the
 * fragment arguments to the presenter. Whatever PositionEntity arrives in onPositionDetailLoaded
 * is kept in a field and pushed into the data-bound layout. A tap on the call view dials that
 * entity's contact number.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PositionEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import api.listener.PositionCallback;


import app.base.BaseRefreshFragment;

import app.databinding.CompanyDetailBinding;

import app.presenter.PositionPresenter;

import app.presenter2.PhoneUtil;

import app.presenter2.PositionPresenterImpl;

public class CompanyDetailFragment extends BaseRefreshFragment implements View.OnClickListener{
    private String companyId;
    private PositionPresenter presenter;
    private CompanyDetailBinding dataBinding;
    private PositionEntity position;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_company_detail,null);
    }

    @Override
    protected void initViews() {
        // The arguments must carry PositionDetailActivity.EXTRA_ID; with no arguments bundle at
        // all, getArguments() returns null and this line throws.
        companyId = getArguments().getString(PositionDetailActivity.EXTRA_ID);
        presenter = new PositionPresenterImpl(this,positionCallback);
        // Binds over the view already inflated by onCreateView, so it relies on initViews running
        // after that view exists.
        dataBinding = (CompanyDetailBinding) DataBindingUtil.bind(getView());
        findView(R.id.call_view).setOnClickListener(this);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The false flag has no effect, because loadData ignores its argument.
        loadData(false);
    }

    @Override
    protected void loadData(boolean showList) {
        presenter.deletePosition(companyId);
    }

    /**
     * Holds the only response handler for this presenter. It stores the result twice: in the field
     * used by onClick and in the binding used for display.
     */
    PositionCallback positionCallback = new callback.PositionCallback() {
        @Override
        public void onPositionDetailLoaded(ResponseEntity<PositionEntity> responseInfo) {
            position = responseInfo.getResult();
            dataBinding.setPosition(responseInfo.getResult());
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.call_view:
                // Until a detail response has arrived, or when the number is empty, a tap on the
                // call view does nothing.
                if (position!=null&&!StringUtil.isEmpty((CharSequence) position.getContactNumber())){
                    PhoneUtil.callPhone(getContext(),position.getContactNumber());
                }
                break;
        }
    }
}
