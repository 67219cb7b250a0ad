/*
 * Binds goods rows: the item goes into binding variable 67 and the price text is rewritten through
 * MoneyUtil.format. Tapping the cart icon reports the goods' shopping id to the OnAddCartListener
 * the screen registers.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.GoodsEntity;
import com.aw.citycommunity.util.MoneyUtil;

import java.util.List;

import android.databinding.ViewDataBinding;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

public class GoodsAdapter extends RecyclerListAdapter<GoodsEntity> {


    public GoodsAdapter(Context context, List<GoodsEntity> items) {
        super(context, items);
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.list_item_goods;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, final GoodsEntity entity, int position) {

        binding.setVariable(67, entity);
        // Applying bindings now keeps a pending binding pass from later replacing the manual price
        // text set next.
        binding.executePendingBindings();
        TextView price = (TextView)holder.findView(R.id.tv_price);
        price.setText(MoneyUtil.format(MoneyUtil.format(entity.getPrice()),12));
        ImageView cartIcon = (ImageView) holder.findView(R.id.iv_add_cart);
        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps;
                // with none set, the tap does nothing.
                if(getAddCartListener()!= null){
                    getAddCartListener().onAddToCart(v,entity.getShoppingGoodsId());
                }
            }
        });
    }

    private OnAddCartListener addCartListener;

    public OnAddCartListener getAddCartListener() {
        return addCartListener;
    }

    public void setAddCartListener(OnAddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    /**
     * Receives the tapped view and the goods' shopping id.
     */
    public interface OnAddCartListener{
        void onAddToCart(View v,String goodsId);
    }

}
