/*
 * Connects an address view to an address repository. Each public method calls hideLoading on the
 * shared StateView, sends one repository request, and in every callback calls clearState first. A
 * success hands the whole response entity to one AddressCallback method. A server failure toasts
 * the server's message, and a transport error toasts a fixed text. No callback keeps state between
 * requests, so the view hears back only on success.
 */
package app.presenter2;

import api.listener.AddressCallback;
import app.presenter.AddressApi;
import app.net.ResponseCallback.ResponseListener;
import com.aw.citycommunity.entity.AddressEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;
import app.util.ToastUtil;
import ui.state.StateView;

import java.util.List;

public class AddressPresenterImpl implements AddressApi {
    private AddressCallback addressView;
    /**
     * Typed as app.api.AddressApi, which is a different type from the app.presenter.AddressApi
     * that this class implements.
     */
    private app.api.AddressApi addressRepository;
    private StateView loadingView;

    /**
     * The repository is always a new app.api2.AddressApi. Only the state view and the callback come from
     * the caller.
     */
    public AddressPresenterImpl(StateView loadingView, AddressCallback addressView) {
        this.addressView = addressView;
        this.loadingView = loadingView;
        addressRepository = new app.api2.AddressApi();
    }

    @Override
    public void deleteAddress(String adId) {
        // Runs before the request is sent; each callback below then starts with clearState,
        // whatever the outcome.
        loadingView.hideLoading();
        // Sends adId to the repository's listAddresses, and a successful list response goes to
        // onAddressListLoaded.
        addressRepository.listAddresses(adId, new ResponseListener<ResponseEntity<List<AddressEntity>>>() {

            @Override
            public void onSuccess(ResponseEntity<List<AddressEntity>> entity) {
                loadingView.clearState();
                addressView.onAddressListLoaded(entity);
            }

            // Only the server message is toasted; the view callback is not called, so the view
            // gets no reply for a failed request.
            @Override
            public void onFailure(ResponseEntity<List<AddressEntity>> entity) {
                loadingView.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            // The Request and the exception are ignored, and only the fixed text is shown.
            @Override
            public void onError(Request response, Exception exception) {
                loadingView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void saveAddress(AddressEntity address) {
        loadingView.hideLoading();
        // The entity is sent as given; no field is checked here before the request.
        addressRepository.saveAddress(address, new ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                loadingView.clearState();
                addressView.onAddressAdded(entity);
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                loadingView.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void updateAddressStatus(String id, String userId) {
        loadingView.hideLoading();
        // Passes id and userId to the repository's deleteAddress, and success is reported through
        // onAddressDeleted.
        addressRepository.deleteAddress(id, userId, new ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                loadingView.clearState();
                addressView.onAddressDeleted(entity);
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                loadingView.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });

    }

    @Override
    public void updateAddress(AddressEntity address) {
        loadingView.hideLoading();
        // Same flow as saveAddress, but it calls the repository's updateAddress and reports
        // success through onAddressUpdated.
        addressRepository.updateAddress(address, new ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                loadingView.clearState();
                addressView.onAddressUpdated(entity);
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                loadingView.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }
}
