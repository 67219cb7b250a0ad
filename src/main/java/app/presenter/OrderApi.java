/*
 * Declares order creation, fetch, status and detail updates, cancellation, confirmation with a
 * take code, and rating, plus six string constants "1" to "6".
 */
package app.presenter;

public interface OrderApi {

    final static String TYPE_1 = "1";
    final static String TYPE_2 = "2";
    final static String TYPE_3 = "3";
    final static String TYPE_4 = "4";
    final static String TYPE_5 = "5";
    final static String TYPE_6 = "6";

    /**
     * Both create methods share their first five arguments in the same order; createOrderWithItems
     * adds a sixth, orderFlag. All of them are Strings, so a swap compiles without error.
     */
    void createOrderWithItems(String userId, String addressId, String orderType, String orderNum, String orderTime, String orderFlag);

    void createOrder(String userId, String addressId, String orderType, String orderNum, String orderTime);

    void getOrder(String orderId);

    void updateOrderStatus(String orderId, String userId, String newStatus, String tag);

    void updateOrderDetail(String orderId, String userId, String newQuantity, String newNote, String oldNote);

    void cancelOrder(String orderId, String tag);

    void confirmOrder(String orderId, String tag, String takeCode);

    void rateOrder(String orderId, String tag, String rating, String comment);
}
