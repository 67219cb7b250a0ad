/*
 * Callback that receives the six digits once PasswordView's last slot fills.
 */
package com.aw.citycommunity.widget.keyboard;

/**
 * 接口：判断键盘输入是否完成
 *
 */
public interface InputFinishListener {
    public void onInputFinished(String psd);
}
