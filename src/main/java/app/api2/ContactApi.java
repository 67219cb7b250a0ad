/*
 * Wraps the server's contact endpoints as asynchronous calls. Create, update and list hand an
 * entity object and its Gson Type to OkHttpManager.postTyped, while delete builds a one-key form
 * map for postForm. No method returns a value. Each wraps the caller's ResponseListener in a new
 * ResponseCallback together with a Type naming the expected ResponseEntity shape. The class holds
 * no state, so its methods can be called in any order and from any number of instances.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.param.OftenContactListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ContactApi {

    public void createContact(OftenContactEntity contactEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> responseListener) {

        Type requestType = new TypeToken<OftenContactEntity>() {}.getType();

        // An anonymous TypeToken subclass keeps the full generic type ResponseEntity<Object> at
        // run time, which a Class literal would lose to erasure.
        Type resultType = new TypeToken<ResponseEntity<Object>>() {
        }.getType();

        OkHttpManager.postTyped("http://api.server.example/api/link/create", new ResponseCallback(resultType,responseListener), contactEntity, requestType);
    }

    public void updateContact(OftenContactEntity contactEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> responseListener) {

        Type requestType = new TypeToken<OftenContactEntity>() {}.getType();

        Type resultType = new TypeToken<ResponseEntity<Object>>() {
        }.getType();

        OkHttpManager.postTyped("http://api.server.example/api/link/update", new ResponseCallback(resultType,responseListener), contactEntity, requestType);
    }

    /**
     * Paging and filter values travel inside the OftenContactListParam object rather than as form
     * keys. The reply type nests PageEntity inside ResponseEntity.
     */
    public void contactList(OftenContactListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<OftenContactEntity>>> responseListener) {

        Type requestType = new TypeToken<OftenContactListParam>() {}.getType();

        Type resultType = new TypeToken<ResponseEntity<PageEntity<OftenContactEntity>>>() {
        }.getType();

        OkHttpManager.postTyped("http://api.server.example/api/link/index", new ResponseCallback(resultType,responseListener), param, requestType);

    }

    public void delete(String contactID,ResponseCallback.ResponseListener<ResponseEntity<Object>> responseListener) {

        Map<String,Object> map = new HashMap<>();
        // The id goes under the key linkId. A null contactID is still stored, because HashMap
        // accepts null values.
        map.put("linkId",contactID);

        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/link/delete", new ResponseCallback(resultType,responseListener), map);

    }
}
