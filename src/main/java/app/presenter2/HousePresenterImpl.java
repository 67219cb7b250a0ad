/*
 * Presents house listings by sending requests through a repository and routing each response to a
 * shared StateView and a HouseCallback listener. Each public method may first validate an entity,
 * then sets the view state, makes one asynchronous repository call, and handles the reply in three
 * branches: onError receives the request and an exception, onFailure receives a server response
 * carrying a message, and onSuccess receives data. The four listing methods use the page number
 * the server returns to choose between a first-page callback and a later-page callback. The three
 * publish paths (second-hand, rent, rent-purchase) post the saved entity on the default EventBus
 * under one of the tag constants. When there are local images, publishing first uploads them
 * through ImageUploadPresenter and saves only after the upload callback supplies the image list.
 */
package app.presenter2;

import android.text.TextUtils;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HouseBannerEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.NewHouseEntity;
import com.aw.citycommunity.entity.NewHouseImageEntity;
import com.aw.citycommunity.entity.RentHouseDetailEntity;
import com.aw.citycommunity.entity.RentHouseEntity;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.SecondHouseDetailEntity;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.entity.param.RentPurchaseListParam;
import com.aw.citycommunity.entity.param.SecondHouseListParam;
import com.aw.citycommunity.util.AppConfig;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

import api.callback.ImageCallback;
import api.listener.HouseCallback;
import app.net.ResponseCallback;
import app.presenter.HouseApi;
import app.util.ToastUtil;
import ui.state.StateView;

public class HousePresenterImpl implements HouseApi {

    /**
     * Tag passed to EventBus.post after a rent house save succeeds. Subscribers registered under
     * this exact string receive the saved RentHouseEntity.
     */
    public static final String RENT_HOUSE_ADD_EVENT = "HousePresenterImpl_rentHouseAdd";

    /**
     * Tag passed to EventBus.post after a second-hand house save succeeds. Subscribers under this
     * string receive the SecondHouseEntity, including the unit price computed before saving.
     */
    public static final String SECOND_HOUSE_ADD_EVENT = "HousePresenterImpl_secondHouseAdd";

    /**
     * Tag passed to EventBus.post after a rent-purchase save succeeds. Subscribers under this
     * string receive the RentPurchaseEntity that was sent.
     */
    public static final String RENT_PURCHASE_HOUSE_ADD_EVENT = "HousePresenterImpl_rentPurchaseHouseAdd";

    /**
     * Receives every successful result and the onRequestStart notifications. Callbacks call it
     * directly with no null check, so the constructor argument must be non-null.
     */
    private HouseCallback houseListener;

    /**
     * Every request switches this view between its states. Its getContext() also supplies the
     * Context for image uploads, so it must stay usable while requests are in flight.
     */
    private StateView houseView;
    /**
     * Every network call in this presenter goes through this one repository instance.
     */
    private app.api.HouseApi houseRepository;

    public HousePresenterImpl(StateView houseView, HouseCallback houseListener) {
        this.houseListener = houseListener;
        this.houseView = houseView;
        // Each presenter builds its own app.api2.HouseApiImpl, so repository state is not shared
        // between presenter instances.
        this.houseRepository = new app.api2.HouseApiImpl();
    }

