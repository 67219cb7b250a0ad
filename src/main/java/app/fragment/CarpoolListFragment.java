/*
 * Lists carpool entries, filtered by the type, creator and status passed as arguments plus an
 * optional CarpoolEntity filter, with pull-to-refresh, load-more and reloads driven by events.
 * initViews reads the arguments and wires the list to a CarpoolPresenterImpl. Each load asks that
 * presenter for one page, and its answers come back through the callback field, which replaces or
 * appends items and sets the footer. page holds the number of the last page shown. The fragment
 * listens on the default EventBus from onCreate to onDestroy, so newly published entries reload
 * the lists whose type matches.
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
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.ui.activity.CarpoolDetailActivity;
import com.aw.citycommunity.ui.activity.ModifySearchCarOrPersonActivity;
import com.aw.citycommunity.ui.activity.CarpoolSearchCarDetailActivity;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.CarpoolListAdapter;
import app.base.BaseRefreshFragment;
import app.presenter.CarpoolApi;
import app.presenter2.CarpoolPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import api.listener.CarpoolCallback;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** 拼车人、车列表
 * */
public class CarpoolListFragment extends BaseRefreshFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys; initViews reads all three and needs the arguments bundle to be set.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_CREATOR = "creator";
    public static final String ARG_STATUS = "status";

    /**
     * Type from the arguments; the event handlers compare it with "1", "2" and the empty string,
     * so a null type reloads on neither event.
     */
    private String type;
    /**
     * Creator id from the arguments; when it equals the logged-in user's id, the list is the
     * user's own and opens in edit mode.
     */
    private String creator;
    private String status;
    /**
     * The current filter. applyCarpoolFilter replaces it (the first lazy load keeps it), and every
     * loadData resets it to empty, so pull-to-refresh and event reloads drop an applied filter.
     */
    private CarpoolEntity carpool = new CarpoolEntity();  //过滤条件

    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private CarpoolListAdapter adapter;

    private CarpoolApi presenter;
    /**
     * Number of the last page loaded; every fresh load resets it to 1, and only
     * onCarpoolMoreLoaded moves it on.
     */
    private int page =1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two @Subscriber methods receive
        // events for the fragment's whole life.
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
        return inflater.inflate(R.layout.fragment_carpool, null);
    }

    @Override
    protected void initViews() {
        type = getArguments().getString(ARG_TYPE);
        creator = getArguments().getString(ARG_CREATOR);
        status = getArguments().getString(ARG_STATUS);

        // callback is a field initialiser, so it is already set when the presenter is built; the
        // adapter is also given this presenter.
        presenter = new CarpoolPresenterImpl(this, callback);

        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.xrecycler_view);
        adapter = new CarpoolListAdapter(this, null, presenter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Spacing is a fixed 10dp, converted to pixels for the screen's density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dp2px(getContext(), 10)));

        recyclerView.setAdapter(adapter);

        // Edit mode needs a non-empty creator that equals the logged-in user's id.
        if (!StringUtil.isEmpty(creator)) {
            if (creator.equals(ChatApplication.getInstance().getUser().getUserId())) {  //我的拼车
                adapter.setEditMode(true);
            }
        }
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps do nothing unless the user is logged in.
                if (BizUtils.isLoggedIn(getActivity())) {
                    Bundle data = new Bundle();
                    // Own entries open the modify screen with the whole entity. Other entries open
                    // by id: type "2" goes to CarpoolDetailActivity and every other type goes to
                    // CarpoolSearchCarDetailActivity.
                    if (!StringUtil.isEmpty(creator) && creator.equals(ChatApplication.getInstance().getUser().getUserId())) { //我的拼车：修改信息
                        data.putSerializable(ModifySearchCarOrPersonActivity.EXTRA_MODIFY, (CarpoolEntity) adapter.getItem(position));
                        ActivityNavigator.startActivity(getActivity(), ModifySearchCarOrPersonActivity.class, data);
                    } else if("2".equals(((CarpoolEntity) adapter.getItem(position)).getType())){
                        data.putString("id", ((CarpoolEntity) adapter.getItem(position)).getCarpoolingId());
                        ActivityNavigator.startActivity(getActivity(), CarpoolDetailActivity.class, data);
                    }else{
                        data.putString("id", ((CarpoolEntity) adapter.getItem(position)).getCarpoolingId());
                        ActivityNavigator.startActivity(getActivity(), CarpoolSearchCarDetailActivity.class, data);
                    }
                }
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page is incremented only when the next page arrives, so that the more-loaded
                // callback compares it with the total pages.
                presenter.publishCarpool(type, creator, status, page + 1, carpool,true);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first showing keeps a filter applied while the tab was off screen.
        applyCarpoolFilter(carpool);
    }

    public void applyCarpoolFilter(CarpoolEntity carpool) {
        // Starts the given filter from page one with the flag false; the filter is kept in
        // carpool, so load-more requests apply it too.
        page = 1;
        this.carpool = carpool;
        presenter.publishCarpool(type, creator, status, page, carpool,false);
    }

    @Override
    protected void loadData(boolean load) {
        // Goes back to page one and passes the flag through; this is the path taken by refreshes
        // and by the two event handlers.
        page = 1;
        carpool = new CarpoolEntity();
        presenter.publishCarpool(type, creator, status, page, carpool, load);
    }

    /** 添加提寻人信息 重新加载数据
     * @param event
     */
    @Subscriber(tag = "CarpoolPresenterImpl_searchPerson")
    public void addSearchPersonEvent(CarpoolEntity event) {
        // Reloads only lists of type "2" or the all-types list, which is given as an empty string.
        if ("2".equals(type) || "".equals(type)) {
            loadData(false);
        }
    }

    /** 添加提供车信息 重新加载数据
     * @param event
     */
    @Subscriber(tag = "CarpoolPresenterImpl_searchCar")
    public void addSearchCarEvent(CarpoolEntity event) {
        // Reloads only lists of type "1" or the empty-string all-types list.
        if ("1".equals(type) || "".equals(type)) {
            loadData(false);
        }
    }

    CarpoolCallback callback = new api.callback.CarpoolCallback() {
        @Override
        public void onCarpoolListLoaded(ResponseEntity<PageEntity<CarpoolEntity>> data) {
            adapter.setItems(data.getResult().getRecords());
            // page is 1 here, so a total of one page, or zero, shows the no-more footer straight
            // away.
            if (page >= data.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onCarpoolMoreLoaded(ResponseEntity<PageEntity<CarpoolEntity>> data) {
            // The counter moves on before the comparison. With 4 pages in total, the load-more
            // that brings page 4 makes page 4, which shows the toast and the no-more footer.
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

        @Override
        public void onCarpoolOtherNamedResult(ResponseEntity<Object> data, String carpoolId) {
            // Removes the first item whose carpooling id matches carpoolId and then stops; when
            // nothing matches, the list is left unchanged.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (((CarpoolEntity) adapter.getItem(i)).getCarpoolingId().equals(carpoolId)) {
                    adapter.removeItem(i);
                    break;
                }
            }
        }
    };
}
