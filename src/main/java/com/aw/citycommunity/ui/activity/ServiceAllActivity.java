/*
 * Lists every service entry in a vertical RecyclerView with 16 dp spacing between rows.
 * setRefreshing is overridden to ignore its argument and always call the presenter's
 * refreshCategories. The results come back through onServicesLoaded, which replaces the adapter's
 * items. onCreate attaches the empty adapter first and then calls setRefreshing(false) to make the
 * first request.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ServiceAllEntity;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil;
import com.zenriren.view.SpaceItemDecoration;

import app.adapter.ServiceAllAdapter;

import api.callback.ServiceCallback;


import app.presenter.CategoryApi;

import app.presenter2.IndexPresenter;

import java.util.List;

public class ServiceAllActivity extends RefreshActivity {

    private CategoryApi presenter;
    private ServiceAllAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_service_all, "全部");
        presenter = new IndexPresenter(this, listCallback);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dpToPx(getContext(), 16)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ServiceAllAdapter(this,null);
        recyclerView.setAdapter(adapter);
        // The argument is ignored by the override below; this call only triggers the initial load.
        setRefreshing(false);
    }

    ServiceCallback listCallback = new ServiceCallback() {
        @Override
        public void onServicesLoaded(ResponseEntity<List<ServiceAllEntity>> entity) {
            // Replaces the whole list on each load rather than appending to it.
            adapter.setItems(entity.getResult());
        }
    };

    @Override
    protected void setRefreshing(boolean refreshing) {
        // Every refresh, including a pull gesture from the base class, issues the same full
        // request.
        presenter.refreshCategories();
    }
}
