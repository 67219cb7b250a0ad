/*
 * Full-screen image viewer: it reads a list of picture URIs and a start index from the launching
 * intent, shows one zoomable PhotoView per URI in a HackyViewPager, and keeps an "n / total" title
 * in step with the selected page. A download button and a long-press action sheet both hand the
 * current page's URL to a PictureSaver. The sheet's second item instead downloads the image
 * through Glide on an AsyncTask and decodes a QR code from the file. Tapping a photo finishes the
 * activity, and finish returns the current index to the caller as the result.
 */
package com.aw.citycommunity.widget.picturebig;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.activity.ScanActivity;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.photo.PhotoView;
import com.aw.citycommunity.widget.photo.PhotoViewAttacher;
import com.bumptech.glide.Glide;

import app.util.ToastUtil;
import com.aw.citycommunity.dialog.GoodsCountItemListener;
import com.aw.citycommunity.dialog.ActionSheetDialog;

import java.io.File;
import java.util.List;

/**
 * 图片浏览
 */
public class PictureBigActivity extends BaseAppCompatActivity implements ViewPager.OnPageChangeListener, View.OnLongClickListener,
		PhotoViewAttacher.OnPhotoTapListener, SaveListener,GoodsCountItemListener {
	/**
	 * 图片的URI列表
	 */
	public static final String EXTRA_PICTURE_URIS = "picture_uris";
	/**
	 * Intent key for the start page index; when the extra is missing the viewer opens on page 0.
	 */
	public static final String EXTRA_POSITION = "position";
	/**
	 * Result key carrying the page the user was on when the viewer closed.
	 */
	public static final String EXTRA_CURRENT_POSITION = "current_position";
	/**
	 * Action sheet items whose indices 0 and 1 are matched in onItemClick, so reordering them
	 * changes which action runs.
	 */
	private static final String[] MENU_ITEMS = {"保存图片","识别图中二维码"};

	private HackyViewPager viewPager;		//图片浏览
	private TextView titleView;
	private ImageSaver imageSaver;			//保存图片
	private ActionSheetDialog menuDialog;	//弹出长按菜单，保存图片
	/**
	 * Shared by the adapter, the title, and the save and decode paths; it is null when the intent
	 * lacks the extra.
	 */
	private List<String> pictureUris;		//保存图片的地址

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_big);
		initViews();
		applyTransitionAnim();
	}

	@Override
	public void finish() {
		// Reports the visible page through setResult before the base finish, so a caller that used
		// startActivityForResult can scroll to the same item.
		Intent intent = new Intent();
		intent.putExtra(EXTRA_CURRENT_POSITION, viewPager.getCurrentItem());
		setResult(RESULT_OK, intent);
		super.finish();
	}

	@Override
	protected boolean isTransitionEnabled() {
		return true;
	}

	@Override
	protected TransitionMode getTransitionMode() {
		return TransitionMode.FADE_AND_SCALE;
	}

	private void initViews() {

	}

	/**
	 * Does all of the data and view setup, because onCreate calls it after initViews, which sets
	 * nothing up.
	 */
	protected void applyTransitionAnim() {
		pictureUris = getIntent().getStringArrayListExtra(EXTRA_PICTURE_URIS);

		int position = getIntent().getIntExtra(EXTRA_POSITION, 0);	//图片的当前位址
		// The activity serves as both the state view and the save listener of the saver.
		imageSaver = new PictureSaver(this, this);

		menuDialog = new ActionSheetDialog(this, MENU_ITEMS, null);
		menuDialog.layoutAnimation((LayoutAnimationController) null).cancelText("取消").showTitle(false);
		menuDialog.setOnItemClickListener(this);

		titleView = (TextView) findViewById(R.id.picture_big_title_tv);
		viewPager = (HackyViewPager) findViewById(R.id.picture_view_pager);
		ImageView downloadBtn = (ImageView) findViewById(R.id.download_img);
		viewPager.setAdapter(new PhotoPagerAdapter(pictureUris));
		viewPager.addOnPageChangeListener(this);
		viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.view_pager_margin)); //外边距
		bindDownloadButton(downloadBtn);


		// The guard keeps updateTitle from calling size() on a null list; with an empty list the
		// pager shows no pages and the title stays unset.
		if (pictureUris != null && !pictureUris.isEmpty()) {
			viewPager.setCurrentItem(position);
			// Selecting the page that is already current, such as index 0, does not count as a
			// page change, so the title is set directly here.
			updateTitle(position);
		}
	}
  //图片浏览长按事件监听
	@Override
	public boolean onLongClick(View v) {
		menuDialog.show();
		// Returning true consumes the long press.
		return true;
	}

	private void bindDownloadButton(ImageView btn) {
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imageSaver.saveImage(getImageUrl(viewPager.getCurrentItem()));
			}
		});
	}

	@Override	//保存图片和二维码识别
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		menuDialog.dismiss();
		// Index 0 is the save item of MENU_ITEMS.
		if(position==0){//保存图片
			this.imageSaver.saveImage(getImageUrl(position));
		}
		else if(position==1){
			// Resolves the current page's URL through ImageLoader.resolveUrl rather than
			// getImageUrl, then downloads and decodes off the main thread.
			String url = ImageLoader.resolveUrl(pictureUris.get(viewPager.getCurrentItem()));
			QrDecodeTask task = new QrDecodeTask(getContext());
			task.execute(url,null,null);
		}
	}
