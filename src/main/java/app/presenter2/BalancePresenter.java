/*
 * Sends balance, payment, bill, red-packet and password requests to a balance model and routes
 * each reply back through a StateView and a BalanceCallback. Each overridden method calls exactly
 * one model method with an anonymous ResponseListener. All but closeTask set a view state before
 * the request and reset it in every outcome. onError always shows a fixed toast text, and in most
 * methods onFailure toasts the server message while onSuccess hands the ResponseEntity to one
 * callback method. The two bill methods page their results and choose a replace or append callback
 * from the page number the server returns.
 */
package app.presenter2;

import app.api.BalanceApi;
import app.net.ResponseCallback;
import app.presenter.TaskApi;
import app.util.ToastUtil;
import api.listener.BalanceCallback;
import com.aw.citycommunity.entity.BalanceBusinessBillEntity;
import com.aw.citycommunity.entity.BalanceEntity;
import com.aw.citycommunity.entity.BalancePayResult;
import com.aw.citycommunity.entity.BalancePaySuccessEntity;
import com.aw.citycommunity.entity.RedPacketBusinessBillEntity;
import com.aw.citycommunity.entity.RedPacketEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;
import ui.state.StateView;

public class BalancePresenter implements TaskApi {
    /**
     * Holds the model built in the constructor, and every request in this class goes through it.
     */
    private BalanceApi balanceModel;
    /**
     * Set once in the constructor and receives every successful result, plus some failures where a
     * method routes them here instead of toasting.
     */
    private BalanceCallback balanceCallback;
    /**
     * Switched between states around each request; closeTask is the only method that never touches
     * it.
     */
    private StateView balanceView;

    /**
     * The model is always created here rather than passed in, so each presenter has its own
     * app.api2.BalanceApi. Every method except closeTask uses both the view and the callback.
     */
    public BalancePresenter(StateView stateView, BalanceCallback callback) {
        balanceCallback = callback;
        balanceView = stateView;
        balanceModel = new app.api2.BalanceApi();
    }

