/*
 * Collects a job posting into a PositionEntity and submits it through the position presenter once
 * the liability box is ticked. onCreate either reuses an entity passed in for republishing or
 * starts a new one for the current user, prefilled from the saved default contact. It then binds
 * the entity, builds six single-choice dialogs and the radio listeners, and only after that checks
 * the radios to match the entity. Each dialog's item listener writes its pick into the shared
 * entity, and the presenter's result returns RESULT_OK to the caller before closing.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import callback.PositionCallback;


import app.databinding.PublishPositionBinding;

import app.presenter.PositionPresenter;

import app.presenter2.PositionPresenterImpl;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublishPositionActivity extends TitleActivity {

    /**
     * Key for a PositionEntity to publish again; when present it is used as is, and its user id is
     * not reset.
     */
    public static final String EXTRA_PUB_AGAIN = "extra_pub_again";

    private PositionEntity positionEntity;

    private PublishPositionBinding binding;
    private PositionPresenter publishPresenter;
    /**
     * Each dialog is paired with one item listener below, which stores the tapped text into one
     * entity field.
     */
    private GoodsCountDialog salaryDialog, countDialog, experienceDialog,
            educationDialog, scaleDialog, industryDialog;

    private final int REQUEST_CONTACT = 357;//常用联系人

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        attachContentLayout(R.layout.activity_publish_position, "发布职位");

        if (getIntent().getSerializableExtra(EXTRA_PUB_AGAIN) != null) {
            positionEntity = (PositionEntity) getIntent().getSerializableExtra(EXTRA_PUB_AGAIN);
        } else {
            //取当前用户
            UserEntity user = ChatApplication.getInstance().getUser();
            positionEntity = new PositionEntity();
            positionEntity.setUserId(user.getUserId());
            //这里需要读取常用联系人,并且使用它
            OftenContactEntity contactEntity = PreferenceHelper.getInstance(getContext()).getObject("def_contact",
                    new TypeToken<OftenContactEntity>() {}.getType());
            fillContact(contactEntity);
        }
        binding = DataBindingUtil.bind(getContentView());
        binding.setPosition(positionEntity);
        // Listeners are attached inside applyTransitionAnim before the default checks below. A
        // check that changes the selection therefore also writes the matching code back into the
        // entity: for example, a null sex checks mediation and can store "2".
        applyTransitionAnim();

        //身份设置默认值
        boolean isPersonal = "1".equals(positionEntity.getSex());
        binding.identityGroup.check(isPersonal?R.id.identity_personal:R.id.identity_mediation);

        //岗位类型默认值
        if ("2".equals(positionEntity.getPositionType())) {
            binding.positionTypeGroup.check(R.id.part_time);
        } else if ("3".equals(positionEntity.getPositionType())) {
            binding.positionTypeGroup.check(R.id.internship);
        } else {
            // Any type other than "2" or "3", null included, falls back to full time, whose
            // listener code is "1".
            binding.positionTypeGroup.check(R.id.full_time);
        }
    }

    private void applyTransitionAnim() {
        publishPresenter = new PositionPresenterImpl(this, publishListener);

        //待遇
        salaryDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.salary));
        salaryDialog.setDialogTitle("待遇");
        salaryDialog.setItemListener(salaryItemListener);
        //人数
        countDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.scale));
        // Headcount uses the same R.array.scale options as the company-size dialog further down.
        countDialog.setDialogTitle("人数");
        countDialog.setItemListener(countItemListener);
        //经验设置
        experienceDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.experience));
        experienceDialog.setDialogTitle("经验");
        experienceDialog.setItemListener(experienceItemListener);
        //学历
        List<String> educationArr = new ArrayList<>();
        // 不限 is prepended, so index 0 is that option and every resource entry shifts up by one;
        // the resource's first entry ends up at index 1.
        educationArr.add("不限");
        educationArr.addAll(Arrays.asList(getResources().getStringArray(R.array.education)));
        educationDialog = new GoodsCountDialog(this, educationArr);
        educationDialog.setDialogTitle("学历");
        educationDialog.setItemListener(educationItemListener);
        //规模
        scaleDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.scale));
        scaleDialog.setDialogTitle("规模");
        scaleDialog.setItemListener(scaleItemListener);
        //行业
        industryDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.industry));
        industryDialog.setDialogTitle("行业");
        industryDialog.setItemListener(industryItemListener);
        // Radio listeners are attached here, before onCreate sets the default checks.
        initRadioListeners();
    }

    private void initRadioListeners() {
        binding.identityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.identity_personal:
                        positionEntity.setSex("1");
                        break;
                    case R.id.identity_mediation:
                        positionEntity.setSex("2");
                        break;
                }
            }
        });

        // Full time, part time and internship map to "1", "2" and "3", the same codes onCreate
        // reads when it picks the default.
        binding.positionTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.full_time:
                        positionEntity.setPositionType("1");
                        break;
                    case R.id.part_time:
                        positionEntity.setPositionType("2");
                        break;
                    case R.id.internship:
                        positionEntity.setPositionType("3");
                        break;
                }
            }
        });
    }


    /**
     * 事件监听
     */
    GoodsCountItemListener salaryItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> p1, View p2, int position, long p4) {
            // Dismisses the dialog first, then stores the text at the tapped position.
            salaryDialog.dismiss();
            positionEntity.setSalaryRange(salaryDialog.getItem(position));
        }
    };

    GoodsCountItemListener countItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> p1, View p2, int position, long p4) {
            countDialog.dismiss();
            positionEntity.setCount(countDialog.getItem(position));
        }
    };

    GoodsCountItemListener experienceItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> p1, View p2, int position, long p4) {
            experienceDialog.dismiss();
            positionEntity.setExperience(experienceDialog.getItem(position));
        }
    };

    GoodsCountItemListener educationItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> p1, View p2, int position, long p4) {
            educationDialog.dismiss();
            positionEntity.setEducation(educationDialog.getItem(position));
        }
    };

    GoodsCountItemListener scaleItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> p1, View p2, int position, long p4) {
            scaleDialog.dismiss();
            positionEntity.setScale(scaleDialog.getItem(position));
        }
    };
    GoodsCountItemListener industryItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> p1, View p2, int position, long p4) {
            industryDialog.dismiss();
            // Industry index 0 is stored as null rather than as its text, unlike education, where
            // index 0 keeps 不限; tapping the third row stores getItem(2).
            positionEntity.setIndustry(position == 0 ? null : industryDialog.getItem(position));
        }
    };

    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                break;
            case R.id.publish_btn://确定
                // Publishing needs the liability checkbox; without it only a toast is shown and
                // nothing is sent.
                if (binding.liabilityCheck.isChecked()) {
                    publishPresenter.addPosition(positionEntity);
                } else {
                    ToastUtil.showToast(getString(R.string.comfirm_read_position_liability));
                }
                break;

            case R.id.industry_view://行业
                industryDialog.show();
                break;
            case R.id.education_view://学历
                educationDialog.show();
                break;
            case R.id.scale_view://规模
                scaleDialog.show();
                break;
            case R.id.salary_view://待遇
                salaryDialog.show();
                break;
            case R.id.count_view://人数
                countDialog.show();
                break;
            case R.id.experience_view://经验
                experienceDialog.show();
                break;
            case R.id.select_contact_img://联系人
                // The result returns in onActivityResult and overwrites contact number, name and
                // sex.
                ActivityNavigator.startForResult(this, OftenContactActivity.class, REQUEST_CONTACT);
                break;
        }
    }

    /**
     * 填充常用联系人数据
     */
    private void fillContact(OftenContactEntity contactEntity) {
        // A null contact, as when no default is saved, leaves the fields as they were.
        if (contactEntity != null) {
            positionEntity.setContactNumber(contactEntity.getTelephone());
            positionEntity.setName(contactEntity.getName());
            positionEntity.setSex(contactEntity.getSex());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact arrives under contact_entity, and data is null-checked before it is read.
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK && data != null) {//联系人选择
            fillContact((OftenContactEntity) data.getSerializableExtra("contact_entity"));
        }
    }

    /**
     * 处理网络请求结果
     */
    PositionCallback publishListener = new PositionCallback() {
        @Override
        public void onPositionExtraResult(ResponseEntity<String> result) {
            super.onPositionExtraResult(result);
            // RESULT_OK is set before finish, so a caller that started this screen for a result
            // sees it.
            setResult(RESULT_OK);
            finish();
        }
    };

}
