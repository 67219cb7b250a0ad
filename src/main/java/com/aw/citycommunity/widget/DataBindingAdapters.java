/*
 * Static binding adapters that data binding calls whenever a bound layout attribute's expression
 * changes. Each one forwards the value to a custom field view or to an image loader for an
 * ImageView.
 */
package com.aw.citycommunity.widget;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.ImageLoader;

/**
 * 数据绑定适配器
 */
public class DataBindingAdapters {
    public static final String BASE_URL = "http://203.0.113.8:7778";

    /**
     * The value setters for the custom field views pass the string straight through, null
     * included, and none of them change visibility.
     */
    @BindingAdapter(value = {"dfv_value"})
    public static void bindDetailFieldValue(DetailFieldView detailFieldView, String value){
        detailFieldView.setValueText(value);
    }

    @BindingAdapter(value = {"nltv_value"})
    public static void bindNewLineTextValue(NewLineTextView newLineTextView,String value){
        newLineTextView.setValueText(value);
    }

    /**
     * The three image attributes differ only in which ImageLoader method they call with the view's
     * own context; imageSecondGoodsUrl also passes its own placeholder resource.
     */
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImageUrl(ImageView imageView,String url){
        ImageLoader.loadWithErrorImage(imageView.getContext(), imageView, url);
    }

    @BindingAdapter(value = {"fsv_value"})
    public static void bindFieldSelectValue(FieldSelectView fieldSelectView,String value){
        fieldSelectView.setValueText(value);
    }

    @BindingAdapter(value = {"imageHeadUrl"})
    public static void loadHeadImage(ImageView imageView,String url){
        ImageLoader.loadUserAvatar(imageView.getContext(), imageView, url);
    }

    @BindingAdapter(value = {"imageSecondGoodsUrl"})
    public static void loadSecondGoodsImage(ImageView imageView,String url){
        ImageLoader.loadImage(imageView.getContext(), imageView, url,R.mipmap.second_goods_placeholder);
    }

    @BindingAdapter(value = {"hdfv_value"})
    public static void bindHotelDetailValue(HotelDetailFieldView hotelDetailFieldView,String value){
        hotelDetailFieldView.setValueText(value);
    }

    /**
     * Shows the value in the row, or hides the whole row while there is no value.
     */
    @BindingAdapter(value = {"nltv_hide_show"})
    public static void hideShowLayout(NewLineTextView newLineTextView, String value){
        // TextUtils.isEmpty counts both null and the empty string as no value, and the row is made
        // visible again as soon as a value arrives.
        if (TextUtils.isEmpty(value)) {
            newLineTextView.setVisibility(View.GONE);
        } else {
            newLineTextView.setVisibility(View.VISIBLE);
            newLineTextView.setValueText(value);
        }
    }

}
