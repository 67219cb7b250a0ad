/*
 * Shows job entities as rows, each with its own background resource, and puts a check mark on at
 * most one row. The selection is set by position through setSelected or by matching text through
 * selectByText.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.JobEntity;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class JobSelectAdapter extends RecyclerListAdapter<JobEntity> {
    // -1 表示没有一项被选中
    private int selectedPosition = -1;


    public JobSelectAdapter(Context context, List<JobEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_job_select;
    }

    public void setSelected(int pos){
        selectedPosition = pos;
        this.notifyDataSetChanged();
    }

    /**
     * Picks the first item whose text equals the argument; if none matches, the previous selection
     * stays. Unlike setSelected it does not call notifyDataSetChanged, so the check mark moves
     * only when rows are next bound.
     */
    public void selectByText(String text){
        for(int i=0;i<this.getItemCount();i++){
            JobEntity item = this.getItem(i);
            if (item.getText().equals(text)) {
                selectedPosition = i;
                break;
            }
        }


    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, JobEntity item, int position) {
        binding.setVariable(98, item);
        binding.executePendingBindings();
        TextView textLabel = holder.findView(R.id.job_label_tv);
        // Each entity supplies its own background drawable for the label.
        textLabel.setBackgroundResource(item.getRes());

        ImageView okImg = holder.findView(R.id.ok_img);
        // Only the row whose position equals selectedPosition shows the check mark; with -1, no
        // row does.
        if (selectedPosition == position) {
            okImg.setVisibility(View.VISIBLE);
        } else {
            okImg.setVisibility(View.GONE);
        }
    }
}
