/*
 * Single-field text prompt. The caller's title becomes both the screen title and the hint after
 * "请输入", and the ok button returns the input read through ViewUtils.getTextTrimmed under
 * EXTRA_TEXT with RESULT_OK.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.view.ViewUtils;

public class EditTextActivity extends TitleActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TEXT = "text";
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_edit_text);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        editText = (EditText) findViewById(R.id.edit_text);
        editText.setHint("请输入" + title);
    }

    /**
     * Only ok_btn is handled, and the result is set before finish so the caller receives it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                Intent intent = new Intent();
                intent.putExtra(EXTRA_TEXT, ViewUtils.getTextTrimmed(editText));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
