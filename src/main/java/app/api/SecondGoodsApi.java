package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.entity.param.SecondGoodsListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 二手市场（商品）相关接口（应用端）：发布、列表、详情、更新、删除（共 5 个接口）。
 */
public interface SecondGoodsApi {

    /** 发布二手商品 */
    void saveSecondGoods(SecondGoodsEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 二手市场列表 */
    void listSecondGoods(SecondGoodsListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<SecondGoodsEntity>>> listener);

    /** 二手商品详情 */
    void getSecondGoodsDetail(String type, String id, ResponseCallback.ResponseListener<ResponseEntity<SecondGoodsEntity>> listener);

    /** 修改二手商品 */
    void updateSecondGoods(SecondGoodsEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 删除二手商品 */
    void delete(String id, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);
}
