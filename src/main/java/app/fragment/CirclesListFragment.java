/*
 * Shows one paged list of circle posts for a type code, with pull-to-refresh and load-more. It
 * also reloads when it becomes visible, when the type changes and on publish events. Loads go
 * through a CirclePresenterImpl, whose answers come back through the callback field, which
 * replaces or appends items and sets the footer from the total page count. Most reloads pass
 * through reload, which goes back to page one; pull-to-refresh and load-more call the presenter
 * with the flag true instead. The fragment listens on the default EventBus from onCreateView until
 * onDestroy.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.ui.activity.CirclesDetailActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.CirclesAdapter;
import app.base.BaseFragment;
import listener.ItemClickListener;
import listener.SafeClickListener;
import app.presenter.ItemListApi;
import app.presenter2.CirclePresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import api.callback.CirclesCallback;
import common.adapter.ScaleInAnimationAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 圈子列表
 */
public class CirclesListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key for the type code; initViews needs the arguments bundle, and a null value means
     * all types.
     */
    public static final String ARG_CIRCLES_TYPE = "circles_type";

    private XRecyclerView recyclerView;
    private CirclesAdapter adapter;
    /**
     * Type code sent with every request; null means no type filter, which is how the index screen
     * uses it.
     */
    private String circlesType;
    private ItemListApi presenter;
    private XSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Number of the last page loaded; reload and onRefresh reset it to 1, and only
     * onCircleMoreLoaded moves it on.
     */
    private int page = 1;
    private int selectedPosition = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so refreshCircle receives publish events.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_item_circles, container, false);
    }

    @Override
    protected void initViews() {
        // callback is a field initialiser, so it is already set when the presenter is built.
        presenter = new CirclePresenterImpl(this, callback);
        circlesType = getArguments().getString(ARG_CIRCLES_TYPE);

        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.circles_swipe_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.circles_xrecycler_view);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));

        adapter = new CirclesAdapter(this, null);
        // The list is given the animating wrapper, while clicks, item updates and the callbacks
        // all use the inner adapter.
        ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                Bundle data = new Bundle();
                data.putString("tieba_id", ((CirclesEntity) adapter.getItem(position)).getTiebaId());
                ActivityNavigator.startActivity(getActivity(), CirclesDetailActivity.class, data);
                // After the detail screen is opened, the tapped row is marked as hit and only that
                // row is redrawn.
                adapter.setHitPosition(position);
                adapter.notifyItemChanged(position);
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(animationAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Requests the page after the last one shown; page itself moves on only when the
                // result arrives.
                presenter.loadItemPage(circlesType, page + 1, true);
            }
        });
    }

    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible, the list reloads from page one, just as it does
        // on the lazy load below.
        super.onVisible();
        reload();
    }

    @Override
    protected View getContentView() {
        return findView(R.id.circles_item_root);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        reload();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /*添加了资讯成功之后，刷新资讯*/
    @Subscriber(tag = "TAG_PUBLISH_CIRCLE")
    public void refreshCircle(String item) {
        // Only an "ok" payload triggers a reload; any other string is ignored.
        if ("ok".equals(item)) {
            reload();
        }
    }
    /**
     * Called by the index screen's floating menu: it stores the new code and reloads from page
     * one.
     */
    public void setCirclesType(String circlesType) {
        this.circlesType = circlesType;
        reload();
    }

    private void reload() {
        // Goes back to page one and requests it with the flag false.
        page = 1;
        presenter.loadItemPage(circlesType, page, false);
    }

    @Override
    public void showLoading(String title) {
        // The loading hook shows the base error view with this title, plus a retry action that
        // reloads.
        showError(title, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                reload();
            }
        });
    }

    @Override
    public void showCustom() {
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                reload();
            }
        });
    }

    CirclesCallback callback = new CirclesCallback() {
        @Override
        public void onCircleListLoaded(ResponseEntity<PageEntity<CirclesEntity>> data) {
            adapter.setItems(data.getResult().getRecords());
            // page is 1 after any fresh load, so a total of one page, or zero, shows the no-more
            // footer at once.
            if (page >= data.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onCircleMoreLoaded(ResponseEntity<PageEntity<CirclesEntity>> data) {
            // The counter moves on before the comparison. With 2 pages in total, the first
            // load-more makes page 2, which shows the toast and the no-more footer.
            page++;
            adapter.getItems().addAll(data.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (page >= data.getResult().getPages()) {
                ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u4e86");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the pull-to-refresh spinner once any request starts.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onRefresh() {
        // Does the same as reload but passes true as the presenter flag.
        page = 1;
        presenter.loadItemPage(circlesType, page, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
