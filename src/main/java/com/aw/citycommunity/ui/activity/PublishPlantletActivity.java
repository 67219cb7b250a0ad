/*
 * Builds a sale post for plants and flowers from a form, an image selection and a contact, then
 * publishes them through the plantlet presenter. onCreate either starts a fresh entity prefilled
 * from the saved default contact or reuses one from the intent, and in both cases sets the current
 * user id. Image choices flow through onActivityResult: gallery and camera results first open the
 * edit-selection screen, and only its result refreshes the preview. selectedImagePaths is the
 * shared list that the picker, the editor, the preview and the publish call all read.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import callback.PlantletCallback;


import app.databinding.PublishPlantletBinding;

import app.presenter.PlantletApi;

import app.presenter2.PlantletPresenterImpl;

import app.util.ActivityNavigator;

import io.CacheUtil;

import java.io.File;
import java.util.ArrayList;

public class PublishPlantletActivity extends TitleActivity {

    /**
     * Intent key for a PlantletEntity to edit; when it is absent, a new post is created.
     */
    public static final String EXTRA_PLANTLET_ENTITY = "my_plantlet_entity";

    private PlantletEntity plantletEntity;

    private PublishPlantletBinding binding;
    private PlantletApi publishPresenter;

    private PictureSelector imagePicker;//照片选择器

    /**
     * Request code for the edit-selection screen; it must differ from 23, 24 and REQUEST_CONTACT
     * so that onActivityResult can tell the results apart.
     */
    private final int REQUEST_SELECT_IMAGE = 0xa522;
    //显示图片的区域
    private View defaultImageRoot, selectedImageRoot;
    //图片显示
    private ImageView selectedImageView;
    //图片数量提示
    private TextView photoSizeText;
    //选择的图片列表
    private ArrayList<String> selectedImagePaths = new ArrayList<>();

    private final int REQUEST_CONTACT = 357;//常用联系人


    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        attachContentLayout(R.layout.activity_publish_plantlet, "发布苗木花卉出售");

        //取当前用户
        UserEntity user = ChatApplication.getInstance().getUser();

        // With no extra this is a new post; with one, the passed entity is edited, but its user id
        // is still replaced by the current user's.
        if (getIntent().getSerializableExtra(EXTRA_PLANTLET_ENTITY) == null) {
            plantletEntity = new PlantletEntity();
            plantletEntity.setUserId(user.getUserId());
            //这里需要读取常用联系人,并且使用它
            OftenContactEntity contactEntity = PreferenceHelper
                    .getInstance(getContext()).getObject("def_contact",
                            new TypeToken<OftenContactEntity>() {}.getType());
            // fillContact ignores null, so without a saved default contact the contact fields stay
            // unset.
            fillContact(contactEntity);
        } else {
            plantletEntity = (PlantletEntity) getIntent().getSerializableExtra(EXTRA_PLANTLET_ENTITY);
            plantletEntity.setUserId(user.getUserId());
        }
        binding = DataBindingUtil.bind(getContentView());
        binding.setPlantlet(plantletEntity);

        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        publishPresenter = new PlantletPresenterImpl(this, publishListener);
        imagePicker = new PictureSelector(this);
        defaultImageRoot = findViewById(R.id.def_image_root);
        selectedImageRoot = findViewById(R.id.select_image_root);
        selectedImageView = (ImageView) findViewById(R.id.select_image_img);
        photoSizeText = (TextView) findViewById(R.id.photo_size_tv);
    }


    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                break;
            case R.id.publish_btn://发布
                // The entity and the current path list are sent together; the list is empty if no
                // image was chosen.
                publishPresenter.savePlantletImages(plantletEntity, selectedImagePaths);
                break;

            case R.id.photo_img://照片
                // The current selection is passed to the picker along with the request to show it.
                imagePicker.showWithSelected(selectedImagePaths);
                break;
            case R.id.select_image_root://已经选择过照片,可以二次编辑
                openImageSelector();
                break;

            case R.id.select_contact_img:
                // The chosen contact comes back in onActivityResult under REQUEST_CONTACT.
                ActivityNavigator.startForResult(this, OftenContactActivity.class, REQUEST_CONTACT);
                break;
        }
    }

    /**
     * 填充常用联系人数据
     */
    private void fillContact(OftenContactEntity contactEntity) {
        // Copies phone, name and sex only; a null contact leaves the entity untouched.
        if (contactEntity != null) {
            plantletEntity.setTelephone(contactEntity.getTelephone());
            plantletEntity.setLink(contactEntity.getName());
            plantletEntity.setSex(contactEntity.getSex());
        }
    }


    /**
     * 处理网络请求结果
     */
    PlantletCallback publishListener = new PlantletCallback() {
        @Override
        public void onPlantletStatusResult(ResponseEntity<String> result) {
            // Any status result closes the screen; the result value is not inspected here.
            finish();
        }
    };

    /***************************************图片挑选******************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 23 is a multi-select result: the returned list replaces the whole selection, and
        // the editor opens instead of refreshing the preview directly.
        if (requestCode == 23 && resultCode == RESULT_OK) {//多选图片返回
            this.selectedImagePaths = data.getStringArrayListExtra("select_result");
            openImageSelector();
        } else if (requestCode == 24) {//拍照返回
            File cameraFile = imagePicker.getCameraFile();
            if (resultCode == RESULT_OK) {
                selectedImagePaths.add(cameraFile.getAbsolutePath());
                openImageSelector();
            } else {
                CacheUtil.delete(cameraFile);
            }
        } else if (requestCode == REQUEST_SELECT_IMAGE && resultCode == RESULT_OK && data != null) {//编辑图片选择
            this.selectedImagePaths = data.getStringArrayListExtra("result_image_path");
            refreshImagePreview();
        } else if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK && data != null) {//联系人选择
            fillContact((OftenContactEntity) data.getSerializableExtra("contact_entity"));
        }
    }

    /**
     * 刷新图片预览
     */
    private void refreshImagePreview() {
        // A null or empty selection shows the placeholder area. Otherwise the first path is
        // previewed with a count, so three paths show the first image and 您已经选择了3张.
        if (selectedImagePaths == null || selectedImagePaths.isEmpty()) {
            defaultImageRoot.setVisibility(View.VISIBLE);
            selectedImageRoot.setVisibility(View.GONE);
            return;
        }
        defaultImageRoot.setVisibility(View.GONE);
        selectedImageRoot.setVisibility(View.VISIBLE);
        ImageLoader.loadLocalPath(getContext(), selectedImageView, selectedImagePaths.get(0));
        photoSizeText.setText("您已经选择了" + selectedImagePaths.size() + "张");
    }

    /**
     * The editor receives the current list under image_path, and its result is read back under
     * result_image_path in onActivityResult.
     */
    private void openImageSelector() {
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("image_path", selectedImagePaths);
        ActivityNavigator.startForResult(this, EditSelectImageActivity.class, REQUEST_SELECT_IMAGE, arguments);
    }

}
