/*
 * Declares second-hand goods listing with a refresh flag, creation with or without images, a
 * status update, delete by id, and one string constant "1".
 */
package app.presenter;

import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.entity.param.SecondGoodsListParam;

import java.util.List;

public interface SecondGoodsApi {

    final static String TYPE_1 = "1";

    void listGoods(SecondGoodsListParam param, boolean toRefresh);

    void createGoods(SecondGoodsEntity goods);

    void delete(String id);

    void updateGoodsStatus(String id, String status);

    void createGoodsWithImages(SecondGoodsEntity goods, List<String> obtainResult);

}
