/*
 * Draws refund progress steps as a timeline. The first row gets a large point and red message
 * text; later rows get a smaller grey point and grey text.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CheckProgressEntity;

import android.databinding.ViewDataBinding;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class RefundProgressAdapter extends RecyclerListAdapter<CheckProgressEntity> {

    public RefundProgressAdapter(Context context, List<CheckProgressEntity> entities) {
        super(context, entities);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_refund_detail;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, CheckProgressEntity entity, int position) {
        binding.setVariable(21, entity);
        binding.executePendingBindings();

        ImageView refundImg = (ImageView) holder.findView(R.id.list_item_refund_detail_img);
        TextView message = (TextView) holder.findView(R.id.list_item_refund_detail_msg_tv);

        // The cast requires the image's parent in list_item_refund_detail to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refundImg.getLayoutParams();

        // Position 0 is the highlighted step. Both branches set size, image and colour, so a
        // recycled row never keeps the other row's style.
        if (position == 0) {
            refundImg.setImageResource(R.mipmap.refund_point);

            // LayoutParams sizes are raw pixels: 40 by 40 for the first point and 20 by 20 for the
            // rest, so the size on screen varies with screen density.
            layoutParams.width = 40;
            layoutParams.height = 40;
            refundImg.setLayoutParams(layoutParams);
            refundImg.setImageResource(R.mipmap.refund_point);

            message.setTextColor(Color.parseColor("#E3424C"));
        } else {
            refundImg.setImageResource(R.mipmap.refund_gray_point);

            layoutParams.width = 20;
            layoutParams.height = 20;
            refundImg.setLayoutParams(layoutParams);

            refundImg.setImageResource(R.mipmap.refund_gray_point);

            message.setTextColor(getContext().getResources().getColor(R.color.gray_text));
        }
    }
}
