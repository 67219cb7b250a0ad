/*
 * Collects a second-hand goods listing, with type, quality, trade method, contact and a set of
 * local image paths, and submits it through SecondGoodsPresenterImpl. onCreate either starts a new
 * SecondGoodsEntity for the current user with the saved default contact, or reuses one passed
 * under EXTRA_ENTITY_KEY, then binds it to the layout. Images move in a loop: the picker or the
 * camera returns paths, those paths go to EditSelectImageActivity, and its result replaces
 * imagePaths and redraws the preview. The entity and imagePaths are the shared state that
 * publishing reads.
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
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import io.CacheUtil;

import api.callback.SecondGoodsCallback;


import app.databinding.PublishSecondGoodsBinding;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import app.presenter.SecondGoodsApi;

import app.presenter2.SecondGoodsPresenterImpl;

import app.util.ActivityNavigator;

import java.io.File;
import java.util.ArrayList;

public class PublishSecondGoodsActivity extends TitleActivity {
    private SecondGoodsApi publisher;
    private SecondGoodsEntity goods;
    private GoodsCountDialog typeDialog;
    private GoodsCountDialog damageDialog;
    private GoodsCountDialog tradeDialog;
    private PictureSelector imageSelector;
    private View addImageHint;
    private View imageContainer;
    private ImageView imagePreview;
    private TextView imageCountText;
    private PublishSecondGoodsBinding binding;
    /**
     * Intent key for an entity that prefills the form; its value is the same as the key in
     * PublishSecondHouseActivity.
     */
    public static final String EXTRA_ENTITY_KEY = "my_second_house_entity";
    /**
     * Request code for EditSelectImageActivity; it differs from 23 and 24, which onActivityResult
     * treats as the picker and camera results.
     */
    private final int SELECT_GOODS_REQUEST = 0xA522;
    private final int CONTACT_REQUEST = 0x165;
    /**
     * Starts as an empty list rather than null, so the picker and editor get a list; later results
     * may replace it with whatever the extra holds.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_publish_second_goods, "发布咸鱼转让");
        if (getIntent().getSerializableExtra(EXTRA_ENTITY_KEY) == null) {
            UserEntity user = ChatApplication.getInstance().getUser();
            goods = new SecondGoodsEntity();
            goods.setUserId(user.getUserId());
            PreferenceHelper helper = PreferenceHelper.getInstance(getContext());
            OftenContactEntity contactEntity = (OftenContactEntity) helper.
                    getObject("def_contact", new TypeToken<OftenContactEntity>() {
                    }.getType());
            fillContact(contactEntity);
        } else {
            goods = (SecondGoodsEntity) getIntent().getSerializableExtra(EXTRA_ENTITY_KEY);
            // The passed entity keeps its fields but has its id set to null before it is bound and
            // published.
            goods.setSecondGoodId(null);
        }
        // The presenter is built before binding and reports through publishCallback.
        publisher = new SecondGoodsPresenterImpl(this, publishCallback);
        binding = DataBindingUtil.bind(getContentView());
        binding.setSecondGoodsEntity(goods);
        initView();
    }

    private void initView() {
        imageSelector = new PictureSelector(this);
        typeDialog = new GoodsCountDialog(this,
                getResources().getStringArray(R.array.second_goods_type));
        typeDialog.setTitleText("咸鱼类型");
        typeDialog.setOnItemSelectListener(typeListener);
        damageDialog = new GoodsCountDialog(this,
                getResources().getStringArray(R.array.second_goods_damage));
        damageDialog.setTitleText("咸鱼品质");
        damageDialog.setOnItemSelectListener(damageListener);
        tradeDialog = new GoodsCountDialog(this,
                getResources().getStringArray(R.array.second_goods_stray_type));
        tradeDialog.setTitleText("交易方式");
        tradeDialog.setOnItemSelectListener(tradeListener);
        // Taken from the binding so refreshImagePreview can switch between the add-image hint and
        // the preview block.
        addImageHint = binding.defImageRoot;
        imageContainer = binding.selectImageRoot;
        imagePreview = binding.selectImageImage;
        imageCountText = binding.photoSizeText;
    }

    GoodsCountItemListener typeListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            typeDialog.dismiss();
            // The catalog id is the one-based row, so the second row (position 1) stores "2";
            // damage and trade type below follow the same rule.
            goods.setGoodCatalogId(String.valueOf(position + 1));
        }
    };

    GoodsCountItemListener damageListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            damageDialog.dismiss();
            goods.setDamage(String.valueOf(position + 1));
        }
    };

    GoodsCountItemListener tradeListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            tradeDialog.dismiss();
            goods.setTradeType(String.valueOf(position + 1));
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_btn:
                // Publishes the entity together with the current image path list, which may be
                // empty.
                publisher.createGoodsWithImages(goods, imagePaths);
                break;
            case R.id.photo_img:
                // The picker opens with the current paths marked, and its result arrives as
                // request 23, or as 24 for the camera.
                imageSelector.showWithSelected(imagePaths);
                break;
            case R.id.select_image_root:
                // Tapping the preview reopens the editor with the current list.
                openImageEditor();
                break;
            case R.id.type_view:
                typeDialog.show();
                break;
            case R.id.damage_view:
                damageDialog.show();
                break;
            case R.id.trade_type_view:
                tradeDialog.show();
                break;
            case R.id.select_contact_img:
                ActivityNavigator.startForResult(this, OftenContactActivity.class, CONTACT_REQUEST);
                break;
        }
    }

    private void fillContact(OftenContactEntity entity) {
        if (entity != null) {
            goods.setTelephone(entity.getTelephone());
            goods.setUserName(entity.getName());
            goods.setSex(entity.getSex());
        }
    }

    /**
     * Only onDeleteResult is overridden, so the activity closes when that callback fires. Other
     * results fall to SecondGoodsCallback.
     */
    SecondGoodsCallback publishCallback = new SecondGoodsCallback() {
        @Override
        public void onDeleteResult(ResponseEntity<String> response) {
            finish();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: the returned list replaces imagePaths and goes straight to the editor
        // rather than to the preview.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            imagePaths = data.getStringArrayListExtra("select_result");
            openImageEditor();
        } else if (requestCode == 24) {
            // The camera file comes from the selector; a successful shot is appended, with a new
            // list created if an earlier result left imagePaths null, while a cancelled shot has
            // its file deleted.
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
        } else if (requestCode == SELECT_GOODS_REQUEST && resultCode == RESULT_OK && data != null) {
            // The editor's list is taken as final and shown; if the extra is missing, imagePaths
            // becomes null and the hint comes back.
            imagePaths = data.getStringArrayListExtra("result_image_path");
            refreshImagePreview();
        } else if (requestCode == CONTACT_REQUEST && resultCode == RESULT_OK && data != null) {
            OftenContactEntity entity =
                    (OftenContactEntity) data.getSerializableExtra("contact_entity");
            fillContact(entity);
        }
    }

    private void refreshImagePreview() {
        // With paths present, only the first one is drawn and the count is shown, so 3 paths give
        // the first image and a count of 3; a null or empty list restores the hint.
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
        // Passes the list under image_path, and the editor answers with SELECT_GOODS_REQUEST.
        Bundle extra = new Bundle();
        extra.putStringArrayList("image_path", imagePaths);
        ActivityNavigator.startForResultWithExtras(this, EditSelectImageActivity.class, SELECT_GOODS_REQUEST, extra);
    }
}
