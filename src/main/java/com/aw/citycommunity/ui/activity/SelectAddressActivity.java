/*
 * Lets the user pick a city and search for an address there, with two search panels sharing one
 * fragment container. Both fragments are added up front and switched with show and hide. The panel
 * shown first depends on SHOW_FRAGMENT_POSITION_KEY. Later switches run through PanelAnimator
 * objects whose listeners make the target panel visible at the start and hide the other panel's
 * root at the end. Picking a city updates the label, makes the address fragment search that city
 * and animates to the address panel.
 */
package com.aw.citycommunity.ui.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.util.string.StringUtil;

import app.adapter.CityAdapter;

import anim.AddressPanelAnimator;
import anim.CityPanelAnimator;
import anim.PanelAnimator;

import app.fragment.AddressSearchFragment;
import app.fragment.SelectCityFragment;

public class SelectAddressActivity extends TitleActivity {
    public static String POI_LIST_KEY = "poi_list";
    public static String DEF_POI_LIST_KEY = "def_poi_list";
    public static String SELECT_POI_POS_KEY = "select_poi_pos";
    public static String CITY_KEY = "def_city";
    public static String CITY_EXTRA_KEY = "city";
    public static String SHOW_FRAGMENT_POSITION_KEY = "show_fragment_position";
    private TextView cityTextView;
    private EditText searchCityEdit;
    private EditText searchAddressEdit;
    private View citySearchRootView;
    private View addressSearchRootView;
    private AddressSearchFragment addressFragment;
    private SelectCityFragment cityFragment;
    private PanelAnimator addressPanel;
    private PanelAnimator cityPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_select_address, "选择地点");
        applyTransitionAnim();
        // A missing extra defaults to 1, so only an explicit non-1 value opens the address panel
        // first.
        if (getIntent().getIntExtra(SHOW_FRAGMENT_POSITION_KEY, 1) == 1) {
            citySearchRootView.setVisibility(View.VISIBLE);
            addressSearchRootView.setVisibility(View.GONE);
            showCityFragment();
        } else {
            citySearchRootView.setVisibility(View.GONE);
            addressSearchRootView.setVisibility(View.VISIBLE);
            showAddressFragment();
        }
    }

    private void applyTransitionAnim() {
        addressFragment = new AddressSearchFragment();
        cityFragment = new SelectCityFragment();
        // The intent's extras are passed whole to the address fragment as its arguments.
        addressFragment.setArguments(getIntent().getExtras());
        // Both fragments go into the same container and stay added; from here on only show and
        // hide decide which one is seen.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, addressFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, cityFragment).commit();

        String city = getIntent().getStringExtra(CITY_KEY);
        if (StringUtil.isEmpty((CharSequence) city)) {
            // Falls back to the city saved under "user_info_city" in the "USER_INFO" preferences,
            // and to a fixed literal if none is saved.
            city = getSharedPreferences("USER_INFO", MODE_PRIVATE).getString("user_info_city", "北京");
        }
        cityTextView = (TextView) findViewById(R.id.city_tv);
        searchCityEdit = (EditText) findViewById(R.id.search_city_et);
        searchAddressEdit = (EditText) findViewById(R.id.search_address_et);
        citySearchRootView = findViewById(R.id.city_search_root_view);
        addressSearchRootView = findViewById(R.id.address_search_root_view);

        cityTextView.setText(city);

        // Each fragment reads its own search box: the city box filters cities and the address box
        // drives the address search.
        cityFragment.bindSearchInput(searchCityEdit);
        addressFragment.bindSearchInput(searchAddressEdit);
        cityFragment.setListener(new CityAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelected(String city) {
                SelectAddressActivity.this.onCitySelected(city);
            }

            @Override
            public void onLocationRequest() {
            }
        });
        initAnimators();
    }

    private void initAnimators() {
        cityPanel = new CityPanelAnimator();
        addressPanel = new AddressPanelAnimator();

        // The target panel becomes visible when the animation starts and the old one is hidden at
        // its end, so both are visible during it. The address animator shows the address panel.
        addressPanel.setAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                addressSearchRootView.setVisibility(View.VISIBLE);
                showAddressFragment();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                citySearchRootView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Mirror of the address listener: the city panel appears at start and the address panel is
        // hidden at end.
        cityPanel.setAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                citySearchRootView.setVisibility(View.VISIBLE);
                showCityFragment();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                addressSearchRootView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the city label animates to the city panel.
            case R.id.city_view:
                cityPanel.prepare(citySearchRootView);
                cityPanel.start();
                break;
            // Tapping the address search text animates to the address panel.
            case R.id.search_address_tv:
                addressPanel.prepare(citySearchRootView);
                addressPanel.start();
                break;
            case R.id.cancel_tv:
                // Closes without setting a result.
                finish();
                break;
        }
    }

    public void onCitySelected(String city) {
        cityTextView.setText(city);
        // The address fragment gets the new city before the animation starts, so the panel it
        // reveals already searches that city.
        addressFragment.searchCity(city);
        addressPanel.prepare(citySearchRootView);
        addressPanel.start();
    }


    private void showAddressFragment() {
        // Two separate committed transactions, so one fragment is shown and the other hidden.
        getSupportFragmentManager().beginTransaction().show(addressFragment).commit();
        getSupportFragmentManager().beginTransaction().hide(cityFragment).commit();
    }

    private void showCityFragment() {
        getSupportFragmentManager().beginTransaction().show(cityFragment).commit();
        getSupportFragmentManager().beginTransaction().hide(addressFragment).commit();
    }
}
