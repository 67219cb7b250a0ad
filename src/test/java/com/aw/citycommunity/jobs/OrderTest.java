/*
 * Drives the order, refund, address, checkout-address and invoice screens end to end, acting
 * through real views and checking the backend tables through rows and record. Helpers build state
 * through the backend API; order, for example, creates a one-goods order and then rewrites its
 * status. List rows are found by their visible text after repeated layout passes. A screen started
 * for a result goes through open, which keeps the started intent in a one-element array, and then
 * through giveBack, which waits for that screen to finish and delivers its result against the same
 * intent, so open must run before giveBack. Most actions load asynchronously, so each is followed
 * by an await.
 */
package com.aw.citycommunity.jobs;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.aw.citycommunity.AppTestCase;
import com.aw.citycommunity.R;
import com.aw.citycommunity.dialog.ActionSheetDialog;
import com.aw.citycommunity.dialog.InvoiceAuditDialog;
import com.aw.citycommunity.dialog.PayWayDialog;
import com.aw.citycommunity.ui.activity.AddAddressActivity;
import com.aw.citycommunity.ui.activity.AddressActivity;
import com.aw.citycommunity.ui.activity.EnsureOrderActivity;
import com.aw.citycommunity.ui.activity.IndexActivity;
import com.aw.citycommunity.ui.activity.InvoiceInfoActivity;
import com.aw.citycommunity.ui.activity.OrderDetailActivity;
import com.aw.citycommunity.ui.activity.OrderManageActivity;
import com.aw.citycommunity.ui.activity.PublishInvoiceActivity;
import com.aw.citycommunity.ui.activity.PublishInvoiceUpfileActivity;
import com.aw.citycommunity.ui.activity.RefundApplyActivity;
import com.aw.citycommunity.ui.activity.RefundDetailActivity;
import com.aw.citycommunity.ui.activity.SelectGoodsAddressActivity;
import com.aw.citycommunity.ui.activity.SetInvoiceInfoActivity;
import com.aw.citycommunity.ui.activity.ShoppingCartActivity;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.aw.citycommunity.widget.DetailInputFieldView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.fragment.OrderListFragment;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import permission.PermissionNames;
import app.fragment.RefundListFragment;

