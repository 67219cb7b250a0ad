/*
 * Shows the current user's rent and purchase entries as a paged pull-to-refresh list, and sends
 * loading and empty states to retry actions. onCreateView builds the query param with the user id,
 * and initViews creates the presenter and wires up the list. tryLazyLoad and onRefresh reset
 * param.current to 1 before each request. Load-more asks for the next page but leaves
 * param.current unchanged until that page arrives, and the callbacks compare param.current with
 * the total page count to choose the footer. The showLoading and showCustom overrides attach click
 * handlers that run tryLazyLoad again.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.RentPurchaseListParam;
import com.aw.citycommunity.widget.DividerItemDecoration;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.MyRentPurchaseAdapter;
import app.base.BaseFragment;
import api.callback.HouseCallback;
import listener.SafeClickListener;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.util.ToastUtil;

public class MyPurchaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private MyRentPurchaseAdapter adapter;
    private UserEntity user;
    private RentPurchaseListParam param;
    private HouseApi presenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Built before initViews, because the requests made from initViews and lazy load read
        // param.
        param = new RentPurchaseListParam();
        user = ChatApplication.getInstance().getUser();
        param.userId=user.getUserId();
        return inflater.inflate(R.layout.fragment_my_purchase, container, false);
    }

    @Override
    protected void initViews() {
        presenter=new HousePresenterImpl(this,callback);
        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.my_purchase_refresh_layout);
        recyclerView= (XRecyclerView)findView(R.id.my_purchase_recycle_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, 3, getResources().getColor(R.color.line)));
        adapter = new MyRentPurchaseAdapter(this, null,recyclerView,true);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advanced only for this request and then set back; onRentPurchaseMoreLoaded
                // advances it once the page arrives.
                param.current++;
                presenter.listRentPurchases(param, true);
                param.current--;
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        tryLazyLoad();
    }

    @Override
    protected View getContentView() {
        // Hands the refresh layout to the base class as the content view.
        return findView(R.id.my_purchase_refresh_layout);
    }

    /**
     * Requests page 1 without the loading indicator. Lazy load and both retry clicks use it.
     */
    private void tryLazyLoad() {
        param.current = 1;
        presenter.listRentPurchases(param, false);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh also restarts from page 1, but with the loading indicator on.
        param.current = 1;
        presenter.listRentPurchases(param, true);
    }

    api.listener.HouseCallback callback =new HouseCallback(){
        @Override
        public void onRequestStart() {
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onRentPurchaseListLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> entity) {
            // Stops the spinner here as well as in onRequestStart.
            swipeRefreshLayout.setRefreshing(false);
            adapter.setItems(entity.getResult().getRecords());
            if(param.current>=entity.getResult().getPages()){
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRentPurchaseMoreLoaded(ResponseEntity<PageEntity<RentPurchaseEntity>> entity) {
            // For example, current 1 becomes 2 when page 2 arrives; with 2 pages in total this
            // shows the toast and the no-more footer.
            param.current++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if(param.current>=entity.getResult().getPages()){
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }
    };

    @Override
    public void showLoading(String msg){
        // Calls showError with the message, and clicking it reloads the first page.
        showError(msg, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                tryLazyLoad();
            }
        });
    }
    @Override
    public void showCustom(){
        // Clicking the empty view reloads the first page.
        setEmptyListener( new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                tryLazyLoad();
            }
        });
    }
}
