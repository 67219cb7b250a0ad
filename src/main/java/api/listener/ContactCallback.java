/*
 * Declares the listener for contact requests, delivering remark lists, user lists, paged user
 * lists and user details as ResponseEntity values. Three methods take the same List<UserEntity>
 * and four take the same PageEntity<UserEntity>, so the invoked method alone distinguishes those
 * results.
 */
package api.listener;

import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * Implementations must define all thirteen methods, as none has a default body.
 */
public interface ContactCallback {

    // 基础回调
    void onRequestStart();

    // 联系人操作回调
    void onContactActionResult(ResponseEntity<Object> observable);

    // 用户备注列表
    void onRemarkListLoaded(ResponseEntity<List<RemarkEntity>> observable);

    // 联系人列表加载完成
    void onUserListLoaded(ResponseEntity<List<UserEntity>> observable);

    // 联系人列表已刷新
    void onUserListRefreshed(ResponseEntity<List<UserEntity>> observable);

    // 分页联系人列表加载完成
    void onUserPageLoaded(ResponseEntity<PageEntity<UserEntity>> observable);

    // 分页联系人列表加载更多
    void onUserPageMoreLoaded(ResponseEntity<PageEntity<UserEntity>> observable);

    // 用户详情加载完成
    void onUserDetailLoaded(ResponseEntity<UserEntity> observable);

    // 额外联系操作回调
    void onContactExtraResult(ResponseEntity<Object> observable);

    // 联系人消息回调
    void onContactMessage(ResponseEntity<String> observable);

    /**
     * 其他联系人列表加载完成
     */
    void onContactOtherListLoaded(ResponseEntity<List<UserEntity>> response);

    /**
     * 联系人分页加载完成
     */
    void onContactPageLoaded(ResponseEntity<PageEntity<UserEntity>> response);

    /**
     * 联系人分页加载更多
     */
    void onContactPageMoreLoaded(ResponseEntity<PageEntity<UserEntity>> response);
}
