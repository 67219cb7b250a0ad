/*
 * Connects the user-center screens to an app.api2.UserApi model and an ImageUploadApi. Each public
 * method sends one model request; the model call inside each body decides what is actually sent.
 * The callback updates the StateView, shows a toast on a transport error or server failure, and
 * passes a successful response to one UserCenterCallback method. Profile registration can first
 * upload a local avatar and then continue in submitUser. The paged lists send page 1 and later
 * pages to different callback methods, and cancelling a collect also posts the id on EventBus.
 */
package app.presenter2;

import com.aw.citycommunity.entity.CollectEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.MyCommentEntity;
import com.aw.citycommunity.entity.MyTopicEntity;
import com.aw.citycommunity.entity.PubCountEntity;
import com.aw.citycommunity.entity.PublishItemCountEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.UserInfoEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.api.ImageApi;
import app.api.UserCenterApi;
import app.api2.ImageUploadApi;
import api.listener.UserCenterCallback;
import app.net.ResponseCallback;
import app.presenter.UserApi;
import ui.state.StateView;
import app.util.ToastUtil;

/**
 * 用户
 */
public class UserPresenterImpl implements UserApi {

    private StateView view;
    private UserCenterApi model;
    /**
     * Used only by registerUser, to upload a local avatar before the profile is submitted.
     */
    private ImageApi imageModel;
    private UserCenterCallback userListView;
    /**
     * EventBus tag under which getUser posts the collect id after a successful request.
     */
    public static final String cancelCollectTag = "UserPresenterImpl_cancel_collect";
    public static final String typeOne = "1";
    public static final String typeTwo = "2";
    /**
     * Full constructor; every public method that calls view needs this one.
     */
    public UserPresenterImpl(StateView view, UserCenterCallback listView) {
        this.userListView = listView;
        this.view = view;
        model = new app.api2.UserApi();
        imageModel = new ImageUploadApi();
    }

    /**
     * Sets the callback and both model objects. view stays null with this constructor.
     */
    public UserPresenterImpl(UserCenterCallback listView) {
        // With this constructor, logoutUser and getUserScore are the only methods that never reach
        // view.
        this.userListView = listView;
        model = new app.api2.UserApi();
        imageModel = new ImageUploadApi();
    }

