/*
 * Declares user registration, lookup, verification, logout, and balance, score and address
 * queries, plus several field, flag, contact and setting updates. It also holds four string type
 * constants: "3", "4", "6" and "2".
 */
package app.presenter;

import com.aw.citycommunity.entity.UserEntity;

public interface UserApi {

    final static String TYPE_1 = "3";
    final static String TYPE_2 = "4";
    final static String TYPE_3 = "6";
    final static String TYPE_4 = "2";

    /**
     * registerUser takes eleven String arguments in a fixed order, so swapped values such as phone
     * and email still compile.
     */
    void registerUser(String phone, String name, String sex, String birthday, String email, String payPwd, String realName, String cardNo, String reference, String code, String type);

    void getUser(String userId);

    void getUserProfile(String userId);

    void verifyUser(String userId, String phone, String code);

    void logoutUser(String userId);

    void updateUserField(String userId, String field);

    void updateUserFlag(String userId, int flag, boolean on);

    void updateUserContact(String userId, String oldPhone, String code);

    void updateUser(UserEntity user);

    void setUserStatus(String userId, int status, boolean on);

    void updateUserSetting(String userId, String field, int page, boolean on);

    void getUserBalance(String userId);

    void getUserScore(String userId);

    void getUserAddresses(String userId);
}
