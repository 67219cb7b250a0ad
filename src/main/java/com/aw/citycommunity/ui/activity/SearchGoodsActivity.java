/*
 * Searches goods by name from a title-bar search box and shows the results in a paged,
 * pull-to-refresh list. The box's drop-down does two jobs. With empty input it lists keywords
 * saved in preferences, and while typing it lists keywords delivered to onKeywordsLoaded. A search
 * can start from the keyboard search action, a history row, or a tap on the empty or error view,
 * and each goes through searchGoods. listParam is the shared query state: the search box sets its
 * name, and the callbacks read its current page to choose the list footer.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.param.GoodsListParam;
import com.aw.citycommunity.ui.activity.base.SearchTitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.SearchHistoryAdapter;
import app.adapter.GoodsAdapter;


import api.callback.GoodsCallback;

import app.presenter.GoodsApi;

import app.presenter2.GoodsPresenter;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import listener.SafeClickListener;
import listener.ItemClickListener;

import java.util.Arrays;
import java.util.List;

public class SearchGoodsActivity extends SearchTitleActivity implements SwipeRefreshLayout.OnRefreshListener {
    private XSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    private SearchHistoryAdapter historyAdapter;
    private GoodsListParam listParam;
    private PreferenceHelper searchHistory;
    private GoodsApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.common_list_refresh);

        initSearchView();
        initResultList();
    }

    private void initSearchView() {
        listParam = new GoodsListParam();
        searchHistory = PreferenceHelper.getInstance(this);
        presenter = new GoodsPresenter(this, callback);
        // History is read up front so the drop-down already has entries before any typing.
        historyAdapter = new SearchHistoryAdapter(getContext(), loadSearchHistory());

        historyAdapter.setKeyword(getResources().getString(R.string.search_goods_history));
        historyAdapter.setShowClearHistory(true);
        searchView.setAdapter(historyAdapter);
        searchView.setThreshold(0);
        historyAdapter.setKeyword(getResources().getString(R.string.search_goods_history));

        historyAdapter.setOnClearClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored list, then empties the shown list with null, which is the same
                // value loadSearchHistory returns when there is no history.
                clearSearchHistory();
                historyAdapter.setData(null);
            }
        });

        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        historyAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideSoftInputIfShown();
                listParam.name = historyAdapter.getKeywordAt(position);
                // setText also fires afterTextChanged below with the same text, which writes the
                // same name into listParam.name again.
                searchView.setText(listParam.name);
                saveSearchHistory(listParam.name);
                Editable etext = searchView.getText();
                // Moves the cursor after the filled-in keyword so further typing appends to it.
                Selection.setSelection(etext, etext.length());
                searchView.dismissDropDown();
                searchGoods();
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows the search history, otherwise name suggestions are requested
                if (StringUtil.isEmpty((CharSequence) s.toString())) {
                    historyAdapter.setKeyword(getResources().getString(R.string.search_goods_history));
                    historyAdapter.setShowClearHistory(true);
                    historyAdapter.setData(loadSearchHistory());
                    if (!searchView.isPopupShowing()) {
                        searchView.showDropDown();
                    }
                } else {
                    // The typed text also becomes the pending query, so a later refresh or retry
                    // searches for it even if search was never pressed.
                    listParam.name = s.toString();
                    presenter.removeGoods(listParam.name);
                }
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInputIfShown();
                    // The text is trimmed, so input made only of spaces starts no search and is
                    // not saved.
                    String keyword = searchView.getText().toString().trim();
                    if (!StringUtil.isEmpty((CharSequence) keyword)) {
                        searchView.dismissDropDown();
                        saveSearchHistory(keyword);
                        listParam.name = keyword;
                        searchGoods();
                    }
                }
                // Returning false leaves the action to the default handling as well.
                return false;
            }
        });
    }

    private void initResultList() {
        presenter = new GoodsPresenter(this, callback);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view);
        // Starts empty; onGoodsListLoaded fills it.
        goodsAdapter = new GoodsAdapter(this, null);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onSafeItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Passes the tapped goods' id to the detail screen under the key goods_id.
                bundle.putSerializable("goods_id", goodsAdapter.getItem(position).getShoppingGoodsId());
                ActivityNavigator.startActivity(getContext(), GoodsDetailActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Incremented for the request and set back after it; it is incremented when the
                // page arrives, so the callbacks compare the page just loaded with the page count.
                listParam.current ++;
                presenter.listGoods(listParam, true);
                listParam.current --;
            }
        });
    }

    // The history is a comma-separated list with the newest name first
    private void saveSearchHistory(String keyword) {
        // Every stored name is followed by a comma. For example, saving 'tea' and then 'rice'
        // stores 'rice,tea,'.
        String nameList = searchHistory.getString("goods_name_list", "");
        // The leading comma makes the check match whole names only. With 'rice,tea,', saving 'ice'
        // looks for ',ice,' in ',rice,tea,', finds nothing and is added, while 'tea' is skipped. A
        // repeated name keeps its old place and does not move to the front.
        if (!("," + nameList).contains("," + keyword + ",")) {
            StringBuilder sb = new StringBuilder(nameList);
            sb.insert(0, keyword + ",");
            searchHistory.putStringAndCommit("goods_name_list", sb.toString(), true);
        }
    }

    private List<String> loadSearchHistory() {
        String keywordList = searchHistory.getString("goods_name_list");
        // split drops the trailing empty entry, so 'rice,tea,' gives [rice, tea]. When nothing is
        // stored the result is null, not an empty list.
        return StringUtil.isEmpty((CharSequence) keywordList) ? null : Arrays.asList(keywordList.split(","));
    }

    private void clearSearchHistory() {
        searchHistory.remove("goods_name_list");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the current query and keeps the current name.
        listParam.current = 1;
        presenter.listGoods(listParam, true);
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.root);
    }

    @Override
    public void showCustom() {
        // Tapping the empty view runs the current search again from page 1.
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                searchGoods();
            }
        });
    }

    @Override
    public void showLoading(String message) {
        // Shows the error view with the given message; tapping it runs the current search again.
        showError(message, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                searchGoods();
            }
        });
    }

    private void searchGoods() {
        // A new search always starts at page 1, so onGoodsListLoaded compares page 1 with the page
        // count.
        listParam.current = 1;
        presenter.listGoods(listParam, false);
    }

    api.listener.GoodsCallback callback = new GoodsCallback() {
        @Override
        public void onGoodsListLoaded(ResponseEntity<PageEntity<GoodsEntity>> entity) {
            // Replaces the list. For a query with 1 page in total, current is 1 and the no-more
            // footer shows at once.
            goodsAdapter.setItems(entity.getResult().getRecords());
            if (listParam.current >= entity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onGoodsMoreLoaded(ResponseEntity<PageEntity<GoodsEntity>> entity) {
            // current only advances when a page arrives. onLoadMore sets it back right after the
            // request, so a failed load-more leaves it on the last loaded page and the next scroll
            // asks for the same page.
            listParam.current ++;
            goodsAdapter.getItems().addAll(entity.getResult().getRecords());
            goodsAdapter.notifyDataSetChanged();
            if (listParam.current >= entity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as a request starts.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onKeywordsLoaded(List<String> keywords) {
            // Switches the drop-down from history to suggestions: a suggestion heading, no
            // clear-history row, and the keywords received.
            historyAdapter.setKeyword(getResources().getString(R.string.search_goods));
            historyAdapter.setShowClearHistory(false);
            historyAdapter.setData(keywords);
        }
    };
}
