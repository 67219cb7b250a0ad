package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.chat.entity.param.FriendNearParam;
import com.aw.citycommunity.chat.entity.param.FriendParam;
import com.aw.citycommunity.chat.entity.param.UserRecommendParam;
import com.aw.citycommunity.entity.UserEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 好友相关接口（应用端）：备注保存、附近的人、好友列表、推荐用户、备注列表、他人好友、好友详情、备注修改、添加好友、删除好友、黑名单（共 11 个接口）。
 */
public interface FriendApi {

    /** 保存好友备注 */
    void saveRemark(RemarkEntity remarkEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 附近的人 */
    void listNearbyFriends(FriendNearParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<UserEntity>>> listener);

    /** 好友列表 */
    void listFriends(FriendParam param, ResponseCallback.ResponseListener<ResponseEntity<List<UserEntity>>> listener);

    /** 推荐用户 */
    void listRecommendedUsers(UserRecommendParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<UserEntity>>> listener);

    /** 好友备注列表 */
    void listRemarks(ResponseCallback.ResponseListener<ResponseEntity<List<RemarkEntity>>> listener);

    /** 他人好友列表 */
    void listFriendsOf(String friendUserId, ResponseCallback.ResponseListener<ResponseEntity<List<UserEntity>>> listener);

    /** 好友详情 */
    void getFriendDetail(String type, String friendId, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener);

    /** 修改好友备注 */
    void updateRemark(RemarkEntity remarkEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 添加好友 */
    void addFriend(String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 删除好友 */
    void deleteFriend(String type, String tops, ResponseCallback.ResponseListener<ResponseEntity<Object>> listener);

    /** 黑名单 */
    void listBlacklist(String loginType, ResponseCallback.ResponseListener<ResponseEntity<List<UserEntity>>> listener);
}