    /**
     * Fetches the balance for userId through getBalance. hideLoading runs before the request and
     * clearState runs in all three outcomes, so the view is reset whether the call errors, fails
     * or succeeds; only success reaches onBalanceLoaded.
     */
    @Override
    public void cancelTask(String userId) {
        // balance load
        balanceView.hideLoading();
        balanceModel.getBalance(userId, new ResponseCallback.ResponseListener<ResponseEntity<BalanceEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                // onError gets only the request and exception, so there is no server message to
                // show and a fixed text is used instead; the exception is not logged or passed on.
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<BalanceEntity> entity) {
                balanceView.clearState();
                // A failure reply still arrives as a ResponseEntity, so its server message is
                // shown rather than the fixed text.
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<BalanceEntity> entity) {
                balanceView.clearState();
                balanceCallback.onBalanceLoaded(entity);
            }
        });
    }

    /**
     * This pay overload uses the showContent/hideAll pair instead of hideLoading/clearState.
     * startTask does the same, so changes to one pair should be matched in the other.
     */
    @Override
    public void createTask(String userId, int from, String string, int to) {
        // balance pay
        balanceView.showContent();
        // Passes userId, from, string and to to payByBalance in that order; only success reaches
        // onBalancePayResult.
        balanceModel.payByBalance(userId, from, string, to, new ResponseCallback.ResponseListener<ResponseEntity<BalancePayResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<BalancePayResult> entity) {
                balanceView.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<BalancePayResult> entity) {
                balanceView.hideAll();
                balanceCallback.onBalancePayResult(entity);
            }
        });
    }

    /**
     * Fetches the pay-success data for userId with the same showContent/hideAll pairing as
     * createTask; only success reaches onBalancePaySuccess.
     */
    @Override
    public void startTask(String userId) {
        // balance-pay success
        balanceView.showContent();
        balanceModel.getPaySuccess(userId, new ResponseCallback.ResponseListener<ResponseEntity<BalancePaySuccessEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.hideAll();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<BalancePaySuccessEntity> entity) {
                balanceView.hideAll();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<BalancePaySuccessEntity> entity) {
                balanceView.hideAll();
                balanceCallback.onBalancePaySuccess(entity);
            }
        });
    }

    /**
     * Sends all five arguments to setPayPassword. Unlike most methods here, a failure does not
     * always end in a toast, because two failure codes are routed to callbacks; success goes to
     * onRechargeResult.
     */
    @Override
    public void createTaskDetail(String userId, int payType, String targetId, String snum, String payPassword) {
        // balance transfer
        balanceView.hideLoading();
        balanceModel.setPayPassword(userId, payType, targetId, snum, payPassword, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                balanceView.clearState();
                // Code "-1" goes to onPasswordSetResult and "-2" goes to onWithdrawResult. Any
                // other failure code shows the server message as a toast.
                if (entity.getCode().equals("-1")) {
                    balanceCallback.onPasswordSetResult(entity);
                } else if (entity.getCode().equals("-2")) {
                    balanceCallback.onWithdrawResult(entity);
                } else {
                    ToastUtil.showToast(entity.getMessage());
                }
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                balanceView.clearState();
                balanceCallback.onRechargeResult(entity);
            }
        });
    }

    /**
     * Sends the four string arguments to bindingAlipay; success is delivered to
     * onPasswordCheckResult, while errors and failures only toast.
     */
    @Override
    public void completeTask(String userId, String payType, String account, String payState) {
        // balance withdraw
        balanceView.hideLoading();
        balanceModel.bindingAlipay(userId, payType, account, payState, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                balanceView.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                balanceView.clearState();
                balanceCallback.onPasswordCheckResult(entity);
            }
        });
    }

    /**
     * Shaped like completeTask, but payState is an int and the call is rechargeBalance. Success
     * goes to onBalancePayResultLoaded, a different callback from createTask's onBalancePayResult
     * even though both carry a BalancePayResult.
     */
    @Override
    public void reportTaskProgress(String userId, String payType, String account, int payState) {
        // balance recharge
        balanceView.hideLoading();
        balanceModel.rechargeBalance(userId, payType, account, payState, new ResponseCallback.ResponseListener<ResponseEntity<BalancePayResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<BalancePayResult> entity) {
                balanceView.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<BalancePayResult> entity) {
                balanceView.clearState();
                balanceCallback.onBalancePayResultLoaded(entity);
            }
        });
    }

    /**
     * Loads the user for userId through getBalanceUser and delivers it to onUserLoaded, with the
     * same hideLoading/clearState pairing as cancelTask.
     */
    @Override
    public void pauseTask(String userId) {
        // balance user load
        balanceView.hideLoading();
        balanceModel.getBalanceUser(userId, new ResponseCallback.ResponseListener<ResponseEntity<UserEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<UserEntity> entity) {
                balanceView.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<UserEntity> entity) {
                balanceView.clearState();
                balanceCallback.onUserLoaded(entity);
            }
        });
    }
    
    /**
     * Requests one page of red-packet bills. The page argument goes to the model, but the
     * replace-or-append choice below reads the page number echoed back in the result, not this
     * argument.
     */
    @Override
    public void setTaskStatus(String userId, int page, boolean loadMore) {
        // balance bill red-packet
        if (!loadMore) {
            balanceView.hideLoading();
        }
        balanceModel.listRedPacketBills(userId, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RedPacketBusinessBillEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<RedPacketBusinessBillEntity>> entity) {
                balanceView.clearState();
                // onRequestStart runs on failure and success but not from onError, so a callback
                // that relies on it is not notified of transport errors.
                balanceCallback.onRequestStart();
                // The server message is handed to showLoading instead of being toasted, unlike the
                // single-item methods.
                balanceView.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<RedPacketBusinessBillEntity>> entity) {
                balanceView.clearState();
                balanceCallback.onRequestStart();
                // Example: a reply whose current is 1 goes to onRedPacketBillListLoaded, and one
                // whose current is 2 or 3 goes to onRedPacketBillMoreLoaded. Any value other than
                // 1, including 0, is treated as more data.
                if (entity.getResult().getCurrent() == 1) {
                    balanceCallback.onRedPacketBillListLoaded(entity);
                } else {
                    balanceCallback.onRedPacketBillMoreLoaded(entity);
                }
            }
        });
    }

    /**
     * General balance bills. Paging and routing are the same as in setTaskStatus, with the
     * balance-bill callbacks.
     */
    @Override
    public void setTaskFlag(String userId, int page, boolean loadMore) {
        // balance bill general
        if (!loadMore) {
            balanceView.hideLoading();
        }
        balanceModel.listBalanceBills(userId, page, new ResponseCallback.ResponseListener<ResponseEntity<PageEntity<BalanceBusinessBillEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<PageEntity<BalanceBusinessBillEntity>> entity) {
                balanceView.clearState();
                balanceCallback.onRequestStart();
                balanceView.showLoading(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<PageEntity<BalanceBusinessBillEntity>> entity) {
                balanceView.clearState();
                balanceCallback.onRequestStart();
                // The same page-1 rule as in setTaskStatus applies: current == 1 replaces the list,
                // and anything else appends to it.
                if (entity.getResult().getCurrent() == 1) {
                    balanceCallback.onBalanceBillListLoaded(entity);
                } else {
                    balanceCallback.onBalanceBillMoreLoaded(entity);
                }
            }
        });
    }

    /**
     * Sends userId, payPassword and code to withdrawBalance. Both reply outcomes go to callbacks
     * (failure to onBalanceActionResult, success to onBalanceExtraResult), so only onError toasts.
     */
    @Override
    public void assignTask(String userId, String payPassword, String code) {
        // pay password
        balanceView.hideLoading();
        balanceModel.withdrawBalance(userId, payPassword, code, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                balanceView.clearState();
                balanceCallback.onBalanceActionResult(entity);
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                balanceView.clearState();
                balanceCallback.onBalanceExtraResult(entity);
            }
        });
    }

    /**
     * Claims the red packet through claimRedPacket and leaves balanceView untouched in every
     * outcome, so any loading state around this call is left to the caller; success goes to
     * onBalanceFinalResult.
     */
    @Override
    public void closeTask(String redPacketId) {
        // red-packet claim
        balanceModel.claimRedPacket(redPacketId, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                // This is the same failure callback assignTask uses, so an implementation of
                // it has to handle both claim and password failures.
                balanceCallback.onBalanceActionResult(entity);
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                balanceCallback.onBalanceFinalResult(entity);
            }
        });
    }

    /**
     * Loads one red packet by id and delivers it to onRedPacketLoaded. Unlike closeTask, which
     * takes the same kind of id, it uses the hideLoading/clearState pairing.
     */
    @Override
    public void resumeTask(String redPacketId) {
        // red-packet load
        balanceView.hideLoading();
        balanceModel.getRedPacket(redPacketId, new ResponseCallback.ResponseListener<ResponseEntity<RedPacketEntity>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<RedPacketEntity> entity) {
                balanceView.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<RedPacketEntity> entity) {
                balanceView.clearState();
                balanceCallback.onRedPacketLoaded(entity);
            }
        });
    }

    /**
     * Sends userId and content to verifyPayPassword; success goes to onRedPacketActionResult,
     * while failures only toast the server message.
     */
    @Override
    public void updateTask(String userId, String content) {
        balanceView.hideLoading();
        balanceModel.verifyPayPassword(userId, content, new ResponseCallback.ResponseListener<ResponseEntity<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                balanceView.clearState();
                ToastUtil.showToast("网络忙，请稍后重试");
            }

            @Override
            public void onFailure(ResponseEntity<String> entity) {
                balanceView.clearState();
                ToastUtil.showToast(entity.getMessage());
            }

            @Override
            public void onSuccess(ResponseEntity<String> entity) {
                balanceView.clearState();
                balanceCallback.onRedPacketActionResult(entity);
            }
        });
    }
}
