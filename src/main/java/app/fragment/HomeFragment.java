/*
 * Drives the home screen: a pull-to-refresh two-column grid of recommended goods under a header
 * that holds an image banner and service shortcuts, plus a floating check-in button and a message
 * icon. initViews creates three presenters with their callbacks and builds the grid and header,
 * and onPostInit triggers the first load. Each callback writes its result straight into the
 * banner, the adapter or the check-in state. onResume and two event-bus tags refresh the message
 * icon from stored counts and decide whether the check-in button shows. The button's visibility
 * flag is shared with a scroll listener that hides it during scrolling and shows it again when
 * scrolling stops.
 */
package app.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.ScanActivity;
import com.aw.citycommunity.dialog.AttendanceDialog;
import com.aw.citycommunity.entity.AttendanceEntity;
import com.aw.citycommunity.entity.BannerEntity;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.HomeNewsEntity;
import com.aw.citycommunity.ui.activity.BoozeActivity;
import com.aw.citycommunity.ui.activity.CarpoolActivity;
import com.aw.citycommunity.ui.activity.DatingActivity;
import com.aw.citycommunity.ui.activity.GoodsActivity;
import com.aw.citycommunity.ui.activity.HotelActivity;
import com.aw.citycommunity.ui.activity.MessageActivity;
import com.aw.citycommunity.ui.activity.MyScoreActivity;
import com.aw.citycommunity.ui.activity.PlantletActivity;
import com.aw.citycommunity.ui.activity.PositionAndRecruitActivity;
import com.aw.citycommunity.ui.activity.RentActivity;
import com.aw.citycommunity.ui.activity.SearchGoodsActivity;
import com.aw.citycommunity.ui.activity.SecondActivity;
import com.aw.citycommunity.ui.activity.SecondGoodsActivity;
import com.aw.citycommunity.ui.activity.ServiceAllActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.util.PreferenceUtil;
import com.aw.citycommunity.widget.banner.RoundCornerIndicaor;
import com.aw.citycommunity.widget.banner.SimpleImageBanner;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.adapter.FirstGoodsAdapter;
import animation.HideAnimator;
import animation.ShowAnimator;
import animation.ViewAnimator;
import app.base.BaseFragment;
import api.callback.GoodsCallback;
import api.callback.NewsCallback;
import callback.ScoreExchangeCallback;
import app.util2.DateUtil;
import ui.decoration.EdgeSpacingDecoration;
import listener.ItemClickListener;
import listener.SafeClickListener;
import app.util.ActivityNavigator;
import permission.PermissionChecker;
import permission.PermissionNames;
import app.presenter.ConfigApi;
import app.presenter.ExchangeApi;
import app.presenter.GoodsApi;
import app.presenter2.GoodsPresenter;
import app.presenter2.NewsPresenter;
import app.presenter2.ScorePresenterImpl;

/**
 * The fragment is its own refresh listener, so a swipe-down lands in onRefresh, which reloads with
 * the flag set to true.
 */
