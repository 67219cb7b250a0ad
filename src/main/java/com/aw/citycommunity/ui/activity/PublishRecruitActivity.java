/*
 * Builds a job-seeking post. onCreate either reuses a RejectionEntity passed in for re-publishing,
 * or creates one for the current user and pre-fills it from the saved default contact, then binds
 * it to the layout. The date pickers, list dialogs and position-type radio group each write
 * straight into that one entity through their listeners. onClick opens those choosers and the
 * contact screen. The publish button sends the entity through the presenter only once the
 * liability box is ticked, and the callback then returns RESULT_OK and closes the screen.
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
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.datetime.BirthdayPicker;
import com.aw.citycommunity.widget.datetime.DateSelectListener;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import callback.RejectionCallback;


import app.util.ActivityNavigator;
import app.util.ToastUtil;

import app.databinding.PublishRecruitBinding;

import app.util2.DateUtil;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import app.presenter.RejectionApi;

import app.presenter2.RejectionPresenterImpl;

import java.util.Date;

/**
 * 发布求职
 */
public class PublishRecruitActivity extends TitleActivity {

    /**
     * Intent key for a serialized RejectionEntity; when present, the form starts from that entity
     * instead of a new one.
     */
    public static final String EXTRA_PUB_AGAIN = "extra_pub_again";

    /**
     * The post being edited; every listener and onClick path reads or writes this one object, so
     * it must be set in onCreate before any of them can fire.
     */
    private RejectionEntity rejection;

    private PublishRecruitBinding binding;
    private RejectionApi presenter;

    private BirthdayPicker agePicker;
    private BirthdayPicker graduationTimePicker;
    private GoodsCountDialog educationDialog;
    private GoodsCountDialog salaryDialog;
    private GoodsCountDialog industryDialog;

    /**
     * Request code matched in onActivityResult to route the contact screen's result into
     * fillContact.
     */
    private final int REQUEST_CODE_CONTACT = 357;

