/*
 * Shows the user's stored invoice qualification and its review state, and offers delete, modify
 * and a help dialog. Loading goes through setRefreshing, which asks the presenter for the user's
 * invoice; onInvoiceLoaded binds the entity into the data-binding layout and sets the status text
 * and banner. The activity listens on EventBus for the "InvoicePresenterImpl_add_event" tag so an
 * edited entity shows up without a reload. A successful submit result closes the screen.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.InvoiceHelpDialog;
import com.aw.citycommunity.entity.InvoiceEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.ResponseEntity;


import api.callback.InvoiceCallback;

import app.databinding.SetInvoiceInfoBinding;

import app.presenter.InvoiceApi;

import app.presenter2.InvoicePresenter;

import app.util.ActivityNavigator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SetInvoiceInfoActivity extends RefreshActivity {

    private SetInvoiceInfoBinding binding;
    private InvoiceApi invoicePresenter;
    private InvoiceEntity invoice;
    private View auditNotPassView;
    private TextView statusTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_set_invoice_info, "添加增票资质");
        binding = DataBindingUtil.bind(getContentView());
        // Registered before the first load and unregistered in onDestroy, so edit events published
        // while the screen exists update the binding.
        EventBus.getDefault().register(this);
        applyTransitionAnim();
        // Must run before setRefreshing, which uses the presenter created here.
        bindViews();
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.invoice_use_help);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                InvoiceHelpDialog dialog = new InvoiceHelpDialog(getContext());
                // The dialog is sized to 90 percent of its width reference.
                dialog.setWidthRatio(0.9f);
                dialog.show();
                return true;
            }
        });
    }

    private void bindViews() {
        invoicePresenter = new InvoicePresenter(this, invoiceCallback);
        auditNotPassView = findViewById(R.id.audit_not_pass_view);
        statusTextView = (TextView) findViewById(R.id.invoice_audit_status_tv);
    }

    api.listener.InvoiceCallback invoiceCallback = new InvoiceCallback() {
        @Override
        public void onInvoiceLoaded(ResponseEntity<InvoiceEntity> responseEntity) {
            super.onInvoiceLoaded(responseEntity);
            invoice = responseEntity.getResult();
            binding.setInvoice(responseEntity.getResult());// 是否审核通过(0、未审核,1、通过，2、未通过)

            // Any value other than "2" or "1", including null, falls to the waiting message.
            if ("2".equals(invoice.getIsReview())) {
                statusTextView.setText("未通过审核");
                // The not-passed banner is shown only for "2"; both other branches hide it.
                auditNotPassView.setVisibility(View.VISIBLE);
            } else if ("1".equals(invoice.getIsReview())) {
                statusTextView.setText("通过审核");
                auditNotPassView.setVisibility(View.GONE);
            } else {
                statusTextView.setText("已提交，等待审核。");
                auditNotPassView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onInvoiceSubmitResult(ResponseEntity<Object> responseEntity) {
            super.onInvoiceSubmitResult(responseEntity);
            // Any submit result closes the screen; nothing else in this activity handles the
            // result.
            finish();
        }
    };

    @Override
    protected void setRefreshing(boolean refreshing) {
        // The refresh argument is ignored; every refresh reloads the invoice for the logged-in
        // user.
        invoicePresenter.getInvoice(ChatApplication.getInstance().getUser().getUserId());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del_btn:
                // Uses the head id of the loaded invoice, so this needs a completed load or a
                // saveEvent first.
                invoicePresenter.delete(invoice.getNvoicesHeadId());
                break;
            case R.id.modify_btn:
                Bundle bundle = new Bundle();
                // The current entity goes to PublishInvoiceActivity under the "entity" key for
                // editing.
                bundle.putParcelable("entity", invoice);
                ActivityNavigator.startActivity(getContext(), PublishInvoiceActivity.class, bundle);
                break;
        }
    }

    @Subscriber(tag = "InvoicePresenterImpl_add_event")
    public void saveEvent(InvoiceEntity entity) {
        // Carries the loaded head id onto the new entity so a later delete uses it. This is
        // skipped when invoice has not been loaded yet.
        if (invoice != null) {
            entity.setNvoicesHeadId(invoice.getNvoicesHeadId());
        }
        invoice = entity;
        binding.setInvoice(invoice);
    }
}
