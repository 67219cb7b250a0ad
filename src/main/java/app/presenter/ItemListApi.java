/*
 * Declares item list loading by sort, search, summary, filter, car number and page, and a tag
 * search. Most parameters, page sizes included, are Strings, so callers pass numbers as text.
 */
package app.presenter;

import java.util.List;

public interface ItemListApi {

    void loadItemSorted(String element, String order, String version, int position, boolean decrease);

    void searchItems(String itemName, String itemId, String car, String search, String pageSize);

    void loadItemSummary(String notifyItem, String itemName, String pageSize);

    void loadItemFiltered(String sortField, String appVersion, int recommendFlag, String goodsName, boolean fallbackToLocal);

    void loadItem(String carNo);

    void loadItemPage(String carNo, int pageNo, boolean isLoadMore);

    /**
     * This is the only method here that takes a List, used for region ids.
     */
    void searchItemsByTags(String sortType, List<String> regionId, String elem, String regionRange, String deviceToken);

    void loadItemDetail(String value, String pageSize);
}
