/*
 * Implements the contact listener with empty handlers for remark lists, user lists and pages, user
 * detail, and action, extra and message results. The data argument is never read, so every
 * response, null included, is dropped unless a subclass overrides the handler.
 */
package api.callback;

import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

/**
 * 返回数据实体的回调实现类
 */
public class ContactCallback implements api.listener.ContactCallback {

    @Override
    public void onRemarkListLoaded(ResponseEntity<List<RemarkEntity>> data) {
        // 允许数据返回，处理、更新数据
    }

    /**
     * Three handlers take a plain user list: onUserListLoaded, onUserListRefreshed and
     * onContactOtherListLoaded. Only the caller's choice of method tells them apart.
     */
    @Override
    public void onUserListLoaded(ResponseEntity<List<UserEntity>> data) {
        // 允许数据返回，处理、更新数据
    }

    @Override
    public void onUserListRefreshed(ResponseEntity<List<UserEntity>> data) {
        // 允许数据返回，处理、更新数据
    }

    @Override
    public void onUserPageLoaded(ResponseEntity<PageEntity<UserEntity>> data) {

    }

    @Override
    public void onUserPageMoreLoaded(ResponseEntity<PageEntity<UserEntity>> data) {

    }

    @Override
    public void onUserDetailLoaded(ResponseEntity<UserEntity> data) {
        // 允许数据返回，处理、更新数据
    }

    @Override
    public void onContactActionResult(ResponseEntity<Object> data) {
        // 允许数据返回，处理、更新数据
    }

    @Override
    public void onContactExtraResult(ResponseEntity<Object> data) {
        // 额外操作结果返回，处理、更新数据
    }

    @Override
    public void onContactMessage(ResponseEntity<String> data) {
        // 返回消息，处理、更新数据
    }

    @Override
    public void onRequestStart() {
        // 网络请求开始时调用。可在此方法中实现公共操作，例如显示加载dialog等
    }

    @Override
    public void onContactOtherListLoaded(ResponseEntity<List<UserEntity>> data) {

    }

    /**
     * Mirrors onUserPageLoaded and onUserPageMoreLoaded with the same paged user type, and is
     * ignored as well.
     */
    @Override
    public void onContactPageLoaded(ResponseEntity<PageEntity<UserEntity>> data) {

    }

    @Override
    public void onContactPageMoreLoaded(ResponseEntity<PageEntity<UserEntity>> data) {

    }
}
