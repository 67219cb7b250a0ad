/*
 * Shows the current user's collected banquets in a paged list, with pull-to-refresh, tap to open
 * and long-press to delete. onCreateView builds the query param from the user id and the stored
 * coordinates. initViews wires the views and presenters, and onLazyLoad and loadData fetch page
 * one through BoozePresenter, which answers through boozeCallback. Load-more asks for the
 * following page and the callback appends it, so param.current names the last page shown. Deleting
 * passes the row's collect id to the user presenter, and the row leaves the list only when the
 * cancel-collect event with that id arrives on EventBus.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.BoozeListParam;
import com.aw.citycommunity.ui.activity.BoozeDetailActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import org.simple.eventbus.EventBus;

import app.adapter.BoozeListAdapter;
import app.base.BaseRefreshFragment;
import api.callback.BoozeCallback;
import api.callback.UserCenterCallback;
import com.aw.citycommunity.dialog.ActionMenuDialog;
import com.aw.citycommunity.dialog.GoodsCountItemListener;
import app.presenter.BoozeListPresenter;
import app.presenter.UserApi;
import app.presenter2.BoozePresenter;
import app.presenter2.UserPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

/**
 * 收藏-宴席
 */
public class CollectBoozeFragment extends BaseRefreshFragment {

    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private BoozeListAdapter adapter;

    /**
     * Used here only to cancel a collect; its callback collectCallback adds no overrides of its
     * own.
     */
    private UserApi collectPresenter;

    /**
     * Query sent with every page request: current is the page number, and latitude and longitude
     * come from the stored prefs.
     */
    private BoozeListParam param;
    private BoozeListPresenter presenter;
    private ActionMenuDialog menuDialog;
    /**
     * Adapter position of the row last long-pressed; the delete menu reads it once its item is
     * chosen.
     */
    private int selectedPosition;
    private UserEntity user;
    SharedPreferences prefs;
    api.listener.UserCenterCallback collectCallback = new UserCenterCallback() {

    };


    /**
     * Callback for the banquet query; param.current is the page last loaded, so each result is
     * checked against the page count it reports.
     */
    api.listener.BoozeCallback boozeCallback = new BoozeCallback() {
        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as a request begins, so it does not stay up while
            // the request runs.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onBoozeListLoaded(ResponseEntity<PageEntity<BoozeEntity>> entity) {
            // A first-page result replaces the whole list, so a refresh drops rows appended from
            // later pages.
            adapter.setItems(entity.getResult().getRecords());
            // Example: with current 1 and 3 pages reported, the normal footer stays so load-more
            // can fire; with 1 page, the no-more footer is shown.
            if (param.current >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onBoozeMoreLoaded(ResponseEntity<PageEntity<BoozeEntity>> entity) {
            // Raised only here, on success, so a failed load-more leaves current on the last good
            // page and the next scroll asks for that same next page again.
            param.current++;
            // Appends to the adapter's own list and then redraws all rows, instead of replacing
            // the list.
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            // Example: after page 2 of 2 arrives, current becomes 2, so the toast and the no-more
            // footer appear.
            if (param.current >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the tagged cancel-collect event; the unregister is in onDestroy, so the
        // subscription spans the fragment's whole life, not just its view.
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
        // Assumes a logged-in user, since getUserId is called on the result with no null check.
        user = ChatApplication.getInstance().getUser();
        prefs = getActivity().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
         param = new BoozeListParam();
        param.setUserId(ChatApplication.getInstance().getUser().getUserId());
        // Coordinates are read from the USER_INFO prefs as strings; the fixed fallback strings are
        // used only when nothing has been stored.
        param.setLatitude(prefs.getString("user_info_lat", "38.465839"));
        param.setLongitude(prefs.getString("user_info_lng", "115.057407"));
        // loadData reads param, so it has to be built here before the first load.
        return inflater.inflate(R.layout.fragment_collect_booze, container, false);
    }

    @Override
    protected void initViews() {
        // BoozePresenter reports back through boozeCallback, which writes into adapter and
        // recyclerView.
        presenter = new BoozePresenter(this, boozeCallback);
        collectPresenter = new UserPresenterImpl(this, collectCallback);
        // The menu has a single Delete entry, so the item listener below ignores which entry was
        // picked.
        menuDialog = new ActionMenuDialog(getContext(), new String[]{"删除"}, null);

        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.xrecycler_view);


        // Starts with no items; the first query result fills it through setItems.
        adapter = new BoozeListAdapter(getContext(), null);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // This fragment is the refresh listener; its onRefresh comes from BaseRefreshFragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                // The detail screen receives the banquet id under the key "id".
                extras.putString("id", adapter.getItem(position).getBanquetId());
                ActivityNavigator.startActivity(getContext(), BoozeDetailActivity.class, extras);
            }
        });

        adapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored rather than the item, so it must still point at the same
                // row when the menu item is picked.
                selectedPosition = position;
                menuDialog.show();
                return true;
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Left empty, because refreshing runs through swipeRefreshLayout's listener.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page moves forward only for the request and back after it; it moves forward
                // when the page arrives, so the callbacks compare the page just loaded with the
                // page count.
                param.current++;
                presenter.searchBooze(param, true);
                param.current--;
            }
        });
        // With cancelable off, back and outside touches do not dismiss the menu; picking its item
        // closes it.
        menuDialog.setAnimation(null).setCancelable(false);
        menuDialog.setOnItemClickListener(new GoodsCountItemListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuDialog.dismiss();
                // Sends the row's collect id, not its banquet id, to the user presenter; the row
                // itself is removed later by eventCancelCollect.
                collectPresenter.getUser(adapter.getItem(selectedPosition).getCollect());
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first visible load runs without the loading indicator.
        loadData(false);
    }

    @Override
    protected void loadData(boolean showLoading) {
        // Reset to page 1 so a refresh restarts paging and the list callback compares against the
        // first page.
        param.current = 1;
        presenter.searchBooze(param, showLoading);
    }

    //UserPresenterImpl_cancel_collect
    @org.simple.eventbus.Subscriber(tag = "UserPresenterImpl_cancel_collect")
    public void eventCancelCollect(String collectionId) {
        // Linear scan by collect id that stops at the first match, so only one row is removed even
        // if two share an id; an id with no row changes nothing.
        for (int i = 0; i< adapter.getItemCount(); i++) {
            if (collectionId.equals(adapter.getItem(i).getCollect())) {
                adapter.removeItem(i);
                break;
            }
        }
    }
}
