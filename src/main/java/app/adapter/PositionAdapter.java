/*
 * Lists job positions through data binding. In editable mode each row shows a delete button and
 * hides the type label; otherwise the label shows and the button hides. A delete tap hands the
 * position id to the PositionPresenter given at construction. Two static helpers map the type
 * codes 1, 2 and 3 to a background drawable and to an entry of the position_type string array, and
 * RecruitAdapter reuses the background helper.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PositionEntity;

import android.databinding.ViewDataBinding;

import app.presenter.PositionPresenter;
import app.util.ResourceUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class PositionAdapter extends RecyclerListAdapter<PositionEntity> {

    private boolean editable;

    private PositionPresenter listener;

    public PositionAdapter(Context context, List<PositionEntity> entities, PositionPresenter listener) {
        super(context, entities);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_position;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, final PositionEntity entity, int position) {
        binding.setVariable(98, entity);
        binding.executePendingBindings();

        Button del = (Button) holder.findView(R.id.del_btn);
        TextView posType = (TextView) holder.findView(R.id.position_type_id);
        if (editable) {
            del.setVisibility(View.VISIBLE);
            posType.setVisibility(View.GONE);
        } else {
            posType.setVisibility(View.VISIBLE);
            del.setVisibility(View.GONE);
        }
        // The listener is bound even while the button is hidden, so turning editable on needs only
        // a rebind.
        bindDeleteClick(entity, del);
        setTypeBackground(posType, entity.getPositionType());
    }

    /**
     * 绑定删除职位事件
     */
    private void bindDeleteClick(final PositionEntity entity, Button delete){
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.loadPosition(entity.getPositionId());
            }
        });
    }

    /**
     * 设置不同职位类型的背景
     */
    public static void setTypeBackground(TextView textView, String type){
        if("1".equals(type)){
            textView.setBackgroundResource(R.drawable.theme_shape);
        }else if("2".equals(type)){
            textView.setBackgroundResource(R.drawable.blue_shape);
        }else if("3".equals(type)){
            textView.setBackgroundResource(R.drawable.purple_shape);
        }else{
            // Any other code, null included, clears the background, so a recycled label does not
            // keep a previous row's shape.
            textView.setBackgroundDrawable(null);
        }
    }

    /**
     * Type "1" returns types[0], "2" returns types[1] and "3" returns types[2]; anything else,
     * null included, returns an empty string. The position_type array needs at least three
     * entries.
     */
    public static String getPositionTypeName(String type){
        final String[] types = ResourceUtil.getResources2().getStringArray(R.array.position_type);
        if("1".equals(type)){
            return types[0];
        }else if("2".equals(type)){
            return types[1];
        }else if("3".equals(type)){
            return types[2];
        }else{
            return "";
        }
    }
}
