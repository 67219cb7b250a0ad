/*
 * Uploads a list of local image paths through the image API and reports the outcome. showContent
 * is called before the request and hideAll on every outcome. Error and failure each show a toast,
 * and the uploaded entries go to ImageCallback.onImagesLoaded only on success.
 */
package app.presenter2;

import android.content.Context;

import com.aw.citycommunity.entity.ImageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;

import api.listener.ImageCallback;
import app.api.ImageApi;
import app.net.ResponseCallback;
import app.presenter.MediaUploadApi;
import ui.state.StateView;
import app.util.ToastUtil;

import java.util.List;

public class ImageUploadPresenter implements MediaUploadApi {

    private StateView view;
    private ImageCallback callback;
    private ImageApi model;

    public ImageUploadPresenter(StateView view, ImageCallback callback) {
        this.callback = callback;
        this.view = view;
        model = new app.api2.ImageUploadApi();
    }

    /**
     * The callback sees only success, so a caller that chains work onto it, such as
     * InvoicePresenter saving an invoice image, simply stops on error.
     */
    @Override
    public void uploadImages(Context context, List<String> paths, int width) {
        view.showContent();
        model.uploadImages(context, paths, width, new ResponseCallback.ResponseListener<ResponseEntity<List<ImageEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<List<ImageEntity>> entity) {
                view.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<List<ImageEntity>> entity) {
                view.hideAll();
                callback.onImagesLoaded(entity);
            }
        });
    }
}
