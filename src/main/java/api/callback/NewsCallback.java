/*
 * Implements the news listener with empty handlers for news types, news pages and home news. Every
 * response is dropped unless a subclass overrides a handler.
 */
package api.callback;

import com.aw.citycommunity.entity.HomeNewsEntity;
import com.aw.citycommunity.entity.NewsEntity;
import com.aw.citycommunity.entity.NewsTypeEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 新闻回调实现类
 */
public class NewsCallback implements api.listener.NewsCallback {

    @Override
    public void onNewsTypesLoaded(ResponseEntity<List<NewsTypeEntity>> data) {
        // 新闻类型列表加载完成
    }

    @Override
    public void onNewsListLoaded(ResponseEntity<PageEntity<NewsEntity>> data) {
        // 新闻列表加载完成
    }

    @Override
    public void onNewsMoreLoaded(ResponseEntity<PageEntity<NewsEntity>> data) {
        // 更多新闻加载完成
    }

    /**
     * Home news and its more variant both take a HomeNewsEntity rather than a page, so only the
     * method that runs marks a further batch.
     */
    @Override
    public void onHomeNewsLoaded(ResponseEntity<HomeNewsEntity> data) {
        // 首页新闻加载完成
    }

    @Override
    public void onHomeNewsMoreLoaded(ResponseEntity<HomeNewsEntity> data) {
        // 首页更多新闻加载完成
    }

    @Override
    public void onRequestStart() {
        // 网络请求开始时调用。可在此方法中实现公共操作，例如显示加载dialog等
    }
}
