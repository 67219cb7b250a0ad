/*
 * Shows a paged news list for the category and parent category read from the arguments, with
 * pull-to-refresh, load-more and retry. page holds the last page that has arrived. The first load,
 * retries and refresh reset it to 1 and request page 1, while load-more requests page + 1. The
 * callback increments page only when the extra page arrives, then compares page with the server's
 * page count to choose the footer. Tapping a row opens the item's URL and title in a web-view
 * activity.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewsEntity;
import com.aw.citycommunity.ui.activity.WebViewAndCollectMenuActivity;
import com.aw.citycommunity.widget.DividerItemDecoration;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.listener.NewsCallback;
import app.adapter.NewsAdapter;
import app.base.BaseFragment;
import app.presenter.ConfigApi;
import app.presenter2.NewsPresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import listener.ItemClickListener;
import listener.SafeClickListener;

/**
 * 以此Fragment包含除标签外的其他内容部分
 *
 */
public class NewsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys; NewsTabActivity.createNewsFragment fills both before the fragment is shown.
     */
    public static final String NEWS_TYPE = "news_type";
    public static final String PARENT_NEWS_TYPE = "parent_news_type";

    private String newsType;
    private String parentNewsType;

    private NewsAdapter adapter;
    private XRecyclerView recyclerView;
    private ConfigApi presenter;

    /**
     * The 1-based number of the last page that has been received.
     */
    private int page = 1;
    private int lastRequestedPage = -1;

    private XSwipeRefreshLayout refreshLayout;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.fragment_news_item, container, false);
    }


    @Override
    protected void initViews() {
        presenter = new NewsPresenter(this, callback);

        newsType = getArguments().getString(NEWS_TYPE);
        parentNewsType = getArguments().getString(PARENT_NEWS_TYPE);


        refreshLayout = (XSwipeRefreshLayout) findView(R.id.news_swipe_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.news__xrecycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 3, getResources().getColor(R.color.line)));
        adapter = new NewsAdapter(getContext(), null);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Title and URL are read from the row at the tapped position at click time.
                bundle.putString("KEY_TITLE", adapter.getItem(position).getTitle());
                bundle.putString("KEY_URL", adapter.getItem(position).getUrl());
                ActivityNavigator.startActivity(getActivity(), WebViewAndCollectMenuActivity.class, bundle);
            }
        });

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh is handled by the fragment's own onRefresh, which is registered on
            // refreshLayout, so this callback is left empty.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raised only when the page arrives, so onNewsMoreLoaded compares the page just
                // loaded with the page count.
                presenter.updateConfig(newsType, page + 1, parentNewsType, true);
            }
        });


    }


    @Override
    protected View getContentView() {
        return findView(R.id.news_item_root);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // The first-page request without a dialog (last argument false). Both retry actions use it
        // as well as the lazy load.
        page = 1;
        presenter.updateConfig(newsType, page, parentNewsType, false);

    }

    @Override
    public void onRefresh() {

        page = 1;
        // Same first-page request as tryLazyLoad, but with the dialog flag true.
        presenter.updateConfig(newsType, page, parentNewsType, true);

    }

    @Override
    public void showLoading(String msg) {
        // Whatever message is routed here gets a retry action that restarts from page 1.
        showMessageRetry(msg, new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                tryLazyLoad();
            }
        });
    }

    @Override
    public void showCustom() {

        showRetry(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                tryLazyLoad();
            }
        });

    }

    NewsCallback callback = new api.callback.NewsCallback() {

        @Override
        public void onNewsListLoaded(ResponseEntity<PageEntity<NewsEntity>> entity) {
            // Also stopped here, so a refresh that finishes ends its spinner.
            refreshLayout.setRefreshing(false);

            // The first page replaces the list, which is why refresh and retry reset page to 1.
            adapter.setItems(entity.getResult().getRecords());

            // At or past the last page showNoMoreFooter is used, otherwise showNormalFooter. For
            // example, page 5 of 5 switches, and so does an empty result with 0 pages.
            if (page >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }

        }

        @Override
        public void onRequestStart() {
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onNewsMoreLoaded(ResponseEntity<PageEntity<NewsEntity>> entity) {
            // page is raised before the comparison below. For example, with page 2 shown,
            // load-more asks for 3; on arrival page becomes 3, and with 3 pages the no-more footer
            // is shown.
            page++;
            // The adapter's own list is appended in place, so notifyDataSetChanged is needed to
            // redraw it.
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();

            if (page >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }
    };
}
