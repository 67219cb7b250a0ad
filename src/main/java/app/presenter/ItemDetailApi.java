/*
 * Declares item fetches by id, by id and type, and by page number with a refresh flag, plus one
 * constant holding "2".
 */
package app.presenter;

public interface ItemDetailApi {

    final static String TYPE_1 = "2";

    void fetchItemPage(String itemId, int pageNumber, boolean refresh);

    void fetchItemByKey(String itemId, String itemType);

    void fetchItemList(String itemId, int pageNumber, boolean refresh);

    void fetchItem(String itemId);
}
