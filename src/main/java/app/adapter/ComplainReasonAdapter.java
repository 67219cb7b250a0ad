/*
 * Lists complaint reasons with multi-select. Tapping a row toggles its position in selectedReasons
 * and redraws the list, and each bind shows the check image only for selected positions.
 * getSelectedReasons hands back the chosen reason strings.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

public class ComplainReasonAdapter extends BaseListAdapter<String> {


    public ComplainReasonAdapter(Context context, List<String> items) {
        super(context, items, R.layout.list_item_complain);
    }

    @Override
    public void convert(final CommonViewHolder holder, final String bean) {
       holder.setText(R.id.complain_reason_name_tv,bean);
       final ImageView iv = (ImageView) holder.findView(R.id.complain_select_img);
        // Selection is keyed by list position, so if the list changes it belongs to whatever
        // reason now sits at that position.
        if(selectedReasons.containsKey(holder.getPosition())){
            iv.setVisibility(View.VISIBLE);
        }else{
            iv.setVisibility(View.GONE);
        }
        holder.findView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(holder.getPosition(), bean);
            }
        });

    }
    private Map<Integer,String> selectedReasons = new HashMap<>();
    private void toggleSelection(int position,String reason){
        if(selectedReasons.containsKey(position)){
            selectedReasons.remove(position);
            notifyDataSetChanged();
        }else{
            selectedReasons.put(position,reason);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list of the map's values. HashMap iteration order means the result follows
     * neither tap order nor list order.
     */
    public List<String> getSelectedReasons(){
        return  new ArrayList<>(selectedReasons.values());
    }
}
