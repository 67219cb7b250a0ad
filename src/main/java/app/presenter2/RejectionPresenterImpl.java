/*
 * Runs the rejection list, detail, create, update and delete flows between a RejectionCallback
 * view and a RejectionClient repository. Paged list replies are routed by the server's current
 * page number: page 1 goes to the full-list callback, and any other page goes to the load-more
 * callback. Delete first asks for confirmation in a dialog, and only the confirm action sends the
 * request. Create checks its required fields locally before sending. The reads bracket their
 * request with hideLoading and clearState, and the writes with showContent and hideAll.
 */
package app.presenter2;

import android.text.TextUtils;

import api.listener.RejectionCallback;
import app.presenter.RejectionApi;
import app.api2.RejectionClient;
import app.net.ResponseCallback.ResponseListener;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.entity.param.RejectListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;
import app.util.ToastUtil;
import app.util.ResourceUtil;
import ui.state.StateView;
import com.aw.citycommunity.util.AppDialogs;
import dialog.ConfirmDialog;
import action.DialogAction;

import org.simple.eventbus.EventBus;

public class RejectionPresenterImpl implements RejectionApi {
    /**
     * Tag for EventBus subscribers. The object posted under it is the RejectionEntity passed to
     * createRejection, not the server reply.
     */
    public static final String REJECTION_ADD_EVENT_TAG = "RejectionPresenterImpl_rejectionAdd";
    /**
     * Typed as the app.api interface but always holds a RejectionClient, which is created in the
     * constructor.
     */
    private app.api.RejectionApi rejectionRepository;
    private RejectionCallback rejectionView;
    private StateView loadingView;

    public RejectionPresenterImpl(StateView loadingView, RejectionCallback rejectionView) {
        this.rejectionView = rejectionView;
        this.loadingView = loadingView;
        rejectionRepository = new RejectionClient();
    }

