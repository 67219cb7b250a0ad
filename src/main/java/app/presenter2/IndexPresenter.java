/*
 * Loads two data sets, the index content and the full service list, each with one asynchronous
 * request whose outcome drives the StateView and an IndexCallback method. Both methods call
 * hideLoading before sending. Errors and failures end in showCustom with a toast, and success
 * clears the view state before passing the response on.
 */
package app.presenter2;

import com.aw.citycommunity.entity.IndexEntity;
import com.aw.citycommunity.entity.ServiceAllEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;

import api.listener.IndexCallback;
import app.api.IndexApi;
import app.net.ResponseCallback;
import app.presenter.CategoryApi;
import ui.state.StateView;
import app.util.ToastUtil;

import java.util.List;

public class IndexPresenter implements CategoryApi {

    private IndexCallback callback;
    private StateView view;
    /**
     * Package-private, unlike the other fields, so code in the same package can reach it directly.
     */
    IndexApi model;

    public IndexPresenter(StateView view, IndexCallback callback) {
        this.callback = callback;
        this.view = view;
        model = new app.api2.IndexApiImpl();
    }

    @Override
    public void loadCategories() {
        view.hideLoading();
        model.getIndex(new ResponseCallback.ResponseListener<ResponseEntity<IndexEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Here the state is cleared before the custom state is shown; refreshCategories
                // skips this clear on both error and failure.
                view.clearState();
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<IndexEntity> entity) {
                view.clearState();
                ToastUtil.showToast(entity.getMessage());
                view.showCustom();
            }

            @Override
            public void onSuccess(ResponseEntity<IndexEntity> entity) {
                view.clearState();
                callback.onIndexLoaded(entity);
            }
        });
    }

    /**
     * Despite the method name, this calls model.listServices and delivers the result through
     * onServicesLoaded.
     */
    @Override
    public void refreshCategories() {
        view.hideLoading();
        model.listServices(new ResponseCallback.ResponseListener<ResponseEntity<List<ServiceAllEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<List<ServiceAllEntity>> entity) {
                ToastUtil.showToast(entity.getMessage());
                view.showCustom();
            }

            @Override
            public void onSuccess(ResponseEntity<List<ServiceAllEntity>> entity) {
                view.clearState();
                callback.onServicesLoaded(entity);
            }
        });
    }
}
