/*
 * Handles the second-hand goods screens: publishing a listing, paging the goods list, loading one
 * item's detail, deleting and updating. Each public method calls one method on an
 * app.api2.SecondGoodsApi model. The callback then sets the StateView's display state, shows
 * toasts for errors, and passes results to the SecondGoodsCallback. Publishing first runs
 * validate. It then either saves at once or chains an ImageUploadPresenter upload into
 * sendPublish, and it posts the entity on EventBus under addTag when the save succeeds.
 */
package app.presenter2;

import android.text.TextUtils;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.entity.param.SecondGoodsListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import java.util.List;

import org.simple.eventbus.EventBus;

import api.callback.ImageCallback;
import api.listener.SecondGoodsCallback;
import app.net.ResponseCallback;
import app.presenter.SecondGoodsApi;
import ui.state.StateView;
import app.util.ToastUtil;

/**
 * 闲置物品
 */
public class SecondGoodsPresenterImpl implements SecondGoodsApi {


    private StateView view;
    private app.api.SecondGoodsApi model;
    private SecondGoodsCallback listView;
    /**
     * EventBus tag for a goods entity that has just been published; subscribers must register with
     * exactly this string.
     */
    public static final String addTag = "SecondGoodsPresenterImpl_add";

    public SecondGoodsPresenterImpl(StateView view, SecondGoodsCallback listView) {
        this.view = view;
        this.listView = listView;
        model = new app.api2.SecondGoodsApi();
    }

    /**
     * 发布二手物品
     *
     * @param goods  物品实体
     * @param images 图片路径
     */
    @Override
    public void createGoodsWithImages(final SecondGoodsEntity goods, List<String> images) {
        // validate has already shown a toast for the first blank field, so an invalid entity
        // returns here without sending any request.
        if (validate(goods) == true) {
            if (images == null || images.isEmpty()) {
                sendPublish(goods); // 无图片直接发布
            } else {
                // The upload callback stores the returned image entities on the goods entity and
                // only then calls sendPublish. The saved record therefore carries the server's
                // image data, not the local paths. sendPublish runs only from onImagesLoaded.
                ImageUploadPresenter uploadPresenter = new ImageUploadPresenter(view, new ImageCallback() {
                    @Override
                    public void onImagesLoaded(ResponseEntity<List<ImageEntity>> entity) {
                        goods.setSecondGoodImg(entity.getResult());
                        sendPublish(goods);
                    }
                });
                // The trailing 1 is passed to the upload presenter unchanged; UserPresenterImpl
                // passes 2 for its avatar upload.
                uploadPresenter.uploadImages(view.getContext(), images, 1);
            }
        }
    }

    /**
     * Saves the entity. On success it posts the same goods object under addTag before toasting and
     * passing the response to the callback.
     */
    private void sendPublish(final SecondGoodsEntity goods) {
        model.saveSecondGoods(goods, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                view.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                view.hideAll();
                EventBus.getDefault().post(goods, addTag);
                // A non-empty result is put into the success toast as a points amount; for
                // example, result "5" gives a toast ending in +5 points. An empty or null result
                // shows the server message instead.
                if (TextUtils.isEmpty(entity.getResult()) == false) {
                    ToastUtil.showToast("发布成功+" + entity.getResult() + "积分");
                } else {
                    ToastUtil.showToast(entity.getMessage());
                }
                // The publish result reaches the screen through onDeleteResult.
                listView.onDeleteResult(entity);
            }
        });
    }

    /**
     * Checks eight required fields in a fixed order and stops at the first blank one, showing that
     * field's message. For example, an entity with a user name but a blank telephone shows the
     * phone message and returns false without checking the catalog id or any later field. It
     * returns true only when all eight are non-blank.
     */
    private boolean validate(SecondGoodsEntity entity) {
        boolean isValid = false;
        if (StringUtil.isBlank(entity.getUserName())) {
            ToastUtil.showToast(R.string.user_name_validatin);
        } else if (StringUtil.isBlank(entity.getTelephone())) {
            ToastUtil.showToast(R.string.publish_house_validation_phone);
        } else if (StringUtil.isBlank(entity.getGoodCatalogId())) {
            ToastUtil.showToast(R.string.second_goods_goods_catalog_validation);
        } else if (StringUtil.isBlank(entity.getGoodName())) {
            ToastUtil.showToast(R.string.second_goods_name_validation);
        } else if (StringUtil.isBlank(entity.getDamage())) {
            ToastUtil.showToast(R.string.second_goods_damage);
        } else if (StringUtil.isBlank(entity.getQuantity())) {
            ToastUtil.showToast(R.string.second_goods_quantity);
        } else if (StringUtil.isBlank(entity.getPrice())) {
            ToastUtil.showToast(R.string.second_goods_price_validation);
        } else if (StringUtil.isBlank(entity.getTradeType())) {
            ToastUtil.showToast(R.string.second_goods_trade_type_validation);
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void listGoods(SecondGoodsListParam param, boolean refresh) {
        // refresh true leaves the view as clearState set it; any other load also calls hideLoading
        // before the request.
        view.clearState();
        if (refresh == false) {
            view.hideLoading();
        }

        // All three outcomes call listView.onRequestStart, so the callback receives it exactly
        // once per request.
        model.listSecondGoods(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<SecondGoodsEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                listView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<SecondGoodsEntity>> entity) {
                listView.onRequestStart();
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<SecondGoodsEntity>> entity) {
                view.clearState();
                listView.onRequestStart();
                // The page number in the response picks the target. Page 1 replaces the list
                // through onGoodsListLoaded, and any other page, for example 3, is appended
                // through onMoreGoodsLoaded.
                if (entity.getResult().getCurrent() == 1) {
                    listView.onGoodsListLoaded(entity);
                } else {
                    listView.onMoreGoodsLoaded(entity);
                }
            }
        });
    }

    @Override
    public void updateGoodsStatus(String goodsId, String userId) {
        // Detail, delete and update follow one pattern. They call hideLoading before the request,
        // showCustom on a transport error and restoreView on a server failure. On success they
        // call hideAll and then clearState before passing the result to the callback.
        view.hideLoading();
        model.getSecondGoodsDetail(goodsId, userId, new ResponseCallback.ResponseListener<ResponseEntity<SecondGoodsEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<SecondGoodsEntity> entity) {
                view.restoreView();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<SecondGoodsEntity> entity) {
                view.hideAll();
                view.clearState();
                listView.onGoodsDetailLoaded(entity);
            }
        });
    }

    @Override
    public void delete(String userId) {
        view.hideLoading();
        model.delete(userId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                view.restoreView();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                view.hideAll();
                view.clearState();
                // A successful delete is reported through onEditResult.
                listView.onEditResult(entity);
            }
        });
    }

    @Override
    public void createGoods(SecondGoodsEntity goods) {
        view.hideLoading();
        // Sends the entity through updateSecondGoods and reports through onPublishResult. Unlike
        // createGoodsWithImages, it runs no validation and no image upload.
        model.updateSecondGoods(goods, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                view.restoreView();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                view.hideAll();
                view.clearState();
                listView.onPublishResult(entity);
            }
        });
    }
}
