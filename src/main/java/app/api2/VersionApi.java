/*
 * Implements SimpleApi as one form POST of currentNum and type through OkHttpManager.postForm,
 * with the reply parsed as a ResponseEntity<String> and routed by code in ResponseCallback.
 */
package app.api2;

import app.api.SimpleApi;
import app.net.ResponseCallback;
import app.net2.OkHttpManager;

import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

public class VersionApi implements SimpleApi {
    @Override
    public void request(String currentNum, String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentNum", currentNum);
        map.put("type", type);
        // Field values go in as given, null included.
        OkHttpManager.postForm("http://api.example/api/version/versionUpdate?", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(), listener), map);
    }
}
