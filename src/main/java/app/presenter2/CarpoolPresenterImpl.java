/*
 * Turns carpool screen actions into asynchronous calls on a carpool repository, and reports each
 * outcome to a StateView, toasts, the EventBus and a CarpoolCallback. Every public method follows
 * the same shape: it may validate its input, sets a view state, makes one repository call, and in
 * onSuccess, onFailure or onError resets the view and reports back. Write actions are bracketed by
 * showContent and hideAll, while list loads use clearState and hideLoading and fall back to
 * showLoading or showCustom. The two delete flows first open a confirm dialog and only reach the
 * network from its second action. Successful writes also post the affected object on the EventBus
 * under one of the TAG constants.
 */
package app.presenter2;

import android.text.TextUtils;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarpoolDetailEntity;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.MesDriverEntity;
import com.aw.citycommunity.entity.MesPassengerEntity;
import com.aw.citycommunity.entity.MyCarpoolUserInfo;
import com.aw.citycommunity.entity.param.CarUserEntity;
import com.aw.citycommunity.entity.param.CarpoolMsgStatusParam;
import com.aw.citycommunity.entity.param.MesDriverParam;
import com.aw.citycommunity.entity.param.MesPassengerParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

import api.listener.CarpoolCallback;
import app.api.CarpoolApi;
import app.net.ResponseCallback;
import app.util.ToastUtil;
import app.util.ResourceUtil;
import com.aw.citycommunity.util.AppDialogs;
import action.DialogAction;
import dialog.ConfirmDialog;
import ui.state.StateView;

/**
 * Only success reaches a listener method for write actions; onFailure and onError just reset the
 * view and toast, so a caller that waits for a callback gets nothing on those paths.
 */
public class CarpoolPresenterImpl implements app.presenter.CarpoolApi {

    /**
     * EventBus tags, each posted once after a successful write: SEARCH_PERSON by createCarpool,
     * SEARCH_CAR by updateCarpool, ADD_CAR_DRIVER by addCarUser, ADD_CAR_PASSENGERS by
     * removeCarUser, UPDATE_MES_STATUS by updateMsgStatus, DEL_CAR_USERINFO by deleteCarUser. A
     * subscriber must match both the tag and the payload type, which is a CarpoolEntity,
     * CarUserEntity, CarpoolMsgStatusParam or String depending on the tag.
     */
    public static final String TAG_SEARCH_PERSON = "CarpoolPresenterImpl_searchPerson";
    public static final String TAG_SEARCH_CAR = "CarpoolPresenterImpl_searchCar";
    public static final String TAG_ADD_CAR_DRIVER = "CarpoolPresenterImpl_addCarDriver";
    public static final String TAG_ADD_CAR_PASSENGERS = "CarpoolPresenterImpl_addCarPassengers";
    public static final String TAG_UPDATE_MES_STATUS = "CarpoolPresenterImpl_updateMesStatus";
    public static final String TAG_DEL_CAR_USERINFO = "CarpoolPresenterImpl_delCarUserinfo";

    /**
     * Set once in the constructor; view also supplies the Context used to build the confirm
     * dialogs.
     */
    private StateView view;
    private CarpoolApi repository;
    private CarpoolCallback listener;

    public CarpoolPresenterImpl(StateView view, CarpoolCallback listener) {
        this.view = view;
        this.listener = listener;
        // The field is typed as app.api.CarpoolApi but holds a new app.api2.CarpoolApi, so every
        // presenter instance owns its own repository.
        repository = new app.api2.CarpoolApi();
    }

