/*
 * Shows a filterable, paged list of banquet entries inside a drop-down filter menu, with
 * pull-to-refresh and load-more. initViews builds a BoozeListParam from the arguments plus stored
 * coordinates, and then setupViews wires up the list, the presenter and two filter menus. The
 * param object is the query state that the menus, search and paging all change before each
 * request. Every fresh load goes through loadData, which goes back to page one. The presenter
 * reports back through the callback field, which either replaces the list or appends a page and
 * sets the footer from the total page count.
 */
package app.fragment;

import android.app.Activity;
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

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.entity.param.BoozeListParam;
import com.aw.citycommunity.ui.activity.BoozeDetailActivity;
import com.aw.citycommunity.widget.DropDownMenu;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.BoozeListAdapter;
import app.adapter.DropDownAdapter;
import app.base.BaseFragment;
import listener.SafeClickListener;
import app.presenter.BoozeListPresenter;
import app.presenter2.BoozePresenter;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import api.listener.BoozeCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoozeListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key under which a serialized BoozeListParam may be passed; when the fragment has no
     * arguments at all, a blank param is used instead.
     */
    public static final String ARG_ENTITY = "entity";

    private DropDownMenu dropDownMenu;
    /**
     * Tab titles from R.array.booze_headers; index 0 labels the type menu and index 1 the table
     * menu, so their order must match the order in which the menus are added to menuViews.
     */
    private String headers[];

    /**
     * The inflated list layout that is handed to the drop-down menu as its content area;
     * getContentView returns it rather than the fragment's own root.
     */
    private View contentView;
    private BoozeListPresenter presenter;

    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private BoozeListAdapter adapter;

    /**
     * Filter panels in tab order, filled by initTypeMenu and then initTableMenu, and paired with
     * headers by DropDownMenu.setup.
     */
    private List<View> menuViews = new ArrayList<>();

    /**
     * Query state shared by every request: filters, search text, page number and coordinates are
     * all written here before the presenter is called.
     */
    private BoozeListParam param;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_booze, null);
    }

    @Override
    protected void initViews() {
        // With no arguments a blank param is used; otherwise the param passed under ARG_ENTITY is
        // reused, so its preset filters carry into the first load.
        if (getArguments() == null) {
            param = new BoozeListParam();
        } else {
            param = (BoozeListParam) getArguments().getSerializable(ARG_ENTITY);
        }
        // Coordinates are always overwritten from the USER_INFO preferences, replacing any that
        // came in the argument param; the fixed strings are used only when no location was stored.
        SharedPreferences sp = getActivity().getSharedPreferences("USER_INFO", Activity.MODE_PRIVATE);
        param.latitude = sp.getString("user_info_lat", "38.465839");
        param.longitude = sp.getString("user_info_lng", "115.057407");
        setupViews();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData(false);
    }

    private void setupViews() {
        headers = getResources().getStringArray(R.array.booze_headers);

        //init dropdownview
        dropDownMenu = (DropDownMenu) findView(R.id.dropDownMenu);
        //init view

        final View constellationView = LayoutInflater.from(getContext()).inflate(R.layout.activity_second_content, null);
        contentView = constellationView;

        // callback is a field initialiser, so it is already set when the presenter is built here.
        presenter = new BoozePresenter(BoozeListFragment.this, callback);

        // Both the refresh layout and the list live inside the secondary layout, not the fragment
        // root, so they are looked up on constellationView.
        swipeRefreshLayout = (XSwipeRefreshLayout) constellationView.findViewById(R.id.swipe_refresh_layout);

        recyclerView = (XRecyclerView) constellationView.findViewById(R.id.xrecycler_view);

        // Starts with no items; the first load fills it through onBoozeListLoaded.
        adapter = new BoozeListAdapter(getContext(), null);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item's banquet id is passed to the detail screen under the "id" key.
                Bundle data = new Bundle();
                data.putString("id", ((BoozeEntity) adapter.getItem(position)).getBanquetId());
                ActivityNavigator.startActivity(getContext(), BoozeDetailActivity.class, data);
            }
        });

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced for the request and set back after it; the more-loaded
                // callback advances it when the page arrives and compares it with the total.
                param.current++;
                presenter.loadBoozeList(param, true);
                param.current--;
            }
        });

        //init menuViews
        initTypeMenu();
        initTableMenu();

        // Headers, panels and content are joined here, so both menus must already be in menuViews,
        // which is why the two init calls come first.
        dropDownMenu.setup(Arrays.asList(headers), menuViews, constellationView);
    }

    @Override
    protected View getContentView() {
        return contentView;
    }

    /**
     * Every fresh query goes through here: it goes back to page one and passes the flag straight
     * to the presenter; onRefresh passes true and the other callers pass false.
     */
    protected void loadData(boolean load) {
        param.current = 1;
        presenter.loadBoozeList(param, load);
    }

    /**
     * Sets the name filter and reloads from page one; the other filters already in param stay
     * applied.
     */
    public void search(String query) {
        param.setBanquetName(query);
        loadData(false);
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void showLoading(String title) {
        // The loading hook shows the base error view with this title, plus a retry action that
        // reloads from page one.
        showError(title, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData(false);
            }
        });
    }

    @Override
    public void showCustom() {
        // Attaches a reload-from-page-one action to the base class's empty view.
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData(false);
            }
        });
    }

    private void initTypeMenu() {
        final ListView typeView = new ListView(getContext());
        typeView.setDividerHeight(0);
        final List<String> types = new ArrayList<>();
        // An extra first entry is prepended, so list positions sit one ahead of the
        // R.array.booze_type entries and of BoozeListPresenter.TYPES.
        types.add("\u4e0d\u9650");
        types.addAll(Arrays.asList(getResources().getStringArray(R.array.booze_type)));
        final DropDownAdapter typeAdapter = new DropDownAdapter(getContext(), types);
        typeView.setAdapter(typeAdapter);

        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                typeAdapter.setSelectedPosition(position);
                // Position 0 restores the header title instead of showing the entry's text.
                dropDownMenu.setTabText(position == 0 ? headers[0] : (String) typeAdapter.getItem(position));
                dropDownMenu.closeMenu();
                // Position 0 clears the type filter; any other position maps back one slot, so
                // tapping position 3 sends TYPES[2].
                param.setType(position == 0 ? null : BoozeListPresenter.TYPES[position - 1]);
                loadData(false);
            }
        });
        menuViews.add(typeView);
    }

    private void initTableMenu() {
        final ListView tableView = new ListView(getContext());
        tableView.setDividerHeight(0);
        // This list has no prepended entry, so positions index the condition strings directly.
        final DropDownAdapter tableAdapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.booze_table_conditions)));
        tableView.setAdapter(tableAdapter);

        tableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                tableAdapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : (String) tableAdapter.getItem(position));
                dropDownMenu.closeMenu();
                // minTables and maxTables are indexed by the same position, so both need at least
                // as many entries as booze_table_conditions; position 0 still sets bounds from
                // index 0.
                param.setMinTable(BoozeConditionsFragment.minTables[position]);
                param.setMaxTable(BoozeConditionsFragment.maxTables[position]);
                loadData(false);
            }
        });
        menuViews.add(tableView);
    }

    /**
     * Presenter results arrive here, and all three handlers touch the views built in setupViews.
     */
    BoozeCallback callback = new api.callback.BoozeCallback() {
        @Override
        public void onBoozeListLoaded(ResponseEntity<PageEntity<BoozeEntity>> data) {
            adapter.setItems(data.getResult().getRecords());
            // current is 1 after loadData, so a total of one page, or a reported total of 0, shows
            // the no-more footer at once.
            if (param.current >= data.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onBoozeMoreLoaded(ResponseEntity<PageEntity<BoozeEntity>> data) {
            // The page counter moves on only when a page really arrives. With 3 pages in total,
            // loading page 2 leaves current at 2, which is below 3, so the normal footer shows.
            // Loading page 3 gives 3 >= 3, which shows the toast and the no-more footer.
            param.current++;
            // Appends to the adapter's own list and then notifies it, rather than replacing the
            // items.
            adapter.getItems().addAll(data.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (param.current >= data.getResult().getPages()) {
                ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u4e86");
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // Stops the pull-to-refresh spinner as soon as a request starts.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Any message delivered to this handler reloads the list from page one; the message content is
     * ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadData(false);
        }
    };
}
