/*
 * Shows the detail of one order, loaded from the id passed in the launching intent, and drives the
 * actions allowed at each order status. onCreate binds the layout, wires the views and the
 * presenter, and requests the order; the answer returns through orderCallback, which binds the
 * data, sets the button and progress-icon visibility by status, and builds the item list. Button
 * clicks all go through one listener that confirms with a dialog and then calls the presenter,
 * whose results arrive back in orderCallback. payType is written when the pay dialog is submitted
 * and read later when the payment info arrives, to choose Alipay or WeChat. Payment outcomes,
 * cancel and other finishing results all end in back().
 */
package com.aw.citycommunity.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.OrderEntity;
import com.aw.citycommunity.entity.OrderItemEntity;
import com.aw.citycommunity.entity.param.AddCartParam;
import com.aw.citycommunity.entity.param.AuthResult;
import com.aw.citycommunity.entity.param.PayResult;
import com.aw.citycommunity.ui.activity.base.BaseTitleActivity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.aw.citycommunity.widget.PayPasswordDialog;
import com.aw.citycommunity.dialog.PayWayDialog;
import com.aw.citycommunity.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.MaxRecyclerView;
import com.zenriren.view.SpaceItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.adapter.OrderDetailAdapter;
import app.presenter.RefundApi;
import app.presenter.ValueApi;
import app.databinding.OrderDetailBinding;
import listener.SafeClickListener;
import app.presenter2.PhoneCallPresenter;
import app.presenter2.RefundPresenterImpl;
import api.callback.OrderCallback;
import app.util.ActivityNavigator;
import app.util.Logger;
import app.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Detail screen for a single order; needs the order id extra under ORDER_ID_KEY and reports back
 * to its caller through back().
 */
public class OrderDetailActivity extends TitleActivity {

    public  static  final String ORDER_ID_KEY = "order_detail_order_id";//订单详情的key
    public  static  final String EVENT_ORDER_DETAIL_PAY = "EVENT_ORDER_DETAIL_PAY";//微信支付结果的key
    /**
     * Compared with the result code in onActivityResult to detect a refund request made from an
     * item of this order.
     */
    public  static  final int RESULT_REFUND_APPLY = 1935;//退款申请成功后返回的结果码
    private  static  final int MSG_ALIPAY_PAY = 1;//支付宝支付消息码
    private static final int MSG_ALIPAY_AUTH = 2;//支付宝授权消息码

    private RefundApi orderApi;//订单相关接口

    private ValueApi serviceDialog;//拨打客服电话

    private OrderDetailAdapter itemAdapter;//适配器

    private RelativeLayout contactServiceLayout;//联系客服的整体布局
    private RelativeLayout callingLayout;//拨打电话的布局

    /**
     * Pay method id from PayWayDialog; 1 selects Alipay and 2 selects WeChat when payment info
     * arrives, while 3 and 4 first ask for a pay password.
     */
    private int payType;//支付类型

    /**
     * Instance that payWechat sends the built pay request through.
     */
    private IWXAPI wxApi;//微信支付的api

    /**
     * Read once in onCreate from the intent and used only for the first detail request.
     */
    private String orderId;//订单编号

    private ImageView step1Icon;//步骤图标

    private ImageView step2Icon;

    private ImageView step3Icon;

    private LinearLayout actionStatusLayout;//action的整体布局

    private LinearLayout finishedLayout;//结束的时候的整体布局

    private MaxRecyclerView itemRecyclerView;//条目的整体布局

    private TextView deleteButton;//删除按钮

    private TextView buyAgainButton;//再次购买按钮

    private TextView cancelOrderButton;//撤销订单按钮

    private TextView buyButton;//购买按钮

    private TextView sureReceiveButton;//确认收货按钮

    private RelativeLayout priceLayout;//底部的整体布局

    private OrderDetailBinding viewBinding;//视图的绑定

    /**
     * Null until onOrderDetailLoaded runs; the click handlers and back() read it afterwards.
     */
    private OrderEntity order;//订单的实体类

    NumberFormat priceFormat = new DecimalFormat("0.00");//小数点保留两位