    /** 发布结果回调 */
    RejectionCallback publishCallback = new RejectionCallback() {
        @Override
        public void onRejectionExtraResult(ResponseEntity<String> responseEntity) {
            super.onRejectionExtraResult(responseEntity);
            // The result is set before finish so the launching screen receives RESULT_OK after a
            // successful publish.
            setResult(RESULT_OK);
            finish();
        }
    };
    /** 毕业时间 */
    DateSelectListener graduationTimeListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
            // Stored as a Date, unlike the birthday below, which is saved as formatted text.
            rejection.setGraduationTime(date);
        }
    };
    /** 出生日期 */
    DateSelectListener birthdayListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
            // The picked birthday is formatted to a string and stored in the age field; no age is
            // computed here.
            rejection.setAge(DateUtil.formatDate(date));
        }
    };

    /** 期望学历监听 */
    GoodsCountItemListener educationItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            educationDialog.dismiss();
            // getItem(position) returns the label at that index of R.array.education, and that
            // text itself is stored.
            rejection.setEducation(educationDialog.getItem(position));
        }
    };

    /** 期望月薪监听 */
    GoodsCountItemListener salaryItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            salaryDialog.dismiss();
            // Like education, the salary is stored as the label text at the tapped position of
            // R.array.salary.
            rejection.setSalary(salaryDialog.getItem(position));
        }
    };
    /** 期望行业监听，首项不设置行业 */
    GoodsCountItemListener industryItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            industryDialog.dismiss();
            // Position 0 clears the industry to null, so picking the first entry means no industry
            // preference; any other position stores its label.
            rejection.setIndustry(position == 0 ? null : industryDialog.getItem(position));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_publish_recruit, "发布求职");

        // 再次发布
        if (getIntent().getSerializableExtra(EXTRA_PUB_AGAIN) != null) {
            // The passed entity is used as is, keeping its user id and all other fields, including
            // its own position type.
            rejection = (RejectionEntity) getIntent().getSerializableExtra(EXTRA_PUB_AGAIN);

        } else {
            // getUser() is dereferenced directly, so this branch relies on a logged-in user.
            UserEntity user = ChatApplication.getInstance().getUser();
            rejection = new RejectionEntity();
            rejection.setUserId(user.getUserId());

            // 默认联系人
            PreferenceHelper ph = PreferenceHelper.getInstance(getContext());
            // Reads the saved default contact; fillContact ignores null, so with none saved the
            // contact fields stay empty.
            OftenContactEntity contact = (OftenContactEntity) ph.getObject("def_contact", new TypeToken<OftenContactEntity>() {
            }.getType());
            fillContact(contact);
        }

        // binding must exist before applyTransitionAnim, whose radio-group setup uses
        // binding.positionTypeGroup.
        binding = DataBindingUtil.bind(getContentView());
        binding.setRejection(rejection);

        applyTransitionAnim();

        // Maps the stored code to a radio button: "2" is part-time, "3" internship, anything else
        // (null included) full-time. Because the listener was attached in applyTransitionAnim just
        // above, a check that changes the selection also writes the code back into rejection.
        if ("2".equals(rejection.getPositionType())) {
            binding.positionTypeGroup.check(R.id.part_time);
        } else if ("3".equals(rejection.getPositionType())) {
            binding.positionTypeGroup.check(R.id.internship);
        } else {
            binding.positionTypeGroup.check(R.id.full_time);
        }

    }

    private void applyTransitionAnim() {
        // Builds the presenter, both date pickers and three list dialogs, then attaches the radio
        // listener.
        presenter = new RejectionPresenterImpl(this, publishCallback);

        agePicker = BirthdayPicker.newInstance(getSupportFragmentManager(), birthdayListener);
        graduationTimePicker = BirthdayPicker.newInstance(getSupportFragmentManager(), graduationTimeListener);

        String[] educationArray = getResources().getStringArray(R.array.education);
        educationDialog = new GoodsCountDialog(this, educationArray);
        educationDialog.setTitle("期望学历");
        educationDialog.setItemClickListener(educationItemListener);

        String[] positionArray = getResources().getStringArray(R.array.industry);
        industryDialog = new GoodsCountDialog(this, positionArray);
        industryDialog.setTitle("期望行业");
        industryDialog.setItemClickListener(industryItemListener);

        String[] salaries = getResources().getStringArray(R.array.salary);
        salaryDialog = new GoodsCountDialog(this, salaries);
        salaryDialog.setTitle("期望月薪");
        salaryDialog.setItemClickListener(salaryItemListener);

        setupPositionTypeListener();
    }

    private void setupPositionTypeListener() {
        binding.positionTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids outside these three cases leave the position type unchanged.
                switch (checkedId) {
                    case R.id.full_time:
                        rejection.setPositionType("1");
                        break;
                    case R.id.part_time:
                        rejection.setPositionType("2");
                        break;
                    case R.id.internship:
                        rejection.setPositionType("3");
                        break;
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.publish_btn:
                // Without the liability checkbox ticked nothing is sent; a toast asks the user to
                // confirm reading the liability notice.
                if (binding.liabilityCheckBox.isChecked()) {
                    presenter.createRejection(rejection);
                } else {
                    ToastUtil.showToast(getString(R.string.comfirm_read_position_liability));
                }
                break;

            case R.id.age_view:
                agePicker.show();
                break;

            case R.id.industry_view:
                industryDialog.show();
                break;

            case R.id.education_view:
                educationDialog.show();
                break;

            case R.id.salary_view:
                salaryDialog.show();
                break;

            case R.id.graduation_time_view:
                graduationTimePicker.show();
                break;

            case R.id.select_contact_img:
                // The picked contact comes back through onActivityResult under
                // REQUEST_CODE_CONTACT.
                ActivityNavigator.startActivityForResult(this, OftenContactActivity.class, REQUEST_CODE_CONTACT);
                break;

        }
    }

    private void fillContact(OftenContactEntity contact) {
        // Null means no contact and leaves the entity as it was; otherwise phone, name and sex
        // overwrite any existing values.
        if (contact != null) {
            rejection.setContactNumber(contact.getTelephone());
            rejection.setName(contact.getName());
            rejection.setSex(contact.getSex());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful contact pick carrying data is applied; cancels and other request codes
        // are ignored.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == RESULT_OK && data != null) {
            fillContact((OftenContactEntity) data.getSerializableExtra("contact_entity"));
        }
    }

}
