/*
 * Declares order save, listing by user, type and status from a start offset, fetch, update,
 * payment through a PayParam, and delete.
 */
package app.presenter;

import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.entity.param.PayParam;

public interface MyOrderApi {

    final static String TYPE_1 = "1";
    final static String TYPE_2 = "2";
    /**
     * TYPE_3 is a single Chinese character rather than a digit string like the other two.
     */
    final static String TYPE_3 = "间";

    void saveMyOrder(MyOrderEntity order);

    void listMyOrders(String userId, String type, String status, int begin, boolean refresh);

    void getMyOrder(String item);

    void updateMyOrder(MyOrderEntity order);

    void payMyOrder(PayParam param);

    void delete(String myOrderId);

}
