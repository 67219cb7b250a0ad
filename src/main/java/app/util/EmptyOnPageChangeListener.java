package app.util;

import android.support.v4.view.ViewPager;

/**
 * 空方法简单实现。
 */
public class EmptyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
    }
}
