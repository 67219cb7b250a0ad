/*
 * Shows the user's collected goods in a paged list, with tap to open, long-press delete and
 * load-more. initViews reads the user and builds GoodsPresenter, which lists pages by user id and
 * page number and answers through goodsCallback. It also builds a user presenter used only to
 * cancel a collect. loadData sets pageIndex to 1, and it is raised only when another page arrives,
 * so load-more asks for pageIndex + 1. A cancelled collect leaves the list when the tagged
 * EventBus event carries its collect id.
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
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.GoodsDetailActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import org.simple.eventbus.EventBus;

import app.adapter.CollectGoodsAdapter;
import app.base.BaseRefreshFragment;
import api.callback.GoodsCallback;
import api.callback.UserCenterCallback;
import listener.ItemClickListener;
import com.aw.citycommunity.dialog.ActionMenuDialog;
import com.aw.citycommunity.dialog.GoodsCountItemListener;
import app.presenter.GoodsApi;
import app.presenter.UserApi;
import app.presenter2.GoodsPresenter;
import app.presenter2.UserPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

/**
 * 收藏-商品
 */
public class CollectGoodsFragment extends BaseRefreshFragment  {

    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private CollectGoodsAdapter adapter;

    private UserEntity user;


    private GoodsApi presenter;
    private UserApi collectPresenter;

    private ActionMenuDialog menuDialog;
    private int selectedPosition;
    /**
     * Number of the last page shown.
     */
    private int pageIndex=1;
    /**
     * Adds no overrides of its own.
     */
    api.listener.UserCenterCallback callback = new UserCenterCallback() {



    };


    api.listener.GoodsCallback goodsCallback = new GoodsCallback() {
        @Override
        public void onRequestStart() {
            // Stops the spinner at request start; the first-page handler stops it again when the
            // page lands.
            swipeRefreshLayout.setRefreshing(false);
        }
        @Override
        public void onSearchListLoaded(ResponseEntity<PageEntity<GoodsEntity>> entity){
            swipeRefreshLayout.setRefreshing(false);
            // A first page replaces all rows, dropping any appended earlier.
            adapter.setItems(entity.getResult().getRecords());
            // Example: pageIndex 1 with 2 pages keeps the normal footer; with 1 page, the no-more
            // footer shows.
            if(pageIndex >= entity.getResult().getPages()){
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onSearchMoreLoaded(ResponseEntity<PageEntity<GoodsEntity>> entity){
            // Raised only on success, so a failed load-more asks for the same page again on the
            // next scroll.
            pageIndex++;
            adapter.getItems().addAll(entity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if(pageIndex >= entity.getResult().getPages()){
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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


        // Inflated with a null parent, so the layout_ attributes on the root of
        // common_list_refresh are not applied.
        return inflater.inflate(R.layout.common_list_refresh, null, false);
    }
    /**
     * 懒加载
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // loadData uses presenter and user, both set in initViews, so it has to run after that.
        loadData(false);
    }


    @Override
    protected void loadData(boolean showLoading) {
        // Reset so the footer check in the list callback compares against page 1.
        pageIndex = 1;
        presenter.listGoodsPage(user.getUserId(),pageIndex,showLoading);

    }

    @Override
    protected void initViews() {
        // Read here rather than in onCreateView; loadData and load-more both need it, and
        // getUserId is called on it with no null check.
        user = ChatApplication.getInstance().getUser();
        presenter = new GoodsPresenter(this,goodsCallback);
        collectPresenter = new UserPresenterImpl(this, callback);
        menuDialog = new ActionMenuDialog(getContext(), new String[]{"删除"}, null);

        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.xrecycler_view);
        

        adapter=new CollectGoodsAdapter(getContext(),null);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // This fragment is the refresh listener; its handler comes from BaseRefreshFragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                Bundle extras = new Bundle();
                // The goods detail receives the shopping goods id under "goods_id".
                extras.putString("goods_id", adapter.getItem(position).getShoppingGoodsId());
                ActivityNavigator.startActivity(getContext(), GoodsDetailActivity.class, extras);
            }
        });

        adapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is kept, not the item; the delete listener reads the row again by this
                // position.
                selectedPosition = position;
                menuDialog.show();
                return true;
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {

                // The next page is asked for; pageIndex is raised only when it arrives.
                presenter.listGoodsPage(user.getUserId(),pageIndex + 1,true);

            }
        });
        // With cancelable off, back and outside touches leave the menu open.
        menuDialog.setAnimation(null).setCancelable(false);
        menuDialog.setOnItemClickListener(new GoodsCountItemListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuDialog.dismiss();
                // Sends the collect id, not the goods id; the row goes only when
                // eventCancelCollect receives that id.
                collectPresenter.getUser(adapter.getItem(selectedPosition).getCollectId());
            }
        });
    }


    /**
     * 取消收藏后移除对应 collectionId 的条目
     * @param collectionId 被取消的收藏 id
     */
    @org.simple.eventbus.Subscriber(tag = "UserPresenterImpl_cancel_collect")
    public void eventCancelCollect(String collectionId) {
        // Only the first match is removed; an id with no row leaves the list unchanged.
        for (int i = 0; i< adapter.getItemCount(); i++) {
            if (collectionId.equals(adapter.getItem(i).getCollectId())) {
                adapter.removeItem(i);
                break;
            }
        }
    }
}
