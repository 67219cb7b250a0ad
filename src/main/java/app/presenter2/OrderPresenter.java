/*
 * Handles paying, saving, listing, fetching, cancelling and deleting orders. The action methods
 * (pay, save, cancel, delete) call showContent before the request and hideAll on error, failure
 * and success alike. listMyOrders and getMyOrder instead start with hideLoading and end in
 * showCustom, showLoading, restoreView or clearState, depending on the outcome. Server messages
 * are shown as toasts on failure, and saveMyOrder is the only method that shows a fixed toast on
 * success. saveMyOrder also zeroes the hotel times before it sends the entity.
 */
package app.presenter2;

import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.entity.param.PayParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;

import api.listener.MyOrderCallback;
import app.api.OrderApi;
import app.net.ResponseCallback;
import app.presenter.MyOrderApi;
import app.util.ToastUtil;
import ui.state.StateView;

/**
 * Presenter for order screens. It forwards each call to the order model and routes the results to
 * MyOrderCallback, using loadingView to show progress and error states.
 */
public class OrderPresenter implements MyOrderApi {

    /**
     * Declared with the app.api.OrderApi type but built as app.api2.OrderApi in the constructor.
     */
    private OrderApi model;
    private ui.state.StateView loadingView;
    private MyOrderCallback orderCallback;

    public OrderPresenter(StateView loadingView, MyOrderCallback orderCallback) {
        this.orderCallback = orderCallback;
        this.loadingView = loadingView;
        this.model = new app.api2.OrderApi();
    }

    @Override
    public void payMyOrder(PayParam payParam) {
        loadingView.showContent();
        // Success reports through onOrderCancelResult with the server response; error and failure
        // only show a toast.
        model.payOrder(payParam, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                loadingView.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                loadingView.hideAll();
                orderCallback.onOrderCancelResult(response);
            }
        });
    }

    @Override
    public void saveMyOrder(MyOrderEntity entity) {
        loadingView.showContent();

        // Only the dates of the hotel stay are kept; the time of day is cleared.
        entity.getHotelStartTime().setHours(0);
        // For example, a stay from 14:35:20 on one day to 11:05:00 on another is sent as 00:00:00
        // on each of those days. Both time getters must return non-null values, or the first
        // setter throws before any request is sent.
        entity.getHotelStartTime().setSeconds(0);
        entity.getHotelStartTime().setMinutes(0);
        entity.getHotelEndTime().setHours(0);
        entity.getHotelEndTime().setSeconds(0);
        entity.getHotelEndTime().setMinutes(0);

        // The zeroed entity is what goes to the server. On success a fixed confirmation toast is
        // shown and the returned order goes to onOrderDetailLoaded.
        model.updateOrder(entity, new ResponseCallback.ResponseListener<ResponseEntity<MyOrderEntity>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<MyOrderEntity> response) {
                loadingView.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<MyOrderEntity> response) {
                loadingView.hideAll();
                ToastUtil.showToast("提交成功");
                orderCallback.onOrderDetailLoaded(response);
            }
        });
    }

    @Override
    public void listMyOrders(String status, String callName, String phone, int page, boolean isMore) {
        // clearState runs on every call, and hideLoading is skipped when isMore is true, as in the
        // other paged loads.
        loadingView.clearState();
        if (!isMore) {
            loadingView.hideLoading();
        }
        model.listOrders(status, callName, phone, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MyOrderEntity>>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                // onRequestStart is called in all three outcomes, so the caller is told whatever
                // the result.
                orderCallback.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<MyOrderEntity>> response) {
                orderCallback.onRequestStart();
                // There is no check on the code here: every server failure goes to showLoading
                // with its message.
                loadingView.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<MyOrderEntity>> response) {
                loadingView.clearState();
                orderCallback.onRequestStart();
                // The server's current page decides the callback: 1 goes to onOrderListLoaded, and
                // any other value, such as 2, goes to onOrderMoreLoaded.
                if (response.getResult().getCurrent() == 1) {
                    orderCallback.onOrderListLoaded(response);
                } else {
                    orderCallback.onOrderMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void getMyOrder(String id) {
        // Each outcome ends in a different state. A network error shows the custom view, and a
        // server failure calls restoreView and shows a toast. A success calls hideAll and then
        // clearState before onOrderStatusLoaded.
        loadingView.hideLoading();
        model.getOrder(id, new ResponseCallback.ResponseListener<ResponseEntity<MyOrderEntity>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<MyOrderEntity> response) {
                loadingView.restoreView();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<MyOrderEntity> response) {
                loadingView.hideAll();
                loadingView.clearState();
                orderCallback.onOrderStatusLoaded(response);
            }
        });
    }


    @Override
    public void updateMyOrder(MyOrderEntity entity) {
        loadingView.showContent();
        // Sends the entity through model.cancelOrder; success goes to onOrderActionResult.
        model.cancelOrder(entity, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                loadingView.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                loadingView.hideAll();
                orderCallback.onOrderActionResult(response);
            }
        });
    }

    @Override
    public void delete(String id) {

        loadingView.showContent();

        // Success reports through onOrderConfirmResult; failure and error only show a toast.
        model.delete(id, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                loadingView.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                loadingView.hideAll();
                orderCallback.onOrderConfirmResult(response);
            }
        });
    }
}
