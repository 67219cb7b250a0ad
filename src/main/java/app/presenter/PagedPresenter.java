/*
 * Declares a paged-list contract whose eight flag constants all resolve to one of two values, "1"
 * or "2", and are passed to loadPage, saveItem and submitItem.
 */
package app.presenter;

public interface PagedPresenter {
    String FLAG_A = "1";
    String FLAG_B = "2";
    String FLAG_C = FLAG_A;
    String FLAG_D = FLAG_B;
    String FLAG_E = FLAG_A;
    String FLAG_F = FLAG_B;
    String FLAG_G = FLAG_A;
    String FLAG_H = FLAG_B;

    void loadPage(String flag, int page, boolean isMore);

    void loadDetail(String id);

    void saveItem(String flag, String valueId);

    void removeItem(String value);

    void refresh();

    void submitItem(String flag);
}
