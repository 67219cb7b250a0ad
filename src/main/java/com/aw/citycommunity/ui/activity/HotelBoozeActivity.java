/*
 * Hosts a two-tab pager that switches between a lodging list fragment and a banquet list fragment,
 * with one shared search box above the tabs. Fragments the fragment manager restored after
 * recreation are reused, and new ones are made only for a missing tab, so search calls reach the
 * instances on screen. Each tab keeps its own last keyword. Pressing the keyboard action sends the
 * trimmed text to the fragment on the current page. Changing pages puts that page's saved keyword
 * back into the box.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;

import app.base.BaseFragment;
import app.fragment.BoozeListFragment;
import app.fragment.HotelListFragment2;
import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotelBoozeActivity extends BaseAppCompatActivity {

    /**
     * Shared search box whose text is sent to whichever tab is current.
     */
    private EditText searchEdit;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;

    private HotelListFragment2 stayFragment;
    private BoozeListFragment boozeFragment;
    /**
     * Last keyword searched on each tab, kept so the box can show it again when the user returns
     * to that tab. Each is null until that tab has been searched once.
     */
    private String stayKeyword, boozeKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_booze);
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        List<BaseFragment> fragments = new ArrayList<>();
        // After recreation the fragment manager holds the earlier fragments; matching them by type
        // keeps the pager from getting a second, unreferenced copy of each tab.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof HotelListFragment2) {
                    stayFragment = (HotelListFragment2) f;
                } else if (f instanceof BoozeListFragment) {
                    boozeFragment = (BoozeListFragment) f;
                }
            }
        }
        if (stayFragment == null) {
            stayFragment = new HotelListFragment2();
        }
        if (boozeFragment == null) {
            boozeFragment = new BoozeListFragment();
        }
        // Order matters: stayFragment must be at index 0, because the search and page-change
        // listeners treat page 0 as the lodging tab and any other page as the banquet tab.
        fragments.add(stayFragment);
        fragments.add(boozeFragment);

        List<String> titles = new ArrayList<>();
        titles.add("宾馆住宿");
        titles.add("酒席宴会");

        toolbar = (Toolbar) findViewById(R.id.title_toolbar);
        searchEdit = (EditText) findViewById(R.id.edit_text);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The limit equals the page count (2), so neither fragment is destroyed while offscreen,
        // and search() can be called on the other tab's instance.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));

        tabLayout.setupWithViewPager(viewPager);

        getSearchEdit().setHint("酒店名/关键字");
        getSearchEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = getSearchEdit().getText().toString().trim();
                // Example: typing " inn " on page 0 stores "inn" in stayKeyword and calls
                // stayFragment.search("inn"). The banquet tab and its keyword are unchanged.
                if (viewPager.getCurrentItem() == 0) {
                    stayKeyword = key;
                    stayFragment.search(key);
                } else {
                    boozeKeyword = key;
                    boozeFragment.search(key);
                }
                // Returning true consumes every editor action, whatever actionId or event came
                // with it.
                return true;
            }
        });

        toolbar.setNavigationIcon(R.mipmap.btn_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // A tab that was never searched has a null keyword, which a TextView displays
                    // as empty text, so the box clears.
                    getSearchEdit().setText(stayKeyword);
                } else {
                    getSearchEdit().setText(boozeKeyword);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private EditText getSearchEdit() {
        return searchEdit;
    }
}
