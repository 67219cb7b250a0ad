/*
 * Shows an order confirmation screen for cart goods, where the user picks an address, delivery
 * time, invoice type and a points deduction, then submits the order and pays. On creation the
 * intent's goods go as JSON through the CartApi presenter, and its callback onOrderCreated fills
 * price, balance, points, address and goods into the cached views. Tapping submit opens a
 * payment-way dialog. Balance payment passes through a password dialog into onPasswordInput. The
 * other two ways submit directly and continue in onCartMessage, either with Alipay's PayTask on a
 * worker thread or with a WeChat PayReq. Payment outcomes arrive through the handler, an EventBus
 * tag or an empty server result, and end in showPayResultDialog.
 */
package com.aw.citycommunity.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.AddressEntity;
import com.aw.citycommunity.entity.ArriveTimeEntity;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.entity.OrderResultEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.entity.param.AuthResult;
import com.aw.citycommunity.entity.param.PayResult;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.MoneyUtil;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.aw.citycommunity.widget.DeliveryTimeDialog;
import com.aw.citycommunity.widget.EaseSwitchButton;
import com.aw.citycommunity.widget.PayPasswordDialog;
import com.aw.citycommunity.dialog.PayWayDialog;
import com.aw.citycommunity.wxapi.WXPayEntryActivity;
import com.google.gson.GsonBuilder;
import com.zenriren.bean.ResponseEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.adapter.OrderGoodsAdapter;

import api.callback.CartCallback;

import listener.ItemClickListener;

import app.databinding.ActivityEnsureOrderBinding;


import app.presenter.CartApi;

import app.presenter2.CartPresenterImpl;

import app.util.ActivityNavigator;
import app.util.Logger;
import app.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as the click listener for every registered view and as the password callback for the
 * balance-payment dialog, so onClick and onPasswordInput work on the same order fields below.
 */
public class EnsureOrderActivity extends TitleActivity implements View.OnClickListener, PayPasswordDialog.OnPasswordInputListener {

    // 整个订单参数
    private AddressEntity address;
    /**
     * Payment way chosen in PayWayDialog: 3 is balance and needs a password, 1 goes to Alipay and
     * 2 to WeChat in onCartMessage. It is read again when the server answers, so it must stay
     * unchanged until then.
     */
    private int payType;
    /**
     * Default invoice type sent with the order until InvoiceInfoActivity returns a "type" extra.
     */
    private String invoiceType = "个人";
    /**
     * Default delivery window, replaced by the time picked in DeliveryTimeDialog.
     */
    private String arriveTime = "1小时之内";
    /**
     * Read from the remark field only when submit is tapped.
     */
    private String remark;
    /**
     * Order total set by the server in onOrderCreated; it stays zero until that callback runs.
     */
    private double price;

    // 用户信息
    private UserEntity user;
    /**
     * Account balance from the same callback; balance payment goes ahead only when this is at
     * least payable.
     */
    private double balance;

    /**
     * Shared by the address picker and the add-address screen; both must return an "address"
     * parcelable with RESULT_OK.
     */
    public static final int REQUEST_CODE_ADDRESS = 0x41D6;
    /**
     * The result carries the chosen invoice type as a "type" string extra.
     */
    public static final int REQUEST_CODE_INVOICE = 0x41EF;
    public static final String EXTRA_CART_LIST = "extra_cart_list";
    /**
     * EventBus tag on which orderWxPay receives the WeChat payment outcome as "success" or "fail".
     */
    public static final String EVENT_ORDER_WX_PAY = "EVENT_ORDER_WX_PAY";

    private String payPwd;

    private static final String LOG_TAG = "ensure_order";
    private ActivityEnsureOrderBinding binding;
    /**
     * Presenter that reports back through orderCallback: updateCartItem leads to onOrderCreated,
     * and addCartItemDetail leads to onCartMessage.
     */
    private CartApi orderSubmitter;
    private IWXAPI wxApi;
    /**
     * Starts as the intent's cart list and is replaced by the server's goods in onOrderCreated, so
     * every later serialization sends the server's list.
     */
    private List<GoodsEntity> goodsList;

