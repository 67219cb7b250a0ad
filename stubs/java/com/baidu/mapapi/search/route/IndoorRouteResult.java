// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.route.IndoorRouteResult (never produced: the
// app only asks for driving routes).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
