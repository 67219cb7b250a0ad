/*
 * Presenter for the prize feature: it loads the prize list, paged prize records and one record's
 * detail, shares for points, draws a lottery and sends a prizeIndex request. It implements the
 * generic PagedPresenter, so the interface methods take prize meanings: loadPage lists records,
 * loadDetail fetches a record, saveItem calls sharePoints, removeItem draws the lottery and
 * submitItem calls prizeIndex. Each method sends one PrizeApi request and handles the outcome
 * through the StateView and PrizeCallback given to the constructor. A successful draw also stores
 * today's formatted date under a preference key and posts the draw result on EventBus.
 */
package app.presenter2;

import com.aw.citycommunity.entity.PrizeEntity;
import com.aw.citycommunity.entity.PrizeLotteryEntity;
import com.aw.citycommunity.entity.PrizeRecordEntity;
import com.aw.citycommunity.util.PreferenceUtil;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;

import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.api2.PrizeApi;
import api.listener.PrizeCallback;
import app.net.ResponseCallback;
import app.presenter.PagedPresenter;
import ui.state.StateView;
import app.util2.DateUtil;
import app.util.ToastUtil;

public class PrizePresenterImpl implements PagedPresenter {
    /**
     * Tag under which removeItem posts a successful draw's PrizeLotteryEntity; subscribers must
     * register with this exact string.
     */
    public static final String PRIZE_LOTTERY_TAG = "PrizePresenterImpl_prize_lottery";

    private PrizeApi prizeModel;
    private StateView baseView;
    private PrizeCallback prizeView;

    public PrizePresenterImpl(StateView baseView, PrizeCallback prizeView) {
        this.baseView = baseView;
        this.prizeView = prizeView;
        this.prizeModel = new PrizeApi();
    }

    @Override
    public void refresh() {
        baseView.hideLoading();
        // The prize list is fetched unpaged, as a plain List, so refresh takes no page or
        // parameters.
        prizeModel.prizeList(new ResponseCallback.ResponseListener<ResponseEntity<List<PrizeEntity>>>() {
            @Override
            public void onSuccess(ResponseEntity<List<PrizeEntity>> result) {
                baseView.clearState();
                prizeView.onPrizeListLoaded(result);
            }

            @Override
            public void onFailure(ResponseEntity<List<PrizeEntity>> result) {
                ToastUtil.showToast(result.getMessage());
                // On failure the server message is shown twice: as a toast and in the state view
                // through showLoading.
                baseView.showLoading(result.getMessage());
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络忙，请稍后重试");
                baseView.showCustom();
            }
        });
    }

    @Override
    public void loadPage(String params, int page, boolean isFirstLoad) {
        // clearState runs first on every call; hideLoading follows only for pages after the first.
        baseView.clearState();
        if (!isFirstLoad) {
            baseView.hideLoading();
        }
        prizeModel.prizeRecordList(params, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<PrizeRecordEntity>>>() {
            @Override
            public void onSuccess(ResponseEntity<PageEntity<PrizeRecordEntity>> result) {
                baseView.clearState();
                prizeView.onRequestStart();
                // Page 1 replaces the record list and any other page is appended; for example,
                // current == 2 goes to onPrizeRecordMoreLoaded. getResult() must be non-null.
                if (result.getResult().getCurrent() == 1) {
                    prizeView.onPrizeRecordListLoaded(result);
                } else {
                    prizeView.onPrizeRecordMoreLoaded(result);
                }
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<PrizeRecordEntity>> result) {
                // onRequestStart is called on every outcome of this request, failure included,
                // unlike the position list's failure path.
                prizeView.onRequestStart();
                baseView.showLoading(result.getMessage());
            }

            @Override
            public void onError(Request request, Exception e) {
                baseView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                prizeView.onRequestStart();
            }
        });
    }

    @Override
    public void loadDetail(String params) {
        baseView.hideLoading();
        prizeModel.prizeRecordDetail(params, new ResponseCallback.ResponseListener<ResponseEntity<PrizeRecordEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<PrizeRecordEntity> result) {
                baseView.clearState();
                prizeView.onPrizeRecordDetailLoaded(result);
            }

            @Override
            public void onFailure(ResponseEntity<PrizeRecordEntity> result) {
                // A failed detail request calls restoreView rather than switching to the error
                // state; only a network error shows the custom state.
                baseView.restoreView();
                ToastUtil.showToast(result.getMessage());
            }

            @Override
            public void onError(Request request, Exception e) {
                baseView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void saveItem(String params, String data) {
        // No StateView calls are made for sharing; a server-side failure is silent, and only
        // success or a network error produces a toast.
        prizeModel.sharePoints(params, data, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onSuccess(ResponseEntity<String> result) {
                // The result string is inserted into the fixed text; for example, "10" gives
                // "分享成功，成功+10积分".
                ToastUtil.showToast("分享成功，成功+" + result.getResult() + "积分");
            }

            @Override
            public void onFailure(ResponseEntity<String> result) {

            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void removeItem(String data) {
        prizeModel.drawLottery(data, new ResponseCallback.ResponseListener<ResponseEntity<PrizeLotteryEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<PrizeLotteryEntity> result) {
                prizeView.onPrizeLotteryResult(result);
                // The date of this successful draw, formatted by DateUtil.formatDate, is saved
                // under "prize_date"; a failed draw leaves the stored value unchanged.
                PreferenceUtil.getInstance().putString("prize_date", DateUtil.formatDate(new Date()), true);
                // The posted object is the unwrapped PrizeLotteryEntity, not the ResponseEntity
                // that wraps it.
                EventBus.getDefault().post(result.getResult(), PRIZE_LOTTERY_TAG);
            }

            @Override
            public void onFailure(ResponseEntity<PrizeLotteryEntity> result) {
                ToastUtil.showToast(result.getMessage());
                // A failed draw still hands its response to the view through
                // onPrizeLotteryDetailLoaded, after the message toast.
                prizeView.onPrizeLotteryDetailLoaded(result);
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void submitItem(String data) {
        // Only success reaches the view; both failure and network error are ignored with no toast
        // or state change.
        prizeModel.prizeIndex(data, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onSuccess(ResponseEntity<String> result) {
                prizeView.onPrizeExtraResult(result);
            }

            @Override
            public void onFailure(ResponseEntity<String> result) {

            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }
}
