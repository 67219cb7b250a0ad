/*
 * Loads news categories, pages of news for a category, and pages of home news through
 * app.api2.NewsApi, and passes the results to NewsCallback. Around each request it drives the
 * StateView. The two paged methods skip the opening hideLoading call when loading more. They split
 * successes into first and later pages by the page number the server returns.
 */
package app.presenter2;

import com.aw.citycommunity.entity.HomeNewsEntity;
import com.aw.citycommunity.entity.NewsEntity;
import com.aw.citycommunity.entity.NewsTypeEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;

import java.util.List;

import api.listener.NewsCallback;
import app.net.ResponseCallback;
import app.presenter.ConfigApi;
import app.util.ToastUtil;
import ui.state.StateView;

public class NewsPresenter implements ConfigApi {

    private app.api.NewsApi model;
    private ui.state.StateView loadingView;
    private NewsCallback newsCallback;

    public NewsPresenter(StateView loadingView, NewsCallback newsCallback) {
        this.loadingView = loadingView;
        this.newsCallback = newsCallback;
        this.model = new app.api2.NewsApi();
    }

    @Override
    public void loadConfig() {
        // hideLoading is called before the request and clearState in all three outcomes. Error and
        // failure both call onRequestStart, while success only passes the list on.
        loadingView.hideLoading();
        model.listNewsTypes(new ResponseCallback.ResponseListener<ResponseEntity<List<NewsTypeEntity>>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
                newsCallback.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<List<NewsTypeEntity>> response) {
                loadingView.clearState();
                newsCallback.onRequestStart();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<List<NewsTypeEntity>> response) {
                loadingView.clearState();
                newsCallback.onNewsTypesLoaded(response);
            }
        });
    }

    @Override
    public void updateConfig(String categoryId, int currentPage, String pageSize, boolean isMore) {
        // When isMore is true, hideLoading is skipped, so loading the next page leaves the view's
        // state alone until the response arrives.
        if (!isMore) {
            loadingView.hideLoading();
        }
        model.listNews(categoryId, currentPage, pageSize, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<NewsEntity>>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<NewsEntity>> response) {
                // Code "-1" shows the server message through showLoading; any other failure code
                // shows the custom view.
                if (response.getCode().equals("-1")) {
                    loadingView.showLoading(response.getMessage());
                } else {
                    loadingView.showCustom();
                }
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<NewsEntity>> response) {
                loadingView.clearState();
                newsCallback.onRequestStart();
                // The page number comes from the server result, not from currentPage. current 1
                // replaces the list through onNewsListLoaded, while current 3, for example,
                // appends through onNewsMoreLoaded. getResult() must be non-null on success.
                if (response.getResult().getCurrent() == 1) {
                    newsCallback.onNewsListLoaded(response);
                } else {
                    newsCallback.onNewsMoreLoaded(response);
                }
            }
        });
    }


    @Override
    public void setConfigFlag(int page, boolean isMore) {
        if (!isMore) {
            loadingView.hideLoading();
        }
        model.getHomeNews(page, new ResponseCallback.ResponseListener<ResponseEntity<HomeNewsEntity>>() {
            @Override
            public void onError(Request request, Exception error) {
                // A network error here shows the custom view, whereas updateConfig only clears the
                // state.
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<HomeNewsEntity> response) {
                // Putting the "-1" literal first keeps a null code from throwing; a null code
                // falls through to showCustom.
                if ("-1".equals(response.getCode())) {
                    loadingView.showLoading(response.getMessage());
                } else {
                    loadingView.showCustom();
                }
            }

            @Override
            public void onSuccess(ResponseEntity<HomeNewsEntity> response) {
                loadingView.clearState();
                newsCallback.onRequestStart();
                // The page check reads getMapPage().getCurrent(): page 1 goes to onHomeNewsLoaded
                // and any other page to onHomeNewsMoreLoaded.
                if (response.getResult().getMapPage().getCurrent() == 1) {
                    newsCallback.onHomeNewsLoaded(response);
                } else {
                    newsCallback.onHomeNewsMoreLoaded(response);
                }
            }
        });
    }
}
