/*
 * Lists hotels that match a HotelListParam, with paging, swipe refresh and a drop-down filter
 * menu. initViews takes the param from the "entity" argument when present and fills in the user's
 * stored coordinates. tryLazyLoad then builds the list inside a separately inflated content view
 * and hands it, with the filter menus, to the drop-down menu. Every new query (lazy load, refresh,
 * search, a filter change or a retry) goes through loadPage and restarts at page 1, while
 * load-more asks for the next page. queryParam.current tracks the last page received, and the
 * callback replaces or appends records and chooses the footer by comparing current with the page
 * count.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.adapter.DropDownAdapter;
import app.adapter.HotelListAdapter;
import app.base.BaseFragment;
import listener.SafeClickListener;
import app.presenter.HotelApi;
import app.presenter2.HotelPresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import api.listener.HotelCallback;

import com.aw.citycommunity.R;
import com.aw.citycommunity.dialog.StarPriceDialog;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.StarEntity;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.aw.citycommunity.ui.activity.HotelDetailActivity;
import com.aw.citycommunity.util.AppConfig;
import com.aw.citycommunity.widget.DropDownMenu;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:酒店列表
 * <p>
 */

public class HotelListFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key for a serialized HotelListParam; when it is absent a default param is used.
     */
    public static final String ENTITY_KEY = "entity";

    /**
     * Default tab titles; headers[0] is restored on the price tab and headers[1] on the order tab
     * when their filters are cleared.
     */
    private String[] headers;

    private DropDownMenu dropDownMenu;

    private XSwipeRefreshLayout refreshLayout;

    private XRecyclerView recyclerView;
    private HotelListAdapter adapter;

    private HotelApi presenter;

    private View rootView;

    /**
     * Single query object shared by all filters; each filter change edits it in place and reloads,
     * so earlier choices persist across changes.
     */
    private HotelListParam queryParam;

    /**
     * Indexed by position in the distance list; position 0 maps to null, which clears the filter,
     * and the other entries are sent as written.
     */
    private final String[] DISTANCE_OPTIONS = {null, "500", "1000", "3000", "5000", "10000"};

    /**
     * Filled in tab order by the menu-building methods and passed to dropDownMenu.setup together
     * with headers.
     */
    private List<View> menuViews = new ArrayList<>();


    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel, null);
    }

    @Override
    protected void initViews() {
        if (getArguments() == null || getArguments().getSerializable(ENTITY_KEY) == null) {
            queryParam = new HotelListParam();
        } else {
            queryParam = (HotelListParam) getArguments().getSerializable(ENTITY_KEY);
        }
        // Stored coordinates overwrite any in the argument param; fixed fallback coordinates are
        // used when none are stored.
        SharedPreferences user_info = getActivity().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        queryParam.latitude = user_info.getString("user_info_lat", "38.465839");
        queryParam.longitude = user_info.getString("user_info_lng", "115.057407");

        tryLazyLoad();
    }

    /**
     * The first showing loads page 1.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadPage(false);
    }

    private void tryLazyLoad() {
        headers = getResources().getStringArray(R.array.hotel_headers);
        dropDownMenu = (DropDownMenu) findView(R.id.dropDownMenu);
        // Inflated without a parent because the drop-down menu hosts it as its content view, and
        // getContentView returns it.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_second_content, null);

        // The presenter and callback must exist before onLazyLoad or any menu triggers a load.
        presenter = new HotelPresenter(this, callback);

        refreshLayout = (XSwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.xrecycler_view);

        adapter = new HotelListAdapter(getContext(), null);

        refreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));

        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // Sends the tapped row's hotel id to the detail screen under "ID".
                b.putString("ID", ((HotelEntity) adapter.getItem(position)).getHotelId());
                ActivityNavigator.startActivity(getContext(), HotelDetailActivity.class, b);

            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // current is advanced only for the request and set back after it; the load-more
                // callback advances it when the page arrives and compares it with the page count.
                queryParam.current++;
                presenter.listHotels(queryParam, true);
                queryParam.current--;
            }
        });

        // The price menu is added first and the order menu second, matching headers[0] and
        // headers[1], which they use as their default tab texts.
        initPriceMenu();
        initOrderMenu();

        dropDownMenu.setup(Arrays.asList(headers), menuViews, rootView);
    }

    @Override
    protected View getContentView() {
        return rootView;
    }

    /**
     * Always restarts paging at page 1; the flag is passed to the presenter unchanged, true for
     * refresh and false everywhere else.
     */
    protected void loadPage(boolean isLoadMore) {
        queryParam.current = 1;
        presenter.listHotels(queryParam, isLoadMore);
    }

    public void search(String s) {
        // Keeps all other filters and reloads page 1 with the new name.
        queryParam.setHotelName(s);
        loadPage(false);
    }

    @Override
    public void onRefresh() {
        loadPage(true);
    }

    @Override
    public void showLoading(String message) {
        // Tapping the error view retries from page 1.
        showError(message, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadPage(false);
            }
        });
    }

    @Override
    public void showCustom() {
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadPage(false);
            }
        });
    }

    HotelCallback callback = new api.callback.HotelCallback() {
        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as a request starts.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onHotelListLoaded(ResponseEntity<PageEntity<HotelEntity>> responseEntity) {
            // Replaces the whole list. Example: after loadPage, current is 1, so a page count of 1
            // shows the no-more footer and any larger count shows the normal footer.
            adapter.setItems(responseEntity.getResult().getRecords());
            if (queryParam.current >= responseEntity.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onHotelMoreLoaded(ResponseEntity<PageEntity<HotelEntity>> responseEntity) {
            // Advanced before the comparison, so current names the page just appended. Example:
            // with 3 pages, the first load-more brings current to 2 and keeps the normal footer;
            // the second brings it to 3, which shows a toast and the no-more footer.
            queryParam.current++;
            adapter.getItems().addAll(responseEntity.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (queryParam.current >= responseEntity.getResult().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {

                recyclerView.showNormalFooter();
            }
        }

    };


    /**
     * 初始化筛选
     */

    private void initDistanceMenu() {
        // Builds the distance list; a tapped position selects both the tab text and the
        // DISTANCE_OPTIONS entry, so the string array and DISTANCE_OPTIONS must keep the same
        // order and length.
        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                java.util.Arrays.asList(getResources().getStringArray(R.array.hotel_distance_conditions)));
        view.setAdapter(adapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // Position 0 restores the first default header; other positions show the chosen
                // text.
                dropDownMenu.setTabText(position == 0 ? headers[0] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                queryParam.distance = DISTANCE_OPTIONS[position];
                loadPage(false);
            }
        });
        menuViews.add(view);
    }

    private void initPriceMenu() {
        // The dialog's content view is embedded in the drop-down menu instead of being shown as a
        // dialog.
        StarPriceDialog starDialog = new StarPriceDialog(getContext());


        starDialog.setListener(new StarPriceDialog.OnPriceSelectedListener() {
            @Override
            public void onClick(int minPrice, int maxPrice, List<StarEntity> cul) {

                // Without stars, level is set to null; 0 to 1000 clears both price bounds; a
                // maximum of 1000 keeps only the start price. Example: 300–1000 sets startPrice to
                // "300", leaves endPrice null and labels the tab "300-1000".
                boolean isStarEmpty = false, isPriceEmpty = false;

                String text = "";
                if (cul == null || cul.isEmpty()) {
                    isStarEmpty = true;
                    queryParam.level = null;
                } else {
                    queryParam.level = new ArrayList<>();
                    for (StarEntity s : cul) {
                        text = text + s.getName() + "  ";
                        queryParam.level.add(s.getLevel());
                    }


                }
                if (minPrice == 0 && maxPrice == 1000) {
                    queryParam.endPrice = null;
                    queryParam.startPrice = null;
                    isPriceEmpty = true;

                } else {
                    text = text + minPrice + "-" + maxPrice;
                    queryParam.startPrice = String.valueOf(minPrice);
                    if (maxPrice == 1000) {
                        queryParam.endPrice = null;
                    } else {

                        queryParam.endPrice = String.valueOf(maxPrice);
                    }
                }
                // With both filters cleared the tab falls back to headers[0]; otherwise it shows
                // the star names followed by the range.
                if (isStarEmpty && isPriceEmpty) {
                    dropDownMenu.setTabText(headers[0]);
                } else {

                    dropDownMenu.setTabText(text);
                }
                dropDownMenu.closeMenu();
                loadPage(false);
            }
        });
        menuViews.add(starDialog.getContentView());
        // Presets the dialog from the param so it reflects any filter passed in; an end price that
        // parses to 0 opens the slider at 1000, the value treated as having no upper bound.
        int maxPrice = AppConfig.parseIntSafe(queryParam.getEndPrice());
        starDialog.setPriceRange(AppConfig.parseIntSafe(queryParam.getStartPrice()), maxPrice == 0 ? 1000 : maxPrice);

        // Preselects stars from the param's level list.
        starDialog.setStarLabels(queryParam.getLevel());

    }

    private void initOrderMenu() {

        final ListView view = new ListView(getContext());
        view.setDividerHeight(0);
        final DropDownAdapter adapter = new DropDownAdapter(getContext(),
                java.util.Arrays.asList(getResources().getStringArray(R.array.hotel_order_type_conditions)));
        view.setAdapter(adapter);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // Position 0 restores headers[1] and clears orderType; position n sends
                // HotelApi.TYPE_VALUES[n - 1]. Example: position 2 sends TYPE_VALUES[1].
                dropDownMenu.setTabText(position == 0 ? headers[1] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                queryParam.orderType = position == 0 ? null : HotelApi.TYPE_VALUES[position - 1];
                loadPage(false);
            }
        });
        menuViews.add(view);
    }

    /**
     * Every message delivered to this handler reloads page 1; it is tied to the looper of the
     * thread that constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadPage(false);
        }
    };


}
