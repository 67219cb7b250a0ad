/*
 * ViewPager whose swipe paging can be switched off with setNoScroll, while setCurrentItem still
 * changes pages from code.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
	private boolean noScroll = false;
	public NoScrollViewPager(Context context, AttributeSet attrs){
		super(context,attrs);
	}
	public NoScrollViewPager(Context context) {
		super(context);
	}
 public void setNoScroll(boolean noScroll) {
  this.noScroll = noScroll;
 }

 @Override
 public void scrollTo(int x, int y) {
  super.scrollTo(x, y);
 }

 @Override
 public boolean onTouchEvent(MotionEvent ev) {
  // With noScroll set, this returns false without calling the superclass, so drags neither change
  // the page nor get consumed.
  return !noScroll && super.onTouchEvent(ev);
 }

 @Override
 public boolean onInterceptTouchEvent(MotionEvent ev) {
  // Not intercepting lets child views keep receiving touches while paging is off.
  return !noScroll && super.onInterceptTouchEvent(ev);
 }

 @Override
 public void setCurrentItem(int item, boolean smoothScroll) {
  super.setCurrentItem(item, smoothScroll);
 }

 @Override
 public void setCurrentItem(int item) {
  super.setCurrentItem(item);
 }
}
