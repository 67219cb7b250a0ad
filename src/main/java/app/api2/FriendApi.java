/*
 * Covers the friend requests declared by app.api.FriendApi: remarks, friend lists, search,
 * recommendations, nearby users, profile lookup, removal, QR lookup and the blacklist. Requests
 * with a param or entity object serialize it as the body through postTyped, requests with plain
 * ids go through postForm with a fresh HashMap, and listRemarks is the only GET, made through
 * getAsync with no parameters. Every reply is decoded through a ResponseCallback whose Gson
 * TypeToken keeps the full generic type, and plain lists and paged results use different decoded
 * types. The class has no fields, so calls are independent of each other.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.chat.entity.param.FriendNearParam;
import com.aw.citycommunity.chat.entity.param.FriendParam;
import com.aw.citycommunity.chat.entity.param.UserRecommendParam;
import com.aw.citycommunity.entity.UserEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link app.api.FriendApi}.
 */
public class FriendApi implements app.api.FriendApi {

    /**
     * This method saves remark of friend.
     */
    @Override
    public void saveRemark(RemarkEntity remarkEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        // RemarkEntity is serialized as the body to friend/update, and the reply's data is
        // untyped.
        OkHttpManager.postTyped(
                "http://server.example/api/friend/update",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                remarkEntity,
                new TypeToken<RemarkEntity>() {}.getType());
    }

    @Override
    public void listRemarks(ResponseCallback.ResponseListener<ResponseEntity<List<RemarkEntity>>> callback) {
        // No user id or other parameter is sent, so which remarks come back is not decided by
        // anything in this call; the reply is decoded as a plain List of RemarkEntity.
        OkHttpManager.getAsync(
                "http://server.example/api/friend/remarkList",
                new ResponseCallback<List<RemarkEntity>>(
                        new TypeToken<ResponseEntity<List<RemarkEntity>>>() {}.getType(), callback));
    }

    /**
     * This method requests the address list of a user.
     */
    @Override
    public void listFriendsOf(String userId, ResponseCallback.ResponseListener<ResponseEntity<List<UserEntity>>> callback) {
        // userId is the only form field; the reply is an unpaged List of UserEntity.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        OkHttpManager.postForm(
                "http://server.example/api/friend/addressList",
                new ResponseCallback<List<UserEntity>>(
                        new TypeToken<ResponseEntity<List<UserEntity>>>() {}.getType(), callback),
                params);
    }

    /**
     * This method finds user.
     */
    @Override
    public void listFriends(FriendParam friendEntity, ResponseCallback.ResponseListener<ResponseEntity<List<UserEntity>>> callback) {
        // The search criteria travel as a serialized FriendParam, and the result is a plain List,
        // not a PageEntity.
        OkHttpManager.postTyped(
                "http://server.example/api/friend/findFriend",
                new ResponseCallback<List<UserEntity>>(
                        new TypeToken<ResponseEntity<List<UserEntity>>>() {}.getType(), callback),
                friendEntity,
                new TypeToken<FriendParam>() {}.getType());
    }

    @Override
    public void listRecommendedUsers(UserRecommendParam userEntity, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<UserEntity>>> callback) {
        // Unlike listFriends, the result is decoded as a PageEntity, so paging is driven by
        // whatever UserRecommendParam carries.
        OkHttpManager.postTyped(
                "http://server.example/api/friend/maybeKnowList",
                new ResponseCallback<PageEntity<UserEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<UserEntity>>>() {}.getType(), callback),
                userEntity,
                new TypeToken<UserRecommendParam>() {}.getType());
    }

    @Override
    public void listNearbyFriends(FriendNearParam friendEntity, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<UserEntity>>> callback) {
        // FriendNearParam is serialized as the body, and the result comes back as a paged list of
        // UserEntity.
        OkHttpManager.postTyped(
                "http://server.example/api/friend/nearbyFriend",
                new ResponseCallback<PageEntity<UserEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<UserEntity>>>() {}.getType(), callback),
                friendEntity,
                new TypeToken<FriendNearParam>() {}.getType());
    }

    @Override
    public void getFriendDetail(String userId, String friendId, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> callback) {
        // friendId is sent under the key friendUserId to user/info, and the reply is decoded into
        // a single UserEntity.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("friendUserId", friendId);

        OkHttpManager.postForm(
                "http://server.example/api/user/info",
                new ResponseCallback<UserEntity>(
                        new TypeToken<ResponseEntity<UserEntity>>() {}.getType(), callback),
                params);
    }

    @Override
    public void updateRemark(RemarkEntity remarkEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        // Posts the same RemarkEntity body as saveRemark, but to friend/agree instead of
        // friend/update.
        OkHttpManager.postTyped(
                "http://server.example/api/friend/agree",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                remarkEntity,
                new TypeToken<RemarkEntity>() {}.getType());
    }

    /**
     * This method removes a friend.
     */
    @Override
    public void deleteFriend(String fromUserId, String toUserId, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        // Both ends of the friendship are sent, fromUserId and toUserId, as two form fields.
        Map<String, Object> params = new HashMap<>();
        params.put("fromUserId", fromUserId);
        params.put("toUserId", toUserId);

        OkHttpManager.postForm(
                "http://server.example/api/friend/delete",
                new ResponseCallback(
                        new TypeToken<ResponseEntity<UserEntity>>() {}.getType(), callback),
                params);
    }

    @Override
    public void addFriend(String userId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        // Only userId is sent, to user/qrCode, and the reply's data is decoded as a String.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        OkHttpManager.postForm(
                "http://server.example/api/user/qrCode",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                params);
    }

    @Override
    public void listBlacklist(String userId, ResponseCallback.ResponseListener<ResponseEntity<List<UserEntity>>> callback) {
        // userId is the only field; the blacklist comes back as an unpaged List of UserEntity.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        OkHttpManager.postForm(
                "http://server.example/api/friend/blackList",
                new ResponseCallback<List<UserEntity>>(
                        new TypeToken<ResponseEntity<List<UserEntity>>>() {}.getType(), callback),
                params);
    }
}
