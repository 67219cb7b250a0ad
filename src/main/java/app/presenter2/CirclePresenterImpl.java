/*
 * Drives the circle screens: each public method issues one request through a CircleApi repository
 * and routes the outcome to the StateView for loading and error states and to the CircleCallback
 * for data. Paged loads dispatch by the page number the server reports, sending page 1 to a
 * list-loaded callback and later pages to a more-loaded callback. Write actions wrap their request
 * between showContent and hideAll. Publishing with pictures takes two steps: searchItemsByTags
 * validates, uploads the images through ImageApi, then hands the returned ids and paths to
 * publishWithImages.
 */
package app.presenter2;

import android.text.TextUtils;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CircleReplyEntity;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.entity.FocusEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import app.api.CircleApi;
import app.api.ImageApi;
import api.listener.CircleCallback;
import app.net.ResponseCallback;
import app.presenter.ItemListApi;
import ui.state.StateView;
import app.util.ResourceUtil;
import app.util.ToastUtil;

import java.util.List;

public class CirclePresenterImpl implements ItemListApi {
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";
    /**
     * Both repositories are created in the constructor with the fixed app.api2 implementations.
     */
    private CircleApi repository;
    private CircleCallback listView;
    private StateView view;
    private ImageApi imageRepository;


    public CirclePresenterImpl(StateView view, CircleCallback listView) {
        this.listView = listView;
        this.view = view;
        repository = new app.api2.CircleApi();
        imageRepository = new app.api2.ImageUploadApi();
    }

    @Override
    public void loadItemPage(String circleType, int page, final boolean silent) {
        // silent skips hideLoading, so a background page load does not set the loading state. The
        // callbacks below still call clearState in either mode.
        if (!silent) {
            view.hideLoading();
        }
        repository.listCircles(circleType, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CirclesEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
                // onRequestStart runs in all three callbacks, so the list callback is notified
                // whatever the outcome.
                listView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<CirclesEntity>> response) {
                view.clearState();
                listView.onRequestStart();
                // Server failure text is shown through showLoading rather than a toast.
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<CirclesEntity>> response) {
                view.clearState();
                listView.onRequestStart();
                // Dispatch uses the page the server returns, not the page argument: current 1 goes
                // to onCircleListLoaded, current 2 or higher to onCircleMoreLoaded. getResult must
                // be non-null on success for this call.
                if (response.getResult().getCurrent() == 1) {
                    listView.onCircleListLoaded(response);
                } else {
                    listView.onCircleMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void loadItemDetail(String circleId, String replyId) {
        // Unlike the list loads, there is no silent flag, so the loading state is always set.
        view.hideLoading();
        repository.getCircleDetail(circleId, replyId, new ResponseCallback.ResponseListener<ResponseEntity<CirclesEntity>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.clearState();
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<CirclesEntity> response) {
                // Code "-1" shows the server message through showLoading, and any other code shows
                // the custom view. getCode must not be null here, since equals is called on it.
                if (response.getCode().equals("-1")) {
                    view.showLoading(response.getMessage());
                } else {
                    view.showCustom();
                }
            }

            @Override
            public void onSuccess(ResponseEntity<CirclesEntity> response) {
                view.clearState();
                listView.onCircleDetailLoaded(response);
            }
        });
    }

    /**
     * 分页加载圈子回复
     */
    @Override
    public void loadItemFiltered(String type, String subject, int page, String buzType, final boolean silent) {
        if (!silent) {
            // Same silent rule as loadItemPage, but here silent also keeps the callbacks from
            // touching the view state. A silent reply load changes only the list callback and
            // toasts.
            view.hideLoading();
        }
        repository.listCircleReplies(type, subject, page, buzType, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CircleReplyEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                if (!silent) {
                    view.clearState();
                }
                ToastUtil.showToast("网络忙，请稍后重试");
                listView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<CircleReplyEntity>> response) {
                if (!silent) {
                    view.showLoading(response.getMessage());
                }
                // The failure response is still passed on, to onReplyExtraLoaded, before
                // onRequestStart.
                listView.onReplyExtraLoaded(response);
                listView.onRequestStart();
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<CircleReplyEntity>> response) {
                if (!silent) {
                    view.clearState();
                }
                listView.onRequestStart();
                // Same page dispatch: current 1 goes to onReplyListLoaded, later pages to
                // onReplyMoreLoaded.
                if (response.getResult().getCurrent() == 1) {
                    listView.onReplyListLoaded(response);
                } else {
                    listView.onReplyMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void searchItems(String circleType, String content, String longitude, String latitude, String address) {
        // showContent here is paired with hideAll as the first step of each callback, so every
        // outcome ends with hideAll.
        view.showContent();
        // Sends circleType, content and the location fields to publishCircle. Only a success
        // reaches the list callback, through onReplyActionResult; errors and failures end in a
        // toast.
        repository.publishCircle(circleType, content, longitude, latitude, address, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                view.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                view.hideAll();
                listView.onReplyActionResult(response);
            }
        });
    }

    @Override
    public void loadItemSummary(String circleId, String isAnnomymous, String content) {
        view.showContent();
        // Posts a reply to circleId with isAnnomymous passed through unchanged; success is
        // reported through onCirclePublished.
        repository.publishCircleReply(circleId, isAnnomymous, content, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");

            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                view.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                view.hideAll();
                listView.onCirclePublished(response);
            }
        });

    }

