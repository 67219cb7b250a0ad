/*
 * A ViewPager whose touch interception catches the IllegalArgumentException its base class can
 * throw, logs it and declines to intercept rather than letting the touch event crash.
 */
package com.aw.citycommunity.widget.picturebig;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {		//处于拦截事件的处理
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			//进行异常捕获
			e.printStackTrace();
		}
		return false;
	}

}