    @Override
    public void createCarpool(final CarpoolEntity carpool) {
        // When validation fails, a toast has already been shown and the method returns without
        // changing the view or sending anything.
        if (validateCarpool(carpool)) {
            // Type "2" and an empty carpoolingId are written into the caller's own entity before
            // sending; updateCarpool calls the same publishCarpool endpoint with type "1", so the
            // type value is what tells the two apart.
            carpool.setType("2");
            carpool.setCarpoolingId("");
            view.showContent();
            repository.publishCarpool(carpool, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
                @Override
                public void onSuccess(ResponseEntity<String> responseEntity) {
                    view.hideAll();

                    // Posts the submitted entity, not the server response, so subscribers see
                    // exactly what the user entered.
                    EventBus.getDefault().post(carpool, TAG_SEARCH_PERSON);

                    // A non-empty result is shown inside the success text as a points figure, e.g.
                    // result "5" gives "发布成功+5积分"; an empty result falls back to the server
                    // message.
                    if (!TextUtils.isEmpty(responseEntity.getResult())) {
                        ToastUtil.showToast("发布成功+" + responseEntity.getResult() + "积分");
                    } else {
                        ToastUtil.showToast(responseEntity.getMessage());
                    }

                    listener.onCarpoolActionResult(responseEntity);
                }

                @Override
                public void onFailure(ResponseEntity<String> responseEntity) {
                    view.hideAll();
                    ToastUtil.showToast(responseEntity.getMessage());
                }

                @Override
                public void onError(com.squareup.okhttp.Request request, Exception e) {
                    view.hideAll();
                    ToastUtil.showToast("网络忙，请稍后重试");
                }
            });
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, toasting only that
     * message; with both name and telephone empty, only the name message appears. Unlike
     * validateCar, it requires models and nullCount rather than count.
     */
    private boolean validateCarpool(CarpoolEntity entity) {
        if (StringUtil.isEmpty(entity.getName())) {
            ToastUtil.showToast(R.string.carpool_validation_name);
        } else if (StringUtil.isEmpty(entity.getSex())) {
            ToastUtil.showToast(R.string.carpool_validation_sex);
        } else if (StringUtil.isEmpty(entity.getTelephone())) {
            ToastUtil.showToast(R.string.carpool_validation_phone);
        } else if (StringUtil.isEmpty(entity.getStartCity())) {
            ToastUtil.showToast(R.string.carpool_validation_start_city);
        } else if (StringUtil.isEmpty(entity.getStart())) {
            ToastUtil.showToast(R.string.carpool_validation_start);
        } else if (StringUtil.isEmpty(entity.getEndCity())) {
            ToastUtil.showToast(R.string.carpool_validation_end_city);
        } else if (StringUtil.isEmpty(entity.getEnd())) {
            ToastUtil.showToast(R.string.carpool_validation_end);
        } else if (entity.getStartTime() == null) {
            ToastUtil.showToast(R.string.carpool_validation_start_time);
        } else if (StringUtil.isEmpty(entity.getModels())) {
            ToastUtil.showToast(R.string.carpool_validation_models);
        } else if (StringUtil.isEmpty(entity.getNullCount())) {
            ToastUtil.showToast(R.string.carpool_validation_null_count);
        } else {
            return true;
        }

        return false;
    }

    @Override
    public void updateCarpool(final CarpoolEntity carpool) {
        // Uses validateCar, so count is required here instead of models and nullCount.
        if (validateCar(carpool)) {
            carpool.setType("1");
            carpool.setCarpoolingId("");
            view.showContent();
            repository.publishCarpool(carpool, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
                @Override
                public void onSuccess(ResponseEntity<String> responseEntity) {
                    view.hideAll();

                    EventBus.getDefault().post(carpool, TAG_SEARCH_CAR);

                    if (!TextUtils.isEmpty(responseEntity.getResult())) {
                        ToastUtil.showToast("发布成功+" + responseEntity.getResult() + "积分");
                    } else {
                        ToastUtil.showToast(responseEntity.getMessage());
                    }

                    listener.onCarpoolActionResult(responseEntity);
                }

                @Override
                public void onFailure(ResponseEntity<String> responseEntity) {
                    view.hideAll();
                    ToastUtil.showToast(responseEntity.getMessage());
                }

                @Override
                public void onError(com.squareup.okhttp.Request request, Exception e) {
                    view.hideAll();
                    ToastUtil.showToast("网络忙，请稍后重试");
                }
            });
        }
    }