    /**
     * 保存新房源
     */
    @Override
    public void saveNewHouse(final NewHouseEntity house) {
        // On a blank field the validator has already shown the toast, so returning here sends no
        // request and leaves the view state as it was.
        if (!validateNewHouse(house)) {
            return;
        }
        // No loading state is set before this request. Each branch still calls hideAll so that any
        // overlay the caller showed is dismissed.
        houseRepository.saveNewHouse(house, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                houseView.hideAll();
                // A transport error shows a fixed toast meaning "network busy, please try again
                // later"; the exception itself is not shown.
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onSuccess(ResponseEntity<Object> result) {
                houseView.hideAll();
                // The raw response goes to the listener unchanged, and no EventBus event is posted
                // for new houses.
                houseListener.onHouseSaveResult(result);
            }

            @Override
            public void onFailure(ResponseEntity<Object> result) {
                houseView.hideAll();
                // A server-reported failure shows the message text from the response body.
                ToastUtil.showToast(result.getMessage());
            }
        });
    }

    /**
     * 校验新房源属性
     */
    private boolean validateNewHouse(NewHouseEntity house) {
        // Checks run in a fixed order and stop at the first blank field, so the user sees one
        // message per attempt. For example, if community is filled but door model is blank, the
        // door_model message is shown and the method returns false without checking area or later
        // fields.
        if (StringUtil.isBlank(house.getCommunity())) {
            ToastUtil.showToast(R.string.publish_house_validation_community);
        } else if (StringUtil.isBlank(house.getDoorModel())) {
            ToastUtil.showToast(R.string.publish_house_validation_door_model);
        } else if (StringUtil.isBlank(house.getArea())) {
            ToastUtil.showToast(R.string.publish_house_validation_area);
        } else if (StringUtil.isBlank(house.getFloor())) {
            ToastUtil.showToast(R.string.publish_house_validation_floor);
        } else if (StringUtil.isBlank(house.getSumFloor())) {
            ToastUtil.showToast(R.string.publish_house_validation_sum_floor);
        } else if (StringUtil.isBlank(house.getAveragePrice())) {
            ToastUtil.showToast(R.string.publish_house_validation_price);
        } else if (StringUtil.isBlank(house.getHouseAge())) {
            ToastUtil.showToast(R.string.publish_house_validation_age);
        } else if (StringUtil.isBlank(house.getSalesExsiting())) {
            ToastUtil.showToast(R.string.publish_house_validation_sales_exsiting);
        } else if (StringUtil.isBlank(house.getDeveloper())) {
            ToastUtil.showToast(R.string.publish_house_validation_developer);
        } else if (StringUtil.isBlank(house.getBuildingAddress())) {
            ToastUtil.showToast(R.string.publish_house_validation_address);
        } else if (StringUtil.isBlank(house.getOpentime())) {
            ToastUtil.showToast(R.string.publish_house_validation_open_time);
        } else if (StringUtil.isBlank(house.getBuildingType())) {
            ToastUtil.showToast(R.string.publish_house_validation_build_type);
        } else if (StringUtil.isBlank(house.getPresell())) {
            ToastUtil.showToast(R.string.publish_house_validation_presell);
        } else if (StringUtil.isBlank(house.getMakingTime())) {
            ToastUtil.showToast(R.string.publish_house_validation_mak_time);
        } else if (StringUtil.isBlank(house.getDecorate())) {
            ToastUtil.showToast(R.string.publish_house_validation_decorate);
        } else if (StringUtil.isBlank(house.getCost())) {
            ToastUtil.showToast(R.string.publish_house_validation_cost);
        } else if (StringUtil.isBlank(house.getParkCount())) {
            ToastUtil.showToast(R.string.publish_house_validation_park);
        } else if (StringUtil.isBlank(house.getPlancount())) {
            ToastUtil.showToast(R.string.publish_house_validation_plancount);
        } else if (StringUtil.isBlank(house.getPlotRatio())) {
            ToastUtil.showToast(R.string.publish_house_validation_plot_ratio);
        } else if (StringUtil.isBlank(house.getBuildingName())) {
            ToastUtil.showToast(R.string.publish_house_validation_name);
        } else if (StringUtil.isBlank(house.getLink())) {
            // The link field is validated with the phone message resource.
            ToastUtil.showToast(R.string.publish_house_validation_phone);
        } else {
            // True is reached only when all twenty-one fields are non-blank. Every other branch
            // falls through to the false return below.
            return true;
        }
        return false;
    }

    @Override
    public void searchHousesFiltered(int curpage, String districtId, String area, String priceId, String houseTypeId, String sortType, boolean silent) {
        // Clears any earlier error or empty state before the request. The silent flag decides only
        // whether hideLoading is called before sending.
        houseView.clearState();

        if (!silent) {
            houseView.hideLoading();
        }
        // Filter arguments are forwarded unchanged; paging is driven by curpage.
        houseRepository.listNewHouses(curpage, districtId, area, priceId, houseTypeId, sortType,
                new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<NewHouseEntity>>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        // On a transport error the view shows its network-error state, and the
                        // listener still gets onRequestStart so it can reset its own refresh or
                        // paging UI.
                        houseView.showNetworkError();
                        ToastUtil.showToast("网络忙，请稍后重试");
                        houseListener.onRequestStart();
                    }

                    @Override
                    public void onFailure(ResponseEntity<PageEntity<NewHouseEntity>> result) {
                        houseListener.onRequestStart();
                        // A server failure is shown through showLoading with the server's message,
                        // after notifying the listener.
                        houseView.showLoading(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<PageEntity<NewHouseEntity>> result) {
                        houseView.clearState();
                        houseListener.onRequestStart();
                        // The page number comes from the server response, not from curpage. For
                        // example, current 1 goes to onNewHouseListLoaded, and current 3 goes to
                        // onNewHouseMoreLoaded.
                        if (result.getResult().getCurrent() == 1) {
                            houseListener.onNewHouseListLoaded(result);
                        } else {
                            houseListener.onNewHouseMoreLoaded(result);
                        }
                    }
                }
        );
    }

    /**
     * 加载房源详细信息
     */
    @Override
    public void getHouse(String newHouseId) {
        // Loads one new-house detail by id. The view starts with hideLoading, with no silent
        // option here.
        houseView.hideLoading();
        houseRepository.getNewHouseDetail(newHouseId, new ResponseCallback.ResponseListener<ResponseEntity<NewHouseEntity>>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                houseView.showNetworkError();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<NewHouseEntity> result) {
                // Unlike onError, a server failure calls restoreView instead of the network-error
                // state, so the view returns to what it showed before.
                houseView.restoreView();
                ToastUtil.showToast(result.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<NewHouseEntity> result) {
                // Both hideAll and clearState run before the listener so the detail content is not
                // covered by a leftover overlay or error state.
                houseView.hideAll();
                houseView.clearState();
                houseListener.onNewHouseDetailLoaded(result);
            }
        });
    }

    @Override
    public void updateHouseStatus(final String newhouseId, String sort, boolean silent) {
        houseView.clearState();
        if (!silent) {
            houseView.hideLoading();
        }
        // Requests the image list for one new house, ordered by the sort argument. The list is not
        // paged, so success always goes to onNewHouseImagesLoaded.
        houseRepository.listNewHouseImages(newhouseId, sort, new ResponseCallback.ResponseListener<ResponseEntity<List<NewHouseImageEntity>>>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                houseView.showNetworkError();
                houseListener.onRequestStart();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<List<NewHouseImageEntity>> result) {
                // A server failure is shown through showLoading with the server message, as in the
                // paged lists.
                houseView.showLoading(result.getMessage());
                houseListener.onRequestStart();
            }

            @Override
            public void onSuccess(ResponseEntity<List<NewHouseImageEntity>> result) {
                houseView.clearState();
                houseListener.onRequestStart();
                houseListener.onNewHouseImagesLoaded(result);
            }
        });
    }

    /**
     * 保存二手房源
     */
    @Override
    public void saveSecondHouseImages(final SecondHouseEntity house, List<String> localImages) {
        // Validation must pass before the unit price is computed or any upload starts, so a
        // rejected form sends nothing.
        if (!validateSecondHouse(house)) {
            return;
        }

        // Area and price are parsed from the entity's strings as integers.
        int area = AppConfig.parseIntSafe(house.getArea());
        int price = AppConfig.parseIntSafe(house.getPrice());

        // The guard avoids division by zero. When area is 0, the unit price is left as it was.
        // Integer division truncates: price 250 and area 100 give "2".
        if (area != 0) {
            house.setUnitPrice(String.valueOf(price / area));
        }
        // A null or empty image list skips the upload and saves at once.
        if (localImages == null || localImages.isEmpty()) {
            saveSecondHouse2(house);
            return;
        }
        // The save runs only from inside onImagesLoaded, after the uploaded image entities are
        // stored on the house with setfImgList.
        ImageUploadPresenter upload = new ImageUploadPresenter(houseView, new ImageCallback() {
            @Override
            public void onImagesLoaded(ResponseEntity<List<ImageEntity>> result) {
                house.setfImgList(result.getResult());
                saveSecondHouse2(house);
            }
        });
        // The upload uses the view's Context, so the view must still be attached when this runs.
        upload.uploadImages(houseView.getContext(), localImages, 1);
    }

    private void saveSecondHouse2(final SecondHouseEntity house) {
        // Unlike saveRentHouse2, this path calls showContent before the request, and every branch
        // then calls hideAll.
        houseView.showContent();
        houseRepository.saveSecondHouse(house, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                houseView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onSuccess(ResponseEntity<String> result) {
                houseView.hideAll();


                // The event is posted after hideAll and before the toast and listener call.
                // Subscribers therefore see the saved entity before the screen reacts.
                EventBus.getDefault().post(house, SECOND_HOUSE_ADD_EVENT);

                // An empty result string shows the server message. Otherwise the result is treated
                // as points and appended to a success text, so a result of "5" produces
                // "发布成功+5积分".
                if (TextUtils.isEmpty(result.getResult())) {
                    ToastUtil.showToast(result.getMessage());
                } else {
                    ToastUtil.showToast("发布成功+" + result.getResult() + "积分");
                }
                // The second-hand save result is reported through onNewHouseActionResult.
                houseListener.onNewHouseActionResult(result);
            }

            @Override
            public void onFailure(ResponseEntity<String> result) {
                houseView.hideAll();
                ToastUtil.showToast(result.getMessage());
            }
        });
    }

    /**
     * 校验二手房源属性
     */
    private boolean validateSecondHouse(SecondHouseEntity house) {
        // Second-hand validation checks seven fields in order, starting with building type. It
        // stops at the first blank one and shows its message.
        if (StringUtil.isBlank(house.getBuildingType())) {
            ToastUtil.showToast(R.string.publish_house_validation_build_type);
        } else if (StringUtil.isBlank(house.getCommunity())) {
            ToastUtil.showToast(R.string.publish_house_validation_community);
        } else if (StringUtil.isBlank(house.getHouseAge())) {
            ToastUtil.showToast(R.string.publish_house_validation_age);
        } else if (StringUtil.isBlank(house.getArea())) {
            ToastUtil.showToast(R.string.publish_house_validation_area);
        } else if (StringUtil.isBlank(house.getDecorate())) {
            ToastUtil.showToast(R.string.publish_house_validation_decorate);
        } else if (StringUtil.isBlank(house.getLink())) {
            // Link and phone are checked separately, with different messages.
            ToastUtil.showToast(R.string.publish_house_validation_link);
        } else if (StringUtil.isBlank(house.getPhone())) {
            ToastUtil.showToast(R.string.publish_house_validation_phone);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void removeHouse(String secondHouseId) {
        // Fetches a second-hand house detail by id. The same restoreView-on-failure and
        // hideAll-plus-clearState-on-success handling is used as in the other detail loaders.
        houseView.hideLoading();
        houseRepository.getSecondHouseDetail(secondHouseId,
                new ResponseCallback.ResponseListener<ResponseEntity<SecondHouseDetailEntity>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.showNetworkError();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<SecondHouseDetailEntity> result) {
                        houseView.restoreView();
                        ToastUtil.showToast(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<SecondHouseDetailEntity> result) {
                        houseView.hideAll();
                        houseView.clearState();
                        houseListener.onSecondHouseDetailLoaded(result);
                    }
                }
        );
    }

    /**
     * 获取二手房源
     */
    @Override
    public void listSecondHouses(SecondHouseListParam listParam, boolean silent) {
        // Clears state before the request; the silent flag only controls whether hideLoading runs
        // first.
        houseView.clearState();

        if (!silent) {
            houseView.hideLoading();
        }
        // The whole filter set travels in listParam, including its page, which the repository
        // reads.
        houseRepository.listSecondHouses(listParam,
                new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<SecondHouseEntity>>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.showNetworkError();
                        ToastUtil.showToast("网络忙，请稍后重试");
                        houseListener.onRequestStart();
                    }

                    @Override
                    public void onFailure(ResponseEntity<PageEntity<SecondHouseEntity>> result) {
                        houseListener.onRequestStart();
                        houseView.showLoading(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<PageEntity<SecondHouseEntity>> result) {
                        houseView.clearState();
                        houseListener.onRequestStart();
                        // Page 1 from the server goes to onSecondHouseListLoaded, and any other
                        // page number goes to onSecondHouseMoreLoaded.
                        if (result.getResult().getCurrent() == 1) {
                            houseListener.onSecondHouseListLoaded(result);
                        } else {
                            houseListener.onSecondHouseMoreLoaded(result);
                        }

                    }
                });
    }

    @Override
    public void searchHouses(int curpage, String districtId, String priceId, String areaId, String hallId, String sortId,
                             String color, String storyId, String eastId, String keyWord, boolean silent) {
        // This method lists rent houses. The ten filter arguments and curpage are forwarded
        // positionally to listRentHouses, so their order must match the repository signature.
        houseView.clearState();
        if (!silent) {
            houseView.hideLoading();
        }
        houseRepository.listRentHouses(curpage, districtId, priceId, areaId, hallId, sortId,
                color, storyId, eastId, keyWord,
                new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RentHouseEntity>>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.showNetworkError();
                        ToastUtil.showToast("网络忙，请稍后重试");
                        houseListener.onRequestStart();
                    }

                    @Override
                    public void onFailure(ResponseEntity<PageEntity<RentHouseEntity>> result) {
                        houseListener.onRequestStart();
                        houseView.showLoading(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<PageEntity<RentHouseEntity>> result) {
                        houseView.clearState();
                        houseListener.onRequestStart();
                        // Page routing works the same way: current 1 goes to
                        // onRentHouseListLoaded, and current 2 or later goes to
                        // onRentHouseMoreLoaded.
                        if (result.getResult().getCurrent() == 1) {
                            houseListener.onRentHouseListLoaded(result);
                        } else {
                            houseListener.onRentHouseMoreLoaded(result);
                        }
                    }
                }
        );
    }

    @Override
    public void getHouseDetail(String studentId) {
        // Loads a rent house detail, using the passed id as the rent house key.
        houseView.hideLoading();
        houseRepository.getRentHouseDetail(studentId, new ResponseCallback.ResponseListener<ResponseEntity<RentHouseDetailEntity>>() {

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                houseView.showNetworkError();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<RentHouseDetailEntity> result) {
                // A server failure restores the previous view and shows the server message,
                // instead of the network-error state.
                houseView.restoreView();
                ToastUtil.showToast(result.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<RentHouseDetailEntity> result) {
                houseView.hideAll();
                houseView.clearState();
                houseListener.onRentHouseDetailLoaded(result);
            }
        });
    }

    @Override
    public void saveRentHouseImages(final RentHouseEntity house, List<String> localImages) {
        // Rent houses are validated but get no unit price computation, unlike the second-hand
        // path.
        if (!validateRentHouse(house)) {
            return;
        }
        // Without local images the save runs straight away. With images, it runs inside the upload
        // callback once setfImgList has the uploaded entities.
        if (localImages == null || localImages.isEmpty()) {
            saveRentHouse2(house);
            return;
        }
        ImageUploadPresenter upload = new ImageUploadPresenter(houseView, new ImageCallback() {
            @Override
            public void onImagesLoaded(ResponseEntity<List<ImageEntity>> result) {
                house.setfImgList(result.getResult());
                saveRentHouse2(house);
            }
        });
        upload.uploadImages(houseView.getContext(), localImages, 1);
    }

    /**
     * 保存出租房源
     */
    private void saveRentHouse2(final RentHouseEntity house) {
        // No view state is set before this request, so any loading state must come from the caller
        // or the upload presenter. Every branch calls hideAll.
        houseRepository.saveRentHouse(house, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e) {
                houseView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onSuccess(ResponseEntity<String> result) {
                houseView.hideAll();


                // Posts the saved rent entity under RENT_HOUSE_ADD_EVENT before the toast and
                // listener call.
                EventBus.getDefault().post(house, RENT_HOUSE_ADD_EVENT);
                if (TextUtils.isEmpty(result.getResult())) {
                    ToastUtil.showToast(result.getMessage());
                } else {
                    // A non-empty result is shown as points earned, as in the second-hand path.
                    ToastUtil.showToast("发布成功+" + result.getResult() + "积分");
                }
                // The rent save result is reported through onSecondHouseActionResult.
                houseListener.onSecondHouseActionResult(result);
            }

            @Override
            public void onFailure(ResponseEntity<String> result) {
                houseView.hideAll();
                ToastUtil.showToast(result.getMessage());
            }
        });
    }

    /**
     * 校验出租房源属性
     */
    private boolean validateRentHouse(RentHouseEntity house) {
        // Rent validation starts with the type field, shown with the rent-purchase type message,
        // then checks community, area, decoration, link and phone in that order.
        if (StringUtil.isBlank(house.getType())) {
            ToastUtil.showToast(R.string.publish_rent_purchase_type);
        } else if (StringUtil.isBlank(house.getCommunity())) {
            ToastUtil.showToast(R.string.publish_house_validation_community);
        } else if (StringUtil.isBlank(house.getArea())) {
            ToastUtil.showToast(R.string.publish_house_validation_area);
        } else if (StringUtil.isBlank(house.getDecorate())) {
            ToastUtil.showToast(R.string.publish_house_validation_decorate);
        } else if (StringUtil.isBlank(house.getLink())) {
            ToastUtil.showToast(R.string.publish_house_validation_link);
        } else if (StringUtil.isBlank(house.getPhone())) {
            ToastUtil.showToast(R.string.publish_house_validation_phone);
        } else {
            return true;
        }
        return false;
    }

    /**
     * 保存求租求购
     */
    @Override
    public void saveRentPurchase(final RentPurchaseEntity house) {
        // Only building type, link and phone are required for a rent-purchase post. A blank one
        // shows its message and stops the save.
        if (!validateRentPurchase(house)) {
            return;
        }
        // No view state is set before sending. All three branches call hideAll.
        this.houseRepository.saveRentPurchase(house,
                new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onSuccess(ResponseEntity<String> result) {
                        houseView.hideAll();


                        // Posts the rent-purchase entity under RENT_PURCHASE_HOUSE_ADD_EVENT
                        // before the points toast and the listener call.
                        EventBus.getDefault().post(house, RENT_PURCHASE_HOUSE_ADD_EVENT);

                        if (TextUtils.isEmpty(result.getResult())) {
                            ToastUtil.showToast(result.getMessage());
                        } else {
                            ToastUtil.showToast("发布成功+" + result.getResult() + "积分");
                        }
                        // The rent-purchase save result is reported through
                        // onRentHouseActionResult.
                        houseListener.onRentHouseActionResult(result);
                    }

                    @Override
                    public void onFailure(ResponseEntity<String> result) {
                        houseView.hideAll();
                        ToastUtil.showToast(result.getMessage());
                    }
                });
    }

    /**
     * 校验求租求购属性
     */
    private boolean validateRentPurchase(RentPurchaseEntity house) {
        if (StringUtil.isBlank(house.getBuildingType())) {
            ToastUtil.showToast(R.string.publish_rent_purchase_type);
        } else if (StringUtil.isBlank(house.getLink())) {
            ToastUtil.showToast(R.string.publish_house_validation_link);
        } else if (StringUtil.isBlank(house.getPhone())) {
            ToastUtil.showToast(R.string.publish_house_validation_phone);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void listRentPurchases(RentPurchaseListParam listParam, boolean silent) {
        // Clears state, and calls hideLoading only when silent is false, before requesting a page
        // of rent-purchase posts.
        houseView.clearState();
        if (!silent) {
            houseView.hideLoading();
        }
        houseRepository.listRentPurchases(listParam,
                new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RentPurchaseEntity>>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.showNetworkError();
                        ToastUtil.showToast("网络忙，请稍后重试");
                        houseListener.onRequestStart();
                    }

                    @Override
                    public void onFailure(ResponseEntity<PageEntity<RentPurchaseEntity>> result) {
                        houseListener.onRequestStart();
                        houseView.showLoading(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<PageEntity<RentPurchaseEntity>> result) {
                        houseView.clearState();
                        houseListener.onRequestStart();
                        // Page 1 goes to onRentPurchaseListLoaded, and any other page goes to
                        // onRentPurchaseMoreLoaded.
                        if (result.getResult().getCurrent() == 1) {
                            houseListener.onRentPurchaseListLoaded(result);
                        } else {
                            houseListener.onRentPurchaseMoreLoaded(result);
                        }
                    }
                });
    }

    @Override
    public void updateRentPurchase(RentPurchaseEntity house) {
        // Sends an update for an existing rent-purchase entity without running
        // validateRentPurchase, so blank fields reach the server. Success is reported through
        // onHouseCollectResult.
        houseView.showContent();
        houseRepository.updateRentPurchase(house,
                new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<String> result) {
                        houseView.hideAll();
                        ToastUtil.showToast(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<String> result) {
                        houseView.hideAll();
                        houseListener.onHouseCollectResult(result);
                    }
                }
        );
    }

    @Override
    public void saveRentHouse(RentHouseEntity house) {
        // Sends updateRentHouse with no validation and no image upload. Success is reported
        // through onHouseDeleteResult.
        houseView.showContent();
        houseRepository.updateRentHouse(house,
                new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<String> result) {
                        houseView.hideAll();
                        ToastUtil.showToast(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<String> result) {
                        houseView.hideAll();
                        houseListener.onHouseDeleteResult(result);
                    }
                }
        );
    }

    @Override
    public void saveSecondHouse(SecondHouseEntity house) {
        // Sends updateSecondHouse as given: no validation, no unit-price recomputation, no
        // EventBus post. Success is reported through onSecondHouseUpdateResult.
        houseView.showContent();
        houseRepository.updateSecondHouse(house,
                new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<String> result) {
                        houseView.hideAll();
                        ToastUtil.showToast(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<String> result) {
                        houseView.hideAll();
                        houseListener.onSecondHouseUpdateResult(result);
                    }
                }
        );
    }

    @Override
    public void getHouseComments(String newHouseId) {
        // Calls the repository's removeHouse with the given id after showing content. Success is
        // reported through onHouseFollowResult.
        houseView.showContent();
        houseRepository.removeHouse(newHouseId,
                new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<String> result) {
                        houseView.hideAll();
                        ToastUtil.showToast(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<String> result) {
                        houseView.hideAll();
                        houseListener.onHouseFollowResult(result);
                    }
                }
        );
    }

    @Override
    public void getHouseOrders(String newHouseId) {
        // Calls the repository's hideHouse for the id. Success is reported through
        // onHouseUpdateResult; errors and failures only toast.
        houseView.showContent();
        houseRepository.hideHouse(newHouseId,
                new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<String> result) {
                        houseView.hideAll();
                        ToastUtil.showToast(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<String> result) {
                        houseView.hideAll();
                        houseListener.onHouseUpdateResult(result);
                    }
                }
        );
    }

    @Override
    public void getHouseContacts(String newHouseId) {
        // Calls the repository's restoreHouse for the id. Success is reported through
        // onHouseActionResult.
        houseView.showContent();
        houseRepository.restoreHouse(newHouseId,
                new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        houseView.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<String> result) {
                        houseView.hideAll();
                        ToastUtil.showToast(result.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<String> result) {
                        houseView.hideAll();
                        houseListener.onHouseActionResult(result);
                    }
                }
        );
    }

    @Override
    public void loadHouses() {
        // Requests the banner list without touching the view state. Errors and server failures are
        // ignored with no toast, so the listener hears about banners only on success.
        houseRepository.listHouseBanners(
                new ResponseCallback.ResponseListener<ResponseEntity<List<HouseBannerEntity>>>() {

                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                    }

                    @Override
                    public void onFailure(ResponseEntity<List<HouseBannerEntity>> result) {
                    }

                    @Override
                    public void onSuccess(ResponseEntity<List<HouseBannerEntity>> result) {
                        houseListener.onHouseBannersLoaded(result);
                    }
                });
    }
}
