/*
 * Handles publishing, listing, detail loading, status changes and deletion of plantlet entries,
 * linking a StateView, a PlantletCallback receiver and a request model created in the constructor.
 * Both publishing entry points validate and then insert through the model. savePlantlet sends with
 * type "1". savePlantletImages sends with type "2", uploading any image files first through
 * ImageUploadPresenter and submitting only once that upload's callback returns the image list. A
 * successful insert posts the entity on the default EventBus under ADD_PLANTLET_TAG before
 * notifying the receiver. Delete and status change each open a confirmation dialog and send their
 * request only from its confirm action.
 */
package app.presenter2;

import android.text.TextUtils;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.PlantletDetailEntity;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.entity.param.PlantletListParam;
import com.aw.citycommunity.util.AppDialogs;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import api.callback.ImageCallback;
import dialog.ConfirmDialog;
import action.DialogAction;
import api.listener.PlantletCallback;
import app.net.ResponseCallback;
import app.presenter.PlantletApi;
import app.util.ResourceUtil;
import app.util.ToastUtil;
import ui.state.StateView;

import java.util.List;

import org.simple.eventbus.EventBus;

public class PlantletPresenterImpl implements PlantletApi {

    /**
     * Tag for the EventBus post after a successful insert. Subscribers must match this string
     * exactly.
     */
    public static final String ADD_PLANTLET_TAG = "PlantlePresenterImpl_addPlantlet";
    private StateView view;
    private PlantletCallback listView;
    /**
     * Fully qualified because this class implements app.presenter.PlantletApi, which has the same
     * simple name. This instance performs the requests.
     */
    private app.api2.PlantletApi model;

    public PlantletPresenterImpl(StateView view, PlantletCallback listView) {
        this.view = view;
        this.listView = listView;
        this.model = new app.api2.PlantletApi();
    }

    @Override
    public void savePlantletImages(final PlantletEntity plantlet, final List<String> files) {
        // Validation runs before any upload, so an entry that fails validation never uploads its
        // images.
        if (validate(plantlet)) {
            // A null or empty file list skips the upload and submits at once.
            if (files != null && !files.isEmpty()) {
                new ImageUploadPresenter(view, new ImageCallback() {
                    @Override
                    public void onImagesLoaded(ResponseEntity<List<ImageEntity>> entity) {
                        // The uploaded images become the entity's image list before submission.
                        // Submission happens only inside this callback, so nothing is inserted
                        // unless the upload calls onImagesLoaded.
                        plantlet.setpImgList(entity.getResult());

                        submitPlantlet(plantlet);
                    }
                }).uploadImages(view.getContext(), files, 1);
            } else {
                submitPlantlet(plantlet);
            }
        }

    }

