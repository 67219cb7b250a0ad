/*
 * Client for the prize and lottery endpoints. The prize list is a parameterless GET through
 * OkHttpManager.getAsync. Record lists, record detail, share points, lottery draw and prize index
 * each post a small form map through postForm. Each call hands the caller's listener to a new
 * ResponseCallback together with a Gson Type that mirrors the listener's generic reply type. The
 * class holds no fields, so its calls are independent of one another.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.PrizeEntity;
import com.aw.citycommunity.entity.PrizeLotteryEntity;
import com.aw.citycommunity.entity.PrizeRecordEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrizeApi {

    public void prizeList(ResponseCallback.ResponseListener<ResponseEntity<List<PrizeEntity>>> listener) {
        Type resultType = new TypeToken<ResponseEntity<List<PrizeEntity>>>() {}.getType();
        // The prize list needs no parameters. The reply is a plain List inside ResponseEntity
        // rather than a page.
        OkHttpManager.getAsync("http://api.server.example/api/award/index", new ResponseCallback(resultType, listener));
    }

    public void prizeRecordList(String userId, int pageNo, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<PrizeRecordEntity>>> responseListener) {
        Map<String, Object> map = new HashMap<>();

        map.put("userId", userId);
        // Records are paged: current carries pageNo and userId picks the owner. Both keys are
        // always set, even when userId is null.
        map.put("current", pageNo);

        Type resultType = new TypeToken<ResponseEntity<PageEntity<PrizeRecordEntity>>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/awardWinningRecord/index", new ResponseCallback(resultType, responseListener), map);
    }

    public void prizeRecordDetail(String recordId, ResponseCallback.ResponseListener<ResponseEntity<PrizeRecordEntity>> responseListener) {
        Map<String, Object> map = new HashMap<>();

        // A single record is looked up by its id under awardWinningRecordId.
        map.put("awardWinningRecordId", recordId);


        Type resultType = new TypeToken<ResponseEntity<PrizeRecordEntity>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/awardWinningRecord/detail", new ResponseCallback(resultType, responseListener), map);
    }

    public void sharePoints(String userId, String type, ResponseCallback.ResponseListener<ResponseEntity<String>> responseListener) {
        Map<String, Object> map = new HashMap<>();

        map.put("userId", userId);
        // The type argument is sent under the form key userType, not type.
        map.put("userType", type);


        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/scoreDetailed/share", new ResponseCallback(resultType, responseListener), map);
    }

    public void drawLottery(String userId, ResponseCallback.ResponseListener<ResponseEntity<PrizeLotteryEntity>> responseListener) {
        Map<String, Object> map = new HashMap<>();
        // The draw sends only userId, and the reply is parsed as a PrizeLotteryEntity.
        map.put("userId", userId);

        Type resultType = new TypeToken<ResponseEntity<PrizeLotteryEntity>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/prize/lottery", new ResponseCallback(resultType, responseListener), map);
    }

    public void prizeIndex(String userId, ResponseCallback.ResponseListener<ResponseEntity<String>> responseListener) {
        Map<String, Object> map = new HashMap<>();
        // The prize index sends only userId, and its reply is typed as a plain string.
        map.put("userId", userId);

        Type resultType = new TypeToken<ResponseEntity<String>>() {
        }.getType();

        OkHttpManager.postForm("http://api.server.example/api/prize/index", new ResponseCallback(resultType, responseListener), map);
    }

}
