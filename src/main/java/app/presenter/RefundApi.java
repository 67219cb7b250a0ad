/*
 * Declares refund operations: submission with images, listing by shop and status, fetch, approve,
 * reject, close, receive, ship, status update, apply, complete and cancel. It also holds nineteen
 * int type constants.
 */
package app.presenter;

import com.aw.citycommunity.entity.param.RefundOrderParam;

import java.util.ArrayList;

public interface RefundApi {

    /**
     * TYPE_1 to TYPE_8 run from 0 to 7 consecutively, so each value is its name's number minus
     * one.
     */
    final static int TYPE_1 = 0;
    final static int TYPE_2 = 1;
    final static int TYPE_3 = 2;
    final static int TYPE_4 = 3;
    final static int TYPE_5 = 4;
    final static int TYPE_6 = 5;
    final static int TYPE_7 = 6;
    final static int TYPE_8 = 7;
    /**
     * TYPE_9 is -1. TYPE_10 to TYPE_14 and TYPE_15 to TYPE_19 both run from 1 to 5, so the two
     * groups are equal pairwise, and one switch cannot use both groups as case labels.
     */
    final static int TYPE_9 = -1;
    final static int TYPE_10 = 1;
    final static int TYPE_11 = 2;
    final static int TYPE_12 = 3;
    final static int TYPE_13 = 4;
    final static int TYPE_14 = 5;
    final static int TYPE_15 = 1;
    final static int TYPE_16 = 2;
    final static int TYPE_17 = 3;
    final static int TYPE_18 = 4;
    final static int TYPE_19 = 5;

    void submitRefund(RefundOrderParam param, ArrayList<String> imagePaths);

    void listRefunds(String shopId, int status, int distance, boolean refresh);

    void getRefund(String id);

    void approveRefund(String refundId);

    void rejectRefund(String id);

    void closeRefund(String refundId);

    void receiveRefund(String shopId);

    void shipRefund(String refundId);

    void setRefundStatus(String id, int status, boolean refresh);

    void applyRefund(String orderId, String userId, int reduce, String num);

    void completeRefund(String shopId);

    void cancelRefund(String refundId);
}
