/*
 * Lists past award exchanges, choosing a status image, an expiry text and text colours for each
 * record. The record's status and the result of DateUtil.isNotBefore on its expire time against
 * the current time select one of three states. All texts are dimmed for status "2" or when that
 * result is false, and shown in normal colours otherwise.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;

import app.util.ResourceUtil;
import app.util2.DateUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.Date;
import java.util.List;

public class ScoreExchangeRecordAdapter extends RecyclerListAdapter<ScoreExchangeRecordEntity> {

    public ScoreExchangeRecordAdapter(Context context, List<ScoreExchangeRecordEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_score_exchange_record;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, ScoreExchangeRecordEntity item, int position) {
        // Variable 98 receives the record, and executePendingBindings applies it at once, so the
        // images and colours set below come after the bound values.
        binding.setVariable(98, item);
        binding.executePendingBindings();
        ImageView statusImg = (ImageView) holder.findView(R.id.lottery_status_img);
        // The flag is computed once per bind against the current time, so a row changes state only
        // when it is bound again.
        boolean expired = DateUtil.isNotBefore(item.getExpireTime(), new Date());

        TextView tel = (TextView) holder.findView(R.id.telephone_tv);
        TextView code = (TextView) holder.findView(R.id.verification_code_tv);
        TextView scoreTv = (TextView) holder.findView(R.id.score_tv);
        TextView generateTv = (TextView) holder.findView(R.id.generate_date_tv);
        TextView expireTv = (TextView) holder.findView(R.id.expire_date_tv);
        // Status "2" takes the lottery_ok image and the expire_date prefix whatever the date check
        // gives; other statuses are split by the isNotBefore result.
        if ("2".equals(item.getStatus())) {
            statusImg.setImageResource(R.mipmap.lottery_ok);
            expireTv.setText(getContext().getResources().getString(R.string.expire_date) + DateUtil.formatDate(item.getExpireTime()));
        } else {
            if (expired) {
                statusImg.setImageResource(R.mipmap.lottery_not_get);
                expireTv.setText(getContext().getResources().getString(R.string.overdue_date) + DateUtil.formatDate(item.getExpireTime()));
            } else {
                statusImg.setImageResource(R.mipmap.lottery_not_get_and_overdue);
                expireTv.setText(R.string.exist_overdue_date);
            }
        }
        // The colour choice reuses the same two conditions: status "2" or a false isNotBefore
        // result dims all five texts; any other row gets partial_block, partial_gray and
        // colorPrimary.
        if ("2".equals(item.getStatus()) || !expired) {
            tel.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
            code.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
            scoreTv.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
            generateTv.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
            expireTv.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
        } else {
            tel.setTextColor(ResourceUtil.getColor2(R.color.partial_block));
            code.setTextColor(ResourceUtil.getColor2(R.color.partial_block));
            scoreTv.setTextColor(ResourceUtil.getColor2(R.color.partial_gray));
            generateTv.setTextColor(ResourceUtil.getColor2(R.color.partial_gray));
            expireTv.setTextColor(ResourceUtil.getColor2(R.color.colorPrimary));
        }


    }



}
