package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.UserEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 用户相关接口（应用端）：发送短信、验证验证码、注册、登录、修改密码、找回密码、第三方登录、绑定手机号（共 8 个接口）。
 */
public interface UserApi {

    /** 发送短信验证码 */
    void sendSmsCode(String phone, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 验证验证码 */
    void verifyCode(String code, String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 注册用户 */
    void registerUser(String type, String code, String type2, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 用户登录 */
    void loginUser(String phone, String password, String loginType, String extra, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener);

    /** 修改密码 */
    void changePassword(String id, String oldPassword, String newPassword, String confirmPassword, String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 找回密码（重置密码） */
    void resetPassword(String id, String newPassword, String confirmPassword, String type, String type2, String type3, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener);

    /** 第三方登录 */
    void thirdPartyLogin(String reviewId, String loginTypeName, String id, String unionid, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener);

    /** 第三方登录绑定手机号 */
    void bindPhone(String id, String type, String code, String reviewId, String loginType, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);
}
