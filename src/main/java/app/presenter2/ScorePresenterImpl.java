/*
 * Handles score records, award exchanges and daily attendance between a ScoreExchangeCallback view
 * and a ScoreClient. The two list methods each request one page and route the reply by the
 * server's current page: page 1 goes to the list callback and any other page to the more-loaded
 * callback. insertScoreRecord stores today's date in preferences when it succeeds. checkUserSigned
 * reports to the view only on success. An exchange is first confirmed in a dialog and then sent by
 * exchangeScore, whose success posts the resulting record on the EventBus before the view is told.
 */
package app.presenter2;

import api.listener.ScoreExchangeCallback;
import app.presenter.ExchangeApi;
import app.api2.ScoreClient;
import app.net.ResponseCallback.ResponseListener;
import com.aw.citycommunity.entity.AttendanceActiveEntity;
import com.aw.citycommunity.entity.AttendanceEntity;
import com.aw.citycommunity.entity.ScoreExchangeEntity;
import com.aw.citycommunity.entity.ScoreExchangeListEntity;
import com.aw.citycommunity.entity.ScoreExchangeRecordEntity;
import com.aw.citycommunity.entity.param.ExchangeParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;
import app.util.ToastUtil;
import app.util2.DateUtil;
import ui.state.StateView;
import com.aw.citycommunity.util.AppDialogs;
import com.aw.citycommunity.util.PreferenceUtil;
import dialog.ConfirmDialog;
import action.DialogAction;

import java.util.Date;

import org.simple.eventbus.EventBus;

public class ScorePresenterImpl implements ExchangeApi {
    /**
     * Tag for EventBus subscribers. The posted object is the ScoreExchangeRecordEntity taken from
     * a successful exchange reply.
     */
    public static final String SCORE_EXCHANGE_EVENT_TAG = "ScorePresenterImpl_EXCHANGE";
    private StateView loadingView;
    private ScoreExchangeCallback scoreView;
    private ScoreClient scoreRepository;

    public ScorePresenterImpl(StateView loadingView, ScoreExchangeCallback scoreView) {
        this.loadingView = loadingView;
        this.scoreView = scoreView;
        scoreRepository = new ScoreClient();
    }

