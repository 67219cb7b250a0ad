/*
 * Shows a paged list of plantlet entries of one type, optionally limited to the current user, and
 * reloads it when a matching entry is added. initViews builds the query, the presenter and one of
 * two adapters chosen by type, and onPostInit requests the first page. The presenter answers
 * through callback: a first-page load replaces the items, a further page appends them, and both
 * pick the footer from the page count. param.current is shared by loadData, the load-more listener
 * and the callbacks, and tracks the last page received.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.entity.param.PlantletListParam;
import com.aw.citycommunity.ui.activity.PlantletDetailActivity;
import com.aw.citycommunity.ui.activity.SeekPlantletDetialActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.PlantletAdapter;
import app.adapter.SeekPlantletAdapter;
import app.base.BaseRefreshFragment;
import app.presenter.PlantletApi;
import app.presenter2.PlantletPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import api.listener.PlantletCallback;
import common.adapter.RecyclerListAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PlantletListFragment extends BaseRefreshFragment {
    /**
     * Argument keys read in initViews: the list type and whether the list belongs to the current
     * user.
     */
    public static final String TYPE_KEY = "type";
    public static final String IS_CURRENT_USER_KEY = "is_current_user";
    private String type;

    private boolean isCurrentUser;

    private XSwipeRefreshLayout swipeRefreshLayout;

    private XRecyclerView recyclerView;

    private RecyclerListAdapter<PlantletEntity> adapter;

    private PlantletListParam param;
    private PlantletApi presenter;

    /**
     * param.current is the page just loaded and getPages() is the total. So current >= pages
     * means no further page exists.
     */
    PlantletCallback callback = new callback.PlantletCallback() {
        @Override
        public void onPlantletListLoaded(ResponseEntity<PageEntity<PlantletEntity>> entity) {
            // A first-page load replaces all items; with 3 pages in total and current at 1, the
            // normal footer stays so more can be loaded.
            adapter.setItems(entity.getResult().getRecords());
            if (param.current >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onPlantletMoreLoaded(ResponseEntity<PageEntity<PlantletEntity>> entity) {
            // The arriving page is counted here, not in onLoadMore. Example with 3 pages: after
            // page 2 arrives current is 2 and the normal footer stays; after page 3 current is 3,
            // a message says there is no more and the end footer shows.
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
            // Stops the pull-to-refresh indicator as soon as a request starts.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the add event only reaches a live
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_list_refresh, container, false);
    }

    @Override
    protected void loadData(boolean loadMore) {
        // Every load restarts at page 1; the loadMore flag goes to the presenter unchanged.
        param.current = 1;
        presenter.listPlantlets(param, loadMore);
    }

    @Override
    protected void initViews() {
        type = getArguments().getString(PlantletListFragment.TYPE_KEY);
        isCurrentUser = getArguments().getBoolean(PlantletListFragment.IS_CURRENT_USER_KEY);
        param = new PlantletListParam();
        presenter = new PlantletPresenterImpl(this, callback);
        param.type = type;
        // Only the current user's own list carries a user id; for any other list the field stays
        // null.
        param.userId = isCurrentUser ? ChatApplication.getInstance().getUser().getUserId() : null;
        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.xrecycler_view);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        // Type "1" uses SeekPlantletAdapter and opens SeekPlantletDetialActivity. Any other type,
        // null included, uses PlantletAdapter and PlantletDetailActivity.
        if ("1".equals(type)) {
            // Adapters start with no items, which arrive with the first page; their edit controls
            // are enabled only for the current user's own list.
            adapter = new SeekPlantletAdapter(this, null);
            ((SeekPlantletAdapter) adapter).setShowControls(isCurrentUser);
            adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The tapped entry's id goes under "id" to the detail screen matching this
                    // list's type.
                    bundle.putString("id", adapter.getItem(position).getPlantletId());
                    ActivityNavigator.startActivity(getActivity(), SeekPlantletDetialActivity.class, bundle);
                }
            });
        } else {
            adapter = new PlantletAdapter(this, null);
            ((PlantletAdapter) adapter).setEditable(isCurrentUser);
            adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", adapter.getItem(position).getPlantletId());
                    ActivityNavigator.startActivity(getActivity(), PlantletDetailActivity.class, bundle);
                }
            });
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced for the request and set back after it; it advances when
                // the page arrives, so the callbacks compare the new page with the page count.
                // With 3 pages, the load of page 3 switches to the end footer.
                param.current++;
                presenter.listPlantlets(param, true);
                param.current--;
            }
        });
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // The first page is requested once the base class has finished its setup.
        loadData(false);
    }

    @Subscriber(tag = "PlantlePresenterImpl_addPlantlet")
    public void addSearchPersonEvent(PlantletEntity e) {
        // Only an added entry of this list's type reloads it, from page 1.
        if (e.getType().equals(type)) {
            loadData(false);
        }
    }
}
