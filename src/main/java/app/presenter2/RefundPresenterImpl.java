/*
 * Handles order and refund screens: paged order and refund lists, order and refund details, and
 * single actions on an order or refund id, all through one ShoppingOrderApi model created in the
 * constructor. List and detail calls change the StateView around the request. The single-action
 * calls leave the view alone, showing only toasts and passing the response to their own
 * OrderCallback method. submitRefund can upload images through ImageUploadPresenter first, copy
 * the returned paths into the RefundOrderParam and only then create the refund. Each public
 * method's model call and receiver method are fixed in its body and do not follow a shared naming
 * pattern; for example, getRefund requests shoppingOrderDetail and reports to onOrderDetailLoaded.
 */
package app.presenter2;

import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.OrderEntity;
import com.aw.citycommunity.entity.RefundDetailEntity;
import com.aw.citycommunity.entity.RefundEntity;
import com.aw.citycommunity.entity.param.RefundOrderParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;

import app.api2.ShoppingOrderApi;
import api.callback.ImageCallback;
import api.listener.OrderCallback;
import app.net.ResponseCallback;
import app.presenter.RefundApi;
import app.util.ToastUtil;
import ui.state.StateView;

import java.util.ArrayList;
import java.util.List;

public class RefundPresenterImpl implements RefundApi {

    private StateView view;
    private OrderCallback listView;
    private ShoppingOrderApi model;

    public RefundPresenterImpl(StateView view, OrderCallback listView) {
        this.view = view;
        this.listView = listView;
        this.model = new ShoppingOrderApi();
    }

    @Override
    public void listRefunds(String type, int id, int page, boolean check) {
        // When check is false, hideLoading is called before the request. When it is true, the
        // request goes out with the view unchanged.
        if (!check)
            view.hideLoading();
        // type, id and page are passed to orderList unchanged. Branching below depends on the page
        // number in the response, not on the page argument.
        model.orderList(type, id, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<OrderEntity>>>() {

            @Override
            public void onError(Request request, Exception exception) {
                view.clearState();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                // The list calls in this class invoke onRequestStart in every outcome, so the
                // receiver is signalled whatever the result.
                listView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<OrderEntity>> entity) {
                view.clearState();
                listView.onRequestStart();
                // On failure the view is first cleared and then given the server message through
                // showLoading.
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<OrderEntity>> entity) {
                view.clearState();
                listView.onRequestStart();

                // Current 1 delivers a fresh list through onOrderListLoaded. Current 2 or higher
                // goes to onOrderMoreLoaded.
                if (entity.getResult().getCurrent() == 1) {
                    listView.onOrderListLoaded(entity);
                } else {
                    listView.onOrderMoreLoaded(entity);
                }
            }
        });
    }

    @Override
    public void setRefundStatus(String status, int page, boolean check) {
        if (!check)
            view.hideLoading();

        model.refundList(status, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RefundEntity>>>() {
            @Override
            public void onError(Request request, Exception exception) {
                view.clearState();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                listView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<RefundEntity>> entity) {
                view.clearState();
                listView.onRequestStart();
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<RefundEntity>> entity) {
                view.clearState();
                listView.onRequestStart();

                if (entity.getResult().getCurrent() == 1) {
                    listView.onRefundListLoaded(entity);
                } else {
                    listView.onRefundMoreLoaded(entity);
                }
            }
        });
    }

    @Override
    public void getRefund(String refundId) {
        view.hideLoading();
        // Requests shoppingOrderDetail with the given id and delivers the OrderEntity to
        // onOrderDetailLoaded. The view is cleared in every outcome.
        model.shoppingOrderDetail(refundId, new ResponseCallback.ResponseListener<ResponseEntity<OrderEntity>>() {

            @Override
            public void onError(Request request, Exception exception) {
                view.clearState();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<OrderEntity> entity) {
                view.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<OrderEntity> entity) {
                view.clearState();
                listView.onOrderDetailLoaded(entity);
            }
        });
    }

