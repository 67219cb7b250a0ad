/*
 * Shows a city picker fragment with a search box and returns the chosen city to the caller. Typing
 * in the search box drives the fragment's filter, and the cancel button calls filterCities with an
 * empty string. Choosing a city sets RESULT_OK with the name under EXTRA_CITY and finishes.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.widget.SearchEditTextView;

import app.adapter.CityAdapter;

import app.fragment.SelectCityFragment;

public class SelectCityActivity extends TitleActivity {
    public static final String EXTRA_CITY = "city";
    private SearchEditTextView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_select_city, "选择城市");
        final SelectCityFragment fragment = new SelectCityFragment();
        // The fragment is added and shown in one transaction, because it is this screen's only
        // content.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).show(fragment).commit();

        searchView = (SearchEditTextView) findViewById(R.id.contact_search_view);
        searchView.setCancelOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.filterCities("");
            }
        });
        // The fragment filters its list from this edit text.
        fragment.bindSearchInput(searchView.getEditText());
        fragment.setListener(new CityAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelected(String city) {
                Intent intent = new Intent();
                // The caller reads the city from the result intent under EXTRA_CITY.
                intent.putExtra(EXTRA_CITY, city);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLocationRequest() {
            }
        });
    }
}
