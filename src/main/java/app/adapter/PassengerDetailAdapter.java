/*
 * Binds each passenger to a row through data binding and wires two actions per row. The phone area
 * hands the passenger's telephone and nickname to a new PhoneCallPresenter. The chat area opens a
 * chat through PageNavigator with the passenger's user id, avatar and nickname. The static
 * buildCountSpannable builds a passenger-count label with one highlighted character.
 */
package app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CarPassengersEntity;
import com.aw.citycommunity.util.PageNavigator;

import android.databinding.ViewDataBinding;

import app.presenter2.PhoneCallPresenter;
import app.util.ResourceUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

public class PassengerDetailAdapter extends RecyclerListAdapter<CarPassengersEntity> {

    public PassengerDetailAdapter(Context context, List<CarPassengersEntity> entities) {
        super(context, entities);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_passenger_detail;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, final CarPassengersEntity entity, int position) {
        binding.setVariable(98, entity);
        binding.executePendingBindings();

        // Listeners are set again on every bind, so a recycled row always acts on its current
        // entity.
        bindPhoneClick(holder.findView(R.id.phone_root), entity);
        bindChatClick(holder.findView(R.id.chat_root), entity);
    }

    private void bindChatClick(View chat, final CarPassengersEntity entity){
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.startChat(getContext(), entity.getPassengerUserId(), entity.getImage(), entity.getNickName(), entity.getPassengerUserId());
            }
        });
    }

    private void bindPhoneClick(View phone, final CarPassengersEntity entity){
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new presenter is made for each tap, and saveValue receives the telephone
                // number and nickname.
                new PhoneCallPresenter(getContext()).saveValue(entity.getTelephone(), entity.getNickName());
            }
        });
    }

    /**
     * Builds 乘车{count}人 and colours only the range from index 2 to 3 with colorPrimary, which is
     * the first character after the two-character prefix. For example, count "3" gives 乘车3人 with
     * the 3 coloured, and for "12" just the 1 is coloured.
     */
    public static Spannable buildCountSpannable(String count){
        Spannable spannableString = new SpannableString("乘车" + count + "人");
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor2(R.color.colorPrimary)), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
