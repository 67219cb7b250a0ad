/*
 * Shows people near a point, paged, and lets a tap open that person's topics. initViews reads the
 * start point from the USER_INFO preferences, wires the views and builds the presenter with
 * callback. loadData and moveTo reset to page 1 and request around latitude and longitude, the
 * load-more listener asks for pageIndex plus one, and callback fills or extends the adapter.
 * pageIndex is the last page shown and only advances when a further page arrives.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.FocusEntity;
import com.aw.citycommunity.ui.activity.MyTopicActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.callback.CirclesCallback;
import app.adapter.RecommendFocusAdapter;
import app.base.BaseRefreshFragment;
import app.presenter.ItemListApi;
import app.presenter2.CirclePresenterImpl;
import app.util.ActivityNavigator;

/**
 * First page of the Found tab (遇见): people near a location, paged. It starts at the location
 * stored in USER_INFO; FoundFragment moves it to a place the user picks.
 */
public class MeetFragment extends BaseRefreshFragment {

    private XSwipeRefreshLayout refreshLayout;
    private XRecyclerView recyclerView;
    private TextView locationText;
    private RecommendFocusAdapter adapter;
    private ItemListApi presenter;
    private int pageIndex = 1;
    private String latitude;
    private String longitude;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_recommend_person, container, false);
    }

    @Override
    protected void initViews() {
        SharedPreferences preferences = getContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        // Without a stored value the point falls back to fixed default coordinates; both values
        // are kept as strings and passed on unchanged.
        latitude = preferences.getString("user_info_lat", "38.465839");
        longitude = preferences.getString("user_info_lng", "115.057407");

        presenter = new CirclePresenterImpl(this, callback);
        refreshLayout = (XSwipeRefreshLayout) findView(R.id.recommend_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.recommend_recycle_view);
        locationText = (TextView) findView(R.id.location_result);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.list_view_item_sapce)));
        adapter = new RecommendFocusAdapter(this, null, 2);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped person's user id goes to MyTopicActivity under circles_user_id.
                bundle.putString("circles_user_id", adapter.getItem(position).getUserId());
                ActivityNavigator.start(getContext(), MyTopicActivity.class, bundle);
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // pageIndex itself is left alone here and only moves in onFocusMoreLoaded once the
                // page arrives, so a lost reply leads to the same page being asked for again.
                presenter.loadItemSorted(latitude, longitude, ChatApplication.getInstance().getUser().getUserId(), pageIndex + 1, true);
            }
        });
    }

    @Override
    protected View getContentView() {
        return findView(R.id.activity_recommend_person);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData(false);
    }

    /**
     * Lists the people near the given point from page 1.
     */
    public void moveTo(double lat, double lng) {
        // String.valueOf gives the plain decimal form, so 38.5 becomes "38.5", which is also the
        // text locationText shows.
        latitude = String.valueOf(lat);
        longitude = String.valueOf(lng);
        // The refresh flag is false here, as on the first lazy load.
        loadData(false);
    }

    @Override
    protected void loadData(boolean refresh) {
        pageIndex = 1;
        // Shows the point as "lat, lng", for example "38.5, 115.0".
        locationText.setText(latitude + ", " + longitude);
        presenter.loadItemSorted(latitude, longitude, ChatApplication.getInstance().getUser().getUserId(), pageIndex, refresh);
    }

    CirclesCallback callback = new CirclesCallback() {
        @Override
        public void onFocusListLoaded(ResponseEntity<PageEntity<FocusEntity>> result) {
            adapter.setItems(result.getResult().getRecords());
            // For example, page 1 of 2 keeps the normal footer so more can load, and page 2 of 2
            // shows the no-more footer.
            if (pageIndex >= result.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onFocusMoreLoaded(ResponseEntity<PageEntity<FocusEntity>> result) {
            pageIndex++;
            // Appends the new people in place and redraws the whole list.
            adapter.getItems().addAll(result.getResult().getRecords());
            adapter.notifyDataSetChanged();
            if (pageIndex >= result.getResult().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onRequestStart() {
            // The pull-to-refresh spinner stops as soon as any request starts.
            refreshLayout.setRefreshing(false);
        }
    };
}
