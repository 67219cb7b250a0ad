/*
 * Passes a crash-log parameter to the shared CrashLogUploader instance and takes no action on the
 * result. All three callbacks are empty, so success, failure and transport errors change nothing
 * here.
 */
package app.presenter2;

import com.aw.citycommunity.entity.CrashLogEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;

import app.net.CrashLogUploader;
import app.net.ResponseCallback;
import app.presenter.IdActionApi;

public class CrashLogPresenterImpl implements IdActionApi {

    @Override
    public void performAction(String param) {
        // Nothing is returned, shown or forwarded, so callers get no sign of whether the upload
        // succeeded.
        CrashLogUploader.getInstance().uploadCrashLog(param, new ResponseCallback.ResponseListener<ResponseEntity<CrashLogEntity>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onFailure(ResponseEntity<CrashLogEntity> entity) {

            }

            @Override
            public void onSuccess(ResponseEntity<CrashLogEntity> entity) {

            }
        });
    }
}