    //按钮点击监听
    SafeClickListener buttonClickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            // Each case is keyed on the clicked view id; all seven registered views in
            // applyTransitionAnim share this listener.
            switch (v.getId()) {
                case R.id.order_detail_contact_service_rl://联系客服
                    if (BizUtils.isLoggedIn(OrderDetailActivity.this)) {//是否登陆

                        // Opens a chat only when a user is logged in; otherwise the click does
                        // nothing here.
                        PageNavigator.startChat(getContext(), "895947418583236609", "", "", "895947418583236609");//开启聊天
                    }
                    break;
                case R.id.order_detail_calling_rl://拨打电话
                    // A new presenter is built on every click and given the service number and
                    // label to act on.
                    serviceDialog = new PhoneCallPresenter(OrderDetailActivity.this);
                    serviceDialog.saveValue("5550100", "示例客服");
                    break;
                case R.id.order_delete_tv://删除按钮
                    // The order is removed only from the dialog's confirm listener; cancelling
                    // just dismisses and logs.
                    final CommonTipDialog deleteDialog = new CommonTipDialog(OrderDetailActivity.this, "温馨提示", "确定删除该订单吗?");
                    deleteDialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() { //确定按钮的监听
                        @Override
                        public void onConfirm() {
                            orderApi.closeRefund(order.getShoppingOrderId());//删除订单
                        }
                    });

