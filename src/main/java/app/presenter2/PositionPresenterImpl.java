/*
 * Presenter for job positions: it loads pages of positions, asks for confirmation and then deletes
 * a position, fetches one position's detail, validates and saves a new position, and updates an
 * existing one. Each public method sends one request through positionModel. Its anonymous
 * ResponseListener then drives the shared StateView (baseView) and reports results to the
 * PositionCallback (listView). Both views come from the constructor and are kept for the
 * presenter's whole life. A successful save also posts the saved entity on the default EventBus
 * under ADD_TAG, so other registered subscribers can react to it.
 */
package app.presenter2;

import android.text.TextUtils;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.entity.param.PositionListParam;
import com.aw.citycommunity.util.AppDialogs;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import org.simple.eventbus.EventBus;

import action.DialogAction;
import dialog.ConfirmDialog;
import api.listener.PositionCallback;
import app.api.PositionApi;
import app.net.ResponseCallback;
import app.presenter.PositionPresenter;
import ui.state.StateView;
import app.util.ResourceUtil;
import app.util.ToastUtil;

public class PositionPresenterImpl implements PositionPresenter {
    /**
     * Tag under which addPosition posts the saved PositionEntity on the default EventBus; a
     * subscriber must use this exact string to receive it.
     */
    public static final String ADD_TAG = "PositionPresenterImpl_add";

    private PositionApi positionModel;
    private StateView baseView;
    private PositionCallback listView;

    public PositionPresenterImpl(StateView baseView, PositionCallback listView) {
        this.baseView = baseView;
        this.listView = listView;
        // The field is typed as app.api.PositionApi but holds an app.api2.PositionApi instance, so
        // every request below goes through the api2 implementation.
        this.positionModel = new app.api2.PositionApi();
    }

