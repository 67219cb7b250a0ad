/*
 * Builds a rental listing. onCreate starts either from a fresh RentHouseEntity for the current
 * user, with identity "1" and the saved default contact, or from a passed entity copied with its
 * id cleared, then binds it. Four list dialogs map the tapped position into HouseApi option
 * arrays, and the identity radio group writes "1" or "2". Photo paths are kept in selectedPhotos,
 * which passes through the album, camera and edit-image screens via onActivityResult; only the
 * edit screen's result refreshes the preview. Publishing hands the entity and the photo paths to
 * saveRentHouseImages, and the callback closes the screen.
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
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import api.callback.HouseCallback;


import app.util.ActivityNavigator;

import app.databinding.PublishRentHouseBinding;

import app.presenter.HouseApi;

import app.presenter2.HousePresenterImpl;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import io.CacheUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 发布租房信息
 */
public class PublishRentHouseActivity extends TitleActivity {

    /**
     * Intent key for an existing RentHouseEntity to publish again as a listing of its own.
     */
    public static final String EXTRA_RENT_HOUSE = "my_rent_house_entity";

    private PublishRentHouseBinding binding;

    private RentHouseEntity rentHouse;
    private HouseApi presenter;

    /**
     * Handles album and camera picking; its camera file is read back in onActivityResult.
     */
    private PictureSelector pictureSelector;
    /** 已经选择的照片 */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private GoodsCountDialog decorateDialog;
    private GoodsCountDialog typeDialog;
    private GoodsCountDialog lesseeDialog;
    private GoodsCountDialog payRentDialog;

    /**
     * Request code for EditSelectImageActivity, whose result replaces selectedPhotos.
     */
    private final int REQUEST_CODE_EDIT_IMAGE = 42274;
    private final int REQUEST_CODE_CONTACT = 357;

