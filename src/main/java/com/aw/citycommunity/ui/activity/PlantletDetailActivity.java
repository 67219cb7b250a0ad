/*
 * Shows one listing. onCreate reads the id extra, builds the presenter around detailCallback and
 * sends the id through setRefreshing. When the result arrives, the callback fills the banner, the
 * name line and the bound header. The call and chat views act on the loaded data, so they do
 * nothing until that result is stored. The complaint view needs only the id and a logged-in user.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.PlantletDetailEntity;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.banner.RoundCornerIndicaor;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import app.databinding.PlantletDetailBinding2;

import callback.PlantletCallback;

import app.presenter.PlantletApi;


import app.presenter2.PhoneUtil;
import app.presenter2.PlantletPresenterImpl;

import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one item whose id comes from EXTRA_ID. detailEntity stays null until
 * onPlantletDetailLoaded runs, so every use of it must wait for that callback or check for null.
 */
public class PlantletDetailActivity extends RefreshActivity {

	public static final String EXTRA_ID = "id";

	private String plantletId;
	private PlantletApi presenter;
	private PlantletDetailEntity detailEntity;
	private TextView nameTv;
	private PlantletDetailBinding2 plantletHeader;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachContentLayout(R.layout.activity_plantlet_detail,"详情");
		plantletId = getIntent().getStringExtra(EXTRA_ID);
		// The presenter must exist before setRefreshing runs at the end of onCreate, because that
		// override calls it directly. detailCallback is a field initializer, so it is already set
		// when it is passed here.
		presenter = new PlantletPresenterImpl(this ,detailCallback);
		// Binds the generated header binding to the content view, so onPlantletDetailLoaded can
		// hand it the loaded entity.
		plantletHeader = DataBindingUtil.bind(getContentView());
		initNameView();
		// Sends the first request for plantletId; the result comes back through detailCallback.
		setRefreshing(false);
	}

	private void initNameView() {
		nameTv = (TextView) findViewById(R.id.name_tv);
	}

	
	/**
	 * Called only from onPlantletDetailLoaded, after detailEntity is set. An empty or null image list
	 * hides the whole banner area instead of leaving an empty slot.
	 */
	private void showBanner() {
		View bannerImgRoot = findViewById(R.id.banner_img_root);
		
		List<ImageEntity> pImgList = detailEntity.getpImgList();
		if (pImgList != null && !pImgList.isEmpty()) {
			bannerImgRoot.setVisibility(View.VISIBLE);

			final SimpleImageBanner banner = (SimpleImageBanner) findViewById(R.id.banner);
			// Collects only the path strings, in list order, so each banner position matches the
			// index the indicator and the click handler use.
			final List<String> imagePaths = new ArrayList<>();
			for (int i = 0; i < pImgList.size(); i++) {
				imagePaths.add(pImgList.get(i).getImgPath());
			}
			banner.setSource(imagePaths).startScroll();
			
			RoundCornerIndicaor indicatorCircle = (RoundCornerIndicaor) findViewById(R.id.indicator_circle);
			// The indicator gets the same count as the image list, so it has one mark per banner
			// page.
			indicatorCircle.setup(banner.getViewPager(), pImgList.size());
			
			banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
				
				@Override
				public void onItemClick(int position) {
					// The cast holds because imagePaths was created as an ArrayList. The clicked
					// position opens the full-size viewer at that same image.
					PageNavigator.startPictureBig(PlantletDetailActivity.this, (ArrayList<String>) imagePaths, position);
				}
			});
		}
		else {
			bannerImgRoot.setVisibility(View.GONE);
		}
	}

	
	api.listener.PlantletCallback detailCallback = new PlantletCallback() {
		@Override
		public void onPlantletDetailLoaded(ResponseEntity<PlantletDetailEntity> entity) {

			// Stored first because showBanner and the click handlers read detailEntity, not the
			// response.
			detailEntity = entity.getResult();

			showBanner();
			
			PlantletEntity plantlet = detailEntity.getPlantlet();
			// Joins link, the fixed word for selling, name, count and the unit word; a count of 20
			// ends the text with 20 followed by the unit.
			nameTv.setText(plantlet.getLink()+"出售"+ plantlet.getName()+plantlet.getCount()+"株");
			plantletHeader.setPlantlet(plantlet);

		}
	};


	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.call_view:
			// Both checks are needed: detailEntity is null until the callback runs, and an empty
			// number would leave nothing to dial.
			if(detailEntity!=null && !StringUtil.isEmpty(detailEntity.getPlantlet().getTelephone()))
			PhoneUtil.callPhone(getContext(),detailEntity.getPlantlet().getTelephone());
			break;
		case R.id.chat_view:
			if(detailEntity!=null)
			PageNavigator.startChatIfLoggedIn(PlantletDetailActivity.this, detailEntity.getPlantlet().getUserId(), detailEntity.getPlantlet().getImgPath(), detailEntity.getPlantlet().getLink());

			break;

		case R.id.complaints_view:
			if(BizUtils.isLoggedIn(this)){
				Bundle bundle = new Bundle();
				// The complaint screen receives the fixed type "7" and the raw id from the intent,
				// so this works even before the detail has loaded.
				bundle.putString("type", "7");
				bundle.putString("resource_id", plantletId);
				ActivityNavigator.startActivity(getContext(), ComplainActivity.class, bundle);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void setRefreshing(boolean ref) {
		// Forwards the id and the flag to the presenter, so a refresh repeats the detail request
		// and the callback redraws the banner and texts.
		presenter.setPlantletEnabled(plantletId, ref);
	}

}
