/*
 * Shows a fixed list of twelve occupations, marks the one held by the cached user, and sends a
 * tapped choice to the server through the user presenter. On success the returned job is copied
 * into the application's cached user. In edit mode a result with code 2217 is set, otherwise the
 * server message is shown, and the screen closes in both cases.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.JobEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;

import app.adapter.JobSelectAdapter;

import api.callback.UserCenterCallback;


import app.presenter.UserApi;

import app.presenter2.UserPresenterImpl;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业选择
 */
public class JobSelectActivity extends TitleActivity{

    public static final String JOB_SELECT_IDEN_KEY = "job_select_iden";

    private RecyclerView recyclerView;
    private JobSelectAdapter jobAdapter;

    /**
     * Taken from the intent extra, false when absent; it picks which success path onUserLoaded
     * takes.
     */
    boolean isEditMode = false;

    private UserApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_job_select, "职业选择");
        isEditMode = getIntent().getBooleanExtra(JOB_SELECT_IDEN_KEY, false);

        initViews();
    }

    private void initViews() {
        presenter = new UserPresenterImpl(this, presenterCallback);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // applyTransitionAnim builds the occupation list shown here.
        jobAdapter = new JobSelectAdapter(getContext(), applyTransitionAnim());
        recyclerView.setAdapter(jobAdapter);
        jobAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is highlighted at once, before the server has confirmed the change.
                jobAdapter.setSelected(position);

                // Only the user id and the tapped item's text are set on this fresh entity before
                // it is sent.
                UserEntity user = new UserEntity();
                user.setUserId(ChatApplication.getInstance().getUser().getUserId());
                user.setJob(jobAdapter.getItem(position).getText());
                presenter.updateUser(user);
            }
        });

        String jobSelect = ChatApplication.getInstance().getUser().getJob();
        // Preselects the row whose text matches the job on the cached user.
        jobAdapter.selectByText(jobSelect);
    }

    api.listener.UserCenterCallback presenterCallback = new UserCenterCallback() {
        @Override
        public void onUserLoaded(ResponseEntity<UserEntity> entity) {
            // Keeps the cached user in step with the job the server returned.
            ChatApplication.getInstance().getUser().setJob(entity.getResult().getJob());
            if (isEditMode) {
                ToastUtil.showToast("完善成功，+1积分");
                Intent intent = new Intent();
                intent.putExtra("edit_job",
                        "result_job");
                // Callers must check result code 2217 and the extra "edit_job" with value
                // "result_job".
                setResult(2217, intent);
            } else {
                ToastUtil.showToast(entity.getMessage());
            }
            // Closes in both branches, so a successful save always leaves the screen.
            finish();
        }
    };


    /**
     * Builds a new list on each call; each entry has a short label, a longer description and a
     * colour drawable, and the list order is the display order.
     */
    public List<JobEntity> applyTransitionAnim() {
        List<JobEntity> jobEntityList = new ArrayList<>();
        jobEntityList.add(new JobEntity("娱乐", "娱乐休闲/餐饮/服务", R.drawable.job_blue));
        jobEntityList.add(new JobEntity("制造", "生产/制造", R.drawable.job_blue));
        jobEntityList.add(new JobEntity("IT", "网络/通信/电信", R.drawable.job_blue));
        jobEntityList.add(new JobEntity("美容", "美容美发", R.drawable.job_yello));
        jobEntityList.add(new JobEntity("医疗", "医疗/保健/卫生/美容", R.drawable.job_yello));
        jobEntityList.add(new JobEntity("文化", "媒体/影视/文化/艺术", R.drawable.job_green));
        jobEntityList.add(new JobEntity("超市", "超市/百货/批发/零售", R.drawable.job_green));
        jobEntityList.add(new JobEntity("家政", "家政", R.drawable.job_green));
        jobEntityList.add(new JobEntity("旅游", "旅游", R.drawable.job_purple));
        jobEntityList.add(new JobEntity("健身", "运动健身", R.drawable.job_purple));
        jobEntityList.add(new JobEntity("教育", "教育/科研/培训", R.drawable.job_pink));
        jobEntityList.add(new JobEntity("其他", "其他", R.drawable.job_pink));
        return jobEntityList;
    }

}
