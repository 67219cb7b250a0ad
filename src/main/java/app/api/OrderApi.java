/*
 * Declares the client-side order calls. Each call takes its inputs plus a listener, returns
 * nothing, and reports its outcome through that listener as a ResponseEntity; listOrders delivers
 * a PageEntity page.
 */
package app.api;

import app.net.ResponseCallback;

import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.entity.param.PayParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

/**
 * 订单相关接口（应用端）：更新订单、订单支付、订单详情、订单列表、取消订单、删除订单（共 6 个接口）。
 */
public interface OrderApi {

    String NONE = "";
    String STATUS_1 = "1";
    String STATUS_2 = "2";
    String STATUS_3 = "3";
    String STATUS_4 = "4";
    /**
     * Index i holds the code "i" for 1 to 4, and index 0 holds the empty code. The literals repeat
     * NONE and STATUS_1 to STATUS_4 rather than referencing them, so editing a constant leaves
     * this array as it was.
     */
    String[] STATUS_VALUES = {"", "1", "2", "3", "4"};

    /** 更新订单 */
    void updateOrder(MyOrderEntity orderEntity, ResponseCallback.ResponseListener<ResponseEntity<MyOrderEntity>> listener);

    /** 订单支付 */
    void payOrder(PayParam payParam, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 订单详情 */
    void getOrder(String orderId, ResponseCallback.ResponseListener<ResponseEntity<MyOrderEntity>> listener);

    /** 订单列表 */
    void listOrders(String type, String tp, String state, int page, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MyOrderEntity>>> listener);

    /** 取消订单 */
    void cancelOrder(MyOrderEntity orderEntity, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);

    /** 删除订单 */
    void delete(String orderId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener);
}
