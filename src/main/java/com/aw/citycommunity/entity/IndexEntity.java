/*
 * Carries the banner list and the hot info list for one screen. The news accessors read and write
 * the hotInfoList field.
 */
package com.aw.citycommunity.entity;

import java.util.List;

public class IndexEntity {
    private List<BannerEntity> bannerList;
    private List<NewsEntity> hotInfoList;

    public List<BannerEntity> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerEntity> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Named for news but returns hotInfoList; Gson maps the field, so the JSON key is hotInfoList,
     * not newsList.
     */
    public List<NewsEntity> getNewsList() {
        return hotInfoList;
    }

    public void setNewsList(List<NewsEntity> hotInfoList) {
        this.hotInfoList = hotInfoList;
    }

    @Override
    public String toString() {
        return "IndexEntity{" +
                "bannerList=" + bannerList +
                ", newsList=" + hotInfoList +
                '}';
    }
}