import static com.aw.citycommunity.jobs.ShopTest.addAddress;
import static com.aw.citycommunity.jobs.ShopTest.addToCart;
import static com.aw.citycommunity.jobs.ShopTest.awaitToast;
import static com.aw.citycommunity.jobs.ShopTest.checkout;
import static com.aw.citycommunity.jobs.ShopTest.enter;
import static com.aw.citycommunity.jobs.ShopTest.lay;
import static com.aw.citycommunity.jobs.ShopTest.latest;
import static com.aw.citycommunity.jobs.ShopTest.row;
import static com.aw.citycommunity.jobs.ShopTest.rows;
import static com.aw.citycommunity.jobs.ShopTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestCase {

    /** An unpaid order of one goods for the current user, then moved to the given status. */
    static JsonObject order(String goodsId, int status) throws Exception {
        // The order is created through the backend API from the user's cart: the goods is added,
        // the user's first cart row gives the cart id, and the order is made with pay method 1 and
        // a fixed address.
        addToCart(goodsId, 1);
        String cart = rows("shoppingCar", "userId", ShopTest.uid).get(0).get("shoppingCarId").getAsString();
        JsonObject p = new JsonObject();
        p.addProperty("userId", ShopTest.uid);
        p.addProperty("shoppingCars", cart);
        p.addProperty("payMethod", 1);
        p.addProperty("receiveAddress", "河北省保定市定州市中山路1号");
        call("shoppingOrder/create", p);
        // The user's first stored order row is taken as the new order, and its status field is
        // overwritten with the requested value before it is returned.
        JsonObject o = rows("shoppingOrder", "userId", ShopTest.uid).get(0);
        o.addProperty("status", status);
        return o;
    }

    /**
     * Opens the personal-center page and idles the looper so its entries exist, then clicks the
     * entry with the given id.
     */
    static void meTab(IndexActivity index, int item) {
        index.findViewById(R.id.index_navbar_selfcenter_rl).performClick();
        shadowIdle();
        index.findViewById(item).performClick();
    }

    static OrderManageActivity openOrders(IndexActivity index) throws Exception {
        meTab(index, R.id.self_center_my_order_rl);
        return follow(index, OrderManageActivity.class);
    }

    static RecyclerView allOrders(OrderManageActivity manage) throws Exception {
        // Among all the fragments the manager holds, the order list whose status argument is 0 is
        // used; tabs with other statuses are skipped.
        for (Fragment f : manage.getSupportFragmentManager().getFragments())
            if (f instanceof OrderListFragment && f.getArguments().getInt(OrderListFragment.EXTRA_ORDER_STATUS) == 0) {
                RecyclerView list = f.getView().findViewById(R.id.order_fragment_recycle_view);
                // Waits until the adapter reports more than one item before returning the list; if
                // no such fragment is found, an AssertionError ends the test.
                await(() -> list.getAdapter().getItemCount() > 1);
                return list;
            }
        throw new AssertionError("no order list");
    }

    /** The laid-out row of the list whose goods title contains the text. */
    static View orderRow(RecyclerView list, String goods) throws Exception {
        View found = null;
        // Tries up to 100 passes, each idling the looper, laying out the list and scanning its
        // attached rows, with a 20 ms sleep after each miss, so rows still loading get about two
        // seconds of sleeps to appear.
        for (int tries = 0; found == null && tries < 100; tries++) {
            shadowIdle();
            lay(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.list_item_order_goods_title_tv);
                // The goods title only has to contain the text, and if several rows match, the
                // last one scanned is kept.
                if (t != null && t.getText().toString().contains(goods)) found = list.getChildAt(i);
            }
            if (found == null) Thread.sleep(20);
        }
        assertTrue("no row for " + goods, found != null);
        return found;
    }

    static boolean shown(View row, int id) {
        // The id must exist in the row: a missing view makes findViewById return null and the
        // visibility read throws.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void confirm() throws Exception {
        // Confirms the most recently shown tip dialog through its submit text view.
        latest(CommonTipDialog.class).findViewById(R.id.common_tip_submit_tv).performClick();
    }

    /** Opens the screen the activity started for a result. */
    static <T extends Activity> T open(Activity from, Class<T> type, Intent[] request) throws Exception {
        // The intent the from screen started is stored in request[0] so giveBack can later deliver
        // the result against that same request, which is why callers pass a one-element array.
        request[0] = startedIntent(from, type);
        // The started screen is built from that intent and taken through its full setup, then
        // settle lets its startup work finish.
        T screen = Robolectric.buildActivity(type, request[0]).setup().get();
        settle();
        return screen;
    }

    /** Hands a finished screen's result back to the one that asked for it. */
    static void giveBack(Activity to, Intent request, Activity done) throws Exception {
        // The result is passed on only once the finished screen is finishing, so its result code
        // and data are final.
        await(done::isFinishing);
        shadowOf(to).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    static JsonObject record(String table, String idKey, String id) {
        // Returns the first row whose idKey equals id, or null when none is stored, which lets
        // tests await a deletion.
        return rows(table, idKey, id).isEmpty() ? null : rows(table, idKey, id).get(0);
    }

    @Test
    public void ordersShowTheActionsTheirStatusAllows() throws Exception {
        // Three orders in statuses 1, 3 and 4 are each found in the list by their item's goods
        // title.
        IndexActivity index = enter();
        order("301", 1);
        order("302", 3);
        order("303", 4);
        RecyclerView list = allOrders(openOrders(index));
        View unpaid = orderRow(list, "大米"), sent = orderRow(list, "苹果"), received = orderRow(list, "脐橙");
        // Status 1 must offer cancel and pay but not delete; status 3 offers confirm-receipt but
        // not pay or cancel; status 4 offers delete and buy-again but not confirm-receipt.
        assertTrue(shown(unpaid, R.id.order_cancel_order_tv) && shown(unpaid, R.id.order_buy_tv) && !shown(unpaid, R.id.order_delete_tv));
        assertTrue(shown(sent, R.id.order_sure_receive_tv) && !shown(sent, R.id.order_buy_tv) && !shown(sent, R.id.order_cancel_order_tv));
        assertTrue(shown(received, R.id.order_delete_tv) && shown(received, R.id.order_buy_again_tv) && !shown(received, R.id.order_sure_receive_tv));
    }

    @Test
    public void cancelThenDeleteAnUnpaidOrder() throws Exception {
        IndexActivity index = enter();
        String id = order("301", 1).get("shoppingOrderId").getAsString();
        OrderManageActivity manage = openOrders(index);
        RecyclerView list = allOrders(manage);
        // Cancelling with confirmation must move the stored order to status 6, and the row must
        // swap its cancel action for delete.
        orderRow(list, "大米").findViewById(R.id.order_cancel_order_tv).performClick();
        confirm();
        await(() -> record("shoppingOrder", "shoppingOrderId", id).get("status").getAsInt() == 6);
        await(() -> { View r = orderRow(list, "大米"); return shown(r, R.id.order_delete_tv) && !shown(r, R.id.order_cancel_order_tv); });
        // the closed order's detail shows the closed status instead of the progress steps
        orderRow(list, "大米").performClick();
        OrderDetailActivity detail = follow(manage, OrderDetailActivity.class);
        // The detail of the cancelled order hides the progress area and shows the closed area
        // instead.
        await(() -> detail.findViewById(R.id.order_delete_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.order_detail_status_rl).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_status_close_rl).getVisibility());
        // Deleting from the list row and confirming must remove the order row from the backend.
        orderRow(list, "大米").findViewById(R.id.order_delete_tv).performClick();
        confirm();
        await(() -> record("shoppingOrder", "shoppingOrderId", id) == null);
    }

    @Test
    public void payReceiveAndBuyAgainFromTheList() throws Exception {
        // The user starts with a balance of 100.00 and a pay password, so the unpaid order can be
        // paid from the balance.
        IndexActivity index = enter("money", "100.00", "payPwd", "123456");
        String unpaid = order("301", 1).get("shoppingOrderId").getAsString();
        String sent = order("302", 3).get("shoppingOrderId").getAsString();
        order("303", 4);
        OrderManageActivity manage = openOrders(index);
        RecyclerView list = allOrders(manage);

        orderRow(list, "大米").findViewById(R.id.order_buy_tv).performClick();
        PayWayDialog pay = latest(PayWayDialog.class);
        // Submitting the pay dialog and typing the password must set the order to status 2; the
        // balance falling from 100.00 to 60.10 means the order charged 39.90.
        pay.findViewById(R.id.pay_way_sub_btn).performClick();
        typePassword("123456");
        await(() -> record("shoppingOrder", "shoppingOrderId", unpaid).get("status").getAsInt() == 2);
        assertEquals("60.10", ShopTest.me().get("money").getAsString());

        // Confirming receipt of the status-3 order must move it to status 4.
        orderRow(list, "苹果").findViewById(R.id.order_sure_receive_tv).performClick();
        confirm();
        await(() -> record("shoppingOrder", "shoppingOrderId", sent).get("status").getAsInt() == 4);

        // Buy-again must leave one cart row, holding goods 303, and start the cart screen.
        orderRow(list, "脐橙").findViewById(R.id.order_buy_again_tv).performClick();
        await(() -> rows("shoppingCar", "userId", ShopTest.uid).size() == 1);
        assertEquals("303", rows("shoppingCar", "userId", ShopTest.uid).get(0).get("goodsId").getAsString());
        startedIntent(manage, ShoppingCartActivity.class);
    }

    @Test
    public void orderDetailRefundApplyWithPhotoThenRefundStatus() throws Exception {
        IndexActivity index = enter();
        JsonObject o = order("301", 4);
        // The id of the order's first item links the refund row checked later to this order.
        String item = o.getAsJsonArray("shoppingOrderItems").get(0).getAsJsonObject().get("shoppingOrderItemId").getAsString();
        OrderManageActivity manage = openOrders(index);
        orderRow(allOrders(manage), "大米").performClick();
        OrderDetailActivity detail = follow(manage, OrderDetailActivity.class);
        RecyclerView items = detail.findViewById(R.id.order_detail_recycle_view);
        // A received order's item row must offer a refund request in the detail screen.
        View refund = row(items, 0).findViewById(R.id.order_detail_refund_apply_tv);
        assertTrue(refund.getVisibility() == View.VISIBLE);
        refund.performClick();

        Intent[] req = new Intent[1];
        RefundApplyActivity apply = open(detail, RefundApplyActivity.class, req);
        // Submitting with no description must be refused with a toast before any photo is chosen.
        apply.findViewById(R.id.refund_apply_submit_btn).performClick();
        awaitToast("请描述您的问题");
        // Writes a few bytes to a temporary .png file so the path handed back as the picked image
        // names a real file.
        File photo = File.createTempFile("refund", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'}); }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(apply.getApplication()).grantPermissions(PermissionNames.SELECT_IMAGE);
        android.widget.GridView grid = apply.findViewById(R.id.refund_pub_grid_view);
        lay(grid);
        // With the permission granted and the grid laid out, the grid's last cell is tapped, the
        // first entry of the action sheet is chosen, and the gallery screen must have been
        // started.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ListView sheet = ShopTest.gridOrList(latest(ActionSheetDialog.class).getWindow().getDecorView());
        sheet.performItemClick(null, 0, 0);
        Intent gallery = startedIntent(apply, MultiImageSelectorActivity.class);
        // The gallery's reply is delivered directly as RESULT_OK with the picked path under
        // select_result.
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        ((EditText) apply.findViewById(R.id.refund_apply_content_et)).setText("坏了");
        // With a reason and one photo, submitting must finish the screen; giveBack then returns
        // its result to the detail screen.
        apply.findViewById(R.id.refund_apply_submit_btn).performClick();
        giveBack(detail, req[0], apply);
        // The stored refund row for the item must carry the typed reason and exactly one image.
        JsonObject ret = rows("shoppingOrderReturn", "orderItemId", item).get(0);
        assertEquals("坏了", ret.get("returnReason").getAsString());
        assertEquals(1, ret.getAsJsonArray("shoppingOrderReturnImageList").size());

        // The item's refund action must then read as in progress, and tapping it opens the refund
        // detail with one progress entry.
        await(() -> "退款中".equals(((TextView) row(items, 0).findViewById(R.id.order_detail_refund_apply_tv)).getText().toString()));
        row(items, 0).findViewById(R.id.order_detail_refund_apply_tv).performClick();
        RefundDetailActivity status = follow(detail, RefundDetailActivity.class);
        RecyclerView progress = status.findViewById(R.id.refund_detail_recycle_view);
        await(() -> progress.getAdapter().getItemCount() == 1);
    }

    @Test
    public void orderDetailDeletesAndTheListReloads() throws Exception {
        IndexActivity index = enter();
        // Two received orders exist, so after one is deleted the list must still show the other.
        String gone = order("301", 4).get("shoppingOrderId").getAsString();
        order("302", 4);
        OrderManageActivity manage = openOrders(index);
        RecyclerView list = allOrders(manage);
        orderRow(list, "大米").performClick();
        Intent[] req = new Intent[1];
        // The detail is opened for a result so its reply can be handed back to the manage screen.
        OrderDetailActivity detail = open(manage, OrderDetailActivity.class, req);
        await(() -> detail.findViewById(R.id.order_delete_tv).getVisibility() == View.VISIBLE);
        // A received order's detail shows delete and buy-again but not pay.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_buy_again_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.order_buy_tv).getVisibility());
        detail.findViewById(R.id.order_delete_tv).performClick();
        confirm();
        giveBack(manage, req[0], detail);
        // The detail must finish with result code 1026; after that, the deleted order must be gone
        // from the backend and the reloaded list must show only the other goods.
        assertEquals(1026, shadowOf(detail).getResultCode());
        await(() -> record("shoppingOrder", "shoppingOrderId", gone) == null);
        await(() -> findText(list, "大米") == null && findText(list, "苹果") != null);
    }

    @Test
    public void refundsListOpenDetailAndCancel() throws Exception {
        IndexActivity index = enter();
        JsonObject o = order("301", 4);
        JsonObject p = new JsonObject();
        p.addProperty("userId", ShopTest.uid);
        p.addProperty("orderItemId", o.getAsJsonArray("shoppingOrderItems").get(0).getAsJsonObject().get("shoppingOrderItemId").getAsString());
        p.addProperty("returnReason", "不新鲜");
        // Creates the refund through the API and keeps the returned id so its removal can be
        // awaited later.
        String refundId = call("shoppingOrderReturn/create", p).get("result").getAsString();
        // The pager is then moved to page 5 and the looper idled so the refund list fragment
        // exists; if several are held, the last one found is used.
        OrderManageActivity manage = openOrders(index);
        ((ViewPager) manage.findViewById(R.id.order_viewpager)).setCurrentItem(5);
        shadowIdle();
        RefundListFragment refunds = null;
        for (Fragment f : manage.getSupportFragmentManager().getFragments()) if (f instanceof RefundListFragment) refunds = (RefundListFragment) f;
        RecyclerView list = refunds.getView().findViewById(R.id.order_fragment_recycle_view);
        await(() -> list.getAdapter().getItemCount() > 1);
        lay(list);
        // The first cancel button in the list is found, then its parents are walked up to the
        // list's direct child, which is the row that gets tapped.
        View r = list.findViewById(R.id.list_item_order_refund_cancel_tv);
        while (r.getParent() != list) r = (View) r.getParent();
        r.performClick();
        RefundDetailActivity detail = follow(manage, RefundDetailActivity.class);
        RecyclerView progress = detail.findViewById(R.id.refund_detail_recycle_view);
        await(() -> progress.getAdapter().getItemCount() == 1);

        // Tapping the cancel button itself must delete the refund row from the backend.
        list.findViewById(R.id.list_item_order_refund_cancel_tv).performClick();
        await(() -> record("shoppingOrderReturn", "shoppingOrderReturnId", refundId) == null);
    }

    @Test
    public void addressesAddWithAreaPickerEditSetDefaultAndDelete() throws Exception {
        IndexActivity index = enter();
        meTab(index, R.id.self_center_my_address_rl);
        AddressActivity book = follow(index, AddressActivity.class);
        // The add screen is opened for a result so the saved address is handed back to the address
        // book.
        book.findViewById(R.id.rl_add).performClick();
        Intent[] req = new Intent[1];
        AddAddressActivity add = open(book, AddAddressActivity.class, req);
        // Saving an empty form must be refused with a toast asking for the receiver.
        clickMenu(add, R.id.address_add);
        awaitToast("请填写收货人");
        ((EditText) add.findViewById(R.id.cet_shr)).setText("李四");
        ((EditText) add.findViewById(R.id.cet_lxdh)).setText("13711112222");
        ((EditText) add.findViewById(R.id.et_detail)).setText("北大街2号");
        add.findViewById(R.id.rl_szdq).performClick();
        // The area picker shows three dialogs in turn; each time the first entry is chosen and the
        // looper idled so the next dialog appears.
        for (int step = 0; step < 3; step++) {
            android.app.AlertDialog pick = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            await(pick::isShowing);
            pick.getListView().performItemClick(null, 0, 0);
            shadowIdle();
        }
        // Choosing the first entry three times must produce this area text.
        assertEquals("河北省 定州市 北城区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        clickMenu(add, R.id.address_add);
        giveBack(book, req[0], add);
        // Saving must finish the add screen; once its result is handed back, the user's first
        // address row must hold the combined address text.
        JsonObject first = rows("address", "userId", ShopTest.uid).get(0);
        assertEquals("河北省保定市定州市北大街2号", first.get("addressName").getAsString());
        await(() -> book.findViewById(R.id.xrv_address) != null);   // a reload's state view stands in for the screen
        RecyclerView list = book.findViewById(R.id.xrv_address);
        await(() -> list.getAdapter().getItemCount() > 1);

        lay(list);
        // The first edit button in the laid-out list opens the add screen again for a result,
        // prefilled with the saved street.
        list.findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = open(book, AddAddressActivity.class, req);
        assertEquals("北大街2号", ((EditText) edit.findViewById(R.id.et_detail)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_detail)).setText("南大街3号");
        clickMenu(edit, R.id.address_add);
        giveBack(book, req[0], edit);
        // After the street is edited, the stored name, city and region must show the update.
        JsonObject edited = rows("address", "userId", ShopTest.uid).get(0);
        assertEquals("河北省保定市定州市南大街3号", edited.get("addressName").getAsString());
        assertEquals("保定市", edited.get("city").getAsString());
        assertEquals("定州市", edited.get("region").getAsString());

        // A second address is added through the API; recreating the book and reopening it from the
        // personal center gives a screen that loads both addresses.
        String second = addAddress("东大街4号", 2);
        book.recreate();
        AddressActivity again = startedAgain(index);
        await(() -> again.findViewById(R.id.xrv_address) != null);
        RecyclerView l2 = again.findViewById(R.id.xrv_address);
        await(() -> l2.getAdapter().getItemCount() > 2);
        lay(l2);
        // Only the row showing the new street gets its default button clicked, and rows lacking
        // either view are skipped.
        for (int i = 0; i < l2.getChildCount(); i++) {
            View rb = l2.getChildAt(i).findViewById(R.id.rb_acquiescent);
            TextView name = findText(l2.getChildAt(i), "东大街4号");
            if (rb != null && name != null) rb.performClick();
        }
        // The backend must then mark the new address as default with isdefault 1.
        await(() -> record("address", "addressId", second).get("isdefault").getAsInt() == 1);

        lay(l2);
        // Deleting the first row found and confirming the dialog must leave one address.
        l2.findViewById(R.id.tv_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> rows("address", "userId", ShopTest.uid).size() == 1);
    }

    static AddressActivity startedAgain(IndexActivity index) throws Exception {
        // Reopens the address book from the personal center and returns the newly started screen.
        meTab(index, R.id.self_center_my_address_rl);
        return follow(index, AddressActivity.class);
    }

    static TextView findText(View v, String text) {
        // Searches depth first and returns the first text view whose text contains the text, or
        // null when none does.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    static void clickMenu(Activity a, int id) throws Exception {
        Thread.sleep(600); // a second tap on the same item within 500 ms is dropped
        // The first toolbar in the window's view tree that has menu items is used, so toolbars
        // with empty menus are passed over.
        android.support.v7.widget.Toolbar bar = findToolbar(a.getWindow().getDecorView());
        bar.getMenu().performIdentifierAction(id, 0);
    }

    static android.support.v7.widget.Toolbar findToolbar(View v) {
        if (v instanceof android.support.v7.widget.Toolbar && ((android.support.v7.widget.Toolbar) v).getMenu().size() > 0)
            return (android.support.v7.widget.Toolbar) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.Toolbar t = findToolbar(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void pickAnotherAddressAtCheckout() throws Exception {
        // With two addresses stored, the checkout must switch to the second one when it is chosen
        // in the address picker.
        IndexActivity index = enter("money", "100.00", "payPwd", "123456");
        addAddress("中山路1号", 1);
        addAddress("西大街5号", 2);
        addToCart("301", 1);
        EnsureOrderActivity ensure = checkout(index);
        ensure.findViewById(R.id.address_rl).performClick();
        Intent[] req = new Intent[1];
        SelectGoodsAddressActivity select = open(ensure, SelectGoodsAddressActivity.class, req);
        RecyclerView list = select.findViewById(R.id.xrv_address);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        lay(list);
        View pick = null;
        // If several rows contain the street, the last one scanned is picked.
        for (int i = 0; i < list.getChildCount(); i++) if (findText(list.getChildAt(i), "西大街5号") != null) pick = list.getChildAt(i);
        pick.performClick();
        // Handing back the picker's result must show the chosen street on the checkout screen and
        // then in the created order's address.
        giveBack(ensure, req[0], select);
        assertTrue(findText(ensure.getWindow().getDecorView(), "西大街5号") != null);
        ShopTest.submit(ensure, 0);
        typePassword("123456");
        await(() -> !rows("shoppingOrder", "userId", ShopTest.uid).isEmpty());
        assertTrue(rows("shoppingOrder", "userId", ShopTest.uid).get(0).get("receiveAddress").getAsString().contains("西大街5号"));
    }

    @Test
    public void orderInvoicePersonalOrApprovedCompany() throws Exception {
        IndexActivity index = enter();
        addAddress();
        addToCart("301", 1);
        EnsureOrderActivity ensure = checkout(index);
        TextView title = ensure.findViewById(R.id.ensure_order_invoice_title_tv);
        title.performClick();
        Intent[] req = new Intent[1];
        InvoiceInfoActivity invoice = open(ensure, InvoiceInfoActivity.class, req);
        // Accepting the invoice screen without changes must set the title to the personal invoice
        // label.
        invoice.findViewById(R.id.ok_btn).performClick();
        giveBack(ensure, req[0], invoice);
        assertEquals(ensure.getString(R.string.invoice_myself), title.getText().toString());

        // An approved company head, with isReview 1, is added through the API; choosing company
        // must then show its details, and accepting puts the company name in the title.
        JsonObject head = new JsonObject();
        head.addProperty("userId", ShopTest.uid);
        head.addProperty("companyName", "某某公司");
        head.addProperty("isReview", "1");
        call("invoicesHead/toAdd", head);
        title.performClick();
        InvoiceInfoActivity company = open(ensure, InvoiceInfoActivity.class, req);
        ((RadioButton) company.findViewById(R.id.company_rb)).setChecked(true);
        await(() -> company.findViewById(R.id.invoice_info_root).getVisibility() == View.VISIBLE);
        company.findViewById(R.id.ok_btn).performClick();
        giveBack(ensure, req[0], company);
        assertEquals("某某公司", title.getText().toString());
    }

    @Test
    public void vatQualificationIsSubmittedForReviewAndCanBeDeleted() throws Exception {
        IndexActivity index = enter();
        addAddress();
        addToCart("301", 1);
        EnsureOrderActivity ensure = checkout(index);
        ensure.findViewById(R.id.ensure_order_invoice_title_tv).performClick();
        // A throwaway request array is passed because this screen's result is never handed back
        // here.
        InvoiceInfoActivity invoice = open(ensure, InvoiceInfoActivity.class, new Intent[1]);
        ((RadioButton) invoice.findViewById(R.id.company_rb)).setChecked(true);
        // With no stored head, choosing company must show the add-qualification entry.
        await(() -> invoice.findViewById(R.id.add_invoice_root_view).getVisibility() == View.VISIBLE);
        invoice.findViewById(R.id.add_invoice_root_view).performClick();
        PublishInvoiceActivity publish = follow(invoice, PublishInvoiceActivity.class);
        // The form first refuses to go on without the liability box, then without a company name.
        publish.findViewById(R.id.next_btn).performClick();
        awaitToast(publish.getString(R.string.comfirm_read_invoice_liability));
        ((android.widget.CheckBox) publish.findViewById(R.id.liability_cb)).setChecked(true);
        publish.findViewById(R.id.next_btn).performClick();
        awaitToast(publish.getString(R.string.validate_invoice_company_name));
        String[] values = {"某某公司", "91000000", "定州市中山路1号", "0312-1234567", "工商银行", "6222000011112222"};
        // The six values are typed into the input fields in the order the depth-first collect
        // finds them in the view tree.
        List<DetailInputFieldView> fields = new ArrayList<>();
        collect(publish.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++) fields.get(i).getEditText().setText(values[i]);
        publish.findViewById(R.id.next_btn).performClick();
        // Submitting must store the head with the bank code and review state 3.
        await(() -> !rows("invoicesHead", "userId", ShopTest.uid).isEmpty());
        JsonObject saved = rows("invoicesHead", "userId", ShopTest.uid).get(0);
        assertEquals("6222000011112222", saved.get("bankCode").getAsString());
        assertEquals("3", saved.get("isReview").getAsString());
        // The audit dialog must appear and is dismissed, after which the info screen shows the
        // waiting status.
        WalletTest.awaitDialog(InvoiceAuditDialog.class).dismiss();
        SetInvoiceInfoActivity info = follow(publish, SetInvoiceInfoActivity.class);
        TextView status = info.findViewById(R.id.invoice_audit_status_tv);
        await(() -> "已提交，等待审核。".equals(status.getText().toString()));
        // Deleting and confirming through the app dialog must remove the head.
        info.findViewById(R.id.del_btn).performClick();
        shadowIdle();
        confirmAppDialog();
        await(() -> rows("invoicesHead", "userId", ShopTest.uid).isEmpty());
    }

    @Test
    public void approvedQualificationIsModifiedWithTheTaxCertificatePhoto() throws Exception {
        IndexActivity index = enter();
        JsonObject head = new JsonObject();
        head.addProperty("userId", ShopTest.uid);
        for (String[] kv : new String[][]{{"companyName", "某某公司"}, {"code", "91000000"}, {"address", "定州市"}, {"registration", "0312-1"},
                {"bankName", "工商银行"}, {"bankCode", "6222"}, {"isReview", "1"}})
            head.addProperty(kv[0], kv[1]);
        call("invoicesHead/toAdd", head);
        // The head count is kept to show that modifying updates the existing head instead of
        // adding another.
        int heads = rows("invoicesHead", "userId", ShopTest.uid).size();
        // The info screen is built directly and must show the approved status of the head.
        SetInvoiceInfoActivity info = Robolectric.buildActivity(SetInvoiceInfoActivity.class).setup().get();
        TextView status = info.findViewById(R.id.invoice_audit_status_tv);
        await(() -> "通过审核".equals(status.getText().toString()));
        info.findViewById(R.id.modify_btn).performClick();
        PublishInvoiceActivity publish = follow(info, PublishInvoiceActivity.class);
        ((android.widget.CheckBox) publish.findViewById(R.id.liability_cb)).setChecked(true);
        publish.findViewById(R.id.next_btn).performClick();
        Intent[] req = new Intent[1];
        // With the liability box ticked, next opens the upload screen for a result.
        PublishInvoiceUpfileActivity upfile = open(publish, PublishInvoiceUpfileActivity.class, req);
        // Continuing without a photo must be refused with a toast.
        upfile.findViewById(R.id.next_btn).performClick();
        awaitToast("请上传税务登记证副本");
        File photo = File.createTempFile("tax", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'}); }
        shadowOf(upfile.getApplication()).grantPermissions(PermissionNames.SELECT_IMAGE);
        // The photo is picked by the same route as in the refund test: permission, image view tap,
        // first sheet entry, then a delivered gallery result.
        upfile.findViewById(R.id.select_img_view).performClick();
        ShopTest.gridOrList(latest(ActionSheetDialog.class).getWindow().getDecorView()).performItemClick(null, 0, 0);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(upfile).receiveResult(startedIntent(upfile, MultiImageSelectorActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // Submitting must finish the upload screen and then the form; the head returns to review
        // state 3, its image is an uploaded file url, and the number of heads is unchanged.
        upfile.findViewById(R.id.next_btn).performClick();
        giveBack(publish, req[0], upfile);
        assertTrue(publish.isFinishing());
        JsonObject saved = rows("invoicesHead", "userId", ShopTest.uid).get(0);
        assertEquals("3", saved.get("isReview").getAsString());
        assertTrue(saved.get("invoiceImg").getAsString().startsWith("http://server.example/files/"));
        assertEquals(heads, rows("invoicesHead", "userId", ShopTest.uid).size());
    }

    static void collect(View v, List<DetailInputFieldView> out) {
        // Gathers fields in depth-first order and never looks inside a field view itself, so a
        // field view is not searched for further fields.
        if (v instanceof DetailInputFieldView) out.add((DetailInputFieldView) v);
        else if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    static void confirmAppDialog() throws Exception {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the word, so the loop clicks only the
        // views whose text is exactly that word.
        d.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) found, "确定", View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if ("确定".equals(((TextView) v).getText().toString())) v.performClick();
    }
}
