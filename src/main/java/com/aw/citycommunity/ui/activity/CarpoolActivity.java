/*
 * Carpool listing with three tabs: all, type "1" and type "2", each a CarpoolListFragment. The
 * toolbar overflow menu leads to the publish screens, the conditions screen and the user's own
 * carpools. The publish and own-carpool entries first require BizUtils.isLoggedIn. Filters arrive
 * two ways. The CarpoolSelectDialog callback applies one set of conditions to all three tabs. The
 * conditions screen's result is applied only to the tab matching its type, and that tab is then
 * selected. City results under the two city request codes are passed to the dialog as the start or
 * end city.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.dialog.CarpoolSelectDialog;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.BizUtils;

import app.base.BaseFragment;
import app.fragment.CarpoolListFragment;
import listener.MenuItemClickListener;
import app.util.ActivityNavigator;
import common.adapter.PagerFragmentAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CarpoolActivity extends TitleActivity {

    /**
     * Results arriving with this code carry a "city" extra, which becomes the dialog's start city.
     */
    public static final int REQUEST_CITY_SELECT = 341;
    /**
     * Equals 342; results with this code set the dialog's end city instead.
     */
    public static final int REQUEST_CITY_CHANGE = REQUEST_CITY_SELECT + 1;

    /**
     * Extra holding the tab index to show first; it defaults to 0, the all tab.
     */
    public static final String EXTRA_POSITION = "position";

    public static final int TYPE_ALL = 1;
    public static final int TYPE_PERSON_FIND_CAR = 2;

    /**
     * Request code for CarpoolSelectConditionsActivity, matched in onActivityResult.
     */
    private final int REQUEST_CONDITIONS = 1231;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private CarpoolSelectDialog cityDialog;

    private CarpoolListFragment allFragment;
    private CarpoolListFragment personFragment;
    private CarpoolListFragment carFragment;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The toolbar becomes the support action bar, so onCreateOptionsMenu fills it with
        // carpool_menu, and its own title is blanked.
        setSupportActionBar(getToolbar());
        getSupportActionBar().setTitle("");
		attachContentLayout(R.layout.activity_carpool, "顺风车");

        applyTransitionAnim();
        initViewPager();
	}

    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        if (menu != null) {
            // Calls the hidden setOptionalIconsVisible method by reflection so that overflow items
            // show their icons. If the call throws, the error is logged and the menu still opens
            // without icons.
            if(menu != null && menu.getClass().getSimpleName().equals("MenuBuilder")){
                try{
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                }
                catch(Exception e){
                    Log.e(getClass().getSimpleName(), "onMenuOpened...unable to set icons for overflow menu", e);
                }
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

    //组件初始化
    private void applyTransitionAnim() {
        // Replaces the overflow icon with the publish image, so the overflow menu acts as this
        // screen's action button.
        getToolbar().setOverflowIcon(AppCompatDrawableManager.get().getDrawable(getContext(), R.mipmap.publish));

        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.search_person:
                        if (BizUtils.isLoggedIn(CarpoolActivity.this)) {
                            ActivityNavigator.start(getContext(), PublishSearchPersonActivity.class);
                        }
                        break;
                    case R.id.search_car:
                        if (BizUtils.isLoggedIn(CarpoolActivity.this)) {
                            ActivityNavigator.start(getContext(), PublishSearchCarActivity.class);
                        }
                        break;
                    case R.id.carpool_conditions:
                        // Not gated on login; the chosen conditions come back in onActivityResult
                        // under REQUEST_CONDITIONS.
                        ActivityNavigator.startForResult(CarpoolActivity.this, CarpoolSelectConditionsActivity.class, REQUEST_CONDITIONS);
                        break;
                    case R.id.my_carpool:
                        if (BizUtils.isLoggedIn(CarpoolActivity.this)) {
                            ActivityNavigator.start(getContext(), MyPublishCarpoolActivity.class);
                        }
                        break;
                }

                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.carpool_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    private void initViewPager() {
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

        // The order "", "1", "2" must match the titles below and the tab indices 0, 1 and 2 that
        // onActivityResult selects.
        allFragment = createFragment("");
        personFragment = createFragment("1");
        carFragment = createFragment("2");

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(personFragment);
        fragments.add(carFragment);

        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("人找车");
        titles.add("车找人");

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Keeping all three pages alive means the fragments the filter calls reach are the ones on
        // screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(position);

        cityDialog = new CarpoolSelectDialog(this);
        //条件更改回调
        cityDialog.setOnConditionSelectListener(new CarpoolSelectDialog.OnConditionSelectListener() {
            @Override
            public void onConditionSelected(CarpoolEntity conditions) {
                // Dialog conditions are applied to every tab, unlike results from the conditions
                // screen.
                allFragment.applyCarpoolFilter(conditions);
                personFragment.applyCarpoolFilter(conditions);
                carFragment.applyCarpoolFilter(conditions);
            }
        });
    }

    private CarpoolListFragment createFragment(String type) {
        CarpoolListFragment fragment = new CarpoolListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                cityDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CONDITIONS) {
                // For example, type "2" filters only carFragment and switches to tab 2. Any type
                // other than "1" or "2" filters the all tab and shows tab 0.
                CarpoolEntity conditions = (CarpoolEntity) data.getSerializableExtra(CarpoolSelectConditionsActivity.EXTRA_CONDITIONS);
                int position = 0;
                if ("1".equals(conditions.getType())) {
                    personFragment.applyCarpoolFilter(conditions);
                    position = 1;
                } else if ("2".equals(conditions.getType())) {
                    carFragment.applyCarpoolFilter(conditions);
                    position = 2;
                } else {
                    allFragment.applyCarpoolFilter(conditions);
                }
                viewPager.setCurrentItem(position);
            } else if (requestCode == REQUEST_CITY_SELECT) {
                // Only the start city is set here; the end city comes from REQUEST_CITY_CHANGE.
                String cityName = data.getStringExtra("city");
                cityDialog.setStartCity(cityName);
            } else if (requestCode == REQUEST_CITY_CHANGE) {
                String cityName = data.getStringExtra("city");
                cityDialog.setEndCity(cityName);
            }
        }
    }

}
