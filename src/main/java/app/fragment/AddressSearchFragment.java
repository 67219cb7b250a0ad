/*
 * Lets the user pick a place and returns the choice to the hosting activity. The list shows search
 * results or preset nearby places first and saved picks after them. initViews sets up a PoiSearch
 * with this fragment as its listener, reads the preset places and city from the arguments, loads
 * the saved history and builds the adapter from both. Searches started by searchCity, searchPoi or
 * a bound input field come back through onGetPoiResult, which replaces the nearby part. The nearby
 * count goes to the adapter with every data change so the split stays known, and a tap sets the
 * activity result and finishes it.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.SelectAddressActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.reflect.TypeToken;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.SpaceItemDecoration;

import app.adapter.PoiSearchAdapter;
import app.base.BaseFragment;
import ui.adapter.TextGrowthWatcher;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchFragment extends BaseFragment implements OnGetPoiSearchResultListener {
    private RecyclerView recyclerView;
    private PoiSearchAdapter adapter;
    /**
     * Places shown at the top of the list; filled from the arguments or replaced by each
     * successful search.
     */
    private List<PoiInfo> nearbyList;
    /**
     * 搜索历史
     */
    private List<PoiInfo> historyList;
    // POI搜索服务
    private PoiSearch poiSearch = null;
    /**
     * City every search is limited to; searchCity changes it.
     */
    private String cityName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_address, container, false);
    }

    @Override
    protected void initViews() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        if (getArguments() != null) {
            nearbyList = getArguments().getParcelableArrayList(SelectAddressActivity.DEF_POI_LIST_KEY);
            cityName = getArguments().getString(SelectAddressActivity.CITY_KEY);
        }
        // With no city in the arguments, falls back to the city kept in the user preferences, or
        // to a fixed default when none is stored.
        if (StringUtil.isEmpty(cityName)) {
            cityName = getContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).getString("user_info_city", "北京");
        }
        final PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(getContext());
        // Saved picks are read from the JSON list stored under "poi"; the adapter places them
        // after the nearby places.
        historyList = preferenceHelper.getJsonList("poi", new TypeToken<List<PoiInfo>>() {
        }.getType());
        adapter = new PoiSearchAdapter(getContext(), getAllPoiInfos(), nearbyCount());
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dp2px(getContext(), 1.0F)));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemSelected(position, preferenceHelper);
            }
        });
        adapter.setClearClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing drops the stored list and the field, then rebuilds the adapter from the
                // nearby places alone.
                clearHistory(preferenceHelper);
                historyList = null;
                adapter.setData(getAllPoiInfos(), nearbyCount());
            }
        });
        // With no preset places, the city name itself is used as the keyword so the list gets
        // filled; results arrive later in onGetPoiResult.
        if (nearbyList == null || nearbyList.isEmpty()) {
            searchPoi(cityName);
        }
    }

    /**
     * Changes the city used by later searches and searches that city by its own name.
     */
    public void searchCity(String cityName) {
        this.cityName = cityName;
        searchPoi(this.cityName);
    }

    /**
     * Keyword search limited to cityName; the answer comes back asynchronously through
     * onGetPoiResult.
     */
    public void searchPoi(String keyWord) {
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(cityName)
                .keyword(keyWord));
    }

    /**
     * Each time the watcher reports grown text, that text is searched in the current city, so
     * results follow typing.
     */
    public void bindSearchInput(EditText input) {
        input.addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void onTextGrown(String inputText) {
                super.onTextGrown(inputText);
                poiSearch.searchInCity((new PoiCitySearchOption())
                        .city(cityName)
                        .keyword(inputText));
            }
        });
    }

    /**
     * Positions from nearbyCount() on belong to the history part. Example with 5 nearby and 2
     * saved places: position 6 is a history item, returned alone as a one-element list at index 0
     * with its own city; position 3 is saved to history and the whole nearby list is returned with
     * index 3 and the current city.
     */
    private void onItemSelected(int pos, PreferenceHelper preferenceHelper) {
        Intent intent = new Intent();
        if (pos > nearbyCount() - 1) {
            ArrayList<PoiInfo> tempList = new ArrayList<>();
            tempList.add(adapter.getItem(pos));
            intent.putParcelableArrayListExtra(SelectAddressActivity.POI_LIST_KEY, tempList);
            intent.putExtra(SelectAddressActivity.CITY_EXTRA_KEY, adapter.getItem(pos).city);
            intent.putExtra(SelectAddressActivity.SELECT_POI_POS_KEY, 0);
        } else {
            saveHistory(pos, preferenceHelper);
            // The cast holds because nearbyList is only set from getParcelableArrayList or from a
            // new ArrayList.
            intent.putParcelableArrayListExtra(SelectAddressActivity.POI_LIST_KEY, (ArrayList<PoiInfo>) nearbyList);
            intent.putExtra(SelectAddressActivity.CITY_EXTRA_KEY, cityName);
            intent.putExtra(SelectAddressActivity.SELECT_POI_POS_KEY, pos);
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Adds the picked place unless an entry with the same uid is already there, then writes the
     * whole list back under "poi"; a missing list is created with the place as its only entry.
     */
    private void saveHistory(int pos, PreferenceHelper preferenceHelper) {
        if (historyList != null) {
            boolean isSave = true;
            for (PoiInfo history : historyList) {
                if (history.uid.equals(adapter.getItem(pos).uid)) {
                    isSave = false;
                    break;
                }
            }
            if (isSave) {
                historyList.add(adapter.getItem(pos));
                preferenceHelper.putJsonList("poi", historyList);
            }
        } else {
            historyList = new ArrayList<>();
            historyList.add(adapter.getItem(pos));
            preferenceHelper.putJsonList("poi", historyList);
        }
    }

    private void clearHistory(PreferenceHelper preferenceHelper) {
        preferenceHelper.remove("poi");
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or a not-found error shows a message and leaves the list unchanged.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(getContext(), "未找到结果", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        List<PoiInfo> allPoiList = poiResult.getAllPoi();
        // Works on a copy so entries without a location can be removed while the original is
        // iterated; places without coordinates never reach the list.
        List<PoiInfo> resultPoiList = new ArrayList<>();
        resultPoiList.addAll(poiResult.getAllPoi());
        for (PoiInfo poiInfo : allPoiList) {
            if (poiInfo.location == null) {
                resultPoiList.remove(poiInfo);
            }
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // On success the selection is cleared and the filtered results become the nearby part,
            // with the history kept below them.
            adapter.setSelectedPosition(-1);
            nearbyList = resultPoiList;
            adapter.setData(getAllPoiInfos(), nearbyCount());
        } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // Names each suggested city in the message, each followed by a comma; the list itself
            // is left as it was. Other error codes change nothing.
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(getContext(), strInfo, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Builds a new list on each call: nearby places first, then history, so adapter positions
     * below nearbyCount() are nearby places.
     */
    private List<PoiInfo> getAllPoiInfos() {
        List<PoiInfo> poiInfoList = new ArrayList<>();
        if (nearbyList != null && !nearbyList.isEmpty()) {
            poiInfoList.addAll(nearbyList);
        }
        if (historyList != null && !historyList.isEmpty()) {
            poiInfoList.addAll(historyList);
        }
        return poiInfoList;
    }

    /**
     * Zero when no nearby list exists, which makes every position a history position.
     */
    private int nearbyCount() {
        return nearbyList != null ? nearbyList.size() : 0;
    }

    @Override
    public void onDestroy() {
        // Releases the search service created in initViews before the base class tears down.
        poiSearch.destroy();
        super.onDestroy();
    }
}
