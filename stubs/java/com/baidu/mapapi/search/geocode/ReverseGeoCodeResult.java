// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeResult: the
// places found around a position.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final List<PoiInfo> poiList = new ArrayList<PoiInfo>();

    ReverseGeoCodeResult(ERRORNO error) {
        super(error);
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