    private void submitPlantlet(final PlantletEntity plantlet) {
        // Every submission through savePlantletImages gets type "2", with or without files.
        // savePlantlet sets "1" instead and sends through the same insertPlantlet call.
        plantlet.setType("2");
        view.showContent();
        model.insertPlantlet(plantlet, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(Request request, Exception exception) {
                view.hideAll();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                view.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                view.hideAll();
                //发布成功+ result 积分
                EventBus.getDefault().post(plantlet, ADD_PLANTLET_TAG);
                // A non-empty result is placed inside a fixed toast text. A null or empty result,
                // as judged by TextUtils.isEmpty, falls back to the server message.
                if (!TextUtils.isEmpty(entity.getResult())) {
                    ToastUtil.showToast("\u53d1\u5e03\u6210\u529f+" + entity.getResult() + "\u79ef\u5206");
                } else {
                    ToastUtil.showToast(entity.getMessage());
                }
                listView.onPlantletStatusResult(entity);
            }
        });
    }

    @Override
    public void savePlantlet(final PlantletEntity plantlet) {
        if (validate(plantlet)) {
            // Same insert path as submitPlantlet but with type "1" and no image upload. The
            // success handling, event post and receiver call are identical.
            plantlet.setType("1");
            view.showContent();
            model.insertPlantlet(plantlet, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

                @Override
                public void onError(Request request, Exception exception) {
                    view.hideAll();
                    ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }

                @Override
                public void onFailure(ResponseEntity<String> entity) {
                    view.hideAll();
                    ToastUtil.showToast(entity.getMessage());
                }

                @Override
                public void onSuccess(ResponseEntity<String> entity) {
                    view.hideAll();
                    //发布成功+ result 积分
                    EventBus.getDefault().post(plantlet, ADD_PLANTLET_TAG);
                    if (!TextUtils.isEmpty(entity.getResult())) {
                        ToastUtil.showToast("\u53d1\u5e03\u6210\u529f+" + entity.getResult() + "\u79ef\u5206");
                    } else {
                        ToastUtil.showToast(entity.getMessage());
                    }
                    listView.onPlantletStatusResult(entity);
                }
            });
        }

    }

    /**
     * Checks name, count and link in that order and shows a toast only for the first empty one.
     * Returns true only when all three are non-empty.
     */
    private boolean validate(PlantletEntity plantlet) {
        boolean success = false;
        if (StringUtil.isEmpty(plantlet.getName())) {
            ToastUtil.showToast(R.string.plantlet_hint_name);
        } else if (StringUtil.isEmpty(plantlet.getCount())) {
            ToastUtil.showToast(R.string.plantlet_hint_count);
        } else if (StringUtil.isEmpty(plantlet.getLink())) {
            ToastUtil.showToast(R.string.carpool_validation_name);
        } else {
            success = true;
        }

        return success;
    }

    @Override
    public void listPlantlets(PlantletListParam param, boolean isRefresh) {
        // hideLoading is called only when this is not a refresh.
        if (!isRefresh)
            view.hideLoading();
        model.plantletList(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<PlantletEntity>>>() {

            @Override
            public void onError(Request request, Exception exception) {
                view.showCustom();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                // onRequestStart is called on error and on success. The failure branch below does
                // not call it.
                listView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<PlantletEntity>> entity) {
                // A code of "-1" passes the server message to showLoading. Any other failure code
                // switches to the custom state.
                if (entity.getCode().equals("-1")) {
                    view.showLoading(entity.getMessage());
                } else {
                    view.showCustom();
                }
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<PlantletEntity>> entity) {
                view.clearState();
                listView.onRequestStart();

                // A page number of 1 in the response replaces the list. For example, current 2
                // appends through onPlantletMoreLoaded.
                if (entity.getResult().getCurrent() == 1) {
                    listView.onPlantletListLoaded(entity);
                } else {
                    listView.onPlantletMoreLoaded(entity);

                }
            }
        });
    }

    @Override
    public void setPlantletEnabled(String id, final boolean enable) {
        view.hideLoading();
        // Fetches the detail for id and hands it to onPlantletDetailLoaded. On error or failure
        // the view is restored with restoreView rather than cleared.
        model.plantletDetail(id, new ResponseCallback.ResponseListener<ResponseEntity<PlantletDetailEntity>>() {

            @Override
            public void onError(Request request, Exception exception) {
                view.restoreView();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<PlantletDetailEntity> entity) {
                view.restoreView();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PlantletDetailEntity> entity) {
                view.clearState();
                listView.onPlantletDetailLoaded(entity);
            }
        });
    }

    @Override
    public void delete(final String id) {
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(view.getContext());
        dialog.setMessage(ResourceUtil.getString(R.string.delete_hint));
        // The first action only dismisses the dialog. The second dismisses it and runs
        // deletePlantlet with the same id.
        dialog.setActions(new DialogAction[]{new DialogAction() {

            @Override
            public void onClick() {
                dialog.dismiss();
            }
        }, new DialogAction() {

            @Override
            public void onClick() {
                dialog.dismiss();
                deletePlantlet(id);
            }
        }});
        dialog.show();
    }

    @Override
    public void updatePlantlet(final String id, final String status) {
        // Builds the ConfirmDialog directly instead of through AppDialogs and calls show on it
        // before the actions are attached. The confirm action passes id and status unchanged to
        // exchange.
        final ConfirmDialog dialog = new ConfirmDialog(view.getContext());
        dialog.setMessage(ResourceUtil.getString(R.string.confrim_cancel)).show();
        dialog.setActions(new DialogAction[]{new DialogAction() {

            @Override
            public void onClick() {
                dialog.dismiss();
            }
        }, new DialogAction() {

            @Override
            public void onClick() {
                dialog.dismiss();
                exchange(id, status);
            }
        }});
    }

    private void exchange(String id, String status) {
        view.showContent();
        // Sends the given status for id through updatePublishStatus. On success it shows a fixed
        // toast and reports through onPlantletSaveResult.
        model.updatePublishStatus(id, status, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(Request request, Exception exception) {
                view.hideAll();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                view.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> entity) {
                view.hideAll();
                ToastUtil.showToast("\u6210\u529f");
                listView.onPlantletSaveResult(entity);
            }
        });
    }

    private void deletePlantlet(String id) {
        view.showContent();
        // A successful delete shows a fixed toast and reports through onPlantletActionResult. No
        // EventBus event is posted for deletion here.
        model.delete(id, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(Request request, Exception exception) {
                view.hideAll();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                view.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> entity) {
                view.hideAll();
                ToastUtil.showToast("\u5220\u9664\u6210\u529f");
                listView.onPlantletActionResult(entity);
            }
        });
    }

}
