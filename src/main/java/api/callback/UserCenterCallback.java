/*
 * Implements the user center listener with empty handlers for user and profile data, nickname,
 * avatar and password updates, publish counts, topics, collections, comments, feedback, sign and
 * logout. Nothing is stored and no handler calls another, so calls may come in any order and each
 * returns at once. A subclass overrides only what it needs.
 */
package api.callback;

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
 * 用户中心回调实现类
 */
public class UserCenterCallback implements api.listener.UserCenterCallback {

    @Override
    public void onUserLoaded(ResponseEntity<UserEntity> data) {
        // 用户信息加载完成
    }

    @Override
    public void onNicknameUpdated(ResponseEntity<String> data) {
        // 昵称更新完成
    }

    @Override
    public void onAvatarUpdated(ResponseEntity<String> data) {
        // 头像更新完成
    }

    @Override
    public void onRequestStart() {
        // 网络请求开始时调用。可在此方法中实现公共操作，例如显示加载dialog等
    }

    @Override
    public void onUserInfoLoaded(ResponseEntity<UserInfoEntity> data) {

    }

    /**
     * This handler and onPublishCountLoaded take different count types, PubCountEntity and
     * PublishItemCountEntity, and both are ignored.
     */
    @Override
    public void onPubCountLoaded(ResponseEntity<PubCountEntity> data) {

    }

    @Override
    public void onPublishCountLoaded(ResponseEntity<PublishItemCountEntity> data) {

    }

    @Override
    public void onPasswordChanged(ResponseEntity<String> data) {

    }

    /**
     * The three topic handlers all take a single MyTopicEntity rather than a page, so only the
     * method called separates a first load from a further one.
     */
    @Override
    public void onTopicLoaded(ResponseEntity<MyTopicEntity> data) {

    }

    @Override
    public void onTopicListLoaded(ResponseEntity<MyTopicEntity> data) {

    }

    @Override
    public void onTopicMoreLoaded(ResponseEntity<MyTopicEntity> data) {

    }

    @Override
    public void onCollectListLoaded(ResponseEntity<PageEntity<CollectEntity>> data) {

    }

    @Override
    public void onCollectMoreLoaded(ResponseEntity<PageEntity<CollectEntity>> data) {

    }

    @Override
    public void onCommentListLoaded(ResponseEntity<PageEntity<MyCommentEntity>> data) {

    }

    @Override
    public void onCommentMoreLoaded(ResponseEntity<PageEntity<MyCommentEntity>> data) {

    }

    @Override
    public void onFeedbackSent(ResponseEntity<String> data) {

    }

    @Override
    public void onSignResult(ResponseEntity<String> data) {

    }

    @Override
    public void onLogoutResult(ResponseEntity<String> data) {

    }
}
