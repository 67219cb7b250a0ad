/*
 * Shop presenter: each method sends one request through a ShoppingApi and reports to a StateView
 * for screen state and a GoodsCallback for data. The specification and detail loads always call
 * view.hideLoading() first, toast both errors and failures, and never call onRequestStart. The
 * list loads let isHidden skip that first call, call goodsView.onRequestStart() in every callback,
 * and split paged results by the returned page number. removeGoods reuses the goods-list request
 * to collect product names for onKeywordsLoaded and does not touch the view.
 */
package app.presenter2;

import app.api2.ShoppingApi;
import com.aw.citycommunity.entity.GoodsDetailEntity;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.SpecificationEntity;
import com.aw.citycommunity.entity.param.GoodsListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;
import api.listener.GoodsCallback;
import app.net.ResponseCallback;
import app.presenter.GoodsApi;
import ui.state.StateView;
import app.util.Logger;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：商品逻辑
 */
public class GoodsPresenter implements GoodsApi {

    /**
     * Always a ShoppingApi, created in the constructor. view and goodsView are used in the
     * callbacks without null checks, so both must be set.
     */
    private ShoppingApi model;

    private StateView view;
    private GoodsCallback goodsView;

    public GoodsPresenter(StateView view, GoodsCallback goodsView) {
        this.view = view;
        this.goodsView = goodsView;
        this.model = new ShoppingApi();
    }

    @Override
    public void getGoods(String itemCode) {
        // hideLoading runs unconditionally here because these single-item loads take no isHidden
        // flag.
        view.hideLoading();
        model.getShoppingSpecifications(itemCode, new ResponseCallback.ResponseListener<ResponseEntity<List<SpecificationEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                // An error shows the custom state and a failure calls restoreView; both toast, and
                // neither calls goodsView.
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<List<SpecificationEntity>> response) {
                view.restoreView();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<List<SpecificationEntity>> response) {
                view.clearState();
                goodsView.onSpecificationsLoaded(response);
            }
        });
    }

    @Override
    public void updateGoods(String itemCode, String userId) {
        view.hideLoading();
        model.getGoodsDetail(itemCode, userId, new ResponseCallback.ResponseListener<ResponseEntity<GoodsDetailEntity>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<GoodsDetailEntity> response) {
                view.restoreView();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<GoodsDetailEntity> response) {
                // Success calls hideAll before clearState, unlike getGoods, which only clears the
                // state.
                view.hideAll();
                view.clearState();
                goodsView.onGoodsDetailLoaded(response);
            }
        });
    }

    @Override
    public void listGoods(GoodsListParam param, boolean isHidden) {
        // isHidden only gates this call; the callbacks change the view state either way.
        if (!isHidden) view.hideLoading();
        model.getGoodsList(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<GoodsEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                goodsView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<GoodsEntity>> response) {
                goodsView.onRequestStart();
                // A failure shows the server message through showLoading, whatever its code.
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<GoodsEntity>> response) {
                view.clearState();
                goodsView.onRequestStart();
                // Example: a result with current 1 goes to onGoodsListLoaded; current 2 goes to
                // onGoodsMoreLoaded.
                if (response.getResult().getCurrent() == 1) {
                    goodsView.onGoodsListLoaded(response);
                } else {
                    goodsView.onGoodsMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void listGoodsPage(String userId, int page, boolean isHidden) {
        if (!isHidden) view.hideLoading();
        // Same handling as listGoods for one user's page by number, but results go to the search
        // callbacks.
        model.getUserGoodsPage(userId, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<GoodsEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                goodsView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<GoodsEntity>> response) {
                goodsView.onRequestStart();
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<GoodsEntity>> response) {
                view.clearState();
                goodsView.onRequestStart();
                if (response.getResult().getCurrent() == 1) {
                    goodsView.onSearchListLoaded(response);
                } else {
                    goodsView.onSearchMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void setGoodsEnabled(boolean isHidden) {
        if (!isHidden) view.hideLoading();
        // Unpaged, so the whole list goes to onGoodsRecommendLoaded with no page split.
        model.getAllGoods(new ResponseCallback.ResponseListener<ResponseEntity<List<GoodsEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                goodsView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<List<GoodsEntity>> response) {
                goodsView.onRequestStart();
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<List<GoodsEntity>> response) {
                view.clearState();
                goodsView.onRequestStart();
                goodsView.onGoodsRecommendLoaded(response);
            }
        });
    }

    @Override
    public void removeGoods(String keywords) {
        // A fresh param with only name set, so every other field keeps whatever default
        // GoodsListParam gives it.
        GoodsListParam param = new GoodsListParam();
        param.name = keywords;
        model.getGoodsList(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<GoodsEntity>>>() {

            // No view change or toast: errors and failures are only logged, and goodsView is
            // called only on success.
            @Override
            public void onError(Request request, Exception e) {
                Logger.logInfo("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<GoodsEntity>> response) {
                Logger.logInfo(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<GoodsEntity>> response) {
                List<String> list = new ArrayList<>();
                // Names are collected in record order. An empty record list gives an empty list,
                // which is still passed to onKeywordsLoaded.
                for (GoodsEntity entity : response.getResult().getRecords()) {
                    list.add(entity.getName());
                }
                goodsView.onKeywordsLoaded(list);
            }
        });
    }
}