    @Override
    public void loadPositions(PositionListParam param, boolean isFirstLoad) {
        // hideLoading is called only for later pages; on the first load the view's state is left
        // unchanged before the request goes out.
        if (!isFirstLoad) {
            baseView.hideLoading();
        }
        positionModel.listPositions(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<PositionEntity>>>() {
            @Override
            public void onSuccess(ResponseEntity<PageEntity<PositionEntity>> result) {
                baseView.clearState();
                // onRequestStart is called after the response arrives, both here and in onError,
                // but not in onFailure.
                listView.onRequestStart();
                // The page number decides whether to replace or append: current == 1 goes to
                // onPositionListLoaded, while page 3, for example, goes to onPositionMoreLoaded.
                // getResult() must be non-null here, or a NullPointerException is thrown.
                if (result.getResult().getCurrent() == 1) {
                    listView.onPositionListLoaded(result);
                } else {
                    listView.onPositionMoreLoaded(result);
                }
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<PositionEntity>> result) {
                // A code of "-1" puts the server message into showLoading, and any other code
                // shows the custom state; getCode() must be non-null because equals is called on
                // it.
                if (result.getCode().equals("-1")) {
                    baseView.showLoading(result.getMessage());
                } else {
                    baseView.showCustom();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                baseView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                listView.onRequestStart();
            }
        });
    }

    @Override
    public void loadPosition(String data) {
        // loadPosition sends no request of its own; it builds a confirmation dialog and deletes
        // the position whose id is data only when the second action is clicked.
        ConfirmDialog dialog = AppDialogs.createAlertDialog(baseView.getContext());
        dialog.setMessage(ResourceUtil.getString2(R.string.delete_hint));
        // First action cancels, second confirms the deletion
        dialog.setActions(new DialogAction[]{
                new DialogAction() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                    }
                },
                new DialogAction() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();
                        // The dialog is dismissed before the delete request starts, so it is
                        // already closed when the response callbacks run.
                        deletePosition2(data);
                    }
                }
        });
        dialog.show();
    }

    /**
     * On success, listView receives both the response and the id that was sent, so the caller can
     * tell which row was removed; every outcome calls clearState, and the failure paths add a
     * toast.
     */
    private void deletePosition2(final String id) {
        baseView.hideLoading();
        positionModel.deletePosition(id, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onSuccess(ResponseEntity<String> result) {
                baseView.clearState();
                listView.onPositionNamedResult(result, id);
            }

            @Override
            public void onFailure(ResponseEntity<String> result) {
                baseView.clearState();
                ToastUtil.showToast(result.getMessage());
            }

            @Override
            public void onError(Request request, Exception e) {
                baseView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void deletePosition(String data) {
        baseView.hideLoading();
        // deletePosition deletes nothing; it fetches the detail for the id in data and passes the
        // response to onPositionDetailLoaded.
        positionModel.getPositionDetail(data, new ResponseCallback.ResponseListener<ResponseEntity<PositionEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<PositionEntity> result) {
                baseView.clearState();
                listView.onPositionDetailLoaded(result);
            }

            @Override
            public void onFailure(ResponseEntity<PositionEntity> result) {
                // On failure the server message appears twice: once in the state view through
                // showLoading and once as a toast.
                baseView.showLoading(result.getMessage());
                ToastUtil.showToast(result.getMessage());
            }

            @Override
            public void onError(Request request, Exception e) {
                baseView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void addPosition(final PositionEntity entity) {
        // When validation fails, no request is sent, and the toast shown by validatePosition is
        // the only feedback.
        if (validatePosition(entity)) {
            baseView.showContent();
            positionModel.savePosition(entity, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
                @Override
                public void onSuccess(ResponseEntity<String> result) {
                    baseView.hideAll();
                    // The object posted is the same entity the caller passed in, not anything
                    // returned by the server.
                    EventBus.getDefault().post(entity, ADD_TAG);
                    // A non-empty result string is inserted into the fixed success text; for
                    // example, "5" gives "发布成功+5积分". An empty or null result shows the server
                    // message instead.
                    if (!TextUtils.isEmpty(result.getResult())) {
                        ToastUtil.showToast("发布成功+" + result.getResult() + "积分");
                    } else {
                        ToastUtil.showToast(result.getMessage());
                    }
                    listView.onPositionExtraResult(result);
                }

                @Override
                public void onFailure(ResponseEntity<String> result) {
                    baseView.hideAll();
                    ToastUtil.showToast(result.getMessage());
                }

                @Override
                public void onError(Request request, Exception e) {
                    baseView.hideAll();
                    ToastUtil.showToast("网络忙，请稍后重试");
                }
            });
        }
    }

    // Shows a hint for the first empty required field; true when all are filled
    private boolean validatePosition(PositionEntity entity) {
        // Fields are checked in a fixed order and only the first empty one is reported; for
        // example, an entity missing both address and count shows only the address hint.
        if (StringUtil.isEmpty((CharSequence) entity.getCompanyName())) {
            ToastUtil.showToast(R.string.position_field_validation_commpany_name);
        } else if (StringUtil.isEmpty((CharSequence) entity.getAddress())) {
            ToastUtil.showToast(R.string.position_field_validation_address);
        } else if (StringUtil.isEmpty((CharSequence) entity.getName())) {
            ToastUtil.showToast(R.string.position_validation_name);
        } else if (StringUtil.isEmpty((CharSequence) entity.getContactNumber())) {
            ToastUtil.showToast(R.string.position_validation_phone);
        } else if (StringUtil.isEmpty((CharSequence) entity.getPositionName())) {
            ToastUtil.showToast(R.string.position_field_validation_name);
        } else if (StringUtil.isEmpty((CharSequence) entity.getSalaryRange())) {
            ToastUtil.showToast(R.string.position_field_validation_salar);
        } else if (StringUtil.isEmpty((CharSequence) entity.getCount())) {
            ToastUtil.showToast(R.string.position_field_validation_count);
        } else if (StringUtil.isEmpty((CharSequence) entity.getExperience())) {
            ToastUtil.showToast(R.string.position_field_validation_experience);
        } else if (StringUtil.isEmpty((CharSequence) entity.getEducation())) {
            ToastUtil.showToast(R.string.position_field_validation_education);
        } else if (StringUtil.isEmpty((CharSequence) entity.getPositionType())) {
            ToastUtil.showToast(R.string.position_field_validation_position_type);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void updatePosition(PositionEntity entity) {
        // Unlike addPosition, no field check runs here; the entity is sent to updatePosition
        // exactly as given.
        baseView.showContent();
        positionModel.updatePosition(entity, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onSuccess(ResponseEntity<String> result) {
                baseView.hideAll();
                // Only success reaches listView; failure and error just reset the view and show a
                // toast.
                listView.onPositionActionResult(result);
            }

            @Override
            public void onFailure(ResponseEntity<String> result) {
                baseView.hideAll();
                ToastUtil.showToast(result.getMessage());
            }

            @Override
            public void onError(Request request, Exception e) {
                baseView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }
}