//　　二维码识别
	private class QrDecodeTask extends AsyncTask<String,Object,File> {

		private final Context context;

		public QrDecodeTask(Context context){
			this.context=context;
		}

		@Override
		protected File doInBackground(String... params) {
			// Runs on a worker thread, because Glide's get() blocks until the file is cached or
			// the load fails.
			return decodeQr(params);
		}

		@Override
		protected void onPostExecute(File file) {
			showResult(file);
		}
		  //下载图片文件
		protected File decodeQr(String... params){
			String url = params[0];
			File file = null;
			try{
				// Integer.MIN_VALUE for both sizes asks Glide for the original size; any exception
				// leaves file null.
				file = (File) Glide.with(context).load(url)
						.downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
			}catch(Exception e){
			}
			return file;
		}
		protected void showResult(File input){
			if(input==null){
				ToastUtil.showToast("未获取到二维码中的信息");
			}
			else{
				com.uuzuche.lib_zxing.activity.CodeUtils.analyzeBitmap(input.getAbsolutePath(), new com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback() {
					@Override
					public void onAnalyzeSuccess(Bitmap bitmap, String result) {
						// A decoded string that ScanActivity rejects gets the same failure toast
						// as a failed decode.
						if (ScanActivity.isValidScanResult(result)) {
							PageNavigator.handleScanResult(getContext(), result);
						} else {
							onAnalyzeFailed();
						}
					}

					@Override
					public void onAnalyzeFailed() {
						ToastUtil.showToast(getString(R.string.scan_failed));
					}
				});
			}
		}
	}

	private String getImageUrl(int position) {
		String url = pictureUris.get(viewPager.getCurrentItem());
		if (ImageDownloader.Scheme.ofUri(url) == ImageDownloader.Scheme.UNKNOWN)//枚举推断下载的是UnKnown
			url = "http://images.example/" + url;
		return url;
	}

	//页面滚动
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		//do nothing
	}

	//页面选中
	@Override
	public void onPageSelected(int position) {
		updateTitle(position);
	}

	private void updateTitle(int position) {
		// Pages are counted from one: position 2 of 5 URIs shows "3 / 5".
		showTitle((position + 1) + " / " + pictureUris.size());
	}

	private void showTitle(String title) {
		titleView.setText(title);
	}

	//滚动状态变化
	@Override
	public void onPageScrollStateChanged(int state) {
		//do nothing
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onSaved() {

	}
//　　图片浏览者点击事件监听
	@Override
	public void onPhotoTap(View view, float x, float y) {
		finish();
	}

	@Override
	public void onOutsidePhotoTap() {

	}


	/**
	 * Builds pages on demand from the URL list, and each PhotoView routes taps and long presses
	 * back to the activity.
	 */
	class PhotoPagerAdapter extends PagerAdapter {
		private List<String> imageUrls;//每个图片的链接

		private PhotoPagerAdapter(List<String> imageUrls) {
			this.imageUrls = imageUrls;
		}

		//页数
		@Override
		public int getCount() {
			// A null or empty list yields zero pages, so a missing extra is harmless here.
			return imageUrls != null && !imageUrls.isEmpty() ? imageUrls.size() : 0;
		}

		public View instantiatePhoto(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			ImageLoader.loadWithErrorImage(PictureBigActivity.this, photoView, imageUrls.get(position));
			photoView.setOnPhotoTapListener(PictureBigActivity.this);
			photoView.setOnLongClickListener(PictureBigActivity.this);
			// The view is added to the container and then returned as the page key, which
			// isViewFromObject compares by identity.
			container.addView(photoView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			return photoView;
		}

		//创建页面
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return instantiatePhoto(container, position);
		}

		//移除页面
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		//判断页面与对象是否对应
		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view == o;
		}
	}
}
