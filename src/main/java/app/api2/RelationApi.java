/*
 * Sends the follow-relation requests declared by app.api.FocusApi, each building a fresh HashMap
 * of form fields and making one OkHttpManager.postForm call. The two list methods page through
 * results by sending startPage under the key current and decode a PageEntity of FocusEntity. The
 * two update methods decode the reply's data as a String. No state is kept between calls.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.FocusEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of {@link app.api.FocusApi}.
 */
public class RelationApi implements app.api.FocusApi {

    /**
     * This method shows followers of a user.
     */
    @Override
    public void listFollowers(String userId, int startPage, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<FocusEntity>>> callback) {
        // startPage is boxed to an Integer under current; for example, page 1 stores Integer 1.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("current", startPage);

        OkHttpManager.postForm(
                "http://server.example/api/relation/fanLists",
                new ResponseCallback<PageEntity<FocusEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<FocusEntity>>>() {}.getType(), callback),
                params);
    }

    @Override
    public void listFollowing(String userId, int startPage, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<FocusEntity>>> callback) {
        // Same fields as listFollowers, but posted to relation/list instead of relation/fanLists.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("current", startPage);

        OkHttpManager.postForm(
                "http://server.example/api/relation/list",
                new ResponseCallback<PageEntity<FocusEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<FocusEntity>>>() {}.getType(), callback),
                params);
    }

    @Override
    public void unfollowUser(String fromUserId, String toUserId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        // This request posts fromUserId and toUserId to relation/insert.
        Map<String, Object> params = new HashMap<>();
        params.put("fromUserId", fromUserId);
        params.put("toUserId", toUserId);

        OkHttpManager.postForm(
                "http://server.example/api/relation/insert",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                params);
    }

    @Override
    public void followUser(String relationId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        // This request identifies the relation only by relationId and posts it to relation/cancel.
        Map<String, Object> params = new HashMap<>();
        params.put("relationId", relationId);

        OkHttpManager.postForm(
                "http://server.example/api/relation/cancel",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                params);
    }
}
