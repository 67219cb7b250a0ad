/*
 * Implements the login listener with empty handlers for login, user load, registration, profile
 * update, code send and verify, password reset, extra result and logout. Each response is dropped
 * until a subclass overrides a handler.
 */
package api.callback;

import com.aw.citycommunity.entity.UserEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 用户登录回调实现类
 */
public class UserCallback implements api.listener.LoginCallback {

    @Override
    public void onLoginResult(ResponseEntity<String> data) {
        // 登录结果返回
    }

    @Override
    public void onUserLoaded(ResponseEntity<UserEntity> data) {
        // 用户信息加载完成
    }

    @Override
    public void onUserRegistered(ResponseEntity<UserEntity> data) {
        // 注册结果返回
    }

    @Override
    public void onUserUpdated(ResponseEntity<UserEntity> data) {
        // 用户信息更新完成
    }

    @Override
    public void onCodeSent(ResponseEntity<String> result) {
        // 验证码发送结果返回
    }

    @Override
    public void onCodeVerified(ResponseEntity<String> result) {
        // 验证码校验结果返回
    }

    @Override
    public void onPasswordReset(ResponseEntity<String> data) {

    }

    @Override
    public void onLoginExtraResult(ResponseEntity<String> data) {

    }

    @Override
    public void onRequestStart() {
        // 网络请求开始时调用。可在此方法中实现公共操作，例如显示加载dialog等
    }

    /**
     * Logout has its own start hook, separate from onRequestStart. Both are empty, so neither
     * shows anything.
     */
    @Override
    public void onLogoutStart() {

    }

    @Override
    public void onLogoutResult(ResponseEntity<String> data) {

    }
}
