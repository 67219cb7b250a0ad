/*
 * Renders one order goods item per row with image, name, price, quantity, selected property and
 * invoice state. A selected property value supplies the property text, replaces the image when it
 * has one and replaces the price with its own price formatted to two decimals. Without a property
 * value, the property text is cleared.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.util.ImageLoader;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import android.databinding.ViewDataBinding;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

public class OrderGoodsItemAdapter extends RecyclerListAdapter<GoodsEntity> {

    NumberFormat priceFormat =new DecimalFormat("0.00");
    public OrderGoodsItemAdapter(Context context, List<GoodsEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.list_item_ensure_order_goods;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, GoodsEntity bindingItem, int position) {
        ImageView iv= (ImageView) holder.findView(R.id.ensure_order_goods_item_img);
        ImageLoader.loadWithErrorImage(getContext(),iv,bindingItem.getImageUrl());
        TextView title = (TextView) holder.findView(R.id.list_item_ensure_order_goods_title_tv);
        title.setText(bindingItem.getName());
        TextView price = (TextView) holder.findView(R.id.list_item_ensure_order_goods_price_tv);
        // This is the unformatted price. With a property value priced 25, it becomes the currency
        // string followed by "25.00".
        price.setText(getContext().getResources().getString(R.string.yang)+bindingItem.getPrice());
        TextView count = (TextView) holder.findView(R.id.list_item_ensure_order_goods_count_tv);
        count.setText("x"+bindingItem.getTotalCount());
        ImageView isInvoicesImg = (ImageView) holder.findView(R.id.list_item_ensure_order_invoice_img);
        TextView isInvoicesTv = (TextView) holder.findView(R.id.list_item_ensure_order_invoice_tv);
        TextView property = (TextView)holder.findView(R.id.list_item_ensure_order_property_tv);
        if(bindingItem.getShoppingPropertyValue() != null) {
           property.setText(bindingItem.getShoppingPropertyValue().getName());
            if(!TextUtils.isEmpty(bindingItem.getShoppingPropertyValue().getImage())){
                ImageLoader.loadWithErrorImage(getContext(), iv, bindingItem.getShoppingPropertyValue().getImage());
            }
            price.setText(getContext().getResources().getString(R.string.yang)+priceFormat.format(bindingItem.getShoppingPropertyValue().getPrice()));
        } else {
            // Clearing keeps a recycled row from showing the property of the item it held before.
            property.setText("");
        }
        // Flag 1 shows the disabled image, red text and invoice_disable string, and flag 2 the
        // enabled image, blue text and invoice_enable. Other values leave the row as it was.
        if (bindingItem.getIsInvoices() == 1) {
            isInvoicesImg.setImageResource(R.mipmap.ensure_order_invoice_disable);
            isInvoicesTv.setTextColor(Color.parseColor("#E75552"));
            isInvoicesTv.setText(getContext().getResources().getString(R.string.invoice_disable));

        } else if (bindingItem.getIsInvoices() == 2) {
            isInvoicesImg.setImageResource(R.mipmap.ensure_order_invoice_enable);
            isInvoicesTv.setTextColor(Color.parseColor("#4E7FBA"));
            isInvoicesTv.setText(getContext().getResources().getString(R.string.invoice_enable));
        }
    }
}
