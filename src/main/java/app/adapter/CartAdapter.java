/*
 * Drives a shopping-cart list whose rows show price, image, optional property, quantity and a
 * check box, with a mode choosing between an editable cart view and a read-only order view. Each
 * item's checked state (1 checked, 2 unchecked) is mirrored by the shared checkedCount, which
 * toggleChecked, the quantity listener, selectAll and deselectAll keep in step. Whether every row
 * is checked is reported through the check-all listener. The hosting screen reads totals by
 * calling getSelectedCount, calcTotalPrice or calcBaseTotal, which scan the items again and store
 * the result in public fields.
 */
package app.adapter;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.dialog.AddSubView;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.util.ImageLoader;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartAdapter extends RecyclerListAdapter<GoodsEntity> {
    private static final String TAG = "cartAdapter";
    public static final int MODE_CART = 0;
    public static final int MODE_ORDER = 1;

    public OnCheckAllListener checkAllListener;
    private OnItemCheckListener itemCheckListener;
    private OnCartChangeListener changeListener;
    private TextView summaryView;
    /**
     * Number of items in checked state 1. It must stay in step with the items, because equality
     * with items.size() is taken to mean every row is checked.
     */
    public int checkedCount;
    private RelativeLayout summaryLayout;
    private Map<String, Object> extras;
    /**
     * MODE_CART or MODE_ORDER. Any other value leaves the row views' visibility untouched in
     * bindItem.
     */
    private int mode;
    // 已选中的商品的总金额
    public double selectedAmount = 0.00;
    public double selectedBaseAmount = 0.00;
    // 已选共多少件商品
    public int selectedCount = 0;
    //总金额
    public double amount = 0.00;
    /*		小数位格式，精确到百分位*/
    NumberFormat priceFormat = new DecimalFormat("0.00");

    public CartAdapter(Activity context, List<GoodsEntity> list, int mode) {
        super(context, list);
        this.mode = mode;
        extras = new HashMap<>();
    }




    public void setChangeListener(OnCartChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setCheckAllListener(OnCheckAllListener checkAllListener) {
        this.checkAllListener = checkAllListener;
    }

    public void setItemCheckListener(OnItemCheckListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_shopping_cart;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding databinding, final GoodsEntity item, int position) {
        databinding.setVariable(67, item);
        databinding.executePendingBindings();

        TextView priceTv = (TextView) holder.findView(R.id.list_item_shop_cart_price_tv);
        // Shows the base price first; it is replaced below when the item carries a property value.
        priceTv.setText(getContext().getResources().getString(R.string.yang) + priceFormat.format(item.getPrice()));

        ImageView imageView = (ImageView) holder.findView(R.id.list_item_shop_cart_img);
        ImageLoader.loadWithErrorImage(getContext(), imageView, item.getImageUrl());

        //自定义属性
        TextView tvProperty = (TextView) holder.findView(R.id.list_item_shop_cart_property_tv);
        // A property value overrides the displayed price, and its image replaces the main image
        // only when its image string is non-empty. Without a property value the text is cleared so
        // a recycled row doesn't keep an old label.
        if (item.getShoppingPropertyValue() != null) {
            tvProperty.setText(item.getShoppingPropertyValue().getName());
            priceTv.setText(getContext().getResources().getString(R.string.yang) + priceFormat.format(item.getShoppingPropertyValue().getPrice()));
            if (!TextUtils.isEmpty(item.getShoppingPropertyValue().getImage())) {
                ImageLoader.loadWithErrorImage(getContext(), imageView, item.getShoppingPropertyValue().getImage());
            }
        } else {
            tvProperty.setText("");
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setItemCheckListener must be
                // called before a row image can be tapped.
                itemCheckListener.onItemChecked(item);
            }
        });

        final AddSubView addSubView = (AddSubView) holder.findView(R.id.list_item_shop_cart_count_tv);
        // 防止库存不足
        if (item.getTotalCount() > item.getInventory()) {
            addSubView.setCurrentValue(item.getInventory());
        } else {
            addSubView.setCurrentValue(item.getTotalCount());
        }
        addSubView.setMaxValue(item.getInventory());
        addSubView.setOnAddSubClickListener(new AddSubView.OnValueChangeListener() {
            @Override
            public void onValueChanged(int value) {
//				选中商品数量变化
                if (item.getChecked() == 2) {
                    checkedCount++;
                    item.setChecked(1);
                    if (checkedCount == items.size()) {
                        checkAllListener.onCheckedAll(true);
                    }
                }
                item.setTotalCount(value);
                changeListener.onChanged();
            }
        });

        TextView orderCount = (TextView) holder.findView(R.id.list_item_shop_order_count_tv);

        CheckBox selectCb = (CheckBox) holder.findView(R.id.list_item_shop_cart_cb);
        selectCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChecked(item);
            }
        });

        // The box is set from the model on every bind, because recycled rows would otherwise show
        // a previous item's state.
        if (item.getChecked() == 1) {

            selectCb.setChecked(true);
        } else {
            selectCb.setChecked(false);
        }

        RelativeLayout ensureLl = (RelativeLayout) holder.findView(R.id.ensure_order_sum_rl);

        if (mode == MODE_CART) {
            addSubView.setVisibility(View.VISIBLE);
            orderCount.setVisibility(View.GONE);
            selectCb.setVisibility(View.VISIBLE);
            ensureLl.setVisibility(View.GONE);
        } else if (mode == MODE_ORDER) {
            addSubView.setVisibility(View.GONE);
            orderCount.setVisibility(View.VISIBLE);
            selectCb.setVisibility(View.GONE);
            ensureLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips one item's checked state and moves checkedCount by one. Unchecking always reports
     * false to the check-all listener. Checking reports true only when the count reaches
     * items.size(): with 3 items and 2 checked, the third tap reports true.
     */
    public void toggleChecked(GoodsEntity goods) {
        if (goods.getChecked() == 1) {
//			取消全选
            checkedCount--;
            goods.setChecked(2);
            checkAllListener.onCheckedAll(false);
        } else {
//			选中
            checkedCount++;
            goods.setChecked(1);
            if (checkedCount == items.size()) {
//				全选
                checkAllListener.onCheckedAll(true);
            } else {
                checkAllListener.onCheckedAll(false);
            }
        }
    }

    /**
     * Resets selectedCount to zero and then sums the quantities of the checked items.
     */
    public int getSelectedCount() {
        selectedCount = 0;
        // Quantities of checked rows are added and unchecked rows add nothing. For example,
        // checked quantities 2 and 3 give 5.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getChecked() == 1) {
                selectedCount += items.get(i).getTotalCount();
            }
        }
        return selectedCount;
    }

    /**
     * Sums quantity times unit price over checked items, using the property value's price when
     * present. Type 1 resets selectedAmount first; any other type adds this pass onto the stored
     * total. With a reset, 2 × 10.00 plus 1 × 5.50 gives 25.50.
     */
    public double calcTotalPrice(int type) {
        if (type == 1) {
            this.selectedAmount = 0.00;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getChecked() == 1) {
                if (null != items.get(i).getShoppingPropertyValue()) {
                    selectedAmount += items.get(i).getTotalCount() * items.get(i).getShoppingPropertyValue().getPrice();
                } else {
                    selectedAmount += items.get(i).getTotalCount() * items.get(i).getPrice();
                }
            }
        }
        return selectedAmount;
    }

    /**
     * Always uses the base price, ignoring any property price. It resets selectedBaseAmount
     * before summing.
     */
    public double calcBaseTotal() {
        selectedBaseAmount = 0.00;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getChecked() == 1) {
                selectedBaseAmount += items.get(i).getTotalCount() * items.get(i).getPrice();
            }
        }
        return selectedBaseAmount;
    }

    public void selectAll() {
        // Sets the counter directly rather than through toggleChecked, so the check-all listener
        // is not notified. notifyDataSetChanged rebinds every row to show the new boxes.
        checkedCount = items.size();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(1);
        }
        notifyDataSetChanged();
    }

    public void deselectAll() {
        // Puts every item in state 2 and the counter at zero, again without notifying the
        // check-all listener.
        checkedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(2);
        }
        notifyDataSetChanged();
    }

    public interface OnCheckAllListener {
        void onCheckedAll(boolean doCheck);
    }

    public interface OnItemCheckListener {
        void onItemChecked(GoodsEntity goods);
    }

    public interface OnCartChangeListener {
        void onChanged();
    }
}
