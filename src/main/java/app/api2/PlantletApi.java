/*
 * Client for the plantlet endpoints: create, paged list, detail, delete and publish-status change.
 * Create and list post a parameter object with its Gson Type through OkHttpManager.postTyped.
 * Detail, delete and status change post a form map keyed by plantletId through postForm. Each call
 * wraps the caller's listener in a ResponseCallback with the Type of the expected reply. No fields
 * are kept between calls.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.PlantletDetailEntity;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.entity.param.PlantletListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class PlantletApi {

    /**
     * 创建小植物
     * @param plantletEntity 创建参数
     * @param listener 创建回调
     */
    public  void insertPlantlet(PlantletEntity plantletEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        // The request Type is passed next to the entity so postTyped receives both the object and
        // its declared type.
        Type requestType = new TypeToken<PlantletEntity>() {
        }.getType();
        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();
        OkHttpManager.postTyped("http://api.server.example/api/plantlet/insertPlantlet", new ResponseCallback(resultType, listener), plantletEntity, requestType);
    }

    /**
     * 小植物列表
     * @param plantletListParam 列表请求参数
     * @param listener 列表回调
     */
    public  void plantletList(PlantletListParam plantletListParam, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<PlantletEntity>>> listener) {
        Type requestType = new TypeToken<PlantletListParam>() {
        }.getType();
        Type resultType = new TypeToken<ResponseEntity<PageEntity<PlantletEntity>>>() {
        }.getType();
        // Paging for the list lives inside PlantletListParam. The reply is a page of
        // PlantletEntity, not PlantletDetailEntity.
        OkHttpManager.postTyped("http://api.server.example/api/plantlet/plantletIndex", new ResponseCallback(resultType, listener), plantletListParam, requestType);
    }

    /**
     * 返回小植物详情
     * @param plantletId 请求参数
     * @param listener 详情回调
     */
    public void plantletDetail(String plantletId, ResponseCallback.ResponseListener<ResponseEntity<PlantletDetailEntity>> listener) {
        Map<String, Object> map = new HashMap<>();
        // The detail call sends only the id under plantletId. The richer PlantletDetailEntity
        // comes back in the reply.
        map.put("plantletId", plantletId);
        Type resultType = new TypeToken<ResponseEntity<PlantletDetailEntity>>() {
        }.getType();
        OkHttpManager.postForm("http://api.server.example/api/plantlet/plantletDetail", new ResponseCallback(resultType, listener), map);
    }

    /**
     * 删除小植物
     * @param plantletDetailId 请求参数
     * @param listener 回调
     */
    public void delete(String plantletDetailId, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener) {
        Map<String, Object> map = new HashMap<>();
        // Although the parameter is named plantletDetailId, it is sent under the same plantletId
        // key that plantletDetail uses.
        map.put("plantletId", plantletDetailId);
        // The callback is built with ResponseEntity<String>, while the listener is declared for
        // ResponseEntity<Object>.
        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();
        OkHttpManager.postForm("http://api.server.example/api/plantlet/deletePlantlet", new ResponseCallback(resultType, listener), map);
    }

    /**
     * 更新发布状态
     * @param plantletDetailId 小植物ID
     * @param publishStatus 发布状态
     * @param listener 回调
     */
    public void updatePublishStatus(String plantletDetailId, String publishStatus, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantletId", plantletDetailId);
        // publishStatus is passed through as a string, so the caller must supply whatever value
        // the updatePlantlet endpoint accepts.
        map.put("publishStatus", publishStatus);
        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();
        OkHttpManager.postForm("http://api.server.example/api/plantlet/updatePlantlet", new ResponseCallback(resultType, listener), map);
    }
}
