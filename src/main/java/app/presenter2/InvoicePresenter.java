/*
 * Handles invoice records: fetching one, deleting one after a confirm dialog, and saving either
 * company invoice details (optionally with one uploaded image) or contact details, both through
 * model.addInvoice. Saving and deleting are first checked locally by validation or the dialog,
 * then call showContent and end in hideAll whatever the network outcome. Successful company saves
 * and deletions are also posted on the default EventBus under the ADD_EVENT and DEL_EVENT tags,
 * alongside the InvoiceCallback call. Validation stops at the first empty field and toasts its
 * message without sending anything.
 */
package app.presenter2;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.InvoiceEntity;
import com.aw.citycommunity.util.AppDialogs;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import api.callback.ImageCallback;
import api.listener.InvoiceCallback;
import app.net.ResponseCallback;
import app.presenter.InvoiceApi;
import app.presenter.MediaUploadApi;
import app.util.ResourceUtil;
import app.util.ToastUtil;
import action.DialogAction;
import dialog.ConfirmDialog;
import ui.state.StateView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 发票信息处理
 */

public class InvoicePresenter implements InvoiceApi {

    /**
     * EventBus tags; subscribers must use these exact strings to receive the saved InvoiceEntity
     * or the deleted invoice id.
     */
    public final static String ADD_EVENT = "InvoicePresenterImpl_add_event";
    public final static String DEL_EVENT = "InvoicePresenterImpl_del_event";
    private StateView view;
    private InvoiceCallback callback;
    private app.api2.InvoiceApi model;

    public InvoicePresenter(StateView view, InvoiceCallback callback) {
        this.view = view;
        this.callback = callback;
        model = new app.api2.InvoiceApi();
    }

    @Override
    public void getInvoice(String invoiceId) {
        view.hideLoading();
        model.getInvoiceHead(invoiceId, new ResponseCallback.ResponseListener<ResponseEntity<InvoiceEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<InvoiceEntity> entity) {
                // A server failure only restores the view; unlike the error path, it shows no
                // toast.
                view.restoreView();
            }

            @Override
            public void onSuccess(ResponseEntity<InvoiceEntity> entity) {
                view.clearState();
                callback.onInvoiceLoaded(entity);
            }
        });
    }

    @Override
    public void delete(final String invoiceId) {
        // Nothing is sent until the user picks the second dialog action; the first action only
        // dismisses the dialog.
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(view.getContext());
        dialog.setMessage(ResourceUtil.getString2(R.string.delete_hint));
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
                        // The dialog is dismissed first, then deletion starts; invoiceId is final
                        // so the action can capture it.
                        deleteInvoice(invoiceId);
                    }
                }
        });
        dialog.show();
    }

    private void deleteInvoice(final String invoiceId) {
        view.showContent();
        model.delete(invoiceId, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                view.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> entity) {
                view.hideAll();
                ToastUtil.showToast("删除成功");
                // Posts the id string rather than an entity under DEL_EVENT, before the callback
                // is notified.
                EventBus.getDefault().post(invoiceId, DEL_EVENT);
                callback.onInvoiceSubmitResult(entity);
            }
        });
    }

    @Override
    public void saveInvoiceTitle(final InvoiceEntity invoice, String path) {
        if (validateInvoice(invoice)) {
            // The review flag is set to "3" on every validated save, before any upload, so the
            // upload and direct paths send the same value.
            invoice.setIsReview("3");
            // An empty path means no image, so the invoice is saved at once; otherwise the single
            // path is uploaded first and the invoice is saved from the upload callback.
            if (StringUtil.isEmpty(path)) {
                doSaveInvoice(invoice);
            } else {
                // A separate upload presenter on the same view handles the request. It calls
                // hideAll on every outcome and this callback only on success, after which
                // doSaveInvoice calls showContent again, so an upload error shows a toast and ends
                // without saving.
                MediaUploadApi uploader = new ImageUploadPresenter(view, new ImageCallback() {
                    @Override
                    public void onImagesLoaded(ResponseEntity<List<ImageEntity>> entity) {
                        // Only the first returned image's path is used, matching the one-element
                        // list sent below.
                        invoice.setInvoiceImg(entity.getResult().get(0).getImgPath());
                        doSaveInvoice(invoice);
                    }
                });
                List<String> list = new ArrayList<>();
                list.add(path);
                // Width argument 1 is passed straight through to the upload API.
                uploader.uploadImages(view.getContext(), list, 1);
            }
        }
    }

    private void doSaveInvoice(final InvoiceEntity invoice) {
        view.showContent();
        model.addInvoice(invoice, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<Object> entity) {
                view.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> entity) {
                view.hideAll();
                ToastUtil.showToast("保存成功");
                // The posted event is the same invoice object that was saved, including the review
                // flag and any image path.
                EventBus.getDefault().post(invoice, ADD_EVENT);
                callback.onInvoiceActionResult(entity);
            }
        });
    }


    /**
     * Checks six fields in a fixed order. For example, with the company name present but the code
     * empty, only the code message is shown, false is returned, and the later fields are not
     * checked.
     */
    private boolean validateInvoice(InvoiceEntity invoice) {
        boolean isValid = false;
        if (StringUtil.isEmpty(invoice.getCompanyName())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.validate_invoice_company_name));
        } else if (StringUtil.isEmpty(invoice.getCode())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.validate_invoice_code));
        } else if (StringUtil.isEmpty(invoice.getAddress())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.validate_invoice_address));
        } else if (StringUtil.isEmpty(invoice.getRegistration())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.validate_invoice_telephone));
        } else if (StringUtil.isEmpty(invoice.getBankName())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.validate_invoice_bank_name));
        } else if (StringUtil.isEmpty(invoice.getBankCode())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.validate_invoice_bank_code));
        } else {
            isValid = true;
        }
        return isValid;
    }


    /**
     * Saves contact details through the same addInvoice call, but uses validateContact, reports
     * through onInvoiceExtraResult, and posts no event and no success toast.
     */
    @Override
    public void saveInvoice(final InvoiceEntity invoice) {
        if (validateContact(invoice)) {
            view.showContent();
            model.addInvoice(invoice, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {
                @Override
                public void onError(Request request, Exception e) {
                    view.hideAll();
                    ToastUtil.showToast("网络忙，请稍后重试");
                }

                @Override
                public void onFailure(ResponseEntity<Object> entity) {
                    view.hideAll();
                    ToastUtil.showToast(entity.getMessage());
                }

                @Override
                public void onSuccess(ResponseEntity<Object> entity) {
                    view.hideAll();
                    callback.onInvoiceExtraResult(entity);
                }
            });
        }
    }

    /**
     * Same first-empty-field rule as validateInvoice, applied to name, telephone and address (read
     * through getAdress).
     */
    private boolean validateContact(InvoiceEntity contact) {
        boolean isValid = false;
        if (StringUtil.isEmpty(contact.getName())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.validate_invoice_man_name));
        } else if (StringUtil.isEmpty(contact.getTelephone())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.validate_invoice_man_telephone));
        } else if (StringUtil.isEmpty(contact.getAdress())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.validate_invoice_man_address));
        } else {
            isValid = true;
        }
        return isValid;
    }
}