    @Override
    public void listAwardExchanges(String userId, int page, boolean isMore) {
        // clearState always runs first, and hideLoading follows only for a first load, so a
        // load-more call touches the state view once.
        loadingView.clearState();
        if (!isMore)
            loadingView.hideLoading();
        // Requests page records through the repository's listAwardRecords. page is sent as given,
        // but the routing below reads the page number back from the reply.
        scoreRepository.listAwardRecords(userId, page, new ResponseListener<ResponseEntity<PageEntity<ScoreExchangeRecordEntity>>>() {

            @Override
            public void onSuccess(ResponseEntity<PageEntity<ScoreExchangeRecordEntity>> entity) {
                loadingView.clearState();
                scoreView.onRequestStart();
                if (entity.getResult().getCurrent() == 1) {
                    scoreView.onExchangeRecordListLoaded(entity);
                } else {
                    scoreView.onExchangeRecordMoreLoaded(entity);
                }
            }


            // Unlike the rejection list, a failure here still calls onRequestStart, and it then
            // shows the server message in the state view.
            @Override
            public void onFailure(ResponseEntity<PageEntity<ScoreExchangeRecordEntity>> entity) {
                scoreView.onRequestStart();
                loadingView.showLoading(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                scoreView.onRequestStart();
            }
        });
    }

    @Override
    public void listAwardExchangesFiltered(String userId, int page, boolean isMore, final boolean
            showLoading) {
        loadingView.clearState();
        if (!isMore)
            loadingView.hideLoading();
        scoreRepository.listAwardExchanges(userId, page, new ResponseListener<ResponseEntity<ScoreExchangeListEntity>>() {

            @Override
            public void onSuccess(ResponseEntity<ScoreExchangeListEntity> entity) {
                loadingView.clearState();
                scoreView.onRequestStart();
                // The page number here sits one level deeper, in getAwardExchangePage(), than in
                // listAwardExchanges.
                if (entity.getResult().getAwardExchangePage().getCurrent() == 1) {
                    scoreView.onExchangeListLoaded(entity);
                } else {
                    scoreView.onExchangeListMoreLoaded(entity);
                }
            }

            @Override
            public void onFailure(ResponseEntity<ScoreExchangeListEntity> entity) {
                if (showLoading)
                    loadingView.showLoading(entity.getMessage());
                scoreView.onRequestStart();
            }

            // With showLoading false, a network error produces only the toast and onRequestStart,
            // and the state view is left as it was.
            @Override
            public void onError(Request response, Exception exception) {
                if (showLoading)
                    loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                scoreView.onRequestStart();
            }
        });
    }

    @Override
    public void getAwardExchange(String id) {
        loadingView.hideLoading();
        scoreRepository.getAwardExchange(id, new ResponseListener<ResponseEntity<ScoreExchangeEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<ScoreExchangeEntity> entity) {
                loadingView.clearState();
                scoreView.onExchangeItemLoaded(entity);
            }

            // A failure calls restoreView rather than showLoading, so the server message appears
            // only as a toast.
            @Override
            public void onFailure(ResponseEntity<ScoreExchangeEntity> entity) {
                loadingView.restoreView();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void insertScoreRecord(String userId) {
        scoreRepository.insertScoreRecord(userId, new ResponseListener<ResponseEntity<AttendanceEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<AttendanceEntity> entity) {
                // The current date, formatted by DateUtil, is stored under "attendance_date", which
                // Home reads as signed in today.
                PreferenceUtil.getInstance().putString("attendance_date", DateUtil.formatDate(new Date()), true);
                scoreView.onAttendanceLoaded(entity);
            }

            // "-1".equals also works when the code is null. Only the code "-1" switches the state
            // view to the custom state, and every failure toasts the message.
            @Override
            public void onFailure(ResponseEntity<AttendanceEntity> entity) {
                if ("-1".equals(entity.getCode()))
                    loadingView.showCustom();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void checkUserSigned(String userId) {
        // This attendance check makes no state-view calls, and a failure or an error is dropped
        // without any toast or callback.
        scoreRepository.checkUserSigned(userId, new ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                scoreView.onAttendanceResult(entity);
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
            }

            @Override
            public void onError(Request response, Exception exception) {
            }
        });
    }

    @Override
    public void signIn(String userId) {
        loadingView.hideLoading();
        scoreRepository.signIn(userId, new ResponseListener<ResponseEntity<AttendanceActiveEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<AttendanceActiveEntity> entity) {
                loadingView.clearState();
                scoreView.onAttendanceActiveLoaded(entity);
            }

            @Override
            public void onFailure(ResponseEntity<AttendanceActiveEntity> entity) {
                loadingView.restoreView();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onError(Request response, Exception exception) {
                loadingView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }

    @Override
    public void insertAwardRecord(final ExchangeParam param) {
        final ConfirmDialog dialog = AppDialogs.createAlertDialog(loadingView.getContext());
        dialog.setMessage("确定要兑换吗？");
        dialog.setActions(new DialogAction[]{new DialogAction() {
                              @Override
                              public void execute() {
                                  dialog.dismiss();
                              }
                          }

                , new DialogAction() {
                    @Override
                    public void execute() {
                        dialog.dismiss();
                        exchangeScore(param);
                    }
                }});
        dialog.show();
    }

    /**
     * Sends the confirmed exchange, bracketed by showContent before the request and hideAll in
     * every callback.
     */
    private void exchangeScore(ExchangeParam param) {
        loadingView.showContent();
        scoreRepository.insertAwardRecord(param, new ResponseListener<ResponseEntity<ScoreExchangeRecordEntity>>() {
            @Override
            public void onSuccess(ResponseEntity<ScoreExchangeRecordEntity> entity) {
                loadingView.hideAll();
                // The record is posted before onExchangeResult runs, so EventBus subscribers are
                // told before the view that started the exchange.
                EventBus.getDefault().post(entity.getResult(), SCORE_EXCHANGE_EVENT_TAG);
                scoreView.onExchangeResult(entity);
            }

            @Override
            public void onFailure(ResponseEntity<ScoreExchangeRecordEntity> entity) {
                loadingView.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            // On a transport error no EventBus post and no view callback happen; only hideAll and
            // the fixed toast run.
            @Override
            public void onError(Request response, Exception exception) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }
        });
    }
}
