/*
 * Carries out the requests declared by app.api.DatingApi against the jihuere endpoints, each
 * method making one OkHttpManager call and reporting only through the caller's listener.
 * Publishing and listing serialize a DatingEntity or DatingListParam as the body with postTyped.
 * Detail, delete and status updates send the jihuereId, and the status where needed, as form
 * fields from a fresh HashMap. Replies are decoded through ResponseCallbacks whose Gson TypeToken
 * keeps the nested generic type, and the class holds no state between calls.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.entity.param.DatingListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link app.api.DatingApi}.
 */
public class DatingApi implements app.api.DatingApi {

    /**
     * The reply's data is decoded as a String.
     */
    @Override
    public void publishDating(DatingEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/jihuere/insertJihuere",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                entity,
                new TypeToken<DatingEntity>() {}.getType());
    }

    /**
     * All filtering and paging is carried by the serialized DatingListParam; the reply is decoded
     * into a PageEntity of DatingEntity.
     */
    @Override
    public void listDatings(DatingListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<DatingEntity>>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/jihuere/jihuereIndex",
                new ResponseCallback<PageEntity<DatingEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<DatingEntity>>>() {}.getType(), callback),
                param,
                new TypeToken<DatingListParam>(){}.getType());
    }

    @Override
    public void getDatingDetail(String jihuereId, ResponseCallback.ResponseListener<ResponseEntity<DatingEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        // jihuereId is the only field; the reply's data is decoded into a single DatingEntity.
        params.put("jihuereId", jihuereId);

        OkHttpManager.postForm(
                "http://server.example/api/jihuere/detail",
                new ResponseCallback<DatingEntity>(
                        new TypeToken<ResponseEntity<DatingEntity>>() {}.getType(), callback),
                params);
    }

    @Override
    public void delete(String jihuereId, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The reply's data is untyped, so only the envelope is of use to the listener.
        params.put("jihuereId", jihuereId);
        
        OkHttpManager.postForm(
                "http://server.example/api/jihuere/deleteJihuere",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                params);
    }

    @Override
    public void joinDating(String jihuereId, String publishStatus, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        // publishStatus is forwarded unchanged to updateJihuere, together with the jihuereId it
        // applies to.
        Map<String, Object> params = new HashMap<>();
        params.put("jihuereId", jihuereId);
        params.put("publishStatus", publishStatus);
        
        OkHttpManager.postForm(
                "http://server.example/api/jihuere/updateJihuere",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                params);
    }
}
