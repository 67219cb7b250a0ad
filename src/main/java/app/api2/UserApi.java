/*
 * Implements UserCenterApi with user, collection, comment, feedback and count requests, each sent
 * as one POST through OkHttpManager. Most methods copy their arguments into a fresh HashMap under
 * server field names and call postForm. updateUserProfile instead posts a whole UserEntity with
 * postTyped and its Gson type. Every method wraps the listener in a ResponseCallback built with
 * the full generic reply type, so replies are parsed and routed by their code.
 */
package app.api2;

import app.api.UserCenterApi;
import app.net.ResponseCallback;
import app.net2.OkHttpManager;

import com.aw.citycommunity.entity.CollectEntity;
import com.aw.citycommunity.entity.MyCommentEntity;
import com.aw.citycommunity.entity.MyTopicEntity;
import com.aw.citycommunity.entity.PubCountEntity;
import com.aw.citycommunity.entity.PublishItemCountEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.UserInfoEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

public class UserApi implements UserCenterApi {

    @Override
    public void logout(String collectId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        // Sends only collectId, to the collect cancel path, and expects a String payload.
        map.put("collectId", collectId);
        OkHttpManager.postForm("http://api.example/api/collect/cancel", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }

    @Override
    public void updateUserInfo(String userId, String smallImgPath, String image, String nickName, String sex, String introduce, String birthday, String telephone, String qq, String openId, String password, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> callback) {
        // All eleven arguments are put into the map, including nulls, since HashMap keeps null
        // values; how postForm encodes a null field is up to it.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("smallImgPath", smallImgPath);
        map.put("image", image);
        map.put("nickName", nickName);
        map.put("sex", sex);
        map.put("introduce", introduce);
        map.put("birthday", birthday);
        map.put("telephone", telephone);
        map.put("qq", qq);
        map.put("openId", openId);
        map.put("password", password);
        // Posts to the same path as updateUserProfile, but as separate form fields rather than a
        // serialized UserEntity.
        OkHttpManager.postForm("http://api.example/api/user/updateUser", new ResponseCallback<>(new TypeToken<ResponseEntity<UserEntity>>(){}.getType(), callback), map);
    }

    @Override
    public void updateUserProfile(UserEntity userEntity, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> callback) {
        // The UserEntity type token tells postTyped how to serialize the body; the reply is parsed
        // as a UserEntity too.
        OkHttpManager.postTyped("http://api.example/api/user/updateUser", new ResponseCallback<>(new TypeToken<ResponseEntity<UserEntity>>(){}.getType(), callback), userEntity, new TypeToken<UserEntity>(){}.getType());
    }

    @Override
    public void getMyTopic(String userId, String myUserId, int current, ResponseCallback.ResponseListener<ResponseEntity<MyTopicEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        // userId and myUserId are both sent, with current as the page number; the reply is a
        // single MyTopicEntity, not a PageEntity.
        map.put("userId", userId);
        map.put("current", current);
        map.put("myUserId", myUserId);
        OkHttpManager.postForm("http://api.example/api/user/myTheme", new ResponseCallback<>(new TypeToken<ResponseEntity<MyTopicEntity>>(){}.getType(), callback), map);
    }

    @Override
    public void listCollects(String userId, int current, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CollectEntity>>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("current", current);
        // Returns a PageEntity of CollectEntity, so Gson needs the nested type from the TypeToken
        // to build each item as a CollectEntity.
        OkHttpManager.postForm("http://api.example/api/collect/list", new ResponseCallback<PageEntity<CollectEntity>>(new TypeToken<ResponseEntity<PageEntity<CollectEntity>>>(){}.getType(), callback), map);
    }

    @Override
    public void listMyComments(String userId, int current, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MyCommentEntity>>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("current", current);
        // Same paging shape as listCollects, with the page number sent as current and items parsed
        // as MyCommentEntity.
        OkHttpManager.postForm("http://api.example//api/user/myTidings", new ResponseCallback<>(new TypeToken<ResponseEntity<PageEntity<MyCommentEntity>>>(){}.getType(), callback), map);
    }

    @Override
    public void markRead(String userId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // Only userId is sent; the reply is a String payload whose outcome is judged by its code.
        OkHttpManager.postForm("http://api.example/api/user/unreadTindings", new ResponseCallback<String>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }

    @Override
    public void cancelAccount(String id, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        // id is sent as tiebaCommentId to the tieba comment delete path.
        map.put("tiebaCommentId", id);
        OkHttpManager.postForm("http://api.example/api/tiebaComment/delete", new ResponseCallback<String>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }

    @Override
    public void reportUser(String content, String phone, String creator, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        // phone is sent under the key telephone, and content and creator under their own names, to
        // the feedback path.
        map.put("content", content);
        map.put("telephone", phone);
        map.put("creator", creator);
        OkHttpManager.postForm("http://api.example/api/feedBack/feedBack", new ResponseCallback<String>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }

    @Override
    public void getPubCount(String userId, ResponseCallback.ResponseListener<ResponseEntity<PubCountEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // Parses the reply as PubCountEntity; getPublishItemCount posts the same userId field, but
        // to a different path and with its own entity.
        OkHttpManager.postForm("http://api.example/api/user/publishCount", new ResponseCallback<PubCountEntity>(new TypeToken<ResponseEntity<PubCountEntity>>(){}.getType(), callback), map);
    }

    @Override
    public void setStatus(String userId, String telephone, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("telephone", telephone);
        // ResponseCallback is used here without a type argument, so the compiler does not check it
        // against the listener; the TypeToken still sets the parsed type to
        // ResponseEntity<String>.
        OkHttpManager.postForm("http://api.example/api/user/bindingTel", new ResponseCallback(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }

    @Override
    public void getPublishItemCount(String userId, ResponseCallback.ResponseListener<ResponseEntity<PublishItemCountEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        OkHttpManager.postForm("http://api.example/api/user/userUseCount", new ResponseCallback<PublishItemCountEntity>(new TypeToken<ResponseEntity<PublishItemCountEntity>>(){}.getType(), callback), map);
    }

    @Override
    public void getUserInfo(String userId, ResponseCallback.ResponseListener<ResponseEntity<UserInfoEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // Returns a UserInfoEntity, a different type from the UserEntity that both update calls
        // receive.
        OkHttpManager.postForm("http://api.example/api/user/findUserDetail", new ResponseCallback<UserInfoEntity>(new TypeToken<ResponseEntity<UserInfoEntity>>(){}.getType(), callback), map);
    }

    @Override
    public void submitFeedback(String resourceId, String type, String userId, ResponseCallback.ResponseListener<ResponseEntity<String>> callback) {
        Map<String, Object> map = new HashMap<>();
        // resourceId, type and userId are sent to the collect insert path, the counterpart of the
        // cancel path that logout posts to.
        map.put("userId", userId);
        map.put("type", type);
        map.put("resourceId", resourceId);
        OkHttpManager.postForm("http://api.example/api/collect/insert", new ResponseCallback<>(new TypeToken<ResponseEntity<String>>(){}.getType(), callback), map);
    }
}