    @Override
    public void listRejections(RejectListParam entity, boolean isMore) {
        // When isMore is true, hideLoading is skipped. Routing on success still depends only on
        // the server's current page, so a reply with current 2 goes to onRejectionMoreLoaded even
        // if isMore was false.
        if (!isMore)
            loadingView.hideLoading();
        rejectionRepository.listRejections(entity, new ResponseListener<ResponseEntity<PageEntity<RejectionEntity>>>() {
            @Override
            public void onSuccess(ResponseEntity<PageEntity<RejectionEntity>> entity) {
                loadingView.clearState();
                // onRequestStart is called here and in onError, but not in onFailure.
                rejectionView.onRequestStart();
                if (entity.getResult().getCurrent() == 1) {
                    rejectionView.onRejectionListLoaded(entity);
                } else {
                    rejectionView.onRejectionMoreLoaded(entity);
                }
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<RejectionEntity>> entity) {
                // code "-1" shows the server message in the state view
                if (entity.getCode().equals("-1"))
                    loadingView.showLoading(entity.getMessage());
                else
                    loadingView.showCustom();
            }

            // A transport error shows the custom state and toasts the fixed text, and it also
            // calls onRequestStart.
            @Override
            public void onError(Request response, Exception exception) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                rejectionView.onRequestStart();
            }
        });

    }

    @Override
    public void deleteRejection(final String id) {
        // id is final so that the anonymous dialog actions below can capture it.
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(loadingView.getContext());
        dialog.setMessage(ResourceUtil.getString2(R.string.delete_hint));
        // The first action in the array only dismisses the dialog. The second dismisses it and
        // then sends the delete, so no request goes out unless the second action runs.
        dialog.setActions(new DialogAction[]{new DialogAction() {
                              @Override
                              public void execute() {
                                  dialog.dismiss();
                              }
                          }

                , new DialogAction() {
                    @Override
                    public void execute() {
                        dialog.dismiss();
                        deleteRejection2(id);
                    }
                }});
        dialog.show();
    }

    /**
     * Sends the delete after confirmation. It is bracketed by showContent before the request and
     * hideAll in every callback.
     */
    private void deleteRejection2(final String id) {
        loadingView.showContent();
        rejectionRepository.deleteRejection(id, new ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                loadingView.hideAll();
                // The deleted id is passed along with the response, so the callback learns which
                // item the reply is for.
                rejectionView.onRejectionNamedResult(entity, id);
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
    public void getRejection(String id) {
        loadingView.hideLoading();
        rejectionRepository.getRejectionDetail(id, new ResponseListener<ResponseEntity<RejectionEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<RejectionEntity> entity) {
                loadingView.clearState();
                rejectionView.onRejectionDetailLoaded(entity);
            }

            // On failure the server message goes both into the state view through showLoading and
            // into a toast.
            @Override
            public void onFailure(ResponseEntity<RejectionEntity> entity) {
                loadingView.showLoading(entity.getMessage());
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void createRejection(final RejectionEntity rejection) {
        // If validation fails, nothing is sent and the state view is not touched;
        // validateRejection has already shown the reason.
        if (validateRejection(rejection)) {
            loadingView.showContent();
            rejectionRepository.saveRejection(rejection, new ResponseListener<ResponseEntity<String>>() {

                @Override
                public void onSuccess(ResponseEntity<String> entity) {
                    loadingView.hideAll();
                    // The post happens before the toast and before the view callback, and it
                    // carries the local rejection rather than the reply.
                    EventBus.getDefault().post(rejection,REJECTION_ADD_EVENT_TAG);
                    // A non-empty result is shown as a points toast, so the result "5" yields
                    // "发布成功+5积分". TextUtils.isEmpty also treats null as empty, and in that case
                    // the server message is shown instead.
                    if (!TextUtils.isEmpty(entity.getResult()))
                        ToastUtil.showToast("发布成功+" + entity.getResult() + "积分");
                    else
                        ToastUtil.showToast(entity.getMessage());
                    rejectionView.onRejectionExtraResult(entity);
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

    /**
     * Checks the fields in a fixed order and stops at the first empty one, so at most one toast
     * appears per call. For example, a rejection missing both sex and salary reports only the sex
     * message, because sex is checked second and salary seventh. Returns true only when all nine
     * fields are non-empty.
     */
    private boolean validateRejection(RejectionEntity rejection) {
        if (StringUtil.isEmpty(rejection.getName())) {
            ToastUtil.showToast(R.string.carpool_validation_name);
            return false;
        } else if (StringUtil.isEmpty(rejection.getSex())) {
            ToastUtil.showToast(R.string.carpool_validation_sex);
            return false;
        } else if (StringUtil.isEmpty(rejection.getAge())) {
            ToastUtil.showToast(R.string.position_field_validation_age);
            return false;
        } else if (StringUtil.isEmpty(rejection.getEducation())) {
            ToastUtil.showToast(R.string.position_field_validation_education);
            return false;
        } else if (StringUtil.isEmpty(rejection.getContactNumber())) {
            ToastUtil.showToast(R.string.carpool_validation_phone);
            return false;
        } else if (StringUtil.isEmpty(rejection.getPositionName())) {
            ToastUtil.showToast(R.string.rejection_field_validation_name);
            return false;
        } else if (StringUtil.isEmpty(rejection.getSalary())) {
            ToastUtil.showToast(R.string.rejection_field_validation_salar);
            return false;
        } else if (StringUtil.isEmpty(rejection.getAddress())) {
            ToastUtil.showToast(R.string.position_field_validation_address);
            return false;
        } else if (StringUtil.isEmpty(rejection.getPositionType())) {
            ToastUtil.showToast(R.string.position_field_validation_position_type);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void updateRejection(RejectionEntity rejection) {
        loadingView.showContent();
        rejectionRepository.updateRejection(rejection, new ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                loadingView.hideAll();
                // Success goes to onRejectionActionResult, a different callback from the ones used
                // for create and delete.
                rejectionView.onRejectionActionResult(entity);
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
