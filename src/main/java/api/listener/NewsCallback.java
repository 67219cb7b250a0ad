package api.listener;

import com.aw.citycommunity.entity.HomeNewsEntity;
import com.aw.citycommunity.entity.NewsEntity;
import com.aw.citycommunity.entity.NewsTypeEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 新闻回调
 */
public interface NewsCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 新闻类型列表加载完成
     */
    void onNewsTypesLoaded(ResponseEntity<List<NewsTypeEntity>> response);

    /**
     * 新闻列表加载完成
     */
    void onNewsListLoaded(ResponseEntity<PageEntity<NewsEntity>> response);

    /**
     * 新闻列表更多
     */
    void onNewsMoreLoaded(ResponseEntity<PageEntity<NewsEntity>> response);

    /**
     * 首页新闻列表加载完成
     */
    void onHomeNewsLoaded(ResponseEntity<HomeNewsEntity> response);

    /**
     * 首页新闻列表更多
     */
    void onHomeNewsMoreLoaded(ResponseEntity<HomeNewsEntity> response);
}
