/*
 * Declares goods operations: listing by parameter object with a load-more flag, paging by goods id
 * and page number, fetching, updating a single value, removing, and an enable toggle.
 */
package app.presenter;

import com.aw.citycommunity.entity.param.GoodsListParam;

public interface GoodsApi {

    void listGoods(GoodsListParam goodsListParam, boolean toLoadMore);

    void setGoodsEnabled(boolean enabled);

    void listGoodsPage(String goodsId, int pageNo, boolean flag);

    void updateGoods(String id, String value);

    void removeGoods(String id);

    void getGoods(String goodsId);
}
