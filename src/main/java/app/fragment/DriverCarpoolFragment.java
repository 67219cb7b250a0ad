/*
 * Lists the carpool messages for the signed-in driver, one page at a time. initViews wires the
 * refresh layout and the list and builds the presenter with callback. loadData asks for page 1,
 * the load-more listener asks for the next page, and the presenter answers through callback, which
 * replaces or extends the adapter's items and picks the footer. param.current is the last page
 * shown and only advances once a further page has arrived.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.MesDriverEntity;
import com.aw.citycommunity.entity.param.MesDriverParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.DriverMessageAdapter;
import app.base.BaseRefreshFragment;
import app.presenter.CarpoolApi;
import app.presenter2.CarpoolPresenterImpl;
import api.listener.CarpoolCallback;

/**
 * Carpool messages for the signed-in user as driver (MessageCarpoolActivity, page 0): the
 * driver's own invitations and passengers' applications, which can be accepted or rejected.
 */
public class DriverCarpoolFragment extends BaseRefreshFragment {

    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private DriverMessageAdapter adapter;
    private CarpoolApi presenter;
    private MesDriverParam param = new MesDriverParam();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_carpool, container, false);
    }

    @Override
    protected void initViews() {
        presenter = new CarpoolPresenterImpl(this, callback);
        // The messages are filtered by this user id as driver; the id is read once, when the views
        // are built.
        param.setDriverUserId(ChatApplication.getInstance().getUser().getUserId());

        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.xrecycler_view);
        // The adapter starts with no items and fills on the first load.
        adapter = new DriverMessageAdapter(presenter, getContext(), null);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The call goes out with current one page ahead, and current is then put back, so
                // it only moves in onDriverMoreLoaded. If that page never arrives, the next
                // attempt asks for the same page again.
                param.current++;
                presenter.sendDriverMessage(param, true);
                param.current--;
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData(false);
    }

    @Override
    protected void loadData(boolean refresh) {
        // Every reload starts again from page 1.
        param.current = 1;
        presenter.sendDriverMessage(param, refresh);
    }

    CarpoolCallback callback = new api.callback.CarpoolCallback() {
        @Override
        public void onRequestStart() {
            // The pull-to-refresh spinner stops as soon as any request starts.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onDriverListLoaded(ResponseEntity<PageEntity<MesDriverEntity>> data) {
            adapter.setItems(data.getResult().getRecords());
            // For example, page 1 of 3 gives the normal footer, so more can load, and page 3 of 3
            // gives the no-more footer.
            if (param.current >= data.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onDriverMoreLoaded(ResponseEntity<PageEntity<MesDriverEntity>> data) {
            param.current++;
            // New records are appended to the adapter's list in place, and then the whole list is
            // redrawn.
            adapter.getItems().addAll(data.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (param.current >= data.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        /**
         * An accepted or rejected application: the list is reloaded to show the new status.
         */
        @Override
        public void onCarpoolExtraResult(ResponseEntity<Object> response) {
            // Reloads from page 1 with the refresh flag set.
            loadData(true);
        }
    };
}
