package api.listener;

import com.aw.citycommunity.entity.UserEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 登入/注册回调
 */
public interface LoginCallback {

    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 登入
     */
    void onLoginResult(ResponseEntity<String> response);

    /**
     * 登出请求开始
     */
    void onLogoutStart();

    /**
     * 登出
     */
    void onLogoutResult(ResponseEntity<String> response);

    /**
     * 用户信息加载完成
     */
    void onUserLoaded(ResponseEntity<UserEntity> response);

    /**
     * 用户注册完成
     */
    void onUserRegistered(ResponseEntity<UserEntity> response);

    /**
     * 用户修改完成
     */
    void onUserUpdated(ResponseEntity<UserEntity> response);

    /**
     * 验证码发送完成
     */
    void onCodeSent(ResponseEntity<String> response);

    /**
     * 验证码验证完成
     */
    void onCodeVerified(ResponseEntity<String> response);

    /**
     * 重置密码完成
     */
    void onPasswordReset(ResponseEntity<String> response);

    /**
     * 登录额外信息回调
     */
    void onLoginExtraResult(ResponseEntity<String> response);
}
