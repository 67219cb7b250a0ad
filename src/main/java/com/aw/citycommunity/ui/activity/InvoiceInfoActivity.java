/*
 * Lets the user pick a personal or a company invoice and shows the stored company invoice with its
 * review state. onCreate binds the layout, registers on EventBus, builds the views and then starts
 * a load. setRefreshing asks the presenter for the current user's invoice, and onInvoiceLoaded
 * stores the result, fills contact fields from the passed address when the name is empty, rebinds
 * and redraws through updateInvoiceView. The confirm button either returns the personal label at
 * once, or saves the company invoice and returns its company name from onInvoiceExtraResult. Add
 * and delete events posted under the presenter's tags each trigger another load.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.InvoiceDialog;
import com.aw.citycommunity.entity.AddressEntity;
import com.aw.citycommunity.entity.InvoiceEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.DrawableTintUtils;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import api.callback.InvoiceCallback;

import listener.SafeClickListener;

import app.databinding.InvoiceInfoBinding;


import app.presenter.InvoiceApi;

import app.presenter2.InvoicePresenter;

import app.util.ActivityNavigator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 发票信息
 */
public class InvoiceInfoActivity extends RefreshActivity{


    public static final String TYPE_KEY = "type";
    public static final String ADDRESS_INFO_KEY = "address_info";
    /**
     * Data binding for the content view; setInvoice pushes the current invoice into the layout.
     */
    private InvoiceInfoBinding invoiceAdapter;

    private View addInvoiceRootView;
    private View invoiceInfoRoot;
    private View invoiceManInfoRootView;
    private RadioGroup invoiceTypeGroup;
    private TextView auditStatusTv;
    private ImageView arrowImg;

    private Button okBtn;
    /**
     * Starts as a blank entity, is replaced by each loaded result, and is set to null by
     * restoreView, which updateInvoiceView and onClick treat as no invoice yet.
     */
    private InvoiceEntity invoice;

    /**
     * Address handed in by the caller under ADDRESS_INFO_KEY; when it is null, fillAddress leaves
     * the invoice unchanged.
     */
    private AddressEntity addressInfo;

