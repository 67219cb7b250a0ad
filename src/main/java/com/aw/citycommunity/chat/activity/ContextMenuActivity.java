/*
 * Long-press menu for a chat message: it picks a menu layout from the passed EMMessage's type and
 * attributes, and hides the forward entry for chat rooms or money messages. Each menu action sets
 * its own result code and finishes, so the caller learns the choice from the result. A touch that
 * no child view handles closes the menu without setting a result.
 */
package com.aw.citycommunity.chat.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.aw.citycommunity.R;
import com.hyphenate.chat.EMMessage;

/**
 * 消息长按弹窗
 */
public class ContextMenuActivity extends FragmentActivity {
    /**
     * 复制消息
     */
    public static final int ACTION_COPY = 1;
    /**
     * 移除消息
     */
    public static final int ACTION_DELETE = 2;
    /**
     * 转发消息
     */
    public static final int ACTION_FORWARD = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取消息
        EMMessage message = getIntent().getParcelableExtra("message");
        //是否聊天室
        boolean isChatRoom = getIntent().getBooleanExtra("ischatroom", false);
        // If the "message" extra is missing, message is null and this call throws.
        EMMessage.Type type = message.getType();
        //如果为普通txt消息则加载普通文字类型菜单


        if (type.ordinal() == EMMessage.Type.TXT.ordinal()) {

            // Call and money text messages reuse the location layout, big-expression text reuses
            // the image layout, and other text gets the text layout; FILE also uses the location
            // layout, and unlisted types set no layout.
            if (message.getBooleanAttribute("is_video_call", false)
                    || message.getBooleanAttribute("is_voice_call", false)
                    || message.getBooleanAttribute("is_money_msg", false)) {
                setContentView(R.layout.em_context_menu_for_location);
            } else if (message.getBooleanAttribute("em_is_big_expression", false)) {
                setContentView(R.layout.em_context_menu_for_image);
            } else {
                setContentView(R.layout.em_context_menu_for_text);
            }
        } else if (type.ordinal() == EMMessage.Type.LOCATION.ordinal()) {
            setContentView(R.layout.em_context_menu_for_location);
        } else if (type.ordinal() == EMMessage.Type.IMAGE.ordinal()) {
            setContentView(R.layout.em_context_menu_for_image);
        } else if (type.ordinal() == EMMessage.Type.VOICE.ordinal()) {
            setContentView(R.layout.em_context_menu_for_voice);
        } else if (type.ordinal() == EMMessage.Type.VIDEO.ordinal()) {
            setContentView(R.layout.em_context_menu_for_video);
        } else if (type.ordinal() == EMMessage.Type.FILE.ordinal()) {
            setContentView(R.layout.em_context_menu_for_location);
        }

        // Not every layout has a forward view, so findViewById can return null here.
        if (isChatRoom || message.getBooleanAttribute("is_money_msg", false)) {//聊天室或金额消息不显示转发
            View forward = findViewById(R.id.forward);
            // forward可能为空　
            if (forward != null) {
                forward.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 点击任意位置关闭
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for touches no view consumed; no result is set, so the caller receives the
        // default RESULT_CANCELED.
        finish();
        return true;
    }

    /**
     * 复制
     */
    public void copy(View view) {
        // The code is set before finish so that it reaches the caller as the result code, here 1.
        setResult(ACTION_COPY);
        finish();
    }

    /**
     * 删除
     */
    public void delete(View view) {
        // Returns 2, telling the caller to remove the message.
        setResult(ACTION_DELETE);
        finish();
    }

    /**
     * 转发
     */
    public void forward(View view) {
        // Returns 3; when the forward view is hidden, this handler cannot be reached from it.
        setResult(ACTION_FORWARD);
        finish();
    }
}
