/*
 * Shows the user's refund requests as a paged, pull-to-refresh list, using the order list layout
 * and the same presenter type. Requests go through setRefundStatus, and results come back into
 * callback: a first-page load replaces the items and a next-page load appends them. pageIndex is
 * reset to 1 by onRefresh and tryLazyLoad, and it advances only in onRefundMoreLoaded. Tapping a
 * row opens its detail, cancelling from a row calls completeRefund, and a result in
 * onRefundApplyResult reloads page 1.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.RefundEntity;
import com.aw.citycommunity.ui.activity.RefundDetailActivity;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import api.listener.OrderCallback;
import app.adapter.RefundAdapter;
import app.base.BaseFragment;
import app.presenter.RefundApi;
import app.presenter2.RefundPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;
import listener.ItemClickListener;
import listener.SafeClickListener;

import org.simple.eventbus.EventBus;

public class RefundListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

   private XSwipeRefreshLayout refreshLayout;
   private XRecyclerView recyclerView;
   private RefundApi orderPresenter;
   private RefundAdapter refundAdapter;
   private int pageIndex = 1;

   @Override
   public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup rootContainer, @Nullable Bundle savedInstanceState) {
      EventBus.getDefault().register(this);
      return inflater.inflate(R.layout.fragment_goods_order, rootContainer, false);
   }

   @Override
   protected void initViews() {
      orderPresenter = new RefundPresenterImpl(this, callback);
      refreshLayout = (XSwipeRefreshLayout) findView(R.id.order_fragment_refresh_layout);
      recyclerView = (XRecyclerView) findView(R.id.order_fragment_recycle_view);
      recyclerView.addItemDecoration(new SpaceItemDecoration(20));
      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);

      refreshLayout.setOnRefreshListener(this);

      // The adapter starts with no items, and the first load fills it.
      refundAdapter = new RefundAdapter(getActivity(), null);
      recyclerView.setAdapter(refundAdapter);

      refundAdapter.setItemClickListener(new ItemClickListener() {
         @Override
         protected void onSafeItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // The detail screen receives the row's refund return id under "refund_order_id".
            bundle.putString("refund_order_id", refundAdapter.getItem(position).getShoppingOrderReturnId());
            ActivityNavigator.startWithBundle(getActivity(), RefundDetailActivity.class, bundle);
         }
      });

      recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
         @Override
         public void onRefresh() {

         }

         @Override
         public void onLoadMore() {
            // The next page is requested; the counter advances only when its result arrives, so
            // the callback's end check sees the new page.
            orderPresenter.setRefundStatus(ChatApplication.getInstance().getUser().getUserId(), pageIndex + 1, true);
         }
      });

      refundAdapter.setListener(new RefundAdapter.RefundCancelListener() {
         @Override
         public void onRefundCancel(final String refundId) {
            // A cancel tapped on a row goes straight to the presenter, with no confirmation
            // dialog.
            orderPresenter.completeRefund(refundId);
         }
      });
   }

   @Override
   protected void onLazyLoad() {
      super.onLazyLoad();
      tryLazyLoad();
   }

   OrderCallback callback = new api.callback.OrderCallback() {
      @Override
      public void onRefundListLoaded(ResponseEntity<PageEntity<RefundEntity>> entity) {
         refreshLayout.setRefreshing(false);
         // A full load replaces the list. Since pageIndex is 1 here, the no-more footer shows only
         // when the server reports one page or none.
         refundAdapter.setItems(entity.getResult().getRecords());
         if (pageIndex >= entity.getResult().getPages()) {
            recyclerView.showNoMoreFooter();
         } else {
            recyclerView.showNormalFooter();
         }
      }

      @Override
      public void onRefundMoreLoaded(ResponseEntity<PageEntity<RefundEntity>> entity) {
         // The increment comes before the check, e.g. with 2 pages, loading page 2 makes pageIndex
         // 2, so the toast and no-more footer appear.
         pageIndex++;
         // Appending to the adapter's own list in place needs the notify call after it to redraw.
         refundAdapter.getItems().addAll(entity.getResult().getRecords());
         refundAdapter.notifyDataSetChanged();

         if (pageIndex >= entity.getResult().getPages()) {
            ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u4e86");
            recyclerView.showNoMoreFooter();
         } else {
            recyclerView.showNormalFooter();
         }
      }

      @Override
      public void onRequestStart() {
         super.onRequestStart();
      }

      @Override
      public void onRefundApplyResult(ResponseEntity<Object> entity) {
         tryLazyLoad();
      }
   };

   @Override
   protected View getContentView() {
      // The message and error views are shown over the refresh layout itself, not over the root
      // view.
      return findView(R.id.order_fragment_refresh_layout);
   }

   @Override
   public void onRefresh() {
      // A pull refresh restarts at page 1 and passes true, while tryLazyLoad passes false.
      pageIndex = 1;
      orderPresenter.setRefundStatus(ChatApplication.getInstance().getUser().getUserId(), pageIndex, true);
   }

   private void tryLazyLoad() {
      pageIndex = 1;
      // Called by lazy load, the retry views and after a refund result, and it always starts again
      // from page 1.
      orderPresenter.setRefundStatus(ChatApplication.getInstance().getUser().getUserId(), pageIndex, false);
   }

   @Override
   public void showLoading(String message) {
      // The message view's tap retries the first-page load.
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
}
