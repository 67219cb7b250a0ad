/*
 * Lists the current user's orders page by page and opens a detail screen chosen by each order's
 * status. onCreateView reads the type argument, remaps type "4" to type "5" with status filter
 * "1", and registers with EventBus; onDestroy unregisters it. Every request sends user id, type,
 * filter and page number. pageNum is reset to 1 for first loads and only goes up when a further
 * page is delivered. A TAG_DELETE_ORDER event carrying "delete" reloads the first page.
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
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.OrderCompleteActivity;
import com.aw.citycommunity.ui.activity.OrderUnCompleteActivity;
import com.aw.citycommunity.ui.activity.OrderUnPaidActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.adapter.MyOrderAdapter;
import app.base.BaseRefreshFragment;
import api.callback.MyOrderCallback;
import listener.ItemClickListener;
import app.presenter.MyOrderApi;
import app.presenter2.OrderPresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class MyOrderFragment extends BaseRefreshFragment implements SwipeRefreshLayout.OnRefreshListener {
    public final static String TAG_DELETE_ORDER = "tag_delete_order";
    public final static String ARG_TYPE = "type";
    private String orderType;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private MyOrderAdapter adapter;

    private MyOrderApi presenter;

    private UserEntity user;

    /**
     * Stays null unless type "4" was passed, and is sent unchanged with every request.
     */
    private String statusFilter;
    /**
     * Last page loaded; the callbacks compare it with the total page count.
     */
    private int pageNum = 1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The user is cached once and its id goes into every request, so a logged-in user is
        // required.
        user = ChatApplication.getInstance().getUser();
        orderType = getArguments().getString(ARG_TYPE);
        // ARG_TYPE must be present, because equals is called on the argument value itself.
        if(orderType.equals("4")){
            orderType="5";
            statusFilter="1";
        }
        // Registered here and unregistered in onDestroy, so deleteSuccess can only run between the
        // two.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.fragment_myorder, null);
    }

    @Override
    protected void initViews() {
        presenter = new OrderPresenter(this, callback);

        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView= (XRecyclerView)findView(R.id.xrecycler_view);
        adapter = new MyOrderAdapter(this, null);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                if(adapter.getItem(position).getStatus().equals("1")){
                    // The timeout text must parse as an int, or this throws NumberFormatException.
                    // A value of 0 adds the "is_time_out" flag.
                    if(Integer.parseInt(adapter.getItem(position).getTimeout())==0){
                        extras.putSerializable("is_time_out",true);
                    }
                    extras.putString("unpaid_order",adapter.getItem(position).getOrderId());
                    ActivityNavigator.startActivity(getActivity(), OrderUnPaidActivity.class, extras);
                }else if(adapter.getItem(position).getStatus().equals("7")){
                    extras.putString("uncomplete_order",adapter.getItem(position).getOrderId());
                    ActivityNavigator.startActivity(getActivity(), OrderUnCompleteActivity.class, extras);
                }else if(adapter.getItem(position).getStatus().equals("5")){
                    extras.putString("completed_order",adapter.getItem(position).getOrderId());
                    // A comment status of "1" adds the order_un_price flag for the completed-order
                    // screen.
                    if("1".equals(adapter.getItem(position).getCommentStatus())){
                        extras.putBoolean("order_un_price",true);
                    }
                    ActivityNavigator.startActivity(getActivity(), OrderCompleteActivity.class, extras);
                }
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advanced only when the page arrives, because the callbacks compare pageNum with
                // the total page count.
                presenter.listMyOrders(user.getUserId(), orderType, statusFilter,pageNum+1,true);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        tryLazyLoad();
    }

    public void tryLazyLoad(){
        // Requests page 1 without the loading indicator. It is used by lazy load and by the delete
        // event.
        pageNum=1;
        presenter.listMyOrders(user.getUserId(), orderType, statusFilter,pageNum,false);
    }

    @Override
    protected void loadData(boolean showLoading) {
        // Requests page 1 with the loading indicator on, whatever showLoading is.
        pageNum=1;
        presenter.listMyOrders(user.getUserId(), orderType, statusFilter,pageNum,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = TAG_DELETE_ORDER)
    public void deleteSuccess(String type){
        // Only the "delete" payload reloads; any other string on this tag is ignored.
        if("delete".equals(type)){
            tryLazyLoad();
        }
    }

    api.listener.MyOrderCallback callback = new MyOrderCallback() {
        @Override
        public void onRequestStart() {
            // Stops the pull-to-refresh spinner when a request starts.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onOrderMoreLoaded(ResponseEntity<PageEntity<MyOrderEntity>> entity) {
            // For example, pageNum 1 becomes 2 when page 2 arrives; with 2 pages in total this
            // shows the toast and the no-more footer.
            pageNum++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();

            if(pageNum>=entity.getResult().getPages()){
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onOrderListLoaded(ResponseEntity<PageEntity<MyOrderEntity>> entity) {
            // Replaces the list. pageNum is already 1 from the reset, so a single-page result
            // shows the no-more footer.
            adapter.setItems(entity.getResult().getRecords());
            if(pageNum>=entity.getResult().getPages()){
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }
    };
}
