/*
 * Hosts news lists in a ViewPager under a titled page. initContent sets the layout and the title,
 * and then initViews builds the pager with one NewsListFragment whose category is null and whose
 * parent category is "1". buildFragments and getCatalogNames turn a list of category entities into
 * one list fragment per entity and a matching list of names, index for index. Each fragment gets
 * its category ids through createNewsFragment.
 */
package app.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewsTypeEntity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.base.BaseTitleLeftImgFragment;
import app.util.Logger;
import common.adapter.PagerFragmentAdapter;

/**
 * 新闻标签页，以ViewPager承载新闻列表
 *
 */
public class NewsTabActivity extends BaseTitleLeftImgFragment {


    private ViewPager viewPager;

    @Override
    protected void initContent() {
        setContentLayout(R.layout.activity_news_acticity);
        setTitle("新闻、热点、咨询");
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findView(R.id.news_type_viewpager);

        List<BaseFragment> fragmentList = new ArrayList<>();

        // The single page sends a null NEWS_TYPE and "1" as PARENT_NEWS_TYPE.
        fragmentList.add(createNewsFragment(null, "1"));
        PagerFragmentAdapter pagerAdpater = new PagerFragmentAdapter(getChildFragmentManager(), fragmentList);

        viewPager.setAdapter(pagerAdpater);
        // Keeps one page on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(1);
    }




    private List<BaseFragment> buildFragments(List<NewsTypeEntity> entityList) {
        List<BaseFragment> fragments = new ArrayList<>();

        for (int i = 0; i < entityList.size(); i++) {
            // Each entity's info catalog id becomes NEWS_TYPE and its parent catalog id becomes
            // PARENT_NEWS_TYPE. Order is kept, so fragment i lines up with name i from
            // getCatalogNames.
            fragments.add(createNewsFragment(entityList.get(i).getInfoCatalogId(), entityList.get(i).getParentCatalogId()));
        }

        return fragments;
    }

    /**
     * Arguments are set before the fragment is added, so NewsListFragment.initViews can read both
     * keys.
     */
    private NewsListFragment createNewsFragment(String catalogId, String parentCatalogId) {
        Bundle bundle = new Bundle();
        bundle.putString(NewsListFragment.NEWS_TYPE, catalogId);
        bundle.putString(NewsListFragment.PARENT_NEWS_TYPE, parentCatalogId);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public List<String> getCatalogNames(List<NewsTypeEntity> entityList) {
        List<String> catalogNames = new ArrayList<>();

        for (int i = 0; i < entityList.size(); i++) {
            catalogNames.add(entityList.get(i).getCatalogName());
            // Logs the running count followed by the name just added.
            Logger.logInfo(catalogNames.size() + catalogNames.get(i));
        }

        return catalogNames;
    }

    @Override
    protected View getContentView() {
        return findView(R.id.activity_news_acticity);
    }
}
