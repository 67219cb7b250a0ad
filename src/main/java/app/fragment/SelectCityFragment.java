/*
 * Shows a searchable, letter-indexed city list. initViews reads the stored location city, then
 * loads every city from the address.txt asset, tags each with a pinyin initial and sorts the list.
 * It hands the list to a CityAdapter and wires the SideBar so that touching a label scrolls to
 * that label's first row. Selecting a city records it in a recent-city list in preferences before
 * passing it to the listener set through setListener. Search text from bindSearchInput is filtered
 * against the full loaded list, not against what is currently displayed.
 */
package app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.CityAdapter;
import app.base.BaseFragment;
import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.view.SideBar;
import com.aw.citycommunity.entity.CityEntity;
import com.aw.citycommunity.entity.ISortModel;
import com.aw.citycommunity.entity.ProvinceEntity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenriren.util.string.StringUtil;

import sort.CityComparator;
import sort.PinyinHelper;
import ui.adapter.TextGrowthWatcher;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityFragment extends BaseFragment {

    private SideBar sideBar;
    private RecyclerView recyclerView;
    private CityAdapter adapter;
    /**
     * Outside listener, which may be null. In that case selections are still saved as recent but
     * go no further.
     */
    private CityAdapter.OnCitySelectListener listener2;
    private List<CityEntity> cities;
    /**
     * Labels shown on the SideBar. Each touched label is looked up in the adapter; a label with no
     * matching row returns -1 and leaves the list where it is.
     */
    public String[] indexTitles = {"定位", "最近", "热门", "A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_city, container, false);
    }

    @Override
    protected void initViews() {
        SharedPreferences preferences =
                getContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        // Falls back to "北京" when no location city has been stored under "user_info_city".
        String city = preferences.getString("user_info_city", "北京");
        sideBar = (SideBar) findView(R.id.sidrbar);
        TextView textView = (TextView) findView(R.id.dialog);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        // Kept as the full sorted list: filterCities always filters this, never the adapter's
        // current subset. It is null if the asset could not be read or parsed.
        cities = tryLazyLoad();

        adapter = new CityAdapter(getContext(), cities);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        sideBar.setB(indexTitles);
        sideBar.setTextView(textView);
        adapter.setLocationCity(city);
        // Wraps the outside listener so every selection is saved as recent first, while location
        // requests are only forwarded.
        adapter.setListener(new CityAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelected(String city) {
                saveRecentCity(city);
                if (listener2 != null) {
                    listener2.onCitySelected(city);
                }
            }

            @Override
            public void onLocationRequest() {
                if (listener2 != null) {
                    listener2.onLocationRequest();
                }
            }
        });

        sideBar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        int position = adapter.getPositionForLetter(s);
                        if (position != -1) {
                            recyclerView.scrollToPosition(position);
                        }
                    }
                });
    }

    public void setListener(CityAdapter.OnCitySelectListener listener) {
        this.listener2 = listener;
    }

    public void bindSearchInput(EditText searchInput) {
        searchInput.addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The text is trimmed before filtering, so leading or trailing spaces match the
                // same cities as the bare text.
                filterCities(s.toString().trim());
            }
        });
    }

    public void filterCities(String input) {
        // The local list shadows the field and this.cities is never replaced, so deleting
        // characters from the search widens the result again.
        List<CityEntity> cities = CityAdapter.filterCities(input, this.cities);
        adapter.setItems(cities);
    }

    private void saveRecentCity(String city) {
        PreferenceHelper instance = PreferenceHelper.getInstance(getContext());
        // Reads, modifies and writes back the whole list stored under "city"; a missing list
        // starts empty.
        List<String> cities = instance.getSerializedList("city", null);
        if (cities == null) {
            cities = new ArrayList<>();
        }
        // Each city is stored once, in the order first chosen. With ["上海"] saved, choosing "杭州"
        // stores ["上海", "杭州"], while choosing "上海" again returns without writing.
        if (cities.contains(city)) {
            return;
        }
        cities.add(city);
        instance.putSerializedList("city", cities);
    }

    private List<CityEntity> tryLazyLoad() {
        List<CityEntity> cities = null;
        try {
            StringBuilder addressBuilder = new StringBuilder();
            String line;
            // The asset is read line by line and joined without separators, then parsed as one
            // JSON array of provinces. The finally block closes the stream even if reading throws.
            InputStream input = getContext().getAssets().open("address.txt");
            try {
                InputStreamReader isr = new InputStreamReader(input);
                BufferedReader reader = new BufferedReader(isr);

                while ((line = reader.readLine()) != null) {
                    addressBuilder.append(line);
                }
            } finally {
                input.close();
            }

            Gson gson = new Gson();
            cities = new ArrayList<>();
            List<ProvinceEntity> list = (List) gson.fromJson(addressBuilder.toString(),
                    new TypeToken<List<ProvinceEntity>>() {
                    }.getType());
            String provId;
            List<CityEntity> cityList;
            CityEntity cityEntity;
            for (int i = 0; i < list.size(); i++) {
                provId = list.get(i).getProvId();
                // Provinces with no city list contribute nothing. Each city is copied into a new
                // CityEntity that also carries its province's id.
                if (list.get(i).getCityList() != null) {
                    cityList = list.get(i).getCityList();
                    for (int j = 0; j < cityList.size(); j++) {
                        cityEntity = new CityEntity();
                        cityEntity.setProvinceId(provId);
                        cityEntity.setCityName(cityList.get(j).getCityName());
                        cityEntity.setCityId(cityList.get(j).getCityId());
                        cities.add(cityEntity);
                    }
                }
            }
            cities = sortCities(cities);
        } catch (Exception e) {
            e.printStackTrace();
            cities = null;
        }
        return cities;
    }

    /**
     * Sorts in place and returns the same list. Each entry first gets a sort letter: the first
     * character of its pinyin, upper-cased. An empty name or a non A–Z initial gets "#", while a
     * name whose pinyin starts with "b" is tagged "B". CityComparator then orders the list using
     * these tags.
     */
    public static List<CityEntity> sortCities(List<CityEntity> sourceDateList) {
        for (int i = 0; i < sourceDateList.size(); i++) {
            ISortModel simpleSortModel = sourceDateList.get(i);
            if (StringUtil.isEmpty((CharSequence) simpleSortModel.getName())) {
                simpleSortModel.setSortLetters("#");
                continue;
            }
            // 汉字转换成拼音
            String pinyin = PinyinHelper.getInstance().toPinyin(simpleSortModel.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                simpleSortModel.setSortLetters(sortString.toUpperCase());
            } else {
                simpleSortModel.setSortLetters("#");
            }
        }

        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, new CityComparator());
        return sourceDateList;
    }
}