    /** 裝修 */
    GoodsCountItemListener decorateItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            decorateDialog.dismiss();
            // The position indexes HouseApi.OPTIONS_58, so R.array.decorate must list the same
            // items in the same order. A longer resource array would overrun it.
            rentHouse.setDecorate(HouseApi.OPTIONS_58[position]);
        }
    };

    /** 类型 */
    GoodsCountItemListener typeItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            typeDialog.dismiss();
            // The same positional rule applies between R.array.building_type and
            // HouseApi.OPTIONS_55.
            rentHouse.setType(HouseApi.OPTIONS_55[position]);
        }
    };

    /** 承租方式 */
    GoodsCountItemListener lesseeItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            lesseeDialog.dismiss();
            // The same positional rule applies between R.array.lessee and HouseApi.OPTIONS_57.
            rentHouse.setLessee(HouseApi.OPTIONS_57[position]);
        }
    };

    /** 付租方式 */
    GoodsCountItemListener payRentItemListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            payRentDialog.dismiss();
            // The same positional rule applies between R.array.pay_rent and HouseApi.OPTIONS_61.
            rentHouse.setPayRent(HouseApi.OPTIONS_61[position]);
        }
    };

    /**
     * Only finish is called here; no result code is set for the launching screen.
     */
    HouseCallback publishCallback = new HouseCallback() {
        @Override
        public void onSecondHouseActionResult(ResponseEntity<String> responseEntity) {
            // 发布成功回退。
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_publish_rent_house, "发布出租房");

        if (getIntent().getSerializableExtra(EXTRA_RENT_HOUSE) == null) {
            UserEntity user = ChatApplication.getInstance().getUser();
            rentHouse = new RentHouseEntity();
            // getUser() is dereferenced directly, so this branch relies on a logged-in user.
            rentHouse.setUserId(user.getUserId());
            rentHouse.setIdentity("1");// 默认个人

            // 默认联系人
            PreferenceHelper ph = PreferenceHelper.getInstance(getContext());
            // fillContact ignores null, so without a saved default the phone and contact name stay
            // empty.
            OftenContactEntity contact = (OftenContactEntity) ph.getObject("def_contact", new TypeToken<OftenContactEntity>() {
            }.getType());
            fillContact(contact);

        } else {
            rentHouse = (RentHouseEntity) getIntent().getSerializableExtra(EXTRA_RENT_HOUSE);
            // Clearing the id means the save is sent without the source listing's id.
            rentHouse.setRentHouseId(null);
        }

        binding = DataBindingUtil.bind(getContentView());
        binding.setRentHouse(rentHouse);

        // Syncs the radio group to the entity: "1" selects personal, any other value selects
        // mediation. The listener is attached later in applyTransitionAnim, so this check does not
        // write back into rentHouse.
        binding.identityGroup.check("1".equals(rentHouse.getIdentity()) ? R.id.identity_personal : R.id.identity_mediation);

        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        presenter = new HousePresenterImpl(this, publishCallback);
        pictureSelector = new PictureSelector(this);

        decorateDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.decorate));
        decorateDialog.setTitle("装修");
        decorateDialog.setItemClickListener(decorateItemListener);

        typeDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.building_type));
        typeDialog.setTitle("类型");
        typeDialog.setItemClickListener(typeItemListener);

        lesseeDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.lessee));
        lesseeDialog.setTitle("承租方式");
        lesseeDialog.setItemClickListener(lesseeItemListener);

        payRentDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.pay_rent));
        payRentDialog.setTitle("付租方式");
        payRentDialog.setItemClickListener(payRentItemListener);

        // Caches the preview views from the binding; refreshPhotos uses these fields, so it works
        // only after this method has run.
        defImageRoot = binding.defImageRoot;
        selectImageRoot = binding.selectImageRoot;
        selectImage = binding.selectImage;
        photoSizeText = binding.photoSizeText;

        // 身份选择
        binding.identityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Other ids leave the identity unchanged.
                switch (checkedId) {
                    case R.id.identity_personal:
                        rentHouse.setIdentity("1");
                        break;

                    case R.id.identity_mediation:
                        rentHouse.setIdentity("2");
                        break;
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.publish_btn:
                // Sends the entity with the current photo paths; the list is empty when no photo
                // was picked.
                presenter.saveRentHouseImages(rentHouse, selectedPhotos);
                break;

            case R.id.photo_img:
                // The current selection is passed in so already chosen photos stay selected in the
                // picker.
                pictureSelector.showWithSelected(selectedPhotos);
                break;

            case R.id.select_image_root:
                openImageSelector();
                break;

            case R.id.building_type_view:
                typeDialog.show();
                break;

            case R.id.decorate_view:
                decorateDialog.show();
                break;

            case R.id.pay_rent_view:
                payRentDialog.show();
                break;

            case R.id.lessee_view:
                lesseeDialog.show();
                break;

            case R.id.select_contact_img:
                ActivityNavigator.startActivityForResult(this, OftenContactActivity.class, REQUEST_CODE_CONTACT);
                break;
        }
    }

    private void fillContact(OftenContactEntity contact) {
        if (contact != null) {
            // Only phone and contact name are copied; the contact's sex is not set on a listing.
            rentHouse.setPhone(contact.getTelephone());
            rentHouse.setLink(contact.getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An album result replaces the whole list and then goes straight to the edit screen
        // instead of refreshing the preview.
        if (requestCode == 23 && resultCode == RESULT_OK) { // 从相册
            selectedPhotos = data.getStringArrayListExtra("select_result");
            openImageSelector();

        } else if (requestCode == 24) { // 从相机
            // The camera file is fetched before the result code is checked so that a cancelled
            // shot can still be deleted.
            File file = pictureSelector.getCameraFile();
            if (resultCode == RESULT_OK) {
                // A camera shot is appended to the existing list, whereas an album result replaces
                // it.
                selectedPhotos.add(file.getAbsolutePath());
                openImageSelector();
            } else { // 不想要这个文件了
                CacheUtil.delete(file);
            }

        } else if (requestCode == REQUEST_CODE_EDIT_IMAGE && resultCode == RESULT_OK && data != null) { // 编辑
            // The edit screen returns the final list, which is then shown in the preview.
            selectedPhotos = data.getStringArrayListExtra("result_image_path");
            refreshPhotos();

        } else if (requestCode == REQUEST_CODE_CONTACT && resultCode == RESULT_OK && data != null) {
            fillContact((OftenContactEntity) data.getSerializableExtra("contact_entity"));
        }
    }

    // 已选图片显示
    private View defImageRoot;
    private View selectImageRoot;
    private ImageView selectImage;
    private TextView photoSizeText;

    private void refreshPhotos() {
        // A null or empty list shows the default placeholder and hides the selected-photo block.
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            defImageRoot.setVisibility(View.VISIBLE);
            selectImageRoot.setVisibility(View.GONE);
        } else {
            defImageRoot.setVisibility(View.GONE);
            selectImageRoot.setVisibility(View.VISIBLE);

            // Only the first photo is shown as a thumbnail; with three paths, for example, the
            // text reads 您已经选择了3张.
            String firstPath = selectedPhotos.get(0);
            ImageLoader.loadLocalPath(getContext(), selectImage, firstPath);
            photoSizeText.setText("您已经选择了" + selectedPhotos.size() + "张");
        }
    }

    private void openImageSelector() {
        Bundle bundle = new Bundle();
        // Passes the current list under "image_path"; the edited list returns under
        // "result_image_path" with REQUEST_CODE_EDIT_IMAGE.
        bundle.putStringArrayList("image_path", selectedPhotos);
        ActivityNavigator.startActivityForResult(this, EditSelectImageActivity.class, REQUEST_CODE_EDIT_IMAGE, bundle);
    }
}
