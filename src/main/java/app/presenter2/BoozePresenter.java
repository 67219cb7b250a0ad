/*
 * Sends booze list, search and detail requests to a BanquetApi model and routes each reply through
 * a StateView and a BoozeCallback. The list and search methods share one shape: hide loading on a
 * first load only, then on any reply call onRequestStart, and on success pick the replace or
 * append callback from the page number the server returns. The detail method resets the view and
 * hands the entity to onBoozeDetailLoaded.
 */
package app.presenter2;

import app.api.BoozeApi;
import app.net.ResponseCallback;
import app.presenter.BoozeListPresenter;
import app.api2.BanquetApi;
import app.util.ToastUtil;
import api.listener.BoozeCallback;
import com.aw.citycommunity.entity.BoozeDetailEntity;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.entity.param.BoozeListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;
import ui.state.StateView;

public class BoozePresenter implements BoozeListPresenter {
    private BoozeApi boozeModel;
    private BoozeCallback boozeCallback;
    private StateView boozeView;

    public BoozePresenter(StateView stateView, BoozeCallback callback) {
        boozeCallback = callback;
        boozeView = stateView;
        boozeModel = new BanquetApi();
    }

    /**
     * There is no page argument, so the page requested is carried inside param; loadMore only
     * decides whether hideLoading runs first.
     */
    @Override
    public void loadBoozeList(BoozeListParam param, boolean loadMore) {
        if (!loadMore) {
            boozeView.hideLoading();
        }
        boozeModel.listBooze(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BoozeEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                // Unlike the balance presenter, onError here still calls onRequestStart, after
                // showing the custom view and a fixed toast.
                boozeView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                boozeCallback.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<BoozeEntity>> entity) {
                boozeCallback.onRequestStart();
                boozeView.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<BoozeEntity>> entity) {
                boozeView.clearState();
                boozeCallback.onRequestStart();
                // Example: current 1 replaces the list via onBoozeListLoaded; current 2 appends
                // via onBoozeMoreLoaded.
                if (entity.getResult().getCurrent() == 1) {
                    boozeCallback.onBoozeListLoaded(entity);
                } else {
                    boozeCallback.onBoozeMoreLoaded(entity);
                }
            }
        });
    }

    /**
     * Same handling and the same two list callbacks as loadBoozeList, but the request goes to
     * searchBooze, so a callback cannot tell which of the two replied.
     */
    @Override
    public void searchBooze(BoozeListParam param, boolean loadMore) {
        if (!loadMore) {
            boozeView.hideLoading();
        }
        boozeModel.searchBooze(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BoozeEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                boozeView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                boozeCallback.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<BoozeEntity>> entity) {
                boozeCallback.onRequestStart();
                boozeView.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<BoozeEntity>> entity) {
                boozeView.clearState();
                boozeCallback.onRequestStart();
                if (entity.getResult().getCurrent() == 1) {
                    boozeCallback.onBoozeListLoaded(entity);
                } else {
                    boozeCallback.onBoozeMoreLoaded(entity);
                }
            }
        });
    }

    /**
     * Loads one item by boozeId and shopId without paging and never calls onRequestStart. On
     * success, hideAll and then clearState run before onBoozeDetailLoaded.
     */
    @Override
    public void loadBoozeDetail(String boozeId, String shopId) {
        boozeView.hideLoading();
        boozeModel.getBoozeDetail(boozeId, shopId, new ResponseCallback.ResponseListener<ResponseEntity<BoozeDetailEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                boozeView.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<BoozeDetailEntity> entity) {
                boozeView.restoreView();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<BoozeDetailEntity> entity) {
                boozeView.hideAll();
                boozeView.clearState();
                boozeCallback.onBoozeDetailLoaded(entity);
            }
        });
    }
}
