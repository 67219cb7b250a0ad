/*
 * Lays out a search bar that slides its content group with a translationX animation and narrows
 * the base view to reveal a cancel button when tapped. The text field stays disabled and the
 * keyboard stays hidden until the slide ends. One shared click listener handles expand, clear and
 * cancel. The expanded flag is flipped when an animation starts and read by the end listener to
 * decide whether to activate the field or hide the clear icon. Cancel reverses both animations,
 * clears the text, hides the keyboard and then notifies the listener passed to setCancelOnClick.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;

import ui.adapter.EmptyListener;
import ui.adapter.TextGrowthWatcher;

/**
 * 带动画的搜索框布局
 */

public class SearchEditTextView extends FrameLayout {
    //大部分的子view
    private ViewGroup searchAnimView;
    //文本输入框
    private EditText searchEditText;

    private View searchAnimBaseView;
    //清除按钮
    private ImageView clearIcon;
    //取消按钮
    private TextView cancelTextView;
    //搜索提示
    private TextView searchLabelTv;

    /**
     * The pixel width of the cancel button, read from a dimension; it sets how far the content
     * group slides when expanding.
     */
    private int cancelWidth;
    //动画实例
    private animation.PropertyAnimatorHelper animatorHelper;
    private animation.ValueAnimatorHelper widthAnimator;

    /**
     * Flipped when an animation starts, so the end listener sees the target state, not the state
     * before.
     */
    private boolean expanded;

    private int animDuration = 300;
    private View.OnClickListener cancelListener;

    /**
     * One listener serves the base view, the clear icon and the cancel button, and tells them
     * apart by view id.
     */
    View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.search_anim_base_view://点击展开
                    if (!expanded) {
                        // Taps are ignored while the slide is running, so the expanded flag cannot
                        // flip mid-animation.
                        if (animatorHelper.isRunning()) return;
                        expanded = !expanded;

                        // The gap between the group's right edge and the view's right edge, less
                        // half the cancel width. For a 720 px view, a right edge of 600 and an 80
                        // px cancel width, this is 80, and the group animates to translationX -80.
                        int translationX = getMeasuredWidth() - searchAnimView.getRight()
                                - cancelWidth / 2;

                        animatorHelper.setFloatValues(-translationX);
                        animatorHelper.start();

                        // The base view shrinks by the cancel button's current width, which
                        // expansion assumes is already laid out.
                        widthAnimator.setIntValues(searchAnimBaseView.getWidth(), searchAnimBaseView.getWidth() - cancelTextView.getWidth());
                        widthAnimator.start();
                    }
                    break;

                case R.id.clear_iv://点击清除按钮，清除文字
                    searchEditText.setText("");
                    break;

                case R.id.search_cancel_tv://点击取消按钮
                    if (animatorHelper.isRunning()) return;
                    expanded = false;

                    // The field is disabled and the keyboard hidden before the text is cleared.
                    // Clearing then fires the watcher, which hides the clear icon and shows the
                    // hint label again.
                    deactivateEditText(false, searchEditText);
                    searchEditText.setText("");

                    // The group slides back to its untranslated position, and the width animation
                    // restores the base view by the same cancel width it lost.
                    animatorHelper.setFloatValues(0);
                    animatorHelper.start();

                    widthAnimator.setIntValues(searchAnimBaseView.getWidth(), searchAnimBaseView.getWidth() + cancelTextView.getWidth());
                    widthAnimator.start();

