package com.easemob.redpacketui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the red packet screens: reads the intent extras, sets the layout and builds the views
 * through the subclass's hooks, and offers hiding the soft keyboard.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        readIntentExtras(savedInstanceState);
        setContentView(getLayoutId());
        initViews(savedInstanceState);
    }

    protected abstract void readIntentExtras(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstance);

    /**
     * Options of the screen's bar; null keeps the defaults.
     */
    protected abstract ActivityOptions getBarOptions();

    public void dismissKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Bar options a screen may ask for.
     */
    public static class ActivityOptions {
    }
}
