/*
 * Lets a user rate and review a hotel order, then submit the review. The order comes in through
 * the intent, and the screen is bound to it with data binding. Each of the four rating bars writes
 * its score into the shared comment object and shows a text label for it. Picked or photographed
 * image paths build up in imagePaths and the grid adapter. The toolbar menu fills in the ids and
 * text, checks that all four scores are set, and passes the comment and images to the presenter.
 * The presenter's callback shows the server message and closes the screen.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.HotelCommentEntity;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.util.ResourceUtil;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.MaxGridView;

import app.adapter.PhotoGridAdapter2;
import api.callback.HotelCallback;
import app.databinding.HotelPricePubBinding;
import app.presenter.HotelApi;
import app.presenter2.HotelPresenter;
import listener.MenuItemClickListener;
import listener.SafeClickListener;
import app.util.ToastUtil;
import io.CacheUtil;

import java.io.File;
import java.util.ArrayList;

public class HotelPricePubActivity extends TitleActivity {
    /**
     * Intent extra key; it holds a serialized MyOrderEntity, not a bare id, and onCreate casts it
     * that way.
     */
    public static final String PRICE_HOTEL_ID_KEY = "price_hotel_id";
    /**
     * Built up step by step: the rating listeners set the scores, and the menu handler sets the
     * ids and text just before submitting.
     */
    private HotelCommentEntity comment = new HotelCommentEntity();
    private MyOrderEntity order;
    /**
     * Holds the image paths sent with the comment. A selector result replaces the whole list, and
     * each camera shot adds one path.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private PhotoGridAdapter2 imageAdapter;
    private PictureSelector photoHelper;

    private SimpleRatingBar serviceRatingBar, deviceRatingBar, locationRatingBar, clearRatingBar;
    private TextView serviceTv, deviceTv, locationTv, clearTv;
    private EditText contentEt;
    private MaxGridView gridView;
    private HotelApi presenter;
    private HotelPricePubBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_hotel_price_pub, "评价");

        // The order must be present, because the menu handler calls its getters without a null
        // check.
        order = ((MyOrderEntity) getIntent().getSerializableExtra(PRICE_HOTEL_ID_KEY));
        applyTransitionAnim();
        initViews();
    }

    /**
     * Set as a field initializer, so it exists before initViews hands it to the presenter.
     */
    api.listener.HotelCallback publishCallback = new HotelCallback() {
        @Override
        public void onHotelActionResult(ResponseEntity<String> data) {
            ToastUtil.showToast(data.getMessage());
            HotelPricePubActivity.this.finish();
        }
    };

    /**
     * Inflates the publish menu and installs the submit handler. It runs before initViews, which
     * is fine because contentEt and presenter are read only when the menu is clicked.
     */
    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.circle_publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem item) {
                // The ids and content are refilled on every click, so a second attempt after a
                // failed check picks up edited text.
                comment.setHotelId(order.getBusinessId());
                comment.setOrderId(order.getOrderId());
                comment.setUserId(ChatApplication.getInstance().getUser().getUserId());
                comment.setContent(contentEt.getText().toString().trim());
                // The scores are checked in a fixed order and only the first missing one is
                // reported. A score stays null until its bar's listener fires, so an untouched bar
                // blocks the submit. Empty text is not checked.
                if (comment.getServiceScore() == null) {
                    ToastUtil.showToast("请为该酒店的服务打分");
                } else if (comment.getFacilityScore() == null) {
                    ToastUtil.showToast("请为该酒店的设施打分");
                } else if (comment.getLocationScore() == null) {
                    ToastUtil.showToast("请为该酒店的位置打分");
                } else if (comment.getHealthScore() == null) {
                    ToastUtil.showToast("请为该酒店的卫生打分");
                } else {
                    presenter.publishHotelComment(comment, imagePaths);
                }
                // The click is consumed whether or not the checks pass.
                return true;
            }
        });
    }

    private void initViews() {
        presenter = new HotelPresenter(this, publishCallback);
        photoHelper = new PictureSelector(this);
        // Binds to the view that attachContentLayout set in onCreate, so it must run after that
        // call.
        binding = (HotelPricePubBinding) DataBindingUtil.bind(getContentView());
        binding.setOrder(order);
        serviceRatingBar = binding.serviceRatingBar;
        serviceTv = binding.serviceTv;
        deviceRatingBar = binding.deviceRatingBar;
        deviceTv = binding.deviceTv;
        locationRatingBar = binding.locationRatingBar;
        locationTv = binding.locationTv;
        clearRatingBar = binding.clearRatingBar;
        clearTv = binding.clearTv;
        contentEt = binding.contentEt;
        gridView = binding.gridView;

        serviceRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The float goes through its string form, so the double keeps the float's short
                // decimal: 0.1f becomes 0.1, not 0.10000000149011612.
                comment.setServiceScore(Double.valueOf("" + rating));
                serviceTv.setText(ratingText(rating));
            }
        });

        deviceRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                comment.setFacilityScore(Double.valueOf("" + rating));
                deviceTv.setText(ratingText(rating));
            }
        });

        locationRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                comment.setLocationScore(Double.valueOf("" + rating));
                locationTv.setText(ratingText(rating));
            }
        });

        clearRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                comment.setHealthScore(Double.valueOf("" + rating));
                clearTv.setText(ratingText(rating));
            }
        });

        imageAdapter = new PhotoGridAdapter2(this);
        gridView.setAdapter(imageAdapter);

        imageAdapter.setAddClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Passes the photos already chosen and the remaining slots, so the selector can
                // preselect them and cap the new picks.
                photoHelper.showWithSelectedAndMaxCount((ArrayList<String>) imageAdapter.getPhotoList(),
                        imageAdapter.getRemainingCount());
            }
        });

        imageAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps each stored photo through ResourceUtil into the URI list the full-screen
                // viewer needs, and opens it at the tapped position.
                ArrayList<String> zoomPhotoList = new ArrayList<>();
                for (String photo : imageAdapter.getPhotos()) {
                    zoomPhotoList.add(ResourceUtil.getImageUri(photo));
                }
                PageNavigator.startPictureBig(HotelPricePubActivity.this, zoomPhotoList, position);
            }
        });
    }

    @Override
    protected View getVaryTargetView() {
        // Gives the base class the layout root, looked up by id.
        return findViewById(R.id.activity_hotel_price_pub);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 23 carries a full replacement list in "select_result". Request code 24 uses
        // the file photoHelper prepared for the camera.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            imagePaths = data.getStringArrayListExtra("select_result");
            imageAdapter.setPhotoList(imagePaths);
        } else if (requestCode == 24) {
            File file = photoHelper.getCameraFile();
            if (resultCode == RESULT_OK) {
                imagePaths.add(file.getAbsolutePath());
                imageAdapter.addPhoto(file.getAbsolutePath());
            } else {
                // A cancelled capture deletes the file set aside for it, so no empty file is left
                // in the cache.
                CacheUtil.delete(file);
            }
        }
    }

    /**
     * Rounds to the nearest whole star (Math.round rounds halves up): 3.6 gives 4 and "很好", 2.5
     * gives 3 and "一般". Any count outside 1 to 4, including 0, gets the same label as 5.
     */
    private String ratingText(float rating) {
        int count = Math.round(rating);
        if (count == 1) {
            return "非常差";
        } else if (count == 2) {
            return "很差";
        } else if (count == 3) {
            return "一般";
        } else if (count == 4) {
            return "很好";
        } else if (count == 5) {
            return "非常好";
        } else {
            return "非常好";
        }
    }

}