    @Override
    public void loadItemSorted(String circleId, String status, String sortType, int page, final boolean silent) {
        if (!silent) {
            view.hideLoading();
        }
        // Paged focus list with the same silent handling and page dispatch as loadItemPage,
        // reporting to onFocusListLoaded or onFocusMoreLoaded.
        repository.listFocusCircles(circleId, status, sortType, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<FocusEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
                listView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<FocusEntity>> response) {
                view.clearState();
                listView.onRequestStart();
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<FocusEntity>> response) {
                view.clearState();
                listView.onRequestStart();
                if (response.getResult().getCurrent() == 1) {
                    listView.onFocusListLoaded(response);
                } else {
                    listView.onFocusMoreLoaded(response);
                }
            }
        });

    }

    @Override
    public void loadItem(String circleId) {
        view.showContent();
        // Deletes the circle by id with the same showContent and hideAll pairing; success goes to
        // onCircleActionResult.
        repository.deleteCircle(circleId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                view.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                view.hideAll();
                listView.onCircleActionResult(response);
            }
        });
    }

    /**
     * 校验通过后，有图片时先上传图片，再发布圈子
     */
    @Override
    public void searchItemsByTags(String circleType, List<String> imagePaths, String longitude, String latitude, String address) {
        // When validation fails, nothing is sent and no view state changes; validateCircle has
        // already shown the reason.
        if (validateCircle(circleType, longitude, latitude, address, imagePaths)) {
            if (imagePaths != null && !imagePaths.isEmpty()) {
                view.showContent();
                //1图片上传
                imageRepository.uploadImages(view.getContext(), imagePaths, 1, new ResponseCallback.ResponseListener<ResponseEntity<List<ImageEntity>>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        view.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");

                    }

                    @Override
                    public void onFailure(ResponseEntity<List<ImageEntity>> response) {
                        view.hideAll();
                        ToastUtil.showToast(response.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<List<ImageEntity>> response) {
                        // ids come from BizUtils.getNullImagePaths and paths from
                        // BizUtils.getImagePaths, both applied to the same upload result list.
                        publishWithImages(circleType, BizUtils.getNullImagePaths(response.getResult()),
                                BizUtils.getImagePaths(response.getResult()), longitude, latitude, address);
                    }
                });
            } else {
                // With no images both lists are null and showContent is not called first. By
                // validateCircle, this branch is reached only with a non-empty address.
                publishWithImages(circleType, null, null, longitude, latitude, address);
            }

        }
    }

    /**
     * 根据传入的类型、图片、内容发布圈子
     */
    private void publishWithImages(String circleType, List<String> ids, List<String> paths, String longitude, String latitude, String address) {
        // Every outcome ends with hideAll, which also closes the state opened by searchItemsByTags
        // before an upload.
        repository.publishCircleWithImages(circleType, ids, paths, longitude, latitude, address, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");

            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                view.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                view.hideAll();
                // A non-empty result is shown as points earned: result "5" gives 发布成功+5积分. An
                // empty or null result shows the server message instead, and onCircleDeleted is
                // called on every success.
                if (!TextUtils.isEmpty(response.getResult())) {
                    ToastUtil.showToast("发布成功+" + response.getResult() + "积分");
                } else {
                    ToastUtil.showToast(response.getMessage());
                }
                listView.onCircleDeleted(response);
            }
        });
    }

    /**
     * 校验圈子类型，以及内容和图片至少有一项
     */
    private boolean validateCircle(String circleType, String longitude, String latitude,
                                   String address, List<String> imagePaths) {
        // Checks run in order and stop at the first failure, each with its own toast: circleType
        // first, then address and images together. The second check fails only when both are
        // missing. An empty address with one image path passes, as does a non-empty address with a
        // null list.
        if (StringUtil.isEmpty(circleType)) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.please_check_circle_type));
            return false;
        } else if (StringUtil.isEmpty(address) && (imagePaths == null || imagePaths.isEmpty())) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.please_check_content_or_image));
            return false;
        }
        return true;
    }
}
