/*
 * Contact-side presenter: each method sends one request through an app.api2.FriendApi and passes
 * the outcome to a StateView for screen state and a ContactCallback for data. Most loaders share
 * one pattern. isHidden decides whether view.hideLoading() runs before the request. Errors and
 * failures call friendView.onRequestStart() and change the view state. Success clears the state
 * and hands the response to a method-specific callback. Saved remarks are also written into
 * RemarkCache and broadcast on EDIT_REMARK_EVENT_TAG. Two static helpers set sort letters on user
 * lists and filter them by remark or nickname, and both order the result with CityComparator.
 */
package app.presenter2;

import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.aw.citycommunity.chat.entity.param.FriendNearParam;
import com.aw.citycommunity.chat.entity.param.FriendParam;
import com.aw.citycommunity.chat.entity.param.UserRecommendParam;
import com.aw.citycommunity.entity.ISortModel;
import com.aw.citycommunity.entity.UserEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;
import app.db.RemarkCache;
import api.listener.ContactCallback;
import app.net.ResponseCallback;
import app.presenter.FriendApi;
import sort.CityComparator;
import sort.PinyinHelper;
import ui.state.StateView;
import app.util.Logger;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * description ：联系人逻辑
 */
public class FriendPresenter implements FriendApi {

    public static final String FRIEND_DEL_EVENT_TAG = "FriendPresenterImpl_friend_del";
    /**
     * saveRemarkWithFlag posts the saved RemarkEntity under this tag after the server accepts it.
     */
    public static final String EDIT_REMARK_EVENT_TAG = "FriendPresenterImpl_edit_remark";

    /**
     * The field is typed app.api.FriendApi and built as app.api2.FriendApi. Fully qualified names
     * are needed because this class's own interface, imported from app.presenter, is also called
     * FriendApi.
     */
    private app.api.FriendApi model;

    private StateView view;
    private ContactCallback friendView;

    /**
     * view and friendView are used from the callbacks without null checks, except in saveRemark,
     * so both must be set.
     */
    public FriendPresenter(StateView view, ContactCallback friendView) {
        this.view = view;
        this.friendView = friendView;
        this.model = new app.api2.FriendApi();
    }

