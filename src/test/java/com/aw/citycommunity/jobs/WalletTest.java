/*
 * Robolectric tests that drive the wallet screens the way a user would, against the stub backend
 * that AppTestCase provides, and then check both the screen and the user rows in the server's
 * in-memory db. Most tests start with openWallet. It registers a phone, writes the given fields
 * into that user's server row, logs in and taps through the Me tab to the wallet. After that the
 * test clicks views, types on the pay keypad and polls with awaitDialog, awaitToast or await until
 * the asynchronous responses arrive. HTTPS settings are fixed once per class, and Conscrypt plus
 * OkHttp's cached socket factory are cleared before each test, so every request goes through the
 * stub's tunnel. The small helpers read private fields by reflection, map digits to keypad
 * positions and decode the receive QR image with ZXing.
 */
package com.aw.citycommunity.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.activity.ScanActivity;
import com.aw.citycommunity.dialog.PayWayDialog;
import com.aw.citycommunity.dialog.ScanPayResultDialog;
import com.aw.citycommunity.ui.activity.AliBindActivity;
import com.aw.citycommunity.ui.activity.BalanceBusinessBillActivity;
import com.aw.citycommunity.ui.activity.BalancePayActivity;
import com.aw.citycommunity.ui.activity.CheckAliActivity;
import com.aw.citycommunity.ui.activity.ConfirmPayPwdActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.MoneyQrCodeActivity;
import com.aw.citycommunity.ui.activity.MyRedPacketActivity;
import com.aw.citycommunity.ui.activity.MyWalletActivity;
import com.aw.citycommunity.ui.activity.PaySettingActivity;
import com.aw.citycommunity.ui.activity.PointPayActivity;
import com.aw.citycommunity.ui.activity.QrCodePayActivity;
import com.aw.citycommunity.ui.activity.RedPacketBusinessBillActivity;
import com.aw.citycommunity.ui.activity.RedPacketDescActivity;
import com.aw.citycommunity.ui.activity.ScanSetAmountActivity;
import com.aw.citycommunity.ui.activity.SetPayPwdActivity;
import com.aw.citycommunity.ui.activity.SetPayPwdRexPhoneActivity;
import com.aw.citycommunity.ui.activity.ToCashActivity;
import com.aw.citycommunity.widget.BalancePaySuccessDialog;
import com.aw.citycommunity.widget.CashResultDialog;
import com.aw.citycommunity.widget.ToBalanceDialog;
import com.aw.citycommunity.widget.keyboard.PasswordView;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.Backend;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Conscrypt off: as the first security provider it breaks the JDK's TLS, which the https stand-in uses. */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class WalletTest extends AppTestCase {

    /** The QR payment client calls https URLs: they reach the stub server as an HTTPS proxy that the JVM trusts. */
    @BeforeClass
    public static void httpsThroughStub() {
        // System properties that the JDK's HTTPS stack reads: the proxy goes to the loopback
        // address on the tunnel port that `server` exposes. Because they are set in a static
        // @BeforeClass method, they hold for every test in the class, and `server` must already
        // exist when the method runs.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
        // The trust store file comes from StubServer.locate, and its type and password below must
        // match how that PKCS12 file was written. Without it, the JVM would reject the certificate
        // the tunnel presents.
        System.setProperty("javax.net.ssl.trustStore", StubServer.locate(StubServer.TLS_STORE).getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubserver");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** A test class run before with Conscrypt on leaves it installed, and OkHttp keeps the TLS socket factory of its
     *  first call (Conscrypt's, which ignores javax.net.ssl.trustStore): drop both. */
    @Before
    public void withoutConscrypt() throws Exception {
        // Removing a provider by name that is not installed does nothing, so this is harmless when
        // no earlier class added Conscrypt.
        java.security.Security.removeProvider("Conscrypt");
        // Reaches OkHttp's private static default factory by reflection and nulls it. The next
        // HTTPS call then builds a factory from the JDK, which honours the trust store properties
        // set above.
        Field cached = com.squareup.okhttp.OkHttpClient.class.getDeclaredField("defaultSslSocketFactory");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /**
     * Linear scan of the server's "user" list that returns the first row whose telephone matches.
     * It returns null for an unknown phone, so callers that chain .get on the result throw a
     * NullPointerException instead of failing an assertion.
     */
    static JsonObject userRow(String phone) {
        for (JsonObject u : server.backend.db.get("user")) if (phone.equals(u.get("telephone").getAsString())) return u;
        return null;
    }

    /** Registers a user, sets the given fields on the server (money, payPwd, alipay...), logs in and opens the wallet from the Me tab. */
    static MyWalletActivity openWallet(String phone, String... fields) throws Exception {
        // fields are read as name/value pairs: ("money", "36.50") sets money to the string
        // "36.50". An odd count throws ArrayIndexOutOfBoundsException at fields[i + 1]. The values
        // are written before login, so every request the app makes afterwards sees them.
        registerUser(phone, "secret1");
        for (int i = 0; i < fields.length; i += 2) userRow(phone).addProperty(fields[i], fields[i + 1]);
        IndexActivity index = login(phone, "secret1");
        // shadowIdle lets the tab switch finish, so the wallet row of the Me fragment exists
        // before it is clicked.
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(R.id.self_center_my_wallet_rl).performClick();
        MyWalletActivity wallet = follow(index, MyWalletActivity.class);
        // The wallet activity is returned only once its private balance field is non-null, meaning
        // the balance request has answered. Callers can therefore read the balance view right
        // away.
        await(() -> field(wallet, "balance") != null);
        return wallet;
    }

    /**
     * Walks from the runtime class up through its superclasses and returns the first declared
     * field with the name. A subclass field therefore hides one of the same name higher up. Only
     * when no class declares it does this throw NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            try { Field f = c.getDeclaredField(name); f.setAccessible(true); return f.get(o); } catch (NoSuchFieldException ignored) { }
        throw new NoSuchFieldException(name);
    }

    /** Types digits on a pay password keypad (positions 0-8 are 1-9, 10 is 0). */
    static void typePwd(PasswordView view, String pwd) {
        // Grid positions are chosen as c - '1' for '1'..'9', giving 0..8 (for example '5' becomes
        // 4), and '0' maps to 10. Position 9 is never pressed, and the string is assumed to hold
        // digits only.
        GridView keys = view.getVirtualKeyboardView().getGridView();
        for (char c : pwd.toCharArray()) keys.performItemClick(null, c == '0' ? 10 : c - '1', 0);
        shadowIdle();
    }

    /** Types the password in the pay password dialog that the last action opened. */
    static void payPassword(String pwd) throws Exception {
        // Polls until the newest dialog is showing and contains the password view. A dialog the
        // action has not opened yet, or one without a keypad, keeps the wait going.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pay_dialog_password_view) != null);
        typePwd((PasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.pay_dialog_password_view), pwd);
    }

    /**
     * Only the newest dialog is considered, and it must be both of the given type and showing. An
     * older dialog of the same type underneath a newer one is never returned.
     */
    static <T extends Dialog> T awaitDialog(Class<T> type) throws Exception {
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Compares the exact text of the newest toast, so an earlier toast with the same text
     * satisfies the wait at once. Tests that expect the same text twice need a different toast in
     * between.
     */
    static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets time pass, so a second tap on the same view is not dropped as a double tap. */
    static void later() throws InterruptedException {
        // Both real time (600 ms) and the main looper's clock (1 s) move forward, whichever one
        // the tap guard measures. Tasks posted with a delay also run during the idle.
        Thread.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Parses the row field as a double, so a string such as "36.50" reads as 36.5. A missing field
     * throws a NullPointerException.
     */
    static double money(String phone, String field) {
        return userRow(phone).get(field).getAsDouble();
    }

    /**
     * Copies the ARGB pixels row by row (stride = width) into an int array and turns them into a
     * luminance source. HybridBinarizer and QRCodeReader then decode it. The drawable must be a
     * BitmapDrawable, and an image without a readable code makes decode throw.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void walletShowsBalance() throws Exception {
        // The row holds the string "36.50", while the view shows "36.5", so the app formats the
        // parsed number rather than echoing the server text.
        MyWalletActivity wallet = openWallet("13900000001", "money", "36.50");
        assertEquals("36.5", ((TextView) wallet.findViewById(R.id.my_wallet_balance_tv)).getText().toString());
        wallet.findViewById(R.id.my_wallet_desc_tv).performClick();
        startedIntent(wallet, com.aw.citycommunity.ui.activity.BalanceDescActivity.class);
    }

    @Test
    public void rechargeStaysUnpaidAndClosesItsRecord() throws Exception {
        // The user is opened with no extra fields, so the balance starts at whatever registration
        // stored, which the last assertion expects to be 0.
        MyWalletActivity wallet = openWallet("13900000002");
        wallet.findViewById(R.id.my_wallet_pay_btn).performClick();
        BalancePayActivity pay = follow(wallet, BalancePayActivity.class);
        ((EditText) pay.findViewById(R.id.balance_pay_amount_et)).setText("50");
        pay.findViewById(R.id.balance_pay_btn).performClick();
        // The "balanceDetail" list may not exist before the first record, hence containsKey first.
        // The match needs a record for this user's userId with status 2.
        await(() -> server.backend.db.containsKey("balanceDetail") && server.backend.db.get("balanceDetail").stream()
                .anyMatch(b -> b.get("userId").getAsString().equals(userRow("13900000002").get("userId").getAsString()) && b.get("status").getAsInt() == 2));
        awaitDialog(BalancePaySuccessDialog.class);
        // Even after the success dialog, the stored balance is still 0: the recharge of 50 does
        // not reach the money field.
        assertEquals(0, money("13900000002", "money"), 0);
    }

    @Test
    public void withdrawToAlipayShowsResult() throws Exception {
        // The 100.00 balance, pay password and bound Alipay account are all set up front, so the
        // flow goes straight to the password dialog. Withdrawing 10 leaves 100 - 10 = 90.
        MyWalletActivity wallet = openWallet("13900000003", "money", "100.00", "payPwd", "123456", "alipay", "13900000003", "realName", "张三");
        wallet.findViewById(R.id.my_wallet_to_cash_btn).performClick();
        ToCashActivity cash = follow(wallet, ToCashActivity.class);
        ((EditText) cash.findViewById(R.id.charge_to_cash_amount_et)).setText("10");
        cash.findViewById(R.id.charge_to_cash_submit_btn).performClick();
        payPassword("123456");
        CashResultDialog result = awaitDialog(CashResultDialog.class);
        assertEquals("提现申请已提交", ((TextView) result.findViewById(R.id.cash_result_title_tv)).getText().toString());
        assertEquals(90, money("13900000003", "money"), 0.001);
    }

    @Test
    public void withdrawRefusesBelowMinimumMoreThanBalanceAndWrongPassword() throws Exception {
        MyWalletActivity wallet = openWallet("13900000004", "money", "20.00", "payPwd", "123456", "alipay", "a@b.com", "realName", "李四");
        wallet.findViewById(R.id.my_wallet_to_cash_btn).performClick();
        ToCashActivity cash = follow(wallet, ToCashActivity.class);
        EditText amount = (EditText) cash.findViewById(R.id.charge_to_cash_amount_et);
        // 1.5 must keep submit disabled and show the tip below the field. The check works on the
        // text alone, before any request.
        amount.setText("1.5");
        assertFalse(cash.findViewById(R.id.charge_to_cash_submit_btn).isEnabled());
        assertEquals(View.VISIBLE, cash.findViewById(R.id.to_cash_rmb_not_enough_tv).getVisibility());

        // 30 against a balance of 20 passes the screen's own check and reaches the password step,
        // so the refusal arrives as a toast after the password.
        amount.setText("30");
        cash.findViewById(R.id.charge_to_cash_submit_btn).performClick();
        payPassword("123456");
        awaitToast("您所申请的提现金额不能大于您的余额!");

        amount.setText("10");
        // The same submit button was tapped moments ago, so later() keeps this tap from being
        // dropped as a double tap.
        later();
        cash.findViewById(R.id.charge_to_cash_submit_btn).performClick();
        // 654321 is not the stored 123456, so the result dialog shows the failure title, and the
        // balance stays at 20.
        payPassword("654321");
        CashResultDialog result = awaitDialog(CashResultDialog.class);
        assertEquals("提现失败", ((TextView) result.findViewById(R.id.cash_result_title_tv)).getText().toString());
        assertEquals(20, money("13900000004", "money"), 0.001);
    }

    @Test
    public void buyPointsByBalanceWithPayPassword() throws Exception {
        MyWalletActivity wallet = openWallet("13900000005", "money", "100.00", "payPwd", "123456");
        wallet.findViewById(R.id.my_wallet_pay_point_rl).performClick();
        PointPayActivity points = follow(wallet, PointPayActivity.class);
        // Selects paying by balance before entering the amount.
        points.findViewById(R.id.point_pay_balance_rl).performClick();
        ((EditText) points.findViewById(R.id.point_pay_et)).setText("200");
        points.findViewById(R.id.point_pay_btn).performClick();
        // 200 exceeds the balance of 100, so the purchase is refused with a toast.
        awaitToast("余额不足");
        ((EditText) points.findViewById(R.id.point_pay_et)).setText("1000000");
        // The total updates as the text changes: 1000000 becomes 10000000 points, and below 5
        // becomes 50, a rate of 10 points per unit of money.
        assertEquals("等于10000000积分", ((TextView) points.findViewById(R.id.point_pay_point_total_point_tv)).getText().toString());

        ((EditText) points.findViewById(R.id.point_pay_et)).setText("5");
        assertEquals("等于50积分", ((TextView) points.findViewById(R.id.point_pay_point_total_point_tv)).getText().toString());
        later();
        points.findViewById(R.id.point_pay_btn).performClick();
        payPassword("123456");
        awaitDialog(BalancePaySuccessDialog.class);
        // 5 spent from 100 leaves 95, and the score field rises to 50. The score is read with the
        // same money helper, so it must exist in the row.
        assertEquals(50, money("13900000005", "score"), 0);
        assertEquals(95, money("13900000005", "money"), 0.001);
    }

    @Test
    public void redPacketToBalanceBillAndDescription() throws Exception {
        // The red packet starts at "8.00", and the balance at whatever registration stored, which
        // the later assertion of 8 expects to be 0.
        MyWalletActivity wallet = openWallet("13900000006", "redPacket", "8.00");
        wallet.findViewById(R.id.my_wallet_my_red_packet_rl).performClick();
        MyRedPacketActivity red = follow(wallet, MyRedPacketActivity.class);
        await(() -> red.findViewById(R.id.my_red_packet_money_tv) != null   // a reload's state view stands in for the screen
                && "8.00".equals(((TextView) red.findViewById(R.id.my_red_packet_money_tv)).getText().toString()));
        red.findViewById(R.id.my_red_packet_to_balance_btn).performClick();
        // Confirming the dialog moves the whole red packet into the balance, so the view drops to
        // "0.00", the money becomes 8, and the button is disabled with nothing left to move.
        awaitDialog(ToBalanceDialog.class).findViewById(R.id.to_balance_confirm_tv).performClick();
        await(() -> red.findViewById(R.id.my_red_packet_money_tv) != null   // a reload's state view stands in for the screen
                && "0.00".equals(((TextView) red.findViewById(R.id.my_red_packet_money_tv)).getText().toString()));
        assertEquals(8, money("13900000006", "money"), 0.001);
        assertFalse(red.findViewById(R.id.my_red_packet_to_balance_btn).isEnabled());

        ((Toolbar) red.findViewById(R.id.title_toolbar)).getMenu().performIdentifierAction(R.id.red_packet_bill, 0);
        RedPacketBusinessBillActivity bill = follow(red, RedPacketBusinessBillActivity.class);
        // Exactly one bill entry is expected: the single transfer just made.
        await(() -> ((app.adapter.RedPacketBillAdapter) field(bill, "adapter")).getItemCount() == 1);

        red.findViewById(R.id.my_red_packet_direction_tv).performClick();
        startedIntent(red, RedPacketDescActivity.class);
    }

    @Test
    public void balanceBillListsTheUsersRecords() throws Exception {
        MyWalletActivity wallet = openWallet("13900000007");
        // The seeded record must carry this user's userId, read from the server row after
        // registration.
        String uid = userRow("13900000007").get("userId").getAsString();
        JsonObject row = new JsonObject();
        for (String[] kv : new String[][]{{"balanceDetailId", "900000000000000001"}, {"userId", uid}, {"type", "1"}, {"status", "1"},
                {"money", "12.00"}, {"ptotal", "12.00"}, {"payMethod", "1"}, {"title", "余额充值"}, {"createTime", "2026-12-01 10:00:00"}})
            row.addProperty(kv[0], kv[1]);
        // computeIfAbsent creates the "balanceDetail" list when no record exists yet. The row is
        // added before the bill screen opens, so its first load already contains it.
        server.backend.db.computeIfAbsent("balanceDetail", k -> new java.util.ArrayList<>()).add(row);
        wallet.findViewById(R.id.my_wallet_business_bill_rl).performClick();
        BalanceBusinessBillActivity bill = follow(wallet, BalanceBusinessBillActivity.class);
        await(() -> ((app.adapter.BalanceBillAdapter) field(bill, "adapter")).getItemCount() == 1);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void payPasswordIsSetThroughPhoneCodeThenChanged() throws Exception {
        // The user has no pay password, so the settings row leads first to phone verification.
        MyWalletActivity wallet = openWallet("13900000008");
        wallet.findViewById(R.id.my_wallet_pay_setting_rl).performClick();
        PaySettingActivity setting = follow(wallet, PaySettingActivity.class);
        setting.findViewById(R.id.pay_setting_pay_pwd_rl).performClick();
        SetPayPwdRexPhoneActivity phone = follow(setting, SetPayPwdRexPhoneActivity.class);
        phone.findViewById(R.id.tv_get_verify).performClick();
        // The verification code is read from the backend's private codes map, keyed by phone. The
        // wait below covers the time until the code request has been handled.
        Field codesField = Backend.class.getDeclaredField("codes");
        codesField.setAccessible(true);
        Map<String, String> codes = (Map<String, String>) codesField.get(server.backend);
        await(() -> codes.containsKey("13900000008"));
        ((EditText) phone.findViewById(R.id.et_verify)).setText(codes.get("13900000008"));
        phone.findViewById(R.id.set_pay_pwd_btn).performClick();
        SetPayPwdActivity first = follow(phone, SetPayPwdActivity.class);
        typePwd((PasswordView) first.findViewById(R.id.set_pay_pwd_view), "123456");
        ConfirmPayPwdActivity confirm = follow(first, ConfirmPayPwdActivity.class);
        // 123450 differs from the first entry 123456, so confirming shows the resource text
        // confirm_pwd_tips.
        typePwd((PasswordView) confirm.findViewById(R.id.confirm_pay_pwd_view), "123450");
        confirm.findViewById(R.id.confirm_pay_pwd_btn).performClick();
        awaitToast(RuntimeEnvironment.getApplication().getString(R.string.confirm_pwd_tips));
        // The retry runs on a new ConfirmPayPwdActivity built from the same intent as the first
        // confirmation screen, so it compares against the same first entry.
        ConfirmPayPwdActivity confirm2 = Robolectric.buildActivity(ConfirmPayPwdActivity.class, confirm.getIntent()).setup().get();
        typePwd((PasswordView) confirm2.findViewById(R.id.confirm_pay_pwd_view), "123456");
        confirm2.findViewById(R.id.confirm_pay_pwd_btn).performClick();
        // Success is checked twice: in the app's current user and in the server row.
        await(() -> "123456".equals(ChatApplication.getInstance().getUser().getPayPwd()));
        assertEquals("123456", userRow("13900000008").get("payPwd").getAsString());

        // change: the old password first (a wrong one shows the server's message), then the new one twice
        PaySettingActivity setting2 = start(PaySettingActivity.class);
        setting2.findViewById(R.id.pay_setting_pay_pwd_rl).performClick();
        // With a password now set, the same settings row opens SetPayPwdActivity directly instead
        // of phone verification. Its intent is kept so that each attempt below can build a fresh
        // screen from it.
        Intent change = startedIntent(setting2, SetPayPwdActivity.class);
        SetPayPwdActivity wrong = Robolectric.buildActivity(SetPayPwdActivity.class, change).setup().get();
        typePwd((PasswordView) wrong.findViewById(R.id.set_pay_pwd_view), "111111");
        // 111111 is not the stored 123456, so the server's message appears as a toast.
        awaitToast("原支付密码错误");
        SetPayPwdActivity old = Robolectric.buildActivity(SetPayPwdActivity.class, change).setup().get();
        typePwd((PasswordView) old.findViewById(R.id.set_pay_pwd_view), "123456");
        // The correct old password moves on to another SetPayPwdActivity for the new password.
        // That new password, 654321, is confirmed and then awaited in the server row.
        SetPayPwdActivity fresh = follow(old, SetPayPwdActivity.class);
        typePwd((PasswordView) fresh.findViewById(R.id.set_pay_pwd_view), "654321");
        ConfirmPayPwdActivity confirm3 = follow(fresh, ConfirmPayPwdActivity.class);
        typePwd((PasswordView) confirm3.findViewById(R.id.confirm_pay_pwd_view), "654321");
        confirm3.findViewById(R.id.confirm_pay_pwd_btn).performClick();
        await(() -> "654321".equals(userRow("13900000008").get("payPwd").getAsString()));
    }

    @Test
    public void alipayAccountBindsWithPayPasswordAndUnbinds() throws Exception {
        // A pay password is stored because binding asks for it.
        MyWalletActivity wallet = openWallet("13900000009", "payPwd", "123456");
        wallet.findViewById(R.id.my_wallet_pay_setting_rl).performClick();
        PaySettingActivity setting = follow(wallet, PaySettingActivity.class);
        setting.findViewById(R.id.pay_setting_ali_bind_rl).performClick();
        AliBindActivity bind = follow(setting, AliBindActivity.class);
        bind.findViewById(R.id.ali_bind_submit_btn).performClick();
        CheckAliActivity check = follow(bind, CheckAliActivity.class);
        check.findViewById(R.id.ali_check_unbind_btn).performClick();
        // Clicking with both fields empty gives the account prompt, so the account is the field
        // checked first.
        awaitToast("请输入支付宝账号！");
        ((EditText) check.findViewById(R.id.ali_check_name_et)).setText("王五");   // the name first, then the account
        ((EditText) check.findViewById(R.id.ali_check_account_et)).setText("13912345678");
        // The button must be enabled once both fields are filled, before the click that follows
        // later().
        assertTrue("bind button enabled", check.findViewById(R.id.ali_check_unbind_btn).isEnabled());
        later();
        check.findViewById(R.id.ali_check_unbind_btn).performClick();
        payPassword("123456");
        // The binding shows in the app's user object, and the name lands in the server row as
        // realName.
        await(() -> "13912345678".equals(ChatApplication.getInstance().getUser().getAlipay()));
        assertEquals("王五", userRow("13900000009").get("realName").getAsString());

        CheckAliActivity unbind = start(CheckAliActivity.class);
        // The new screen is ready once the hint shows the bound name masked. After that, the
        // matching account and name are entered and submitted, which removes the alipay property
        // from the server row.
        await(() -> "*五".equals(String.valueOf(((EditText) unbind.findViewById(R.id.ali_check_name_et)).getHint())));
        ((EditText) unbind.findViewById(R.id.ali_check_account_et)).setText("13912345678");
        ((EditText) unbind.findViewById(R.id.ali_check_name_et)).setText("王五");
        unbind.findViewById(R.id.ali_check_unbind_btn).performClick();
        await(() -> !userRow("13900000009").has("alipay"));
    }

    @Test
    public void receiveByQrShowsCodeAndSetsAmount() throws Exception {
        MyWalletActivity wallet = openWallet("13900000020");
        wallet.findViewById(R.id.wallet_money_in_tv).performClick();
        MoneyQrCodeActivity qr = follow(wallet, MoneyQrCodeActivity.class);
        // The image is set only after the code has been fetched, so the wait checks for a drawable
        // as well as the view.
        await(() -> qr.findViewById(R.id.scan_qrcode_view) != null && ((ImageView) qr.findViewById(R.id.scan_qrcode_view)).getDrawable() != null);
        String qrId = decode((ImageView) qr.findViewById(R.id.scan_qrcode_view));
        // The decoded text must equal the qrCodeId of the first qrCode row, which assumes this is
        // the only code created so far in the db.
        assertEquals(qrId, server.backend.db.get("qrCode").get(0).get("qrCodeId").getAsString());

        qr.findViewById(R.id.scan_set_amount_tv).performClick();
        Intent ask = startedIntent(qr, ScanSetAmountActivity.class);
        ScanSetAmountActivity set = Robolectric.buildActivity(ScanSetAmountActivity.class, ask).setup().get();
        ((EditText) set.findViewById(R.id.amount_et)).setText("12.5");
        set.findViewById(R.id.submit_btn).performClick();
        // Exact comparison with 12.5 is fine, because 12.5 is exactly representable as a double.
        await(() -> server.backend.db.get("qrCode").get(0).get("money").getAsDouble() == 12.5);
        ShadowActivity sa = shadowOf(set);
        // The result that ScanSetAmountActivity set is handed to the QR screen by hand, since the
        // two were built separately. The screen then shows "12.5".
        shadowOf(qr).receiveResult(ask, sa.getResultCode(), sa.getResultIntent());
        assertEquals("12.5", ((TextView) qr.findViewById(R.id.scan_money_tv)).getText().toString());

        qr.findViewById(R.id.scan_bill_rl).performClick();
        startedIntent(qr, BalanceBusinessBillActivity.class);
    }

    /** The payee's QR code (through the app's own client) and the payer's wallet scanning it. */
    private QrCodePayActivity scanPayeeCode(String payer, String payee, double amount) throws Exception {
        // The payee is registered and its code created through the API before openWallet, because
        // openWallet logs in the payer and leaves it as the app's current user. An amount of 0
        // creates a code with no fixed amount, and any other value fixes it (15 below).
        registerUser(payee, "secret1");
        JsonObject ask = new JsonObject();
        ask.addProperty("token", userRow(payee).get("userId").getAsString());
        ask.addProperty("money", amount);
        String qrId = call("qrCode/create", ask).getAsJsonObject("result").get("qrCodeId").getAsString();
        MyWalletActivity wallet = openWallet(payer, "money", "100.00", "payPwd", "123456");
        // Granting the permissions lets the scan tap start ScanActivity. Its result is then faked
        // as RESULT_OK, with result_type 1 and the code id as result_string.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        wallet.findViewById(R.id.wallet_scan_tv).performClick();
        Intent scan = startedIntent(wallet, ScanActivity.class);
        shadowOf(wallet).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", qrId));
        QrCodePayActivity pay = follow(wallet, QrCodePayActivity.class);
        // The pay screen is returned only after it has loaded the scanned code's details into
        // scanEntity.
        await(() -> field(pay, "scanEntity") != null);
        return pay;
    }

    @Test
    public void payScannedQrFromBalance() throws Exception {
        QrCodePayActivity pay = scanPayeeCode("13900000021", "13900000022", 0);
        ((EditText) pay.findViewById(R.id.amount_et)).setText("30");
        pay.findViewById(R.id.submit_btn).performClick();
        // Closing the payment dialog returns to the amount field.
        awaitDialog(PayWayDialog.class).findViewById(R.id.pay_way_close_img).performClick();
        // the amount changed after going back is the one paid
        ((EditText) pay.findViewById(R.id.amount_et)).setText("20");
        // A second tap on the same submit button needs the pause to count as a new tap.
        later();
        pay.findViewById(R.id.submit_btn).performClick();
        PayWayDialog way = awaitDialog(PayWayDialog.class);
        RecyclerView rows = (RecyclerView) way.findViewById(R.id.pay_way_recycle_view);
        // The dialog's list must show three rows before their tips are checked.
        await(() -> rows.getChildCount() == 3);
        for (int i = 0; i < 3; i++)   // 20 of a balance of 100: no row says the balance is not enough
            assertEquals("not-enough tip of row " + i, View.GONE, rows.getChildAt(i).findViewById(R.id.not_enough_money_tv).getVisibility());
        way.findViewById(R.id.pay_way_sub_btn).performClick();
        payPassword("123456");
        ScanPayResultDialog done = awaitDialog(ScanPayResultDialog.class);
        // 20 leaves the payer at 100 - 20 = 80 and credits the payee with 20, assuming
        // registration stored a balance of 0.
        assertEquals(80, money("13900000021", "money"), 0.001);
        assertEquals(20, money("13900000022", "money"), 0.001);
        // Closing the result dialog must finish the pay screen.
        done.findViewById(R.id.balance_pay_submit_tv).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payFixedAmountQrWithWrongPasswordShowsServerMessage() throws Exception {
        QrCodePayActivity pay = scanPayeeCode("13900000023", "13900000024", 15);
        // With the fixed amount of 15, the screen shows it as "15.0" in a text view instead of an
        // editable field.
        assertEquals("15.0", ((TextView) pay.findViewById(R.id.amount_tv)).getText().toString());
        pay.findViewById(R.id.submit_btn).performClick();
        awaitDialog(PayWayDialog.class).findViewById(R.id.pay_way_sub_btn).performClick();
        payPassword("000000");
        // 000000 does not match 123456, so the server's message shows and the payer keeps 100.
        awaitToast("支付密码错误");
        assertEquals(100, money("13900000023", "money"), 0.001);
    }
}
