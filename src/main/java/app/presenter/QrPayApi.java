/*
 * Declares the five QR payment calls with the same arguments as QrPayClient's methods but without
 * listeners, so implementations decide where results go.
 */
package app.presenter;

public interface QrPayApi {
    void createQrCode(String token, double money);

    void getQrCode(String token, String qrId);

    void updateQrCode(String token, String qrId, double money);

    void createPay(String token, String qrId, double money);

    void payWithPassword(String token, String payId, String payPassword, int payMethod);
}
