/*
 * Bridges cart and order screens to a cart repository: each method makes one asynchronous call and
 * reports through a StateView, toasts and a CartCallback. It also keeps the app-wide cart badge
 * count in ChatApplication in step with the server. Loading the cart sets the count from the
 * response, or to 0 on a server failure; a successful add raises it by one. Deleting an item and
 * placing an order leave the count alone, so it is only corrected by the next cart load.
 */
package app.presenter2;

import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CartEntity;
import com.aw.citycommunity.entity.OrderResultEntity;
import com.aw.citycommunity.entity.param.AddCartParam;
import com.zenriren.bean.ResponseEntity;

import api.listener.CartCallback;
import app.api2.CartOrderApi;
import app.net.ResponseCallback;
import app.presenter.CartApi;
import ui.state.StateView;
import app.util.ToastUtil;

public class CartPresenterImpl implements CartApi {

    private StateView view;
    private CartOrderApi repository;
    private CartCallback listener;

    public CartPresenterImpl(StateView view, CartCallback listener) {
        this.view = view;
        this.listener = listener;
        repository = new CartOrderApi();
    }

    @Override
    public void setCartItemChecked(String userId, boolean silent) {
        if (!silent) {
            view.hideLoading();
        }
        repository.listCart(userId, new ResponseCallback.ResponseListener<ResponseEntity<CartEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<CartEntity> responseEntity) {
                view.clearState();
                listener.onRequestStart();
                // The count is stored before onCartItemLoaded so the listener already sees the new
                // value; a transport error leaves the old count in place.
                ChatApplication.getInstance().setShoppingCartCount(responseEntity.getResult().getCount());

                listener.onCartItemLoaded(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<CartEntity> responseEntity) {
                listener.onRequestStart();
                view.showLoading(responseEntity.getMessage());
                ChatApplication.getInstance().setShoppingCartCount(0);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                listener.onRequestStart();
            }
        });
    }

    /**
     * Delegates to removeCart, which is public too, so either entry point gives the same
     * behaviour.
     */
    @Override
    public void delete(final String cartId) {
        removeCart(cartId);
    }

    public void removeCart(final String cartId) {
        view.showContent();
        repository.delete(cartId, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast("删除成功");
                // The delete response is reported through onCartListLoaded.
                listener.onCartListLoaded(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void updateCartItem(String cartId, String type) {
        view.hideLoading();
        repository.showOrder(cartId, type, new ResponseCallback.ResponseListener<ResponseEntity<OrderResultEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<OrderResultEntity> responseEntity) {
                view.clearState();
                listener.onOrderCreated(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<OrderResultEntity> responseEntity) {
                view.clearState();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void addCartItemDetail(String goodsId, String shopId, String goodsName, String goodImg, String skuId, double price, int count, String priceAll, String freightId, double freight, String time, String createTime) {
        view.showContent();

        repository.createOrder(goodsId, shopId, goodsName, goodImg, skuId, price, count, priceAll, freightId, freight, time, createTime, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onSuccess(ResponseEntity<String> responseEntity) {
                view.hideAll();
                listener.onCartMessage(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<String> responseEntity) {
                view.hideAll();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void addToCart(final AddCartParam addCartParam) {
        repository.addToCart(addCartParam, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                ToastUtil.showToast("添加购物车成功");

                ChatApplication.getInstance().addShoppingCartCount(1);

                listener.onCartActionResult(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

}
