/*
 * Draws a scrollable prize-wheel screen on a SurfaceView from a background thread: a tall
 * background image, a my-prize button, and, once prizes are set, a pie wheel with colored sectors,
 * dividers, icons and a start button. surfaceCreated builds the paints and hit rectangles and
 * starts the loop, and surfaceDestroyed stops the loop and waits for it. Each frame advances
 * rotation by spinSpeed under stateLock, which setPrizes and startSpin also take on the caller's
 * thread. Vertical drags shift the background and both button rectangles together, and short taps
 * go to the two click listeners. A spin is set up with spinToSector and then startSpin, after
 * which the speed drops by one degree per frame and the finish listener is posted to the main
 * thread.
 */
package com.aw.citycommunity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.ImageLoader;
import com.zenriren.util.phone.DensityUtil2;

import java.util.List;

@SuppressLint("NewApi")
public class LuckyPanView extends SurfaceView implements SurfaceHolder.Callback,
        Runnable {


	private boolean btnEnabled=true;
	private String[] prizeNames;
    private android.graphics.RectF wheelRect = new android.graphics.RectF();

	/**
	 * Wheel angle in degrees as Canvas arcs read it (0 at three o'clock, growing clockwise). The
	 * draw thread writes it each frame, and startSpin and setPrizes write it on the caller's
	 * thread.
	 */
	private volatile float rotation = 0;
	/**
	 * drawFrame, startSpin and setPrizes take this lock, so a frame never sees the sector arrays
	 * or the spin state half-updated.
	 */
	private final Object stateLock = new Object();
	private OnLuckyFinishListener luckyPanListener;
	/**
	 * These bitmaps are decoded once at construction; setBtnEnable replaces startBtnBitmap later.
	 */
	@SuppressLint("DrawAllocation")
	private Bitmap panBitmap = BitmapFactory.decodeResource(getResources(),
			R.mipmap.pan_bg);
	private Bitmap startBtnBitmap = BitmapFactory.decodeResource(getResources(),
			R.mipmap.start_prize_btn);
	private Bitmap myPrizeBitmap = BitmapFactory.decodeResource(getResources(),
			R.mipmap.to_my_prize);

	private Paint paint;
	private Paint textPaint;

	private float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics() );

	private int[] sectorColors;
	private int sectorCount;

	/**
	 * Keeps the loop in run going; it is set true before the thread starts and false in
	 * surfaceDestroyed.
	 */
	private volatile boolean running;

	private Canvas canvas;
	private Bitmap background;

	// 转盘直径、半径和左内边距
	private int diameter, radius, paddingLeft;

	/**
	 * Y of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
	 */
	private int touchDownY;
	private Handler handler;

	// 滾輪下面按鈕
	private Rect startBtnRect;
	private int startBtnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,85, getResources().getDisplayMetrics());
	private int startBtnHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,104, getResources().getDisplayMetrics());
	/**
	 * Unscrolled top and bottom of startBtnRect, used to reset it when scrolling hits either
	 * limit.
	 */
	private int wheelTop, wheelBottom;

	// 我的獎品按鈕
	private Rect myPrizeRect;
	/**
	 * Unscrolled top and bottom of myPrizeRect, restored the same way at the scroll limits.
	 */
	private int myPrizeTop, myPrizeBottom;
	//滚轮内边距
	private int wheelInset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
	private int myPrizeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, getResources().getDisplayMetrics());
	private int myPrizeHeightOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,18, getResources().getDisplayMetrics());
	//转盘垂直偏移量
	private float wheelOffsetY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,100, getResources().getDisplayMetrics());
	//我的奖品顶部边距
	private float myPrizeTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,100, getResources().getDisplayMetrics());
	private SurfaceHolder surfaceHolder;
	/**
	 * startSpin sets this, and spinToSector or notifyFinished clears it, so at most one finish
	 * callback is posted per startSpin.
	 */
	private volatile boolean spinRequested;
	/**
	 * Degrees added to rotation per frame; zero means the wheel is still.
	 */
	private double spinSpeed;
	/**
	 * While true, spinSpeed drops by one each frame.
	 */
	private boolean decelerating;

	public View.OnClickListener prizeBtnListener;

	public View.OnClickListener myPrizeListener;

	/**
	 * 设置抽奖完成监听
	 * */
	public void setLuckyPanListener(
			OnLuckyFinishListener luckyPanListener) {
		this.luckyPanListener = luckyPanListener;
	}

	/**
	 * 设置开始按钮是否可用
	 * @param enabled
	 */

	public void setBtnEnable(boolean enabled) {
		// Only the start button image changes, and the bitmap is decoded again on every call.
		this.btnEnabled = enabled;
		if (this.btnEnabled) {
			startBtnBitmap = BitmapFactory.decodeResource(getResources(),
					R.mipmap.start_prize_btn);
		} else {
			startBtnBitmap = BitmapFactory.decodeResource(getResources(),
					R.mipmap.prize_disiable_btn);
		}
	}

	public LuckyPanView(Context context) {
		this(context, null);
	}

	/**
	 * Vertical scroll of the background in pixels, kept between -maxOffset and 0 by the move
	 * listener.
	 */
	private int scrollOffset;
	private MoveGestureDetector gestureDetector;

	public LuckyPanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setKeepScreenOn(true);
		handler = new Handler(Looper.getMainLooper());
		gestureDetector = new MoveGestureDetector(getContext(), new MoveGestureDetector.NoOpMoveGestureListener() {
			@Override
			public boolean onMove(MoveGestureDetector detector) {
				// maxOffset is how far the background overhangs the view: a 2400 px background in
				// an 1800 px view keeps the offset within -600..0.
				int newOffset = scrollOffset + (int) detector.getDeltaY();
				int maxOffset = background.getHeight() - getMeasuredHeight();
				if (newOffset > 0) {
					// 往上滾动溢出顶部
					scrollOffset = 0;
					// At a limit the rectangles are set from their stored unscrolled edges instead
					// of being shifted, so repeated clamping cannot make them drift from the
					// background.
					startBtnRect.top = wheelTop;
					startBtnRect.bottom = wheelBottom;
					myPrizeRect.top = myPrizeTop;
					myPrizeRect.bottom = myPrizeBottom;
				} else if (newOffset < -maxOffset) {
					// 往下滾动溢出底部
					scrollOffset = -maxOffset;
					startBtnRect.top = wheelTop - maxOffset;
					startBtnRect.bottom = wheelBottom - maxOffset;
					myPrizeRect.top = myPrizeTop - maxOffset;
					myPrizeRect.bottom = myPrizeBottom - maxOffset;
				} else {
					// Inside the range, both hit rectangles move by the same delta as the
					// background, so taps still land on what is drawn.
					startBtnRect.top += (int) detector.getDeltaY();
					startBtnRect.bottom += (int) detector.getDeltaY();

					myPrizeRect.top += (int) detector.getDeltaY();
					myPrizeRect.bottom += (int) detector.getDeltaY();

					scrollOffset += (int) detector.getDeltaY();
				}
				return true;
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The wheel is a square based on the shorter side. radius is half that side and also
		// serves as the wheel's center coordinate when drawing.
		int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
		diameter = width - getPaddingLeft() - getPaddingRight();
		paddingLeft = getPaddingLeft();
		radius = width / 2;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Bitmap bg = BitmapFactory.decodeResource(getResources(),
				R.mipmap.lucky_draw_bg);
		// Stretches the background to the view's width while keeping its own height; the scroll
		// range is measured from that height.
		background = scaleBitmap(bg, getMeasuredWidth(), bg.getHeight());
		initPaints();
		initRects();
		// running must be true before the thread starts, or run would exit at once.
		running = true;
		thread = new Thread(this);
		thread.start();
	}

	public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
		int height = origin.getHeight();
		int width = origin.getWidth();
		float scaleWidth = (float) newWidth / width;
		float scaleHeight = (float) newHeight / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
		Bitmap newBM = Bitmap
				.createBitmap(origin, 0, 0, width, height, matrix, true);
		return newBM;
	}

	private void initPaints() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);

		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(textSize);
	}

	private void initRects() {
		// Taking half the inset on each side shrinks the arcs by wheelInset overall, which matches
		// the divider length of (diameter - wheelInset) / 2.
		int insetSize = wheelInset / 2;
		wheelRect = new RectF(getPaddingLeft() + insetSize,
				getPaddingLeft() + insetSize, getPaddingLeft() + diameter
						- insetSize, getPaddingLeft() + diameter - insetSize);
		// The start button is centered on the wheel center (radius), pushed down by wheelOffsetY,
		// the same shift drawWheel applies, so it sits over the hub.
		wheelTop = (int) (radius - startBtnHeight / 2 + wheelOffsetY);
		wheelBottom = (int) (radius + (startBtnHeight / 2) + wheelOffsetY);

		startBtnRect = new Rect(getMeasuredWidth() / 2 - startBtnWidth / 2,
				wheelTop, getMeasuredWidth() / 2 + startBtnWidth / 2,
				wheelBottom);

		myPrizeTop = (int) (myPrizeTopMargin);
		myPrizeBottom = (int) (myPrizeTopMargin + myPrizeHeightOffset);
		// Right margin of the my-prize button: its rectangle ends 21 dp from the view's right
		// edge.
		int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, getResources().getDisplayMetrics());
		myPrizeRect = new Rect(getMeasuredWidth() - offset- myPrizeWidth,
				myPrizeTop, getMeasuredWidth() - offset, myPrizeBottom);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stopping the loop and joining the thread keeps the thread from locking a canvas on a
		// surface that is going away.
		running = false;
		try {
			thread.join();
		} catch (InterruptedException e) {
			// Restores the interrupt flag, which the exception clears.
			Thread.currentThread().interrupt();
		}
	}

    private Thread thread;

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			drawFrame();
			long end = System.currentTimeMillis();
			/**
			 * 每帧至少间隔50毫秒
			 */
			if (end - start < 50) {
				try {
					// Sleeps for the rest of the 50 ms budget: a frame that took 20 ms waits
					// another 30 ms.
					Thread.sleep(50 - (end - start));
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
			}
		}
	}

	private void drawFrame() {
		try {
			// lockCanvas returns null while the surface is not valid, and then nothing is drawn
			// this frame.
			canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				// scrollOffset is zero or negative, so the background slides up as the user drags.
				canvas.drawBitmap(background, 0, scrollOffset, null);
				// 绘制我的奖品
				canvas.drawBitmap(myPrizeBitmap, null, myPrizeRect, null);

				// Drawing the wheel and updating the spin state happen under one lock, so
				// startSpin and setPrizes take effect between frames.
				synchronized (stateLock) {
				// 奖品还未加载时不绘制转盘
				if (!isNotReady()) {
					// 绘制滚轮
					drawWheel();

					// 绘制开始抽奖按钮
					drawStartButton();
				}

				// Rotation advances every frame, even before prizes arrive, and keeps a fixed rate
				// while decelerating is false.
				rotation += spinSpeed;

				if (decelerating) {

					spinSpeed-=1;
				}

				// Truncation treats any speed under one degree as stopped. While idle this branch
				// runs every frame, but notifyFinished only acts after a startSpin.
				if ((int)spinSpeed <= 0) {
					spinSpeed = 0;
					decelerating = false;
					notifyFinished();
				}

				alignToSector(rotation);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Unlocking in finally posts the frame even when drawing threw, so the surface is not
			// left locked.
			if (canvas != null) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}

	private boolean isNotReady() {
		// sectorIcons exists as soon as setPrizes runs, although its entries stay null until each
		// icon loads.
		return sectorCount == 0 || sectorIcons== null || sectorColors== null;
	}

	private void drawWheel() {
		canvas.save();
		// Shifts the wheel down by wheelOffsetY plus the current scroll, so the wheel is drawn in
		// unscrolled coordinates.
		canvas.translate(0, wheelOffsetY + scrollOffset);

		drawBackground();

		// 开始绘制画布

		float startAngle = rotation;
		// This is integer division: 6 sectors give 60 degrees each, but 7 give 51, which leaves a
		// 3 degree gap after the last sector.
		float sweepAngle = 360 / sectorCount;

		// 将圆盘进行N等分
		for (int i = 0; i < sectorCount; i++) {
			paint.setColor(sectorColors[i]);
			// useCenter true draws a pie slice rather than a bare arc.
			canvas.drawArc(wheelRect, startAngle, sweepAngle, true, paint);
			startAngle += sweepAngle;
		}

		// A second pass draws dividers and icons after every slice, so later slices do not paint
		// over them.
		startAngle = rotation;
		for (int i = 0; i < sectorCount; i++) {
			drawDivider(startAngle);
			// 绘制icon
			drawPrizeIcon(startAngle, i);
			startAngle += sweepAngle;
		}
		canvas.restore();
	}

	private void drawStartButton() {
		canvas.drawBitmap(startBtnBitmap, null, startBtnRect, null);
	}

	private void drawDivider(float startAngle) {

		paint.setColor(0xFF50C9A1);
		paint.setStrokeWidth(7);
		float x0, y0, x1, y1;
		x0 = radius;
		y0 = radius;
		float angle = (float) (startAngle * (Math.PI / 180));

		// The line runs from (radius, radius) to the arc edge. At 0 degrees, with diameter 500 and
		// wheelInset 50, it ends 225 px right of the center.
		x1 = (float) (radius + (diameter - wheelInset) / 2 * Math.cos(angle));
		y1 = (float) (radius + (diameter - wheelInset) / 2 * Math.sin(angle));

		canvas.drawLine(x0, y0, x1, y1, paint);
	}

	/**
	 * 绘制背景
	 */
	private void drawBackground() {
		// The pan image fills the square from paddingLeft to width - paddingLeft, behind the
		// slices.
		Rect panRect = new Rect(paddingLeft, paddingLeft, getMeasuredWidth() - paddingLeft , getMeasuredWidth()-   paddingLeft);
        canvas.drawBitmap(panBitmap, null, panRect, null);
	}

	/**
	 * 转盘停止后，通知调用方抽奖完成
	 */
	private void notifyFinished() {
		// spinRequested is cleared before posting, so only one callback is posted per spin.
		if (spinRequested && luckyPanListener != null) {
			spinRequested = false;
			handler.post(new Runnable() {

				@Override
				public void run() {
					spinRequested = false;
					luckyPanListener.onFinished();
				}
			});
		}
	}

	/**
	 * 绘制奖品icon
	 */
	private void drawPrizeIcon(float startAngle, int index) {
		// Icons load asynchronously, so a slot that has no bitmap yet is skipped.
		if (sectorIcons[index] == null) {
			return;
		}
		int iconWidth = diameter / 6;
		// 奖品区域中心点
		float angle = (float) ((startAngle + (360 / sectorCount / 2))
				* (Math.PI / 180));
		// The icon is centered on the sector's bisector, diameter / 3 from the center, and drawn
		// at its own size.
		int x = (int) (radius + (diameter / 3) * Math.cos(angle));
		int y = (int) (radius + (diameter / 3) * Math.sin(angle));
		Rect rect = new Rect(x - iconWidth / 2, y - iconWidth / 2, x
				+ iconWidth / 2, y + iconWidth / 2);
		canvas.drawBitmap(sectorIcons[index], x - sectorIcons[index].getWidth()/ 2, y - sectorIcons[index].getHeight() / 2,null);
	}

	public void alignToSector(float rotation) {
		float skewedRot = (float) ((90 + rotation) % 360.0);
		for (int i = 0; i < sectorCount; i++) {
			float start = 360 - (i + 1) * (360 /sectorCount);
			float end = start + 360 - (360 / sectorCount) * i;
			if (skewedRot > start && skewedRot < end) {
				break;
			}
		}
	}



	/**
	 * 绘制奖品名称
	 *
	 * */
	@SuppressWarnings("unused")
	private void drawPrizeText(float startAngle, float sweepAngle, String text) {
		android.graphics.Path path = new android.graphics.Path();
		path.addArc(wheelRect, startAngle, sweepAngle);
		float textWidth = textPaint.measureText(text);
		float hOffset = (float) (diameter * Math.PI / sectorCount / 2 - (textWidth / 2));
		float vOffset = diameter / 2 / 6;
		canvas.drawTextOnPath(text, path, hOffset, vOffset, textPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchDownY = (int) event.getY();
				break;
			case MotionEvent.ACTION_UP:
				if (Math.abs(touchDownY - event.getY()) < 50) {
					int x = (int) event.getX();
					int y = (int) event.getY();
					handleClick(x, y);
				}
				break;
		}
		return true;
	}

	/**
	 * The rectangles already include the scroll shift, so raw view coordinates can be tested
	 * directly.
	 */
	private void handleClick(int x, int y) {
		if (startBtnRect.contains(x, y)) {
			// 如果没在旋转就触发按钮事件
			if (!isSpinning()) {
				// A tap on the start button is ignored while spinSpeed is nonzero.
				if (prizeBtnListener != null)
					prizeBtnListener.onClick(this);
			}
		} else if (myPrizeRect.contains(x, y)) {
			// 触发“我的奖品”按钮事件
			if (myPrizeListener != null)
				myPrizeListener.onClick(this);
		}
	}

	/**
	 * Picks a speed so that, once deceleration ends, sector sectorIdx is centered near 270
	 * degrees, the top of the wheel. It clears spinRequested, so startSpin has to be called after
	 * it for the finish callback to be posted.
	 */
	public void spinToSector(int sectorIdx) {
		spinRequested = false;
		float sectorAngle = 360 / sectorCount;
		// start is where sector 0 must end up; sector sectorIdx then begins at start + sectorIdx *
		// sectorAngle and is centered on 270. With 6 sectors and index 0, start = 270 - 60 + 30 =
		// 240, so sector 0 covers 240..300.
		float start = 270 - ((sectorIdx + 1) * sectorAngle)
				+ sectorAngle / 2;
		float end = start + sectorAngle;

		// Slowing by one per frame from speed s covers about s(s+1)/2 degrees, so s solves
		// s(s+1)/2 = 1440 + start, which is four full turns plus start. For start 240, s ≈ 57.47,
		// and the frames add 57.47 + 56.47 + ... + 1.47 ≈ 1680 before the speed drops below one.
		float startSpeed = (float) (Math.sqrt(1 + 8 * (1440 + start)) - 1) / 2;
		float endSpeed = (float) (Math.sqrt(1 + 8 * (1440 + end)) - 1) / 2;
		spinSpeed = startSpeed;
		// Deceleration stays off until startSpin, so the wheel turns at full speed until then.
		decelerating = false;
	}

	public void startSpin() {
		synchronized (stateLock) {
			// Rotation restarts at 0 so the travel planned in spinToSector ends at the chosen
			// angle.
			rotation = 0;
			decelerating = true;
			spinRequested = true;
		}
	}

	public boolean isSpinning() {
		// Nonzero from spinToSector until the draw loop brings the speed below one and resets it.
		return spinSpeed != 0;
	}

	public boolean isDecelerating() {
		return decelerating;
	}

	private Bitmap[] sectorIcons;
	/**
	 * colors and names need at least as many entries as iconPaths. Each color goes through
	 * Color.parseColor, which throws on a string it cannot parse. Icons arrive later through Glide
	 * callbacks, which fill sectorIcons one by one.
	 */
	public void setPrizes(List<String> iconPaths, List<String> colors, List<String> names) {
		synchronized (stateLock) {
		// An empty iconPaths makes 360 / sectorCount below throw ArithmeticException.
		this.sectorCount = iconPaths.size();
		float sectorAngle = 360 / sectorCount;
		// Starts with sector 0 centered at the top: with 6 sectors the rotation is 30 - 60 - 90 =
		// -120, so sector 0 spans -120..-60 around -90.
		this.rotation = sectorAngle / 2 - sectorAngle - 90;
		sectorIcons = new Bitmap[sectorCount];
		sectorColors = new int[sectorCount];
		prizeNames = new String[sectorCount];


		for (int i = 0; i < sectorCount; i++) {
			sectorColors[i] = Color.parseColor(colors.get(i));
			prizeNames[i] = names.get(i);
			final int index = i;
			// Each icon is requested at 32 dp square, with a fallback image on error.
			com.bumptech.glide.Glide
					.with(getContext())
					.load(ImageLoader.resolveUrl(iconPaths.get(i)))
					.asBitmap()
					.error(R.mipmap.default_user_img_icon)
					.override(DensityUtil2.dpToPx(getContext(), 32.0F),
							DensityUtil2.dpToPx(getContext(), 32.0F))
					.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

						@Override
						public void onResourceReady(
								Bitmap resource,
								com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
							setSectorIcon(index, resource, null);
						}

						@Override
						public void onLoadFailed(Exception e,
														 Drawable errorDrawable) {
							super.onLoadFailed(e, errorDrawable);
							// The fallback drawable is turned into a bitmap, so drawing treats it
							// like a loaded icon.
							setSectorIcon(index, null, errorDrawable);
						}
					});
		}
		}
	}

	private void setSectorIcon(int idx, Bitmap resource, Drawable errorDrawable) {
		if (resource == null) {
			sectorIcons[idx] = drawableToBitmap(errorDrawable);
		} else {
			// Turns the icon by its sector's offset, idx * sectorAngle (120 degrees for index 2 of
			// 6), so it follows that sector's orientation.
			float start = 360 / sectorCount * idx;
			Matrix matrix = new Matrix();
			matrix.preScale(1, 1);
			matrix.postRotate(start);
			sectorIcons[idx] = Bitmap.createBitmap(resource, 0, 0,
					resource.getWidth(), resource.getHeight(), matrix, true);
		}
	}

	public View.OnClickListener getmPrizeBtnOnClick() {
		return this.prizeBtnListener;
	}

	public void setPrizeBtnOnClick(View.OnClickListener prizeBtnOnClickListener) {
		this.prizeBtnListener = prizeBtnOnClickListener;
	}

	public void setMyPrizeOnClick(View.OnClickListener myPrizeOnClickListener) {
		this.myPrizeListener = myPrizeOnClickListener;
	}

	public interface OnLuckyFinishListener {
		public void onFinished();
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// The bitmap takes the drawable's intrinsic size. It uses RGB_565 if the drawable reports
		// itself opaque and ARGB_4444 otherwise. A drawable with no intrinsic size makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(),
				drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_4444
						: Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}
}
