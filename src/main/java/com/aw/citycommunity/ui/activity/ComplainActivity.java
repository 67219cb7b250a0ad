/*
 * Complaint form: onCreate builds a ComplainEntity from the type and resource id extras, binds it
 * to the layout, and sets up a list of preset reasons and a remaining-character counter. Tapping
 * the publish button fills in the current user and the comma-joined selected reasons, then hands
 * the entity to the presenter, whose callback closes the screen.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.ComplainEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.view.MaxListView;

import app.adapter.ComplainReasonAdapter;

import api.callback.ComplainCallback;

import app.databinding.ActivityComplainBinding;

import api.listener.ComplainView;

import app.presenter2.ComplainPresenterImpl;

import app.presenter.ComplainPresenter;

import ui.adapter.TextGrowthWatcher;

import java.util.Arrays;

public class ComplainActivity extends TitleActivity {

    public static final String TYPE_EXTRA="type";
    public static final String RESOURCE_ID_EXTRA="resource_id";

    private EditText contentEditText;
    private ComplainEntity complain;
    private ComplainPresenter presenter;
    private ActivityComplainBinding binding;

    private MaxListView reasonList;
    private ComplainReasonAdapter reasonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_complain, "投诉");
        complain = new ComplainEntity();
        presenter = new ComplainPresenterImpl(this, callback);
        complain.setType(getIntent().getStringExtra(TYPE_EXTRA));
        complain.setResourceId(getIntent().getStringExtra(RESOURCE_ID_EXTRA));
        // Binds the view attached above; the cast and setComplain rely on activity_complain
        // producing an ActivityComplainBinding.
        binding = (ActivityComplainBinding) DataBindingUtil.bind(getContentView());
        binding.setComplain(complain);
        applyTransitionAnim();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_btn:
                // Creator and reason are set only at submit time, so they reflect the logged-in
                // user and the selection at that moment.
                complain.setCreator(ChatApplication.getInstance().getUser().getUserId());
                complain.setReason(getReasonText());
                presenter.submitComplain(complain);
                break;
        }
    }

    ComplainView callback = new ComplainCallback() {
        @Override
        public void onComplainSubmitted() {
            // The screen closes once the complaint has been submitted.
            finish();
        }
    };

    private void applyTransitionAnim() {
        contentEditText = binding.content;
        reasonList = (MaxListView) findViewById(R.id.complain_list);
        reasonAdapter=new ComplainReasonAdapter(this, Arrays.asList(getResources().getStringArray(R.array.complain)));
        reasonList.setAdapter(reasonAdapter);
        // Starts with the first preset reason as the default; onClick overwrites it with the
        // joined selection before submitting.
        complain.setReason(reasonAdapter.getItem(0));
        int maxContent=getResources().getInteger(R.integer.max_content);
        // The counter shows characters left over the maximum; if max_content were 200, typing 15
        // characters would show "185/200".
        binding.sizeText.setText(maxContent + "/" + maxContent);
        contentEditText.addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.sizeText.setText((maxContent - s.toString().length()) + "/" + maxContent);
            }
        });
    }

    /**
     * Joins the selected reasons with commas and no trailing separator, e.g. A, B and C give
     * "A,B,C"; with nothing selected it returns an empty string.
     */
    private String getReasonText(){
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 0; i < reasonAdapter.getSelectedReasons().size(); i++) {
            stringBuilder.append(reasonAdapter.getSelectedReasons().get(i));
            if (i!=reasonAdapter.getSelectedReasons().size()-1){
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }


}
