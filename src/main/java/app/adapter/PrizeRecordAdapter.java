/*
 * Lists prize records and colours them by state. A record whose status is "2", or whose expiry
 * fails DateUtil.isNotBefore against now, has all five text fields drawn in text_disable; other
 * records get the normal colours. The static bindLotteryStatus picks the status image and writes
 * the status text into the view passed as statusTv, which bindItem passes as the expire-date
 * field.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PrizeRecordEntity;

import android.databinding.ViewDataBinding;

import app.util.ResourceUtil;
import app.util2.DateUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.Date;
import java.util.List;

public class PrizeRecordAdapter extends RecyclerListAdapter<PrizeRecordEntity> {

    public PrizeRecordAdapter(Context context, List<PrizeRecordEntity> entities) {
        super(context, entities);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_prize_record;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, PrizeRecordEntity entity, int position) {
        binding.setVariable(98, entity);
        binding.executePendingBindings();

        ImageView statusImg = (ImageView) holder.findView(R.id.lottery_status_img);
        TextView telephone = (TextView) holder.findView(R.id.telephone_tv);
        TextView verificationCode = (TextView) holder.findView(R.id.verification_code_tv);
        TextView score = (TextView) holder.findView(R.id.score_tv);
        TextView generateDate = (TextView) holder.findView(R.id.generate_date_tv);
        TextView expireDate = (TextView) holder.findView(R.id.expire_date_tv);


        // Because bindLotteryStatus writes into the expire-date view, that field shows the status
        // text rather than a plain date.
        bindLotteryStatus(entity.getStatus(), entity.getExpireTime(), statusImg, expireDate);
        boolean notBefore = DateUtil.isNotBefore(entity.getExpireTime(), new Date());
        // Example: status "1" with an expiry still ahead keeps the active colours, while status
        // "1" past expiry, or any status "2", turns grey.
        if ("2".equals(entity.getStatus()) || !notBefore) {
            //状态为2或者已过期
            telephone.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
            verificationCode.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
            score.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
            generateDate.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
            expireDate.setTextColor(ResourceUtil.getColor2(R.color.text_disable));
        } else {
            telephone.setTextColor(ResourceUtil.getColor2(R.color.partial_block));
            verificationCode.setTextColor(ResourceUtil.getColor2(R.color.partial_block));
            score.setTextColor(ResourceUtil.getColor2(R.color.partial_gray));
            generateDate.setTextColor(ResourceUtil.getColor2(R.color.partial_gray));
            expireDate.setTextColor(ResourceUtil.getColor2(R.color.colorPrimary));
        }
    }

    /**
     * Handles three cases. Status "2" shows lottery_ok and the expire_date string followed by the
     * formatted date. Otherwise, while isNotBefore(expireDate, now) holds, it shows
     * lottery_not_get and the time until expiry followed by 过期; if not, it shows
     * lottery_not_get_and_overdue with exist_overdue_date. A null status falls through to the date
     * checks.
     */
    public static void bindLotteryStatus(String status, Date expireDate, ImageView statusImg, TextView statusTv) {

        boolean notBefore = DateUtil.isNotBefore(expireDate, new Date());
        if ("2".equals(status)) {
            statusImg.setImageResource(R.mipmap.lottery_ok);
            statusTv.setText(ResourceUtil.getString2(R.string.expire_date) + DateUtil.formatDate(expireDate));
        } else {
            if (notBefore) {
                statusImg.setImageResource(R.mipmap.lottery_not_get);
                statusTv.setText(DateUtil.formatTimeFromNow(expireDate) + "过期");
            } else {
                statusImg.setImageResource(R.mipmap.lottery_not_get_and_overdue);
                statusTv.setText(R.string.exist_overdue_date);
            }

        }
    }


}
