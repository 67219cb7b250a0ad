/*
 * Shows a refund's state: the refund entity through data binding, a vertical list of review
 * progress entries, and up to three attached images. onCreate reads the order id, binds the
 * content view and then runs setup, which takes the image and list views from the binding and ends
 * by calling presenter.cancelRefund(orderId). The listener handles a loaded RefundDetailEntity in
 * onRefundDetailLoaded: it stores the entity, feeds the progress list to the adapter, gives the
 * entity to the binding, fills the image views and flushes the binding.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RefundDetailEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ImageLoader;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.MaxRecyclerView;

import app.adapter.RefundProgressAdapter;

import app.databinding.RefundDetailBinding;

import api.callback.OrderCallback;


import app.presenter.RefundApi;

import app.presenter2.RefundPresenterImpl;

public class RefundDetailActivity extends TitleActivity {
  
	
	public static final  String EXTRA_ORDER_ID = "refund_order_id" ; 
	
	private ImageView imageView1 , imageView2 , imageView3 ; 
 
    private MaxRecyclerView recyclerView; 
    private RefundProgressAdapter progressAdapter ; 
    
    private RefundApi presenter ; 
    private RefundDetailEntity detailEntity ; 
    private String orderId ; 
	private RefundDetailBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_refund_detail);
        setTitle("退款状态");
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID); 
        // Binding must come before setup, since setup reads every view it uses from this binding
        // object.
        binding = (RefundDetailBinding) DataBindingUtil.bind(getContentView());
        applyTransitionAnim();
	}
	
	private void applyTransitionAnim() {
		// The listener field is set by its initializer, so it is ready before the request at the
		// end of setup.
		presenter = new RefundPresenterImpl(this, listener);
		
		imageView1 = binding.firstImage;
		imageView2 = binding.secondImage;
		imageView3 = binding.thirdImage;
		recyclerView = binding.recycleView;
		
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		progressAdapter = new RefundProgressAdapter(this, null);
		recyclerView.setAdapter(progressAdapter);
		
		presenter.cancelRefund(orderId);
	}
	
	
	@Override
	protected View getVaryTargetView() {
		return findViewById(R.id.refund_detail_root_view);
	}
	
	
	
	/**
	 * Needs detailEntity, which is only set in onRefundDetailLoaded. Sizes 1, 2 and 3 fill that
	 * many views from index 0, e.g. two images fill the first and second views and leave the third
	 * alone; an empty list or more than three loads nothing.
	 */
	private void showImages() {
		if (detailEntity.getShoppingOrderReturnImageList().size() == 1) {
			ImageLoader.loadWithErrorImage(getContext(), imageView1, detailEntity.getShoppingOrderReturnImageList().get(0).getImageUrl());
		} else if(detailEntity.getShoppingOrderReturnImageList().size() == 2){
			ImageLoader.loadWithErrorImage(getContext(), imageView1, detailEntity.getShoppingOrderReturnImageList().get(0).getImageUrl());
			ImageLoader.loadWithErrorImage(getContext(), imageView2, detailEntity.getShoppingOrderReturnImageList().get(1).getImageUrl());
		}else if(detailEntity.getShoppingOrderReturnImageList().size() == 3){
			ImageLoader.loadWithErrorImage(getContext(), imageView1, detailEntity.getShoppingOrderReturnImageList().get(0).getImageUrl());
			ImageLoader.loadWithErrorImage(getContext(), imageView2, detailEntity.getShoppingOrderReturnImageList().get(1).getImageUrl());
			ImageLoader.loadWithErrorImage(getContext(), imageView3, detailEntity.getShoppingOrderReturnImageList().get(2).getImageUrl());
		} 
	} 
	
	
	api.listener.OrderCallback listener = new OrderCallback() {
		
		
		@Override
		public void onRefundDetailLoaded(ResponseEntity<RefundDetailEntity> entity) {
			detailEntity = entity.getResult();
			progressAdapter.setItems(detailEntity.getCheckProgressList());
			binding.setRefundDetail(detailEntity); 
			showImages();
			// Applies the new binding values now instead of on the next frame, together with the
			// images loaded just above.
			binding.executePendingBindings();
		}
	};
	
}
