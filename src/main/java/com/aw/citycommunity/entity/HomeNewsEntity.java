/*
 * Groups a banner list and a page of news items that Gson fills from one JSON object; both fields
 * have only getters.
 */
package com.aw.citycommunity.entity;

import com.google.gson.annotations.Expose;
import com.zenriren.bean.PageEntity;
import java.io.Serializable;
import java.util.List;

public class HomeNewsEntity implements Serializable {

    @Expose
    private List<BannerEntity> bannerList;

    @Expose
    private PageEntity<NewsEntity> mapPage;

    public List<BannerEntity> getBannerList() {
        return bannerList;
    }

    public PageEntity<NewsEntity> getMapPage() {
        return mapPage;
    }
}
