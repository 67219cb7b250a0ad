/*
 * A SwipeRefreshLayout that stops intercepting a gesture once its summed horizontal movement
 * exceeds its summed vertical movement, leaving sideways swipes to the child. It also passes
 * onScrollChanged on to an optional ScrollListener.
 */
package com.zenriren.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XSwipeRefreshLayout extends SwipeRefreshLayout {

  private float mLastX;// 上一次X点
  private float mLastYTouch;// 上一次Y点
  private float mTotalDy;// 总的y滑动距离
  private float mTotalDx;// 总的x滑动距离
  private ScrollListener mScrollListener = null;

  public XSwipeRefreshLayout(Context context) {
    super(context);
  }

  public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * 是否拦截底层触摸
   * 若x方向累计滑动大于y方向，则不拦截。
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Totals restart on each ACTION_DOWN so that one gesture's movement does not carry into
        // the next.
        mTotalDy = 0;
        mTotalDx = 0;
        mLastX = ev.getX();
        mLastYTouch = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        final float eventX = ev.getX();
        final float eventY = ev.getY();
        // Absolute steps are summed, so back-and-forth motion still counts. Example: moves of 8px
        // sideways and 3px down give 8 > 3, so the layout does not intercept.
        float xDiff = Math.abs(eventX - mLastX);
        float yDiff = Math.abs(eventY - mLastYTouch);
        mTotalDx += xDiff;
        mTotalDy += yDiff;
        mLastX = eventX;
        mLastYTouch = eventY;
        if (mTotalDx > mTotalDy) {
          return false;
        }
        break;
    }
    // Down events, vertical-dominant moves and all other actions fall through to the parent's own
    // decision.
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (mScrollListener != null) {
      mScrollListener.onScrollChange(l, t, oldl, oldt);
    }
  }

  public interface ScrollListener {
    void onScrollChange(int l, int t, int oldl, int oldt);
  }

  public void setOnScrollListener(ScrollListener scrollListener) {
    mScrollListener = scrollListener;
  }
}
