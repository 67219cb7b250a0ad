/*
 * Backs a city picker list whose first three rows are fixed headers (location, recent, hot),
 * followed by the city entries in the order given. The constructor inserts those headers and
 * builds a map from section label to the first position carrying it, which getPositionForLetter
 * reads to jump to a letter. getSortSection turns each entry's short letters into a section label
 * and is shared by the constructor and bindItem, so both agree on where a section starts. Taps on
 * any row, including the grids built for the recent and hot rows, go to the single
 * OnCitySelectListener with the chosen city name.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CityEntity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.MaxGridView;

import common.adapter.RecyclerListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import sort.CityComparator;
import sort.PinyinHelper;
import ui.adapter.ViewHolder;

public class CityAdapter extends RecyclerListAdapter<CityEntity> {
    private static final String LOCATION_KEY = "0";
    private static final String RECENT_KEY = "1";
    private static final String HOT_KEY = "2";

    private OnCitySelectListener listener;
    /**
     * Maps a section label to the first position of that section. It is filled once in the
     * constructor, so it does not follow later changes to items.
     */
    private HashMap<String, Integer> letterIndex;
    /**
     * 城市列表第一个字母索引
     */
    private String[] sectionLetters;
    private String locationCity;
    private int flag = CityCodes.CODE_FIRST;

    public CityAdapter(Context context, List<CityEntity> list) {
        super(context, list);
        // A null list is replaced by an empty one so the three header rows can still be inserted.
        if (list == null) {
            items = new ArrayList<>();
        }
        // The headers take positions 0 to 2 and carry the key strings that mark them as location,
        // recent and hot rows. Every given city is shifted down by three.
        items.add(0, new CityEntity("定位", LOCATION_KEY));
        items.add(1, new CityEntity("最近", RECENT_KEY));
        items.add(2, new CityEntity("热门", HOT_KEY));

        int size = items.size();
        letterIndex = new HashMap<>();
        sectionLetters = new String[size];
        // A label is recorded only where it differs from the previous item's label, so each key in
        // letterIndex points at the start of a section and sectionLetters is non-null only at
        // those positions. For labels B, B, C at positions 3, 4, 5 it stores B→3 and C→5. A label
        // that reappears after a different one is overwritten with the later position.
        for (int i = 0; i < size; i++) {
            String currentLetter = CityAdapter.getSortSection(items.get(i).getShortLetters());
            if (i >= 1) {
                CityEntity previousEntry = items.get(i - 1);
                String previousLetter = CityAdapter
                        .getSortSection(previousEntry.getShortLetters());
                if (!TextUtils.equals(currentLetter, previousLetter)) {
                    letterIndex.put(currentLetter, i);
                    sectionLetters[i] = currentLetter;
                }
            } else {
                letterIndex.put(currentLetter, i);
                sectionLetters[i] = currentLetter;
            }
        }


    }

    public int getPositionForLetter(String letter) {
        Integer position = letterIndex.get(letter);
        // Returns -1 for a label with no section, such as a letter that no city starts with.
        return position == null ? -1 : position;
    }

    public void setListener(OnCitySelectListener listener) {
        this.listener = listener;
    }

    public void setLocationCity(String cityName) {
        locationCity = cityName;
        // Rebinding everything refreshes the location header row, which reads locationCity.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows are recognised by the key in their sort letters; every other row is type 3,
        // a plain city.
        CityEntity item = getItem(position);
        String sortLetters = item.getSortLetters();
        int type;
        if (LOCATION_KEY.equals(sortLetters)) {
            type = 0;
        } else if (RECENT_KEY.equals(sortLetters)) {
            type = 1;
        } else if (HOT_KEY.equals(sortLetters)) {
            type = 2;
        } else {
            type = 3;
        }

        return type;
    }

    @Override
    public int getLayoutRes(int viewType) {
        // Types 1 and 2 share the grid layout; type 3 and any other value use the plain city row.
        int layoutRes = R.layout.list_item_city;
        if (viewType == 0) {
            layoutRes = R.layout.list_item_location_city;
        } else if (viewType == 1 || viewType == 2) {
            layoutRes = R.layout.list_item_hot_city;
        }
        return layoutRes;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, CityEntity item, final int position) {
        if (getItemViewType(position) == 0) {
            TextView locationTv = (TextView) holder.findView(R.id.location_tv);
            locationTv.setText(locationCity);
            locationTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCitySelected(locationCity);
                    }
                }
            });
        } else if (getItemViewType(position) == 1) {
            holder.setText4(R.id.city_label_tv, "最近访问城市");
            MaxGridView mgv = (MaxGridView) holder.findView(R.id.recycler_view);
            // A new grid adapter is built on every bind, so the recent list is read from
            // preferences again each time the row is shown. The click position inside the listener
            // indexes that grid, not this list.
            final CityGridAdapter adapter = new CityGridAdapter(getContext(), getRecentCities());
            mgv.setAdapter(adapter);
            mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        listener.onCitySelected(((CityEntity) adapter.getItem(position)).getCityName());
                    }
                }
            });
        } else if (getItemViewType(position) == 2) {
            holder.setText4(R.id.city_label_tv, "热门城市");
            MaxGridView mgv = (MaxGridView) holder.findView(R.id.recycler_view);
            final CityGridAdapter adapter = new CityGridAdapter(getContext(), getHotCities());
            mgv.setAdapter(adapter);
            mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        listener.onCitySelected(((CityEntity) adapter.getItem(position)).getCityName());
                    }
                }
            });
        } else {
            TextView tvLetters = (TextView) holder.findView(R.id.city_sort_tv);
            TextView tvLetter = (TextView) holder.findView(R.id.city_name_tv);
            tvLetter.setText(item.getCityName());

            // The section letter is shown only when this item's section differs from the previous
            // row's. For position 0 the previous label is an empty string, so the letter always
            // shows.
            String currentLetters = CityAdapter.getSortSection(getItem(position).getShortLetters());
            String previousLetters = position >= 1 ? CityAdapter
                    .getSortSection(getItem(position - 1).getShortLetters()) : "";
            if (!TextUtils.equals(currentLetters, previousLetters)) {
                tvLetters.setVisibility(View.VISIBLE);
                tvLetters.setText(currentLetters);
            } else {
                tvLetters.setVisibility(View.GONE);
            }


            tvLetter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCitySelected(item.getCityName());
                    }
                }
            });
        }
    }

    public interface OnCitySelectListener {
        void onCitySelected(String city);

        void onLocationRequest();
    }

    public class CityCodes {
        public static final int CODE_FIRST = 111;
        public static final int CODE_SECOND = 666;
        public static final int CODE_THIRD = 888;
    }

    /**
     * Maps short letters to a section label by their first character. A Latin letter is
     * upper-cased ("bj" gives "B"), and the keys "0", "1" and "2" give the location, recent and
     * hot labels. Empty input or any other first character falls into the location label.
     */
    public static String getSortSection(String letters) {
        String currentLetter;
        if (TextUtils.isEmpty(letters)) {
            currentLetter = "定位";
        } else {
            String letter = letters.substring(0, 1);
            Pattern p = Pattern.compile("^[A-Za-z]+$");
            if (p.matcher(letter).matches()) {
                currentLetter = letter.toUpperCase();
            } else if (LOCATION_KEY.equals(letter)) {
                currentLetter = "定位";
            } else if (RECENT_KEY.equals(letter)) {
                currentLetter = "最近";
            } else if (HOT_KEY.equals(letter)) {
                currentLetter = "热门";
            } else {
                currentLetter = "定位";
            }
        }
        return currentLetter;
    }

    /**
     * Returns orig itself when it is null or empty. With an empty filter the given list is sorted
     * in place and returned. Otherwise a new list holds the cities whose non-empty name contains
     * the filter or whose PinyinHelper conversion starts with it, sorted with CityComparator. Both
     * tests are case-sensitive.
     */
    public static List<CityEntity> filterCities(String filter, List<CityEntity> orig) {
        List<CityEntity> filtedCities = orig;
        if (orig != null && !orig.isEmpty()) {
            List<CityEntity> matchedCities = new ArrayList<>();
            if (!StringUtil.isEmpty((CharSequence) filter)) {
                matchedCities.clear();
                for (CityEntity city :
                        orig) {
                    String cityName = city.getCityName();
                    if (!StringUtil.isEmpty((CharSequence) cityName)) {
                        if (cityName.contains(filter) || PinyinHelper.getInstance().toPinyin(cityName).startsWith(filter)) {
                            matchedCities.add(city);
                        }
                    }
                }
                filtedCities = matchedCities;
            }
            Collections.sort(filtedCities, new CityComparator());
        }
        return filtedCities;
    }

    private List<CityEntity> getHotCities() {
        List<CityEntity> cities = new ArrayList<>();
        // Hot cities come from a string-array resource, one entry per city name.
        String[] cityStrs = getContext().getResources().getStringArray(R.array.hot_city);
        for (String city :
                cityStrs) {
            cities.add(new CityEntity(city));
        }
        return cities;
    }

    private List<CityEntity> getRecentCities() {
        List<CityEntity> cities = new ArrayList<>();
        PreferenceHelper pfh = PreferenceHelper.getInstance(getContext());
        // Recent names are read as a serialized list under the key "city"; a missing list yields
        // an empty grid.
        List<String> recents = pfh.getSerializedList("city", null);
        if (recents!= null) {
            for (String city :
                    recents) {
                cities.add(new CityEntity(city));
            }
        }
        return cities;
    }
}
