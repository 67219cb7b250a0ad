package com.zenriren.view;

import android.view.View;

/**
 * Footer Click CallBack
 */
public interface FooterClickCallback {

  /**
   * 加载更多被点击时回调
   * @param view view
   */
  void onClick(View view);
}
