/*
 * Implements app.api.SecondGoodsApi with one POST per operation through OkHttpManager. Insert,
 * list and update send an object body with postTyped, passing that object's Gson type so it is
 * serialized by its declared class. Detail and delete send form fields built in a HashMap with
 * postForm. Replies are parsed into the full generic ResponseEntity type and routed by code in
 * ResponseCallback.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;

import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.entity.param.SecondGoodsListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

public class SecondGoodsApi implements app.api.SecondGoodsApi {
    @Override
    public void saveSecondGoods(SecondGoodsEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        // The second TypeToken describes the request body, separate from the first, which
        // describes the reply.
        OkHttpManager.postTyped("http://api.example/api/secondGood/insert", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(),listener), entity, new TypeToken<SecondGoodsEntity>(){}.getType());
    }

    @Override
    public void listSecondGoods(SecondGoodsListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<SecondGoodsEntity>>> listener) {
        OkHttpManager.postTyped("http://api.example/api/secondGood/list", new ResponseCallback<>(new TypeToken<ResponseEntity<PageEntity<SecondGoodsEntity>>>(){}.getType(),listener), param, new TypeToken<SecondGoodsListParam>(){}.getType());
    }

    @Override
    public void getSecondGoodsDetail(String secondGoodsId, String userId, ResponseCallback.ResponseListener<ResponseEntity<SecondGoodsEntity>> listener) {
        Map<String,Object> map=new HashMap<String,Object>();
        // The parameter secondGoodsId is sent under the key secondGoodId, the same key delete
        // uses, and userId goes along with it.
        map.put("secondGoodId",secondGoodsId);
        map.put("userId",userId);
        OkHttpManager.postForm("http://api.example/api/secondGood/detail",new ResponseCallback<SecondGoodsEntity>(new TypeToken<ResponseEntity<SecondGoodsEntity>>(){}.getType(),listener),map);
    }

    @Override
    public void delete(String id, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("secondGoodId",id);
        OkHttpManager.postForm("http://api.example/api/secondGood/delete",new ResponseCallback<String>(new TypeToken<ResponseEntity<String>>(){}.getType(),listener),map);
    }

    @Override
    public void updateSecondGoods(SecondGoodsEntity secondGoods, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        // Same call shape as saveSecondGoods, with a different path and the same String reply.
        OkHttpManager.postTyped("http://api.example/api/secondGood/update", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(),listener), secondGoods, new TypeToken<SecondGoodsEntity>(){}.getType());
    }
}
