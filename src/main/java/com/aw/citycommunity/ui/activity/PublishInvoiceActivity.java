/*
 * Collects invoice qualification details in a bound InvoiceEntity, which is either passed in as a
 * parcelable extra or created new, and which always gets the current user id. The next button
 * requires the liability checkbox. An entity with isReview "1" goes on to
 * PublishInvoiceUpfileActivity for a document image; any other entity is saved directly. When the
 * save callback fires, an entity without a head id shows an audit dialog that opens
 * SetInvoiceInfoActivity on dismiss; otherwise the screen finishes.
 */
package com.aw.citycommunity.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.InvoiceAuditDialog;
import com.aw.citycommunity.dialog.InvoiceHelpDialog;
import com.aw.citycommunity.entity.InvoiceEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import api.callback.InvoiceCallback;

import app.databinding.PublishInvoiceBinding;

import app.presenter2.InvoicePresenter;

import app.presenter.InvoiceApi;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

public class PublishInvoiceActivity extends TitleActivity {

    public static final String ENTITY_EXTRA = "entity";

    public static final int REQUEST_UPFILE = 0x10e1;

    private InvoiceEntity invoice;

    private CheckBox liabilityCheck;

    private InvoiceApi presenter;

    private PublishInvoiceBinding binding;

    api.listener.InvoiceCallback callback = new InvoiceCallback() {

        @Override
        public void onInvoiceActionResult(ResponseEntity<Object> entity) {
            super.onInvoiceActionResult(entity);

            // With an empty head id, the next screen starts and this one finishes only when the
            // audit dialog is dismissed, whatever dismisses it.
            if (StringUtil.isEmpty((CharSequence) invoice.getNvoicesHeadId())) {
                InvoiceAuditDialog auditDialog = new InvoiceAuditDialog(getContext());
                auditDialog.setWidthScale(0.9f);
                auditDialog.show();

                auditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ActivityNavigator.start(getContext(), SetInvoiceInfoActivity.class);
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_publish_invoice, "添加增票资质");

        if (getIntent().getParcelableExtra(ENTITY_EXTRA) != null) {
            invoice = getIntent().getParcelableExtra(ENTITY_EXTRA);
        } else {
            invoice = new InvoiceEntity();
        }

        UserEntity user = ChatApplication.getInstance().getUser();
        // The user id is set on new and passed-in entities alike.
        invoice.setUserId(user.getUserId());

        binding = DataBindingUtil.bind(getContentView());
        binding.setInvoice(invoice);

        applyTransitionAnim();
        initViews();
    }

    private void applyTransitionAnim() {
        // The help item in the toolbar opens InvoiceHelpDialog with a width scale of 0.9.
        inflateToolbarMenu(R.menu.invoice_use_help);

        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                InvoiceHelpDialog invoiceHelpDialog = new InvoiceHelpDialog(getContext());
                invoiceHelpDialog.setWidthScale(0.9f);
                invoiceHelpDialog.show();
                return true;
            }
        });
    }

    private void initViews() {
        presenter = new InvoicePresenter(this, callback);

        liabilityCheck = (CheckBox) findViewById(R.id.liability_cb);
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.liability_tv: {

                Bundle bundle = new Bundle();
                bundle.putString("title", "添加增票资质");
                // The liability text is passed as a string resource id, not as the text itself.
                bundle.putInt("text", R.string.invoice_liablity_book);
                ActivityNavigator.start(getContext(), LiabilityBookActivity.class, bundle);

            }
            break;

            case R.id.next_btn:

                // Without the checkbox ticked, the click only shows a toast and neither path runs.
                if (!liabilityCheck.isChecked()) {
                    ToastUtil.showToast(getString(R.string.comfirm_read_invoice_liability));
                    return;
                }

                if ("1".equals(invoice.getIsReview())) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(ENTITY_EXTRA, invoice);
                    ActivityNavigator.startForResult(this, PublishInvoiceUpfileActivity.class, REQUEST_UPFILE, bundle);
                } else {
                    // No image path is sent when the entity does not need review.
                    presenter.saveInvoiceTitle(invoice, null);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Finishes only when the upload step reports RESULT_OK; coming back from it any other way
        // keeps this form open.
        if (requestCode == REQUEST_UPFILE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