                    // The external listener runs after the collapse animations have been started,
                    // not after they finish.
                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                    break;
            }
        }
    };


    public SearchEditTextView(Context context) {
        this(context, null);
    }

    public SearchEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        bindListeners();
        initAnimators();
    }

    //初始化布局文件
    private void initViews() {
        // The layout is inflated unattached and then added at index 0, so it sits below any
        // children declared in XML.
        final View content = LayoutInflater.from(getContext())
                .inflate(R.layout.view_search_edit_view, this, false);

        addView(content, 0);

        searchAnimView = (ViewGroup) content.findViewById(R.id.search_anim_view);

        searchAnimBaseView = content.findViewById(R.id.search_anim_base_view);

        searchEditText = (EditText) content.findViewById(R.id.search_et);

        // This searches the whole view rather than content; it works because content was just
        // added.
        clearIcon = (ImageView) findViewById(R.id.clear_iv);

        cancelTextView = (TextView) content.findViewById(R.id.search_cancel_tv);

        searchLabelTv = (TextView) content.findViewById(R.id.search_label_tv);

        cancelWidth = getResources().getDimensionPixelOffset(R.dimen.search_edit_text_view_cancel_tv_width);

        // The field starts disabled with the keyboard hidden; only the end of an expand animation
        // enables it.
        deactivateEditText(false, searchEditText);
    }

    private void bindListeners() {
        searchEditText.addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear icon and hides the hint label. Empty text
                // reverses both.
                if (s.length() > 0) {
                    clearIcon.setVisibility(VISIBLE);
                    searchLabelTv.setVisibility(INVISIBLE);
                } else {
                    clearIcon.setVisibility(GONE);
                    searchLabelTv.setVisibility(VISIBLE);
                }
            }
        });
        cancelTextView.setOnClickListener(clickListener);
        searchAnimBaseView.setOnClickListener(clickListener);
        clearIcon.setOnClickListener(clickListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    //初始化动画
    private void initAnimators() {
        animatorHelper = new animation.PropertyAnimatorHelper();
        animatorHelper.setPropertyName("translationX");

        animatorHelper.setDuration(animDuration);

        animatorHelper.setTarget(searchAnimView);

        animatorHelper.addListener(new EmptyListener() {
            @Override
            public void onAnimationEnd(animation.AnimatorWrapper droidAnimator) {
                super.onAnimationEnd(droidAnimator);
                // After a collapse the clear icon is hidden. After an expand the field is enabled,
                // focused and given the keyboard.
                if (!expanded) {//当前是否为展开状态
                    clearIcon.setVisibility(GONE);
                } else {
                    activateEditText(true, searchEditText);
                }
            }
        });

        widthAnimator = new animation.ValueAnimatorHelper();
        widthAnimator.addUpdateListener(new animation.ValueAnimatorHelper.UpdateListener() {
            @Override
            public void onAnimationUpdate(animation.ValueAnimatorHelper droidValueAnimator) {
                final ViewGroup.LayoutParams params = searchAnimBaseView.getLayoutParams();
                // The cast to Integer holds because both callers set values with setIntValues.
                params.width = (Integer) droidValueAnimator.getAnimatedValue();
                searchAnimBaseView.setLayoutParams(params);
            }
        });

        widthAnimator.setDuration(animDuration);
    }

    /**
     * 激活EditText
     */
    public void activateEditText(boolean enable, EditText editText) {
        // The enable flag sets all five focus and click properties together. The field also
        // requests focus so that showSoftInput has a focused target.
        editText.setFocusable(enable);
        editText.setClickable(enable);
        editText.setLongClickable(enable);
        editText.setEnabled(enable);
        editText.setFocusableInTouchMode(enable);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 取消激活EditText
     */
    public void deactivateEditText(boolean enable, EditText editText) {
        // Passing true re-enables the field but still hides the keyboard through the field's
        // window token.
        editText.setFocusable(enable);
        editText.setClickable(enable);
        editText.setLongClickable(enable);
        editText.setEnabled(enable);
        editText.setFocusableInTouchMode(enable);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 设置取消按钮点击事件
     */
    public void setCancelOnClick(OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 获取输入框文字
     */
    public String getText() {
        // Leading and trailing whitespace is trimmed, so whitespace-only input returns an empty
        // string.
        return searchEditText.getText().toString().trim();
    }

    /**
     * 获取输入框控件
     */
    public EditText getEditText() {
        return searchEditText;
    }
}
