/*
 * Drives the follow screens. It loads paged follower and following lists and sends follow and
 * unfollow requests through a RelationApi, then reports each outcome to two listeners: StateView
 * gets the screen-state calls, and FocusCallback gets the loaded pages and action results. Paged
 * loads send a response whose result page is 1 to the list callback and any later page to the
 * "more" callback. Successful follow actions also post a String on the EventBus under
 * FOCUS_EVENT_TAG. fetchItem puts a confirmation dialog in front of the request that unfollow
 * makes.
 */
package app.presenter2;

import action.DialogAction;
import app.api.FocusApi;
import app.api2.RelationApi;
import com.aw.citycommunity.entity.FocusEntity;
import com.aw.citycommunity.util.AppDialogs;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;
import dialog.ConfirmDialog;
import api.listener.FocusCallback;
import app.net.ResponseCallback;
import app.presenter.ItemDetailApi;
import ui.state.StateView;
import app.util.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * description ：关注逻辑
 */
public class FocusPresenter implements ItemDetailApi {

    /**
     * EventBus tag that both follow actions post their String payload under; a subscriber must
     * register with this exact tag to receive them.
     */
    public static final String FOCUS_EVENT_TAG = "FocusPresenterImpl_focus";

    /**
     * Declared as the FocusApi interface, but the only constructor always builds a RelationApi.
     */
    private FocusApi model;

    /**
     * Both listeners are kept for the presenter's lifetime and used in every callback without null
     * checks, so neither may be null.
     */
    private StateView view;
    private FocusCallback focusView;

    public FocusPresenter(StateView view, FocusCallback focusView) {
        this.view = view;
        this.focusView = focusView;
        this.model = new RelationApi();
    }

    @Override
    public void fetchItemPage(String userId, final int page, boolean isHidden) {
        // isHidden only gates this first call; the callbacks below update view whatever its value.
        if (!isHidden) view.hideLoading();
        // The page argument is passed through to the request, but which callback runs is decided
        // by the page number the server returns.
        model.listFollowers(userId, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<FocusEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                // On a network error the state is cleared, a fixed busy toast is shown and
                // focusView.onRequestStart() is still called; onFailure below does not call
                // focusView.
                view.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
                focusView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<FocusEntity>> response) {
                view.clearState();
                // A failure code of "-1" passes the server message to showLoading; any other code
                // falls back to showCustom.
                if (response.getCode().equals("-1")) {
                    view.showLoading(response.getMessage());
                } else {
                    view.showCustom();
                }
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<FocusEntity>> response) {
                view.clearState();
                focusView.onRequestStart();
                // Example: a result with current 1 goes to onFocusListLoaded; current 2 or higher
                // goes to onFocusMoreLoaded.
                if (response.getResult().getCurrent() == 1) {
                    focusView.onFocusListLoaded(response);
                } else {
                    focusView.onFocusMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void fetchItemList(String userId, final int page, boolean isHidden) {
        if (!isHidden) view.hideLoading();
        // Same flow as fetchItemPage, but it calls model.listFollowing and sends success to the
        // fans callbacks instead of the focus ones.
        model.listFollowing(userId, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<FocusEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
                focusView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<FocusEntity>> response) {
                view.clearState();
                if (response.getCode().equals("-1")) {
                    view.showLoading(response.getMessage());
                } else {
                    view.showCustom();
                }
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<FocusEntity>> response) {
                view.clearState();
                focusView.onRequestStart();
                if (response.getResult().getCurrent() == 1) {
                    focusView.onFansListLoaded(response);
                } else {
                    focusView.onFansMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void fetchItemByKey(final String mUserId, final String targetId) {
        // showContent runs before the request and every callback ends with hideAll, so the two
        // calls bracket the action.
        view.showContent();
        model.unfollowUser(mUserId, targetId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                view.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                view.hideAll();
                // The server's result string is the event payload; focusView then receives the
                // full response.
                EventBus.getDefault().post(response.getResult(), FOCUS_EVENT_TAG);
                focusView.onFocusActionResult(response);
            }
        });
    }

    @Override
    public void fetchItem(final String itemId) {
        // Nothing is sent until the user confirms. The dialog is final so that both actions can
        // dismiss it.
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(view.getContext());
        dialog.setMessage("是否取消关注？");
        dialog.setActions(new DialogAction[]{new DialogAction() {
            @Override
            public void execute() {
                dialog.dismiss();
            }
        }, new DialogAction() {
            @Override
            public void execute() {
                // The dialog is dismissed before unfollow runs, so it is closed before showContent
                // is called.
                dialog.dismiss();
                unfollow(itemId);
            }
        }});
        dialog.show();
    }

    /**
     * Reached only from the confirm action in fetchItem. It sends model.followUser with just the
     * target id and uses the same showContent/hideAll bracketing as fetchItemByKey.
     */
    private void unfollow(String targetId) {
        view.showContent();
        model.followUser(targetId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                view.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                view.hideAll();
                // Posts the fixed string "2" instead of the server result, so subscribers on
                // FOCUS_EVENT_TAG receive both kinds of payload.
                EventBus.getDefault().post("2", FOCUS_EVENT_TAG);
                focusView.onFocusStatusResult(response);
            }
        });
    }

}
