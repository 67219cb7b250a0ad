/*
 * Lists the current user's saved addresses and returns the tapped one to the caller as the
 * "address" extra with RESULT_OK. The list is requested through the presenter's deleteAddress call
 * with the user's id, and rows appear only when the shared addressCallback receives
 * onAddressListLoaded. That same request is repeated from the toolbar's manage entry on return,
 * and from the retry listener that showLoading attaches. The views and presenter are created in
 * applyTransitionAnim before the first request, because the callback writes into the adapter and
 * the RecyclerView.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.AddressEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;

import app.adapter.AddressSelectAdapter;


import api.callback.AddressCallback;

import listener.ItemClickListener;
import listener.MenuItemClickListener;
import listener.SafeClickListener;

import app.presenter.AddressApi;

import app.presenter2.AddressPresenterImpl;

import java.util.List;

public class SelectGoodsAddressActivity extends TitleActivity {
    private RecyclerView addressList;
    private AddressSelectAdapter addressAdapter;
    private AddressApi addressPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_select_goods_address);
        setTitle("选择收货地址");
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.address_manage);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onSafeMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.address_manage:
                        // Request code 1001 is not checked on return; any RESULT_OK coming back
                        // triggers a reload in onActivityResult.
                        startActivityForResult(new Intent(SelectGoodsAddressActivity.this, AddressActivity.class), 1001);
                        break;
                }
                return true;
            }
        });
        // The adapter starts with no items and is attached to the RecyclerView only once the first
        // list arrives.
        addressAdapter = new AddressSelectAdapter(this, null);
        addressPresenter = new AddressPresenterImpl(this, addressCallback);
        addressList = (RecyclerView) findViewById(R.id.xrv_address);
        findViewById(R.id.rl_add).setOnClickListener(addClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        addressList.setLayoutManager(manager);
        // Runs after the adapter, presenter and layout manager exist, because the callback it
        // leads to uses all of them.
        addressPresenter.deleteAddress(ChatApplication.getInstance().getUser().getUserId());
    }

    SafeClickListener addClickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
            }
        }
    };
    private List<AddressEntity> addresses;
    api.listener.AddressCallback addressCallback = new AddressCallback() {
        @Override
        public void onAddressListLoaded(ResponseEntity<List<AddressEntity>> entity) {
            // Kept in a field as well as in the adapter; the click handler below reads the
            // adapter's copy.
            addresses = entity.getResult();
            addressAdapter.setItems(addresses);
            addressList.setAdapter(addressAdapter);
            // Installed again on every load. The position indexes the adapter's current items, so
            // a tap after a reload returns the entry from the newest list.
            addressAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                protected void onSafeItemClick(AdapterView<?> parent, View below, int position, long id) {
                    AddressEntity addressEntity = addressAdapter.getItems().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("address", addressEntity);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    };

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.select_goods_activity_root_view);
    }

    @Override
    public void showLoading(String des) {
        // Shows the error view with the given text. Its retry action re-issues the same
        // user-scoped request that onCreate makes.
        showError(des, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                addressPresenter.deleteAddress(ChatApplication.getInstance().getUser().getUserId());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK from a started activity, such as the address manager, refreshes the list
        // so edits made there show up.
        if (resultCode == RESULT_OK) {
            addressPresenter.deleteAddress(ChatApplication.getInstance().getUser().getUserId());
        }
    }
}
