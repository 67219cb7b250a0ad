/*
 * Lists the user's delivery addresses and handles the edit, delete and set-default actions from
 * AddressAdapter. Add and edit open AddAddressActivity for a result. On RESULT_OK, and after each
 * update or delete callback, it calls presenter.deleteAddress with the current user id and sets
 * RESULT_OK itself, so its caller learns the addresses changed. onAddressListLoaded replaces the
 * adapter items with the returned list.
 */
package com.aw.citycommunity.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.AddressEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AddressAdapter;
import api.callback.AddressCallback;
import app.presenter.AddressApi;
import app.presenter2.AddressPresenterImpl;
import listener.SafeClickListener;

/**
 * 收货地址
 */
public class AddressActivity extends TitleActivity implements View.OnClickListener,
        AddressAdapter.DefaultListener, AddressAdapter.DeleteListener, AddressAdapter.EditListener {


    /**
     * Request codes for AddAddressActivity; onActivityResult treats both alike and only checks the
     * result code.
     */
    private static final int REQUEST_EDIT_ADDRESS = 1000;
    private static final int REQUEST_ADD_ADDRESS = 1001;

    private AddressApi presenter;
    private XRecyclerView recyclerView;
    private AddressAdapter adapter;
    /**
     * Starts empty and is handed to the adapter; later lists arrive through adapter.setItems.
     */
    private List<AddressEntity> addresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_address);
        setTitle("收货地址");
        applyTransitionAnim();
    }

    /**
     * Sets up the list and its listeners before the first presenter call, so the adapter used by
     * the callback is ready when a result comes back.
     */
    private void applyTransitionAnim() {
        // 创建地址仓库
        presenter =  new AddressPresenterImpl(this,callback);
        recyclerView = (XRecyclerView) findViewById(R.id.xrv_address);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dp2px(getContext(), 10.0F)));
        adapter = new AddressAdapter(this, addresses);
        adapter.setDefaultListener(this);
        adapter.setEditListener(this);
        adapter.setDeleteListener(this);
        recyclerView.setAdapter(adapter);
        ((RelativeLayout)findViewById(R.id.rl_add)).setOnClickListener(this);
        // The same call is made after every change and on retry, always with the current user id.
        presenter.deleteAddress(ChatApplication.getInstance().getUser().getUserId());

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_add:
                Intent i = new Intent(this, AddAddressActivity.class);
                startActivityForResult( i , REQUEST_ADD_ADDRESS);
                break;
        }
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.address_activity_root_view);
    }

    @Override
    public void onEdit(AddressEntity address) {
        Intent i = new Intent(this, AddAddressActivity.class);
        i.putExtra("address", address);
        startActivityForResult( i , REQUEST_EDIT_ADDRESS);
    }

    @Override
    public void onDelete(final String addressId) {

                AlertDialog builder = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否删除此地址？")
                        .create();
                builder.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.updateAddressStatus(addressId,null);
                    }
                });
                builder.show();

    }

    @Override
    public void onSetDefault(AddressEntity address) {
        // Only a non-default address (2) is changed to default (1) and sent as an update; tapping
        // the current default does nothing.
        if (address.getIsdefault() == 2) {
            address.setIsdefault(1);
            presenter.updateAddress(address);
        }
    }

    /**
     * Shows the error view, whose retry repeats the deleteAddress call with the user id.
     */
    public void onRequestError(String text) {
        showError(text, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                presenter.deleteAddress(ChatApplication.getInstance().getUser().getUserId());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the add or edit screen repeats the call and passes OK on to this
        // screen's caller; a cancelled result changes nothing.
        if (resultCode == RESULT_OK) {
            presenter.deleteAddress(ChatApplication.getInstance().getUser().getUserId());
            setResult(RESULT_OK);
        }
    }

    /**
     * Declared at field level, so it exists before applyTransitionAnim builds the presenter with
     * it.
     */
    api.listener.AddressCallback callback = new AddressCallback() {

        @Override
        public void onAddressUpdated(ResponseEntity<String> responseEntity) {
            presenter.deleteAddress(ChatApplication.getInstance().getUser().getUserId());
            setResult(RESULT_OK);
        }

        @Override
        public void onAddressDeleted(ResponseEntity<String> responseEntity) {
            presenter.deleteAddress(ChatApplication.getInstance().getUser().getUserId());
            setResult(RESULT_OK);
        }

        @Override
        public void onAddressListLoaded(ResponseEntity<List<AddressEntity>> responseEntity) {
            adapter.setItems(responseEntity.getResult());

        }
    };

}
