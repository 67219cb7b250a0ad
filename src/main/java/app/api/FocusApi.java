package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.FocusEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 关注相关接口（应用端）：粉丝列表、添加关注、取消关注、关注列表（共 4 个接口）。
 */
public interface FocusApi {

    /** 粉丝列表 */
    void listFollowers(String type, int page, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<FocusEntity>>> listener);

    /** 添加关注 */
    void followUser(String followId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 取消关注 */
    void unfollowUser(String type, String followId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 关注列表 */
    void listFollowing(String type, int page, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<FocusEntity>>> listener);
}
