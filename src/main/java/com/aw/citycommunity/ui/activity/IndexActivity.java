/*
 * Hosts the main screen. A bottom CompoundRadioGroup switches among fragments that share one
 * container. Each show method creates its fragment on first use, adds it once, hides every other
 * fragment and shows it, so the fragments keep their state. One shared action TextView changes its
 * label with the tab, and on click it opens the cart, the circle publish menu or the add-friend
 * screen. A daily prize badge is driven by a stored date, a server reply and an EventBus event.
 * The activity also checks for a new version at startup, reacts to a "conflict" intent, sends the
 * app to the background on a double back press, and passes activity results on to sharing, scan
 * handling and every fragment.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.AddFriendListActivity;
import com.aw.citycommunity.entity.PrizeLotteryEntity;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.aw.citycommunity.util.AppDialogs;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.CrashReportUtil;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.util.PreferenceHelper;
import com.aw.citycommunity.util.PreferenceUtil;
import com.aw.citycommunity.widget.CompoundRadioGroup;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.PhoneUtil;
import com.umeng.socialize.UMShareAPI;

import animation.PropertyAnimatorHelper;
import app.api.SimpleApi;
import app.api2.VersionApi;
import callback.PrizeCallback;
import app.util2.DateUtil;
import app.fragment.CirclesIndexFragment;
import app.fragment.FoundFragment;
import app.fragment.HomeFragment;
import app.fragment.NewsTabActivity;
import app.fragment.SelfCenterFragment;
import listener.SafeClickListener;
import com.aw.citycommunity.widget.floatingactionmenu.CircleActionMenu;
import app.net.ResponseCallback;
import app.presenter.PagedPresenter;
import app.presenter2.PrizePresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class IndexActivity extends BaseAppCompatActivity {
    /**
     * If the intent carries this extra, onResume removes it and switches to the self-center tab.
     * Because it is removed, the switch happens only once.
     */
    public static final String FLAG_ORDER_KEY = "flag_order";

    /**
     * An activity result with this request code and RESULT_OK is handled as a scan result.
     */
    private static final int REQUEST_SCAN = 3123;
    private FragmentManager fragmentManager;
    /**
     * Replaced on every tab switch, so it only ever holds the most recent transaction.
     */
    private FragmentTransaction fragmentTransaction;
    private HomeFragment homeFragment;
    private FoundFragment friendFragment;
    private SelfCenterFragment selfCenterFragment;
    private CirclesIndexFragment circlesFragment;
    /**
     * Although its type name ends in Activity, it is added to the container as a fragment by
     * showMainFragment.
     */
    private NewsTabActivity mainFragment;

    private int containerId;
    private CompoundRadioGroup navigationGroup;

    private PagedPresenter prizePresenter;

    private TextView multiStatusTv;
    private TextView prizeUnpaidTv;
    /**
     * Starts at zero, so the first back press is always more than 2000 ms after it and shows the
     * exit toast.
     */
    private long lastBackPressTime;
    private Toast exitToast;

    private View alphaView;
    private CircleActionMenu actionButtonMenu;

    /**
     * Set only when handleConflict starts the restart screen, and written to the saved state.
     */
    public boolean isConflict = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        if (getIntent().getBooleanExtra("conflict", false)) {
            handleConflict();
        }
        // Created once, so a quick second back press can cancel the same toast before leaving.
        exitToast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);

        CrashReportUtil.init(this, 0, null);

        // Needed for eventPrize to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().hasExtra(FLAG_ORDER_KEY)) {
            // Removing the extra keeps later resumes of the same intent from jumping to the
            // self-center tab again.
            getIntent().removeExtra(FLAG_ORDER_KEY);
            showSelfCenterTab();
        }
        // Hides the badge only when a logged-in user's stored "prize_date" equals today's
        // formatted date. Logged-out users always see it. Unlike initViews, this path never asks
        // the server.
        if (ChatApplication.getInstance().isLoggedIn()) {
            String prizeDate = PreferenceUtil.getInstance().getString("prize_date");
            String currentDate = DateUtil.formatDate(new Date());
            if (currentDate.equals(prizeDate)) {
                setPrizeVisible(false);
            } else {
                setPrizeVisible(true);
            }
        } else {
            setPrizeVisible(true);
        }
    }

    /**
     * GONE removes the badge from layout entirely instead of just making it invisible.
     */
    private void setPrizeVisible(boolean visible) {
        if (visible) {
            prizeUnpaidTv.setVisibility(View.VISIBLE);
        } else {
            prizeUnpaidTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initViews() {
        // Created before the prize check below, which may call submitItem on it.
        prizePresenter = new PrizePresenterImpl(this, prizeCallback);
        containerId = R.id.index_fragment_layout;
        multiStatusTv = (TextView) findViewById(R.id.multi_status_tv);
        prizeUnpaidTv = (TextView) findViewById(R.id.prize_unpaid_tv);
        navigationGroup = (CompoundRadioGroup) findViewById(R.id.index_compound_radio_group);
        alphaView = findViewById(R.id.alpha_view);

        // When the stored date is not today, the server is asked instead. The badge stays at its
        // layout default until prizeCallback sets it.
        if (ChatApplication.getInstance().isLoggedIn()) {
            String prizeDate = PreferenceUtil.getInstance().getString("prize_date");
            String currentDate = DateUtil.formatDate(new Date());
            if (currentDate.equals(prizeDate)) {
                setPrizeVisible(false);
            } else {
                prizePresenter.submitItem(ChatApplication.getInstance().getUser().getUserId());
            }
        } else {
            setPrizeVisible(true);
        }

        multiStatusTv.setOnClickListener(multiStatusClickListener);

        // The menu must be built before any touch, because dispatchTouchEvent calls
        // actionButtonMenu without a null check. showHomeTab then sets the starting label.
        initActionMenu();
        initNavigation();
        showHomeTab();
        checkVersion();
    }

    /**
     * Sends the current version name and "1". On success, the result is used as the download URL
     * for the update screen. Failures, errors and thrown exceptions are all ignored.
     */
    private void checkVersion() {
        SimpleApi api_MsgCount = new VersionApi();
        try {
            api_MsgCount.request(PhoneUtil.getVersionName(), "1", new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
                @Override
                public void onSuccess(ResponseEntity<String> data) {
                    openVersionUpdate(data.getResult(), data.getMessage());
                }

                @Override
                public void onFailure(ResponseEntity<String> failure) {
                }

                @Override
                public void onError(com.squareup.okhttp.Request request, Exception e) {
                }
            });
        } catch (Exception e) {
        }
    }

    private void openVersionUpdate(String url, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("url", url);
        ActivityNavigator.start(getContext(), VersionUpdateActivity.class, bundle);
    }

    /**
     * 设置导航栏
     */
    private void initNavigation() {
        // Maps each radio id to its show method. Other ids do nothing.
        navigationGroup.setOnCheckedChangeListener(new CompoundRadioGroup.CheckedChangeListener() {
            @Override
            public void onCheckedChanged2(CompoundRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.index_navbar_home_rl:
                        showHomeTab();
                        break;
                    case R.id.index_navbar_circles_rl:
                        showCirclesTab();
                        break;
                    case R.id.index_navbar_friend_rl:
                        showFriendTab();
                        break;
                    case R.id.index_navbar_selfcenter_rl:
                        showSelfCenterTab();
                        break;
                }
            }
        });
    }

    /**
     * 操作按钮点击事件
     */
    SafeClickListener multiStatusClickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.multi_status_tv:
                    handleActionButtonClick();
                    break;

            }
        }
    };

    /**
     * Builds five sub-buttons of the same size and fans them around the action TextView on an arc
     * from 200 to 340 degrees.
     */
    private void initActionMenu() {
        final ImageView toCaoView = new ImageView(this);
        final ImageView advertisingView = new ImageView(this);
        final ImageView sceneryView = new ImageView(this);
        final ImageView searchView = new ImageView(this);
        final ImageView otherView = new ImageView(this);

        toCaoView.setLayoutParams(createSubActionParams());
        advertisingView.setLayoutParams(createSubActionParams());
        sceneryView.setLayoutParams(createSubActionParams());
        searchView.setLayoutParams(createSubActionParams());
        otherView.setLayoutParams(createSubActionParams());

        toCaoView.setImageDrawable(getResources().getDrawable(R.mipmap.circle_to_cao));
        advertisingView.setImageDrawable(getResources().getDrawable(R.mipmap.circle_advertising));
        sceneryView.setImageDrawable(getResources().getDrawable(R.mipmap.circle_scenery));
        searchView.setImageDrawable(getResources().getDrawable(R.mipmap.circle_search));
        otherView.setImageDrawable(getResources().getDrawable(R.mipmap.circle_other));

        actionButtonMenu = new CircleActionMenu.Builder(this)
                .addItem(toCaoView)
                .addItem(advertisingView)
                .addItem(sceneryView)
                .addItem(searchView)
                .addItem(otherView)
                .attachTo(multiStatusTv)
                .setStartAngle(200)
                .setEndAngle(340)
                .build();

        // While the menu is open, the label reads "取消" and alphaView fades to full opacity.
        // Closing it restores the publish label and fades alphaView out.
        actionButtonMenu.setStateChangeListener(new CircleActionMenu.StateChangeListener() {
            @Override
            public void onMenuOpened(CircleActionMenu buildingCircleMenu) {
                multiStatusTv.setText("取消");
                PropertyAnimatorHelper.ofFloat(alphaView, "alpha", 1).start();
            }

            @Override
            public void onMenuClosed(CircleActionMenu buildingCircleMenu) {
                multiStatusTv.setText(R.string.circle_publish);
                PropertyAnimatorHelper.ofFloat(alphaView, "alpha", 0).start();
            }
        });

        actionButtonMenu.setItemClickListener(new CircleActionMenu.ItemClickListener() {
            @Override
            public void onClick(View view, int index) {
                Bundle bundle = new Bundle();
                // The index the menu reports for the tapped item is passed on as "circle_type" to
                // the publish screen.
                bundle.putInt("circle_type", index);
                ActivityNavigator.start(IndexActivity.this, CirclesPublishActivity.class, bundle);
            }
        });
    }

    private ViewGroup.LayoutParams createSubActionParams() {
        // The size comes from a dimension resource, so each button is a square of that many
        // pixels.
        final int btnParamSize = getResources().getDimensionPixelSize(R.dimen.sub_action_button_size);
        return new ViewGroup.LayoutParams(btnParamSize, btnParamSize);
    }

    /**
     * 操作栏按钮点击事件
     */
    private void handleActionButtonClick() {
        // The action depends on the selected tab, and each one first requires BizUtils.isLoggedIn.
        // Home and self-center share the cart action.
        switch (navigationGroup.getCheckedRadioButtonId()) {
            case R.id.index_navbar_home_rl:
            case R.id.index_navbar_selfcenter_rl:
                if (BizUtils.isLoggedIn(this)) ActivityNavigator.start(this, ShoppingCartActivity.class);
                break;
            case R.id.index_navbar_circles_rl:
                if (BizUtils.isLoggedIn(this)) actionButtonMenu.open();
                break;
            case R.id.index_navbar_friend_rl:
                if (BizUtils.isLoggedIn(this)) ActivityNavigator.start(this, AddFriendListActivity.class);
                break;
        }
    }

    /**
     * Shows the NewsTabActivity fragment. No navigation tab selects it; it is reached only through
     * this public method.
     */
    public void applyTransitionAnim() {
        showMainFragment();
    }

    api.listener.PrizeCallback prizeCallback = new PrizeCallback() {
        @Override
        public void onPrizeExtraResult(ResponseEntity<String> data) {
            super.onPrizeExtraResult(data);
            // A result of "1" hides the badge, and any other value shows it.
            if ("1".equals(data.getResult())) {
                setPrizeVisible(false);
            } else {
                setPrizeVisible(true);
            }
        }
    };

    /**
     * The tag must match the one the poster uses. Any lottery event hides the badge, whatever the
     * entity holds.
     */
    @Subscriber(tag = "PrizePresenterImpl_prize_lottery")
    public void eventPrize(PrizeLotteryEntity entity) {
        setPrizeVisible(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isConflict", isConflict);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("conflict", false)) {
            handleConflict();
        }
    }

    /**
     * Does nothing while finishing. Exceptions are swallowed, and isConflict is set only if
     * starting the restart screen did not throw.
     */
    private void handleConflict() {
        if (!isFinishing()) {
            try {
                AppDialogs.startRestartActivity();
                isConflict = true;
            } catch (Exception e) {

            }
        }
    }

    private void showHomeTab() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            // On first use, the new fragment is added and then hidden and shown in the same
            // transaction. The operations run in order, so it ends up visible.
            fragmentTransaction.add(containerId, homeFragment);
        }
        hideAllFragments(fragmentTransaction);
        fragmentTransaction.show(homeFragment);
        fragmentTransaction.commit();
        multiStatusTv.setText("购物车");
        // Size 12 is set only for home and self-center. The circles and friend tabs change only
        // the text, so the last size set stays in effect.
        multiStatusTv.setTextSize(12);
    }

    private void showMainFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (mainFragment == null) {
            mainFragment = new NewsTabActivity();
            fragmentTransaction.add(containerId, mainFragment);
        }
        hideAllFragments(fragmentTransaction);
        fragmentTransaction.show(mainFragment);
        fragmentTransaction.commit();
    }

    private void showCirclesTab() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (circlesFragment == null) {
            circlesFragment = new CirclesIndexFragment();
            fragmentTransaction.add(containerId, circlesFragment);
        }
        hideAllFragments(fragmentTransaction);
        fragmentTransaction.show(circlesFragment);
        fragmentTransaction.commit();
        multiStatusTv.setText(R.string.circle_publish);
    }

    /**
     * Its only effect is to store the "circle_indicate" flag as true the first time it is found
     * false.
     */
    public void initCircleIndicator() {
        PreferenceHelper helper = PreferenceHelper.getInstance(this);
        boolean indicated = helper.getBoolean("circle_indicate", false);
        if (!indicated) {
            helper.putBooleanAndCommit("circle_indicate", true, true);
        }
    }

    private void showSelfCenterTab() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (selfCenterFragment == null) {
            selfCenterFragment = new SelfCenterFragment();
            fragmentTransaction.add(containerId, selfCenterFragment);
        }
        hideAllFragments(fragmentTransaction);
        fragmentTransaction.show(selfCenterFragment);
        fragmentTransaction.commit();
        multiStatusTv.setText("购物车");
        multiStatusTv.setTextSize(12);
    }

    private void showFriendTab() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (friendFragment == null) {
            friendFragment = new FoundFragment();
            fragmentTransaction.add(containerId, friendFragment);
        }
        hideAllFragments(fragmentTransaction);
        fragmentTransaction.show(friendFragment);
        fragmentTransaction.commit();
        multiStatusTv.setText("搜索");
    }

    /**
     * Skips fragments not created yet, since each one is made lazily by its show method.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) transaction.hide(homeFragment);
        if (mainFragment != null) transaction.hide(mainFragment);
        if (circlesFragment != null) transaction.hide(circlesFragment);
        if (selfCenterFragment != null) transaction.hide(selfCenterFragment);
        if (friendFragment != null) transaction.hide(friendFragment);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms move the task to the back instead of finishing. Presses
            // at 0 and 1500 ms leave; presses at 0 and 2500 ms just show the toast again and
            // restart the timer. Before leaving, the method pauses 500 ms.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                exitToast.show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitToast.cancel();
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                moveTaskToBack(true);
            }
            // Every back press is consumed, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // any touch closes an open action menu first
        if (actionButtonMenu.isOpen()) {
            actionButtonMenu.close(actionButtonMenu.isAnimated());
        }
        // The circles fragment's own floating menu is closed too. The touch is still dispatched as
        // usual, not consumed.
        if (circlesFragment != null) {
            if (circlesFragment.getFloatingMenu().isOpen()) {
                circlesFragment.getFloatingMenu().close(circlesFragment.getFloatingMenu().isAnimated());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            // A missing "result_type" defaults to 2, which is treated as a failed scan.
            int type = data.getIntExtra("result_type", 2);
            if (type == 2) {
                ToastUtil.showToast(getString(R.string.scan_failed));
            } else {
                String content = data.getStringExtra("result_string");
                PageNavigator.handleScanResult(getContext(), content);
            }
        }

        // Every result is also passed to each fragment the support manager holds, so fragments
        // that start activities through the activity still get their results.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }
}
