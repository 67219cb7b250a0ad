/*
 * Lets the user ask for a refund on one order item by writing a reason and attaching up to three
 * photos. onCreate runs setup for the presenter, photo grid and submit button, then reads the
 * order item id from the intent. Photos return through onActivityResult, either as a picked list
 * that replaces selectedImages or as one camera file that is appended to it. Submitting sends the
 * reason, item id, user id and selectedImages to submitRefund, and a success reply in the listener
 * toasts, hands the item id back with result code 1935 and finishes.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.param.RefundOrderParam;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.util.ResourceUtil;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.MaxGridView;

import app.adapter.PhotoGridAdapter2;

import api.callback.OrderCallback;

import listener.SafeClickListener;

import io.CacheUtil;


import app.presenter.RefundApi;

import app.presenter2.RefundPresenterImpl;

import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RefundApplyActivity extends TitleActivity implements View.OnClickListener {
    
	/**
	 * Intent key the starting screen must fill with the order item id; the id goes into the refund
	 * request and is echoed back in the result.
	 */
	public static final String EXTRA_ORDER_ITEM_ID = "extra_order_item_id" ; 
    
	
	private static final int REQUEST_PICK_IMAGE = 10086;
    private static final int REQUEST_TAKE_PHOTO = 10010;
    private static final String TAG = "refund_apply_activity";

    private EditText contentEdit ;
    private MaxGridView gridView;
    private Button submitButton ; 
    
    private String orderItemId ; 
    private PhotoGridAdapter2 imageAdapter;
    
    private PictureSelector imagePicker ; 
    private RefundApi submitter ; 
    /**
     * File paths sent with the refund; kept in step with the grid by onActivityResult, which
     * replaces it after picking and appends to it after a camera shot.
     */
    private List<String> selectedImages=new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_refund_apply_acvitity);
        applyTransitionAnim();
        setTitle("退款申请");
        // Read after setup, which is fine because the id is only used at submit time and in the
        // success result.
        orderItemId = getIntent().getStringExtra(EXTRA_ORDER_ITEM_ID) ; 
	}
	
	private void applyTransitionAnim() {
		imagePicker = new PictureSelector(this);
		submitter = new RefundPresenterImpl(this, listener);
  
		contentEdit = (EditText) findViewById(R.id.refund_apply_content_et);
		gridView = (MaxGridView) findViewById(R.id.refund_pub_grid_view);
		submitButton = (Button) findViewById(R.id.refund_apply_submit_btn);
		submitButton.setOnClickListener(this);
		
		
		imageAdapter  = new PhotoGridAdapter2(this);
		imageAdapter.setMaxCount(3);
		gridView.setAdapter(imageAdapter);
		 
		imageAdapter.setAddClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				// The picker is opened with the adapter's current photo list and its remaining
				// count, under the cap of three set above.
				imagePicker.showWithSelectedAndMaxCount((ArrayList)imageAdapter.getPhotoList(), imageAdapter.getRemainingCount());
			}
		});
		
		imageAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each stored path is turned into a viewable URL before opening the full-size
				// viewer at the tapped position.
				ArrayList<String> paths = new ArrayList<>();
				for (String photoPath : imageAdapter.getPhotos()) {
					paths.add(ResourceUtil.toImageUrl(photoPath));
				}
				PageNavigator.startPictureBig(RefundApplyActivity.this, paths, position);
			}
		});
	}
	
	api.listener.OrderCallback listener = new OrderCallback() {
		
		@Override
		public void onOrderConfirmResult(ResponseEntity<Object> entity) {
			ToastUtil.showToast(entity.getMessage());
			Intent intent = new Intent() ; 
			intent.putExtra("refund_apply",orderItemId);
			// The caller gets result code 1935 with the item id under "refund_apply".
			RefundApplyActivity.this.setResult(1935, intent);
			RefundApplyActivity.this.finish();
		}
	};
	
	

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.refund_apply_submit_btn:
				// Trimmed first, so a reason of only spaces counts as empty and shows the prompt
				// instead of submitting.
				String content = contentEdit.getText().toString().trim() ; 
				
				if(! TextUtils.isEmpty(content)){
					RefundOrderParam param = new RefundOrderParam();
					param.setOrderItemId(orderItemId);
					param.setReturnReason(content);
					param.setUserId(ChatApplication.getInstance().getUser().getUserId());
					// The cast holds because the list is either the initial ArrayList or the
					// ArrayList<String> returned by getStringArrayListExtra.
					submitter.submitRefund(param, (ArrayList<String>)selectedImages);
				} else {
					ToastUtil.showToast("请描述您的问题");
				}
				break;
			default:
				break;
		}
	}
	
	
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 23: images chosen from the picker, 24: photo taken with the camera
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // The returned list replaces selectedImages and the grid contents outright rather than
            // adding to them.
            List<String> paths = data.getStringArrayListExtra("select_result");
            this.selectedImages=paths;
            imageAdapter.setPhotoList(selectedImages);
        } else if (requestCode == 24) {
            // On success the camera file joins both the list and the grid; on cancel or failure it
            // is deleted so no unused capture is left behind.
            File file = imagePicker.getCameraFile();
            if (resultCode == RESULT_OK) {
                selectedImages.add(file.getAbsolutePath());
                imageAdapter.addPhoto(file.getAbsolutePath());
            } else {
                CacheUtil.delete(file);
            }
        }
    }
}
