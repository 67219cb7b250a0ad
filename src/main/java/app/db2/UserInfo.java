/*
 * Plain holder of a user's phone number and user id; UserInfoDbUtil stores both fields encrypted
 * and returns them decrypted.
 */
package app.db2;

/**
 * 用户信息
 */
public class UserInfo {
    /**
     * 手机号
     */
    private String phone;
    /**
     * 用户Id
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
