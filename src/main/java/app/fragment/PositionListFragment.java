/*
 * Lists job positions in a paged pull-to-refresh list, optionally limited to one publisher passed
 * as ARG_USER_ID. When that id matches the logged-in user, the adapter is put into editable mode.
 * Loads reset param.current to 1, load-more asks for the next page, and the callback advances the
 * counter once that page arrives. A named result from the presenter removes the first row with the
 * matching position id.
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
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.entity.param.PositionListParam;
import com.aw.citycommunity.ui.activity.PositionDetailActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.PositionAdapter;
import app.base.BaseRefreshFragment;
import callback.PositionCallback;
import app.presenter.PositionPresenter;
import app.presenter2.PositionPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class PositionListFragment extends BaseRefreshFragment {

    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private PositionAdapter adapter;

    /**
     * Optional argument. Without it, param.userId keeps PositionListParam's default value.
     */
    public final static String ARG_USER_ID = "user_id";
    private PositionPresenter presenter;
    private String userId;//招聘发布者id
    private PositionListParam param;//招聘查询条件

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_position_content, null);
    }

    @Override
    protected void initViews() {
        param = new PositionListParam();
        // Arguments may be null here, in which case userId stays null.
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_USER_ID);
            param.userId = userId;
        }
        presenter = new PositionPresenterImpl(this, callback);
        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.xrecycler_view);
        adapter = new PositionAdapter(getContext(), null, presenter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(
                (int) getResources().getDimension(R.dimen.list_view_item_sapce)
        ));
        recyclerView.setAdapter(adapter);
        // Rows become editable only when a non-empty publisher id equals the logged-in user's id.
        if(!StringUtil.isEmpty((CharSequence) userId)){//我的发布
            if(userId.equals(ChatApplication.getInstance().getUser().getUserId())){
                adapter.setEditable(true);
            }
        }
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                // The position id is passed to the detail screen under the key "ID".
                extras.putString("ID", adapter.getItem(position).getPositionId());
                ActivityNavigator.startActivity(getContext(), PositionDetailActivity.class, extras);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advanced for the request and set back after it; it advances when the page
                // arrives, because the callbacks compare param.current with the total page count.
                param.current++;
                presenter.loadPositions(param, true);
                param.current--;
            }
        });
    }

    @Override
    protected void loadData(boolean showLoading) {
        // Reset so the first-page callback compares page 1 with the page count, and load-more goes
        // on from page 2.
        param.current = 1;
        presenter.loadPositions(param, showLoading);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load runs when the fragment becomes visible, without the loading indicator.
        loadData(false);
    }

    api.listener.PositionCallback callback = new PositionCallback() {
        @Override
        public void onPositionListLoaded(ResponseEntity<PageEntity<PositionEntity>> entity) {
            adapter.setItems(entity.getResult().getRecords());
            // For example, with 1 page in total this shows the no-more footer; with 4 pages it
            // shows the normal footer.
            if(param.current>=entity.getResult().getPages()){
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onPositionMoreLoaded(ResponseEntity<PageEntity<PositionEntity>> entity) {
            // For example, current 2 becomes 3 when page 3 arrives; with 3 pages in total this
            // shows the toast and the no-more footer.
            param.current++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if(param.current>=entity.getResult().getPages()){
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            }else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the pull-to-refresh spinner as soon as a request starts.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onPositionNamedResult(ResponseEntity<String> entity, String positionId) {
            // After the base handling, a linear scan removes only the first row whose id matches;
            // if nothing matches, the list is left as it was.
            super.onPositionNamedResult(entity, positionId);
            for(int j=0;j<adapter.getItemCount();j++){
                if(adapter.getItem(j).getPositionId().equals(positionId)){
                    adapter.removeItem(j);
                    return;
                }
            }
        }
    };
}
