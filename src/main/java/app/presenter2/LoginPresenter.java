/*
 * Runs the account flows for login, registration, SMS codes, password changes and phone binding.
 * Each public method makes one UserAuthApi request and routes the error, failure or success
 * outcome to toasts, the StateView and LoginCallback. Successes of updateOrderStatus and
 * createOrderWithItems go on to onLoginSuccess. That method stores the user in ChatApplication,
 * clears the cache, registers push, signs in to the EMClient chat server and sets a JPush alias.
 * Alias and tag requests are posted to a Handler, and their callbacks repost the same message a
 * minute later after a timeout, as long as a network is connected.
 */
package app.presenter2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.util.PreferenceUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import api.listener.LoginCallback;
import app.api.UserApi;
import app.api2.UserAuthApi;
import app.db.CacheManager;
import app.keys.PushHelper;
import app.net.ResponseCallback;
import app.presenter.OrderApi;
import app.util.Logger;
import app.util.ToastUtil;
import ui.state.StateView;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginPresenter implements OrderApi {

    /**
     * Built in the constructor as UserAuthApi; every server request in the public account methods
     * goes through it.
     */
    private UserApi model;
    private LoginCallback loginCallback;
    /**
     * Shared by all requests. Every method that shows progress calls showContent() before the
     * request and hideAll() in each of the three outcomes.
     */
    private StateView loadingView;


    public LoginPresenter(StateView loadingView, LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
        this.loadingView = loadingView;
        this.model = new UserAuthApi();
    }

    @Override
    public void cancelOrder(String phone, String code) {
        // Sends the phone and code without touching loadingView. A server failure shows its
        // message and then calls onRequestStart. A success only shows the server message, so
        // LoginCallback hears nothing on success.
        model.verifyCode(phone, code, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception error) {
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                ToastUtil.showToast(response.getMessage());
                loginCallback.onRequestStart();
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                ToastUtil.showToast(response.getMessage());
            }
        });
    }

    @Override
    public void confirmOrder(String phone, String code, String password) {
        loadingView.showContent();
        // Success hands the whole response to onLoginResult; failure and network errors only show
        // a toast.
        model.registerUser(phone, code, password, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                loadingView.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                loadingView.hideAll();
                loginCallback.onLoginResult(response);
            }
        });
    }

    @Override
    public void createOrder(String phone, String oldPassword, String newPassword,
                            String confirmPassword, String code) {
        loadingView.showContent();
        // All five fields go to the server with no local checks. Success reports through
        // onLogoutResult with the response.
        model.changePassword(phone, oldPassword, newPassword, confirmPassword, code, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                loadingView.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                loadingView.hideAll();
                loginCallback.onLogoutResult(response);
            }
        });
    }

    @Override
    public void rateOrder(String username, String password, String nickname, String openId) {
        loadingView.showContent();
        // A success here does not run onLoginSuccess; it only passes the response to onUserLoaded.
        // ChatApplication, push and chat login are left as they were, unlike in updateOrderStatus.
        model.loginUser(username, password, nickname, openId, new ResponseCallback.ResponseListener<ResponseEntity<UserEntity>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<UserEntity> response) {
                loadingView.hideAll();
                ToastUtil.showToast(response.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<UserEntity> response) {
                loadingView.hideAll();
                loginCallback.onUserLoaded(response);
            }
        });
    }

    @Override
    public void updateOrderStatus(String username, String password, String nickname, String openId) {
        // The checks run in order and stop at the first empty field. With username "" the user
        // sees only the username message, even if the password is also empty. No request is sent
        // and no progress is shown.
        if (StringUtil.isEmpty((CharSequence) username)) {
            ToastUtil.showToast("用户名不能为空!");
        } else if (StringUtil.isEmpty((CharSequence) password)) {
            ToastUtil.showToast("密码不能为空");
        } else {
            loadingView.showContent();
            model.thirdPartyLogin(username, password, nickname, openId, new ResponseCallback.ResponseListener<ResponseEntity<UserEntity>>() {
                @Override
                public void onError(Request request, Exception error) {
                    loadingView.hideAll();
                    ToastUtil.showToast("网络忙，请稍后重试");
                    // Both the network error and the server failure call onLogoutStart, so the
                    // screen is told about every unsuccessful login.
                    loginCallback.onLogoutStart();
                }

                @Override
                public void onFailure(ResponseEntity<UserEntity> response) {
                    loadingView.hideAll();
                    ToastUtil.showToast(response.getMessage());
                    loginCallback.onLogoutStart();
                }

                @Override
                public void onSuccess(ResponseEntity<UserEntity> response) {
                    loadingView.hideAll();
                    // onLoginSuccess runs before onUserRegistered, so the user is already stored
                    // and marked logged in when the callback sees the response.
                    // response.getResult() must be non-null, because onLoginSuccess reads its user
                    // id straight away.
                    onLoginSuccess(response.getResult());
                    loginCallback.onUserRegistered(response);
                }
            });
        }
    }

    @Override
    public void createOrderWithItems(String phone, String code, String password,
                                     String newPassword, String confirmPassword, String identifier) {
        loadingView.showContent();
        // On success this also signs the user in through onLoginSuccess. A server failure shows no
        // toast and only calls onLogoutStart. A network error shows a toast without telling
        // LoginCallback.
        model.resetPassword(phone, code, password, newPassword, confirmPassword, identifier,
                new ResponseCallback.ResponseListener<ResponseEntity<UserEntity>>() {
                    @Override
                    public void onError(Request request, Exception error) {
                        loadingView.hideAll();
                        ToastUtil.showToast("网络忙，请稍后重试");
                    }

                    @Override
                    public void onFailure(ResponseEntity<UserEntity> response) {
                        loadingView.hideAll();
                        loginCallback.onLogoutStart();
                    }

                    @Override
                    public void onSuccess(ResponseEntity<UserEntity> response) {
                        loadingView.hideAll();
                        onLoginSuccess(response.getResult());
                        loginCallback.onUserUpdated(response);
                    }
                });
    }

    @Override
    public void getOrder(String phone) {
        // No progress is shown. A server failure goes to onCodeVerified and a success to
        // onCodeSent, each with the response; a network error only shows a toast.
        model.sendSmsCode(phone, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception error) {
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                loginCallback.onCodeVerified(response);
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                loginCallback.onCodeSent(response);
            }
        });
    }

    @Override
    public void updateOrderDetail(String phone, String code, String password, String nickname, String openId) {
        loadingView.showContent();
        // A server failure here goes to onLoginExtraResult instead of a toast, and a success goes
        // to onPasswordReset. Both hide loadingView first.
        model.bindPhone(phone, code, password, nickname, openId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception error) {
                loadingView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> response) {
                loadingView.hideAll();
                loginCallback.onLoginExtraResult(response);
            }

            @Override
            public void onSuccess(ResponseEntity<String> response) {
                loadingView.hideAll();
                loginCallback.onPasswordReset(response);
            }
        });
    }

    // Logs in to the chat server with the user's id as account name.
    private void loginChatServer(final String username){
        // Every account uses the same fixed password string, so the user id alone decides which
        // chat account is opened. No retry is made on error; the code and message are only logged.
        EMClient.getInstance().login(username, "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Runs only after the chat login succeeds, loading the groups and conversations
                // into the chat client.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.d("main", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Log.d("main", "登录聊天服务器失败！");
Log.d("main","username  " + username);
Log.d("main","code: " + code + "    message:  " + message );
            }
        });
    }




    /**
     * Order matters. The user and the logged-in flag are set and the id is saved to preferences
     * before the cache is cleared, so nothing cached earlier survives the new login. Push
     * registration, chat login, resuming JPush and the alias then all use the same user id. user
     * must be non-null.
     */
    private void onLoginSuccess(UserEntity user) {
        ChatApplication.getInstance().setUser(user);
        ChatApplication.getInstance().setLoggedIn(true);
        PreferenceUtil.saveUserId(ChatApplication.getInstance(), user.getUserId());
        CacheManager.getInstance().clear();

        PushHelper.getInstance().register(user.getUserId());

        loginChatServer(user.getUserId());
        JPushInterface.resumePush(ChatApplication.getInstance().getApplicationContext());
        // If the user id holds a character outside isValidTag's set, a toast is shown and no alias
        // is set. Push registration and chat login above still happen.
        setAlias(user.getUserId());

    }

    /**
     * Validates first, then posts to handler instead of calling JPush directly. The JPush call
     * therefore runs on the handler's thread, and a timeout retry can reuse the same message code.
     */
    public void setAlias(String alias) {
        if (!isValidTag(alias)) {
            ToastUtil.showToast(R.string.error_tag_gs_empty);
            return;
        }
        handler.sendMessage(handler.obtainMessage(CODE_SET_ALIAS, alias));
    }

    private void setTags(String[] tags) {

        // LinkedHashSet drops duplicate tags and keeps first-seen order, so {a, b, a} becomes {a,
        // b}.
        Set<String> tagSet = new LinkedHashSet<String>();

        // The validity check reads tags[0], so the array must hold at least one element; the later
        // elements are copied as they are.
        if (!isValidTag(tags[0])) {
            ToastUtil.showToast(R.string.error_tag_gs_empty);
            return;
        } else {
            for (int i = 0; i < tags.length; i++) {
                tagSet.add(tags[i]);
            }
        }

        handler.sendMessage(handler.obtainMessage(CODE_SET_TAGS, tagSet));
    }

    /**
     * Message codes for handler. A timeout retry reposts the same code, so the request goes
     * through the same switch branch again.
     */
    private static final int CODE_SET_ALIAS = 1001;
    private static final int CODE_SET_TAGS = 1002;

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that builds the presenter. That thread must have a Looper, as the main thread does, and all
     * JPush calls below run on it.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_SET_ALIAS:
                    Logger.logDebug("Set alias in handler.", new Object[0]);
                    JPushInterface.setAlias(ChatApplication.getInstance() , (String) msg.obj,
                            aliasCallback);
                    break;

                case CODE_SET_TAGS:
                    // msg.obj is either the LinkedHashSet built by setTags or the tags handed back
                    // by tagsCallback on a retry.
                    Logger.logDebug("Set tags in handler.", new Object[0]);
                    JPushInterface.setAliasAndTags(ChatApplication.getInstance(), null,
                            (Set<String>) msg.obj,
                            tagsCallback);
                    break;

                default:
                    Logger.logDebug("Unhandled msg - " + msg.what, new Object[0]);
            }
        }
    };

    public static boolean isValidTag(String tag) {
        // Matches only when every character is in U+4E00 to U+9FA5, an ASCII digit or letter, an
        // underscore or a hyphen. {0,} allows zero characters, so an empty string passes. For
        // example, "user_01" matches, while "a b" fails on the space. A null tag makes
        // Pattern.matcher throw.
        String filter = "^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$";
        Pattern p = Pattern.compile(filter);
        Matcher m = p.matcher(tag);
        return m.matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so the method returns
        // true only if the info is non-null and isConnected() is true.
        NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();

        return (netWorkInfo != null && netWorkInfo.isConnected());
    }

    /**
     * Reports the result of a setAlias request. Code 0 only logs success; any code other than 0 or
     * 6002 is logged and dropped.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Logger.logDebug("Set tag and alias success" , new Object[0]);
                    break;

                // 6002: timeout, retried after one minute if a network is available
                case 6002:
                    Logger.logDebug("Failed to set alias and tags due to timeout. Try again after 60s.", new Object[0]);
                    if (isNetworkAvailable(ChatApplication.getInstance())) {
                        // Reposts CODE_SET_ALIAS with the alias JPush reported, 1000 * 60 = 60000
                        // ms later. That message goes through handleMessage again, so repeated
                        // timeouts keep retrying once a minute while a network is connected. With
                        // no network the alias is not retried.
                        handler.sendMessageDelayed(handler.obtainMessage(CODE_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Logger.logDebug("No network", new Object[0]);
                    }
                    break;

                default:
                    Logger.logDebug("Failed with errorCode = " + code, new Object[0]);
            }
        }

    };
    /**
     * Handles tag requests the same way as aliasCallback, with two differences: a timeout retry
     * reposts CODE_SET_TAGS with the tags from the result, and unknown codes are logged as errors.
     */
    private final TagAliasCallback tagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Logger.logInfo("Set tag and alias success", new Object[0]);
                    break;

                case 6002:
                    Logger.logInfo("Failed to set alias and tags due to timeout. Try again after 60s.", new Object[0]);
                    if (isNetworkAvailable(ChatApplication.getInstance())) {
                        handler.sendMessageDelayed(handler.obtainMessage(CODE_SET_TAGS, tags), 1000 * 60);
                    } else {
                        Logger.logInfo("No network", new Object[0]);
                    }
                    break;

                default:
                    Logger.logError("Failed with errorCode = " + code);
            }
        }

    };
}
