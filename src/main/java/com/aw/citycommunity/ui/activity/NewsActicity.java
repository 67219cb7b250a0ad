/*
 * Shows news for one parent news type, taken from the intent extra "parent_news_type". The
 * ViewPager has a single page holding a NewsListFragment for that type. Two helpers map a list of
 * news-type entities either to fragments or to catalog names, keeping list order.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewsTypeEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import app.base.BaseFragment;
import app.fragment.NewsListFragment;

import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯页面
 */
public class NewsActicity extends TitleActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_news_acticity);
        setTitleText("资讯");
        applyTransitionAnim();
    }

    @Override
    protected View getVaryTargetView() {
        // The state views are attached to the layout's root view, found by its id.
        return findViewById(R.id.activity_news_acticity);
    }

    private void applyTransitionAnim() {
        viewPager = (ViewPager) findViewById(R.id.news_type_viewpager);
        List<BaseFragment> fragments = new ArrayList<>();
        // A missing extra gives null, which is stored as is in the fragment's arguments.
        fragments.add(createNewsFragment(getIntent().getStringExtra("parent_news_type")));

        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With one fragment this passes 0; ViewPager raises any limit below 1 to 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
    }

    /**
     * Builds one fragment per entity, keyed by its catalog name. An empty list yields an empty
     * list.
     */
    private List<BaseFragment> createFragments(List<NewsTypeEntity> typeList) {
        List<BaseFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            fragmentList.add(createNewsFragment(typeList.get(i).getCatalogName()));
        }

        return fragmentList;
    }

    private NewsListFragment createNewsFragment(String entity) {
        Bundle bundle = new Bundle();
        // Uses the same key as the intent extra the activity reads.
        bundle.putString("parent_news_type", entity);
        NewsListFragment newsFragment = new NewsListFragment();
        newsFragment.setArguments(bundle);

        return newsFragment;
    }

    /**
     * Returns the catalog names in the order of entityList, so index i matches the fragment that
     * createFragments builds for entity i.
     */
    public List<String> getCatalogNames(List<NewsTypeEntity> entityList) {
        List<String> catalogNames = new ArrayList<>();
        for (int i = 0; i < entityList.size(); i++) {
            catalogNames.add(entityList.get(i).getCatalogName());
        }

        return catalogNames;
    }

}