    @Override
    public void saveRemarkWithFlag(final RemarkEntity remark, boolean isHidden) {
        // Copied to a final local so the anonymous callback can read it. When true, showContent
        // runs now and each callback calls hideAll; when false, no view-state call is made at all.
        final boolean isProgressShowing = isHidden;
        if (isHidden) view.showContent();
        model.saveRemark(remark, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(Request request, Exception e) {
                // Errors toast a fixed busy message and failures toast the server's message;
                // neither touches the cache or friendView.
                if (isProgressShowing) view.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<Object> response) {
                if (isProgressShowing) view.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<Object> response) {
                if (isProgressShowing) view.hideAll();
                // Only on success, and in this order: the remark is written to the local cache,
                // posted on EDIT_REMARK_EVENT_TAG, the server message is toasted, and friendView
                // is told.
                RemarkCache cache = new RemarkCache(ChatApplication.getInstance()
                        .getApplicationContext());
                cache.saveRemark(remark);
                EventBus.getDefault().post(remark, EDIT_REMARK_EVENT_TAG);
                ToastUtil.showToast(response.getMessage());
                friendView.onContactActionResult(response);
            }
        });
    }

    @Override
    public void setFriendEnabled(final boolean isHidden) {
        // isHidden is final here because the callbacks read it too. When it is true, no view-state
        // call is made anywhere in this flow and only friendView is called.
        if (!isHidden) view.hideLoading();
        model.listRemarks(new ResponseCallback.ResponseListener<ResponseEntity<List<RemarkEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                // Unlike the other loaders, an error here shows no toast.
                friendView.onRequestStart();
                if (!isHidden) view.showCustom();
            }

            @Override
            public void onFailure(ResponseEntity<List<RemarkEntity>> response) {
                friendView.onRequestStart();
                if (!isHidden) {
                    // With isHidden false, a failure code of "-1" shows the server message through
                    // showLoading, and any other code shows the custom state.
                    if (response.getCode().equals("-1")) {
                        view.showLoading(response.getMessage());
                    } else {
                        view.showCustom();
                    }
                }
            }

            @Override
            public void onSuccess(ResponseEntity<List<RemarkEntity>> response) {
                if (!isHidden) view.clearState();
                friendView.onRequestStart();
                // The fetched remarks are handed to RemarkCache.saveRemarks before
                // onRemarkListLoaded is called.
                new RemarkCache(view.getContext()).saveRemarks(response.getResult());
                friendView.onRemarkListLoaded(response);
            }
        });
    }

    @Override
    public void setFriendEnabledFor(boolean isHidden, String userId) {
        // Unlike setFriendEnabled, isHidden here only gates this call; the callbacks below always
        // change the view state.
        if (!isHidden) view.hideLoading();
        model.listFriendsOf(userId, new ResponseCallback.ResponseListener<ResponseEntity<List<UserEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                // An error shows the custom state plus a busy toast. A failure instead shows the
                // server message through showLoading, whatever its code.
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                friendView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<List<UserEntity>> response) {
                friendView.onRequestStart();
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<List<UserEntity>> response) {
                view.clearState();
                friendView.onRequestStart();
                friendView.onUserListLoaded(response);
            }
        });
    }

    @Override
    public void listFriends(FriendParam param, boolean isHidden) {
        if (!isHidden) view.hideLoading();
        model.listFriends(param, new ResponseCallback.ResponseListener<ResponseEntity<List<UserEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                friendView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<List<UserEntity>> response) {
                friendView.onRequestStart();
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<List<UserEntity>> response) {
                view.clearState();
                friendView.onRequestStart();
                friendView.onUserListRefreshed(response);
            }
        });
    }

    @Override
    public void listRecommendedUsers(UserRecommendParam param, boolean isHidden) {
        // No view call is made before the request. The only view change is restoreView on failure,
        // an error only toasts, and every outcome calls onRequestStart.
        model.listRecommendedUsers(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<UserEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络忙，请稍后重试");
                friendView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<UserEntity>> response) {
                view.restoreView();
                friendView.onRequestStart();
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<UserEntity>> response) {
                friendView.onRequestStart();
                // A response with current 1 goes to onUserPageLoaded; page 2 and later go to
                // onUserPageMoreLoaded.
                if (response.getResult().getCurrent() == 1) {
                    friendView.onUserPageLoaded(response);
                } else {
                    friendView.onUserPageMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void listNearbyFriends(FriendNearParam param, boolean isHidden) {
        if (!isHidden) view.hideLoading();
        // Paged form of the common loader: a result with current 1 goes to onContactPageLoaded,
        // and current 2 or more goes to onContactPageMoreLoaded.
        model.listNearbyFriends(param, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<UserEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                friendView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<UserEntity>> response) {
                friendView.onRequestStart();
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<UserEntity>> response) {
                view.clearState();
                friendView.onRequestStart();
                if (response.getResult().getCurrent() == 1) {
                    friendView.onContactPageLoaded(response);
                } else {
                    friendView.onContactPageMoreLoaded(response);
                }
            }
        });
    }

    @Override
    public void sendFriendRequest(String userId, String friendId, boolean isHidden) {
        if (!isHidden) view.hideLoading();
        // Passes userId and friendId to model.getFriendDetail. Success delivers the UserEntity
        // response to onUserDetailLoaded; errors and failures follow the common loader handling.
        model.getFriendDetail(userId, friendId, new ResponseCallback.ResponseListener<ResponseEntity<UserEntity>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                friendView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<UserEntity> response) {
                friendView.onRequestStart();
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<UserEntity> response) {
                view.clearState();
                friendView.onRequestStart();
                friendView.onUserDetailLoaded(response);
            }
        });
    }

    @Override
    public void saveRemark(RemarkEntity remark) {
        // Calls model.updateRemark with no view-state change or toast. Outcomes are only logged,
        // and friendView is null-checked before the success callback.
        model.updateRemark(remark, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(Request request, Exception e) {
                Logger.logError("agree onError");
            }

            @Override
            public void onFailure(ResponseEntity<Object> response) {
                Logger.logError("agree onFailure");
            }

            @Override
            public void onSuccess(ResponseEntity<Object> response) {
                Logger.logInfo("agree onResponse");
                if (friendView != null) friendView.onContactExtraResult(response);
            }
        });
    }

    @Override
    public void setFriendRemark(String userId, String id) {
        model.deleteFriend(userId, id, new ResponseCallback.ResponseListener<ResponseEntity<Object>>() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onFailure(ResponseEntity<Object> response) {
            }

            @Override
            public void onSuccess(ResponseEntity<Object> response) {
            }
        });
    }

    @Override
    public void removeFriend(String userId) {
        // Sends model.addFriend for userId without touching the view state. A failure toasts the
        // server message, and success passes the response to onContactMessage.
        model.addFriend(userId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                friendView.onContactMessage(response);
            }
        });
    }

    @Override
    public void setFriendBlocked(String clientId, boolean isHidden) {
        if (!isHidden) view.hideLoading();
        // Loads the list for clientId through model.listBlacklist with the common loader handling;
        // success goes to onContactOtherListLoaded.
        model.listBlacklist(clientId, new ResponseCallback.ResponseListener<ResponseEntity<List<UserEntity>>>() {

            @Override
            public void onError(Request request, Exception e) {
                view.showCustom();
                ToastUtil.showToast("网络忙，请稍后重试");
                friendView.onRequestStart();
            }

            @Override
            public void onFailure(ResponseEntity<List<UserEntity>> response) {
                friendView.onRequestStart();
                view.showLoading(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<List<UserEntity>> response) {
                view.clearState();
                friendView.onRequestStart();
                friendView.onContactOtherListLoaded(response);
            }
        });
    }

    /**
     * Sets a sort letter on each user, then sorts the same list in place and returns it. Each
     * element is cast to ISortModel, so any UserEntity that does not implement it throws
     * ClassCastException.
     */
    public static List<UserEntity> sortUsersByInitial(List<UserEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            UserEntity entity = list.get(i);
            // A blank name gets "#" without calling PinyinHelper.
            if (StringUtil.isBlank(entity.getName()))
                ((ISortModel) entity).setSortLetters("#");
            else {
                String pinyin = PinyinHelper.getInstance().toPinyin(entity.getName());
                // Only the first character of the pinyin is used. A pinyin starting with "z" gives
                // "Z"; one starting with a digit or a symbol fails the [A-Z] test and gets "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    ((ISortModel) entity).setSortLetters(sortString.toUpperCase());
                } else {
                    ((ISortModel) entity).setSortLetters("#");
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(list, new CityComparator());
        // The caller's own list is returned, so anyone holding a reference to it sees the new
        // order.
        return list;
    }

    /**
     * A null or empty list comes back as is. When StringUtil.isBlank(filterStr) is true, the caller's
     * own list is returned and sorted in place, not a copy.
     */
    public static List<UserEntity> filterUsers(String filterStr, List<UserEntity> list) {
        if (list == null || list.isEmpty()) return list;
        List<UserEntity> filterDateList = new ArrayList<UserEntity>();
        if (StringUtil.isBlank(filterStr)) {
            filterDateList = list;
        } else {
            filterDateList.clear();
            // Each user is added at most once: the remark is checked first, and the nickname only
            // when the remark does not match.
            for (UserEntity sortModel : list) {
                // The nickname is searched here, while sortUsersByInitial reads getName.
                String name = sortModel.getNickName();
                String remark = sortModel.getRemark();
                // A field matches when it contains filterStr anywhere or its pinyin starts with
                // filterStr; both are case-sensitive String checks. Example: filterStr "my"
                // matches the remark "Amy" through contains.
                if (!StringUtil.isBlank(remark) && (remark.contains(filterStr) || PinyinHelper.getInstance().toPinyin(remark).startsWith(filterStr))) {
                    filterDateList.add(sortModel);
                } else if (!StringUtil.isBlank(name) && (name.contains(filterStr) || PinyinHelper.getInstance().toPinyin(name).startsWith(filterStr))) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, new CityComparator());
        return filterDateList;
    }

}
