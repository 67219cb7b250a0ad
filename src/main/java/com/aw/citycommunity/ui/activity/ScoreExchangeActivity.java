/*
 * Shows the user's score and a paged list of exchangeable awards. setRefreshing resets to page 1
 * and asks the presenter for the first page; that callback writes the score into the header and
 * adapter and replaces the list. Load-more requests page + 1, and its callback appends the records
 * and only then advances page. Tapping an item opens the detail screen with its id and name. An
 * EventBus event tagged ScorePresenterImpl_EXCHANGE reloads the list, so the registration in
 * onCreate is paired with the unregister in onDestroy.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.ScoreExchangeEntity;
import com.aw.citycommunity.entity.ScoreExchangeListEntity;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;


import callback.ScoreExchangeCallback;

import app.adapter.ScoreExchangeAdapter;

import app.presenter.ExchangeApi;

import app.presenter2.ScorePresenterImpl;

import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 类描述：积分兑换
 */
public class ScoreExchangeActivity extends RefreshActivity  {

    private TextView scoreView;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private String userId;
    /**
     * Last page that has been loaded and shown: 1 after any refresh, raised by one in each
     * more-loaded callback.
     */
    private int page = 1;
    private ScoreExchangeAdapter adapter;
    private ExchangeApi presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_score_exchange, "积分兑换");
        // Registering here lets exchangeEvent receive events while this screen exists.
        EventBus.getDefault().register(this);

        applyTransitionAnim();
        // Initial load of page 1, passing showLoading as false to the presenter.
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void applyTransitionAnim() {
        userId = ChatApplication.getInstance().getUser().getUserId();
        presenter = new ScorePresenterImpl(this, listCallback);

        scoreView = (TextView) findViewById(R.id.score_tv);
        swipeRefreshLayout = (XSwipeRefreshLayout) this.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) this.findViewById(R.id.xrecycler_view);
        // The adapter starts with no items; the first-page callback supplies them.
        adapter = new ScoreExchangeAdapter(this, null);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        int space = (int) getResources().getDimension(R.dimen.list_view_item_sapce);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle args = new Bundle();
                // Both extras come from the item at the clicked position: its exchange id to load
                // the detail and its award name as the title.
                args.putString(ScoreExchangeDetailActivity.EXTRA_ID, ((ScoreExchangeEntity) adapter.getItem(position)).getAwardExchangeId());
                args.putString(ScoreExchangeDetailActivity.EXTRA_TITLE, ((ScoreExchangeEntity) adapter.getItem(position)).getAwardName());
                ActivityNavigator.startActivity(getContext(), ScoreExchangeDetailActivity.class, args);
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() { }

            @Override
            public void onLoadMore() {
                // page is advanced only when the page arrives, so the callback compares against
                // the page just loaded.
                presenter.listAwardExchangesFiltered(userId, page + 1, true, true);
            }
        });
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.exchange_record_view:
                ActivityNavigator.startActivity(getContext(), ScoreExchangeRecordActivity.class);
                break;
        }
    }

    @Override
    protected void setRefreshing(boolean showLoading) {
        // Resetting page before the request makes the next load-more ask for page 2 and the
        // last-page check compare against page 1.
        page = 1;
        presenter.listAwardExchangesFiltered(userId, page, showLoading, true);
    }

    api.listener.ScoreExchangeCallback listCallback = new ScoreExchangeCallback() {

        @Override
        public void onRequestStart() {
            super.onRequestStart();
            // The swipe spinner is cleared as soon as a request starts.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onExchangeListLoaded(ResponseEntity<ScoreExchangeListEntity> response) {
            super.onExchangeListLoaded(response);
            scoreView.setText(formatScore(String.valueOf(response.getResult().getScore())));

            // The adapter receives the score as well, and setItems replaces the previous list
            // instead of appending to it.
            adapter.setScore(response.getResult().getScore());
            adapter.setItems(response.getResult().getAwardExchangePage().getRecords());

            // When page has reached the total pages, this is the last page. For example, with
            // pages 3 and page 3, showNoMoreFooter is used instead of the normal footer.
            if(page >= response.getResult().getAwardExchangePage().getPages()){
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onExchangeListMoreLoaded(ResponseEntity<ScoreExchangeListEntity> response) {
            super.onExchangeListMoreLoaded(response);
            // Advanced only when a page actually arrives, so a load-more that never reaches this
            // callback asks for the same page again next time.
            page ++;
            // Records are appended to the adapter's existing list and the whole list is redrawn.
            adapter.getItems().addAll(response.getResult().getAwardExchangePage().getRecords());
            adapter.notifyDataSetChanged();

            // Same last-page rule as the first page: with 3 pages, reaching page 3 shows the toast
            // and the no-more footer.
            if(page >= response.getResult().getAwardExchangePage().getPages()){
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            }else{
                recyclerView.showNormalFooter();
            }
        }
    };

    /**
     * Handles events with this tag by reloading page 1 with showLoading true, so the score and
     * list are fetched again.
     */
    @Subscriber(tag = "ScorePresenterImpl_EXCHANGE")
    public void exchangeEvent(ScoreExchangeRecordEntity result){
        //兑换完成后刷新
        setRefreshing(true);
    }

    //格式化积分显示style
    private Spannable formatScore(String score){
        // The colour span covers only the digits after the two-character prefix 积分; e.g. score
        // "120" gives "积分120", coloured from index 2 up to 5.
        String wholeScore = "积分" + score;
        Spannable WordtoSpan = new SpannableString(wholeScore);
        WordtoSpan.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.colorPrimary)), 2, 2 + score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }
}
