/*
 * Screen for composing a circle post: the user picks one of five fixed categories, adds photos and
 * enters a title and body, then a toolbar action hands all of it to a CirclePresenterImpl.
 * onCreate builds the toolbar and the PictureSelector, then calls applyTransitionAnim, which wires
 * the views and seeds catalogId from the intent's position extra. Photos arrive through
 * onActivityResult and are kept both in selectedImages and in the grid adapter. When the presenter
 * answers through publishCallback, the screen closes and posts an EventBus event under
 * PUBLISH_CIRCLE_TAG.
 */
package com.aw.citycommunity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ImageUrlUtil;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.MaxGridView;

import app.adapter.CircleTypeAdapter;
import app.adapter.PhotoGridAdapter2;

import api.callback.CirclesCallback;

import listener.SafeClickListener;

import io.CacheUtil;

import api.listener.CircleCallback;

import app.presenter2.CirclePresenterImpl;

import app.presenter.ItemListApi;

import app.util.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CirclesPublishActivity extends TitleActivity {


    /**
     * Intent extra holding an index into the list built by initCircleTypes; it must be 0 to 4, or
     * the lookup in applyTransitionAnim throws.
     */
    public static final String CIRCLE_TYPE_EXTRA="circle_type";

    private MaxGridView imageGridView;
    private PhotoGridAdapter2 imageAdapter;
    /**
     * Paths sent to the presenter; a gallery result replaces the whole list and a camera result
     * appends to it.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    private PictureSelector photoPicker;

    private MaxGridView typeGridView;
    private CircleTypeAdapter typeAdapter;
    private List<CirclesEntity> circleTypes = new ArrayList<>();

    private EditText titleEditText;
    private EditText contentEditText;
    private RelativeLayout contentLayout;

    /**
     * 发布话题的TAG
     */
    public static final String PUBLISH_CIRCLE_TAG="TAG_PUBLISH_CIRCLE";

    private ItemListApi publisher;
    /**
     * Category id sent on publish; it is set from the intent extra at setup and replaced whenever
     * a category cell is tapped.
     */
    private String catalogId;
    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_circles_publish);
        setTitle("发布话题");
        // Registered here and unregistered in onDestroy, so the registration lasts as long as the
        // activity.
        EventBus.getDefault().register(this);
        inflateToolbarMenu(R.menu.circle_publish);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.circles_publish){
                    // Title and body are read and trimmed only at the moment of the tap, so every
                    // edit made up to then is included.
                    title=titleEditText.getText().toString().trim();
                    content=contentEditText.getText().toString().trim();
                    // Sends the category, photo paths, title, the logged-in user's id and the body
                    // to the presenter; its reply arrives on publishCallback.
                    publisher.searchItemsByTags(catalogId,selectedImages,title, ChatApplication.getInstance().getUser().getUserId(),content);
                }
                return true;
            }
        });
        // The add-photo button opens this picker, and the camera branch of onActivityResult reads
        // its file back.
        photoPicker=new PictureSelector(this);
        applyTransitionAnim();
    }

    /**
     * 发布成功后的回调
     */
    CircleCallback publishCallback = new CirclesCallback(){
        @Override
        public void onCircleDeleted(ResponseEntity<String> responseEntity) {
            // Finishes first, then posts the string "ok" under PUBLISH_CIRCLE_TAG so that
            // subscribers for that tag can react.
            finish();
            EventBus.getDefault().post("ok", PUBLISH_CIRCLE_TAG);
        }

    };

    private void applyTransitionAnim(){
        publisher=new CirclePresenterImpl(this,publishCallback);
        titleEditText=(EditText)findViewById(R.id.circles_publish_title_et);
        contentEditText=(EditText)findViewById(R.id.circles_publish_content_et);
        imageGridView=(MaxGridView)findViewById(R.id.circle_pub_grid_view);
        typeGridView=(MaxGridView)findViewById(R.id.circles_pub_type_grid_view);
        contentLayout=(RelativeLayout)findViewById(R.id.circles_pub_content_rl);
        // initCircleTypes fills the circleTypes field and returns that same list, so this local
        // and the field are one list.
        List<CirclesEntity> circleTypes=initCircleTypes();
        typeAdapter=new CircleTypeAdapter(this,circleTypes,R.layout.list_item_circle_type);
        typeGridView.setAdapter(typeAdapter);
        // A missing extra means position 0, the first category; the same index picks both
        // catalogId and the highlighted cell.
        int position=getIntent().getIntExtra(CIRCLE_TYPE_EXTRA,0);
        catalogId=circleTypes.get(position).getCatalogId();
        typeAdapter.setSelectedPosition(position);
        typeAdapter.notifyDataSetChanged();
        typeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CirclesEntity item=(CirclesEntity)typeAdapter.getItem(position);
                catalogId=item.getCatalogId();
                typeAdapter.setSelectedPosition(position);
                typeAdapter.notifyDataSetChanged();
            }
        });

        imageAdapter = new PhotoGridAdapter2(this);
        imageGridView.setAdapter(imageAdapter);
        imageAdapter.setAddClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Passes the current photos and the adapter's remaining slot count, so the picker
                // stays within the grid's limit; the cast needs getPhotoList to return an
                // ArrayList.
                photoPicker.showWithSelectedAndMaxCount((ArrayList<String>) imageAdapter.getPhotoList(), imageAdapter.getRemainingCount());
            }
        });
        imageAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each stored photo string is mapped through ImageUrlUtil.toImageUrl before the
                // full-screen viewer opens at the tapped index.
                ArrayList<String> images = new ArrayList<>();
                for (String image : imageAdapter.getPhotos()) {
                    images.add(ImageUrlUtil.toImageUrl(image));
                }
                PageNavigator.startPictureBig(CirclesPublishActivity.this, images, position);
            }
        });

    }

    /**
     * Appends five entries with ids "1" to "5" and localized names; a position in this list is
     * what CIRCLE_TYPE_EXTRA refers to.
     */
    private List<CirclesEntity> initCircleTypes() {
        circleTypes.add(new CirclesEntity("1", ResourceUtil.getString2(R.string.circles_type_mouse_speech)));
        circleTypes.add(new CirclesEntity("2", ResourceUtil.getString2(R.string.circles_type_advert)));
        circleTypes.add(new CirclesEntity("3", ResourceUtil.getString2(R.string.circles_type_sight)));
        circleTypes.add(new CirclesEntity("4", ResourceUtil.getString2(R.string.circles_type_serarch)));
        circleTypes.add(new CirclesEntity("5", ResourceUtil.getString2(R.string.circles_type_other)));
        return circleTypes;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The content area is reset to wrap its children on every returning result, whatever the
        // request code.
        contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 23：选择图片返回；24：拍照返回
        if (requestCode== 23 && resultCode == Activity.RESULT_OK) {
            // The picker's "select_result" list replaces the old one, so earlier picks that are
            // not in it are dropped.
            selectedImages = intent.getStringArrayListExtra("select_result");
            imageAdapter.setPhotoList(selectedImages);
        } else if (requestCode== 24) {
            File photo = photoPicker.getCameraFile();
            // If the capture did not return RESULT_OK, the picker's camera file is deleted instead
            // of being added.
            if (resultCode == Activity.RESULT_OK) {
                selectedImages.add(photo.getAbsolutePath());
                imageAdapter.addPhoto(photo.getAbsolutePath());
            } else {
                CacheUtil.delete(photo);
            }
        }
    }

}
