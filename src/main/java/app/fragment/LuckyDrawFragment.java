/*
 * Runs a daily prize wheel. The prize list is fetched on lazy load and handed to LuckyPanView as
 * three parallel lists. The draw button opens an ad dialog, and dismissing that dialog sends the
 * draw request. When the result arrives, its award id is matched against the prize list to pick
 * the winning sector, and the wheel's finish listener shows a dialog built from that sector's
 * image and the result's name and type. On resume, a stored prize_date decides whether the button
 * is enabled.
 */
package app.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.AdDialog;
import com.aw.citycommunity.dialog.PrizeDialog;
import com.aw.citycommunity.entity.PrizeEntity;
import com.aw.citycommunity.entity.PrizeLotteryEntity;
import com.aw.citycommunity.ui.activity.PrizeRecordActivity;
import com.aw.citycommunity.util.PreferenceUtil;
import com.aw.citycommunity.widget.LuckyPanView;
import com.zenriren.bean.ResponseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.base.BaseRefreshFragment;
import callback.PrizeCallback;
import callback.PrizeCallback;
import app.util2.DateUtil;
import app.util.ActivityNavigator;
import app.presenter.PagedPresenter;
import app.presenter2.PrizePresenterImpl;

public class LuckyDrawFragment extends BaseRefreshFragment {

    private LuckyPanView luckyPanView;
    private PagedPresenter lotteryPresenter;
    private PrizeLotteryEntity lotteryResult;
    /**
     * Set by onPrizeLotteryResult and read when the wheel finishes. If no prize matches the award
     * id, winningIndex keeps its last value, which is 0 at first.
     */
    private int winningIndex;
    /**
     * Kept in the same order as the wheel's sectors, because setPrizes receives lists built from
     * it in that order.
     */
    private List<PrizeEntity> prizes;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lucky_draw, null);
    }

    /**
     * The button is disabled only for a logged-in user whose stored prize_date equals today's
     * formatted date; when logged out it stays enabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 更新抽奖按钮状态
        if (ChatApplication.getInstance().isLoggedIn()) {
            String date = PreferenceUtil.getInstance().getString("prize_date");
            if (DateUtil.formatDate(new Date()).equals(date)) {
                updateButtonState(false);
            } else {
                updateButtonState(true);
            }
        } else {
            updateButtonState(true);
        }
    }

    private void updateButtonState(boolean isEnable) {
        if (isEnable) {
            luckyPanView.setBtnEnable(true);
        } else {
            luckyPanView.setBtnEnable(false);
        }
    }

    @Override
    protected void initViews() {
        lotteryPresenter = new PrizePresenterImpl(this, prizeCallback);
        luckyPanView = (LuckyPanView) findView(R.id.id_luckypan);
        luckyPanView.setPrizeBtnOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdDialog adDialog = new AdDialog(getContext());
                adDialog.setWidthRatio(0.9F);
                adDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The draw request goes out only when the ad dialog is dismissed, however
                        // it is closed. The user id is read at that moment, so a logged-in user is
                        // needed.
                        lotteryPresenter.removeItem(ChatApplication.getInstance().getUser().getUserId());
                    }
                });
                adDialog.show();
            }
        });
        luckyPanView.setMyPrizeOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(getContext(), PrizeRecordActivity.class);
            }
        });

        luckyPanView.setLuckyPanListener(new LuckyPanView.OnLuckyFinishListener() {
            @Override
            public void onFinished() {
                PrizeDialog prizeDialog = new PrizeDialog(getActivity());
                // Depends on prizes and lotteryResult having been set by the callbacks below.
                prizeDialog.setPrizeInfo(prizes.get(winningIndex).getImage(), lotteryResult.getName(), lotteryResult.getType());
                prizeDialog.show();
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData(false);
    }

    @Override
    protected void loadData(boolean flag) {
        // The flag is ignored; every load refreshes the prize list.
        lotteryPresenter.refresh();
    }

    PrizeCallback prizeCallback = new PrizeCallback() {
        @Override
        public void onPrizeListLoaded(ResponseEntity<List<PrizeEntity>> entity) {
            super.onPrizeListLoaded(entity);
            prizes = entity.getResult();
            List<String> images = new ArrayList<>();
            List<String> colours = new ArrayList<>();
            List<String> imageNames = new ArrayList<>();
            // Builds parallel lists, so index i in each list describes prize i.
            for(PrizeEntity t:entity.getResult()){
                images.add(t.getImage());
                colours.add(t.getColour());
                imageNames.add(t.getImageName());
            }
            luckyPanView.setPrizes(images, colours, imageNames);
        }

        @Override
        public void onPrizeLotteryDetailLoaded(ResponseEntity<PrizeLotteryEntity> entity) {
            // Any detail reply disables the draw button, whatever it contains.
            luckyPanView.setBtnEnable(false);
        }

        @Override
        public void onPrizeLotteryResult(ResponseEntity<PrizeLotteryEntity> entity) {
            lotteryResult = entity.getResult();
            // Linear search for the prize whose award id equals the result id; the first match
            // wins.
            for(int x = 0; x < prizes.size(); x++){
                if(prizes.get(x).getAwardId().equals(entity.getResult().getId())){
                    winningIndex = x;
                    break;
                }
            }
            // Skipped when the wheel is already spinning.
            if (!luckyPanView.isSpinning()) {
                luckyPanView.spinToSector(winningIndex);
            }
            // Waits 3 seconds off the main thread, then posts back to the view's UI thread. The
            // finally block posts even if the sleep is interrupted, and startSpin runs only if the
            // wheel is not decelerating at that moment.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        luckyPanView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!luckyPanView.isDecelerating()) {
                                    luckyPanView.startSpin();
                                }
                            }
                        });
                    }
                }
            }.start();
        }
    };
}
