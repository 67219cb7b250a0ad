// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.TransitRouteResult (never produced: the
// app only asks for driving routes).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
