/*
 * Collects a resale house listing, with identity, decoration, building type, age, contact and
 * local images, and submits it through HousePresenterImpl. onCreate either builds a new
 * SecondHouseEntity with identity "1" for the current user and the saved default contact, or
 * reuses one passed under EXTRA_ENTITY_KEY with its id cleared. It then binds the entity and sets
 * the identity radio group from it. Dialog listeners write values from the HouseApi option arrays
 * into the entity. Images go from the picker or camera to EditSelectImageActivity and then to the
 * preview, and imagePaths is the list sent on publish.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import io.CacheUtil;

import api.callback.HouseCallback;


import app.databinding.PublishSecondHouseBinding;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import app.presenter.HouseApi;

import app.presenter2.HousePresenterImpl;

import app.util.ActivityNavigator;

import java.io.File;
import java.util.ArrayList;

public class PublishSecondHouseActivity extends TitleActivity {
    private HouseApi publisher;
    private SecondHouseEntity house;
    private PublishSecondHouseBinding binding;
    private GoodsCountDialog decorateDialog;
    private GoodsCountDialog buildingTypeDialog;
    private GoodsCountDialog houseAgeDialog;
    private PictureSelector imageSelector;
    private View addImageHint;
    private View imageContainer;
    private ImageView imagePreview;
    private TextView imageCountText;
    /**
     * Its value is the same as the key in PublishSecondGoodsActivity; an entity passed under it
     * prefills the form.
     */
    public static final String EXTRA_ENTITY_KEY = "my_second_house_entity";
    /**
     * Has the same value as the goods screen's editor code; within this activity it differs from
     * 23, 24 and CONTACT_REQUEST, so each result is routed separately.
     */
    private final int SELECT_IMAGE_REQUEST = 0xA522;
    private final int CONTACT_REQUEST = 0x165;
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_publish_sencond_house, "发布出售房");
        if (getIntent().getSerializableExtra(EXTRA_ENTITY_KEY) == null) {
            UserEntity user = ChatApplication.getInstance().getUser();
            house = new SecondHouseEntity();
            // New listings default to identity "1", which the radio group below shows as personal.
            house.setIdentity("1");
            house.setUserId(user.getUserId());
            PreferenceHelper helper = PreferenceHelper.getInstance(getContext());
            OftenContactEntity contactEntity = (OftenContactEntity) helper.
                    getObject("def_contact", new TypeToken<OftenContactEntity>() {
                    }.getType());
            fillContact(contactEntity);
        } else {
            house = (SecondHouseEntity) getIntent().getSerializableExtra(EXTRA_ENTITY_KEY);
            // The reused entity is published without its old id.
            house.setSecondhouseId(null);
        }
        publisher = new HousePresenterImpl(this, publishCallback);
        binding = DataBindingUtil.bind(getContentView());
        binding.setEntity(house);
        // The group is checked here, before initView adds the change listener, so this first check
        // does not write identity back; any value other than "1", null included, selects
        // mediation.
        binding.identityGroup
                .check("1".equals(house.getIdentity()) ? R.id.identity_personal : R.id.identity_mediation);
        initView();
    }

    private void initView() {
        imageSelector = new PictureSelector(this);
        decorateDialog = new GoodsCountDialog(this,
                getResources().getStringArray(R.array.decorate));
        decorateDialog.setTitleText("装修");
        decorateDialog.setOnItemSelectListener(decorateListener);
        buildingTypeDialog = new GoodsCountDialog(this,
                getResources().getStringArray(R.array.building_type));
        buildingTypeDialog.setTitleText("类型");
        buildingTypeDialog.setOnItemSelectListener(buildingTypeListener);
        houseAgeDialog = new GoodsCountDialog(this,
                getResources().getStringArray(R.array.house_age));
        houseAgeDialog.setTitleText("年限");
        houseAgeDialog.setOnItemSelectListener(houseAgeListener);
        addImageHint = binding.defImageRoot;
        imageContainer = binding.selectImageRoot;
        imagePreview = binding.selectImageImg;
        imageCountText = binding.photoSizeTv;
        // Keeps the house identity in step with the group: personal writes "1" and mediation
        // writes "2"; any other id leaves it unchanged.
        binding.identityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.identity_personal:
                        house.setIdentity("1");
                        break;
                    case R.id.identity_mediation:
                        house.setIdentity("2");
                        break;
                }
            }
        });
    }

    GoodsCountItemListener decorateListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            decorateDialog.dismiss();
            // The stored value is the element of HouseApi.OPTIONS_58 at the tapped row, not the
            // row text, so that array needs at least as many entries as R.array.decorate or the
            // lookup throws.
            house.setDecorate(HouseApi.OPTIONS_58[position]);
        }
    };

    GoodsCountItemListener buildingTypeListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            buildingTypeDialog.dismiss();
            // Same lookup against OPTIONS_55 for the building type rows.
            house.setBuildingType(HouseApi.OPTIONS_55[position]);
        }
    };

    GoodsCountItemListener houseAgeListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            houseAgeDialog.dismiss();
            // Same lookup against OPTIONS_54 for the house age rows.
            house.setHouseAge(HouseApi.OPTIONS_54[position]);
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_btn:
                // Saves the entity together with the current image paths.
                publisher.saveSecondHouseImages(house, imagePaths);
                break;
            case R.id.photo_img:
                imageSelector.showWithSelected(imagePaths);
                break;
            case R.id.select_image_root:
                openImageEditor();
                break;
            case R.id.building_type_view:
                buildingTypeDialog.show();
                break;
            case R.id.decorate_view:
                decorateDialog.show();
                break;
            case R.id.house_age_view:
                houseAgeDialog.show();
                break;
            case R.id.select_contact_img:
                ActivityNavigator.startForResult(this, OftenContactActivity.class, CONTACT_REQUEST);
                break;

        }
    }

    private void fillContact(OftenContactEntity entity) {
        if (entity != null) {
            // Only the phone and link name are taken from the contact; a null contact changes
            // nothing.
            house.setPhone(entity.getTelephone());
            house.setLink(entity.getName());
        }
    }

    /**
     * The activity closes when onNewHouseActionResult fires. Other results fall to
     * HouseCallback.
     */
    HouseCallback publishCallback = new HouseCallback() {
        @Override
        public void onNewHouseActionResult(ResponseEntity<String> response) {
            finish();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 23 is the picker result: the returned list replaces imagePaths and is sent to
        // the editor.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            imagePaths = data.getStringArrayListExtra("select_result");
            openImageEditor();
        } else if (requestCode == 24) {
            // Request 24 is the camera: on success the selector's file path is appended, with a
            // new list built if an earlier result set imagePaths to null; on cancel the file is
            // deleted. data is not checked, because the path comes from the selector.
            File photo = imageSelector.getCameraFile();
            if (resultCode == RESULT_OK) {
                if (imagePaths == null) {
                    imagePaths = new ArrayList<>();
                }
                imagePaths.add(photo.getAbsolutePath());
                openImageEditor();
            } else {
                CacheUtil.delete(photo);
            }
        } else if (requestCode == SELECT_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            // The editor's list replaces imagePaths and is drawn.
            imagePaths = data.getStringArrayListExtra("result_image_path");
            refreshImagePreview();
        } else if (requestCode == CONTACT_REQUEST && resultCode == RESULT_OK && data != null) {
            OftenContactEntity entity =
                    (OftenContactEntity) data.getSerializableExtra("contact_entity");
            fillContact(entity);
        }
    }

    private void refreshImagePreview() {
        // Shows the first image and the count, so 2 paths show a count of 2; an empty or null list
        // brings back the add-image hint.
        if (imagePaths != null && !imagePaths.isEmpty()) {
            addImageHint.setVisibility(View.GONE);
            imageContainer.setVisibility(View.VISIBLE);
            ImageLoader.loadLocalPath(getContext(), imagePreview, imagePaths.get(0));
            imageCountText.setText("您已经选择了" + imagePaths.size() + "张");
        } else {
            addImageHint.setVisibility(View.VISIBLE);
            imageContainer.setVisibility(View.GONE);
        }
    }

    private void openImageEditor() {
        Bundle extra = new Bundle();
        // The editor receives the list under image_path and answers with SELECT_IMAGE_REQUEST.
        extra.putStringArrayList("image_path", imagePaths);
        ActivityNavigator.startForResultWithExtras(this, EditSelectImageActivity.class, SELECT_IMAGE_REQUEST, extra);
    }
}
