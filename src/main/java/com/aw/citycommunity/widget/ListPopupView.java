/*
 * Provides a popup that lists strings. createContentView inflates the layout and wires a ListView
 * to an adapter that starts empty; setItems and setOnItemClickListener then act on those two.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aw.citycommunity.R;

import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;



import java.util.List;

/**
 * 列表弹出框
 */
public class ListPopupView extends BasePopupView<ListPopupView> {
    private ListView listView;

    public ListPopupView(Context context) {
        super(context);
    }
    /**
     * adapter and listView are null until createContentView has run, so this method and
     * setOnItemClickListener must be called after it.
     */
    public void setItems(List<String> items) {
        adapter.setItems(items);
    }

    private ItemAdapter adapter;
    @Override
    public View createContentView() {
        View view = View.inflate(context, R.layout.view_list_popup, null);
        listView = (ListView) view.findViewById(R.id.list_popup_list_view);
        // Starts with no items; setItems fills the list later.
        adapter = new ItemAdapter(context,null);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDismiss() {

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
    }

    public class ItemAdapter extends BaseListAdapter<String> {
        public ItemAdapter(Context context, List<String> items) {
            super(context, items, R.layout.list_item_list_popup);
        }

        /**
         * Each row shows one string in its content text view.
         */
        @Override
        public void bindItem(CommonViewHolder holder, String item) {
            holder.setText2(R.id.list_popup_content_tv,item);
        }
    }
}
