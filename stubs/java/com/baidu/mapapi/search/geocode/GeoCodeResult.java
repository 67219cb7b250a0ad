// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCodeResult: an address lookup's outcome.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    GeoCodeResult(ERRORNO error) {
        super(error);
    }
}
