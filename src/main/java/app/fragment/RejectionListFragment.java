/*
 * Shows a paged list of job-seeker entries for the user id passed in the arguments, editable only
 * when that id is the logged-in user's. listParam carries the user id and the current page.
 * loadData resets current to 1 and requests; load-more sends current + 1 and then restores it. The
 * callbacks replace or append items and choose the footer by comparing current with the page
 * count. The adapter also receives the presenter, and a named-result callback removes the row
 * whose job-seeker id matches.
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
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.entity.param.RejectListParam;
import com.aw.citycommunity.ui.activity.RecruitDetailActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.listener.RejectionCallback;
import app.adapter.RecruitAdapter;
import app.base.BaseRefreshFragment;
import app.presenter.RejectionApi;
import app.presenter2.RejectionPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

/**
 * 职位相关列表的Fragment
 */
public class RejectionListFragment extends BaseRefreshFragment {

    /**
     * Argument key for the owner's id. Without arguments, userId stays null and the list is not
     * made editable.
     */
    public static final String USER_ID = "user_id";

    private XRecyclerView recyclerView;
    private XSwipeRefreshLayout refreshLayout;

    private String userId; // 列表所属用户的id
    private RejectionApi presenter;
    private RecruitAdapter adapter;
    private RejectListParam listParam;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_position_content, null);
    }

    @Override
    protected void initViews() {
        listParam = new RejectListParam();
        if (getArguments() != null) {
            userId = getArguments().getString(USER_ID);
            listParam.userId = userId;
        }
        // Created before the adapter, because the adapter is constructed with the presenter.
        presenter = new RejectionPresenterImpl(this, callback);

        refreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.xrecycler_view);
        adapter = new RecruitAdapter(getContext(), null, presenter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);

        // 只有用户自己才可以编辑自己的职位内容
        if (!StringUtil.isEmpty((CharSequence) userId) && userId.equals(ChatApplication.getInstance().getUser().getUserId())) {
            adapter.setEditable(true);
        }

        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail screen is opened with the tapped row's job-seeker id under "ID".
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
                // The page is raised for the request and lowered after it; it is raised when the
                // page arrives, so onRejectionMoreLoaded compares the page just loaded with the
                // page count.
                listParam.current++;
                presenter.listRejections(listParam, true);
                listParam.current--;
            }
        });
    }

    @Override
    protected void loadData(boolean isShowDialog) {
        // current is reset to 1 because the loaded page replaces the list and the footer check
        // reads current.
        listParam.current = 1;
        presenter.listRejections(listParam, isShowDialog);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData(false);
    }

    RejectionCallback callback = new callback.RejectionCallback() {

        @Override
        public void onRejectionListLoaded(ResponseEntity<PageEntity<RejectionEntity>> entity) {
            adapter.setItems(entity.getResult().getRecords());
            // At or past the last page the footer switches via showNoMoreFooter, otherwise via
            // showNormalFooter. For example, current 3 with 3 pages switches, and so does any page
            // when pages is 0.
            if (listParam.current >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRejectionMoreLoaded(ResponseEntity<PageEntity<RejectionEntity>> entity) {
            // Matches the temporary increment in onLoadMore: current becomes the page just
            // appended, for example 1 to 2 after page 2 arrives.
            listParam.current++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();

            if (listParam.current >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // The spinner stops as soon as any request starts.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onRejectionNamedResult(ResponseEntity<String> entity, String id) {
            // Linear scan that removes only the first row with a matching id; when nothing
            // matches, the list is unchanged.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i).getJobSeekerId().equals(id)) {
                    adapter.removeItem(i);
                    break;
                }
            }
        }

    };

}
