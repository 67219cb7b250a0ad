/*
 * Shows a bottom sheet for choosing one value per product property and a quantity before adding to
 * the cart or buying. initViews, run from onCreate, preselects the first value of every property
 * and takes price and image from those values. It then hooks the property adapter so each tag tap
 * updates selectedValues, the price, the image and the "selected" summary. The action buttons read
 * the quantity from addSubView, report to the OrderActionListener and close. setListener must be
 * called before the dialog is created whenever properties are non-null, because initViews reaches
 * refreshSelected, which calls the listener.
 */
package com.aw.citycommunity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsPropertyEntity;
import com.aw.citycommunity.entity.GoodsPropertyValueEntity;
import com.aw.citycommunity.util.ImageLoader;
import com.zenriren.util.string.StringUtil;

import app.adapter.GoodsPropertyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class GoodsNumDialog extends Dialog implements View.OnClickListener {

    private ImageView goodsImage;

    private TextView confirmTextView;
    private RecyclerView recyclerView;
    private TextView desTextView;
    private AddSubView addSubView;
    private LinearLayout bottomLayout;

    /**
     * Starting quantity for addSubView; 0 is shown as 1.
     */
    private int currentNum;
    /**
     * Upper bound handed to addSubView.
     */
    private int maxNum;

    // 取值1|2|3：1是显示加入购物车和立即购买两个按钮，2是加入购物车，3是立即购买
    private int buyType;
    private OrderActionListener listener;

    /**
     * Starts as the constructor price and is replaced by any selected value whose price is
     * non-zero.
     */
    private double price;

    private List<GoodsPropertyEntity> properties;
    /**
     * Keyed by property name; LinkedHashMap keeps insertion order, so the summary and
     * getSelectedValueId follow property order. Re-selecting a property replaces its value without
     * moving it.
     */
    private HashMap<String, GoodsPropertyValueEntity> selectedValues = new LinkedHashMap<>();
    private String imageUrl;
    /**
     * Set at the end of onCreate so setBuyType only touches the buttons once they have been looked
     * up.
     */
    private boolean initialized;

    public GoodsNumDialog(Context context, int currentNum, int maxNum, int buyType, List<GoodsPropertyEntity> properties, double price, String imageUrl) {
        super(context, R.style.MyDialog);
        this.currentNum = currentNum;
        this.maxNum = maxNum;
        this.buyType = buyType;
        this.price = price;
        this.imageUrl = imageUrl;
        this.properties = properties;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_num_dialog);
        initViews();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initialized = true;
    }


    private void initViews() {
        goodsImage = (ImageView) findViewById(R.id.goods_img);
        final TextView  priceTextView = (TextView) findViewById(R.id.goods_price_tv);
        // With null properties the dialog skips the property list and summary and shows only the
        // constructor price and image.
        if (properties != null) {
            for (int i = 0; i < properties.size(); i++) {
                // Properties with a null value list are skipped; a non-null list needs at least
                // one entry, since get(0) is read.
                if (properties.get(i).getShoppingPropertyValues() != null) {
                    GoodsPropertyValueEntity propertyValueEntity = properties.get(i).getShoppingPropertyValues().get(0);
                    selectedValues.put(properties.get(i).getPropertyName(), propertyValueEntity );

                    // Later properties win: if the first values of properties A and B cost 10 and
                    // 12, the price becomes 12; if B's costs 0, 10 stays.
                    if (properties.get(i).getShoppingPropertyValues().get(0).getPrice() != 0) {
                        price = properties.get(i).getShoppingPropertyValues().get(0).getPrice();
                    }
                    // Only the first property's default value can replace the constructor image.
                    if (i == 0 && !StringUtil.isEmpty(propertyValueEntity.getImage())){
                        imageUrl = propertyValueEntity.getImage();
                    }
                }
            }
            final GoodsPropertyAdapter adapter = new GoodsPropertyAdapter(getContext(), properties);

            desTextView = (TextView) findViewById(R.id.goods_des_tv);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
            adapter.setPropertyTagClickListener(new GoodsPropertyAdapter.OnPropertyTagClickListener() {
                @Override
                public void onClick(int position1, int position2) {
                    // position1 indexes the property and position2 indexes the value inside it.
                    GoodsPropertyValueEntity item = adapter.getItem(position1).getShoppingPropertyValues().get(position2);
                    selectedValues.put(adapter.getItem(position1).getPropertyName(), item);

                    if (!StringUtil.isEmpty(item.getImage())) {
                        imageUrl = item.getImage();
                        ImageLoader.loadWithErrorImage(getContext(), goodsImage, item.getImage());
                    }

                    if (item.getPrice() != 0) {
                        price = item.getPrice();
                        // A zero price leaves the previous price and its text in place.
                        priceTextView.setText("￥"+price);
                    }

                    refreshSelected();

                }
            });

            // Builds the initial summary from the preselected values; desTextView is only looked
            // up in this branch, and refreshSelected relies on it.
            refreshSelected();


        }

        // Set after the loop so the price derived from the preselected values is shown.
        priceTextView.setText("￥"+price);

        ImageLoader.loadWithErrorImage(getContext(), goodsImage, imageUrl);
        ImageView closeImage = (ImageView) findViewById(R.id.iv_close);
        addSubView = (AddSubView) findViewById(R.id.asv_goods_num);
        addSubView.setMaxValue(maxNum);
        // A starting quantity of 0 becomes 1.
        addSubView.setCurrentValue(currentNum == 0 ? 1 : currentNum);

        bottomLayout = (LinearLayout) findViewById(R.id.ll_buy);
        TextView addCartView = (TextView) findViewById(R.id.tv_add_cart);
        TextView buyNowView = (TextView) findViewById(R.id.tv_buy_now);

        confirmTextView = (TextView) findViewById(R.id.tv_confirm);

        // Runs after bottomLayout and confirmTextView are found, because updateButtons uses both.
        updateButtons();

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Makes the dialog a full-width sheet attached to the bottom of the screen.
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        closeImage.setOnClickListener(this);
        addCartView.setOnClickListener(this);
        buyNowView.setOnClickListener(this);
        confirmTextView.setOnClickListener(this);
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
        if (initialized) {
            updateButtons();
        }
    }

    private void updateButtons() {
        if (buyType == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
            confirmTextView.setVisibility(View.GONE);
        } else if (buyType == 2 || buyType == 3) {
            bottomLayout.setVisibility(View.GONE);
            confirmTextView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshSelected() {
        // Builds the summary label ("Selected:") followed by every chosen value name, each ending
        // in a tab.
        StringBuffer buffer = new StringBuffer("已选择：");
        List<String> names = getSelectedNames();
        for (String s : names) {
            buffer.append(s);
            buffer.append("\t");
        }

        desTextView.setText(buffer.toString());
        // The cast holds because getSelectedNames always builds an ArrayList.
        getListener().onSelectionChanged((ArrayList<String>) getSelectedNames());
    }

    @Override
    public void onClick(View v) {
        // The quantity is read once, before dispatch, and every action reports that value.
        int number = addSubView.getCurrentValue();
        switch (v.getId()) {
            case R.id.tv_buy_now:
                getListener().onBuyNow(number);
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm adds to the cart for type 2 and buys for type 3; for any other type it
                // only closes.
                if (buyType == 2 ) {
                    getListener().onAddToCart(number);
                }else if (buyType == 3) {
                    getListener().onBuyNow(number);
                }
                dismiss();
                break;
            case R.id.tv_add_cart:
                getListener().onAddToCart(number);
                dismiss();
                break;
            case R.id.iv_close:
                // Closing reports the current quantity and selection without placing an order, so
                // the caller can keep what was chosen.
                getListener().onNumberChanged(number);
                getListener().onSelectionChanged((ArrayList<String>) getSelectedNames());
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OrderActionListener {
        void onAddToCart(int num);
        void onBuyNow(int num);

        void onNumberChanged(int num);
        void onSelectionChanged(ArrayList<String> names);
    }

    public OrderActionListener getListener() {
        return listener;
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }


    public List<String> getSelectedNames() {
        List<String> result = new ArrayList<>();
        // One name per property, in the order the properties were first selected.
        for (String s : selectedValues.keySet()) {
            result.add(selectedValues.get(s).getName());
        }

        return result;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice2() {
        return price;
    }

    /**
     * Returns the value id of the first property's selection only, or null when nothing has been
     * selected.
     */
    public String getSelectedValueId() {
        String id = null;
        Iterator<String> iterator = selectedValues.keySet().iterator();
        if (iterator.hasNext()) {
            String next = iterator.next();
            id = selectedValues.get(next).getShoppingPropertyValueId();
        }
        return id;
    }
}
