/*
 * Second step of the invoice flow. It takes the InvoiceEntity from the extra, lets the user pick
 * or shoot one image and saves the entity with that image's path. When the save callback fires, it
 * sets RESULT_OK before finishing, and PublishInvoiceActivity waits for that result to close as
 * well. setUploadState switches the upload hint, picker, delete button and success text as a set.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.dialog.InvoiceHelpDialog;
import com.aw.citycommunity.entity.InvoiceEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.widget.ninegridimageview.PictureSelector;
import com.zenriren.bean.ResponseEntity;

import api.callback.InvoiceCallback;

import app.presenter2.InvoicePresenter;

import io.CacheUtil;

import app.presenter.InvoiceApi;

import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class PublishInvoiceUpfileActivity extends TitleActivity {

    public static final String ENTITY_EXTRA = "entity";

    private TextView notUploadTv, okUploadTv;
    private Button delBtn;
    private ImageView invoiceImg;
    private View selectImgView;

    private PictureSelector photoSelector;

    private InvoiceEntity invoice;

    private InvoiceApi presenter;

    /**
     * Only the first path is previewed and uploaded.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();

    api.listener.InvoiceCallback callback = new InvoiceCallback() {

        @Override
        public void onInvoiceActionResult(ResponseEntity<Object> entity) {
            super.onInvoiceActionResult(entity);

            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_publish_invoice_upfile, "添加增票资质");

        // The entity comes only from this extra; this screen never creates one of its own.
        invoice = getIntent().getParcelableExtra(ENTITY_EXTRA);

        applyTransitionAnim();
        initViews();
    }

    private void applyTransitionAnim() {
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

        notUploadTv = (TextView) findViewById(R.id.not_upload_tv);
        okUploadTv = (TextView) findViewById(R.id.ok_upload_tv);
        delBtn = (Button) findViewById(R.id.del_btn);
        selectImgView = findViewById(R.id.select_img_view);
        invoiceImg = (ImageView) findViewById(R.id.invoice_img);

        photoSelector = new PictureSelector(this, 1);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:

                // At least one image is required; otherwise a toast asks for it and nothing is
                // sent.
                if (selectedImages == null || selectedImages.isEmpty()) {
                    ToastUtil.showToast("请上传税务登记证副本");
                    return;
                }

                presenter.saveInvoiceTitle(invoice, selectedImages.get(0));
                break;
            case R.id.del_btn:

                // Delete clears the preview, the list and the state together, so next_btn refuses
                // until a new image is chosen.
                invoiceImg.setImageBitmap(null);
                selectedImages.clear();
                setUploadState(false);
                break;
            case R.id.select_img_view:

                photoSelector.showWithSelected(selectedImages);
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //23：选择图片返回，24：拍照返回
        if (requestCode == 23 && resultCode == RESULT_OK) {

            // The picker's list replaces the selection outright; a camera shot is appended on
            // RESULT_OK, and otherwise its file is deleted through CacheUtil.
            this.selectedImages = data.getStringArrayListExtra("select_result");
            showPreview();

        } else if (requestCode == 24) {

            File file = photoSelector.getCameraFile();

            if (resultCode == RESULT_OK) {
                selectedImages.add(file.getAbsolutePath());
                showPreview();
            } else {
                CacheUtil.delete(file);
            }
        }
    }

    /**
     * Expects at least one path in selectedImages; it loads the first one and switches to the
     * uploaded state.
     */
    private void showPreview() {
        ImageLoader.loadLocalPath(getContext(), invoiceImg, selectedImages.get(0));
        setUploadState(true);
    }

    /**
     * The two pairs of views are always opposite: true hides the hint and picker and shows delete
     * and the success text, and false does the reverse.
     */
    private void setUploadState(boolean isUploaded) {
        if (isUploaded) {
            notUploadTv.setVisibility(View.GONE);
            selectImgView.setVisibility(View.GONE);

            delBtn.setVisibility(View.VISIBLE);
            okUploadTv.setVisibility(View.VISIBLE);
        } else {
            delBtn.setVisibility(View.GONE);
            okUploadTv.setVisibility(View.GONE);

            selectImgView.setVisibility(View.VISIBLE);
            notUploadTv.setVisibility(View.VISIBLE);
        }
    }
}
