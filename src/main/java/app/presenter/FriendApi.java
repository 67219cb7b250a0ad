/*
 * Declares friend operations: listing friends, recommended users and nearby users, removing,
 * remarking, requesting, blocking and enabling, plus two remark-saving variants. Each list call
 * takes its own parameter class and a load-more or refresh flag.
 */
package app.presenter;

import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.chat.entity.param.FriendNearParam;
import com.aw.citycommunity.chat.entity.param.FriendParam;
import com.aw.citycommunity.chat.entity.param.UserRecommendParam;

public interface FriendApi {

    void listFriends(FriendParam param, boolean toLoadMore);

    void listRecommendedUsers(UserRecommendParam param, boolean refresh);

    void listNearbyFriends(FriendNearParam param, boolean refresh);

    void removeFriend(String friendId);

    void setFriendRemark(String id, String remark);

    void sendFriendRequest(String friendId, String addReason, boolean flag);

    void setFriendBlocked(String friendId, boolean block);

    void setFriendEnabled(boolean enabled);

    void setFriendEnabledFor(boolean enabled, String operatorId);

    void saveRemark(RemarkEntity remark);

    void saveRemarkWithFlag(RemarkEntity entity, boolean flag);

    /**
     * The sole constant, declared after the methods, holds "2".
     */
    final static String TYPE_1 = "2";
}
