/*
 * Submits a complaint through the ComplainApi repository after checking that a reason was chosen,
 * switches the StateView around the request, and notifies the ComplainView only on success.
 */
package app.presenter2;

import com.aw.citycommunity.entity.ComplainEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import api.listener.ComplainView;
import app.api.ComplainApi;
import app.net.ResponseCallback;
import app.presenter.ComplainPresenter;
import app.util.ToastUtil;
import ui.state.StateView;

/**
 * 投诉实现类
 * implements ComplainPresenter
 */

public class ComplainPresenterImpl implements ComplainPresenter {
    private ComplainApi repository;
    private ComplainView complainView;
    private StateView view;

    public ComplainPresenterImpl(StateView view, ComplainView complainView) {
        this.complainView = complainView;
        this.view = view;
        repository = new app.api2.ComplainApi();
    }

    /**
     * 提交投诉
     */
    @Override
    public void submitComplain(ComplainEntity complainEntity) {
        // An empty reason stops here with a toast: no request is made and the view state is left
        // unchanged. complainEntity must not be null.
        if (StringUtil.isEmpty(complainEntity.getReason())){//投诉原因为空
            ToastUtil.showToast("请选择投诉理由");
        }else {
            // showContent is matched by hideAll in each of the three callbacks, so the state is
            // reset whether the request errors, fails or succeeds. Only success calls
            // onComplainSubmitted.
            view.showContent();
            repository.submitComplaint(complainEntity, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
                @Override
                public void onError(Request request, Exception e) {
                    view.hideAll();
                    ToastUtil.showToast("网络忙，请稍后重试");
                }

                @Override
                public void onFailure(ResponseEntity<Object> response) {
                    view.hideAll();
                    ToastUtil.showToast(response.getMessage());
                }

                @Override
                public void onSuccess(ResponseEntity<Object> response) {
                    view.hideAll();
                    ToastUtil.showToast("提交成功");
                    complainView.onComplainSubmitted();
                }
            });
        }
    }
}
