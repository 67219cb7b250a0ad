package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.HomeNewsEntity;
import com.aw.citycommunity.entity.NewsEntity;
import com.aw.citycommunity.entity.NewsTypeEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 新闻相关接口（应用端）：新闻分类、新闻列表、首页新闻（共 3 个接口）。
 */
public interface NewsApi {

    /** 新闻列表 */
    void listNews(String type, int page, String itemId, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<NewsEntity>>> listener);

    /** 新闻分类 */
    void listNewsTypes(ResponseCallback.ResponseListener<ResponseEntity<List<NewsTypeEntity>>> listener);

    /** 首页新闻 */
    void getHomeNews(int page, ResponseCallback.ResponseListener<ResponseEntity<HomeNewsEntity>> listener);
}
