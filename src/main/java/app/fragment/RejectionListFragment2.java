/*
 * Shows a filterable, paged list of job-seeker entries with status "1" inside the content area
 * supplied to FilterListFragment. The filter hooks write into a RejectListParam, where salary goes
 * to its salary field, and take effect on the next loadData. The presenter replies through
 * callback, which replaces or appends items and chooses the footer from the page count;
 * param.current is shared by loadData, the load-more listener and those replies. An add event
 * reloads the list from page 1.
 */
package app.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.entity.param.RejectListParam;
import com.aw.citycommunity.ui.activity.RecruitDetailActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.RecruitAdapter;
import app.presenter.RejectionApi;
import app.presenter2.RejectionPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import api.listener.RejectionCallback;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RejectionListFragment2 extends FilterListFragment {
    private XSwipeRefreshLayout swipeRefreshLayout;

    private XRecyclerView recyclerView;

    private RecruitAdapter adapter;
    private View contentView3;
    private RejectListParam param;
    private RejectionApi presenter;

    /**
     * param.current is the page just loaded. Once it reaches getPages(), no further page is
     * offered.
     */
    RejectionCallback callback = new callback.RejectionCallback() {
        @Override
        public void onRejectionListLoaded(ResponseEntity<PageEntity<RejectionEntity>> entity) {
            // A first-page load replaces all items. Example: with 2 pages, current is 1, so the
            // normal footer stays and one more page can be loaded.
            adapter.setItems(entity.getResult().getRecords());
            if (param.current >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRejectionMoreLoaded(ResponseEntity<PageEntity<RejectionEntity>> entity) {
            // Counts the page that arrived and appends its records; with 2 pages, the second
            // arrival sets current to 2, shows the no-more message and the end footer.
            param.current++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();

            if (param.current >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the pull-to-refresh spinner once a request begins.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the add event until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected View createContentView() {
        // Kept in a field because initViews looks up the list views inside this view, so it must
        // exist before initViews runs.
        contentView3 = View.inflate(getContext(), R.layout.fragment_position_content, null);
        return contentView3;
    }

    @Override
    protected void onIndustrySelected(String industry) {
        // Filter hooks only change the query; the next loadData sends it.
        param.industry = industry;
    }

    @Override
    protected void onSalarySelected(String salary) {
        param.salary = salary;
    }

    @Override
    protected void onEducationSelected(String education) {
        param.education = education;
    }

    @Override
    protected void onPositionTypeSelected(String positionType) {
        param.positionType = positionType;
    }

    @Override
    protected void initViews() {
        super.initViews();
        param = new RejectListParam();
        // Only entries with status "1" are requested.
        param.status = "1";
        presenter = new RejectionPresenterImpl(this, callback);
        swipeRefreshLayout = (XSwipeRefreshLayout) contentView3.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) contentView3.findViewById(R.id.xrecycler_view);
        // The adapter gets the presenter as well as the context and starts empty until the first
        // page arrives.
        adapter = new RecruitAdapter(getContext(), null, presenter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped entry's job seeker id goes to the detail screen under "ID".
                bundle.putString("ID", adapter.getItem(position).getJobSeekerId());
                ActivityNavigator.startActivity(getContext(), RecruitDetailActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advances the page only for the request and sets it back after it; it advances
                // when the page arrives, so the callbacks compare the page just loaded with the
                // page count.
                param.current++;
                presenter.listRejections(param, true);
                param.current--;
            }
        });
    }

    @Override
    protected View getContentView() {
        // Returns the view created in createContentView.
        return contentView3;
    }

    @Override
    protected void loadData(boolean loadMore) {
        // Restarts at page 1 with the filters currently stored in param.
        param.current = 1;
        presenter.listRejections(param, loadMore);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first page is requested once the base class reports the page as first shown.
        loadData(false);
    }

    @Subscriber(tag = "RejectionPresenterImpl_rejectionAdd")
    public void addEvent(RejectionEntity e) {
        // Any added entry reloads the list from page 1.
        loadData(false);
    }
}
