/*
 * Issues score and award requests: paging through award records and exchanges, fetching one
 * exchange, recording a score entry, checking and performing sign-in, and inserting an award
 * record. Every call except insertAwardRecord builds a form map keyed by userId or awardExchangeId
 * and uses postForm. insertAwardRecord instead sends an ExchangeParam object with its type through
 * postTyped. Each call wraps the listener in a ResponseCallback with a TypeToken for its response
 * shape, and no state is kept between calls.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.AttendanceActiveEntity;
import com.aw.citycommunity.entity.AttendanceEntity;
import com.aw.citycommunity.entity.ScoreExchangeEntity;
import com.aw.citycommunity.entity.ScoreExchangeListEntity;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.aw.citycommunity.entity.param.ExchangeParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

public class ScoreClient {

    public void listAwardRecords(String userId, int current, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<ScoreExchangeRecordEntity>>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // The page number current is boxed and sent as given, with no bounds check, so zero or
        // negative values reach the server unchanged.
        params.put("current", current);
        OkHttpManager.postForm(
                "http://server.example/api/awardRecord/index",
                new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<ScoreExchangeRecordEntity>>>() {
                }.getType(), listener),
                params);
    }

    /**
     * Takes the same userId and page fields as listAwardRecords but expects a
     * ScoreExchangeListEntity rather than a PageEntity, so the two lists come back in different
     * wrappers.
     */
    public void listAwardExchanges(String userId, int current, ResponseCallback.ResponseListener<ResponseEntity<ScoreExchangeListEntity>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("current", current);
        OkHttpManager.postForm(
                "http://server.example/api/awardExchange/index",
                new ResponseCallback(new TypeToken<ResponseEntity<ScoreExchangeListEntity>>() {
                }.getType(), listener),
                params);
    }

    /**
     * Looks up one exchange by awardExchangeId alone; no userId is sent.
     */
    public void getAwardExchange(String awardExchangeId, ResponseCallback.ResponseListener<ResponseEntity<ScoreExchangeEntity>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("awardExchangeId", awardExchangeId);
        OkHttpManager.postForm(
                "http://server.example/api/awardExchange/detail",
                new ResponseCallback(new TypeToken<ResponseEntity<ScoreExchangeEntity>>() {
                }.getType(), listener),
                params);
    }

    /**
     * Posts only the userId and expects an AttendanceEntity back.
     */
    public void insertScoreRecord(String userId, ResponseCallback.ResponseListener<ResponseEntity<AttendanceEntity>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        OkHttpManager.postForm(
                "http://server.example/api/scoreDetailed/insert",
                new ResponseCallback(new TypeToken<ResponseEntity<AttendanceEntity>>() {
                }.getType(), listener),
                params);
    }

    /**
     * checkUserSigned and signIn send identical maps. They differ only in path and response type:
     * String for the check, AttendanceActiveEntity for the sign-in.
     */
    public void checkUserSigned(String userId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        OkHttpManager.postForm(
                "http://server.example/api/scoreDetailed/userIsSign",
                new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
                }.getType(), listener),
                params);
    }

    public void signIn(String userId, ResponseCallback.ResponseListener<ResponseEntity<AttendanceActiveEntity>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        OkHttpManager.postForm(
                "http://server.example/api/scoreDetailed/sign",
                new ResponseCallback(new TypeToken<ResponseEntity<AttendanceActiveEntity>>() {
                }.getType(), listener),
                params);
    }

    /**
     * Unlike the other calls here, this sends the whole ExchangeParam with its TypeToken via
     * postTyped instead of a form map.
     */
    public void insertAwardRecord(ExchangeParam param, ResponseCallback.ResponseListener<ResponseEntity<ScoreExchangeRecordEntity>> listener) {
        OkHttpManager.postTyped(
                "http://server.example/api/awardRecord/insert",
                new ResponseCallback(new TypeToken<ResponseEntity<ScoreExchangeRecordEntity>>() {
                }.getType(), listener),
                param,
                new TypeToken<ExchangeParam>() {
                }.getType());
    }
}
