/*
 * Property hub screen. It shows an image banner filled from the house banner load, a single news
 * tab, and buttons that open the new-house, rent and rent/purchase screens. applyTransitionAnim
 * creates the presenter and the pager, so onCreate calls it before loadHouses. The presenter
 * reports through bannerListener, which hands the list to showBanners.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HouseBannerEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.widget.banner.RoundCornerIndicaor;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;
import com.aw.citycommunity.widget.picturebig.PictureBigActivity;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zenriren.bean.ResponseEntity;

import app.base.BaseFragment;
import app.fragment.NewsListFragment;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.util.ActivityNavigator;
import api.listener.HouseCallback;
import common.adapter.PagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuildingActivity extends TitleActivity {

    private ViewPager viewPager;
    private SimpleImageBanner banner;

    /**
     * Created in applyTransitionAnim; it is null before that runs.
     */
    private HouseApi bannerPresenter;

    HouseCallback bannerListener = new api.callback.HouseCallback() {
        @Override
        public void onHouseBannersLoaded(ResponseEntity<List<HouseBannerEntity>> entity) {
            showBanners(entity.getResult());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_building, "楼盘房产");

        applyTransitionAnim();

        // Must come after applyTransitionAnim, which assigns bannerPresenter.
        bannerPresenter.loadHouses();
    }

    private void applyTransitionAnim() {
        bannerPresenter = new HousePresenterImpl(this, bannerListener);

        List<BaseFragment> fragments = new ArrayList<>();
        // The single tab lists news of type "11"; createNewsFragment also sets the parent type
        // "2".
        fragments.add(createNewsFragment("11"));
        List<String> titles = new ArrayList<>();
        titles.add("楼市资讯");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        banner = (SimpleImageBanner) findViewById(R.id.banner);

        // The limit equals the fragment count, here one, so every page stays alive off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));
    }

    private void showBanners(List<HouseBannerEntity> headlines) {
        // A null or empty result leaves the banner unfilled and sets no indicator or click
        // handler.
        if (headlines != null && !headlines.isEmpty()) {
            final List<String> images = new ArrayList<>();
            // Collects one image URL per banner entry. For example, three entries give three URLs,
            // and the indicator gets a count of three.
            for (int i = 0; i < headlines.size(); i++) {
                images.add(headlines.get(i).getImage());
            }

            banner.setSource(images).startScroll();

            RoundCornerIndicaor indicaor = (RoundCornerIndicaor) findViewById(R.id.indicator_circle);
            indicaor.setViewPager(banner.getViewPager(), headlines.size());
            banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    Bundle bundle = new Bundle();
                    // The cast holds because images was created as an ArrayList. The viewer gets
                    // every banner image plus the tapped position.
                    bundle.putStringArrayList("picture_uris", (ArrayList<String>) images);
                    bundle.putInt("position", position);
                    ActivityNavigator.start(getContext(), PictureBigActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Both the second-house and rent/purchase buttons open RentPurchaseActivity, telling it apart
     * with the "type" extra "2" or "1". Any other view id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_house_view:
                ActivityNavigator.start(getContext(), NewHouseActivity.class);
                break;
            case R.id.second_house_view:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "2");
                ActivityNavigator.start(getContext(), RentPurchaseActivity.class, bundle1);
                break;
            case R.id.rent_house_view:
                ActivityNavigator.start(getContext(), RentActivity.class);
                break;
            case R.id.rent_purchase_house_view:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "1");
                ActivityNavigator.start(getContext(), RentPurchaseActivity.class, bundle2);
                break;
        }
    }

    /**
     * Builds a news list whose arguments carry the given news_type under the fixed
     * parent_news_type "2".
     */
    private NewsListFragment createNewsFragment(String newsType) {
        Bundle headerBundle = new Bundle();
        headerBundle.putString("news_type", newsType);
        headerBundle.putString("parent_news_type", "2");
        NewsListFragment fragmentHeader = new NewsListFragment();
        fragmentHeader.setArguments(headerBundle);

        return fragmentHeader;
    }

}
