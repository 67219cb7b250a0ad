/*
 * Builds a dating post and publishes it. The entity either starts blank, filled from the saved
 * default contact, or comes in as a serializable extra, and it is bound to the layout so the form
 * edits it directly. Each field row opens its own picker dialog, and that dialog's listener writes
 * the choice back into the entity. Photos from PictureSelector and a contact from
 * OftenContactActivity come back through onActivityResult. The publish button hands the entity and
 * the image paths to the presenter, whose callback closes the screen.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.datetime.BirthdayPicker;
import com.aw.citycommunity.widget.datetime.DateSelectListener;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import api.callback.DatingCallback;

import app.databinding.PublishDatingBinding;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import app.presenter2.DatingPresenterImpl;

import io.CacheUtil;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import app.presenter.DatingApi;

import app.util.ActivityNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PublishDatingActivity extends TitleActivity {

    private final int magicCode = 0xa522;
    /**
     * Request code for the contact picker; onActivityResult matches it to read the returned
     * contact.
     */
    private final int magicLimit = 357;
    private GoodsCountDialog jobPicker, educationPicker, maritalPicker, housingPicker, spouseAgePicker,
            spouseHeightPicker, spouseEducationPicker, spouseIncomePicker, spouseJobsPicker, spouseMaritalPicker, spouseHousingPicker;
    private BirthdayPicker birthdayPicker;
    private PictureSelector photoSelector;

    private DatingEntity dating;
    private PublishDatingBinding binding;

    private DatingApi publisher;

    /**
     * Local file paths of the chosen photos: all of them go to publishDating, but only the first
     * is previewed.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    private View defImageRoot, selectImageRoot;
    private TextView photoSizeTv;
    private ImageView selectImageImg;


    public static final String ENTITY_EXTRA = "entity";

    /**
     * Any message from the publish call closes the screen after the superclass handler has run.
     */
    api.listener.DatingCallback publishCallback = new DatingCallback() {

        @Override
        public void onDatingMessage(ResponseEntity<String> entity) {
            super.onDatingMessage(entity);

            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        attachContentLayout(R.layout.activity_publish_dating, "发布找朋友");

        UserEntity user = ChatApplication.getInstance().getUser();

        // No extra means a new post: it starts blank and takes telephone, name and sex from the
        // contact stored under def_contact, if there is one.
        if (getIntent().getSerializableExtra(ENTITY_EXTRA) == null) {
            dating = new DatingEntity();
            dating.setUserId(user.getUserId());

            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(getContext());
            OftenContactEntity oftenContact = (OftenContactEntity) preferenceHelper.getObject("def_contact",
                    new TypeToken<OftenContactEntity>() {}.getType());

            fillContact(oftenContact);
        } else {
            dating = (DatingEntity) getIntent().getSerializableExtra(ENTITY_EXTRA);
            // An entity handed in for editing still gets the current user's id, overwriting
            // whatever id it carried.
            dating.setUserId(user.getUserId());
        }

        // Binding is set up after dating is ready and before the pickers are built, since
        // spouseEducationListener and spouseJobsListener write into views of the binding.
        binding = DataBindingUtil.bind(getContentView());
        binding.setEntity(dating);

        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        photoSelector = new PictureSelector(this, 1);

        publisher = new DatingPresenterImpl(this, publishCallback);

        defImageRoot = findViewById(R.id.def_image_root);
        selectImageRoot = findViewById(R.id.select_image_root);
        selectImageImg = (ImageView) findViewById(R.id.select_image_img);
        photoSizeTv = (TextView) findViewById(R.id.photo_size_tv);

        birthdayPicker = BirthdayPicker.newInstance(getSupportFragmentManager(), birthdayListener);

        jobPicker = new GoodsCountDialog(this, getResources().getStringArray(R.array.industry));
        jobPicker.setTitleText("职业");
        jobPicker.setOnItemClickListener(jobsListener);

        educationPicker = new GoodsCountDialog(this, getResources().getStringArray(R.array.education));
        educationPicker.setTitleText("学历");
        educationPicker.setOnItemClickListener(educationListener);

        maritalPicker = new GoodsCountDialog(this, getResources().getStringArray(R.array.dating_marital));
        maritalPicker.setTitleText("婚姻状况");
        maritalPicker.setOnItemClickListener(maritalListener);

        housingPicker = new GoodsCountDialog(this, getResources().getStringArray(R.array.dating_housing));
        housingPicker.setTitleText("住房状况");
        housingPicker.setOnItemClickListener(housingListener);

        // Spouse age and height lists are used as they are; their listeners store position + 1, so
        // the first entry is saved as "1".
        spouseAgePicker = new GoodsCountDialog(this, Arrays.asList(getResources().getStringArray(R.array.dating_age)));
        spouseAgePicker.setTitleText("年龄");
        spouseAgePicker.setOnItemClickListener(spouseAgeListener);

        spouseHeightPicker = new GoodsCountDialog(this, Arrays.asList(getResources().getStringArray(R.array.dating_height)));
        spouseHeightPicker.setTitleText("身高");
        spouseHeightPicker.setOnItemClickListener(spouseHeightListener);

        // Spouse education, income, marital and housing lists get an extra "不限" entry at index 0,
        // which their listeners turn into null, so the resource entries move to positions 1 and
        // up.
        List<String> educations = new ArrayList<>();
        educations.add("不限");
        educations.addAll(Arrays.asList(getResources().getStringArray(R.array.education)));
        spouseEducationPicker = new GoodsCountDialog(this, educations);
        spouseEducationPicker.setTitleText("学历");
        spouseEducationPicker.setOnItemClickListener(spouseEducationListener);

        List<String> incomes = new ArrayList<>();
        incomes.add("不限");
        incomes.addAll(Arrays.asList(getResources().getStringArray(R.array.dating_income)));
        spouseIncomePicker = new GoodsCountDialog(this, incomes);
        spouseIncomePicker.setTitleText("收入");
        spouseIncomePicker.setOnItemClickListener(spouseIncomeListener);

        // Spouse jobs uses the industry array as it is; its listener maps position 0 to null and
        // any other position to the entry text.
        spouseJobsPicker = new GoodsCountDialog(this, getResources().getStringArray(R.array.industry));
        spouseJobsPicker.setTitleText("工作职业");
        spouseJobsPicker.setOnItemClickListener(spouseJobsListener);

        List<String> spouseMaritals = new ArrayList<>();
        spouseMaritals.add("不限");
        spouseMaritals.addAll(Arrays.asList(getResources().getStringArray(R.array.dating_marital)));
        spouseMaritalPicker = new GoodsCountDialog(this, spouseMaritals);
        spouseMaritalPicker.setTitleText("婚姻状况");
        spouseMaritalPicker.setOnItemClickListener(spouseMaritalListener);

        List<String> spouseHousing = new ArrayList<>();
        spouseHousing.add("不限");
        spouseHousing.addAll(Arrays.asList(getResources().getStringArray(R.array.dating_housing)));
        spouseHousingPicker = new GoodsCountDialog(this, spouseHousing);
        spouseHousingPicker.setTitleText("住房状况");
        spouseHousingPicker.setOnItemClickListener(spouseHousingListener);
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.publish_btn:

                // Sends the bound entity together with every selected path.
                publisher.publishDating(dating, selectedImages);
                break;

            case R.id.birthday_view:

                birthdayPicker.show();
                break;

            case R.id.industry_view:

                jobPicker.show();
                break;

            case R.id.education_view:

                educationPicker.show();
                break;

            case R.id.marital_view:

                maritalPicker.show();
                break;

            case R.id.housing_view:

                housingPicker.show();
                break;

            case R.id.spouse_age_view:

                spouseAgePicker.show();
                break;

            case R.id.spouse_height_view:

                spouseHeightPicker.show();
                break;

            case R.id.spouse_education_view:

                spouseEducationPicker.show();
                break;

            case R.id.spouse_income_view:

                spouseIncomePicker.show();
                break;

            case R.id.spouse_jobs_view:

                spouseJobsPicker.show();
                break;

            case R.id.spouse_marital_view:

                spouseMaritalPicker.show();
                break;

            case R.id.spouse_housing_view:

                spouseHousingPicker.show();
                break;

            case R.id.photo_img:
            case R.id.select_image_root:

                // Both the placeholder and the preview open the picker, passing it the current
                // selection.
                photoSelector.showWithSelected(selectedImages);
                break;
            case R.id.select_contact_img:
                // The chosen contact comes back under magicLimit in onActivityResult.
                ActivityNavigator.startForResult(this, OftenContactActivity.class, magicLimit);
                break;
        }
    }

    /**
     * A null contact leaves the entity unchanged; otherwise telephone, name and sex are all
     * copied, so a picked contact overwrites earlier values.
     */
    private void fillContact(OftenContactEntity oftenContact) {
        if (oftenContact != null) {
            dating.setTelephone(oftenContact.getTelephone());
            dating.setName(oftenContact.getName());
        } else {
            return;
        }

        dating.setSex(oftenContact.getSex());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //23：选择图片返回，24：拍照返回
        if (requestCode == 23 && resultCode == RESULT_OK) {

            // The returned list replaces the selection rather than adding to it; if the extra is
            // missing it is null, which showSelectedImages treats as empty.
            this.selectedImages = data.getStringArrayListExtra("select_result");
            showSelectedImages();

        } else if (requestCode == 24) {

            // The camera file joins the selection only on RESULT_OK; a cancelled shot has its file
            // deleted through CacheUtil.
            File file = photoSelector.getCameraFile();

            if (resultCode == RESULT_OK) {
                selectedImages.add(file.getAbsolutePath());

                showSelectedImages();
            } else {
                CacheUtil.delete(file);
            }

        } else if (requestCode == magicLimit && resultCode == RESULT_OK) {

            // A result without data is ignored; otherwise the contact_entity extra fills the
            // contact fields.
            if (data == null) return;

            OftenContactEntity oftenContact = (OftenContactEntity) data.getSerializableExtra("contact_entity");
            fillContact(oftenContact);
        }
    }

    /**
     * Switches between the empty placeholder and the preview. The preview shows the first path and
     * the count; for example, three paths give "您已经选择了3张".
     */
    private void showSelectedImages(){
        if (selectedImages == null || selectedImages.isEmpty()){
            defImageRoot.setVisibility(View.VISIBLE);
            selectImageRoot.setVisibility(View.GONE);

        } else{
            defImageRoot.setVisibility(View.GONE);
            selectImageRoot.setVisibility(View.VISIBLE);
            ImageLoader.loadLocalPath(getContext(), selectImageImg, selectedImages.get(0));
            photoSizeTv.setText("您已经选择了"+ selectedImages.size()+"张");
        }
    }


    DateSelectListener birthdayListener = new DateSelectListener() {

        @Override
        public void onDateSelected(Date date) {
            // The picked Date is stored as is on the entity.
            dating.setBirthday(date);
        }
    };

    GoodsCountItemListener jobsListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            jobPicker.dismiss();
            // Position 0 clears jobs to null; any other position stores the entry text, not its
            // index.
            dating.setJobs(position == 0 ? null : jobPicker.getItem(position));
        }
    };

    GoodsCountItemListener educationListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            educationPicker.dismiss();
            // Education keeps the text of whichever entry is picked, the first one included.
            dating.setEducation(educationPicker.getItem(position));
        }
    };

    GoodsCountItemListener maritalListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            maritalPicker.dismiss();
            // Own marital status is saved as a 1-based code: position 0 becomes "1" and position 2
            // becomes "3". Housing, spouse height and spouse age follow the same rule.
            dating.setMarital(String.valueOf(position + 1));
        }
    };
    GoodsCountItemListener housingListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            housingPicker.dismiss();
            dating.setHousing(String.valueOf(position + 1));
        }
    };
    GoodsCountItemListener spouseHeightListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            spouseHeightPicker.dismiss();
            dating.setSpouseHeight(String.valueOf(position + 1));
        }
    };

    GoodsCountItemListener spouseEducationListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            spouseEducationPicker.dismiss();
            // The entity gets null for the "不限" entry, so the row text is set directly to keep
            // showing what was picked.
            dating.setSpouseEducation(position == 0 ? null : spouseEducationPicker.getItem(position));
            binding.spouseEducationView.setValueText(spouseEducationPicker.getItem(position));
        }
    };

    GoodsCountItemListener spouseIncomeListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            spouseIncomePicker.dismiss();
            // Because "不限" sits at index 0, the raw position is already 1-based for the resource
            // entries: the first income entry, at position 1, is saved as "1". Spouse marital and
            // housing use the same rule, which matches their codes to the position + 1 codes of
            // the own marital and housing pickers.
            dating.setSpouseIncome(position == 0 ? null : String.valueOf(position));
        }
    };

    GoodsCountItemListener spouseJobsListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            spouseJobsPicker.dismiss();
            dating.setSpouseJobs(position == 0 ? null : spouseJobsPicker.getItem(position));
            // As with spouse education, the row text comes from the picked item even when the
            // stored value is null.
            binding.spouseJobsView.setValueText(spouseJobsPicker.getItem(position));
        }
    };

    GoodsCountItemListener spouseMaritalListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            spouseMaritalPicker.dismiss();
            dating.setSpouseMarital(position == 0 ? null : String.valueOf(position));
        }
    };

    GoodsCountItemListener spouseHousingListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            spouseHousingPicker.dismiss();
            dating.setSpouseHousing(position == 0 ? null : String.valueOf(position));
        }
    };

    GoodsCountItemListener spouseAgeListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> l, View view, int position, long id) {
            spouseAgePicker.dismiss();
            dating.setSpouseAge(String.valueOf(position + 1));
        }
    };
}
