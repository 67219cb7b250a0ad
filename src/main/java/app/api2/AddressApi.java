/*
 * Implements app.api.AddressApi by turning each address operation into an HTTP POST through
 * OkHttpManager. Lookups and deletes send form fields from a HashMap via postForm. Saves and
 * updates send the whole AddressEntity via postTyped, together with its Gson type. Every call
 * wraps the listener in a ResponseCallback built with the full generic reply type, so replies are
 * parsed and then routed to onSuccess, onFailure or onError by their code.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;

import com.aw.citycommunity.entity.AddressEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressApi implements app.api.AddressApi {
    @Override
    public void listAddresses(String userId, ResponseCallback.ResponseListener<ResponseEntity<List<AddressEntity>>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The anonymous TypeToken subclass keeps the nested List<AddressEntity> type at runtime,
        // which a plain class literal would lose.
        OkHttpManager.postForm("http://api.example/api/address/addressIndex", new ResponseCallback<>(new TypeToken<ResponseEntity<List<AddressEntity>>>(){}.getType(), callback), map);
    }

    @Override
    public void saveAddress(AddressEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        OkHttpManager.postTyped("http://api.example/api/address/insertAddress", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), entity, new TypeToken<AddressEntity>(){}.getType());
    }

    @Override
    public void updateAddress(AddressEntity entity, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        OkHttpManager.postTyped("http://api.example/api/address/updateAddress", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), entity, new TypeToken<AddressEntity>(){}.getType());
    }

    @Override
    public void deleteAddress(String addressId, String defaultId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("defaultAddressId", defaultId);
        OkHttpManager.postForm("http://api.example/api/address/addressDelete", new ResponseCallback<String>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }
}
