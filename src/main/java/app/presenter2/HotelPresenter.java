/*
 * Bridges the hotel screens to the hotel and image network APIs: each public method puts the
 * StateView into a starting state, sends one asynchronous request through the model, and maps the
 * three listener outcomes (network error, server-reported failure, success) onto view state calls,
 * a toast and a HotelCallback method. The three paged list methods share one pattern: they route
 * page 1 to onHotelListLoaded and later pages to onHotelMoreLoaded, and they call onRequestStart
 * on every outcome. Publishing a comment is a chain of steps: fill in defaults, optionally upload
 * images, then submit through saveComment. No state is kept between calls beyond the view, the
 * callback and the two API objects set in the constructor.
 */
package app.presenter2;

import com.aw.citycommunity.entity.HotelCommentEntity;
import com.aw.citycommunity.entity.HotelCommentUtilEntity;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.entity.HotelEntity;
import com.aw.citycommunity.entity.HotelStandardDetailEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import app.api.ImageApi;
import app.presenter.HotelApi;
import app.net.ResponseCallback;
import api.listener.HotelCallback;
import ui.state.StateView;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelPresenter implements HotelApi {

    /**
     * Receives every visual state change, and also supplies the Context that image upload needs.
     */
    private StateView view;
    /**
     * Receives parsed responses; on error and failure paths, onRequestStart is the only method
     * ever called on it.
     */
    private HotelCallback callback;
    private app.api.HotelApi model;
    private ImageApi imageModel;

    public HotelPresenter(StateView view, HotelCallback callback) {
        this.callback = callback;
        this.view = view;
        // The implementations are created here rather than passed in, so each presenter instance
        // always uses these concrete hotel and upload APIs.
        model = new app.api2.HotelApiImpl();
        imageModel = new app.api2.ImageUploadApi();
    }

    @Override
    public void listHotels(HotelListParam param, final boolean refresh) {
        // On a refresh the view is left as it is; only a non-refresh call invokes hideLoading
        // before the request goes out.
        if (!refresh) {
            view.hideLoading();
        }
        model.listHotels(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<HotelEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                callback.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<HotelEntity>> entity) {

                callback.onRequestStart();
                // The server answered with a failure status, and its message text is handed to the
                // view.
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<HotelEntity>> entity) {
                view.clearState();
                callback.onRequestStart();
                // The page number comes from the response, not the request: current 1 goes to
                // onHotelListLoaded, and any other value, for example 2 or 5, goes to
                // onHotelMoreLoaded.
                if (entity.getResult().getCurrent() == 1) {
                    callback.onHotelListLoaded(entity);
                } else {
                    callback.onHotelMoreLoaded(entity);
                }
            }
        });
    }

    @Override
    public void listHotelRooms(HotelListParam param, final boolean refresh) {
        // Unlike listHotels, this clears the previous view state before the request is sent.
        view.clearState();
        if (!refresh) {
            view.hideLoading();
        }
        // Same flow as listHotels, but the request goes through model.searchHotels.
        model.searchHotels(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<HotelEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                callback.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<HotelEntity>> entity) {
                callback.onRequestStart();
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<HotelEntity>> entity) {
                view.clearState();
                callback.onRequestStart();
                if (entity.getResult().getCurrent() == 1) {
                    callback.onHotelListLoaded(entity);
                } else {
                    callback.onHotelMoreLoaded(entity);
                }
            }
        });
    }

    @Override
    public void listHotelOrders(HotelListParam param, final boolean refresh) {
        view.clearState();
        if (!refresh) {
            view.hideLoading();
        }
        // Same flow again, backed by model.listRecommendedHotels.
        model.listRecommendedHotels(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<HotelEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                callback.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<HotelEntity>> entity) {
                callback.onRequestStart();
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<HotelEntity>> entity) {
                view.clearState();
                callback.onRequestStart();
                if (entity.getResult().getCurrent() == 1) {
                    callback.onHotelListLoaded(entity);
                } else {
                    callback.onHotelMoreLoaded(entity);
                }
            }
        });
    }

    @Override
    public void updateHotel(String hotelId, String distance) {
        // Detail requests always call hideLoading first and take no refresh flag.
        view.hideLoading();
        model.getHotelDetail(hotelId, distance, new ResponseCallback.ResponseListener<ResponseEntity<HotelDetailEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<HotelDetailEntity> entity) {
                // A failure restores the view and toasts the server message instead of switching
                // to the custom state.
                view.restoreView();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<HotelDetailEntity> entity) {
                // Success calls hideAll and then clearState before the detail reaches the
                // callback.
                view.hideAll();
                view.clearState();
                callback.onHotelDetailLoaded(entity);
            }
        });
    }

    @Override
    public void getHotel(String hotelId) {
        view.hideLoading();
        // Mirrors updateHotel for the standard-detail endpoint, sending only the hotel id.
        model.getHotelStandardDetail(hotelId, new ResponseCallback.ResponseListener<ResponseEntity<HotelStandardDetailEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<HotelStandardDetailEntity> entity) {
                view.restoreView();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<HotelStandardDetailEntity> entity) {
                view.hideAll();
                view.clearState();
                callback.onHotelStandardLoaded(entity);
            }
        });
    }

    /**
     * Loads one page of comments for a hotel: current is the page to fetch, and score is passed
     * through to model.getHotelComments unchanged.
     */
    @Override
    public void searchHotels(int current, String hotelId, String score, final boolean refresh) {
        view.clearState();
        if (!refresh) {
            view.hideLoading();
        }

        model.getHotelComments(current, hotelId, score, new ResponseCallback.ResponseListener<ResponseEntity<HotelCommentUtilEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                callback.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<HotelCommentUtilEntity> entity) {
                callback.onRequestStart();
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<HotelCommentUtilEntity> entity) {
                view.clearState();
                callback.onRequestStart();
                // Paging is read from the nested hotel page. An empty record list on any page
                // sends the response message to view.showLoading and skips the callback, so an
                // empty page 1 never reaches onHotelCommentUtilLoaded.
                if (entity.getResult().getHotelPage().getCurrent() == 1) {
                    if (entity.getResult().getHotelPage().getRecords().isEmpty()) {
                        view.showLoading(entity.getMessage());
                    } else {
                        callback.onHotelCommentUtilLoaded(entity);
                    }
                } else {
                    if (entity.getResult().getHotelPage().getRecords().isEmpty()) {
                        view.showLoading(entity.getMessage());
                    } else {
                        callback.onHotelCommentMoreLoaded(entity);
                    }
                }
            }
        });
    }

    /**
     * Fills defaults into the caller's own comment object, which is changed in place. Blank
     * content gets a fixed default text and each null score becomes 5.0, so a comment with only a
     * location score of 3.0 is sent with 5.0, 5.0, 5.0 and 3.0.
     */
    @Override
    public void publishHotelComment(final HotelCommentEntity comment, final ArrayList<String> stringArrayList) {
        if (StringUtil.isEmpty(comment.getContent())) {
            comment.setContent("系统默认好评");
        }
        if (comment.getFacilityScore() == null){
            comment.setFacilityScore(Double.valueOf(5));
        }
        if(comment.getHealthScore() == null){
            comment.setHealthScore(Double.valueOf(5));
        }
        if(comment.getServiceScore() == null){
            comment.setServiceScore(Double.valueOf(5));
        }
        if(comment.getLocationScore() == null){
            comment.setLocationScore(Double.valueOf(5));
        }

        // showContent is called once here, and every outcome of the upload or submit path ends in
        // hideAll, restoreView or showCustom.
        view.showContent();
        if (!stringArrayList.isEmpty() && stringArrayList.size() != 0) {
            // Images are uploaded first, with width argument 3. Only on upload success are the
            // returned entries attached and the comment submitted, so an upload error or failure
            // leaves the comment unsent.
            imageModel.uploadImages(view.getContext(), stringArrayList, 3, new ResponseCallback.ResponseListener<ResponseEntity<List<ImageEntity>>>() {
                @Override
                public void onError(Request request, Exception e) {
                    view.hideAll();
                    ToastUtil.showToast("网络忙，请稍后重试");
                }

                @Override
                public void onFailure(ResponseEntity<List<ImageEntity>> entity) {
                    view.hideAll();
                    ToastUtil.showToast(entity.getMessage());
                }

                @Override
                public void onSuccess(ResponseEntity<List<ImageEntity>> entity) {
                    comment.setHotelCommentImgList(entity.getResult());
                    saveComment(comment);
                }
            });
        } else {
            saveComment(comment);
        }
    }

    /**
     * Final submission step shared by both branches of publishHotelComment; the result reaches
     * onHotelActionResult only on success.
     */
    private void saveComment(HotelCommentEntity comment) {
        model.submitHotelComment(comment, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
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
                callback.onHotelActionResult(entity);
            }
        });
    }
}
