/*
 * Implements app.api.PositionApi against the position endpoints. List, create and update send a
 * typed object through OkHttpManager.postTyped. Delete and detail send a single positionId form
 * field through postForm. Each method builds a ResponseCallback from a Gson Type that matches its
 * listener's ResponseEntity argument and keeps no state.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.entity.param.PositionListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class PositionApi implements app.api.PositionApi {
    @Override
    public void listPositions(PositionListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<PositionEntity>>> listener) {

        Type requestType = new TypeToken<PositionListParam>() {}.getType();

        Type resultType = new TypeToken<ResponseEntity<PageEntity<PositionEntity>>>() {}.getType();

        // Paging and filters come from PositionListParam. The reply is a PageEntity of
        // PositionEntity inside ResponseEntity.
        OkHttpManager.postTyped("http://api.server.example/api/position/index", new ResponseCallback(resultType,listener), param, requestType);
    }

    @Override
    public void deletePosition(String positionID, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String,Object> map = new HashMap<>();

        // Delete and detail share the positionId key, so one id string works for both calls.
        map.put("positionId",positionID);

        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/position/delete", new ResponseCallback(resultType,listener), map);
    }

    @Override
    public void getPositionDetail(String positionID, ResponseCallback.ResponseListener<ResponseEntity<PositionEntity>> listener) {
        Map<String,Object> map = new HashMap<>();

        // The detail reply is typed as a single PositionEntity.
        map.put("positionId",positionID);

        Type resultType = new TypeToken<ResponseEntity<PositionEntity>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/position/show", new ResponseCallback(resultType,listener), map);
    }

    @Override
    public void savePosition(PositionEntity updateParam, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {

        Type requestType = new TypeToken<PositionEntity>() {}.getType();

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        // savePosition and updatePosition build the same request and reply Types and differ only
        // in the target URL, create versus update.
        OkHttpManager.postTyped("http://api.server.example/api/position/create", new ResponseCallback(resultType,listener), updateParam, requestType);
    }

    @Override
    public void updatePosition(PositionEntity updateParam, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {

        Type requestType = new TypeToken<PositionEntity>() {}.getType();

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        // Any id carried inside updateParam travels with the object. This method adds nothing
        // beyond the entity itself.
        OkHttpManager.postTyped("http://api.server.example/api/position/update", new ResponseCallback(resultType,listener), updateParam, requestType);
    }
}
