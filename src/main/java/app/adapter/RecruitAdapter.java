/*
 * Lists RejectionEntity rows the same way PositionAdapter lists positions. Editable mode swaps the
 * type label for a delete button, and the label background comes from
 * PositionAdapter.setTypeBackground. A delete tap sends the entry's job seeker id to
 * deleteRejection on the RejectionApi given at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.RejectionEntity;

import android.databinding.ViewDataBinding;

import app.presenter.RejectionApi;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class RecruitAdapter extends RecyclerListAdapter<RejectionEntity> {

    private boolean editable;

    private RejectionApi listener;

    public RecruitAdapter(Context context, List<RejectionEntity> entities, RejectionApi listener) {
        super(context, entities);
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_recruit;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, RejectionEntity entity, int position) {
        binding.setVariable(98, entity);
        binding.executePendingBindings();

        final Button del = (Button) holder.findView(R.id.del_btn);
        TextView posType = (TextView) holder.findView(R.id.position_type_id);
        if (editable) {
            del.setVisibility(View.VISIBLE);
            posType.setVisibility(View.GONE);
        } else {
            posType.setVisibility(View.VISIBLE);
            del.setVisibility(View.GONE);
        }
        // Bound whatever the editable state, so the hidden button is ready when edit mode is
        // turned on and the list rebinds.
        bindDeleteClick(entity, del);
        // Looks up the same view as posType above.
        PositionAdapter.setTypeBackground((TextView) holder.findView(R.id.position_type_id), entity.getPositionType());
    }

    private void bindDeleteClick(final RejectionEntity entity, Button delete) {
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteRejection(entity.getJobSeekerId());
            }
        });
    }
}
