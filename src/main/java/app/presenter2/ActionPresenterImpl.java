/*
 * Sends a feedback submission through a VersionApi model and reports the result. The view gets
 * showContent before the request and hideAll in every callback. A transport error shows a
 * network-busy toast, and a server failure toasts the server message. Only a successful response
 * reaches the ActionCallback.
 */
package app.presenter2;

import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;

import app.api.SimpleApi;
import app.api2.VersionApi;
import api.listener.ActionCallback;
import app.net.ResponseCallback;
import app.presenter.FeedbackApi;
import ui.state.StateView;
import app.util.ToastUtil;

public class ActionPresenterImpl implements FeedbackApi {

    private StateView view;
    private SimpleApi model;
    private ActionCallback listView;

    public ActionPresenterImpl(StateView view, ActionCallback listView) {
        this.view = view;
        this.listView = listView;
        // The model is always a new VersionApi, so callers cannot supply a different SimpleApi
        // through this constructor.
        model = new VersionApi();
    }

    @Override
    public void submitFeedback(String type, String pageIndex) {
        view.showContent();
        // type and pageIndex go to model.request unchanged, in that order.
        model.request(type, pageIndex, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                view.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                view.hideAll();
                listView.onActionResult(entity);
            }
        });
    }
}
