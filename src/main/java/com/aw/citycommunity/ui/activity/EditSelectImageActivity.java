/*
 * Lets the user build and edit a list of image paths and returns it to the caller. A
 * PhotoGridAdapter2 in the grid holds the current paths up to the requested maximum, while a
 * PictureSelector opens picking or the camera. Their results come back through onActivityResult,
 * which replaces or extends the adapter's list. Each change refreshes the title count, and the ok
 * button returns the adapter's paths.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.util.ResourceUtil;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.zenriren.view.MaxGridView;

import app.adapter.PhotoGridAdapter2;

import listener.SafeClickListener;

import io.CacheUtil;

import java.io.File;
import java.util.ArrayList;

public class EditSelectImageActivity extends TitleActivity {
    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_IMAGE_PATH = "image_path";
    public static final String EXTRA_RESULT_IMAGE_PATH = "result_image_path";

    private PhotoGridAdapter2 selectAdapter;
    private PictureSelector imageAdapter;
    private MaxGridView gridView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_select_image);
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        // Defaults to 9 when the caller passes no maximum, and the same cap goes to both the
        // selector and the adapter.
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_SELECT_COUNT, 9);
        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra(EXTRA_IMAGE_PATH);
        imageAdapter = new PictureSelector(this, maxCount);
        gridView = (MaxGridView) findViewById(R.id.circle_pub_grid_view);
        selectAdapter = new PhotoGridAdapter2(this);
        selectAdapter.setMaxCount(maxCount);
        //图片列表初始化
        gridView.setAdapter(selectAdapter);
        //add按钮点击事件
        selectAdapter.setAddClickListener(new SafeClickListener() {

            @Override
            protected void onSafeClick(View v) {
                //打开图片选择
                imageAdapter.showWithSelectedAndMaxCount((ArrayList<String>) selectAdapter.getPhotoList(), selectAdapter.getRemainingCount());
            }
        });
        //单击图片事件
        selectAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each path goes through resolveImagePath before the full-screen viewer opens at
                // the tapped position.
                ArrayList<String> list = new ArrayList<String>();
                for (String s : selectAdapter.getPhotos()) {
                    list.add(ResourceUtil.resolveImagePath(s));
                }
                PageNavigator.startPictureBig(EditSelectImageActivity.this, list, position);
            }
        });
        //处理图片删除后的标题数量
        selectAdapter.setRemoveClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                refreshCountTitle();
            }
        });
        //图片初始化
        if (imagePaths != null) {
            selectAdapter.setPhotoList(imagePaths);
            refreshCountTitle();
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                Intent intent = new Intent();
                // The adapter's current paths go back to the caller under EXTRA_RESULT_IMAGE_PATH.
                // The result is set before finish so the caller receives it.
                intent.putStringArrayListExtra(EXTRA_RESULT_IMAGE_PATH, (ArrayList<String>) selectAdapter.getPhotos());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 23 with success replaces the whole list with the "select_result" paths. A
        // cancelled 23 leaves the list as it was.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            selectAdapter.setPhotoList(list);
        } else if (requestCode == 24) {
            File file = imageAdapter.getCameraFile();
            if (resultCode == RESULT_OK) {
                selectAdapter.addPhoto(file.getAbsolutePath());
            } else {
                CacheUtil.delete(file);
            }
        }
        // Runs after every result, including request codes not matched above.
        refreshCountTitle();
    }

    private void refreshCountTitle() {
        // For example, three photos give the title "已经选择3张".
        setTitle("已经选择" + selectAdapter.getPhotoCount() + "张");
    }

}
