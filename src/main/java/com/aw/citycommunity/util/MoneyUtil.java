/*
 * Formats money values and limits what can be typed into amount fields. The String overloads parse
 * the text first, and the Spannable ones hand off to BizUtils. The input rule is an InputFilter
 * that judges the whole text the edit would produce, not only the typed characters.
 */
package com.aw.citycommunity.util;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * Money amounts: two-decimal text, price spans and amount input limits.
 */
public class MoneyUtil {

    /**
     * Two fixed decimals: 12.5 gives "12.50".
     */
    public static String format(double amount) {
        // A new DecimalFormat is made on each call. The pattern has no grouping, so 1234.5 gives
        // "1234.50", and the decimal mark follows the default locale.
        return new DecimalFormat("0.00").format(amount);
    }

    public static String format(String amount) {
        return format(AppConfig.parseDoubleSafe(amount));
    }

    /**
     * "￥" plus the amount, its decimals in the given size (dp).
     */
    public static Spannable format(String amount, int decimalSize) {
        return BizUtils.getPriceSpan(amount, decimalSize);
    }

    public static Spannable formatWithSize(String amount, int decimalSize) {
        return format(amount, decimalSize);
    }

    /**
     * Limits the input to amounts from min to max with at most two decimals.
     */
    public static void setInputRange(EditText editText, final double min, final double max) {
        // setFilters replaces any filters already on the field, such as a length limit set in the
        // layout.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Splices the typed text into the current text: typing "5" at the end of "12.3"
                // gives "12.35". Returning null keeps the edit and returning "" drops it.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length()).toString();
                if (result.length() == 0) {
                    return null;
                }
                if (".".equals(result)) {
                    return "";
                }
                int point = result.indexOf('.');
                // For "12.345", point is 2 and the length is 6, so 6 - 2 - 1 = 3 decimals and the
                // edit is rejected.
                if (point >= 0 && result.length() - point - 1 > 2) {
                    return "";
                }
                double value;
                try {
                    value = Double.parseDouble(result);
                } catch (NumberFormatException e) {
                    return "";
                }
                // A value above max is refused at once, but one below min only once two decimals
                // are typed. With min 1, "0" and "0.5" are accepted while "0.50" is refused.
                if (value > max || (value < min && point >= 0 && result.length() - point - 1 == 2)) {
                    return "";
                }
                return null;
            }
        }});
    }

    public static void limitAmount(EditText editText, double min, double max) {
        setInputRange(editText, min, max);
    }
}
