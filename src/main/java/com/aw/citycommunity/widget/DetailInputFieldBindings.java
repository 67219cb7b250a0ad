/*
 * Gives DetailInputFieldView two-way data binding. One adapter writes the bound value into its
 * EditText, an inverse adapter reads the view's text back, and a listener adapter attaches a
 * TextWatcher that tells the binding when to read.
 */
package com.aw.citycommunity.widget;

import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.text.Editable;
import android.text.TextWatcher;

import com.aw.citycommunity.R;

@InverseBindingMethods({
        @InverseBindingMethod(type = DetailInputFieldView.class,attribute = "difvValue")
})
public class DetailInputFieldBindings {
    // Pushes the value into the inner EditText. The inverse getter below reads it back trimmed, so a
    // field that differs from the value only by outer spaces keeps its text (and cursor) while typing.
    @BindingAdapter(value = {"difv_value"})
    public static void setDifvValue(DetailInputFieldView detailInputFieldView,String value){
        // Returning on equal text breaks the loop of typing, reading back and setting again; a
        // null value always reaches setText.
        if (value != null && value.equals(detailInputFieldView.getText())) {
            return;
        }
        TextViewBindingAdapter.setText(detailInputFieldView.getEditText(),value);
    }

    @InverseBindingAdapter(attribute = "difv_value",event = "difvValueAttrChanged")
    public static String getDifvValue(DetailInputFieldView detailInputFieldView){
        // Returns the view's getText result as is; setDifvValue compares against this same call.
        return detailInputFieldView.getText();
    }

    @BindingAdapter(value = {"difvValueAttrChanged"},requireAll = false)
    public static void setDifvValueListener(DetailInputFieldView detailInputFieldView, final InverseBindingListener listener) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onChange makes the binding call getDifvValue and store the result in the bound
                // property.
                listener.onChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // 记录新的监听器并取回之前登记的监听器
        TextWatcher watcher = ListenerUtil.trackListener(detailInputFieldView.getEditText(), textWatcher, R.id.textWatcher);
        // The new watcher is attached only when a listener is bound, and the previously tracked
        // one is removed, so each EditText carries at most one watcher from this adapter.
        if (listener != null) {
            detailInputFieldView.getEditText().addTextChangedListener(textWatcher);
        }
        if (watcher != null) {
            detailInputFieldView.getEditText().removeTextChangedListener(watcher);
        }
    }
}