public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private ImageView msgImage;
    private SimpleImageBanner banner;
    private View headerView;
    private FirstGoodsAdapter goodsAdapter;
    private XSwipeRefreshLayout swipeRefreshLayout;
    private XRecyclerView recyclerView;
    private RelativeLayout hotelLayout;
    private RelativeLayout positionLayout;
    private RelativeLayout boozeLayout;
    private RelativeLayout carpoolLayout;
    private RelativeLayout secondGoodsLayout;
    private ImageView attendanceImage; // 签到
    /**
     * Set to true when the hide animation starts and cleared only when scrolling goes idle, so one
     * drag-then-settle gesture starts hiding at most once.
     */
    private boolean isAnimating;// 动画是否正在执行
    /**
     * Gates the scroll listener: while false, scroll state changes never animate the button. It is
     * written by setAttendanceBadge and by a successful check-in.
     */
    private boolean attendanceVisible;// 签到按钮是否可见
    /**
     * There is one shared instance of each animator, and its target is set to attendanceImage
     * again before every start.
     */
    private ViewAnimator showAnimator;// 签到按钮展示动画
    private ViewAnimator hideAnimator;// 签到按钮隐藏动画
    /**
     * These are created in initViews, and onResume, loadData and the click listener all
     * dereference them, so none of those may run before it.
     */
    private ConfigApi homePresenter;
    private GoodsApi goodsPresenter;
    private ExchangeApi attendancePresenter;

    /**
     * Registers for the event-bus tags handled by eventMsg and eventCarMes. The matching
     * unregister is in onDestroy, so the subscription spans the whole fragment lifetime rather
     * than each view.
     */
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

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.index_fragment, container, false);
    }

    /**
     * Runs on each return to the screen. For a logged-in user it refreshes the message icon, then
     * hides the check-in button without a request when the stored attendance_date equals today's
     * formatted date; otherwise it asks the server, whose reply lands in onAttendanceResult.
     * Logged-out users always get the button shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 更新签到信息
        if (ChatApplication.getInstance().isLoggedIn()) {
            tryLazyLoad();
            String date = PreferenceUtil.getInstance().getString("attendance_date");
            if (DateUtil.formatDate(new Date()).equals(date)) {
                setAttendanceBadge(false);
            } else {
                attendancePresenter.checkUserSigned(ChatApplication.getInstance().getUser().getUserId());
            }
        } else {
            setAttendanceBadge(true);
        }
    }

    /**
     * Keeps attendanceVisible and the view's visibility in step. GONE rather than INVISIBLE also
     * frees the button's space.
     */
    private void setAttendanceBadge(boolean isShow) {
        if (isShow) {
            attendanceVisible = true;
            attendanceImage.setVisibility(View.VISIBLE);
        } else {
            attendanceVisible = false;
            attendanceImage.setVisibility(View.GONE);
        }
    }

    /**
     * The int payload is ignored; any post on either tag just re-reads the stored unread counts.
     */
    @Subscriber(tag = "JPushReceiver_about_me")
    public void eventMsg(int temp) {
        tryLazyLoad();
    }

    @Subscriber(tag = "JPushReceiver_car")
    public void eventCarMes(int temp) {
        tryLazyLoad();
    }

    /**
     * Shows the dotted message icon when the stored "comment" and "mes_car" counts sum above zero:
     * 0 + 2 gives the dot, 0 + 0 the plain icon. For logged-out users the icon is left as it is.
     * Needs msgImage, which bindServiceViews binds.
     */
    private void tryLazyLoad() {
        if (ChatApplication.getInstance().isLoggedIn()) {
            if (PreferenceHelper.getInstance(getContext()).getInt("comment") + PreferenceHelper.getInstance(getContext()).getInt("mes_car") > 0) {
                msgImage.setImageResource(R.mipmap.index_msg_point);
            } else {
                msgImage.setImageResource(R.mipmap.index_msg);
            }
        }
    }

    /**
     * Order matters here: the animators must exist before initListeners attaches to hideAnimator,
     * the presenters before any load, and headerView before both bindServiceViews and the
     * measurement that places the check-in button.
     */
    @Override
    protected void initViews() {
        // 启用动画
        showAnimator = new ShowAnimator();
        hideAnimator = new HideAnimator();
        showAnimator.setDuration(100);
        hideAnimator.setDuration(100);
        // presenters
        homePresenter = new NewsPresenter(this, newsCallback);
        goodsPresenter = new GoodsPresenter(this, goodsCallback);
        attendancePresenter = new ScorePresenterImpl(this, attendanceCallback);
        // views
        headerView = View.inflate(context, R.layout.index_fragment_header_view, null);
        // The adapter starts with null items; goodsCallback fills it later.
        goodsAdapter = new FirstGoodsAdapter(getActivity(), null);
        attendanceImage = (ImageView) findView(R.id.attendance_img);
        swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (XRecyclerView) findView(R.id.index_recycle_view);
        // Load-more is off, so the list only reloads through pull-to-refresh.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(DensityUtil.dp2px(getContext(), 4), 2));
        recyclerView.addHeaderView(headerView);
        recyclerView.setAdapter(goodsAdapter);
        // listeners
        attendanceImage.setOnClickListener(clickListener);
        initListeners();
        bindServiceViews();

        // 重新调整签到按钮的位置
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs of size 0 let the detached header report its natural height before it
        // is laid out in the list.
        headerView.measure(w, h);
        int headViewHight = headerView.getMeasuredHeight();
        int disTab = getResources().getDimensionPixelSize(
                R.dimen.title_height);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) attendanceImage
                .getLayoutParams();
        // Places the button so that it overlaps the bottom of the header by 30dp, shifted down by
        // the title bar height. For example, a 600px header, 30dp = 60px at density 2 and a 96px
        // title give a top margin of 636px. The cast requires the button's parent to use margin
        // layout params.
        layoutParams.topMargin = headViewHight - DensityUtil.dp2px(getContext(), 30) + disTab;
        attendanceImage.setLayoutParams(layoutParams);
    }

    private void initListeners() {
        // Only the start is observed; isAnimating is not cleared when the animation ends, only by
        // the idle branch below.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                super.onAnimationStart(animation);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While the button is hidden, scroll states change nothing.
                if (attendanceVisible) {
                    switch (newState) {
                        // Scrolling stopped: the guard is reset and the show animation plays, even
                        // if no hide animation ran before it.
                        case RecyclerView.SCROLL_STATE_IDLE:
                            isAnimating = false;
                            showAnimator.setTarget(attendanceImage);
                            showAnimator.start();
                            break;
                        // Dragging and settling both hide, but only if no hide has started since
                        // the last idle, so a fling that moves from dragging to settling does not
                        // restart the animation.
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            if (!isAnimating) {
                                hideAnimator.setTarget(attendanceImage);
                                hideAnimator.start();
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            if (!isAnimating) {
                                hideAnimator.setTarget(attendanceImage);
                                hideAnimator.start();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        goodsAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list header, so item positions are shifted by one: a tap at
                // position 3 opens the category of adapter item 2.
                if (position != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", goodsAdapter.getItem(position - 1).getCategoryId());
                    bundle.putString("category_name", goodsAdapter.getItem(position - 1).getCategoryName());
                    ActivityNavigator.startActivity(getActivity(), GoodsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * The service shortcuts are looked up inside headerView, which is not part of the fragment's
     * own layout, while the message, QR and search views come from the fragment layout through
     * findView. They all share clickListener, which switches on the view id.
     */
    private void bindServiceViews() {
        hotelLayout = (RelativeLayout) headerView.findViewById(R.id.index_service_hotel_rl);
        positionLayout = (RelativeLayout) headerView.findViewById(R.id.index_service_position_rl);
        boozeLayout = (RelativeLayout) headerView.findViewById(R.id.index_service_boozer_rl);
        carpoolLayout = (RelativeLayout) headerView.findViewById(R.id.index_service_car_pool_rl);
        secondGoodsLayout = (RelativeLayout) headerView.findViewById(R.id.index_service_useless_rl);
        msgImage = (ImageView) findView(R.id.msg_img);
        // click listener
        hotelLayout.setOnClickListener(clickListener);
        positionLayout.setOnClickListener(clickListener);
        boozeLayout.setOnClickListener(clickListener);
        carpoolLayout.setOnClickListener(clickListener);
        secondGoodsLayout.setOnClickListener(clickListener);
        headerView.findViewById(R.id.index_service_dating_rl).setOnClickListener(clickListener);
        headerView.findViewById(R.id.index_service_plantlet_rl).setOnClickListener(clickListener);
        headerView.findViewById(R.id.index_service_second_house_rl).setOnClickListener(clickListener);
        headerView.findViewById(R.id.index_service_rent_house_rl).setOnClickListener(clickListener);
        headerView.findViewById(R.id.index_service_all_rl).setOnClickListener(clickListener);
        findView(R.id.qr_code_img).setOnClickListener(clickListener);
        findView(R.id.search_tv).setOnClickListener(clickListener);
        msgImage.setOnClickListener(clickListener);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // The first load passes false; pull-to-refresh passes true.
        loadData(false);
    }

    NewsCallback newsCallback = new NewsCallback() {
        @Override
        public void onHomeNewsLoaded(ResponseEntity<HomeNewsEntity> data) {
            swipeRefreshLayout.setRefreshing(false);
            showBanner(data.getResult().getBannerList());
        }

        @Override
        public void onRequestStart() {
            // Both request-start hooks clear the refresh spinner.
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    GoodsCallback goodsCallback = new GoodsCallback() {
        @Override
        public void onGoodsRecommendLoaded(ResponseEntity<List<GoodsEntity>> entity) {
            super.onGoodsRecommendLoaded(entity);
            // Hands the whole result list to the adapter through setItems.
            goodsAdapter.setItems(entity.getResult());
        }

        @Override
        public void onRequestStart() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };
    /*
     * Section: Attendance
     */
    ScoreExchangeCallback attendanceCallback = new ScoreExchangeCallback() {
        // Reply to a check-in tap: it hides the button directly and shows a dialog with the score
        // from the result.
        @Override
        public void onAttendanceLoaded(ResponseEntity<AttendanceEntity> data) {
            super.onAttendanceLoaded(data);
            attendanceImage.setVisibility(View.GONE);
            attendanceVisible = false;
            AttendanceDialog attendanceDialog = new AttendanceDialog(getContext(), data.getResult().getScore());
            attendanceDialog.show();
        }

        // Reply to the check made in onResume: "1" hides the button, and any other value, null
        // included, shows it.
        @Override
        public void onAttendanceResult(ResponseEntity<String> data) {
            super.onAttendanceResult(data);
            if ("1".equals(data.getResult())) {
                setAttendanceBadge(false);
            } else {
                setAttendanceBadge(true);
            }
        }
    };

    /**
     * A single listener serves every clickable view, dispatched by id; ids not listed fall through
     * with no action.
     */
    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.qr_code_img:
                    // Without camera permission this only fires the permission request, so this
                    // tap opens no scanner.
                    if (checkCameraPermission()) {
                        // IndexActivity reads the scan result under REQUEST_SCAN (3123).
                        ActivityNavigator.startActivityForResult(getActivity(), ScanActivity.class, 3123);
                    }
                    break;
                case R.id.search_tv:
                    ActivityNavigator.startActivity(getActivity(), SearchGoodsActivity.class);
                    break;
                case R.id.msg_img:
                    // Messages and check-in both call BizUtils.isLoggedIn first and do nothing
                    // here when it returns false.
                    if (BizUtils.isLoggedIn(getActivity())) {
                        ActivityNavigator.startActivity(getContext(), MessageActivity.class);
                    }
                    break;
                case R.id.attendance_img:
                    if (BizUtils.isLoggedIn(getActivity())) {
                        // The reply arrives in attendanceCallback.onAttendanceLoaded.
                        attendancePresenter.insertScoreRecord(ChatApplication.getInstance().getUser().getUserId());
                    }
                    break;
                case R.id.index_service_hotel_rl:
                    ActivityNavigator.startActivity(getContext(), HotelActivity.class);
                    break;
                case R.id.index_service_boozer_rl:
                    ActivityNavigator.startActivity(getContext(), BoozeActivity.class);
                    break;
                case R.id.index_service_position_rl:
                    ActivityNavigator.startActivity(getContext(), PositionAndRecruitActivity.class);
                    break;
                case R.id.index_service_car_pool_rl:
                    ActivityNavigator.startActivity(getContext(), CarpoolActivity.class);
                    break;
                case R.id.index_service_useless_rl:
                    ActivityNavigator.startActivity(getContext(), SecondGoodsActivity.class);
                    break;
                case R.id.index_service_dating_rl:
                    ActivityNavigator.startActivity(getContext(), DatingActivity.class);
                    break;
                case R.id.index_service_plantlet_rl:
                    ActivityNavigator.startActivity(getContext(), PlantletActivity.class);
                    break;
                case R.id.index_service_second_house_rl:
                    ActivityNavigator.startActivity(getContext(), SecondActivity.class);
                    break;
                case R.id.index_service_rent_house_rl:
                    ActivityNavigator.startActivity(getContext(), RentActivity.class);
                    break;
                case R.id.index_service_all_rl:
                    ActivityNavigator.startActivity(getContext(), ServiceAllActivity.class);
                    break;
            }
        }
    };

    /**
     * Requests the banner data from the news presenter and the recommendations from the goods
     * presenter; falg is passed only to the goods request.
     */
    private void loadData(boolean falg) {
        homePresenter.setConfigFlag(1, true);
        goodsPresenter.setGoodsEnabled(falg);
    }

    /**
     * Returns early on a null or empty list, which leaves any banner already shown in place.
     * Otherwise it collects image URLs in list order, so banner page n maps to listDate entry n,
     * which the click handler relies on.
     */
    private void showBanner(final List<BannerEntity> listDate) {
        if (listDate == null || listDate.size() == 0) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (int x = 0; x < listDate.size(); x++) {
            urls.add(listDate.get(x).getImage());
        }
        banner = (SimpleImageBanner) headerView.findViewById(R.id.banner);
        banner.setSource(urls).startScroll();
        RoundCornerIndicaor indicaorCircle = (RoundCornerIndicaor) headerView.findViewById(R.id.indicator_circle);
        // The indicator gets the same page count as the banner source.
        indicaorCircle.setViewPager(banner.getViewPager(), listDate.size());
        banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // Only entries whose url field equals "3" react to taps, and only for a logged-in
                // user; all other entries do nothing.
                if ("3".equals(listDate.get(position).getUrl())) {
                    if (!BizUtils.isLoggedIn(getActivity())) {
                        return;
                    }
                    ActivityNavigator.startActivity(getContext(), MyScoreActivity.class);
                }
            }
        });
    }

    /**
     * Returns true when the camera permission is already held. Otherwise it starts a permission
     * request with code 4 and returns false.
     */
    private boolean checkCameraPermission() {
        PermissionChecker checker = new PermissionChecker(getActivity());
        if (checker.lacksPermissions(PermissionNames.CAMERA)) {
            PermissionGen.with(getActivity())
                    .addRequestCode(4)
                    .permissions(PermissionNames.CAMERA)
                    .request();
            return false;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    protected View getContentView() {
        return findView(R.id.swipe_refresh_layout);
    }

    /**
     * Both retry actions reload with false, the same argument as the first load.
     */
    @Override
    public void showCustom() {
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData(false);
            }
        });
    }

    @Override
    public void showLoading(String msg) {
        super.showError(msg, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData(false);
            }
        });
    }
}