    @Override
    public void updateUserContact(String nickname, String signature, String userId) {
        // showContent before the request and hideAll in every callback is the same pairing used by
        // getUser, getUserProfile, verifyUser, getUserBalance and updateUserField.
        view.showContent();
        model.submitFeedback(nickname, signature, userId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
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
                // On success, a fixed toast is shown first, then the view is hidden and the
                // response goes to onNicknameUpdated.
                ToastUtil.showToast("收藏成功");
                view.hideAll();
                userListView.onNicknameUpdated(entity);
            }
        });
    }

    @Override
    public void getUser(final String collectId){
        view.showContent();
        // collectId is sent through model.logout. On success, the same id is posted under
        // cancelCollectTag, so subscribers learn which id was removed.
        model.logout(collectId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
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
                ToastUtil.showToast("取消收藏");
                EventBus.getDefault().post(collectId,cancelCollectTag);
                view.hideAll();
                userListView.onAvatarUpdated(entity);
            }
        });
    }

    @Override
    public void registerUser(final String userId, final String avatar, final String avatarSmall, final String nickname,
                                final String gender, final String signature, final String province, final String city,
                                final String address, final String provinceName, final String cityName){
        view.showContent();
        // A blank avatar, or one that already starts with the fixed remote prefix, is submitted as
        // it is. Any other value is treated as a local file path and uploaded first. For example,
        // a blank avatar skips the upload and is submitted blank.
        if(StringUtil.isBlank(avatar) || avatar.startsWith("http://wx.qlogo.cn/")){
            submitUser(userId,avatar,avatarSmall,nickname,gender,signature,province,city,address,provinceName,cityName);
        }else{
            List<String> imagePaths = new ArrayList<>();
            imagePaths.add(avatar);
            // The upload list holds only the avatar, with the trailing 2. Errors and failures end
            // with hideAll, and success continues in submitUser.
            imageModel.uploadImages(view.getContext(),imagePaths,2, new ResponseCallback.ResponseListener<ResponseEntity<List<ImageEntity>>>() {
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
                    // The first returned image path replaces both avatar and avatarSmall, so the
                    // caller's avatarSmall is dropped. An empty result list would throw
                    // IndexOutOfBoundsException at get(0).
                    submitUser(userId, entity.getResult().get(0).getImgPath(), entity.getResult().get(0).getImgPath(), nickname, gender, signature, province,
                            city,address,provinceName,cityName);
                }
            });
        }
    }

    @Override
    public void updateUserSetting(String type,String userId, int currentPage, boolean isFirst){
        // isFirst true skips hideLoading, and false calls it before the request; updateUserFlag
        // and setUserStatus use the same switch.
        if(!isFirst){
            view.hideLoading();
        }
        model.getMyTopic(type,userId, currentPage, new ResponseCallback.ResponseListener<ResponseEntity<MyTopicEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<MyTopicEntity> entity) {
                view.clearState();
                userListView.onRequestStart();
                // A server failure still passes the entity to onTopicMoreLoaded after
                // onRequestStart, so that callback must handle a failed response.
                userListView.onTopicMoreLoaded(entity);
            }

            @Override
            public void onSuccess(ResponseEntity<MyTopicEntity> entity) {
                view.clearState();
                userListView.onRequestStart();
                // The page position comes from result.getPage().getCurrent(), not from a
                // PageEntity result as in the other lists. Page 1 goes to onTopicLoaded and any
                // later page to onTopicListLoaded.
                if(entity.getResult().getPage().getCurrent() == 1){
                    userListView.onTopicLoaded(entity);
                }else{
                    userListView.onTopicListLoaded(entity);
                }
            }
        });
    }

    @Override
    public void updateUserFlag(String userId, int currentPage, boolean isFirst){

        if(!isFirst){
            view.hideLoading();
        }
        model.listCollects(userId, currentPage, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<CollectEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                // A transport error calls showCustom and, unlike failure and success, does not
                // call onRequestStart.
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<CollectEntity>> entity) {
                userListView.onRequestStart();
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<CollectEntity>> entity) {
                view.clearState();
                userListView.onRequestStart();
                if(entity.getResult().getCurrent() == 1){
                    userListView.onCollectListLoaded(entity);
                }else{
                    userListView.onCollectMoreLoaded(entity);
                }
            }
        });
    }

    @Override
    public void setUserStatus(String userId, int currentPage, boolean isFirst){
        if(!isFirst){
            view.hideLoading();
        }
        model.listMyComments(userId, currentPage, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<MyCommentEntity>>>() {
            // Here a transport error only calls clearState and shows a toast, with no
            // onRequestStart. A server failure calls clearState, then onRequestStart, then
            // showLoading with the server message.
            @Override
            public void onError(Request request, Exception e) {
                view.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<MyCommentEntity>> entity) {
                view.clearState();
                userListView.onRequestStart();
                view.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<MyCommentEntity>> entity) {
                view.clearState();
                userListView.onRequestStart();
                // Page 1 goes to onCommentListLoaded; any later page, for example 2, goes to
                // onCommentMoreLoaded.
                if(entity.getResult().getCurrent() == 1){
                    userListView.onCommentListLoaded(entity);
                }else{
                    userListView.onCommentMoreLoaded(entity);
                }
            }
        });
    }

    @Override
    public void logoutUser(String currentPage){
        // The argument is passed to model.markRead. No callback touches view, so this works with
        // either constructor.
        model.markRead(currentPage, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                userListView.onLogoutResult(entity);
            }
        });
    }

    @Override
    public void getUserProfile(String currentPage){
        view.showContent();
        // The argument is sent through model.cancelAccount, and success is reported through
        // onFeedbackSent.
        model.cancelAccount(currentPage, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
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
                userListView.onFeedbackSent(entity);
            }
        });
    }

    @Override
    public void verifyUser(String currentPage,String nickname,String avatar){
        view.showContent();
        // The three strings go to model.reportUser in order, and success reaches onPasswordChanged
        // through the outer-instance reference.
        model.reportUser(currentPage, nickname, avatar, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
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
                UserPresenterImpl.this.userListView.onPasswordChanged(entity);
            }
        });
    }

    @Override
    public void getUserBalance(String currentPage){
        view.showContent();
        // The model.getPubCount result is passed to onPubCountLoaded only on success.
        model.getPubCount(currentPage, new ResponseCallback.ResponseListener<ResponseEntity<PubCountEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<PubCountEntity> entity) {
                view.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PubCountEntity> entity) {
                view.hideAll();
                UserPresenterImpl.this.userListView.onPubCountLoaded(entity);
            }
        });
    }

    @Override
    public void updateUserField(String content,String userId){
        view.showContent();
        // content and userId go to model.setStatus, and success is reported through onSignResult.
        model.setStatus(content, userId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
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
                userListView.onSignResult(entity);
            }
        });
    }

    @Override
    public void getUserScore(String userId){
        // Errors and failures are dropped without a toast. Only success reaches
        // onPublishCountLoaded, and view is never touched.
        model.getPublishItemCount(userId, new ResponseCallback.ResponseListener<ResponseEntity<PublishItemCountEntity>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onFailure(ResponseEntity<PublishItemCountEntity> entity) {

            }

            @Override
            public void onSuccess(ResponseEntity<PublishItemCountEntity> entity) {
                UserPresenterImpl.this.userListView.onPublishCountLoaded(entity);
            }
        });
    }

    /**
     * 提交用户信息
     */
    private void submitUser(final String userId, final String avatar, final String avatarSmall, final String nickname,
                            final String gender, final String signature, final String province, final String city,
                            final String address, final String provinceName, final String cityName){
        // The last step of registerUser for both the direct path and the upload path. It relies on
        // registerUser having called showContent, which hideAll in each callback then reverses.
        model.updateUserInfo(userId, avatar, avatarSmall, nickname,
                 gender, signature, province, city, address, provinceName, cityName,
                new ResponseCallback.ResponseListener<ResponseEntity<UserEntity>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        view.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<UserEntity> entity) {
                        view.hideAll();
                        ToastUtil.showToast(entity.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<UserEntity> entity) {
                        view.hideAll();
                        userListView.onUserLoaded(entity);
                    }
                });
    }

    @Override
    public void updateUser(UserEntity entity){
        // Calls no view method before the request, yet every callback calls hideAll. Success
        // shares onUserLoaded with submitUser, so that callback receives the profile from either
        // method.
        model.updateUserProfile(entity, new ResponseCallback.ResponseListener<ResponseEntity<UserEntity>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        view.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<UserEntity> entity) {
                        view.hideAll();
                        ToastUtil.showToast(entity.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseEntity<UserEntity> entity) {
                        view.hideAll();
                        userListView.onUserLoaded(entity);
                    }
                });
    }

    @Override
    public void getUserAddresses(String userId) {
        // Calls hideLoading before the request and clearState in every callback; success passes
        // the model.getUserInfo result to onUserInfoLoaded.
        view.hideLoading();
        model.getUserInfo(userId, new ResponseCallback.ResponseListener<ResponseEntity<UserInfoEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                view.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<UserInfoEntity> entity) {
                view.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<UserInfoEntity> entity) {
                view.clearState();
                userListView.onUserInfoLoaded(entity);
            }
        });
    }
}
