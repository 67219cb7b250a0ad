/*
 * End-to-end tests of the shopping flow: browsing and searching goods, the goods detail screen,
 * the cart, and checkout by balance, Alipay, WeChat and points. Each test seeds or edits rows in
 * the backend's in-memory db tables, drives the real activities and dialogs by clicking their
 * views, then checks both what the screen shows and what the rows hold afterwards. enter must run
 * first in a test, because it sets the static uid that addToCart, addAddress, me and the per-user
 * row queries rely on. A later enter in the same test switches all of them to the new user.
 * Activity changes are picked up through the inherited follow, and asynchronous results through
 * the inherited await.
 */
package com.aw.citycommunity.jobs;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.dialog.GoodsNumDialog;
import com.aw.citycommunity.dialog.GoodsSpecDialog;
import com.aw.citycommunity.dialog.PayWayDialog;
import com.aw.citycommunity.ui.activity.EnsureOrderActivity;
import com.aw.citycommunity.ui.activity.GoodsActivity;
import com.aw.citycommunity.ui.activity.GoodsDetailActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.SearchGoodsActivity;
import com.aw.citycommunity.ui.activity.ShoppingCartActivity;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.aw.citycommunity.widget.DeliveryTimeDialog;
import com.aw.citycommunity.widget.PayPasswordDialog;
import com.aw.citycommunity.wxapi.ShareDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShopTest extends AppTestCase {
    /**
     * Counter behind each new phone number; being static, it keeps counting across tests in the
     * same class loader, so no two enter calls register the same number.
     */
    static int phones;
    /**
     * Id of the user from the most recent enter; every helper that writes or reads per-user rows
     * uses it.
     */
    static String uid;

    /** Registers a fresh user, sets fields of its stored record (money, payPwd, score), logs in. */
    static IndexActivity enter(Object... seed) throws Exception {
        // Zero-padded to four digits, so the first call gives 13700000001; past 9999 the suffix
        // grows to five digits.
        String phone = "1370000" + String.format("%04d", ++phones);
        registerUser(phone, "pw1515");
        JsonObject u = rows("user", "telephone", phone).get(0);
        // Seeds are name/value pairs stored as strings via toString, so enter("score", 50) stores
        // "50"; an odd count throws ArrayIndexOutOfBoundsException on the missing value. The
        // object edited is the row held in the db list itself, so the backend sees the change
        // before login runs.
        for (int i = 0; i < seed.length; i += 2) u.addProperty((String) seed[i], seed[i + 1].toString());
        uid = u.get("userId").getAsString();
        IndexActivity index = login(phone, "pw1515");
        shadowIdle();
        return index;
    }

    /**
     * Reads the user's row afresh on each call, so asserts made after a payment see the updated
     * money and score.
     */
    static JsonObject me() {
        return rows("user", "userId", uid).get(0);
    }

    /**
     * Returns the very row objects held in the table, not copies, so callers can change stored
     * data through them, as enter and the sales test do. Matching compares the field's string
     * form; rows lacking the field or holding JSON null are skipped.
     */
    static List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        // computeIfAbsent makes a query on a table that does not exist yet return an empty list,
        // and it also leaves an empty table behind.
        for (JsonObject r : server.backend.db.computeIfAbsent(table, k -> new ArrayList<>()))
            if (r.has(field) && !r.get(field).isJsonNull() && value.equals(r.get(field).getAsString())) out.add(r);
        return out;
    }

    /**
     * Forces an exact 1080 by 5000 pixel pass, so a RecyclerView binds and places as many rows as
     * fit in that height; rows further down stay without a view holder.
     */
    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
    }

    /** Lays the list out and returns the row at the adapter position. */
    static View row(RecyclerView list, int position) throws Exception {
        // Waits until the adapter holds the position before laying out; otherwise
        // findViewHolderForAdapterPosition would give null and reading itemView would throw
        // NullPointerException.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        lay(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a laid-out list that holds the first view with the given id. */
    static View rowWith(RecyclerView list, int id) {
        lay(list);
        // Takes the first match in the laid-out rows; if none exists, v is null and the loop below
        // throws NullPointerException. The loop climbs parents until it reaches the list's direct
        // child, which is the row.
        View v = list.findViewById(id);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String title(CommonTipDialog d) {
        return ((TextView) d.findViewById(R.id.common_tip_title_tv)).getText().toString();
    }

    static <T extends Dialog> T latest(Class<T> type) throws Exception {
        // Requires the latest dialog to be both of the type and showing, so a dialog of the same
        // type that was dismissed earlier in the test is not returned.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    static void typePassword(String digits) throws Exception {
        PayPasswordDialog d = latest(PayPasswordDialog.class);
        GridView keys = gridIn(d.getWindow().getDecorView());
        for (char c : digits.toCharArray()) {
            // Maps each digit to a position in the keypad grid: '1' to '9' go to positions 0 to 8
            // and '0' to position 10, so "123456" clicks positions 0, 1, 2, 3, 4 and 5.
            int pos = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, pos, pos);
        }
    }

    static ListView gridOrList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView g = gridOrList(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        return null;
    }

    /**
     * Depth-first search that returns the first GridView in the tree, or null when there is none.
     */
    static GridView gridIn(View v) {
        if (v instanceof GridView) return (GridView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = gridIn(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        return null;
    }

    /** The list's footer tells that there is no more, not that more is loading. */
    static boolean atEnd(RecyclerView list) throws Exception {
        // Reads XRecyclerView's private footer list by reflection, so renaming that field makes
        // this throw NoSuchFieldException. Only the first footer, cast to LoadingFooter, is
        // checked.
        java.lang.reflect.Field footers = com.zenriren.view.XRecyclerView.class.getDeclaredField("mFootViews");
        footers.setAccessible(true);
        return ((com.zenriren.view.LoadingFooter) ((List<?>) footers.get(list)).get(0)).isEnd();
    }

    static GoodsActivity openGoods(IndexActivity index) throws Exception {
        await(() -> index.findViewById(R.id.index_recycle_view) != null);
        // The index row at adapter position 1 is the one that opens GoodsActivity.
        row(index.findViewById(R.id.index_recycle_view), 1).performClick();
        return follow(index, GoodsActivity.class);
    }

    static GoodsDetailActivity openDetail(IndexActivity index) throws Exception {
        GoodsActivity goods = openGoods(index);
        RecyclerView list = goods.findViewById(R.id.xrecycler_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        // Clicks the whole row holding the first iv_add_cart, which opens the detail screen;
        // clicking the icon itself adds to the cart instead, as the first test shows.
        rowWith(list, R.id.iv_add_cart).performClick();
        GoodsDetailActivity detail = follow(goods, GoodsDetailActivity.class);
        TextView collect = detail.findViewById(R.id.tv_collect);
        // Returns only after tv_collect has been given a top drawable, so callers read or click it
        // after the screen has set it.
        await(() -> collect.getCompoundDrawables()[1] != null);
        return detail;
    }

    /**
     * Creates the cart row directly through the backend's shoppingCar/insert call for uid, without
     * going through the UI.
     */
    static void addToCart(String goodsId, int count) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("userId", uid);
        p.addProperty("goodsId", goodsId);
        p.addProperty("goodsCount", count);
        call("shoppingCar/insert", p);
    }

    /**
     * Returns the id the insert call hands back under "result"; isDefault is sent as the isdefault
     * field.
     */
    static String addAddress(String street, int isDefault) throws Exception {
        JsonObject p = new JsonObject();
        p.addProperty("userId", uid);
        p.addProperty("receiveName", "张三");
        p.addProperty("telephone", "13712345678");
        p.addProperty("addressName", "河北省保定市定州市" + street);
        p.addProperty("isdefault", isDefault);
        return call("address/insertAddress", p).get("result").getAsString();
    }

    /**
     * One default address for uid; balance payment refuses to proceed without one, as
     * balancePaymentChecksAddressFundsAndPayPassword shows.
     */
    static void addAddress() throws Exception {
        addAddress("中山路1号", 1);
    }

    /** Cart with all rows checked -> checkout -> the confirm screen with its totals loaded. */
    static EnsureOrderActivity checkout(IndexActivity index) throws Exception {
        Thread.sleep(600); // a second tap on the same button within 500 ms is dropped
        index.findViewById(R.id.multi_status_tv).performClick();
        ShoppingCartActivity cart = follow(index, ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.shopping_cart_recycle_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Checks every cart row, since the buy button works on the checked rows.
        cart.findViewById(R.id.shopping_cart_all_cb).performClick();
        cart.findViewById(R.id.shopping_cart_buy_btn).performClick();
        EnsureOrderActivity ensure = follow(cart, EnsureOrderActivity.class);
        await(() -> ensure.findViewById(R.id.ensure_order_total_price_tv) != null
                && ((TextView) ensure.findViewById(R.id.ensure_order_total_price_tv)).getText().toString().startsWith("¥"));
        return ensure;
    }

    /** Submits the order and picks the pay way at the given row (0 balance, 1 Alipay, 2 WeChat). */
    static void submit(EnsureOrderActivity ensure, int way) throws Exception {
        ensure.findViewById(R.id.ensure_order_submit_btn).performClick();
        PayWayDialog pay = latest(PayWayDialog.class);
        // way is an adapter position in the pay-way list; the row must be selected before the
        // submit button is pressed.
        row(pay.findViewById(R.id.pay_way_recycle_view), way).performClick();
        pay.findViewById(R.id.pay_way_sub_btn).performClick();
    }

    @Test
    public void browseGoodsAndAddOneToCartFromARow() throws Exception {
        GoodsActivity goods = openGoods(enter());
        RecyclerView list = goods.findViewById(R.id.xrecycler_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        assertTrue(atEnd(list));   // one page only
        lay(list);
        // Clicks the first add-cart icon in the laid-out list, which writes exactly one cart row
        // while the user stays on the list.
        list.findViewById(R.id.iv_add_cart).performClick();
        await(() -> rows("shoppingCar", "userId", uid).size() == 1);
    }

    @Test
    public void goodsListLoadsTheNextPageAtTheEnd() throws Exception {
        // Adds 11 goods in category 1 on top of the seeded ones, so the goods list spans more than
        // one page.
        for (int i = 0; i < 11; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("shoppingGoodsId", String.valueOf(900 + i));
            g.addProperty("categoryId", "1");
            g.addProperty("categoryName", "粮油");
            g.addProperty("name", "小米" + i);
            g.addProperty("price", 10);
            g.addProperty("introduce", "");
            server.backend.db.get("shoppingGoods").add(g);
        }
        GoodsActivity goods = openGoods(enter());
        com.zenriren.view.XRecyclerView list = goods.findViewById(R.id.xrecycler_view);
        await(() -> list.getAdapter().getItemCount() >= 10);
        int firstPage = list.getAdapter().getItemCount();
        lay(list);
        // After layout, an idle scroll state triggers the same load-more check that a scroll
        // stopping at the end would.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The test expects the next page to add exactly two items, then the end-of-list toast and
        // an end footer.
        await(() -> list.getAdapter().getItemCount() == firstPage + 2);
        awaitToast("没有更多了");
        assertTrue(atEnd(list));
    }

    @Test
    public void searchSuggestsNamesThenListsMatches() throws Exception {
        IndexActivity index = enter();
        index.findViewById(R.id.search_tv).performClick();
        SearchGoodsActivity search = follow(index, SearchGoodsActivity.class);
        android.widget.AutoCompleteTextView box = search.findViewById(R.id.title_search_view);
        box.setText("大米");
        await(() -> {
            // Suggestions arrive through the box's adapter; the wait ends once any suggestion for
            // the typed 大米 contains 东北大米.
            for (int i = 0; box.getAdapter() != null && i < box.getAdapter().getCount(); i++)
                if (String.valueOf(box.getAdapter().getItem(i)).contains("东北大米")) return true;
            return false;
        });
        RecyclerView list = search.findViewById(R.id.xrecycler_view);
        // The IME search action runs the full search that fills the result list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void goodsDetailShowsSpecsAddsToCartCollectsAndShares() throws Exception {
        GoodsDetailActivity detail = openDetail(enter());
        TextView collect = detail.findViewById(R.id.tv_collect);
        assertEquals("收藏", collect.getText().toString());
        detail.findViewById(R.id.rl_ggcs).performClick();
        GoodsSpecDialog spec = latest(GoodsSpecDialog.class);
        RecyclerView specs = spec.findViewById(R.id.xrv_spec);
        await(() -> specs.getAdapter() != null && specs.getAdapter().getItemCount() > 0);
        spec.dismiss();

        detail.findViewById(R.id.tv_add_cart).performClick();
        GoodsNumDialog num = latest(GoodsNumDialog.class);
        num.findViewById(R.id.tv_add_cart).performClick();
        await(() -> rows("shoppingCar", "userId", uid).size() == 1);

        // Each collect click adds or removes exactly one collect row for the user, and the label
        // follows the row's state.
        collect.performClick();
        await(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals(1, rows("collect", "userId", uid).size());
        collect.performClick();
        await(() -> "收藏".equals(collect.getText().toString()));
        assertEquals(0, rows("collect", "userId", uid).size());

        Toolbar bar = detail.findViewById(R.id.highlight_title_toolbar);
        // The share action is fired through the toolbar menu; the WeChat-friend entry is expected
        // to end in a toast that starts with 失败.
        bar.getMenu().performIdentifierAction(R.id.share, 0);
        latest(ShareDialog.class).findViewById(R.id.ll_wechat_friend).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败"));
    }

    @Test
    public void goodsDetailShowsLargeSalesInTenThousands() throws Exception {
        // A sellCount of 123456 on goods 301 is shown in units of ten thousand: 123456 / 10000 =
        // 12.3456, displayed as 12.
        rows("shoppingGoods", "shoppingGoodsId", "301").get(0).addProperty("sellCount", 123456);
        GoodsDetailActivity detail = openDetail(enter());
        assertEquals("12万人付款", ((TextView) detail.findViewById(R.id.tv_sell_num)).getText().toString());
    }

    @Test
    public void buyNowOpensTheConfirmScreenForThatGoods() throws Exception {
        GoodsDetailActivity detail = openDetail(enter());
        detail.findViewById(R.id.tv_buy_now).performClick();
        GoodsNumDialog num = latest(GoodsNumDialog.class);
        num.findViewById(R.id.tv_buy_now).performClick();
        EnsureOrderActivity ensure = follow(detail, EnsureOrderActivity.class);
        TextView total = ensure.findViewById(R.id.ensure_order_total_price_tv);
        // For goods 301 this total reads "¥39.9", while checkout's submit price reads "¥39.90";
        // the two views format the amount differently.
        await(() -> total.getText().toString().equals("¥39.9"));
    }

    @Test
    public void cartListsDeletesAndChecksOut() throws Exception {
        IndexActivity index = enter();
        // Goods 301 with count 2 and goods 302 with count 1 make two separate cart rows.
        addToCart("301", 2);
        addToCart("302", 1);
        index.findViewById(R.id.multi_status_tv).performClick();
        ShoppingCartActivity cart = follow(index, ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.shopping_cart_recycle_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is clicked before edit mode is entered; the delete must then remove one row both
        // from the db and from the list.
        row(list, 0).performClick();
        cart.findViewById(R.id.shopping_cart_edit_tv).performClick();
        cart.findViewById(R.id.shopping_cart_delete_btn).performClick();
        latest(CommonTipDialog.class).findViewById(R.id.common_tip_submit_tv).performClick();
        await(() -> rows("shoppingCar", "userId", uid).size() == 1);
        await(() -> list.getAdapter().getItemCount() == 1);

        cart.findViewById(R.id.shopping_cart_all_cb).performClick();
        // a count changed in the cart is the one the confirm screen shows
        com.aw.citycommunity.dialog.AddSubView count = row(list, 0).findViewById(R.id.list_item_shop_cart_count_tv);
        // The count is read before plus is pressed, so the expectation follows whichever row
        // remains: a row showing 2 becomes 3, and the confirm screen must then read 共3件.
        int more = count.getCurrentValue() + 1;
        count.findViewById(R.id.iv_add).performClick();
        cart.findViewById(R.id.shopping_cart_buy_btn).performClick();
        EnsureOrderActivity ensure = follow(cart, EnsureOrderActivity.class);
        await(() -> ensure.findViewById(R.id.ensure_order_goods_count_tv) != null
                && ("共" + more + "件").equals(((TextView) ensure.findViewById(R.id.ensure_order_goods_count_tv)).getText().toString()));
    }

    @Test
    public void payByBalanceWithThePayPasswordPaysTheOrder() throws Exception {
        // Seeds a 100.00 balance and the pay password 123456 that typePassword enters later.
        IndexActivity index = enter("money", "100.00", "payPwd", "123456");
        addAddress();
        addToCart("301", 1);
        EnsureOrderActivity ensure = checkout(index);
        ensure.findViewById(R.id.ensure_order_arrive_time_tv).performClick();
        latest(DeliveryTimeDialog.class).findViewById(R.id.delivery_ok_tv).performClick();
        // Confirming the delivery dialog sets this text, and the order later stores serviceTime as
        // 1小时之内.
        assertEquals("今天1小时之内送达", ((TextView) ensure.findViewById(R.id.ensure_order_arrive_time_tv)).getText().toString());
        ((TextView) ensure.findViewById(R.id.ensure_order_remark_et)).setText("放门口");
        submit(ensure, 0);
        typePassword("123456");
        CommonTipDialog done = latest(CommonTipDialog.class);
        assertEquals("支付成功", title(done));
        JsonObject order = rows("shoppingOrder", "userId", uid).get(0);
        // An order paid by balance ends at status 2; the Alipay and WeChat test shows unpaid
        // orders at status 1.
        assertEquals(2, order.get("status").getAsInt());
        assertEquals("1小时之内", order.get("serviceTime").getAsString());
        assertEquals("放门口", order.get("remark").getAsString());
        assertEquals("个人", order.get("invoice").getAsString());
        // 100.00 minus the 39.90 price of goods 301 leaves 60.10, stored as a two-decimal string.
        assertEquals("60.10", me().get("money").getAsString());
        assertTrue(rows("shoppingCar", "userId", uid).isEmpty());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        IndexActivity index = enter("money", "100.00", "payPwd", "123456");
        addAddress();
        addToCart("301", 1);
        // Alipay is row 1: the pay step reports failure, yet the order row exists at status 1.
        submit(checkout(index), 1);
        assertEquals("支付失败", title(latest(CommonTipDialog.class)));
        assertEquals(1, rows("shoppingOrder", "userId", uid).get(0).get("status").getAsInt());

        addToCart("302", 1);
        submit(checkout(index), 2);
        awaitToast("正在调用微信支付，请稍等...");
        // get(0) is the first matching order row, the one from the Alipay round.
        assertEquals(1, rows("shoppingOrder", "userId", uid).get(0).get("status").getAsInt());
    }

    @Test
    public void pointsLowerThePayableAndCanCoverItAll() throws Exception {
        IndexActivity index = enter("score", "50");
        addAddress();
        addToCart("301", 1);
        EnsureOrderActivity ensure = checkout(index);
        TextView pay = ensure.findViewById(R.id.ensure_order_submit_price_tv);
        assertEquals("¥39.90", pay.getText().toString());
        ensure.findViewById(R.id.ensure_order_score_use_sb).performClick();
        // 50 points take 5.00 off: 39.90 becomes 34.90, and switching points off again restores
        // the full price.
        assertEquals("¥34.90", pay.getText().toString());
        ensure.findViewById(R.id.ensure_order_score_use_sb).performClick();
        assertEquals("¥39.90", pay.getText().toString());

        IndexActivity rich = enter("score", "1000", "payPwd", "123456");
        addAddress();
        addToCart("301", 1);
        EnsureOrderActivity covered = checkout(rich);
        covered.findViewById(R.id.ensure_order_score_use_sb).performClick();
        assertEquals("¥0", ((TextView) covered.findViewById(R.id.ensure_order_submit_price_tv)).getText().toString());
        submit(covered, 0);
        typePassword("123456");
        assertEquals("支付成功", title(latest(CommonTipDialog.class)));
        // With 1000 points the payable drops to ¥0 and 601 points remain, so 399 points covered
        // 39.90, the same 10 points per yuan as the 50 points for 5.00 above.
        assertEquals("601", me().get("score").getAsString());
    }

    @Test
    public void pointsCoveringAnAlipayOrderDeductOnlyItsPrice() throws Exception {
        IndexActivity index = enter("score", "1000");
        addAddress();
        addToCart("301", 1);
        EnsureOrderActivity ensure = checkout(index);
        ensure.findViewById(R.id.ensure_order_score_use_sb).performClick();
        submit(ensure, 1);
        assertEquals("支付失败", title(latest(CommonTipDialog.class)));
        // The points are deducted for an Alipay order as well, even though the pay step reports
        // failure, and only 399 of them, as in the balance case.
        assertEquals("601", me().get("score").getAsString());
    }

    @Test
    public void balancePaymentChecksAddressFundsAndPayPassword() throws Exception {
        // This first user has no pay password and no address yet.
        IndexActivity index = enter("money", "100.00");
        addToCart("301", 1);
        EnsureOrderActivity ensure = checkout(index);
        // Without an address, submitting stops at a toast before any pay-way dialog opens.
        ensure.findViewById(R.id.ensure_order_submit_btn).performClick();
        awaitToast("请选择收获地址");

        addAddress();
        // After the address is added, a fresh checkout reaches payment, and the dialog asks the
        // user to set a pay password because none was seeded.
        submit(checkout(index), 0);
        assertEquals("您还未设置支付密码是否去设置",
                ((TextView) latest(CommonTipDialog.class).findViewById(R.id.common_tip_content_tv)).getText().toString());

        // Each further case registers a new user with enter, which moves uid, so addAddress and
        // addToCart apply to that user.
        IndexActivity poor = enter("money", "1.00", "payPwd", "123456");
        addAddress();
        addToCart("301", 1);
        submit(checkout(poor), 0);
        // A 1.00 balance is below the 39.90 price, so balance payment is refused with a toast.
        awaitToast("您的余额不足,请充值!");

        IndexActivity wrong = enter("money", "100.00", "payPwd", "123456");
        addAddress();
        addToCart("301", 1);
        submit(checkout(wrong), 0);
        // A password that differs from the seeded 123456 ends in the wrong-password toast.
        typePassword("654321");
        awaitToast("支付密码错误");
    }
}
