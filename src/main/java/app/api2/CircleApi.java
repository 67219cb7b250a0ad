/*
 * Issues the post-and-comment requests declared by app.api.CircleApi, covering listing,
 * publishing, viewing, replying, liking and deleting, plus a nearby-friends lookup, each through
 * one OkHttpManager.postForm call. Every method copies its arguments into a fresh HashMap, and the
 * reply is decoded through a ResponseCallback whose Gson TypeToken preserves the nested generic
 * type. Optional user ids are handled in three ways: listCircles reads the logged-in user from the
 * ChatApplication singleton, getCircleDetail and listCircleReplies store a null value for a
 * missing id, and publishCircle omits optional keys altogether. Apart from that global session
 * lookup, no state is shared between calls.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CircleReplyEntity;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.entity.FocusEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link app.api.CircleApi}.
 */
public class CircleApi implements app.api.CircleApi {

    /**
     * The caller does not pass a user; whether one is sent depends on the global login state at
     * the moment of the call.
     */
    @Override
    public void listCircles(String catalogId, int current, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CirclesEntity>>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("catalogId", catalogId);
        params.put("current", current);
        // When nobody is logged in, userId is left out of the map entirely, rather than stored as
        // null.
        if (ChatApplication.getInstance().isLoggedIn()) {
            params.put("userId", ChatApplication.getInstance().getUser().getUserId());
        }

        OkHttpManager.postForm(
                "http://server.example/api/tieba/lists",
                new ResponseCallback<PageEntity<CirclesEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<CirclesEntity>>>() {}.getType(), callback),
                params);
    }

    /**
     * Both image path lists are stored as List objects in the map, so how they are encoded is
     * decided by postForm; nothing here checks that the two lists have the same length.
     */
    @Override
    public void publishCircleWithImages(String catalogId, List<String> smallImagePaths, List<String> imagePaths, String title, String userId, String content, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("catalogId", catalogId);
        params.put("smallImgPath", smallImagePaths);
        params.put("imgPath", imagePaths);
        params.put("title", title);
        params.put("userId", userId);
        params.put("content", content);

        OkHttpManager.postForm(
                "http://server.example/api/tieba/insert",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                params);
    }

    @Override
    public void getCircleDetail(String tiebaId, String userId, ResponseCallback.ResponseListener<ResponseEntity<CirclesEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("tiebaId", tiebaId);
        // The null test comes first, so StringUtil.isEmpty is never handed null; a null or empty
        // id is stored as a null value, while a non-empty id is sent as is, and the userId key is
        // always present.
        if (userId == null || StringUtil.isEmpty((CharSequence) userId)) {
            params.put("userId", null);
        } else {
            params.put("userId", userId);
        }

        OkHttpManager.postForm(
                "http://server.example/api/tieba/detail",
                new ResponseCallback<CirclesEntity>(
                        new TypeToken<ResponseEntity<CirclesEntity>>() {}.getType(), callback),
                params);
    }

    @Override
    public void listCircleReplies(String asc, String tiebaId, int current, String userId, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CircleReplyEntity>>> callback) {
        // asc is passed through as a string and current is boxed to an Integer.
        Map<String, Object> params = new HashMap<>();
        params.put("asc", asc);
        params.put("tiebaId", tiebaId);
        params.put("current", current);
        // Same user id handling as getCircleDetail: a missing or empty id becomes a null value
        // under userId.
        if (userId == null || StringUtil.isEmpty((CharSequence) userId)) {
            params.put("userId", null);
        } else {
            params.put("userId", userId);
        }

        OkHttpManager.postForm(
                "http://server.example/api/tiebaComment/list",
                new ResponseCallback<PageEntity<CircleReplyEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<CircleReplyEntity>>>() {}.getType(), callback),
                params);
    }

    @Override
    public void publishCircle(String tiebaId, String replyUserId, String userId, String content, String tiebaCommentId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("tiebaId", tiebaId);
        params.put("userId", userId);
        params.put("content", content);
        // Unlike the userId handling above, these two keys are omitted entirely when
        // StringUtil.isEmpty reports them empty; a comment with both empty sends only tiebaId,
        // userId and content.
        if (!StringUtil.isEmpty((CharSequence) replyUserId)) {
            params.put("replyUserId", replyUserId);
        }
        if (!StringUtil.isEmpty((CharSequence) tiebaCommentId)) {
            params.put("tiebaCommentId", tiebaCommentId);
        }

        OkHttpManager.postForm(
                "http://server.example/api/tiebaComment/insert",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                params);
    }

    @Override
    public void publishCircleReply(String userId, String type, String resourceId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        // The three fields go unchanged to the like/insert endpoint, and the reply's data is
        // decoded as a String.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", type);
        params.put("resourceId", resourceId);

        OkHttpManager.postForm(
                "http://server.example/api/like/insert",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                params);
    }

    @Override
    public void listFocusCircles(String lat, String lng, String userId, int startPage, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<FocusEntity>>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The coordinates are sent as the strings the caller supplies, and startPage goes under
        // the key current.
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("userId", userId);
        params.put("current", startPage);

        OkHttpManager.postForm(
                "http://server.example/api/location/friendsNearby",
                new ResponseCallback<PageEntity<FocusEntity>>(
                        new TypeToken<ResponseEntity<PageEntity<FocusEntity>>>() {}.getType(), callback),
                params);
    }

    @Override
    public void deleteCircle(String tiebaId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The only field is tiebaId, and the reply's data is decoded as a String.
        params.put("tiebaId", tiebaId);

        OkHttpManager.postForm(
                "http://server.example/api/tieba/delete",
                new ResponseCallback<String>(
                        new TypeToken<ResponseEntity<String>>() {}.getType(), callback),
                params);
    }
}
