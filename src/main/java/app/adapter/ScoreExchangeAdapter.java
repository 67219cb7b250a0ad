/*
 * Shows exchangeable awards with an icon, a name, a points cost and an exchange button. The button
 * compares the user's points, set through setScore, with the award's cost. It then either sends an
 * exchange record built from the award and the logged-in user to the presenter or shows a shortage
 * toast. When the presenter answers through exchangeCallback, a dialog shows the returned
 * telephone and security code.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.ExchangeDialog;
import com.aw.citycommunity.entity.ScoreExchangeEntity;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.aw.citycommunity.entity.param.ExchangeParam;
import com.aw.citycommunity.util.ImageLoader;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;

import app.presenter.ExchangeApi;
import app.presenter2.ScorePresenterImpl;
import app.util.ResourceUtil;
import app.util.ToastUtil;
import callback.ScoreExchangeCallback;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

public class ScoreExchangeAdapter extends RecyclerListAdapter<ScoreExchangeEntity> {
    /**
     * The user's current points, 0 until setScore is called, so until then every award that costs
     * more than 0 is refused.
     */
    private int score;
    private ExchangeApi presenter;

    public ScoreExchangeAdapter(StateView stateView, List<ScoreExchangeEntity> items) {
        super(stateView.getContext(), items);
        // exchangeCallback is a field initializer, so it exists before it is handed to the
        // presenter here.
        presenter = new ScorePresenterImpl(stateView, exchangeCallback);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_score_exchange;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding,
                         ScoreExchangeEntity item, int position) {
        ImageView img = (ImageView) holder.findView(R.id.img);
        ImageLoader.loadImage200(getContext(), img, item.getAwardIcon());
        holder.setText4(R.id.name_tv, item.getSimpleName());
        TextView scoreTv = (TextView) holder.findView(R.id.score_tv);
        // The cost is shown as digits followed by "积分", with the digits styled by formatScoreText.
        scoreTv.setText(formatScoreText(String.valueOf(item.getScore())));
        Button exchangeBtn = (Button) holder.findView(R.id.exchange_btn);
        bindExchangeButton(exchangeBtn, item);
    }


    /**
     * Read when the button is tapped, not when the row is bound, so a new value applies to all
     * rows without rebinding.
     */
    public void setScore(int score) {
        this.score = score;
    }

    private void bindExchangeButton(final Button exchangeBtn, final ScoreExchangeEntity entity) {
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exchange is allowed when points equal the cost; e.g. 100 points against a cost
                // of 120 shows "当前积分不足" and sends nothing.
                if (score >= entity.getScore()) {
                    ExchangeParam param = new ExchangeParam();
                    param.awardExchangeId = entity.getAwardExchangeId();
                    param.awardIcon = entity.getAwardIcon();
                    param.awardName = entity.getSimpleName();
                    // Telephone and user id come from the logged-in user held by ChatApplication.
                    param.telephone = ChatApplication.getInstance().getUser().getTelephone();
                    param.userId = ChatApplication.getInstance().getUser().getUserId();
                    param.score = entity.getScore();
                    presenter.insertAwardRecord(param);
                } else {
                    ToastUtil.showToast("当前积分不足");
                }
            }
        });
    }

    api.listener.ScoreExchangeCallback exchangeCallback = new ScoreExchangeCallback() {
        @Override
        public void onExchangeResult(ResponseEntity<ScoreExchangeRecordEntity> obj) {
            // The result dialog is built from obj.getResult(), and setWidthRatio(0.8f) sizes it
            // before it is shown.
            super.onExchangeResult(obj);
            ExchangeDialog exchangeDialog = new ExchangeDialog(getContext(),
                    obj.getResult().getTelephone(),
                    obj.getResult().getSecurityCode());
            exchangeDialog.setWidthRatio(0.8f);
            exchangeDialog.show();
        }
    };

    /**
     * Only the digits are styled, e.g. "150" gives "150积分" where the three digits are colorPrimary
     * at 16dp and "积分" keeps the default style.
     */
    private Spannable formatScoreText(String score) {
        Spannable span = new SpannableString(score + "积分");
        span.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.colorPrimary)), 0, score.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int large = DensityUtil2.dpToPx(getContext(), 16.0F);
        span.setSpan(new AbsoluteSizeSpan(large), 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


}
