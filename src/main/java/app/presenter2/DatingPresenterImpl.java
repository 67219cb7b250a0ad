/*
 * Handles dating posts: publishing with an avatar upload, paged listing, loading one entry,
 * deleting, and joining or leaving. Requests go through a DatingApi repository, and results go to
 * a StateView for display state and to a DatingCallback for data. Delete and join first ask for
 * confirmation in a ConfirmDialog, and only the second action runs the private method that makes
 * the request. A successful publish also posts the entity on the default EventBus under
 * EVENT_TAG_ADD.
 */
package app.presenter2;

import android.text.TextUtils;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.param.DatingListParam;
import com.aw.citycommunity.util.AppDialogs;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import api.callback.ImageCallback;
import api.listener.DatingCallback;
import app.api.DatingApi;
import app.net.ResponseCallback;
import app.util.ResourceUtil;
import app.util.ToastUtil;
import action.DialogAction;
import dialog.ConfirmDialog;
import ui.state.StateView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 约会相关的操作（服务器端和客户端都有操作）
 */
public class DatingPresenterImpl implements app.presenter.DatingApi {
    /**
     * Subscribers registered with this tag on the default EventBus receive the published
     * DatingEntity after a successful submit.
     */
    public static final String EVENT_TAG_ADD = "DatingPresenterImpl_add";//事件标签
    private DatingApi repository;
    private DatingCallback datingListView;
    private StateView view;

    public DatingPresenterImpl(StateView view, DatingCallback datingListView) {
        this.view = view;
        this.datingListView = datingListView;
        repository = new app.api2.DatingApi();
    }

    @Override
    public void publishDating(final DatingEntity datingEntity, ArrayList<String> avartars) {
        // validateDating rejects a null birthday, so the three setters below never see a null
        // date. They set the time of day to 00:00:00 before sending.
        if (validateDating(datingEntity, avartars)) {
            datingEntity.getBirthday().setHours(0);
            datingEntity.getBirthday().setSeconds(0);
            datingEntity.getBirthday().setMinutes(0);
            if (avartars != null && !avartars.isEmpty()) {
                // Only the first uploaded image is used: its imgPath becomes the avatar, then the
                // entity is submitted. The 1 passed to uploadImages goes through unchanged.
                new ImageUploadPresenter(view, new ImageCallback() {
                    @Override
                    public void onImagesLoaded(ResponseEntity<List<ImageEntity>> response) {
                        datingEntity.setAvatarImg(response.getResult().get(0).getImgPath());
                        submitDating(datingEntity);
                    }
                }).uploadImages(view.getContext(), avartars, 1);
            } else {
                submitDating(datingEntity);
            }
        }
    }

