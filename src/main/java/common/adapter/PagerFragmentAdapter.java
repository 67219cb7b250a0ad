/*
 * Serves a fixed list of fragments to a ViewPager in list order, with an optional parallel list of
 * tab titles.
 */
package common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import app.base.BaseFragment;

/**
 * Pages of fragments for a ViewPager, with optional tab titles (one per page).
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles;

    public PagerFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // Without titles, getPageTitle returns null for every page.
        this(fm, fragments, null);
    }

    public PagerFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps the fragment it gets from here and asks again only when no
        // fragment exists yet for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragments list, or a page beyond it
        // throws IndexOutOfBoundsException.
        return titles == null ? null : titles.get(position);
    }
}