    private RecyclerView goodsRecycler;
    private TextView actualPriceTv;
    private LinearLayout addressLayout;
    private RelativeLayout emptyAddressLayout;
    private TextView scoreTv;
    private TextView totalPriceTv;
    private TextView scoreDeductionTv;
    private TextView payAmountTv;
    private EaseSwitchButton scoreSwitch;
    private TextView goodsCountTv;
    private TextView arriveTimeTv;
    private TextView invoiceTitleTv;

    private ImageView invoiceArrowImg;
    private RelativeLayout invoiceTipLayout;
    private EditText remarkEt;
    private ImageView addressArrowImg;

    private OrderGoodsAdapter goodsAdapter;

    /**
     * Points count as a string from the server; it is null until onOrderCreated, and the points
     * switch checks for that.
     */
    private String score;
    /**
     * Amount the user actually pays: the price, or the price minus the points deduction while the
     * switch is on, never below 0.
     */
    private double payable;
    /**
     * Cash value of the points, one tenth of the points count; for example "250" gives 25.0. This
     * value itself is not capped at the price.
     */
    private double scoreDiscount;
    /**
     * Two-decimal format in the default locale; for example 17.4 shows as 17.40.
     */
    NumberFormat priceFormat = new DecimalFormat("0.00");
    private RelativeLayout scoreDeductionLayout;
    /**
     * Message codes the handler dispatches on; payWithAlipay posts the payment code.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_AUTH_RESULT = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_ensure_order);
        setTitleText("确认订单");
        // 注册appid
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID");
        // This instance is the one kept for sending PayReq in payWithWeChat.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The logged-in user must be present, because its id is read right away when the first
        // request is built.
        user = ChatApplication.getInstance().getUser();
        binding = DataBindingUtil.bind(findViewById(R.id.activity_ensure_order));
        // Cart goods passed in by the caller under EXTRA_CART_LIST and serialized to JSON for the
        // first server request.
        goodsList = getIntent().getParcelableArrayListExtra(EXTRA_CART_LIST);
        // Registered before any request starts and unregistered in onDestroy, so orderWxPay can
        // receive the payment event for the screen's whole lifetime.
        EventBus.getDefault().register(this);
        // Must come after the binding and the goods list are set, since it reads both.
        applyTransitionAnim();
    }


    /**
     * Caches the bound views, lays the goods out in a row and wires clicks to onClick, then asks
     * the server to price the cart. The answer arrives in orderCallback.onOrderCreated, which
     * fills the views cached here.
     */
    private void applyTransitionAnim() {
        // Created before the request below so that the callback is attached when the answer comes.
        orderSubmitter = new CartPresenterImpl(this, orderCallback);


        goodsRecycler = binding.recycleView;
        actualPriceTv = binding.submitPriceText;
        Button submitButton = binding.submitButton;
        addressLayout = binding.addressLayout;
        emptyAddressLayout = binding.emptyAddressLayout;
        this.scoreTv = binding.scoreTipText;

        totalPriceTv = binding.totalPriceText;
        payAmountTv = binding.realPriceText;
        scoreDeductionTv = binding.scorePriceText;
        scoreSwitch = binding.scoreUseSwitch;
        goodsCountTv = binding.goodsCountText;
        arriveTimeTv = binding.arriveTimeText;
        scoreDeductionLayout = binding.scorePriceLayout;
        invoiceTitleTv = binding.invoiceTitleValueText;
        invoiceArrowImg = binding.invoiceRightGoImage;
        invoiceTipLayout = binding.invoiceTipLayout;
        remarkEt = binding.remarkEdit;
        addressArrowImg = binding.deliveryRightGoImage;
        // Horizontal, so the goods show as one scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsRecycler.setLayoutManager(manager);
        submitButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        emptyAddressLayout.setOnClickListener(this);
        scoreSwitch.setOnClickListener(this);
        arriveTimeTv.setOnClickListener(this);
        invoiceTitleTv.setOnClickListener(this);
        goodsCountTv.setOnClickListener(this);
        addressArrowImg.setOnClickListener(this);
        // The whole cart goes to the server as a JSON array that Gson builds from the goods list.
        String goodsJson = new GsonBuilder().create().toJson(goodsList);
        orderSubmitter.updateCartItem(user.getUserId(), goodsJson);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: each case opens a screen or dialog, toggles the points deduction,
        // or starts submission.
        switch (view.getId()) {
            case R.id.ensure_order_invoice_tip_close_img:
                invoiceTipLayout.setVisibility(View.GONE);
                break;
            case R.id.address_rl:
                // 地址选择
                startActivityForResult(new Intent(this, SelectGoodsAddressActivity.class), REQUEST_CODE_ADDRESS);
                break;
            case R.id.empty_address_rl:
                // 添加地址
                startActivityForResult(new Intent(this, AddAddressActivity.class), REQUEST_CODE_ADDRESS);
                break;
            case R.id.ensure_order_arrive_time_tv:
                // 到达时间
                DeliveryTimeDialog deliveryTimeDialog = new DeliveryTimeDialog(getContext());
                deliveryTimeDialog.show();
                deliveryTimeDialog.setOnTimeSelectedListener(new DeliveryTimeDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(ArriveTimeEntity arriveTimeEntity) {
                        // Stored raw for submission; only the label adds the fixed text around it.
                        arriveTime = arriveTimeEntity.getTime();
                        arriveTimeTv.setText("今天" + arriveTimeEntity.getTime() + "送达");
                    }
                });
                break;
            case R.id.ensure_order_goods_count_tv:
                // 商品列表
                String goodsJson = new GsonBuilder().create().toJson(goodsList);
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_GOODS_LIST", goodsJson);
                ActivityNavigator.start(this, EnsureOrderGoodsListActivity.class, bundle);
                break;
            case R.id.ensure_order_invoice_title_tv:
                // 发票选择
                Bundle bundle2 = new Bundle();
                // The chosen address goes along only if one is set; otherwise InvoiceInfoActivity
                // gets an empty bundle.
                if (address != null) {
                    bundle2.putParcelable("address_info", address);
                }
                ActivityNavigator.startForResult(this, InvoiceInfoActivity.class, REQUEST_CODE_INVOICE, bundle2);
                break;
            case R.id.ensure_order_score_use_sb:
                // 积分使用
                if (score != null && Double.parseDouble(score) > 0) {
                    // Switching off restores payable to the full price and hides the deduction
                    // row.
                    if (scoreSwitch.isChecked()) {
                        scoreSwitch.uncheck();
                        scoreTv.setText("可用" + score + "积分抵用" + scoreDiscount + "元");
                        scoreDeductionLayout.setVisibility(View.GONE);
                        payable = price;
                        payAmountTv.setText(getResources().getString(R.string.yang) + price);
                        actualPriceTv.setText(getResources().getString(R.string.yang) + priceFormat.format(price));
                        scoreDeductionTv.setText("-" + getResources().getString(R.string.yang) + scoreDiscount);
                    } else if (!scoreSwitch.isChecked()) {
                        scoreSwitch.check();
                        scoreDeductionLayout.setVisibility(View.VISIBLE);
                        // When the points are worth more than the order, only the price is
                        // deducted and payable becomes exactly 0.00. For example, price 12.5 with
                        // scoreDiscount 20 shows 125.0 points covering 12.5.
                        if (price < scoreDiscount) {
                            payable = 0.00;
                            scoreTv.setText("可用" + price * 10 + "积分抵用" + price + "元");
                            payAmountTv.setText(getResources().getString(R.string.yang) + "0");
                            actualPriceTv.setText(getResources().getString(R.string.yang) + "0");
                            scoreDeductionTv.setText("-" + getResources().getString(R.string.yang) + price);
                        } else {
                            // Round the difference through a US-symbol "0.00" format so payable carries
                            // at most two decimals. For example, 19.9 - 2.5 gives 17.4 after formatting.
                            // DecimalFormat rounds half-even by default. If price equals
                            // scoreDiscount, this yields exactly 0.0, which onPasswordInput treats
                            // as fully covered.
                            payable = Double.parseDouble(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price - scoreDiscount));
                            scoreTv.setText("可用" + score + "积分抵用" + scoreDiscount + "元");
                            payAmountTv.setText(getResources().getString(R.string.yang) + priceFormat.format(payable));
                            actualPriceTv.setText(getResources().getString(R.string.yang) + priceFormat.format(payable));
                            scoreDeductionTv.setText("-" + getResources().getString(R.string.yang) + scoreDiscount);
                        }
                    }
                } else {
                    ToastUtil.showToast("您的积分为0,无法抵扣现金");
                }
                break;
            case R.id.ensure_order_submit_btn:
                // 提交订单
                remark = remarkEt.getText().toString().trim();
                // Serialized now and captured by the dialog listener, so the list sent is the one
                // current at this tap.
                final String goodsJson2 = new GsonBuilder().create().toJson(goodsList);
                // An address is required; without one, no payment dialog opens.
                if (address == null) {
                    ToastUtil.showToast("请选择收获地址");
                } else {
                    // The dialog receives payable as the points toggle last left it.
                    final PayWayDialog payWayDialog = new PayWayDialog(this, payable);
                    payWayDialog.setListener(new PayWayDialog.OnSubmitListener() {
                        @Override
                        public void onSubmit() {
                            payType = payWayDialog.getSelectedPayId();
                            if (payType == 3) {
                                // 余额支付
                                if (balance >= payable) {
                                    // Without a stored pay password, the user is offered the
                                    // screen to set one instead of paying, and the order is not
                                    // submitted on this path.
                                    if (TextUtils.isEmpty(user.getPayPwd())) {
                                        final CommonTipDialog tipDialog = new CommonTipDialog(EnsureOrderActivity.this, "温馨提示", "您还未设置支付密码是否去设置");
                                        tipDialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
                                            @Override
                                            public void onConfirm() {
                                                tipDialog.dismiss();
                                            }
                                        });
                                        tipDialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                                            @Override
                                            public void onConfirm() {
                                                Intent intent = new Intent(EnsureOrderActivity.this, SetPayPwdRexPhoneActivity.class);
                                                intent.putExtra("extra_pwd_status", 1);
                                                startActivity(intent);
                                            }
                                        });
                                        tipDialog.show();
                                    } else {
                                        // The password dialog reports back to onPasswordInput on
                                        // this activity, which submits the order.
                                        new PayPasswordDialog(EnsureOrderActivity.this, EnsureOrderActivity.this).show();
                                    }
                                } else {
                                    ToastUtil.showToast("您的余额不足,请充值!");
                                }
                            } else {
                                // 支付宝或者微信
                                if (scoreSwitch.isChecked()) {
                                    // External payments send no password. The deduction is
                                    // scoreDiscount, capped at price, only while the switch is on.
                                    orderSubmitter.addCartItemDetail(ChatApplication.getInstance().getUser().getUserId(), address.getAddressName(),
                                            address.getReceiveName(), address.getTelephone(), arriveTime, payable, payType, null, goodsJson2, Math.min(scoreDiscount, price), invoiceType, remark);
                                } else {
                                    // Sends a zero deduction while the points switch is off.
                                    orderSubmitter.addCartItemDetail(ChatApplication.getInstance().getUser().getUserId(), address.getAddressName(),
                                            address.getReceiveName(), address.getTelephone(), arriveTime, payable, payType, null, goodsJson2, 0.00, invoiceType, remark);
                                }
                            }
                            // Runs after every branch, including those that open their own tip or
                            // password dialog.
                            payWayDialog.dismiss();
                        }
                    });
                    payWayDialog.show();
                    payWayDialog.setAmountText(MoneyUtil.format(payable));
                }
                break;
        }
    }

    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.activity_ensure_order);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignored unless the screen returned RESULT_OK with data, so backing out keeps the current
        // address.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            // 地址
            address = data.getParcelableExtra("address");
            // executePendingBindings applies the new address to the views at once rather than on a
            // later frame.
            binding.setAddress(address);
            binding.executePendingBindings();
            addressLayout.setVisibility(View.VISIBLE);
            emptyAddressLayout.setVisibility(View.GONE);
        } else if (requestCode == REQUEST_CODE_INVOICE && resultCode == RESULT_OK && data != null) {
            // 发票
            invoiceType = data.getStringExtra("type");
            invoiceTitleTv.setText(invoiceType);
        }
    }

    @Override
    public void onPasswordInput(String pwd) {
        payPwd = pwd;
        String goodsJson = new GsonBuilder().create().toJson(goodsList);
        // A zero payable sends the full price as the points deduction together with the password.
        if (payable == 0.00) {
            // 积分全额抵扣
            orderSubmitter.addCartItemDetail(ChatApplication.getInstance().getUser().getUserId(), address.getAddressName(),
                    address.getReceiveName(), address.getTelephone(), arriveTime, payable, payType, pwd, goodsJson, price, invoiceType, remark);
        } else if (scoreSwitch.isChecked()) {
            // 积分抵扣
            orderSubmitter.addCartItemDetail(ChatApplication.getInstance().getUser().getUserId(), address.getAddressName(),
                    address.getReceiveName(), address.getTelephone(), arriveTime, payable, payType, pwd, goodsJson, scoreDiscount, invoiceType, remark);
        } else {
            // 正常支付
            orderSubmitter.addCartItemDetail(ChatApplication.getInstance().getUser().getUserId(), address.getAddressName(),
                    address.getReceiveName(), address.getTelephone(), arriveTime, payable, payType, pwd, goodsJson, 0.00, invoiceType, remark);

        }
    }

    /**
     * Runs the blocking payV2 call on a new thread and posts its result map to the handler as
     * MSG_PAY_RESULT, so the result dialog is built on the main thread.
     */
    public void payWithAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(EnsureOrderActivity.this);
                // Blocks until the payment flow finishes, which is why it must not run on the main
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Receives presenter results: onOrderCreated after the first cart request, and onCartMessage
     * after each order submission.
     */
    api.listener.CartCallback orderCallback = new CartCallback() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onOrderCreated(ResponseEntity<OrderResultEntity> result) {
            // Price, balance and goods from the server replace the local values; everything below
            // reads getResult().
            price = result.getResult().getPrice();
            balance = result.getResult().getBalance();
            goodsList = result.getResult().getGoods();
            // address
            if (result.getResult().getAddress() != null) {
                address = result.getResult().getAddress();
                binding.setAddress(address);
                binding.executePendingBindings();
                addressLayout.setVisibility(View.VISIBLE);
                emptyAddressLayout.setVisibility(View.GONE);
            } else {
                addressLayout.setVisibility(View.GONE);
                emptyAddressLayout.setVisibility(View.VISIBLE);
            }
            // goods
            goodsAdapter = new OrderGoodsAdapter(EnsureOrderActivity.this, goodsList);
            goodsRecycler.setAdapter(goodsAdapter);
            // A click in the row opens the full goods list only when there is more than one item;
            // a single item also hides the count link further down.
            if (goodsAdapter.getItems().size() > 1) {
                goodsAdapter.setItemClickListener(new ItemClickListener() {
                    @Override
                    protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
                        String goodsJson = new GsonBuilder().create().toJson(goodsList);
                        Bundle bundle = new Bundle();
                        bundle.putString("EXTRA_GOODS_LIST", goodsJson);
                        ActivityNavigator.start(EnsureOrderActivity.this, EnsureOrderGoodsListActivity.class, bundle);
                    }
                });
            }
            // score
            score = result.getResult().getScore();
            // One tenth of the points; for example "250" gives 25.0. The score must be a numeric
            // string or parseDouble throws.
            scoreDiscount = Double.parseDouble(score) / 10;
            // Starts undiscounted; the switch handler works out the discounted amount later.
            payable = price;
            scoreTv.setText("可用" + score + "积分抵用" + scoreDiscount + "元");
            payAmountTv.setText(getResources().getString(R.string.yang) + price);
            actualPriceTv.setText(getResources().getString(R.string.yang) + priceFormat.format(price));
            scoreDeductionTv.setText("-" + getResources().getString(R.string.yang) + scoreDiscount);
            totalPriceTv.setText(getResources().getString(R.string.yang) + price);
            goodsCountTv.setText("共" + result.getResult().getTotalCount() + "件");
            // 发票提示
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getIsInvoices() == 1) {
                    invoiceTipLayout.setVisibility(View.VISIBLE);
                }
            }
            if (goodsList.size() == 1) {
                goodsCountTv.setVisibility(View.GONE);
                invoiceArrowImg.setVisibility(View.GONE);
            }
        }

        // 支付返回值
        @Override
        public void onCartMessage(ResponseEntity<String> result) {
            // An empty result is treated as a finished order and shows the success dialog. A
            // non-empty one is handed to the payment way held in payType.
            if (TextUtils.isEmpty(result.getResult())) {
                showPayResultDialog(1);
            } else if (payType == 1) {
                payWithAlipay(result.getResult());
            } else if (payType == 2) {
                // This is a static field, so the value is seen app-wide; it is set before the
                // request goes out.
                WXPayEntryActivity.paySource = WXPayEntryActivity.SOURCE_WX_ORDER;
                payWithWeChat(result.getResult());
            }
        }

    };
    /**
     * Created while the activity is built on the main thread, so messages from the payment thread
     * are handled on that thread.
     */
    private final Handler handler = new PayResultHandler(this);

    /**
     * Static, with a weak reference, so a pending payment message does not keep a destroyed
     * activity alive.
     */
    private static class PayResultHandler extends Handler {

        private final WeakReference<EnsureOrderActivity> activity;

        PayResultHandler(EnsureOrderActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EnsureOrderActivity activity = this.activity.get();
            // Drops the message once the activity is gone or finishing, so no dialog is shown
            // then.
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case MSG_PAY_RESULT: {

                        try {
                            // The SDK hands back a map, and PayResult reads resultStatus from it.
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                activity.showPayResultDialog(1);
                            } else {
                                // Any other status shows the failure dialog.
                                activity.showPayResultDialog(2);
                            }

                        } catch (Exception e) {
                            // Parse errors are only logged, and no dialog is shown.
                            Logger.logError(LOG_TAG, e.getMessage());
                        }

                        break;
                    }
                    case MSG_AUTH_RESULT: {
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            ToastUtil.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                        } else {
                            // 其他状态值则为授权失败
                            ToastUtil.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                        }
                    }
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Builds one result dialog for both outcomes: status 1 is success and anything else is
     * failure. Both buttons leave this screen, submit going to the home screen and cancel going to
     * order management with "string_status" set to true.
     */
    private void showPayResultDialog(int status) {
        final CommonTipDialog tipDialog = new CommonTipDialog(this);
        tipDialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(EnsureOrderActivity.this, IndexActivity.class));
                finish();
            }
        });
        tipDialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(EnsureOrderActivity.this, OrderManageActivity.class);
                intent.putExtra("string_status", true);
                startActivity(intent);
                finish();
            }
        });
        tipDialog.show();
        if (status == 1) {
            tipDialog.setTitleText("支付成功");
            tipDialog.setContentText("买家已付款，您的包裹正整装待发...");
        } else {
            tipDialog.setTitleText("支付失败");
            tipDialog.setContentText("由于部分原因，您的订单支付失败...");
        }
        tipDialog.setCancelText("查看订单");
        tipDialog.setSubmitText("返回首页");
    }

    private void payWithWeChat(String result) {
        try {

            // Expects the server's payment JSON. A "retcode" key marks an error whose "retmsg" is
            // shown; otherwise the fields fill a PayReq sent through wxApi.
            if (!TextUtils.isEmpty(result)) {
                JSONObject json = new JSONObject(result);
                if (!json.has("retcode")) {
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.packageValue = json.getString("package");
                    // A missing key throws JSONException, which is caught below and shown as a
                    // toast.
                    req.sign = json.getString("sign");
                    req.extData = "app data";
                    // Returns without waiting for the payment outcome.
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
            Logger.logError("PAY_GET", "异常：" + e.getMessage());
            ToastUtil.showToast("异常：" + e.getMessage());
        }

    }

    @Subscriber(tag = EVENT_ORDER_WX_PAY)
    public void orderWxPay(String bool) {
        // Runs when an event with this tag is posted; strings other than "success" and "fail" are
        // ignored.
        if ("success".equals(bool)) {
            showPayResultDialog(1);
        } else if ("fail".equals(bool)) {
            showPayResultDialog(2);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any queued payment message so that no dialog is built for a destroyed activity,
        // then unregisters the subscriber added in onCreate.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