    @Override
    public void cancelRefund(String refundId) {
        view.hideLoading();
        // Loads refund details through refundDetail and delivers them to onRefundDetailLoaded. The
        // view is cleared in every outcome.
        model.refundDetail(refundId, new ResponseCallback.ResponseListener<ResponseEntity<RefundDetailEntity>>() {
            @Override
            public void onError(Request request, Exception exception) {
                view.clearState();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<RefundDetailEntity> entity) {
                view.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<RefundDetailEntity> entity) {
                view.clearState();
                listView.onRefundDetailLoaded(entity);
            }
        });
    }

    @Override
    public void approveRefund(String id) {
        // This method and the single-action methods after it never touch the view. Errors and
        // failures only show a toast. Here closeOrder reports success through onOrderPayResult.
        model.closeOrder(id, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(Request request, Exception exception) {
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> entity) {
                listView.onOrderPayResult(entity);
            }
        });
    }

    @Override
    public void rejectRefund(String id) {
        // confirmOrder reports success through onOrderCancelResult without a toast.
        model.confirmOrder(id, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(Request request, Exception exception) {
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> entity) {
                listView.onOrderCancelResult(entity);
            }
        });
    }

    @Override
    public void completeRefund(String id) {
        // deleteRefund reports success through onRefundApplyResult without a toast.
        model.deleteRefund(id, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onError(Request request, Exception exception) {
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> entity) {
                listView.onRefundApplyResult(entity);
            }
        });
    }

    @Override
    public void closeRefund(String id) {
        // deleteShoppingOrder shows the server message on success before calling
        // onRefundCancelResult.
        model.deleteShoppingOrder(id, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception exception) {
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                ToastUtil.showToast(entity.getMessage());
                listView.onRefundCancelResult(entity);
            }
        });
    }

    @Override
    public void shipRefund(String id) {
        // Uses the one-argument buyCart. On success it shows a fixed toast, not the server
        // message, then calls onOrderReviewResult.
        model.buyCart(id, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(Request request, Exception exception) {
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                ToastUtil.showToast("\u5546\u54c1\u6dfb\u52a0\u8d2d\u7269\u8f66\u6210\u529f!");
                listView.onOrderReviewResult(entity);
            }
        });
    }

    @Override
    public void applyRefund(String id, String money, int type, String content) {
        // Forwards id, money, type and content to payOrder unchanged. On success it shows the
        // server message and then calls onOrderDeleteResult.
        model.payOrder(id, money, type, content, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(Request request, Exception exception) {
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                ToastUtil.showToast(entity.getMessage());
                listView.onOrderDeleteResult(entity);
            }
        });
    }

    @Override
    public void receiveRefund(String id) {
        // fetchReturnId passes the string response to onOrderExtraResult on success without a
        // toast.
        model.fetchReturnId(id, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(Request request, Exception exception) {
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                listView.onOrderExtraResult(entity);
            }
        });
    }

    @Override
    public void submitRefund(final RefundOrderParam param, ArrayList<String> files) {
        // A null or empty file list skips the upload and creates the refund directly with the
        // parameters as given.
        if (files != null && !files.isEmpty()) {
            new ImageUploadPresenter(view, new ImageCallback() {

                @Override
                public void onImagesLoaded(ResponseEntity<List<ImageEntity>> entity) {
                    // Collects only getImgPath from each uploaded image, keeping their order, into
                    // a new list that replaces the parameter's image list. For example, two
                    // uploaded images give a two-path list.
                    List<String> imgs = new ArrayList<>();

                    for (ImageEntity imgEntity : entity.getResult()) {
                        imgs.add(imgEntity.getImgPath());
                    }

                    param.setImageLists(imgs);

                    // The refund is created only from inside the upload callback, so it waits for
                    // the images and is not sent unless onImagesLoaded runs.
                    uploadRefund(param);

                }
            }).uploadImages(view.getContext(), files, 1);
        } else {
            uploadRefund(param);
        }
    }

    private void uploadRefund(final RefundOrderParam param) {
        // Creates the refund without changing the view. On success it shows no toast and reports
        // only through onOrderConfirmResult.
        model.createRefund(param, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(Request request, Exception exception) {
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> entity) {
                listView.onOrderConfirmResult(entity);
            }
        });

    }
}
