package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.CollectEntity;
import com.aw.citycommunity.entity.MyCommentEntity;
import com.aw.citycommunity.entity.MyTopicEntity;
import com.aw.citycommunity.entity.PubCountEntity;
import com.aw.citycommunity.entity.PublishItemCountEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.UserInfoEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 用户中心相关接口（应用端）：修改资料、我的收藏、退出、我的话题、修改状态、意见反馈、修改用户信息、我的回复、标记已读、举报、账号注销、发布次数、发布条目数量、用户信息。
 */
public interface UserCenterApi {

    /** 修改资料 */
    void updateUserProfile(UserEntity userEntity, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener);

    /** 我的收藏 */
    void listCollects(String type, int page, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CollectEntity>>> listener);

    /** 退出 */
    void logout(String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 我的话题 */
    void getMyTopic(String type, String id, int page, ResponseCallback.ResponseListener<ResponseEntity<MyTopicEntity>> listener);

    /** 修改状态 */
    void setStatus(String type, String state, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 意见反馈 */
    void submitFeedback(String content, String type, String type2, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 修改用户信息 */
    void updateUserInfo(String type, String id, String name, String type2, String aliasName, String label, String type3, String age, String type4, String type5, String gender, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener);

    /** 我的回复 */
    void listMyComments(String type, int page, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MyCommentEntity>>> listener);

    /** 标记已读 */
    void markRead(String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 举报 */
    void reportUser(String type, String userId, String condition, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 账号注销 */
    void cancelAccount(String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 发布次数 */
    void getPubCount(String type, ResponseCallback.ResponseListener<ResponseEntity<PubCountEntity>> listener);

    /** 发布条目数量 */
    void getPublishItemCount(String type, ResponseCallback.ResponseListener<ResponseEntity<PublishItemCountEntity>> listener);

    /** 用户信息 */
    void getUserInfo(String type, ResponseCallback.ResponseListener<ResponseEntity<UserInfoEntity>> listener);
}
