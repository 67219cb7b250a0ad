/*
 * Drives the QR-code payment flows between a ScanCallback view and a QrPayClient. Creating and
 * fetching a code bracket the request with hideLoading and clearState. On failure those two calls
 * put the server message into the state view and show no toast. Updating a code, creating a
 * payment and paying with a password bracket the request with showContent and hideAll, and they
 * toast any failure. On success only entity.getResult() is passed to the view, never the whole
 * response.
 */
package app.presenter2;

import api.listener.ScanCallback;
import app.presenter.QrPayApi;
import app.api2.QrPayClient;
import app.net.ResponseCallback.ResponseListener;
import com.aw.citycommunity.entity.ScanEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;
import app.util.ToastUtil;
import ui.state.StateView;

public class ScanPresenterImpl implements QrPayApi {

    private StateView loadingView;
    private ScanCallback scanView;
    /**
     * Declared with the concrete QrPayClient type, not an interface, and created in the
     * constructor.
     */
    private QrPayClient scanRepository;

    public ScanPresenterImpl(StateView loadingView, ScanCallback scanView) {
        this.loadingView = loadingView;
        this.scanView = scanView;
        scanRepository = new QrPayClient();
    }


    @Override
    public void createQrCode(String userId, double amount) {
        loadingView.hideLoading();
        scanRepository.createQrCode(userId, amount, new ResponseListener<ResponseEntity<ScanEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<ScanEntity> entity) {
                loadingView.clearState();
                scanView.onScanResult(entity.getResult());
            }

            // The view is not notified of a failure. Only the state view receives the server
            // message.
            @Override
            public void onFailure(ResponseEntity<ScanEntity> entity) {
                loadingView.showLoading(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void getQrCode(String qrId, String userId) {
        loadingView.hideLoading();
        // qrId and userId are forwarded unchanged, and success hands the ScanEntity result to
        // onScanDetailLoaded.
        scanRepository.getQrCode(qrId, userId, new ResponseListener<ResponseEntity<ScanEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<ScanEntity> entity) {
                loadingView.clearState();
                scanView.onScanDetailLoaded(entity.getResult());
            }

            @Override
            public void onFailure(ResponseEntity<ScanEntity> entity) {
                loadingView.showLoading(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void updateQrCode(String qrId, String userId, double amount) {
        loadingView.showContent();
        scanRepository.updateQrCode(qrId, userId, amount, new ResponseListener<ResponseEntity<String>>() {

            // No view callback runs on success, so the only visible effect is the hideAll on the
            // state view.
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                loadingView.hideAll();
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                loadingView.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void createPay(String userId, String qrValue, double amount) {
        loadingView.showContent();
        scanRepository.createPay(userId, qrValue, amount, new ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                loadingView.hideAll();
                scanView.onScanCodeResult(entity.getResult());
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                loadingView.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void payWithPassword(String qrId, String userId, String pass, int situation) {
        loadingView.showContent();
        scanRepository.payWithPassword(qrId, userId, pass, situation, new ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                loadingView.hideAll();
                scanView.onScanCodeDetailLoaded(entity.getResult());
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                loadingView.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }
}
