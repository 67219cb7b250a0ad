/*
 * Requests shop data through OkHttpManager: goods specifications, a goods detail, filtered and
 * full goods lists, and one user's paged goods. Single ids and page numbers go as HashMap form
 * fields via postForm. The filter object goes with its Gson type via postTyped, and the full list
 * is a parameterless getAsync. Each call pairs the listener with its generic reply type in a
 * ResponseCallback and returns before the reply arrives.
 */
package app.api2;

import com.aw.citycommunity.entity.GoodsDetailEntity;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.SpecificationEntity;
import com.aw.citycommunity.entity.param.GoodsListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net2.OkHttpManager;
import app.net.ResponseCallback;
import app.net.ResponseCallback.ResponseListener;

public class ShoppingApi {
    public void getShoppingSpecifications(String goodsId, ResponseListener<ResponseEntity<List<SpecificationEntity>>> listener) {
        Map<String, Object> params_rp = new HashMap<>();
        params_rp.put("goodsId", goodsId);

        OkHttpManager.postForm("http://app.example/api/shoppingSpecification/index", new ResponseCallback(new TypeToken<ResponseEntity<List<SpecificationEntity>>>() {
        }.getType(), listener), params_rp);
    }

    public void getGoodsDetail(String userId, String goodsId, ResponseListener<ResponseEntity<GoodsDetailEntity>> listener) {
        Map<String, Object> params_rp = new HashMap<>();

        // The put order does not match the parameter order, which is harmless because the map is
        // keyed.
        params_rp.put("goodsId", goodsId);
        params_rp.put("userId", userId);

        OkHttpManager.postForm("http://app.example/api/shoppingGoods/details", new ResponseCallback(new TypeToken<ResponseEntity<GoodsDetailEntity>>() {
        }.getType(), listener), params_rp);
    }

    public void getGoodsList(GoodsListParam param, ResponseListener<ResponseEntity<PageEntity<GoodsEntity>>> listener) {
        // The filters travel as one GoodsListParam object, serialized with the type given by this
        // TypeToken.
        OkHttpManager.postTyped("http://app.example/api/shoppingGoods/getList", new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<GoodsEntity>>>() {
        }.getType(), listener), param, new TypeToken<GoodsListParam>(){}.getType());
    }

    public void getAllGoods(ResponseListener<ResponseEntity<List<GoodsEntity>>> listener) {
        // Unlike getGoodsList and getUserGoodsPage, this call returns an unpaged list and sends no
        // filters.
        OkHttpManager.getAsync("http://app.example/api/shoppingGoods/index", new ResponseCallback(new TypeToken<ResponseEntity<List<GoodsEntity>>>() {
        }.getType(), listener));
    }

    public void getUserGoodsPage(String userId, int current, ResponseListener<ResponseEntity<PageEntity<GoodsEntity>>> listener) {
        Map<String, Object> params_rp = new HashMap<>();
        // userId and the page number go as form fields. current is boxed to Integer because the
        // map holds Object values.
        params_rp.put("userId", userId);
        params_rp.put("current", current);

        OkHttpManager.postForm("http://app.example/api/shoppingGoods/show", new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<GoodsEntity>>>() {
        }.getType(), listener), params_rp);
    }
}
