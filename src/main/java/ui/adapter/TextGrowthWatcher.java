/*
 * Calls onTextGrown with the trimmed text when an edit leaves it longer than before, comparing the
 * trimmed length saved in beforeTextChanged with that seen in afterTextChanged.
 */
package ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenriren.util.string.StringUtil;

public class TextGrowthWatcher implements TextWatcher {
    private int lastLength;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String text = s.toString().trim();
        if(StringUtil.isEmpty((CharSequence) text)) {
            lastLength = 0;
        } else {
            lastLength = text.length();
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if(StringUtil.isEmpty((CharSequence) text)) return ;
        // Replacing one character with another keeps the length, so it does not count as growth.
        if(text.length() > lastLength) {
            onTextGrown(text);
        }
    }

    public void onTextGrown(String text) {

    }


}