    /**
     * Sends the caller's entity unchanged through repository.updateCarpool; on success the
     * entity's id goes to the listener so it can tell which item changed.
     */
    @Override
    public void finishCarpool(final CarpoolEntity carpool) {
        view.showContent();
        repository.updateCarpool(carpool, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                listener.onCarpoolNamedResult(responseEntity, carpool.getCarpoolingId());
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void getCarpool(final String carpoolingId) {
        // Builds a fresh entity holding only the id and status "2" and sends it through
        // updateCarpool; success shows a cancel-succeeded toast and calls onCarpoolOtherResult.
        CarpoolEntity entity = new CarpoolEntity();
        entity.setCarpoolingId(carpoolingId);
        entity.setStatus("2");

        view.showContent();

        repository.updateCarpool(entity, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast("取消成功");

                listener.onCarpoolOtherResult(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void cancelCarpool(final String carpoolingId) {
        // No request is sent here; the delete runs only if the user picks the second dialog
        // action. The dialog local is captured by the anonymous actions, so it must stay
        // effectively final.
        ConfirmDialog dialog = AppDialogs.createAlertDialog(view.getContext());
        dialog.setMessage(ResourceUtil.getString2(R.string.delete_hint));

        // first action only closes the dialog, second one confirms the deletion
        dialog.setActions(new DialogAction[] {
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
                        removeCarpool(carpoolingId);
                    }
                }
        });

        dialog.show();
    }

    /**
     * Deletes through repository.deleteCarpool and passes the id back on success; unlike
     * deleteCarUser it posts nothing on the EventBus.
     */
    private void removeCarpool(final String carpoolingId) {
        view.showContent();

        repository.deleteCarpool(carpoolingId, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast("删除成功");

                listener.onCarpoolOtherNamedResult(responseEntity, carpoolingId);
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    /**
     * Same first-missing-field order as validateCarpool for the shared fields, but its final check
     * is count.
     */
    private boolean validateCar(CarpoolEntity entity) {
        if (StringUtil.isEmpty(entity.getName())) {
            ToastUtil.showToast(R.string.carpool_validation_name);
        } else if (StringUtil.isEmpty(entity.getSex())) {
            ToastUtil.showToast(R.string.carpool_validation_sex);
        } else if (StringUtil.isEmpty(entity.getTelephone())) {
            ToastUtil.showToast(R.string.carpool_validation_phone);
        } else if (StringUtil.isEmpty(entity.getStartCity())) {
            ToastUtil.showToast(R.string.carpool_validation_start_city);
        } else if (StringUtil.isEmpty(entity.getStart())) {
            ToastUtil.showToast(R.string.carpool_validation_start);
        } else if (StringUtil.isEmpty(entity.getEndCity())) {
            ToastUtil.showToast(R.string.carpool_validation_end_city);
        } else if (StringUtil.isEmpty(entity.getEnd())) {
            ToastUtil.showToast(R.string.carpool_validation_end);
        } else if (entity.getStartTime() == null) {
            ToastUtil.showToast(R.string.carpool_validation_start_time);
        } else if (StringUtil.isEmpty(entity.getCount())) {
            ToastUtil.showToast(R.string.carpool_validation_count);
        } else {
            return true;
        }

        return false;
    }

    @Override
    public void listCarpools(final String carpoolingId, String key, boolean silent) {
        if (!silent) {
            view.hideLoading();
        }

        repository.getCarpoolDetail(carpoolingId, key, new ResponseCallback.ResponseListener<ResponseEntity<CarpoolDetailEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<CarpoolDetailEntity> responseEntity) {
                view.clearState();
                listener.onCarpoolDetailLoaded(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<CarpoolDetailEntity> responseEntity) {
                view.restoreView();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.restoreView();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void publishCarpool(String startCity, String endCity, String startDate, int pageNo, CarpoolEntity searchParam, boolean silent) {
        view.clearState();

        if (!silent) {
            view.hideLoading();
        }
        repository.searchCarpools(startCity, endCity, startDate, pageNo, searchParam, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CarpoolEntity>>>() {
            @Override
            public void onSuccess(ResponseEntity<PageEntity<CarpoolEntity>> responseEntity) {
                view.clearState();
                // onRequestStart is called in all three branches so the listener can end its
                // refresh state whatever the outcome.
                listener.onRequestStart();

                // The branch uses the page number the server reports, not pageNo; current 1 goes
                // to onCarpoolListLoaded and anything else, e.g. 3, goes to onCarpoolMoreLoaded.
                if (responseEntity.getResult().getCurrent() == 1) {
                    listener.onCarpoolListLoaded(responseEntity);
                } else {
                    listener.onCarpoolMoreLoaded(responseEntity);
                }
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<CarpoolEntity>> responseEntity) {
                listener.onRequestStart();
                // A server-side failure shows its message through showLoading, while a transport
                // error uses showCustom plus the generic network toast.
                view.showLoading(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                listener.onRequestStart();
            }
        });
    }

    @Override
    public void addCarUser(final CarUserEntity carUser) {
        // addCarUser sets type "1" and removeCarUser sets type "2" on the same saveCarUser call;
        // they differ only in that value, the EventBus tag and the listener method they notify.
        carUser.setType("1");
        view.showContent();

        repository.saveCarUser(carUser, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                view.hideAll();

                // The CarUserEntity posted is the one already modified with its type.
                EventBus.getDefault().post(carUser, TAG_ADD_CAR_DRIVER);

                ToastUtil.showToast("已提交");

                listener.onCarpoolLeaveResult(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void removeCarUser(final CarUserEntity carUser) {
        carUser.setType("2");
        view.showContent();

        repository.saveCarUser(carUser, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                view.hideAll();

                EventBus.getDefault().post(carUser, TAG_ADD_CAR_PASSENGERS);

                ToastUtil.showToast("已提交");

                listener.onCarpoolJoinResult(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void listCarUsers(String type, String carpoolUserId, boolean silent) {
        view.clearState();

        if (!silent) {
            view.hideLoading();
        }

        repository.listCarpoolUsers(type, carpoolUserId, new ResponseCallback.ResponseListener<ResponseEntity<List<MyCarpoolUserInfo>>>() {
            @Override
            public void onSuccess(ResponseEntity<List<MyCarpoolUserInfo>> responseEntity) {
                view.clearState();
                listener.onRequestStart();

                listener.onCarpoolUsersLoaded(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<List<MyCarpoolUserInfo>> responseEntity) {
                listener.onRequestStart();
                view.showLoading(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                listener.onRequestStart();
            }
        });
    }

    @Override
    public void combineCarpool(final String carpoolUserId) {
        ConfirmDialog dialog = AppDialogs.createAlertDialog(view.getContext());
        dialog.setMessage(ResourceUtil.getString2(R.string.delete_hint));

        // first action only closes the dialog, second one confirms the deletion
        dialog.setActions(new DialogAction[] {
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
                        deleteCarUser(carpoolUserId);
                    }
                }
        });

        dialog.show();
    }

    /**
     * Calls repository.cancelCarpool with the user id; on success posts that id String under
     * TAG_DEL_CAR_USERINFO and passes it to the listener as well.
     */
    private void deleteCarUser(final String carpoolUserId) {
        view.showContent();

        repository.cancelCarpool(carpoolUserId, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                view.hideAll();

                EventBus.getDefault().post(carpoolUserId, TAG_DEL_CAR_USERINFO);

                ToastUtil.showToast("删除成功");

                listener.onCarpoolDetailNamedResult(responseEntity, carpoolUserId);
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void sendDriverMessage(MesDriverParam searchParam, boolean silent) {
        view.clearState();

        if (!silent) {
            view.hideLoading();
        }

        repository.listDriverMessages(searchParam, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MesDriverEntity>>>() {
            @Override
            public void onSuccess(ResponseEntity<PageEntity<MesDriverEntity>> responseEntity) {
                view.clearState();
                listener.onRequestStart();

                if (responseEntity.getResult().getCurrent() == 1) {
                    listener.onDriverListLoaded(responseEntity);
                } else {
                    listener.onDriverMoreLoaded(responseEntity);
                }
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<MesDriverEntity>> responseEntity) {
                listener.onRequestStart();
                view.showLoading(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                listener.onRequestStart();
            }
        });
    }

    @Override
    public void sendPassengerMessage(MesPassengerParam searchParam, boolean silent) {
        view.clearState();

        if (!silent) {
            view.hideLoading();
        }

        repository.listPassengerMessages(searchParam, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MesPassengerEntity>>>() {
            @Override
            public void onSuccess(ResponseEntity<PageEntity<MesPassengerEntity>> responseEntity) {
                view.clearState();
                listener.onRequestStart();

                if (responseEntity.getResult().getCurrent() == 1) {
                    listener.onPassengerListLoaded(responseEntity);
                } else {
                    listener.onPassengerMoreLoaded(responseEntity);
                }
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<MesPassengerEntity>> responseEntity) {
                listener.onRequestStart();
                view.showLoading(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                listener.onRequestStart();
            }
        });
    }

    @Override
    public void updateMsgStatus(final CarpoolMsgStatusParam updateParam) {
        view.showContent();

        repository.updateMsgStatus(updateParam, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                view.hideAll();

                EventBus.getDefault().post(updateParam, TAG_UPDATE_MES_STATUS);

                ToastUtil.showToast("提交成功");

                listener.onCarpoolExtraResult(responseEntity);
            }

            @Override
            public void onFailure(ResponseEntity<Object> responseEntity) {
                view.hideAll();
                ToastUtil.showToast(responseEntity.getMessage());
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

}