    private InvoiceApi presenter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_invoice_info, "发票信息");

        // Must follow attachContentLayout, because it binds whatever getContentView returns.
        invoiceAdapter = DataBindingUtil.bind(getContentView());
        // Lets saveEvent and delEvent receive presenter events; the registration is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        applyTransitionAnim();
        initViews();
        // Runs after initViews, because the load goes through the presenter that initViews
        // creates.
        setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inflates the toolbar menu; a click on any of its items opens an InvoiceDialog at 90% of the
     * width.
     */
    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.invoice);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                InvoiceDialog dlg = new InvoiceDialog(getContext());
                dlg.widthScale(0.9f);
                dlg.show();
                return true;
            }
        });
    }

    private void initViews() {
        invoice = new InvoiceEntity();
        addressInfo = getIntent().getParcelableExtra(ADDRESS_INFO_KEY);
        presenter = new InvoicePresenter(this, invoiceCallback);
        arrowImg = (ImageView) findViewById(R.id.arrow_img);
        // Tints the arrow image grey and sets the result as the view's background.
        Drawable drawable = DrawableTintUtils.tintWithStateList(arrowImg.getDrawable(),
                ColorStateList.valueOf(Color.parseColor("#A0A0A0")));
        arrowImg.setBackgroundDrawable(drawable);
        addInvoiceRootView = findViewById(R.id.add_invoice_root_view);
        invoiceInfoRoot = findViewById(R.id.invoice_info_root);
        invoiceManInfoRootView = findViewById(R.id.invoice_man_info_root_view);
        invoiceTypeGroup = (RadioGroup) findViewById(R.id.invoice_group);
        auditStatusTv = (TextView) findViewById(R.id.invoice_audit_status_tv);

        okBtn = (Button) findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(okClickListener);

        //切换个人或公司发票
        invoiceTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The personal case resets the layout itself, because updateInvoiceView only
                // handles the company case.
                switch (checkedId) {
                    case R.id.self_rb:
                        addInvoiceRootView.setVisibility(View.GONE);
                        invoiceInfoRoot.setVisibility(View.GONE);
                        invoiceManInfoRootView.setVisibility(View.GONE);
                        // Restores the red background and the listener, since the company branch
                        // may have disabled the button.
                        okBtn.setBackgroundResource(R.drawable.invoice_red_btn);
                        okBtn.setOnClickListener(okClickListener);
                        break;
                    case R.id.company_rb:
                        updateInvoiceView();
                        break;
                }
            }
        });
        // Prefills name, phone and address from the passed address before the first binding.
        fillAddress();
        invoiceAdapter.setInvoice(invoice);
    }

    SafeClickListener okClickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.ok_btn:
                    // A company invoice is saved first and the screen closes in
                    // onInvoiceExtraResult; the personal choice returns its label and closes at
                    // once.
                    if (invoiceTypeGroup.getCheckedRadioButtonId() == R.id.company_rb) {
                        presenter.saveInvoice(invoice);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(InvoiceInfoActivity.TYPE_KEY, getResources().getString(R.string.invoice_myself));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Ignores its argument and always requests the logged-in user's invoice; the answer arrives in
     * onInvoiceLoaded.
     */
    @Override
    protected void setRefreshing(boolean refreshing) {
        presenter.getInvoice(ChatApplication.getInstance().getUser().getUserId());
    }

    @Override
    public void restoreView() {
        // Dropping the invoice makes company mode show the add prompt.
        clearState();
        invoice = null;
        updateInvoiceView();
    }

    /**
     * The tag string must match the one the presenter posts with, or the reload never runs.
     */
    @Subscriber(tag = "InvoicePresenterImpl_add_event")
    public void saveEvent(InvoiceEntity entity) {
        setRefreshing(false);
    }

    @Subscriber(tag = "InvoicePresenterImpl_del_event")
    public void delEvent(String obj) {
        setRefreshing(false);
    }

    api.listener.InvoiceCallback invoiceCallback = new InvoiceCallback() {
        @Override
        public void onInvoiceLoaded(ResponseEntity<InvoiceEntity> entity) {
            super.onInvoiceLoaded(entity);
            invoice = entity.getResult();
            // An empty name means the loaded invoice has no contact data, so the passed address is
            // copied into it before binding.
            if (StringUtil.isEmpty((CharSequence) invoice.getName())) {
                fillAddress();
            }
            invoiceAdapter.setInvoice(invoice);
            updateInvoiceView();
        }

        @Override
        public void onInvoiceExtraResult(ResponseEntity<Object> entity) {
            super.onInvoiceExtraResult(entity);
            // The result is the personal label when that option is checked, otherwise the company
            // name of the current invoice.
            String type = (invoiceTypeGroup.getCheckedRadioButtonId() == R.id.self_rb) ?
                    getResources().getString(R.string.invoice_myself) : invoice.getCompanyName();
            Intent intent = new Intent();
            intent.putExtra(InvoiceInfoActivity.TYPE_KEY, type);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Opens the publish screen when no invoice is held, and the edit screen otherwise.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_invoice_root_view:
                if (invoice == null) {
                    //添加
                    ActivityNavigator.startActivity(getContext(), PublishInvoiceActivity.class);
                } else {
                    ActivityNavigator.startActivity(getContext(), SetInvoiceInfoActivity.class);
                }
                break;
        }
    }

    /**
     * Does nothing unless the company option is checked. Null shows the add prompt; review value
     * "1" shows the details and enables the button; any other value disables it, for example "3"
     * shows that review is in progress and "2" shows not passed.
     */
    private void updateInvoiceView() {
        if (invoiceTypeGroup.getCheckedRadioButtonId() == R.id.company_rb) {
            if (invoice == null) {
                addInvoiceRootView.setVisibility(View.VISIBLE);
                auditStatusTv.setText(getResources().getString(R.string.add_invoice));
                invoiceInfoRoot.setVisibility(View.GONE);
                invoiceManInfoRootView.setVisibility(View.GONE);
            } else if ("1".equals(invoice.getIsReview())) {//审核通过
                addInvoiceRootView.setVisibility(View.GONE);
                invoiceInfoRoot.setVisibility(View.VISIBLE);
                invoiceManInfoRootView.setVisibility(View.VISIBLE);
                okBtn.setBackgroundResource(R.drawable.invoice_red_btn);
                okBtn.setOnClickListener(okClickListener);
            } else {//审核中或未通过
                addInvoiceRootView.setVisibility(View.VISIBLE);
                invoiceInfoRoot.setVisibility(View.GONE);
                invoiceManInfoRootView.setVisibility(View.VISIBLE);
                okBtn.setBackgroundResource(R.drawable.disable_shape);
                // Removing the listener is what disables the button; only its background changes
                // to signal this.
                okBtn.setOnClickListener(null);
                if ("3".equals(invoice.getIsReview())) {
                    auditStatusTv.setText("资质审核中");
                } else {
                    auditStatusTv.setText("未通过");
                }

            }
        }
    }

    /**
     * Copies the address text, telephone and receiver name into the invoice's address, telephone
     * and name fields.
     */
    private void fillAddress() {
        if (addressInfo != null) {
            invoice.setAdress(addressInfo.getAddressName());
            invoice.setTelephone(addressInfo.getTelephone());
            invoice.setName(addressInfo.getReceiveName());
        }
    }


}
