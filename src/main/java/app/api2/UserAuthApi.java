/*
 * Implements app.api.UserApi over the SMS-code and auth endpoints. Every method builds a flat form
 * map from its String arguments and sends it through OkHttpManager.postForm. The caller's listener
 * is wrapped in a ResponseCallback typed as ResponseEntity<String>, or as
 * ResponseEntity<UserEntity> for the calls that return a user. Form keys are fixed by the server,
 * so several keys differ from the Java parameter names. The four SMS_TYPE constants are the only
 * fields, and none of the methods reads them.
 */
package app.api2;

import app.api.UserApi;
import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.UserEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class UserAuthApi implements UserApi {
    /**
     * These are String constants "1" through "4" that match the String type parameter of
     * verifyCode and registerUser. Nothing in this class reads them.
     */
    public static final String SMS_TYPE_1 = "1";
    public static final String SMS_TYPE_2 = "2";
    public static final String SMS_TYPE_3 = "3";
    public static final String SMS_TYPE_4 = "4";
    @Override
    public void verifyCode(String phone, String type, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String,Object> map = new HashMap<>();
        map.put("telephone", phone);
        // The phone goes under telephone, and type is passed through unchanged.
        map.put("type",type);

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/mobileCode/gainMobileCode", new ResponseCallback(resultType, listener), map);
    }

    @Override
    public void registerUser(String phone, String type, String code, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String,Object> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("type",type);
        // The code is sent as activeCode next to the same telephone and type keys used by
        // verifyCode.
        map.put("activeCode",code);

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/mobileCode/verifyMobileCode", new ResponseCallback(resultType,listener), map);

    }

    @Override
    public void changePassword(String userId,  String userType,String oldPassword, String newPassword,String activeCode, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        // The form sends userId, type, oldPwd, newPwd and a telephone field whose value is the
        // activeCode argument, in the key order shown below.
        Map<String,Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type",userType);
        map.put("oldPwd",oldPassword);
        map.put("newPwd",newPassword);
        map.put("telephone",activeCode);

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/user/resetPwd", new ResponseCallback(resultType,listener), map);
    }

    @Override
    public void loginUser(String phone, String code, String password,String type, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener) {
        // The values are placed by position: code goes under password, password under activeCode
        // and type under nickName. The request is posted to auth/register.
        Map<String,Object> map = new HashMap<>();
        map.put("telephone", phone);
        map.put("password",code);
        map.put("activeCode", password);
        map.put("nickName", type);

        Type resultType = new TypeToken<ResponseEntity<UserEntity>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/auth/register", new ResponseCallback(resultType,listener), map);
    }

    @Override
    public void thirdPartyLogin(String phone, String password, String lat, String lng, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener) {
        // The password and coordinates are posted to auth/login. lat and lng are sent as strings
        // exactly as given.
        Map<String,Object> map = new HashMap<>();

        map.put("telephone", phone);
        map.put("password", password);
        map.put("lat", lat);
        map.put("lng", lng);

        Type resultType = new TypeToken<ResponseEntity<UserEntity>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/auth/login", new ResponseCallback(resultType,listener), map);
    }

    @Override
    public void resetPassword(String openID, String nickName, String sex, String lat, String lng, String pic, ResponseCallback.ResponseListener<ResponseEntity<UserEntity>> listener) {
        // This method posts openId and profile fields (nickName, sex, coordinates, smallImgPath)
        // to auth/otherLogin and expects a UserEntity back.
        Map<String,Object> map = new HashMap<>();

        map.put("openId", openID);
        map.put("nickName", nickName);
        map.put("sex", sex);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("smallImgPath", pic);

        Type resultType = new TypeToken<ResponseEntity<UserEntity>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/auth/otherLogin", new ResponseCallback(resultType,listener), map);
    }

    @Override
    public void sendSmsCode(String openId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {

        // Only openId is sent, to auth/existWx, and the reply is typed as a string.
        Map<String,Object> map = new HashMap<>();

        map.put("openId", openId);

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/auth/existWx", new ResponseCallback(resultType, listener), map);
    }

    @Override
    public void bindPhone(String nickName, String smallImgPath, String openId, String sex, String telephone, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {

        // Five profile and phone fields go to auth/otherRegister. The map's key order does not
        // match the parameter order, but each value still lands under its named key.
        Map<String,Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("nickName", nickName);
        map.put("sex", sex);
        map.put("smallImgPath", smallImgPath);
        map.put("telephone", telephone);

        Type resultType = new TypeToken<ResponseEntity<String>>() {}.getType();

        OkHttpManager.postForm("http://api.server.example/api/auth/otherRegister", new ResponseCallback(resultType, listener), map);

    }
}
