/*
 * Serves as the hub for the user's own posts: each row opens the screen for one kind of post, and
 * a data-bound view shows counts. On create it binds the content view, attaches one shared click
 * listener to every row, then makes a presenter request with the user id. The one callback
 * handled, onPubCountLoaded, pushes its result into the binding. The click listener picks the
 * screen by view id and, for screens that serve two kinds, adds a "type" extra that decides which
 * kind they show.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.PubCountEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;

import app.databinding.MyPubBinding;

import api.callback.UserCenterCallback;

import listener.SafeClickListener;

import app.presenter2.UserPresenterImpl;

import app.presenter.UserApi;

import app.util.ActivityNavigator;

/**
 * 我的发布信息
 */
public class MyPubActivity extends TitleActivity {

    /**
     * Kept only to attach the shared click listener; the dating and plantlet rows get it without
     * fields.
     */
    private RelativeLayout findJobLayout, sendJobLayout, sellHouseLayout, buyHouseLayout,
            rentHouseLayout, wantRentHouseLayout, findCarLayout, findPersonLayout, uselessLayout;

    MyPubBinding viewModel;
    UserApi presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_pub, "我的发布");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        // callback is a field initializer, so it exists before the presenter gets it.
        presenter = new UserPresenterImpl(this, callback);
        // Binding must come before the request at the end of this method, because the callback
        // writes into viewModel.
        viewModel = DataBindingUtil.bind(getContentView());
        findJobLayout = (RelativeLayout) findViewById(R.id.my_pub_find_job_rl);
        sendJobLayout = (RelativeLayout) findViewById(R.id.my_pub_send_job_rl);
        sellHouseLayout = (RelativeLayout) findViewById(R.id.my_pub_sell_house_rl);
        buyHouseLayout = (RelativeLayout) findViewById(R.id.my_pub_buy_house_rl);
        rentHouseLayout = (RelativeLayout) findViewById(R.id.my_pub_rent_house_rl);
        wantRentHouseLayout = (RelativeLayout) findViewById(R.id.my_pub_want_rent_house_rl);
        findCarLayout = (RelativeLayout) findViewById(R.id.my_pub_find_car_rl);
        findPersonLayout = (RelativeLayout) findViewById(R.id.my_pub_find_person_rl);
        uselessLayout = (RelativeLayout) findViewById(R.id.my_pub_useless_rl);
        findJobLayout.setOnClickListener(clickListener);
        sendJobLayout.setOnClickListener(clickListener);
        sellHouseLayout.setOnClickListener(clickListener);
        buyHouseLayout.setOnClickListener(clickListener);
        rentHouseLayout.setOnClickListener(clickListener);
        wantRentHouseLayout.setOnClickListener(clickListener);
        findCarLayout.setOnClickListener(clickListener);
        findPersonLayout.setOnClickListener(clickListener);
        uselessLayout.setOnClickListener(clickListener);
        findViewById(R.id.my_pub_dating_rl).setOnClickListener(clickListener);
        findViewById(R.id.my_pub_seek_plantelt_rl).setOnClickListener(clickListener);
        findViewById(R.id.my_pub_sale_plantelt_rl).setOnClickListener(clickListener);
        // The user id comes from the application's current user at the time of the call.
        presenter.getUserBalance(ChatApplication.getInstance().getUser().getUserId());
    }

    SafeClickListener clickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View view) {
            // Ids not listed fall through with no action.
            switch (view.getId()) {
                case R.id.my_pub_find_job_rl:
                    ActivityNavigator.startActivity(MyPubActivity.this, MyFindJobActivity.class);
                    break;
                case R.id.my_pub_send_job_rl:
                    ActivityNavigator.startActivity(MyPubActivity.this, MySendJobActivity.class);
                    break;
                case R.id.my_pub_sell_house_rl:
                    ActivityNavigator.startActivity(MyPubActivity.this, MyPubSellActivity.class);
                    break;
                case R.id.my_pub_buy_house_rl:
                    Bundle bundle = new Bundle();
                    // "2" makes MyPubBuyAndPurchaseActivity show and publish purchase-wanted
                    // posts; "1" in the rent-wanted case below gives the rent-wanted list.
                    bundle.putString("type", "2");
                    ActivityNavigator.startActivity(getContext(), MyPubBuyAndPurchaseActivity.class, bundle);
                    break;
                case R.id.my_pub_rent_house_rl:
                    ActivityNavigator.startActivity(MyPubActivity.this, MyPubRentActivity.class);
                    break;
                case R.id.my_pub_want_rent_house_rl:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "1");
                    ActivityNavigator.startActivity(getContext(), MyPubBuyAndPurchaseActivity.class, bundle1);
                    break;
                case R.id.my_pub_find_car_rl:
                    ActivityNavigator.startActivity(getContext(), MyPubFindCarActivity.class);
                    break;
                case R.id.my_pub_find_person_rl:
                    ActivityNavigator.startActivity(getContext(), MyPubFindPersonActivity.class);
                    break;
                case R.id.my_pub_seek_plantelt_rl://苗木求购
                    Bundle bundle2 = new Bundle();
                    // MyPlanteltActivity treats "1" as wanted plants and anything else as for
                    // sale, so "2" below gives the sale list; is_current_user reaches its fragment
                    // through the forwarded extras.
                    bundle2.putString("type", "1");
                    bundle2.putBoolean("is_current_user", true);
                    ActivityNavigator.startActivity(getContext(), MyPlanteltActivity.class, bundle2);
                    break;
                case R.id.my_pub_sale_plantelt_rl://苗木出售
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type", "2");
                    bundle3.putBoolean("is_current_user", true);
                    ActivityNavigator.startActivity(getContext(), MyPlanteltActivity.class, bundle3);
                    break;
                case R.id.my_pub_useless_rl:
                    ActivityNavigator.startActivity(getContext(), MyPubUselessActivity.class);
                    break;
                case R.id.my_pub_dating_rl:
                    ActivityNavigator.startActivity(getContext(), MyPubDatingActivity.class);
                    break;
            }
        }
    };

    api.listener.UserCenterCallback callback = new UserCenterCallback() {

        @Override
        public void onPubCountLoaded(ResponseEntity<PubCountEntity> pubCountResponseEntity) {
            // Sets the count entity on the binding for the layout's bound views to display.
            viewModel.setPubCount(pubCountResponseEntity.getResult());
        }
    };
}
