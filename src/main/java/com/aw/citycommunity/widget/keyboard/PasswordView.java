/*
 * Builds a six-digit payment password panel. The constructor inflates the bottom layout, adds a
 * VirtualKeyboardView whose grid is fed by KeyboardAdapter, and wires a "forgot" link that opens
 * the phone verification screen. Grid taps move a shared cursor, currentIndex, across six TextView
 * and ImageView pairs: the digit is stored in a hidden TextView and a dot is shown instead. When
 * the sixth TextView gets a digit, the listener given to setOnFinishInput receives all six joined.
 * resetKeyboard puts a fresh keyboard below the forgot link and rewires it.
 */
package com.aw.citycommunity.widget.keyboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.SetPayPwdRexPhoneActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PasswordView extends RelativeLayout {
    private ImageView imgCancel;
    private GridView gridView;//数字键盘
    private VirtualKeyboardView keyboardView;
    private ArrayList<Map<String, String>> keyData;
    /**
     * Index of the last filled slot: -1 means nothing is entered and 5 means all six digits are
     * present. It is kept across resetKeyboard, so entered digits survive a rebuild.
     */
    private int currentIndex = -1;
    private Context context;
    private TextView[] textViews;// 用于存放6个密码的数组
    private ImageView[] imageViews;// 用于存放6个密码对应的圆点
    private TextView forgotView;
    private RelativeLayout passLayout;

    public PasswordView(Context context) {
        this(context, null);
    }

    /**
     * 初始化布局界面
     */
    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //初始化主布局
        View bottomView = View.inflate(context, R.layout.layout_popup_bottom, null);
        passLayout = bottomView.findViewById(R.id.linear_pass);
        forgotView = bottomView.findViewById(R.id.change_pay_pwd_forget_tv);
        forgotView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SetPayPwdRexPhoneActivity.class);
                intent.putExtra("extra_pwd_status", 2);
                getContext().startActivity(intent);
            }
        });
        // setFlags replaces every paint flag with the underline flag, which is why anti-aliasing
        // is switched back on right after.
        forgotView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgotView.getPaint().setAntiAlias(true);//抗锯齿
        keyboardView = new VirtualKeyboardView(getContext(), attrs);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        passLayout.addView(keyboardView, layoutParams);
        // The grid must be taken from the keyboard before setupKeyboard, which attaches the
        // adapter and the click listener to it.
        gridView = keyboardView.getGridView();
        // loadKeys must fill keyData before setupKeyboard hands it to the adapter, and bindViews
        // must run before any tap, because the click handler indexes textViews.
        loadKeys();
        bindViews(bottomView);
        setupKeyboard();
        this.addView(bottomView);
    }

    private void bindViews(View parent) {
        textViews = new TextView[6];
        imageViews = new ImageView[6];
        // 获取6个输入密码对应的TextView
        textViews[0] = (TextView) parent.findViewById(R.id.tv_pass1);
        textViews[1] = (TextView) parent.findViewById(R.id.tv_pass2);
        textViews[2] = (TextView) parent.findViewById(R.id.tv_pass3);
        textViews[3] = (TextView) parent.findViewById(R.id.tv_pass4);
        textViews[4] = (TextView) parent.findViewById(R.id.tv_pass5);
        textViews[5] = (TextView) parent.findViewById(R.id.tv_pass6);
        // 获取6个输入密码对应的ImageView
        imageViews[0] = (ImageView) parent.findViewById(R.id.img_pass1);
        imageViews[1] = (ImageView) parent.findViewById(R.id.img_pass2);
        imageViews[2] = (ImageView) parent.findViewById(R.id.img_pass3);
        imageViews[3] = (ImageView) parent.findViewById(R.id.img_pass4);
        imageViews[4] = (ImageView) parent.findViewById(R.id.img_pass5);
        imageViews[5] = (ImageView) parent.findViewById(R.id.img_pass6);
    }

    /**
     * 加载数字键盘上的数字
     */
    private void loadKeys() {
        keyData = new ArrayList<Map<String, String>>();//ArrayList的动态的，没有边界的数组
        // Builds 12 keys in grid order: i 1..9 give positions 0..8 labelled "1".."9", i=10 gives a
        // blank at position 9, i=11 gives "0" at position 10, and i=12 gives a blank at position
        // 11 for the delete key.
        for (int i = 1; i < 13; i++) {//size为12
            Map<String, String> map = new HashMap<String, String>();//键值都是String
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            keyData.add(map);
        }
    }

    /**
     * 设置键盘，设置点击后增加、删除圆点
     */
    private void setupKeyboard() {
        KeyboardAdapter keyBoardAdapter = new KeyboardAdapter(context, keyData);
        gridView.setAdapter(keyBoardAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0-8 and 10 are digits, and position 9 is ignored. For example, with
                // currentIndex at 2, tapping position 10 moves to slot 3 and stores "0" there.
                if (position < 11 && position != 9) {// 点击0~9按钮
                    // A digit is taken only while fewer than six are present, so a seventh tap is
                    // dropped and currentIndex never passes 5.
                    if (currentIndex >= -1 && currentIndex < 5) {// 判断输入位置————要小心数组越界
                        currentIndex++;
                        textViews[currentIndex].setText(keyData.get(position).get("name"));
                        // The digit stays in the TextView but is hidden under the dot; the finish
                        // listener later reads it from that text.
                        textViews[currentIndex].setVisibility(INVISIBLE);
                        imageViews[currentIndex].setVisibility(VISIBLE);
                    }
                } else {
                    if (position == 11) {// 点击退格键
                        // Same as currentIndex >= 0. It clears the latest slot and shows its empty
                        // text in place of the dot, then steps back; on an empty field the tap
                        // does nothing.
                        if (currentIndex - 1 >= -1) {// 判断是否删除完毕————要小心数组越界
                            textViews[currentIndex].setText("");
                            textViews[currentIndex].setVisibility(VISIBLE);
                            imageViews[currentIndex].setVisibility(INVISIBLE);
                            currentIndex--;
                        }
                    }
                }
            }
        });
    }

    /**
     * 暴露接口，与外界交互，监听是否输入完毕
     */
    public void setOnFinishInput(final InputFinishListener listener) {
        // Watches only the sixth slot. A length of 1 after a change means it was just filled, so
        // all six texts are joined. Clearing it with backspace leaves length 0 and does not fire.
        // Each call adds another watcher, so calling twice notifies both listeners.
        textViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    String psd = "";
                    for (int i = 0; i < textViews.length; i++) {
                        psd += textViews[i].getText().toString().trim();
                    }
                    listener.onInputFinished(psd);
                }
            }
        });
    }


    public VirtualKeyboardView getVirtualKeyboardView() {
        return keyboardView;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }

    /**
     * GONE also removes the link's space from the layout, unlike INVISIBLE.
     */
    public void setForgot(boolean isShow) {
        if (isShow)
            forgotView.setVisibility(VISIBLE);
        else
            forgotView.setVisibility(GONE);
    }

    /**
     * Sets passLayout to wrap_content, removes the old keyboard, and adds a new one built without
     * attributes below the forgot link rather than at the bottom. gridView is reassigned before
     * setupKeyboard so the adapter and tap handling attach to the new grid.
     */
    public void resetKeyboard() {
        ViewGroup.LayoutParams params = passLayout.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        passLayout.setLayoutParams(params);
        passLayout.removeView(keyboardView);
        VirtualKeyboardView newKeyboardView = new VirtualKeyboardView(getContext(), null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(BELOW, R.id.change_pay_pwd_forget_tv);
        passLayout.addView(newKeyboardView, layoutParams);
        keyboardView = newKeyboardView;
        gridView = newKeyboardView.getGridView();
        setupKeyboard();
    }
}
