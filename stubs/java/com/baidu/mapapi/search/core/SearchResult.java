// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.SearchResult: the outcome of a
// search. The search service can't be had, so every stand-in search ends in RESULT_NOT_FOUND.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR, NETWORK_ERROR
    }

    public ERRORNO error;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
