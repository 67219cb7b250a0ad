/*
 * Shows a hotel's reviews as a paged list whose header summarizes the overall score and four
 * sub-scores. initViews reads the sort type and hotel id from the arguments, builds the list and
 * header, and creates a presenter that reports back through callback. Lazy load, swipe refresh and
 * the retry and empty-view listeners request page 1, while load-more requests page + 1. The
 * callback then replaces or appends records, rebinds the header on a full load, and picks the
 * footer by comparing page with the server's page count. page is the only paging state, and it
 * advances only when a further page arrives.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseFragment;
import listener.SafeClickListener;
import app.presenter.HotelApi;
import app.presenter2.HotelPresenter;
import app.adapter.HotelCommentAdapter;
import app.util.ToastUtil;
import api.listener.HotelCallback;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelCommentEntity;
import com.aw.citycommunity.entity.HotelCommentUtilEntity;
import com.aw.citycommunity.widget.DividerItemDecoration;
import com.aw.citycommunity.widget.MyProgressBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

/**
 * <B>描述: 酒店评论列表fragment </B>
 */

public class HotelCommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Argument key for the sort type sent with every request; the hotel id is read under a
     * separate literal key.
     */
    public static final String SORT_TYPE_KEY = "commenti_sort_type";

    /**
     * One-based page number. It is reset to 1 for a fresh load and advanced when a load-more page
     * arrives, so the callbacks always compare the page just loaded.
     */
    private int page = 1;

    private String sortType;

    private String hotelId;

    private XSwipeRefreshLayout refreshLayout;

    private XRecyclerView recyclerView;
    private HotelCommentAdapter adapter;

    private HotelApi presenter;

    private SimpleRatingBar scoreRatingBar;
    private TextView totalScoreText;
    private MyProgressBar serviceProgress;
    private MyProgressBar locationProgress;
    private MyProgressBar deviceProgress;
    private MyProgressBar clearProgress;
    private TextView serviceText;
    private TextView locationText;
    private TextView deviceText;
    private TextView clearText;


    private View headerView;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_comment, container, false);
    }

    @Override
    protected void initViews() {
        // Inflated without a parent so it can be handed to the recycler as a header view; the
        // score widgets below are looked up from it, not from the fragment layout.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_comment_header_view, null);

        sortType = getArguments().getString(SORT_TYPE_KEY);
        hotelId = getArguments().getString("comment_hotel_id");


        // The presenter must exist before any load is triggered, since lazy load, refresh and
        // load-more all call it.
        presenter = new HotelPresenter(this, callback);

        refreshLayout = (XSwipeRefreshLayout) findView(R.id.hotel_comment_refresh_layout);
        recyclerView = (XRecyclerView) findView(R.id.hotel_comment_recycle_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1, 3, getResources().getColor(R.color.line)));

        adapter = new HotelCommentAdapter(getContext(), null);

        refreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addHeaderView(headerView);

        scoreRatingBar = (SimpleRatingBar) headerView.findViewById(R.id.hotel_header_total_score_rate);
        totalScoreText = (TextView) headerView.findViewById(R.id.hotel_header_total_score_tv);

        serviceProgress = (MyProgressBar) headerView.findViewById(R.id.progress_service);
        locationProgress = (MyProgressBar) headerView.findViewById(R.id.progress_location);
        deviceProgress = (MyProgressBar) headerView.findViewById(R.id.progress_device);
        clearProgress = (MyProgressBar) headerView.findViewById(R.id.progress_clear);

        serviceText = (TextView) headerView.findViewById(R.id.hotel_header_service_tv);
        locationText = (TextView) headerView.findViewById(R.id.hotel_header_location_tv);
        deviceText = (TextView) headerView.findViewById(R.id.hotel_header_device_tv);
        clearText = (TextView) headerView.findViewById(R.id.hotel_header_clear_tv);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Requests the page after the last one received without changing page;
                // onHotelCommentMoreLoaded advances it only when results arrive, so a request that
                // never reports back leaves page as it was.
                presenter.searchHotels(page + 1, sortType, hotelId, true);
            }
        });
    }

    @Override
    protected View getContentView() {
        return findView(R.id.hotel_comment_refresh_layout);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        tryLazyLoad();
    }

    /**
     * Resets paging to page 1 and reloads; the retry and empty-view click handlers also use it, so
     * they restart from the beginning.
     */
    private void tryLazyLoad() {
        page = 1;
        presenter.searchHotels(page, sortType, hotelId, false);
    }

    @Override
    public void onRefresh() {
        // Same as tryLazyLoad except that it passes true as the last argument.
        page = 1;
        presenter.searchHotels(page, sortType, hotelId, true);
    }


    @Override
    public void showLoading(String message) {
        // Shows an error view with a fixed message rather than a loading indicator; tapping it
        // reloads page 1.
        showError("暂无数据", new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                tryLazyLoad();
            }
        });
    }

    @Override
    public void showCustom() {
        // Tapping the empty view reloads from page 1.
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                tryLazyLoad();
            }
        });
    }

    HotelCallback callback = new api.callback.HotelCallback() {

        @Override
        public void onRequestStart() {
            // Stops the swipe spinner as soon as a request begins.
            refreshLayout.setRefreshing(false);
        }


        @Override
        public void onHotelCommentUtilLoaded(ResponseEntity<HotelCommentUtilEntity> responseEntity) {
            refreshLayout.setRefreshing(false);
            // The summary is kept in a field as well as being bound to the header.
            hotelComment = responseEntity.getResult().getHotelComment();
            adapter.setItems(responseEntity.getResult().getHotelPage().getRecords());
            bindHeader(hotelComment);
            // Example: with page 1 and a page count of 1 the no-more footer shows; with a page
            // count of 3 the normal footer stays, so load-more can fire.
            if (page >= responseEntity.getResult().getHotelPage().getPages()) {
                recyclerView.showNoMoreFooter();
            } else {
                recyclerView.showNormalFooter();
            }
        }

        @Override
        public void onHotelCommentMoreLoaded(ResponseEntity<HotelCommentUtilEntity> responseEntity) {
            // page is advanced before the comparison, so it names the page just appended. Example:
            // with 3 pages, page goes from 1 to 2 and keeps the normal footer, then from 2 to 3,
            // which shows a toast and the no-more footer.
            page++;
            // Appends to the adapter's own list and then notifies, instead of replacing the items,
            // so earlier pages stay on screen.
            adapter.getItems().addAll(responseEntity.getResult().getHotelPage().getRecords());
            adapter.notifyDataSetChanged();
            if (page >= responseEntity.getResult().getHotelPage().getPages()) {
                ToastUtil.showToast("没有更多了");
                recyclerView.showNoMoreFooter();
            } else {

                recyclerView.showNormalFooter();
            }
        }

    };

    /**
     * Summary entity from the most recent full load.
     */
    private HotelCommentEntity hotelComment;

    /**
     * Fills the header: the overall score as text and as a rating, and each sub-score as text with
     * a suffix plus a bar through scoreToProgress. Each getter's value is first turned into text
     * by concatenation and then parsed back as a float.
     */
    private void bindHeader(HotelCommentEntity entity) {
        totalScoreText.setText(entity.getScore() + "");
        scoreRatingBar.setRating(Float.parseFloat(entity.getScore() + ""));

        serviceText.setText(entity.getServiceScore() + "分");
        serviceProgress.setProgress(scoreToProgress(entity.getServiceScore() + ""));
        locationText.setText(entity.getLocationScore() + "分");
        locationProgress.setProgress(scoreToProgress(entity.getLocationScore() + ""));
        deviceText.setText(entity.getFacilityScore() + "分");
        deviceProgress.setProgress(scoreToProgress(entity.getFacilityScore() + ""));
        clearText.setText(entity.getHealthScore() + "分");
        clearProgress.setProgress(scoreToProgress(entity.getHealthScore() + ""));
    }

    /**
     * Maps a score on a 0–5 scale to a 0–100 percentage, truncating toward zero. Example: "4.5"
     * gives 4.5 / 5 * 100 = 90; "4.37" gives 87.4, which the cast turns into 87.
     */
    private int scoreToProgress(String score) {
        return (int) ((Float.parseFloat(score) / 5) * 100);
    }

}
