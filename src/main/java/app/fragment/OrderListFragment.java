/*
 * Lists the user's orders for one status in a paged, pull-to-refresh list and runs the per-order
 * actions. Requests go through a RefundApi presenter, and its results arrive in orderCallback.
 * pageIndex holds the last page loaded, and every full reload resets it to 1. onOrderAction maps
 * action codes 1 to 5 to dialogs and presenter calls. A payment reply from the presenter goes
 * either to Alipay on a worker thread, whose outcome returns through payHandler, or to WeChat,
 * whose outcome arrives as an EventBus event; both end by reloading page 1.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.OrderEntity;
import com.aw.citycommunity.entity.param.AddCartParam;
import com.aw.citycommunity.entity.param.AuthResult;
import com.aw.citycommunity.entity.param.PayResult;
import com.aw.citycommunity.ui.activity.OrderDetailActivity;
import com.aw.citycommunity.ui.activity.ShoppingCartActivity;
import com.aw.citycommunity.wxapi.WXPayEntryActivity;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.aw.citycommunity.widget.PayPasswordDialog;
import com.aw.citycommunity.dialog.PayWayDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import api.listener.OrderCallback;
import app.adapter.OrderAdapter;
import app.base.BaseFragment;
import app.presenter.RefundApi;
import app.presenter2.RefundPresenterImpl;
import app.util.ActivityNavigator;
import app.util.Logger;
import app.util.ToastUtil;
import listener.ItemClickListener;
import listener.SafeClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
   OrderAdapter.OnOrderActionListener {

   /**
    * The caller must put this key in the fragment arguments, because onCreateView reads
    * getArguments() without a null check.
    */
   public static final String EXTRA_ORDER_STATUS = "extra_order_status";
   /**
    * The "what" codes that payHandler switches on; payByAlipay posts MSG_PAY_RESULT.
    */
   private static final int MSG_PAY_RESULT = 1;
   private static final int MSG_AUTH_RESULT = 2;
   /**
    * EventBus tag handled by orderWxPay; a payload of "success" or "fail" reloads the list.
    */
   public static final String EVENT_ORDER_PAY = "EVENT_ORDER_FRAGMENT_PAY";
   public static final int REQUEST_CODE_ORDER_DETAIL = 1026;
   private int orderStatus;
   private XSwipeRefreshLayout refreshLayout;
   private XRecyclerView recyclerView;
   private RefundApi orderPresenter;
   private OrderAdapter orderAdapter;
   /**
    * 1-based number of the last page shown; onLoadMore asks for pageIndex + 1.
    */
   private int pageIndex = 1;
   /**
    * The pay method picked in PayWayDialog. It is read only when the server reply reaches
    * onOrderDeleteResult, so it holds the latest choice.
    */
   private int payType;
   private IWXAPI wxApi;

   @Override
   public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup rootContainer, @Nullable Bundle savedInstanceState) {
      // Registration lets orderWxPay receive events; onDestroy unregisters.
      EventBus.getDefault().register(this);
      orderStatus = getArguments().getInt(EXTRA_ORDER_STATUS);

      final IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
      api.registerApp("YOUR_WECHAT_APP_ID");
      // wxApi is the instance payByWeChat uses to send the payment request.
      wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

      EventBus.getDefault().register(this);
      return inflater.inflate(R.layout.fragment_goods_order, rootContainer, false);
   }

   @Override
   protected void initViews() {
      orderPresenter = new RefundPresenterImpl(this, orderCallback);
      refreshLayout = (XSwipeRefreshLayout) findView(R.id.order_fragment_refresh_layout);
      recyclerView = (XRecyclerView) findView(R.id.order_fragment_recycle_view);
      recyclerView.addItemDecoration(new SpaceItemDecoration(20));
      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);

      refreshLayout.setOnRefreshListener(this);

      // The adapter starts empty and reports row actions back to this fragment through
      // onOrderAction.
      orderAdapter = new OrderAdapter(getActivity(), null, this);
      recyclerView.setAdapter(orderAdapter);

      orderAdapter.setItemClickListener(new ItemClickListener() {
         @Override
         protected void onSafeItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // The detail screen is started for a result with the tapped order's id.
            bundle.putString("order_detail_order_id", orderAdapter.getItem(position).getShoppingOrderId());
            ActivityNavigator.startForResult(getActivity(), OrderDetailActivity.class, REQUEST_CODE_ORDER_DETAIL, bundle);
         }
      });

      recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
         @Override
         public void onRefresh() {

         }

         @Override
         public void onLoadMore() {
            // The next page is requested, and pageIndex advances only when its result arrives.
            orderPresenter.listRefunds(ChatApplication.getInstance().getUser().getUserId(), orderStatus, pageIndex + 1, true);
         }
      });
   }

   @Override
   protected void onLazyLoad() {
      super.onLazyLoad();
      tryLazyLoad();
   }

   OrderCallback orderCallback = new api.callback.OrderCallback() {
      @Override
      public void onRefundCancelResult(ResponseEntity<String> response) {
         tryLazyLoad();
      }

      @Override
      public void onOrderListLoaded(ResponseEntity<PageEntity<OrderEntity>> entity) {
         // A full load replaces the items, and pageIndex is 1 here. If the server reports pages=1
         // the no-more footer shows; if it reports pages=3 the normal footer stays.
         refreshLayout.setRefreshing(false);
         orderAdapter.setItems(entity.getResult().getRecords());
         if (pageIndex >= entity.getResult().getPages()) {
            recyclerView.showNoMoreFooter();
         } else {
            recyclerView.showNormalFooter();
         }
      }

      @Override
      public void onOrderMoreLoaded(ResponseEntity<PageEntity<OrderEntity>> entity) {
         // The counter is bumped before the comparison. With 3 pages, loading page 2 gives 2 < 3
         // and a normal footer; loading page 3 gives 3 >= 3, so a toast appears and the no-more
         // footer shows.
         pageIndex++;
         // The records are appended to the adapter's own list in place, so notifyDataSetChanged is
         // needed to redraw.
         orderAdapter.getItems().addAll(entity.getResult().getRecords());
         orderAdapter.notifyDataSetChanged();

         if (pageIndex >= entity.getResult().getPages()) {
            ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u4e86");
            recyclerView.showNoMoreFooter();
         } else {
            recyclerView.showNormalFooter();
         }
      }

      @Override
      public void onRequestStart() {
         // The pull spinner is hidden as soon as a request starts.
         refreshLayout.setRefreshing(false);
      }

      @Override
      public void onOrderPayResult(ResponseEntity<Object> response) {
         tryLazyLoad();
      }

      @Override
      public void onOrderCancelResult(ResponseEntity<Object> response) {
         tryLazyLoad();
      }

      @Override
      public void onOrderReviewResult(ResponseEntity<String> response) {
         ActivityNavigator.start(getActivity(), ShoppingCartActivity.class);
      }

      @Override
      public void onOrderDeleteResult(ResponseEntity<String> response) {
         // An empty result just reloads the list. A non-empty result is a payment string handed to
         // the SDK chosen by payType, and any other payType leaves it unused.
         if (TextUtils.isEmpty(response.getResult())) {
            tryLazyLoad();
         } else {
            // 1 = Alipay, 2 = WeChat Pay
            if (payType == 1) {
               payByAlipay(response.getResult());
            } else if (payType == 2) {
               // This static field is set before the request goes out, so it is already in place
               // when WXPayEntryActivity handles the WeChat reply.
               WXPayEntryActivity.paySource = WXPayEntryActivity.SOURCE_FRAGMENT_ORDER;
               payByWeChat(response.getResult());
            }
         }
      }
   };

   @Override
   protected View getContentView() {
      return findView(R.id.goods_order_fragment_root_view);
   }

   @Override
   public void onRefresh() {
      // A pull refresh restarts at page 1; the last argument is true here and false in
      // tryLazyLoad.
      pageIndex = 1;
      orderPresenter.listRefunds(ChatApplication.getInstance().getUser().getUserId(), orderStatus, pageIndex, true);
   }

   public void tryLazyLoad() {
      // Used by lazy load, the retry views, every action result and both payment outcomes, and it
      // always restarts from page 1.
      pageIndex = 1;
      orderPresenter.listRefunds(ChatApplication.getInstance().getUser().getUserId(), orderStatus, pageIndex, false);
   }

   @Override
   public void showLoading(String message) {
      showMessageView(message, new SafeClickListener() {
         @Override
         protected void onSafeClick(View view) {
            tryLazyLoad();
         }
      });
   }

   @Override
   public void showNetworkError() {
      showErrorView(new SafeClickListener() {
         @Override
         protected void onSafeClick(View view) {
            tryLazyLoad();
         }
      });
   }

   @Override
   public void onOrderAction(int type, final OrderEntity order) {
      // Type 1 asks for confirmation and then calls closeRefund with the order id; cancel only
      // dismisses.
      if (type == 1) {
         final CommonTipDialog dialog = new CommonTipDialog(getActivity());
         dialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
            @Override
            public void onConfirm() {
               orderPresenter.closeRefund(order.getShoppingOrderId());
            }
         });
         dialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
            @Override
            public void onConfirm() {
               dialog.dismiss();
            }
         });

         dialog.show();
         dialog.setTitleText("\u6e29\u99a8\u63d0\u793a");
         dialog.setContentText("\u786e\u5b9a\u5220\u9664\u8be5\u8ba2\u5355\u5417\uff1f");

      } else if (type == 2) {
         // Type 2 builds one AddCartParam per order item, with the count turned into a string, and
         // sends them as one JSON array through shipRefund.
         List<AddCartParam> goods = new ArrayList<>();
         for (int i = 0; i < order.getShoppingOrderItems().size(); i++) {
            AddCartParam cartGoods = new AddCartParam();
            cartGoods.setUserId(ChatApplication.getInstance().getUser().getUserId());
            cartGoods.setGoodsId(order.getShoppingOrderItems().get(i).getGoodsId());
            cartGoods.setGoodsCount(order.getShoppingOrderItems().get(i).getCount() + "");
            cartGoods.setShoppingValueId(order.getShoppingOrderItems().get(i).getShoppingPropertyValue().getShoppingPropertyValueId());
            goods.add(cartGoods);
         }
         Gson gson = new GsonBuilder().create();
         String json = gson.toJson(goods);
         orderPresenter.shipRefund(json);

      } else if (type == 3) {
         // Type 3 shows the dialog and then attaches its listeners; confirming calls
         // approveRefund.
         final CommonTipDialog dialog = new CommonTipDialog(getActivity(), "\u6e29\u99a8\u63d0\u793a", "\u786e\u8ba4\u53d6\u6d88\u8be5\u8ba2\u5355\u5417?");
         dialog.show();
         dialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
            @Override
            public void onConfirm() {
               dialog.dismiss();
            }
         });
         dialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
            @Override
            public void onConfirm() {
               orderPresenter.approveRefund(order.getShoppingOrderId());
            }
         });
      } else if (type == 4) {
         // Type 4 shows the order's real price. The chosen pay id is kept in payType before
         // applyRefund, so the reply can be routed later; only pay type 3 passes a password, and
         // the others pass null.
         final PayWayDialog payDialog = new PayWayDialog(getActivity(), order.getRealPrice());
         payDialog.setListener(new PayWayDialog.OnSubmitListener() {
            @Override
            public void onSubmit() {
               payType = payDialog.getSelectedPayId();
               // pay type 3 asks for the payment password first
               if (payType == 3) {
                  new PayPasswordDialog(getContext(), new PayPasswordDialog.OnPasswordInputListener() {
                     @Override
                     public void onPasswordInput(String password) {
                        orderPresenter.applyRefund(
                           ChatApplication.getInstance().getUser().getUserId(),
                           order.getShoppingOrderId(),
                           payType, password);
                     }
                  }).show();
               } else {
                  orderPresenter.applyRefund(
                     ChatApplication.getInstance().getUser().getUserId(),
                     order.getShoppingOrderId(),
                     payType, null);
               }
            }
         });
         payDialog.show();
         payDialog.setAmountText(order.getRealPrice() + "");

      } else if (type == 5) {
         // Type 5 confirms and then calls rejectRefund with the order id.
         final CommonTipDialog dialog = new CommonTipDialog(getActivity(), "\u6e29\u99a8\u63d0\u793a", "\u786e\u8ba4\u6536\u8d27\u540e\u5546\u5bb6\u4f1a\u6536\u5230\u8d27\u6b3e!");
         dialog.show();
         dialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
            @Override
            public void onConfirm() {
               dialog.dismiss();
            }
         });
         dialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
            @Override
            public void onConfirm() {
               orderPresenter.rejectRefund(order.getShoppingOrderId());
            }
         });
      }
   }

   private void payByWeChat(String orderString) {
      try {
         if (!TextUtils.isEmpty(orderString)) {
            // The reply must be JSON. If it has a "retcode" key its "retmsg" is shown instead of
            // paying. A missing field or bad JSON throws and lands in the catch below.
            JSONObject json = new JSONObject(orderString);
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
               // sendReq only hands the request to WeChat; the outcome comes back later through
               // the EVENT_ORDER_PAY event.
               wxApi.sendReq(req);
               ToastUtil.showToast("\u6b63\u5728\u8c03\u7528\u5fae\u4fe1\u652f\u4ed8\uff0c\u8bf7\u7a0d\u7b49...");
            } else {
               Logger.logDebug("PAY_GET", "\u8fd4\u56de\u9519\u8bef" + json.getString("retmsg"));
               ToastUtil.showToast("\u8fd4\u56de\u9519\u8bef" + json.getString("retmsg"));
            }
         } else {
            Logger.logDebug("PAY_GET", "\u670d\u52a1\u5668\u8bf7\u6c42\u9519\u8bef");
            ToastUtil.showToast("\u670d\u52a1\u5668\u8bf7\u6c42\u9519\u8bef");
         }
      } catch (Exception e) {
         Logger.logError("PAY_GET", "\u5f02\u5e38\uff1a" + e.getMessage());
         ToastUtil.showToast("\u5f02\u5e38\uff1a" + e.getMessage());
      }
   }

   public void payByAlipay(final String payInfo) {
      Runnable payRunnable = new Runnable() {
         @Override
         public void run() {
            // payV2 blocks until Alipay finishes, which is why it runs on its own thread and posts
            // the result map to payHandler.
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = MSG_PAY_RESULT;
            msg.obj = result;
            payHandler.sendMessage(msg);
         }
      };
      // the Alipay call runs on a worker thread; the result comes back through payHandler
      Thread payThread = new Thread(payRunnable);
      payThread.start();
   }

   @SuppressLint("HandlerLeak")
   public Handler payHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         switch (msg.what) {
            case MSG_PAY_RESULT:
               // msg.obj is the map from payV2, cast without a check.
               PayResult payResult = new PayResult((Map<String, String>) msg.obj);
               String resultInfo = payResult.getResult();
               String resultStatus = payResult.getResultStatus();
               // Whatever the status is, the list is reloaded so it shows the server's current
               // state.
               if (TextUtils.equals(resultStatus, "9000")) {
                  tryLazyLoad();
               } else {
                  tryLazyLoad();
               }
               break;
            case MSG_AUTH_RESULT:
               AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
               String resultStatus1 = authResult.getResultStatus();
               // An authorisation counts as a success only when both the status and the result
               // code match, and either way the auth code is toasted.
               if (TextUtils.equals(resultStatus1, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                  Toast.makeText(getActivity(), "\u6388\u6743\u6210\u529f\n" + String.format("authCode:%s", authResult.getAuthCode()),
                     Toast.LENGTH_SHORT).show();
               } else {
                  Toast.makeText(getActivity(), "\u6388\u6743\u5931\u8d25" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
               }
               break;
            default:
               break;
         }
      }
   };

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Pairs with the registration in onCreateView.
      EventBus.getDefault().unregister(this);
   }

   @Subscriber(tag = EVENT_ORDER_PAY)
   public void orderWxPay(String message) {
      // Any message other than "success" or "fail" is ignored.
      if ("success".equals(message)) {
         tryLazyLoad();
      } else if ("fail".equals(message)) {
         tryLazyLoad();
      }
   }
}
