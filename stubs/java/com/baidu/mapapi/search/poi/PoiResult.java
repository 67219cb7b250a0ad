// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiResult: the places a POI
// search found, or the cities to try instead.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi = new ArrayList<PoiInfo>();
    private final List<CityInfo> suggestCityList = new ArrayList<CityInfo>();

    PoiResult(ERRORNO error) {
        super(error);
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCityList;
    }
}
