package api.listener;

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
 * 用户中心回调
 */
public interface UserCenterCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 登出结果
     */
    void onLogoutResult(ResponseEntity<String> response);

    /**
     * 昵称修改结果
     */
    void onNicknameUpdated(ResponseEntity<String> response);

    /**
     * 头像修改结果
     */
    void onAvatarUpdated(ResponseEntity<String> response);

    /**
     * 用户信息加载
     */
    void onUserLoaded(ResponseEntity<UserEntity> response);

    /**
     * 话题加载
     */
    void onTopicLoaded(ResponseEntity<MyTopicEntity> response);

    /**
     * 我的话题列表加载
     */
    void onTopicListLoaded(ResponseEntity<MyTopicEntity> response);

    /**
     * 话题更多
     */
    void onTopicMoreLoaded(ResponseEntity<MyTopicEntity> response);

    /**
     * 收藏列表加载
     */
    void onCollectListLoaded(ResponseEntity<PageEntity<CollectEntity>> response);

    /**
     * 收藏更多
     */
    void onCollectMoreLoaded(ResponseEntity<PageEntity<CollectEntity>> response);

    /**
     * 评论列表加载
     */
    void onCommentListLoaded(ResponseEntity<PageEntity<MyCommentEntity>> response);

    /**
     * 评论更多
     */
    void onCommentMoreLoaded(ResponseEntity<PageEntity<MyCommentEntity>> response);

    /**
     * 反馈结果
     */
    void onFeedbackSent(ResponseEntity<String> response);

    /**
     * 密码修改结果
     */
    void onPasswordChanged(ResponseEntity<String> response);

    /**
     * 发布统计加载
     */
    void onPubCountLoaded(ResponseEntity<PubCountEntity> response);

    /**
     * 签到结果
     */
    void onSignResult(ResponseEntity<String> response);

    /**
     * 发布条目统计加载
     */
    void onPublishCountLoaded(ResponseEntity<PublishItemCountEntity> response);

    /**
     * 用户资料加载
     */
    void onUserInfoLoaded(ResponseEntity<UserInfoEntity> response);
}