    /**
     * 拿到约会List
     */
    @Override
    public void listDatings(DatingListParam datingListParam, final boolean silent) {
        // clearState runs before the request in both modes; silent only skips hideLoading.
        view.clearState();
        if (!silent) {//如果不是中途拿到List就隐藏加载框
            view.hideLoading();
        }
        repository.listDatings(datingListParam, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<DatingEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error shows the custom view, while a server failure below shows its
                // message through showLoading. onRequestStart is called in all three outcomes.
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                datingListView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<DatingEntity>> response) {
                datingListView.onRequestStart();
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<DatingEntity>> response) {
                view.clearState();
                datingListView.onRequestStart();
                // Dispatch by the server's current page: 1 goes to onDatingListLoaded, any other
                // value to onDatingMoreLoaded.
                if (response.getResult().getCurrent() == 1) {
                    datingListView.onDatingListLoaded(response);
                } else {
                    datingListView.onDatingMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void setDatingVisible(String str, final boolean isVisible) {
        view.hideLoading();//设置加载界面可隐藏
        // Fetches the entry whose id is str. Error and failure call restoreView and show a toast;
        // success clears state and passes the entity to onDatingDetailLoaded.
        repository.getDatingDetail(str, new ResponseCallback.ResponseListener<ResponseEntity<DatingEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.restoreView();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<DatingEntity> response) {
                view.restoreView();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<DatingEntity> response) {
                view.clearState();
                datingListView.onDatingDetailLoaded(response);
            }
        });
    }

    @Override
    public void delete(final String datingId) {
        // 弹出确认删除约会的对话框
        ConfirmDialog dialog = AppDialogs.createAlertDialog(view.getContext());
        dialog.setMessage(ResourceUtil.getString2(R.string.delete_hint));
        // The first action only dismisses; the second dismisses and then calls deleteDating, so no
        // request is made without confirmation.
        dialog.setActions(new DialogAction() {
            @Override
            public void onClick() {
                dialog.dismiss();               //消失窗口
            }
        }, new DialogAction() {
            @Override
            public void onClick() {
                dialog.dismiss();
                deleteDating(datingId);
            }
        });
        dialog.show();
    }


    // 真正实现删除的地方
    private void deleteDating(String datingId) {
        // showContent here is undone by hideAll in each callback. Success also shows 删除成功 and
        // reports through onDatingActionResult.
        view.showContent();
        repository.delete(datingId, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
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
                ToastUtil.showToast("删除成功");
                datingListView.onDatingActionResult(response);
            }
        });
    }

    @Override
    public void updateDating(final String datingId, final String isJoin) {
        final ConfirmDialog dialog = new ConfirmDialog(view.getContext());
        // show is chained onto setMessage, so the dialog is displayed before setActions runs.
        dialog.setMessage(ResourceUtil.getString2(R.string.confrim_cancel)).show();
        dialog.setActions(new DialogAction() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        }, new DialogAction() {
            @Override
            public void onClick() {
                dialog.dismiss();
                // isJoin is passed through unchanged to performAction and then to joinDating.
                performAction(datingId, isJoin);
            }
        });
    }


    // 真正实现报名的地方
    private void performAction(String datingId, String isJoin) {
        view.showContent();
        // Success shows a generic 成功 toast and reports through onDatingStatusResult. Error and
        // failure only reset the view and show a toast.
        repository.joinDating(datingId, isJoin, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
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
                ToastUtil.showToast("成功");
                datingListView.onDatingStatusResult(response);
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first missing field is reported, each with its own
     * string resource: avatars, name, telephone, birthday, height, soliloquy. A list with one
     * avatar, a name and an empty telephone shows only the phone message and returns false.
     * Returns true only when all six pass.
     */
    private boolean validateDating(DatingEntity datingEntity, ArrayList<String> avartars) {
        if (avartars == null || avartars.isEmpty()) {
            ToastUtil.showToast(R.string.publish_dating_validation_avatar);
        } else if (StringUtil.isEmpty(datingEntity.getName())) {
            ToastUtil.showToast(R.string.publish_dating_validation_name);
        } else if (StringUtil.isEmpty(datingEntity.getTelephone())) {
            ToastUtil.showToast(R.string.publish_dating_validation_phone);
        } else if (datingEntity.getBirthday() == null) {
            ToastUtil.showToast(R.string.publish_dating_validation_birthday);
        } else if (StringUtil.isEmpty(datingEntity.getHeight())) {
            ToastUtil.showToast(R.string.publish_dating_validation_height);
        } else if (StringUtil.isEmpty(datingEntity.getSoliloquy())) {
            ToastUtil.showToast(R.string.publish_dating_validation_soliloquy);
        } else {
            return true;
        }

        return false;
    }

    private void submitDating(final DatingEntity datingEntity) {
        // hideAll at the start of each callback is the only view-state call made here.
        repository.publishDating(datingEntity, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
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
                // The entity is posted under EVENT_TAG_ADD before the toast and before
                // onDatingMessage.
                EventBus.getDefault().post(datingEntity, DatingPresenterImpl.EVENT_TAG_ADD);
                // A non-empty result is shown as points: "10" gives 发布成功+10积分. An empty or null
                // result shows the server message.
                if (!TextUtils.isEmpty(response.getResult())) {
                    ToastUtil.showToast("发布成功+" + response.getResult() + "积分");
                } else {
                    ToastUtil.showToast(response.getMessage());
                }
                datingListView.onDatingMessage(response);
            }
        });
    }
}