                    deleteDialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {//取消按钮点击
                        @Override
                        public void onConfirm() {
                            deleteDialog.dismiss();
                            Logger.logInfo("取消删除", new Object[0]);
                        }
                    });
                    deleteDialog.show();
                    break;
                case R.id.order_buy_again_tv://再次购买
                    // Builds one cart entry per order item with the current user id, goods id,
                    // count and selected property value id.
                    List<AddCartParam> params = new ArrayList<>();
                    for (int index = 0; index < order.getShoppingOrderItems().size(); index++) {
                        AddCartParam param = new AddCartParam();
                        param.setUserId(ChatApplication.getInstance().getUser().getUserId());
                        param.setGoodsId(order.getShoppingOrderItems().get(index).getGoodsId());
                        // The count is sent as a string, so a count of 2 becomes "2".
                        param.setGoodsCount(order.getShoppingOrderItems().get(index).getCount() +"");
                        param.setShoppingValueId(order.getShoppingOrderItems().get(index).getShoppingPropertyValue().getShoppingPropertyValueId());
                        params.add(param);
                    }
                    // The list is serialized as a JSON array, for example two items give a
                    // two-element array, and that string is the only argument shipRefund receives.
                    Gson gson = new GsonBuilder().create();//这里数据转成json
                    String param = gson.toJson(params);
                    orderApi.shipRefund(param);//再次购买 参数是json
                    break;
                case R.id.order_cancel_order_tv://取消订单按钮
                    final CommonTipDialog cancelOrderDialog = new CommonTipDialog(OrderDetailActivity.this, "温馨提示", "确认取消该订单吗?");
                    cancelOrderDialog.show();
                    cancelOrderDialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
                        @Override
                        public void onConfirm() {
                            cancelOrderDialog.dismiss();
                        }
                    });
                    cancelOrderDialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                        @Override
                        public void onConfirm() {
                            orderApi.approveRefund(order.getShoppingOrderId());//取消订单
                        }
                    });
                    break;
                case R.id.order_buy_tv://购买按钮
                    // The dialog is given the real price; once it is submitted, the chosen method
                    // decides whether a password step comes first.
                    final PayWayDialog payWayDialog = new PayWayDialog(OrderDetailActivity.this, order.getRealPrice());//选择支付方式
                    payWayDialog.setListener(new PayWayDialog.OnSubmitListener() {//支付对话框点击
                        @Override
                        public void onSubmit() {
                            // Stored in the field so onOrderDeleteResult can later pick the
                            // payment channel for the server reply.
                            payType = payWayDialog.getSelectedPayId();
                            // Methods 3 and 4 call applyRefund only after a password is entered,
                            // passing that password along.
                            if(payType == 4 || payType == 3){
                                 new PayPasswordDialog(OrderDetailActivity.this, new PayPasswordDialog.OnPasswordInputListener() {
                                    @Override
                                    public void onPasswordInput(String password) {
                                        orderApi.applyRefund(ChatApplication.getInstance().getUser().getUserId(), order.getShoppingOrderId(), payType,password);
                                    }
                                }).show();
                            }else {
                                // Any other method sends a null password straight away.
                                orderApi.applyRefund(ChatApplication.getInstance().getUser().getUserId(), order.getShoppingOrderId(), payType,null);//如果是其他支付方式就执行该方法
                            }
                        }
                    });
                    payWayDialog.show();
                    // Set after show(), so the amount text is written into the dialog once it is
                    // displayed.
                    payWayDialog.setAmountText(order.getRealPrice()+"");//设置显示真实的价格
                    break;
                case R.id.order_sure_receive_tv://确认收货按钮
                    final CommonTipDialog sureReceiveDialog = new CommonTipDialog(OrderDetailActivity.this, "温馨提示", "确认收货后商家会收到货款!");
                    sureReceiveDialog.show();
                    sureReceiveDialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
                        @Override
                        public void onConfirm() {
                            sureReceiveDialog.dismiss();
                        }
                    });
                    sureReceiveDialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                        @Override
                        public void onConfirm() {
                            orderApi.rejectRefund(order.getShoppingOrderId());//确认收货
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };


    //api实现的回调
    api.listener.OrderCallback orderCallback = new OrderCallback() {

        @Override
        public void onOrderDetailLoaded(ResponseEntity<OrderEntity> response) {
            // Keeps the entity so later clicks and back() can read its id, items and status.
            order = response.getResult();
            viewBinding.setOrder(response.getResult());//设置显示实体类的数据
            viewBinding.executePendingBindings();//立即更新
            // Visibility is set before the item list is built; see updateButtons for the
            // per-status mapping.
            updateButtons(order.getStatus());//更新状态按钮
            itemAdapter = new OrderDetailAdapter(OrderDetailActivity.this, order.getShoppingOrderItems(), order.getStatus());//适配器
            itemRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dp2px(getContext(), 1.0F)));//设置间距是1dp
            itemRecyclerView.setAdapter(itemAdapter);//设置适配器

            itemAdapter.setListener(new OrderDetailAdapter.RefundActionListener() {//设置订单的监听按钮
                @Override
                public void onRefundAction(int action, String orderId) {
                    // Item actions 3 and 4 both call receiveRefund with the item's order id; any
                    // other action value is ignored.
                    if (action == 3) {
                        orderApi.receiveRefund(orderId);
                    } else if (action == 4) {
                        orderApi.receiveRefund(orderId);
                    }
                }
            });

            itemAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {//设置每个详情条目的监听
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // Passes the clicked item's goods id under "goods_id" to the goods detail
                    // screen.
                    bundle.putString("goods_id", itemAdapter.getItem(position).getGoodsId());//携带商品id发起跳转
                    ActivityNavigator.startActivity(OrderDetailActivity.this, GoodsDetailActivity.class, bundle);
                }
            });

            // Status 2, 3 and 4 check the first one, two or three progress icons; status 1 leaves
            // all icons at the layout's default.
            if (order.getStatus() == 2) { //完成步骤1
                step1Icon.setImageResource(R.mipmap.order_detail_has_paid_check);
            } else if (order.getStatus() == 3) {//完成步骤2
                step1Icon.setImageResource(R.mipmap.order_detail_has_paid_check);
                step2Icon.setImageResource(R.mipmap.order_detail_on_post_check);
            } else if (order.getStatus() == 4) {//完成步骤3
                step1Icon.setImageResource(R.mipmap.order_detail_has_paid_check);
                step2Icon.setImageResource(R.mipmap.order_detail_on_post_check);
                step3Icon.setImageResource(R.mipmap.order_detal_received_check);
            } else if (order.getStatus() > 4) {//订单已结束
                actionStatusLayout.setVisibility(View.GONE);
                finishedLayout.setVisibility(View.VISIBLE);
            }

        }

        // The returned string is forwarded as "refund_order_id" to the refund detail screen.
        @Override
        public void onOrderExtraResult(ResponseEntity<String> response) {//跳转退款详情
            Bundle bundle = new Bundle();
            bundle.putString("refund_order_id", response.getResult());
            ActivityNavigator.startActivity(OrderDetailActivity.this, RefundDetailActivity.class, bundle);
        }

        @Override
        public void onRefundCancelResult(ResponseEntity<String> response) {
            back();//退回
        }

        @Override
        public void onOrderReviewResult(ResponseEntity<String> response) {//开启购物车
            ActivityNavigator.startActivity(OrderDetailActivity.this, ShoppingCartActivity.class);
        }

        @Override
        public void onOrderPayResult(ResponseEntity<Object> response) {
            back();
        }

        @Override
        public void onOrderCancelResult(ResponseEntity<Object> response) {
           back();//退回
        }

        @Override
        public void onOrderDeleteResult(ResponseEntity<String> response) {//获取支付信息的结果
            // An empty result means there is nothing to pay, so the screen closes at once.
            if (TextUtils.isEmpty(response.getResult())) {//没有支付信息时直接返回
                back();
            } else {
                // Uses payType saved when the pay dialog was submitted; a value other than 1 or 2
                // with a non-empty result starts no payment.
                if (payType == 1) {//支付宝支付
                    payAlipay(response.getResult());
                } else if (payType == 2) {//微信支付
                    // Marks the WeChat entry activity with this screen as the payment source
                    // before the request is sent.
                    WXPayEntryActivity.paySource = WXPayEntryActivity.SOURCE_DETAIL_ORDER;//进入微信界面前先进行标注具体目标
                    payWechat(response.getResult());
                }
            }
        }
    };

    //更新按钮是否显示 根据订单的状态
    private void updateButtons(int status) {
        // Sets the five action buttons for statuses 1 to 7; any other status leaves every button
        // as it was.
        if (status == 1) { //待支付
            deleteButton.setVisibility(View.GONE);
            buyAgainButton.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);
            sureReceiveButton.setVisibility(View.GONE);
        } else if (status == 2) {  //已支付
            deleteButton.setVisibility(View.GONE);
            buyAgainButton.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            sureReceiveButton.setVisibility(View.GONE);
            // Only status 2 touches the bottom bar, and no branch shows it again, so once hidden
            // it stays hidden on this screen.
            priceLayout.setVisibility(View.GONE);
        } else if (status == 3) { //已发货
            deleteButton.setVisibility(View.GONE);
            buyAgainButton.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            sureReceiveButton.setVisibility(View.VISIBLE);
        } else if (status == 4) { //已收货
            deleteButton.setVisibility(View.VISIBLE);
            buyAgainButton.setVisibility(View.VISIBLE);
            cancelOrderButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            sureReceiveButton.setVisibility(View.GONE);
        } else if (status == 5) {
            deleteButton.setVisibility(View.GONE);
            buyAgainButton.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            sureReceiveButton.setVisibility(View.GONE);
        } else if (status == 6) {
            deleteButton.setVisibility(View.VISIBLE);
            buyAgainButton.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            sureReceiveButton.setVisibility(View.GONE);
        } else if (status == 7) {
            deleteButton.setVisibility(View.VISIBLE);
            buyAgainButton.setVisibility(View.GONE);
            cancelOrderButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            sureReceiveButton.setVisibility(View.GONE);
        }
    }

    //返回根视图
    @Override
    protected View getVaryTargetView() {
        // Supplies the order detail root view to the title activity base.
        return findViewById(R.id.order_detail_root_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be attached before the binding below, which binds to that
        // content view.
        attachContentLayout(R.layout.activity_order_detail);
        setTitle("订单详情");//设置标题
        orderId = getIntent().getStringExtra(ORDER_ID_KEY);//取出数据
        // The binding has to exist before applyTransitionAnim, which reads its views.
        viewBinding = (OrderDetailBinding) DataBindingUtil.bind(getContentView());//开启视图的绑定
        // Registers the app id with WeChat; wxApi on the next line is the instance used to send
        // pay requests.
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID");//注册微信应用
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        // Must run before the detail request, since it creates orderApi and the views that the
        // callback fills.
        applyTransitionAnim();
        // Starts the detail load; the answer arrives in onOrderDetailLoaded.
        orderApi.getRefund(orderId);//获取订单详情
    }

    private void applyTransitionAnim() {
        // The presenter reports every result to orderCallback, so all responses return to that one
        // object.
        orderApi = new RefundPresenterImpl(this, orderCallback);
        step1Icon = viewBinding.paidImage;
        step2Icon = viewBinding.onPostImage;
        step3Icon = viewBinding.receivedImage;
        actionStatusLayout = viewBinding.statusLayout;
        finishedLayout = viewBinding.closeStatusLayout;
        itemRecyclerView = viewBinding.recycleView;

        callingLayout = viewBinding.callingLayout;
        contactServiceLayout = viewBinding.contactServiceLayout;
        // Vertical linear layout for the order item list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemRecyclerView.setLayoutManager(layoutManager);

        deleteButton = (TextView) findViewById(R.id.order_delete_tv);
        buyAgainButton = (TextView) findViewById(R.id.order_buy_again_tv);
        cancelOrderButton = (TextView) findViewById(R.id.order_cancel_order_tv);
        buyButton = (TextView) findViewById(R.id.order_buy_tv);
        sureReceiveButton = (TextView) findViewById(R.id.order_sure_receive_tv);
        priceLayout = viewBinding.bottomBarLayout;
        // All action buttons and both service layouts share buttonClickListener, which branches on
        // the view id.
        deleteButton.setOnClickListener(buttonClickListener);
        buyAgainButton.setOnClickListener(buttonClickListener);
        cancelOrderButton.setOnClickListener(buttonClickListener);
        buyButton.setOnClickListener(buttonClickListener);
        sureReceiveButton.setOnClickListener(buttonClickListener);
        contactServiceLayout.setOnClickListener(buttonClickListener);
        callingLayout.setOnClickListener(buttonClickListener);
        setNavigationListener(new BaseTitleActivity.NavigationClickListener() {
            @Override
            public void onNavigationClick(View v) {
                back();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1935 with data is handled; the "refund_apply" extra carries the id of
        // the refunded item.
        if (RESULT_REFUND_APPLY == resultCode && data != null) {//申请退款成功后刷新对应条目的状态
            String refundId = data.getStringExtra("refund_apply");
            if (!TextUtils.isEmpty(refundId)) {
                // Reads the adapter built in onOrderDetailLoaded; every item whose id matches is
                // set to status 3 and the list is refreshed.
                for (int index = 0; index < itemAdapter.getItems().size(); index++) {
                    if (itemAdapter.getItems().get(index).getShoppingOrderItemId().equals(refundId)) {
                        itemAdapter.getItems().get(index).setStatus(3);
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 微信支付
     */
    private void payWechat(String jsonString) {
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject json = new JSONObject(jsonString);
                // A reply containing "retcode" is treated as an error and its "retmsg" is shown;
                // otherwise the seven fields build the WeChat pay request.
                if (!json.has("retcode")) {
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.packageValue = json.getString("package");
                    req.sign = json.getString("sign");
                    req.extData = "app data";
                    wxApi.sendReq(req);
                    ToastUtil.showToast("正在调用微信支付，请稍等...");
                } else {
                    Logger.logDebug("PAY_GET", "返回错误" + json.getString("retmsg"));
                    ToastUtil.showToast("返回错误" + json.getString("retmsg"));
                }
            } else {
                Logger.logDebug("PAY_GET", "服务器请求错误");
                ToastUtil.showToast("服务器请求错误");
            }
        } catch (Exception e) {
            // Any JSON parse failure or missing key ends here and is shown to the user as a toast.
            Logger.logError("PAY_GET", "异常：" + e.getMessage());
            ToastUtil.showToast("异常：" + e.getMessage());
        }
    }

    /**
     * 支付宝支付
     *
     * @param payInfo
     */
    public void payAlipay(final String payInfo) {
        // PayTask.payV2 blocks until the user finishes paying, so it runs on a new thread instead
        // of the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                // The second argument asks the SDK to show its loading view while paying.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = MSG_ALIPAY_PAY;
                msg.obj = result;
                // The result map is handed to payHandler so it is processed on the main thread
                // that owns the handler.
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // MSG_ALIPAY_PAY carries the payV2 result map; MSG_ALIPAY_AUTH carries an auth result
            // map and only shows a toast.
            switch (msg.what) {
                case MSG_ALIPAY_PAY: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" is compared here, but both branches close the screen through
                    // back().
                    if (TextUtils.equals(resultStatus, "9000")) {
                        back();
                    } else {
                        back();
                    }
                    break;
                }
                case MSG_ALIPAY_AUTH: {
                    // Authorisation counts as successful only when the status is "9000" and the
                    // result code is "200"; the auth code appears in the toast either way.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderDetailActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderDetailActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so orderWxPay stops receiving events after the
        // screen is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收微信支付返回结果
     */
    @Subscriber(tag = EVENT_ORDER_DETAIL_PAY)
    public void orderWxPay(String payResult) {
        // Called for events posted under EVENT_ORDER_DETAIL_PAY; "success" and "fail" both close
        // the screen and any other string is ignored.
        if ("success".equals(payResult)) {
            back();
        } else if ("fail".equals(payResult)) {
            back();
        }
    }

    /**
     * Returns the order status as loaded to the caller in the "success" extra under result code
     * 1026, then closes. The extra is omitted if the detail response has not arrived yet.
     */
    private void back() {
        // The intent is always set as the result, even when it carries no status extra.
        Intent intent = new Intent();
        if (order != null) {
            intent.putExtra("success",order.getStatus());
        }
        setResult(1026, intent);
        finish();
    }

}
