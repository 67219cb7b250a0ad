/*
 * Supplies the cells of the numeric keypad grid, one per map in the shared key list, labelled by
 * each map's "name" entry. A cell's views are inflated once and then recycled through a ViewHolder
 * kept as the view's tag. Position 9 is drawn as a grey key with its label. Position 11 becomes
 * the delete key: its text is hidden and the delete layout is shown.
 */
package com.aw.citycommunity.widget.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;

import java.util.ArrayList;
import java.util.Map;

class KeyboardAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Map<String, String>> keyData;

    KeyboardAdapter(Context context, ArrayList<Map<String, String>> keyData) {
        super();
        this.context = context;
        this.keyData = keyData;
    }

    @Override
    public int getCount() {
        return keyData.size();
    }

    @Override
    public Object getItem(int position) {
        return keyData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder;
        // Inflate and look up the children only when no recycled view is offered; otherwise reuse
        // the holder already stored on the recycled view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_item_virtual_keyboard, null);
            viewHolder = new ViewHolder();
            viewHolder.keyText = (TextView) convertView.findViewById(R.id.btn_keys);
            viewHolder.deleteLayout = convertView.findViewById(R.id.imgDelete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets both children's visibility because a recycled view may come from the
        // delete cell, where the text was hidden.
        if (position == 9) {
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
            viewHolder.keyText.setVisibility(View.VISIBLE);
            viewHolder.keyText.setText(keyData.get(position).get("name"));
            viewHolder.keyText.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else if (position == 11) {
            viewHolder.keyText.setBackgroundResource(R.mipmap.keyboard_delete_img);
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            viewHolder.keyText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.INVISIBLE);
            viewHolder.keyText.setVisibility(View.VISIBLE);
            viewHolder.keyText.setText(keyData.get(position).get("name"));
        }

        return convertView;
    }

    /**
     * Caches the two child views so findViewById runs once per inflated cell rather than on every
     * bind.
     */
    public final class ViewHolder {
        TextView keyText;
        RelativeLayout deleteLayout;
    }

}
