package app.presenter;

import com.aw.citycommunity.entity.param.BoozeListParam;

/**
 * Banquet halls: the list, the user's collected halls and one hall's detail. TYPES holds the
 * banquet type codes, in the order of R.array.booze_type.
 */
public interface BoozeListPresenter {
    String[] TYPES = new String[]{"1", "2", "3", "4"};

    void loadBoozeList(BoozeListParam param, boolean loadMore);

    void searchBooze(BoozeListParam param, boolean loadMore);

    void loadBoozeDetail(String boozeId, String shopId);
}
