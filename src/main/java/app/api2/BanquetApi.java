/*
 * Implements BoozeApi against the banquet endpoints through OkHttpManager. The two list calls post
 * a whole BoozeListParam with postTyped and receive a page of BoozeEntity. The detail call posts
 * two form fields with postForm. Each reply goes through a ResponseCallback that routes it by its
 * code.
 */
package app.api2;

import app.api.BoozeApi;
import app.net.ResponseCallback;
import app.net2.OkHttpManager;

import com.aw.citycommunity.entity.BoozeDetailEntity;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.entity.param.BoozeListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

public class BanquetApi implements BoozeApi {

    @Override
    public void listBooze(BoozeListParam params, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BoozeEntity>>> callback) {
        OkHttpManager.postTyped("http://api.example/api/banquet/banquetIndex", new ResponseCallback<>(new TypeToken<ResponseEntity<PageEntity<BoozeEntity>>>(){}.getType(), callback), params, new TypeToken<BoozeListParam>(){}.getType());
    }

    @Override
    public void searchBooze(BoozeListParam params, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BoozeEntity>>> callback) {
        // Same body and reply type as listBooze; only the target path differs.
        OkHttpManager.postTyped("http://api.example/api/banquet/collectBanquet", new ResponseCallback<>(new TypeToken<ResponseEntity<PageEntity<BoozeEntity>>>(){}.getType(), callback), params, new TypeToken<BoozeListParam>(){}.getType());
    }

    @Override
    public void getBoozeDetail(String boozeId, String userId, ResponseCallback.ResponseListener<ResponseEntity<BoozeDetailEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        // boozeId is sent under the key banquetId.
        map.put("banquetId", boozeId);
        map.put("userId", userId);
        OkHttpManager.postForm("http://api.example/api/banquet/banquetDetail", new ResponseCallback<>(new TypeToken<ResponseEntity<BoozeDetailEntity>>(){}.getType(), callback), map);
    }
}
