/*
 * Handles adding, editing, listing and deleting frequently used contacts, linking a StateView
 * screen, an OftenContactCallback receiver and a request model built in the constructor. Save and
 * update run validate first and send nothing if it fails. They call view.showContent() before the
 * request and view.hideAll() in every callback, and on success they post the contact on the
 * default EventBus before notifying the receiver. Listing sends page 1 results and later pages to
 * different receiver methods, and on page 1 it also stores a default contact in preferences.
 * Delete opens a confirmation dialog and sends the request only from its confirm action.
 */
package app.presenter2;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.param.OftenContactListParam;
import com.aw.citycommunity.util.AppDialogs;
import com.aw.citycommunity.util.PreferenceHelper;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import dialog.ConfirmDialog;
import action.DialogAction;
import api.listener.OftenContactCallback;
import app.net.ResponseCallback;
import app.presenter.ContactApi;
import app.util.ResourceUtil;
import app.util.ToastUtil;
import org.simple.eventbus.EventBus;
import ui.state.StateView;

public class OftenContactPresenterImpl implements ContactApi {

    /**
     * Tags for the EventBus posts made after a successful add, edit and delete. Subscribers must
     * use exactly these strings to receive the events.
     */
    public static final String ADD_TAG = "OftenContactPresenterImpl_add";
    public static final String EDIT_TAG = "OftenContactPresenterImpl_edit";
    public static final String DELETE_TAG = "OftenContactPresenterImpl_delete";


    /**
     * Screen state holder. Its methods switch the display state around each request, and it
     * supplies the Context used for dialogs and preferences.
     */
    private StateView view;
    private OftenContactCallback listView;
    /**
     * Fully qualified because this class implements app.presenter.ContactApi, which has the same
     * simple name. This instance performs the actual requests.
     */
    private app.api2.ContactApi model;

    public OftenContactPresenterImpl(StateView view, OftenContactCallback listView) {
        this.listView = listView;
        this.view = view;
        this.model = new app.api2.ContactApi();
    }

    @Override
    public void saveContact(final OftenContactEntity contact) {
        // When validation fails, validate has already shown a toast for the first missing field
        // and no request is sent.
        if (validate(contact)) {
            view.showContent();
            model.createContact(contact, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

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
                    // Posts the contact object passed in, not the server response, so subscribers
                    // get the locally built entity.
                    EventBus.getDefault().post(contact, ADD_TAG);
                    ToastUtil.showToast("\u53d1\u5e03\u6210\u529f");
                    listView.onContactActionResult(entity);
                }
            });
        }

    }

    /**
     * Checks the name first and then the telephone, and shows a toast only for the first empty
     * one. For example, with both empty only the name message appears. Returns true only when both
     * are non-empty according to StringUtil.isEmpty.
     */
    private boolean validate(OftenContactEntity contact) {
        boolean success = false;

        if (StringUtil.isEmpty(contact.getName())) {
            ToastUtil.showToast(R.string.carpool_validation_name);
        } else if (StringUtil.isEmpty(contact.getTelephone())) {
            ToastUtil.showToast(R.string.position_validation_phone);
        } else {
            success = true;
        }

        return success;
    }

    @Override
    public void updateContact(final OftenContactEntity contact) {
        if (validate(contact)) {
            view.showContent();
            model.updateContact(contact, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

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
                    EventBus.getDefault().post(contact, EDIT_TAG);

                    ToastUtil.showToast("\u7f16\u8f91\u6210\u529f");
                    // A successful edit reports through onContactSaved, while a successful add
                    // reports through onContactActionResult.
                    listView.onContactSaved(entity);
                }
            });
        }

    }

    @Override
    public void listContacts(OftenContactListParam param, boolean isRefresh) {
        // hideLoading is called only for a non-refresh load. A refresh sends the request without
        // that call.
        if (!isRefresh)
            view.hideLoading();
        model.contactList(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<OftenContactEntity>>>() {

            @Override
            public void onError(Request request, Exception exception) {
                view.showCustom();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                // onRequestStart is called in every outcome of the list request, so the receiver
                // is signalled whether the load fails or succeeds.
                listView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<OftenContactEntity>> entity) {
                listView.onRequestStart();
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<OftenContactEntity>> entity) {
                view.clearState();
                listView.onRequestStart();

                // The page number in the response picks the branch. Current 1 replaces the list
                // and refreshes the stored default contact. Current 3, for example, goes to
                // onContactMoreLoaded and leaves the preference untouched.
                if (entity.getResult().getCurrent() == 1) {
                    listView.onContactListLoaded(entity);
                    saveDefaultContact(entity);
                } else {
                    listView.onContactMoreLoaded(entity);
                }
            }
        });
    }

    //默认联系人保存到偏好设置
    private void saveDefaultContact(ResponseEntity<PageEntity<OftenContactEntity>> entity) {
        // Scans the records in order and stores the first one whose getPatientia() equals "1"
        // under the key "def_contact", then stops. If no record matches, whatever was stored
        // before stays. Comparing with "1".equals means a null value simply does not match.
        for (int i = 0; i < entity.getResult().getRecords().size(); i++) {
            OftenContactEntity oftenContactEntity = entity.getResult().getRecords().get(i);
            if ("1".equals(oftenContactEntity.getPatientia())) {
                PreferenceHelper.getInstance(view.getContext()).putObject("def_contact", oftenContactEntity);
                break;
            }
        }
    }

    @Override
    public void delete(final String id) {
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(view.getContext());
        dialog.setMessage(ResourceUtil.getString(R.string.delete_hint));
        // The first action only dismisses the dialog. The second dismisses it and then starts the
        // delete request, so cancelling sends nothing.
        dialog.setActions(new DialogAction[]{new DialogAction() {

            @Override
            public void onClick() {
                dialog.dismiss();
            }
        }, new DialogAction() {

            @Override
            public void onClick() {
                dialog.dismiss();
                deleteContact(id);
            }
        }});
        dialog.show();
    }

    private void deleteContact(final String id) {
        view.hideLoading();
        model.delete(id, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(Request request, Exception exception) {
                view.clearState();
                ToastUtil.showToast("\u7f51\u7edc\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                view.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> entity) {
                view.clearState();
                // Posts the id string rather than an entity under DELETE_TAG. The same id goes to
                // onContactNamedResult, so the receiver can tell which item was removed.
                EventBus.getDefault().post(id, DELETE_TAG);
                listView.onContactNamedResult(entity, id);
            }
        });
    }
}
