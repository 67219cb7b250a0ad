/*
 * Shows the user's shopping cart, keeps the select-all box and total price in step with item
 * selection, and sends checkout or deletion. applyTransitionAnim wires the RecyclerView to
 * CartAdapter, hooks adapter change and check events to updateTotalPrice, and asks
 * CartPresenterImpl for the cart. Results come back through callback, which fills the adapter and
 * works out the select-all state again. The edit toggle swaps the price and buy controls for a
 * delete button. Checkout and delete both act on items whose checked flag is 1, and deletion sends
 * cart ids as a Gson JSON array.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CartEntity;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.MoneyUtil;
import com.aw.citycommunity.widget.CommonTipDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpaceItemDecoration;
import com.zenriren.view.XSwipeRefreshLayout;

import app.adapter.CartAdapter;
import app.presenter.CartApi;
import app.presenter2.CartPresenterImpl;
import api.callback.CartCallback;
import listener.SafeClickListener;

import app.util.Logger;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends TitleActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Log tag used when a delete confirmation is cancelled.
     */
    private static final String CART_TAG = "cart";
    private RecyclerView recyclerView;
    private CheckBox allCheckBox;
    private TextView totalPriceText;
    private TextView buyButton;
    private CartAdapter cartAdapter;
    private TextView editText;
    private Button deleteButton;
    /**
     * False while the price and buy controls show, true while the delete button shows; only
     * enterEditMode and exitEditMode change it.
     */
    private boolean editMode = false;
    private RelativeLayout totalPriceLayout;
    private LinearLayout navBar;
    private XSwipeRefreshLayout refreshLayout;
    private Gson gson;
    /**
     * Built with callback, so cart loads and results of delete calls arrive in that field's
     * methods.
     */
    private CartApi cartPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        applyTransitionAnim();
    }

    /**
     * 初始化View控件
     */
    private void applyTransitionAnim() {
        gson = new GsonBuilder().create();
        // callback is a field initializer, so it is already assigned here.
        cartPresenter = new CartPresenterImpl(this, callback);

        /** 初始化View对象 **/
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        recyclerView = (RecyclerView) findViewById(R.id.shopping_cart_recycle_view);
        allCheckBox = (CheckBox) findViewById(R.id.shopping_cart_all_cb);
        totalPriceText = (TextView) findViewById(R.id.shopping_cart_total_price_tv);
        buyButton = (TextView) findViewById(R.id.shopping_cart_buy_btn);
        editText = (TextView) findViewById(R.id.shopping_cart_edit_tv);
        deleteButton = (Button) findViewById(R.id.shopping_cart_delete_btn);
        totalPriceLayout = (RelativeLayout) findViewById(R.id.shopping_cart_total_price_layout);
        navBar = (LinearLayout) findViewById(R.id.shopping_cart_nav_bar);

        /** 初始化RecyclerView并设置适配器 **/
        cartAdapter = new CartAdapter(this, null, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshLayout = (XSwipeRefreshLayout) findViewById(R.id.shopping_cart_refresh_layout);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing of 1 dp, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dip2px(this, 1.0F)));

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setAdapter(cartAdapter);

        /** 设置适配器的Listener监听器 **/
        cartAdapter.setChangeListener(new CartAdapter.OnCartChangeListener() {
            @Override
            public void onChanged() {
                updateTotalPrice();
            }
        });

        cartAdapter.setCheckAllListener(new CartAdapter.OnCheckAllListener() {
            @Override
            public void onCheckedAll(boolean allChecked) {
                // Both branches copy the adapter's all-checked state onto the checkbox and
                // recompute the total.
                if (allChecked) {
                    allCheckBox.setChecked(true);
                    updateTotalPrice();
                } else {
                    allCheckBox.setChecked(false);
                    updateTotalPrice();
                }
            }
        });

        /** 设置CartAdapteritem项点击Listener监听器 **/
        cartAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override//CartAdapter的监听器
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //当item库存不为0时，切换item checked状态
                if (cartAdapter.getItem(position).getInventory() != 0) {
                    cartAdapter.toggleChecked((GoodsEntity) cartAdapter.getItem(position));
                }
            }
        });
        // Receives a GoodsEntity and opens its detail page, passing getShoppingGoodsId() as
        // goods_id.
        cartAdapter.setItemCheckListener(new CartAdapter.OnItemCheckListener() {
            @Override
            public void onItemChecked(GoodsEntity goods) {
                Intent intent = new Intent(ShoppingCartActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goods_id", goods.getShoppingGoodsId());
                startActivity(intent);
            }
        });

        /** 给View添加监听器 **/
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox has already toggled when onClick runs. A tap that checks the box
                // selects all items, and a tap that clears it deselects all.
                if (allCheckBox.isChecked()) {
                    cartAdapter.selectAll();
                    updateTotalPrice();
                } else {
                    cartAdapter.deselectAll();
                    updateTotalPrice();
                }
            }
        });

        cartAdapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is final so the submit action, which runs later, can look up the item
                // at that position.
                final CommonTipDialog dialog = new CommonTipDialog(ShoppingCartActivity.this, "温馨提示", "确定要删除吗？");
                dialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
                    @Override
                    public void onConfirm() {
                        Logger.logInfo(CART_TAG, "取消删除");
                        dialog.dismiss();
                    }
                });
                dialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                    @Override
                    public void onConfirm() {
                        List<String> ids = new ArrayList<>();
                        ids.add(cartAdapter.getItem(position).getShoppingCarId());
                        // The one-element list is serialised by Gson, so a cart id abc becomes
                        // ["abc"]. The multi-delete path sends the same format.
                        String idsString = gson.toJson(ids);
                        cartPresenter.delete(idsString);
                    }
                });
                dialog.show();
                // Returning true consumes the long press.
                return true;
            }
        });
        // With all listeners set, the method ends by loading the cart for ChatApplication's
        // current user with false. A null user would throw NullPointerException there.
        backButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        editText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        //加载购物车列表
        cartPresenter.setCartItemChecked(ChatApplication.getInstance().getUser().getUserId(), false);
    }

    /**
     * Hands the base TitleActivity the root view found by id.
     */
    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.shopping_cart_activity_root_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回图标的点击事件
            case R.id.iv_back:
                finish();
                break;

            //编辑按钮的点击事件
            case R.id.shopping_cart_edit_tv:
                // Set when any item's checked flag is 1; the loop does not stop at the first hit.
                boolean hashChecked = false;
                for (int i = 0; i < cartAdapter.getItems().size(); i++) {
                    if (1 == cartAdapter.getItems().get(i).getChecked()) {
                        hashChecked = true;
                    }
                }
                // Leaving edit mode always works. Entering it needs at least one checked item;
                // otherwise the tap does nothing.
                if (editMode) {//退出编辑状态
                    exitEditMode();
                } else {
                    if (hashChecked) {//进入编辑状态
                        enterEditMode();
                    }
                }
                break;

            //结算按钮的点击事件
            case R.id.shopping_cart_buy_btn:
                // Only a total above 0 opens EnsureOrderActivity; a result of 0 or less shows the
                // toast instead.
                if (cartAdapter.calcTotalPrice(0) > 0) {
                    Intent intent = new Intent(this, EnsureOrderActivity.class);
                    // getCheckedGoods builds an ArrayList, so the cast matches the list it
                    // returns; the checked items travel under extra_cart_list.
                    intent.putParcelableArrayListExtra("extra_cart_list", (ArrayList) getCheckedGoods());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请至少选择一个商品!");
                }
                break;

            //删除按钮的点击事件
            case R.id.shopping_cart_delete_btn:
                // Deletion collects the cart ids of checked items, not their goods ids.
                List<GoodsEntity> goodsList = getCheckedGoods();
                final List<String> goodsIdList = new ArrayList<>();
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsIdList.add(goodsList.get(i).getShoppingCarId());
                }
                // An empty selection skips the confirm dialog and shows the single-button notice
                // instead.
                if (goodsIdList.size() > 0) {
                    final CommonTipDialog dialog = new CommonTipDialog(this, "温馨提示", "确定要删除吗？");
                    dialog.setOnCancelListener(new CommonTipDialog.OnCancelListener() {
                        @Override
                        public void onConfirm() {
                            Logger.logInfo(CART_TAG, "取消删除");
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
                        @Override
                        public void onConfirm() {
                            // goodsIdList is final so the later submit can serialise it; two ids a
                            // and b become ["a","b"].
                            String idsString = gson.toJson(goodsIdList);
                            cartPresenter.delete(idsString);
                        }
                    });
                    dialog.show();
                } else {
                    showNoSelectionDialog();
                }
                break;

            default:
                break;
        }
    }

    //请至少选择一个商品
    private void showNoSelectionDialog() {
        final CommonTipDialog dialog = new CommonTipDialog(this, "温馨提示", "请至少选择一个商品");
        // hideCancel is called after show(), leaving only the submit button, which just dismisses.
        dialog.show();
        dialog.hideCancel();
        dialog.setOnSubmitListener(new CommonTipDialog.OnSubmitListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
    }

    //退出编辑状态
    private void exitEditMode() {
        editText.setText("编辑");
        editMode = false;
        totalPriceLayout.setVisibility(View.VISIBLE);
        buyButton.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.GONE);
    }

    //进入编辑状态
    private void enterEditMode() {
        editText.setText("完成");
        editMode = true;
        // INVISIBLE keeps the price area's space in the bottom bar, while the buy button is
        // removed entirely with GONE.
        totalPriceLayout.setVisibility(View.INVISIBLE);
        buyButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.VISIBLE);
    }

    /**
     * 更新总价格
     */
    private void updateTotalPrice() {
        //重置已选中商品的总价格和数量
        cartAdapter.selectedAmount = 0;
        // Both adapter counters are zeroed before calcTotalPrice runs and before getSelectedCount
        // is read for the button text.
        cartAdapter.selectedCount = 0;
        String total = MoneyUtil.format(cartAdapter.calcTotalPrice(0));
        // A formatted ".00" is shown as 0 after the R.string.yang prefix; any other string is
        // shown as formatted.
        if (total.equals(".00")) {
            totalPriceText.setText(getResources().getString(R.string.yang) + "0");
        } else {
            totalPriceText.setText(getResources().getString(R.string.yang) + total);
        }
        // The button reads 去结算(n), with n from getSelectedCount(); for example, 去结算(3) when it
        // returns 3.
        buyButton.setText("去结算(" + cartAdapter.getSelectedCount() + ")");
        // Redraws the list after the selection totals change.
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * 获取选中的购物项
     */
    private List<GoodsEntity> getCheckedGoods() {
        // Returns a new list, which is empty when no item has checked flag 1; checkout and delete
        // both rely on it.
        List<GoodsEntity> goodsList = new ArrayList<>();
        for (int i = 0; i < cartAdapter.getItems().size(); i++) {
            if (cartAdapter.getItems().get(i).getChecked() == 1) {
                goodsList.add(cartAdapter.getItems().get(i));
            }
        }
        return goodsList;
    }

    api.listener.CartCallback callback = new CartCallback() {
        @Override
        public void onRequestStart() {
            // Each request start stops the swipe spinner and hides the nav bar; onCartItemLoaded
            // shows the bar again.
            refreshLayout.setRefreshing(false);
            navBar.setVisibility(View.GONE);
        }

        @Override
        public void onCartItemLoaded(ResponseEntity<CartEntity> responseEntity) {
            navBar.setVisibility(View.VISIBLE);

            /** 更新界面 */
            cartAdapter.setItems(responseEntity.getResult().getShoppingCarsResults());
            navBar.setVisibility(View.VISIBLE);
            // The edit toggle becomes visible only after a cart load has arrived.
            editText.setVisibility(View.VISIBLE);

            //判断商品是否被选中
            for (int i = 0; i < cartAdapter.getItems().size(); i++) {
                if (cartAdapter.getItems().get(i).getChecked() == 1) {
                    // Adds one to the adapter's checkedCount for each item whose checked flag is
                    // 1.
                    cartAdapter.checkedCount += 1;
                }
            }
            //如果全选,则全选按钮被checked
            int a = 0;
            // Counts checked items again into a local. For example, 3 items with 2 checked give a
            // = 2, so the box is cleared.
            for (int i = 0; i < cartAdapter.getItems().size(); i++) {
                if (cartAdapter.getItems().get(i).getChecked() == 1) {
                    a += 1;
                }
            }

            /** 更新全选框，更新选定商品价格 **/
            if (a == cartAdapter.getItems().size()) {
                allCheckBox.setChecked(true);
            } else {
                allCheckBox.setChecked(false);
            }
            // Recomputes the total and the buy-button count for the new list.
            updateTotalPrice();
        }

        /**
         * 重新获取购物车列表并退出编辑状态
         */
        @Override
        public void onCartListLoaded(ResponseEntity<Object> response) {
            // Reloads with false, as the first load does, while refresh and retry pass true.
            cartPresenter.setCartItemChecked(ChatApplication.getInstance().getUser().getUserId(), false);
            exitEditMode();
        }
    };

    @Override
    public void showLoading(String message) {
        // Shows the error view with a retry click instead of a loading state; the retry reloads
        // the cart with true.
        showError(message, new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                /** 重新刷新界面 */
                cartPresenter.setCartItemChecked(ChatApplication.getInstance().getUser().getUserId(), true);
            }
        });
    }

    /**
     * SwipeRefreshLayout Listener接口监听
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with true, and onRequestStart stops the spinner.
        cartPresenter.setCartItemChecked(ChatApplication.getInstance().getUser().getUserId(), true);
    }

}
