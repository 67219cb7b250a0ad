/*
 * Shows a status dialog that loads a product's specifications by goods id and lists them in
 * data-bound rows. The constructor builds the presenter with goodsCallback, and beforeShow
 * requests the data through submit on every show. A network error or failed load shows a retry
 * that calls submit again. Loaded entities replace the list's adapter, and the confirm button only
 * closes the dialog.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SpecificationEntity;
import com.zenriren.bean.ResponseEntity;

import app.presenter.GoodsApi;
import app.presenter2.GoodsPresenter;
import api.listener.GoodsCallback;
import common.adapter.RecyclerListAdapter;
import listener.SafeClickListener;
import ui.adapter.ViewHolder;

import java.util.List;

public class GoodsSpecDialog extends BaseStatusDialog<GoodsSpecDialog> {

    private RecyclerView specRecyclerView;

    private GoodsApi presenter;


    /**
     * Each load installs a fresh SpecAdapter, so a retry replaces the rows instead of appending to
     * them; it uses specRecyclerView, which is assigned in createContentView.
     */
    GoodsCallback goodsCallback = new api.callback.GoodsCallback() {
        @Override
        public void onSpecificationsLoaded(ResponseEntity<List<SpecificationEntity>> entity) {
            super.onSpecificationsLoaded(entity);

            specRecyclerView.setAdapter(new SpecAdapter(getContext(), entity.getResult()));

        }
    };

    /**
     * Fixed at construction and sent with every request, including retries.
     */
    private String goodsId;

    public GoodsSpecDialog(Context context, String goodsId) {
        super(context, true);
        this.goodsId = goodsId;
        presenter = new GoodsPresenter(this, goodsCallback);
    }

    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_specification, null, false);

        specRecyclerView = (RecyclerView) view.findViewById(R.id.xrv_spec);
        TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 1 is LinearLayoutManager's vertical orientation constant.
        layoutManager.setOrientation(1);
        specRecyclerView.setLayoutManager(layoutManager);



        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void beforeShow() {
        // The request is repeated each time the dialog is shown, so the data is reloaded rather
        // than cached.
        submit();
    }

    @Override
    public void onNetError() {
        // SafeClickListener wraps the retry click, which reruns the same request.
        showNetErrorView(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void onLoadFailed() {
        super.showErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        presenter.getGoods(goodsId);
    }

    @Override
    protected View getTargetView() {
        return findViewById(R.id.goods_root_view);
    }

    class SpecAdapter extends RecyclerListAdapter<SpecificationEntity> {

        SpecAdapter(Context context, List<SpecificationEntity> items) {
            super(context, items);
        }

        @Override
        public int getLayoutRes(int position) {
            return R.layout.list_item_goods_specification;
        }

        @Override
        public void bindItem(ViewHolder holder, ViewDataBinding binding, SpecificationEntity item, int position) {
            // Binds the entity into the row under the layout variable id, and
            // executePendingBindings applies it at once rather than on the next frame.
            binding.setVariable(199, item);
            binding.executePendingBindings();
        }

    }

}
